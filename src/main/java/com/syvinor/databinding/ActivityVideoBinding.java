package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;
import com.syvinor.uwcore.ui.players.UWVideoPlayerView;

import androidx.viewbinding.ViewBinding;
import unnamed.UWLogger;
import unnamed.CollectionUtils2;

/**
 * A view binding class for the layout file {@code activity_video.xml}.
 * <p>It contains all view elements with an ID for direct reference, as well as helper methods
 * such as {@link #inflate(LayoutInflater)} and {@link #bind(View)}.
 */
public final class ActivityVideoBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, since bind passes the cast root twice. Unrelated to the parent
     * argument of inflate.
     */
    public final ConstraintLayout parent;

    public final ProgressBar videoProgressBar;

    public final UWVideoPlayerView videoView;

    private ActivityVideoBinding(ConstraintLayout rootView, ConstraintLayout parent,
            ProgressBar videoProgressBar, UWVideoPlayerView videoView) {
        this.rootView = rootView;
        this.parent = parent;
        this.videoProgressBar = videoProgressBar;
        this.videoView = videoView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityVideoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since attaching is done by addView
        // below.
        View root = inflater.inflate(R.layout.activity_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityVideoBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // This cast runs before any lookup. A root that is not a ConstraintLayout throws
            // ClassCastException instead of being logged and returning null.
            ConstraintLayout parent = (ConstraintLayout) rootView;
            id = R.id.video_progress_bar;
            ProgressBar videoProgressBar = (ProgressBar) CollectionUtils2.findView(id, rootView);
            if (videoProgressBar == null) {
                break missingId;
            }

            id = R.id.video_view;
            UWVideoPlayerView videoView = (UWVideoPlayerView) CollectionUtils2.findView(id, rootView);
            if (videoView == null) {
                break missingId;
            }

            // The first two arguments are the same object, so getRoot() and parent always agree.
            return new ActivityVideoBinding(parent, parent, videoProgressBar, videoView);
        }
        UWLogger.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
