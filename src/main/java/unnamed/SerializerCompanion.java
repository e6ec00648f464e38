/*
 * Returns the shared StageSerializer.INSTANCE as the ItemFormat serializer.
 */
package unnamed;

public final class SerializerCompanion {

    public final ItemFormat serializer() {
        return StageSerializer.INSTANCE;
    }
}
