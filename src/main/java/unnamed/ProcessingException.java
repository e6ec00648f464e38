/*
 * Exception carrying a message and an optional cause, both passed straight to BaseException.
 */
package unnamed;

public class ProcessingException extends BaseException {
  private static final long serialVersionUID = -1632418723876261839L;

  public ProcessingException(String message) {
    super(message);
  }

  public ProcessingException(String message, Throwable cause) {
    super(message, cause);
  }
}
