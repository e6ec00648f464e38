package unnamed;

public interface CancelRegistry {
    /**
     * Runs onCancel when the scope is cancelled, and then action.
     */
    void register(Runnable onCancel, Runnable action);
}
