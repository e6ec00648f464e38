package unnamed;

/**
 * Moves a worker into the foreground; run once its request has been made.
 */
public interface ForegroundUpdater {

    void invoke();
}
