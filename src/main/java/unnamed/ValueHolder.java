/*
 * Get and set access to a SnapshotNodeBase; the default resolve returns null for any three inputs.
 */
package unnamed;

public interface ValueHolder {
    SnapshotNodeBase getValue();

    void setValue(SnapshotNodeBase value);

    default SnapshotNodeBase resolve(SnapshotNodeBase previous, SnapshotNodeBase current, SnapshotNodeBase applied) {
        return null;
    }
}
