package com.syvinor.fragments.worldwide.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.tabstrip.UWIconPageTabStrip;

/**
 * Looks up five required views. A missing id or a view of the wrong type throws while binding.
 */
public class UWMediaParentFragment_ViewBinding implements Unbinder {

    public UWMediaParentFragment target;

    public UWMediaParentFragment_ViewBinding(UWMediaParentFragment target, View source) {
        this.target = target;

        target.mPager = Utils.findRequiredViewAsType(source, R.id.media_parent_pager, "field 'mPager'", ViewPager.class);
        target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.media_parent_tab_strip, "field 'mTabStrip'", UWIconPageTabStrip.class);
        target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'mHeaderLayout'", RelativeLayout.class);
        target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.header_image_view, "field 'mHeaderImageView'", ImageView.class);
        target.mHeaderTitleView = Utils.findRequiredViewAsType(source, R.id.header_title_view, "field 'mHeaderTitleView'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        UWMediaParentFragment target = this.target;
        // unbind() may run only once. The target reference is cleared first, so a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPager = null;
        target.mTabStrip = null;
        target.mHeaderLayout = null;
        target.mHeaderImageView = null;
        target.mHeaderTitleView = null;
    }
}
