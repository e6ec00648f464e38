/*
 * Connects the photo viewer screen's seven views to fields of UWPhotoActivity and disconnects them
 * again. The constructor keeps the activity, then assigns each field from a call given the source
 * view, the field's resource id, a field description and the expected class. unbind nulls the same
 * seven fields. The constructor must run before unbind, and unbind may run only once.
 */
package com.syvinor.activities.global;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import c.c.ViewBindingUtils;

import com.github.chrisbanes.photoview.PhotoView;
import com.syvinor.R;

public class UWPhotoActivity_ViewBinding implements Unbinder {
    public UWPhotoActivity activity;

    public UWPhotoActivity_ViewBinding(UWPhotoActivity target, View source) {
        this.activity = target;
        target.mPhotoView = ViewBindingUtils.f(source, R.id.photo_view, "field 'mPhotoView'", PhotoView.class);
        target.mProgressBar = ViewBindingUtils.f(source, R.id.photo_view_loader, "field 'mProgressBar'", ProgressBar.class);
        target.mPhotoViewOverlay = ViewBindingUtils.f(source, R.id.photo_view_overlay, "field 'mPhotoViewOverlay'", ConstraintLayout.class);
        target.mPhotoViewHeader = ViewBindingUtils.f(source, R.id.photo_view_header, "field 'mPhotoViewHeader'", RelativeLayout.class);
        target.mPhotoViewFooter = ViewBindingUtils.f(source, R.id.photo_view_footer, "field 'mPhotoViewFooter'", RelativeLayout.class);
        target.mTitleTextView = ViewBindingUtils.f(source, R.id.photo_view_title, "field 'mTitleTextView'", AppCompatTextView.class);
        target.mDescriptionTextView = ViewBindingUtils.f(source, R.id.photo_view_description, "field 'mDescriptionTextView'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        UWPhotoActivity target = this.activity;
        // A second unbind finds activity already null and throws, so each binding is released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the activity reference before the fields is what makes any later unbind fail at
        // the check above.
        this.activity = null;
        target.mPhotoView = null;
        target.mProgressBar = null;
        target.mPhotoViewOverlay = null;
        target.mPhotoViewHeader = null;
        target.mPhotoViewFooter = null;
        target.mTitleTextView = null;
        target.mDescriptionTextView = null;
    }
}
