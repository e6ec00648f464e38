/*
 * Unchecked exception with the four standard RuntimeException constructors, each passing its
 * message and cause straight to the superclass.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException {
  public WrappedRuntimeException() {}
  public WrappedRuntimeException(String s) { super(s); }
  public WrappedRuntimeException(String s, Throwable t) { super(s, t); }
  public WrappedRuntimeException(Throwable t) { super(t); }
}
