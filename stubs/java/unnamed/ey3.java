// Stand-in for the push messaging SDK's device registration action (inlined under a short name).
package unnamed;

public enum ey3 {
    ENABLE,
    DISABLE
}
