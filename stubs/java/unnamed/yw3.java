// Stand-in for the push messaging SDK's in-app message manager (inlined under a short name): its
// store and a change notice that nobody listens to here.
package unnamed;

public final class yw3 {
    public final rf2 c = new rf2();

    public void i() {
    }
}
