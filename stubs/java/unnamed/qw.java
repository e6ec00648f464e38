// Stand-in for the deep-link attribution SDK's tracking switch (inlined under a short name): the
// app hands it the new instance; nothing is tracked here. Also the shared log and thread checks of
// the inlined SDKs, which log nothing here.
package unnamed;

import android.content.Context;

public final class qw {
    public static void T(kc0 instance, Context context) {
    }

    public static void j0() {
    }

    public static void Z(int level) {
    }

    public static void B() {
    }

    private qw() {
    }
}
