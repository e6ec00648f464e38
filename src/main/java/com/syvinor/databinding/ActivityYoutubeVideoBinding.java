package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.youtube.player.YouTubePlayerView;
import com.syvinor.R;

import androidx.viewbinding.ViewBinding;
import unnamed.UWLogger;
import unnamed.CollectionUtils2;

/**
 * A view binding class for the layout file {@code activity_youtube_video.xml}.
 * <p>It contains all view elements with an ID for direct reference, as well as helper methods
 * such as {@link #inflate(LayoutInflater)} and {@link #bind(View)}.
 */
public final class ActivityYoutubeVideoBinding implements ViewBinding {
    /**
     * Root of activity_youtube_video, holding one required player view.
     */
    private final ConstraintLayout rootView;

    public final YouTubePlayerView youtubeView;

    private ActivityYoutubeVideoBinding(ConstraintLayout rootView,
            YouTubePlayerView youtubeView) {
        this.rootView = rootView;
        this.youtubeView = youtubeView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityYoutubeVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityYoutubeVideoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView, so parent must be non-null when attachToParent is true. If
        // bind then returns null, the root stays attached.
        View root = inflater.inflate(R.layout.activity_youtube_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only youtube_view is required. The root is cast to ConstraintLayout once it is found, and a
     * different root type throws ClassCastException there rather than being logged.
     */
    public static ActivityYoutubeVideoBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.youtube_view;
            YouTubePlayerView youtubeView = (YouTubePlayerView) CollectionUtils2.findView(id, rootView);
            if (youtubeView == null) {
                break missingId;
            }

            return new ActivityYoutubeVideoBinding((ConstraintLayout) rootView, youtubeView);
        }
        UWLogger.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
