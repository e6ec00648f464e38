/*
 * Fills UWMediaGalleryItemsFragment's header container, header image, header title, list and
 * notice fields from the inflated view. findRequiredViewAsType fails when an id is missing or has
 * the wrong type. unbind clears all five fields once, and a second call throws
 * IllegalStateException.
 */
package com.syvinor.fragments.worldwide.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvinor.R;

public class UWMediaGalleryItemsFragment_ViewBinding implements Unbinder {
    public UWMediaGalleryItemsFragment target;

    public UWMediaGalleryItemsFragment_ViewBinding(UWMediaGalleryItemsFragment target, View source) {
        this.target = target;

        target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'mHeaderLayout'", RelativeLayout.class);
        target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.header_image_view, "field 'mHeaderImageView'", ImageView.class);
        target.mHeaderTitleView = Utils.findRequiredViewAsType(source, R.id.header_title_view, "field 'mHeaderTitleView'", AppCompatTextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        target.mNoticeTextView = Utils.findRequiredViewAsType(source, R.id.gallery_no_items, "field 'mNoticeTextView'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        UWMediaGalleryItemsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw instead of repeating the
        // cleanup.
        this.target = null;

        // These views belong to the inflated layout, so the fragment must not touch them after
        // unbind; onImagesLoaded catches the NullPointerException that occurs if it runs late.
        target.mHeaderLayout = null;
        target.mHeaderImageView = null;
        target.mHeaderTitleView = null;
        target.mRecyclerView = null;
        target.mNoticeTextView = null;
    }
}
