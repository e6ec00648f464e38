/*
 * Hands out the shared ItemSerializer instance as the item format.
 */
package unnamed;

public final class ItemSerializerCompanion {
    public final ItemFormat serializer() {
        return ItemSerializer.INSTANCE;
    }
}
