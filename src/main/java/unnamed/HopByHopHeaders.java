/*
 * Holds a fixed list of two HTTP header names, Transfer-Encoding and Upgrade.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class HopByHopHeaders {
    public static final List<String> headers;

    static {
        headers = Arrays.asList("Transfer-Encoding", "Upgrade");
    }
}
