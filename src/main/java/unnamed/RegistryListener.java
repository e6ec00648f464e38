package unnamed;

/** Told each time a request of the registry finishes. */
public class RegistryListener {
    public int finished;

    public void onRequestFinished(Object request) {
        finished++;
    }
}
