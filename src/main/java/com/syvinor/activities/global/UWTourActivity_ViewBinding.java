/*
 * Assigns the tour screen's view pager and its page indicator tab strip to UWTourActivity's
 * fields, and unbind nulls both again. unbind works once only: a second call finds the activity
 * reference cleared and throws IllegalStateException.
 */
package com.syvinor.activities.global;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import c.c.ViewBindingUtils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.tabstrip.UWPageIndicatorTabStrip;

public class UWTourActivity_ViewBinding implements Unbinder {
    public UWTourActivity activity;

    public UWTourActivity_ViewBinding(UWTourActivity target, View source) {
        this.activity = target;
        target.mPager = ViewBindingUtils.f(source, R.id.tour_pager, "field 'mPager'", ViewPager.class);
        target.mPageIndicator = ViewBindingUtils.f(source, R.id.tour_pager_indicator, "field 'mPageIndicator'", UWPageIndicatorTabStrip.class);
    }

    @Override
    public void unbind() {
        UWTourActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the activity reference marks this binding as released for the check above.
        this.activity = null;
        target.mPager = null;
        target.mPageIndicator = null;
    }
}
