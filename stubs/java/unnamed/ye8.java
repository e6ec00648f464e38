// Stand-in for the push messaging SDK's API client (inlined under a short name): its auth provider
// and its request processor.
package unnamed;

public final class ye8 {
    public final Object b;
    public final vs6 processor = new vs6();

    public ye8(Object b) {
        this.b = b;
    }

    public vs6 v() {
        return processor;
    }
}
