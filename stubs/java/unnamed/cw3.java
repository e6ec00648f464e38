// Stand-in for the push messaging SDK's config (inlined under a short name), built from its
// builder.
package unnamed;

public final class cw3 {
    public final bw3 builder;

    public cw3(bw3 builder) {
        this.builder = builder;
    }
}
