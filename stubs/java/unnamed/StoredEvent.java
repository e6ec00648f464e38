// Stand-in for Firebase datatransport (not served by Maven Central): only the members the app calls.
package unnamed;

/** An event read back from the store, with its row id and destination. */
public final class StoredEvent {
    public final long id;
    public final EventDestination destination;
    public final TransportEvent record;

    public StoredEvent(long id, EventDestination destination, TransportEvent record) {
        this.id = id;
        this.destination = destination;
        this.record = record;
    }
}
