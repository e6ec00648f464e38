package unnamed;

/** An event read back from the store, with its row id and destination. */
public final class StoredEvent {
    public final long id;
    public final TransportContext destination;
    public final TransportEvent record;

    public StoredEvent(long id, TransportContext destination, TransportEvent record) {
        this.id = id;
        this.destination = destination;
        this.record = record;
    }
}
