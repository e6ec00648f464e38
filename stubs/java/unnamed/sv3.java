// Stand-in for the push messaging SDK's API object (inlined under a short name; the SDK is not
// served): initialize keeps the application context and config in the one instance; the user
// identity is kept in memory; nothing is sent.
package unnamed;

import android.content.Context;

public final class sv3 {
    public static sv3 s = new sv3();

    public Context a;
    public cw3 config;
    public String d;
    public String e;
    public String f;
    public String g;
    public final ye8 j = new ye8(new kw1(this));
    public yw3 l;
    public Object m;
    public xv3 o;
    public sx3 keychain;

    public static void i(Context context, cw3 config) {
        if (s == null) {
            s = new sv3();
        }
        s.a = context.getApplicationContext();
        s.config = config;
    }

    public static void k(String userId) {
    }

    /** Initialized: a context is set and a user is known. */
    public boolean j() {
        return a != null && (d != null || e != null);
    }

    public boolean a() {
        return j();
    }

    public xv3 c() {
        if (o == null) {
            o = new xv3();
        }
        return o;
    }

    public sx3 g() {
        if (keychain == null && a != null) {
            keychain = new sx3();
        }
        return keychain;
    }

    /** Logs in (true) or out (false); nothing is sent here. */
    public void m(boolean loggedIn) {
    }
}
