// Stand-in for the YouTube Android Player API's thumbnail loader base (short names as the app uses
// them; the API is not served by Maven Central): a() is true until b() releases it, b holds the
// listener.
package d.f.a.g.a.h;

import com.google.android.youtube.player.YouTubeThumbnailView;

import d.f.a.g.a.g_2;

public abstract class a_2 implements g_2 {
    public final YouTubeThumbnailView view;
    public g_2.b_2 b;
    public boolean released;

    public a_2(YouTubeThumbnailView view) {
        this.view = view;
    }

    public boolean a() {
        return !released;
    }

    public void b() {
        released = true;
        b = null;
    }
}
