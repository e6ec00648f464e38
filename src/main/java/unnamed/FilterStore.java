package unnamed;

/**
 * The filters' store, next to a Filters folder in the app's external files; created once by
 * SessionManager.initialize.
 */
public final class FilterStore {
    public static FilterStore instance;

    public final int kind;

    public FilterStore(int kind) {
        this.kind = kind;
    }
}
