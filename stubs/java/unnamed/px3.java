// Stand-in for the push messaging SDK's runtime config (inlined under a short name).
package unnamed;

public final class px3 {
}
