package unnamed;

/** A failure report that never returns: handleFailure always ends by throwing. */
public interface FailureHandler {
    void handleFailure();
}
