package com.syvinor.activities.global;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import c.c.ViewBindingUtils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.players.UWVideoPlayerView;

/**
 * Binds the video player, the parent view and the progress bar into the fields of UWVideoActivity.
 */
public class UWVideoActivity_ViewBinding implements Unbinder {
    public UWVideoActivity activity;

    public UWVideoActivity_ViewBinding(UWVideoActivity target, View source) {
        this.activity = target;
        target.mPlayer = ViewBindingUtils.f(source, R.id.video_view, "field 'mPlayer'", UWVideoPlayerView.class);
        // mView stays a plain View, so no view class is passed for it.
        target.mView = ViewBindingUtils.e(source, R.id.parent, "field 'mView'");
        target.mProgressBar = ViewBindingUtils.f(source, R.id.video_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        UWVideoActivity target = this.activity;
        // Calling unbind() twice throws, because activity is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.mPlayer = null;
        target.mView = null;
        target.mProgressBar = null;
    }
}
