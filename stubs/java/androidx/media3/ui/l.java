// Stand-in for media3 ui's control layout manager under the decompiled name the code uses (androidx.media3.ui.l):
// r and s show and hide the overflow buttons; g() restarts the controls' hide timeout.
package androidx.media3.ui;

import android.animation.AnimatorSet;

public class l {
    public final AnimatorSet r = new AnimatorSet();
    public final AnimatorSet s = new AnimatorSet();
    public int timeoutRestarts;

    public void g() {
        timeoutRestarts++;
    }
}
