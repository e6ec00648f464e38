package unnamed;

/**
 * The end of a data class's toString as the obfuscated files write it.
 */
public final class DataClassToString {
    private DataClassToString() {
    }

    public static String i(int value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
