package unnamed;

/**
 * Serializer helpers of the readable files: the nullable form of a serializer.
 */
public final class HitTestSourceHelper {
    public static ItemFormat nullable(ItemFormat serializer) {
        return new NullableFormat(serializer);
    }

    public static ItemFormat getNullSafe(ItemFormat serializer) {
        return new NullableFormat(serializer);
    }
}
