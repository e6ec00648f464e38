package unnamed;

/** String joining used in log messages and URLs. */
public final class StringUtil {
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
