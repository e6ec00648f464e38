/*
 * Abstract item that reports an integer view type and prints as its runtime class's simple name.
 */
package unnamed;

public abstract class TypedItem {
    public abstract int getViewType();

    @Override
    public final String toString() {
        return getClass().getSimpleName();
    }
}
