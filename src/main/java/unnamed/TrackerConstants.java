/*
 * Builds three c6a instances once at class load. Each uses a different fixed id string, the same
 * l73 source read from xo9.c.b, and an empty string.
 */
package unnamed;

public final class TrackerConstants {
    public static final c6a primaryTracker;
    public static final c6a secondaryTracker;
    public static final c6a tertiaryTracker;

    static {
        l73 source = (l73) xo9.c.b;
        primaryTracker = new c6a("45761323", source, "");
        secondaryTracker = new c6a("45762029", source, "");
        tertiaryTracker = new c6a("45762030", source, "");
    }
}
