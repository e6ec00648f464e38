/*
 * Wraps the media gallery row layout, an image above a title inside a LinearLayout, in a view
 * binding. inflate creates the tree, and bind looks up the image and then the title by id. bind
 * returns a holder of both views, or logs the first absent id and returns null.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class LvItemMediaGalleryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView galleryImage;

    @NonNull
    public final AppCompatTextView galleryTitle;

    private LvItemMediaGalleryBinding(@NonNull LinearLayout rootView,
                                      @NonNull ImageView galleryImage, @NonNull AppCompatTextView galleryTitle) {
        this.rootView = rootView;
        this.galleryImage = galleryImage;
        this.galleryTitle = galleryTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LvItemMediaGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LvItemMediaGalleryBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated detached and added to the parent afterwards only when requested, so
        // a null parent is allowed only with attachToParent false.
        View root = inflater.inflate(com.syvinor.R.layout.lv_item_media_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LvItemMediaGalleryBinding bind(@NonNull View rootView) {
        int id;
        // The image is checked before the title, so when both are absent the log names only
        // gallery_image.
        missingId: {
            id = com.syvinor.R.id.gallery_image;
            ImageView galleryImage = (ImageView) CollectionUtils2.findView(com.syvinor.R.id.gallery_image, rootView);
            if (galleryImage == null) {
                break missingId;
            }

            id = com.syvinor.R.id.gallery_title;
            AppCompatTextView galleryTitle = (AppCompatTextView) CollectionUtils2.findView(com.syvinor.R.id.gallery_title, rootView);
            if (galleryTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException
            // is thrown.
            return new LvItemMediaGalleryBinding((LinearLayout) rootView, galleryImage, galleryTitle
            );
        }
        UWLogger.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
