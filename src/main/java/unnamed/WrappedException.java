/*
 * Checked exception that carries a message, a cause or both, handing each straight to Exception.
 */
package unnamed;

public class WrappedException extends Exception {
   public WrappedException(String message) {
      super(message);
   }

   public WrappedException(Throwable cause) {
      super(cause);
   }

   public WrappedException(String message, Throwable cause) {
      super(message, cause);
   }
}
