package unnamed;

public final class SharedInstanceHolder {
    /**
     * The class holds no state, so one shared object can serve every caller.
     */
    public static final SharedInstanceHolder SHARED = new SharedInstanceHolder();
}
