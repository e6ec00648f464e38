/*
 * Assigns the activation screen's theme background image and navigation image to
 * UWActivationActivity, and nulls both on unbind. It uses the same two resource ids that
 * UWLineupGridActivity_ViewBinding uses for its background and logo fields.
 */
package com.syvinor.activities.worldwide;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import c.c.ViewBindingUtils;

import com.syvinor.R;

public class UWActivationActivity_ViewBinding implements Unbinder {
    public UWActivationActivity activity;

    public UWActivationActivity_ViewBinding(UWActivationActivity target, View source) {
        this.activity = target;

        target.themeBackgroundImage = ViewBindingUtils.f(source, R.id.theme_background_image_view, "field 'themeBackgroundImage'", AppCompatImageView.class);
        target.navigationImage = ViewBindingUtils.f(source, R.id.navigationImage, "field 'navigationImage'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        UWActivationActivity target = this.activity;
        // A repeated unbind throws here, because the first one cleared activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.themeBackgroundImage = null;
        target.navigationImage = null;
    }
}
