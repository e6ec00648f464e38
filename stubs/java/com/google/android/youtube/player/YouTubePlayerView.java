// Stand-in for the YouTube Android Player API's YouTubePlayerView, which Maven Central does not serve:
// c.b is the hosting activity, d the service client, e the player once connected, g the loading views,
// h the saved state handed to the player and i the callback waiting for it.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.YouTubeLoadingViews;

public class YouTubePlayerView extends FrameLayout {
    public static final class Host {
        public Object b;
    }

    public final Host c = new Host();
    public Object d;
    public Object e;
    public final YouTubeLoadingViews g;
    public Bundle h;
    public Object i;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Context base = context;
        while (base instanceof ContextWrapper && !(base instanceof android.app.Activity)) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        c.b = base;
        g = new YouTubeLoadingViews(context);
        addView(g, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
