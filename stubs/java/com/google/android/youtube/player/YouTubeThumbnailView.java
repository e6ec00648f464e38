// Stand-in for the YouTube Android Player API's YouTubeThumbnailView, which Maven Central does not
// serve; members under the short names the app uses (a_2: the initialisation listener, b_2: the
// callback handed to the loader, a: the view's loader).
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import d.f.a.g.a.g_2;

public class YouTubeThumbnailView extends ImageView {
    public Object a;

    public interface a_2 {
        /** Initialisation failed. */
        void m(YouTubeThumbnailView view, YouTubeInitializationResult result);

        /** Initialisation succeeded with the view's loader. */
        void r(YouTubeThumbnailView view, g_2 loader);
    }

    /** Hands the loader's outcome for a view to its listener. */
    public static final class b_2 {
        public final YouTubeThumbnailView view;
        public final a_2 listener;

        public b_2(YouTubeThumbnailView view, a_2 listener) {
            this.view = view;
            this.listener = listener;
        }

        public void succeeded(g_2 loader) {
            listener.r(view, loader);
        }

        public void failed(YouTubeInitializationResult result) {
            listener.m(view, result);
        }
    }

    public YouTubeThumbnailView(Context context) {
        super(context);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
