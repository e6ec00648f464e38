package unnamed;

/**
 * The store of the camera's filters, kept under Filters in the app's external files; created once
 * by SessionManager.initialize.
 */
public final class FilterStore {
    public static FilterStore instance;

    public final int kind;

    public FilterStore(int kind) {
        this.kind = kind;
    }
}
