// Stand-in for media3 ui's text track adapter under the decompiled name the code uses (androidx.media3.ui.i):
// t is the control view it belongs to.
package androidx.media3.ui;

public class i extends e {
    public final k t;

    public i(k t) {
        this.t = t;
    }
}
