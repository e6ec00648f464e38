package unnamed;

/**
 * The store of the camera's filters, kept under Filters in the app's external files; created once
 * by SessionManager.initialize.
 */
public final class z16 {
    public static z16 b;

    public final int kind;

    public z16(int kind) {
        this.kind = kind;
    }
}
