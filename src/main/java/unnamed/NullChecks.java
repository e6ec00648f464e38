package unnamed;

/**
 * Fails on a parameter that must not be null.
 */
public final class NullChecks {
    public static void throwNullParameter(String name) {
        throw new NullPointerException(name);
    }
}
