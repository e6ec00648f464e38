package unnamed;

/**
 * An action that does nothing when run.
 */
public final class NoOpAction implements Runnable {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public void run() {
    }
}
