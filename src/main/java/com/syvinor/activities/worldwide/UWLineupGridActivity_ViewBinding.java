/*
 * Assigns six views of the lineup grid screen to UWLineupGridActivity: the theme background, the
 * navigation logo, the view pager, its tab strip, the fragment container and the toolbar. unbind
 * first clears the activity reference and then nulls all six fields. The constructor must run
 * before unbind, and unbind may run only once.
 */
package com.syvinor.activities.worldwide;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import c.c.ViewBindingUtils;

import com.syvinor.R;

public class UWLineupGridActivity_ViewBinding implements Unbinder {
    public UWLineupGridActivity activity;

    public UWLineupGridActivity_ViewBinding(UWLineupGridActivity target, View source) {
        this.activity = target;
        target.mThemeBackgroundImageView = ViewBindingUtils.f(source, R.id.theme_background_image_view, "field 'mThemeBackgroundImageView'", AppCompatImageView.class);
        target.mNavigationLogoImageView = ViewBindingUtils.f(source, R.id.navigationImage, "field 'mNavigationLogoImageView'", AppCompatImageView.class);
        target.mPager = ViewBindingUtils.f(source, R.id.lineup_grid_pager, "field 'mPager'", ViewPager.class);
        target.mTabStrip = ViewBindingUtils.f(source, R.id.lineup_grid_tab_strip, "field 'mTabStrip'", PagerTabStrip.class);
        target.mFragmentContainer = ViewBindingUtils.f(source, R.id.content, "field 'mFragmentContainer'", FrameLayout.class);
        target.mToolbar = ViewBindingUtils.f(source, R.id.lineup_toolbar, "field 'mToolbar'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UWLineupGridActivity target = this.activity;
        // Throws on a second unbind; clearing activity on the next line is what makes this check
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        // Nulling each field removes the activity's references to these views, so they are no
        // longer reachable through it once unbound.
        target.mThemeBackgroundImageView = null;
        target.mNavigationLogoImageView = null;
        target.mPager = null;
        target.mTabStrip = null;
        target.mToolbar = null;
        target.mFragmentContainer = null;
    }
}
