package unnamed;

/** Appends parts to a builder and gives its text. */
public final class StringBuilders {
    public static String appendAll(StringBuilder sb, String... parts) {
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
