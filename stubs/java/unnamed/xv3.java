// Stand-in for the push messaging SDK's auth token manager (inlined under a short name): its
// refresh timer and the flag that one is pending.
package unnamed;

import java.util.Timer;

public final class xv3 {
    public Timer c;
    public boolean e;
}
