// Stand-in for Jetpack Compose UI internals (focus handling, inlined under other names), which are not served here.
package unnamed;

/** Something that can hold focus. */
public class FocusTarget {
}
