// Stand-in for the push messaging SDK's device registration task (inlined under a short name):
// nothing is sent.
package unnamed;

public final class gy3 {
    public void execute(fy3... requests) {
    }
}
