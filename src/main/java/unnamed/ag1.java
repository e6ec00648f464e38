package unnamed;

/**
 * Serializer helpers of the obfuscated files; C gives the nullable form.
 */
public final class ag1 {
    public static ItemFormat C(kotlinx.serialization.KSerializer<?> serializer) {
        return new NullableFormat(serializer);
    }
}
