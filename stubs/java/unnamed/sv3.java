// Stand-in for the push messaging SDK's API object (inlined under a short name; the SDK is not
// served): initialize keeps the application context and config in the one instance; nothing is
// sent.
package unnamed;

import android.content.Context;

public final class sv3 {
    public static sv3 s;

    public Context a;
    public cw3 config;

    public static void i(Context context, cw3 config) {
        if (s == null) {
            s = new sv3();
        }
        s.a = context.getApplicationContext();
        s.config = config;
    }
}
