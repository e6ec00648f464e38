/*
 * A Result that carries a throwable, constructed with Integer.MAX_VALUE passed to Result.
 */
package unnamed;

public final class ThrowableResult extends Result {
    public final Throwable throwable;

    public ThrowableResult(final Throwable throwable) {
        super(Integer.MAX_VALUE);
        this.throwable = throwable;
    }
}
