// Stand-in for media3 ui's settings adapter under the decompiled name the code uses (androidx.media3.ui.g):
// s holds the current value shown under each setting (index 1: the audio track).
package androidx.media3.ui;

public class g extends e {
    public final String[] s = new String[2];

    @Override
    public int getItemCount() {
        return s.length;
    }
}
