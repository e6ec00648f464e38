// Stand-in for the deep-link attribution SDK's logger settings (inlined under a short name): the
// level and the on/off flag the app sets.
package unnamed;

public final class qc0 {
    public static pc0 a;
    public static boolean b;

    private qc0() {
    }
}
