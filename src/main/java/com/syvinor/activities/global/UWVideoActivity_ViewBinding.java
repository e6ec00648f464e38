/*
 * Keeps the UWVideoActivity whose player view and progress bar the constructor assigned, so that
 * unbind can null those two fields later.
 */
package com.syvinor.activities.global;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import c.c.ViewBindingUtils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.players.UWVideoPlayerView;

/**
 * Binds the video player and the progress bar into the fields of UWVideoActivity.
 */
public class UWVideoActivity_ViewBinding implements Unbinder {
    public UWVideoActivity activity;

    public UWVideoActivity_ViewBinding(UWVideoActivity target, View source) {
        this.activity = target;
        target.playerView = ViewBindingUtils.f(source, R.id.video_view, "field 'playerView'", UWVideoPlayerView.class);
        target.progressBar = ViewBindingUtils.f(source, R.id.video_progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        UWVideoActivity target = this.activity;
        // Throws when an earlier unbind already ran, because that call left activity null; release
        // happens only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.playerView = null;
        target.progressBar = null;
    }
}
