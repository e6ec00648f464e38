/*
 * Wraps the media video row layout in a view binding for a divider, a play button, a thumbnail and
 * a title. inflate builds the tree and calls bind, which finds the four views by id in a fixed
 * order and returns a holder of direct references. When a lookup fails, bind logs the resource
 * name of that id and returns null.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvinor.uwcore.ui.buttons.UWImageButton;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class LvItemMediaVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View mediaItemDivider;

    @NonNull
    public final UWImageButton mediaItemPlay;

    @NonNull
    public final ImageView mediaItemThumbnail;

    @NonNull
    public final AppCompatTextView mediaItemTitle;

    private LvItemMediaVideoBinding(@NonNull RelativeLayout rootView,
                                    @NonNull View mediaItemDivider, @NonNull UWImageButton mediaItemPlay,
                                    @NonNull ImageView mediaItemThumbnail,
                                    @NonNull AppCompatTextView mediaItemTitle) {
        this.rootView = rootView;
        this.mediaItemDivider = mediaItemDivider;
        this.mediaItemPlay = mediaItemPlay;
        this.mediaItemThumbnail = mediaItemThumbnail;
        this.mediaItemTitle = mediaItemTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LvItemMediaVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LvItemMediaVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated detached and added to the parent only when attachToParent is true; a
        // null parent in that case throws NullPointerException.
        View root = inflater.inflate(com.syvinor.R.layout.lv_item_media_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LvItemMediaVideoBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order divider, play, thumbnail, title, and the first absent view ends
        // the block, so the log always names the earliest absent id in that order.
        missingId: {
            id = com.syvinor.R.id.media_item_divider;
            // The divider is kept as a plain View, so it needs no cast and any view type with this
            // id is accepted.
            View mediaItemDivider = CollectionUtils2.findView(com.syvinor.R.id.media_item_divider, rootView);
            if (mediaItemDivider == null) {
                break missingId;
            }

            id = com.syvinor.R.id.media_item_play;
            UWImageButton mediaItemPlay = (UWImageButton) CollectionUtils2.findView(com.syvinor.R.id.media_item_play, rootView);
            if (mediaItemPlay == null) {
                break missingId;
            }

            id = com.syvinor.R.id.media_item_thumbnail;
            ImageView mediaItemThumbnail = (ImageView) CollectionUtils2.findView(com.syvinor.R.id.media_item_thumbnail, rootView);
            if (mediaItemThumbnail == null) {
                break missingId;
            }

            id = com.syvinor.R.id.media_item_title;
            AppCompatTextView mediaItemTitle = (AppCompatTextView) CollectionUtils2.findView(com.syvinor.R.id.media_item_title, rootView);
            if (mediaItemTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout.
            return new LvItemMediaVideoBinding((RelativeLayout) rootView, mediaItemDivider,
                    mediaItemPlay, mediaItemThumbnail, mediaItemTitle);
        }
        UWLogger.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
