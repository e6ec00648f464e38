// Stand-in for androidx.activity's EdgeToEdge (inlined under another name): the styling chosen
// for this device, once per process.
package unnamed;

public final class BarStyler {
    public static BarStylerImpl impl;

    private BarStyler() {
    }
}
