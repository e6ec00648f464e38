/*
 * Assigns the YouTube player view to UWYouTubeVideoActivity's mPlayerView at construction and
 * nulls it in unbind, which throws if it runs twice.
 */
package com.syvinor.activities.global;

import android.view.View;

import butterknife.Unbinder;

import c.c.ViewBindingUtils;

import com.google.android.youtube.player.YouTubePlayerView;
import com.syvinor.R;

public class UWYouTubeVideoActivity_ViewBinding implements Unbinder {
    public UWYouTubeVideoActivity activity;

    public UWYouTubeVideoActivity_ViewBinding(UWYouTubeVideoActivity target, View source) {
        this.activity = target;

        target.mPlayerView = ViewBindingUtils.f(source, R.id.youtube_view, "field 'mPlayerView'", YouTubePlayerView.class);
    }

    @Override
    public void unbind() {
        UWYouTubeVideoActivity target = this.activity;
        // activity becomes null after the first unbind, and this check detects that.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.mPlayerView = null;
    }
}
