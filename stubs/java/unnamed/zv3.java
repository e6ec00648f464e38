// Stand-in for the push messaging SDK's holder of its current config (inlined under a short
// name); nothing is configured here.
package unnamed;

public final class zv3 {
    public static px3 a;

    private zv3() {
    }
}
