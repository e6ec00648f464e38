// Stand-in for the deep-link attribution SDK's tracking switch (inlined under a short name): the
// app hands it the new instance; nothing is tracked here.
package unnamed;

import android.content.Context;

public final class qw {
    public static void T(kc0 instance, Context context) {
    }

    private qw() {
    }
}
