package unnamed;

/**
 * Holds one NewsListFragment in a final field.
 */
public final class WrappedHolder {
    public final NewsListFragment wrapped;

    public WrappedHolder(NewsListFragment wrapped) {
        this.wrapped = wrapped;
    }
}
