// Stand-in for Jetpack Compose UI internals (focus handling, inlined under other names), which are not served here.
package unnamed;

/** A focus move direction: 1 next, 2 previous. */
public final class FocusDirection {
    public final int value;

    public FocusDirection(int value) {
        this.value = value;
    }
}
