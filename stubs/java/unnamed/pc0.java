// Stand-in for the deep-link attribution SDK's log levels (inlined under a short name).
package unnamed;

public enum pc0 {
    VERBOSE
}
