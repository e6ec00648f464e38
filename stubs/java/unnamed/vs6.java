// Stand-in for the push messaging SDK's request processor (inlined under a short name): no
// requests are queued, so there is nothing to drop on logout.
package unnamed;

public final class vs6 {
    public void e() {
    }
}
