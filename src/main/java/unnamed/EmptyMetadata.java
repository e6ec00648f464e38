/*
 * Metadata with no entries, shared as INSTANCE: size is 0, both indexed reads throw
 * IndexOutOfBoundsException for every index, and findKey returns null for any key.
 */
package unnamed;

public final class EmptyMetadata extends Metadata {
    public static final EmptyMetadata INSTANCE = new EmptyMetadata();

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final MetadataKey getEntry(int i) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    @Override
    public final Object getValue(int i) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    @Override
    public final Object findKey(MetadataKey key) {
        return null;
    }
}
