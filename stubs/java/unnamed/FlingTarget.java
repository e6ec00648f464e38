// Stand-in for Jetpack Compose UI internals (focus handling, inlined under other names), which are not served here.
package unnamed;

/** A view part that turns flings into focus moves: action runs them, orientation 1 horizontal, 2 vertical. */
public class FlingTarget {
    public Object action;
    public boolean disabled;
    public int orientation;
}
