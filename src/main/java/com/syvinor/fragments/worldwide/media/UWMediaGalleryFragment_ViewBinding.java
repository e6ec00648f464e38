/*
 * Fills UWMediaGalleryFragment's notice text and RecyclerView fields from the inflated view.
 * findRequiredViewAsType fails if either id is missing or has the wrong type, and unbind nulls
 * both fields once.
 */
package com.syvinor.fragments.worldwide.media;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvinor.R;

public class UWMediaGalleryFragment_ViewBinding implements Unbinder {
    public UWMediaGalleryFragment target;

    public UWMediaGalleryFragment_ViewBinding(UWMediaGalleryFragment target, View source) {
        this.target = target;

        target.mNoticeTextView = Utils.findRequiredViewAsType(source, R.id.gallery_no_items, "field 'mNoticeTextView'", AppCompatTextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UWMediaGalleryFragment target = this.target;
        // target is nulled first, so a second unbind throws here instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNoticeTextView = null;
        target.mRecyclerView = null;
    }
}
