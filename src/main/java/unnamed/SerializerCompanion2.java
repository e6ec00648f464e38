package unnamed;

public final class SerializerCompanion2 {
    public final ItemFormat serializer() {
        return ItemSerializer.INSTANCE;
    }
}
