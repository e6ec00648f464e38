/*
 * Holds one Delegate that is fixed at construction and never null.
 */
package unnamed;

public final class DelegateHolder {
    public final Delegate delegate;

    public DelegateHolder(Delegate delegate) {
        // getClass throws NullPointerException for a null delegate.
        delegate.getClass();
        this.delegate = delegate;
    }
}
