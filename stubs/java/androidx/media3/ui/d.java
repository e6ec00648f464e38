// Stand-in for media3 ui's audio track adapter under the decompiled name the code uses (androidx.media3.ui.d):
// t is the control view it belongs to.
package androidx.media3.ui;

public class d extends e {
    public final k t;

    public d(k t) {
        this.t = t;
    }
}
