package unnamed;

public final class InternalUtils {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkStateTrue(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
