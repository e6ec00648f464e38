/*
 * Snapshot record holding a payload with a priority and a sequence.
 */
package unnamed;

public final class PrioritizedPayloadNode extends SnapshotNodeBase {
    public Payload payload;
    public int priority;
    public int sequence;

    public PrioritizedPayloadNode(long id, Payload payload) {
        super(id);
        this.payload = payload;
    }

    @Override
    public final SnapshotNodeBase copyWithId(long id) {
        return new PrioritizedPayloadNode(id, this.payload);
    }

    @Override
    public final void assignFrom(SnapshotNodeBase other) {
        // All three fields are copied under the shared lock, so a reader holding that lock never
        // sees them half assigned.
        synchronized (Lock.LOCK) {
            this.payload = ((PrioritizedPayloadNode) other).payload;
            this.priority = ((PrioritizedPayloadNode) other).priority;
            this.sequence = ((PrioritizedPayloadNode) other).sequence;
        }
    }
}
