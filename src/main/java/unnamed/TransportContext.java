package unnamed;

/**
 * The backend an event goes to, with its priority and optional extras.
 */
public final class TransportContext {
    public final String name;
    public final Priority priority;
    public final byte[] extras;

    public TransportContext(String name, Priority priority, byte[] extras) {
        this.name = name;
        this.priority = priority;
        this.extras = extras;
    }

    public TransportContext withPriority(Priority priority) {
        return new TransportContext(name, priority, extras);
    }
}
