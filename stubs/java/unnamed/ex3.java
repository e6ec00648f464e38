// Stand-in for the push messaging SDK's in-app message (inlined under a short name).
package unnamed;

public final class ex3 {
}
