/*
 * Each call returns the shared ItemSerializer instance as an ItemFormat.
 */
package unnamed;

public final class SerializerHolder {

    public final ItemFormat serializer() {
        return ItemSerializer.INSTANCE;
    }
}
