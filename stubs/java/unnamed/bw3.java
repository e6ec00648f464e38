// Stand-in for the push messaging SDK's config builder (inlined under a short name; the SDK is
// not served): the app builds it with its defaults.
package unnamed;

public final class bw3 {
}
