// Stand-in for the push messaging SDK's auth provider (inlined under a short name): it holds the
// API object whose token it hands out.
package unnamed;

public final class kw1 {
    public final Object b;

    public kw1(Object b) {
        this.b = b;
    }
}
