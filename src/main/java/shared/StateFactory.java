package shared;

public final class StateFactory {
    private StateFactory() {
    }

    /**
     * A new state with no value set yet.
     */
    public static <T> ObservableState<T> newState() {
        return new ObservableState<>();
    }
}
