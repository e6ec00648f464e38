/*
 * Binds the media parent fragment's pager, tab strip, header image and title, and releases them on
 * unbind.
 */
package com.syvinor.fragments.worldwide.media;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.syvinor.R;

/**
 * Looks up four required views. A missing id or a view of the wrong type throws while binding.
 */
public class UWMediaParentFragment_ViewBinding implements Unbinder {

    public UWMediaParentFragment target;

    public UWMediaParentFragment_ViewBinding(UWMediaParentFragment target, View source) {
        this.target = target;

        // Fields are filled in this order, so if a later lookup throws, the earlier fields stay
        // set.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.media_parent_pager, "field 'viewPager'", ViewPager2.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.media_parent_tabs, "field 'tabLayout'", TabLayout.class);
        target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image_view, "field 'headerImage'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.header_title_view, "field 'titleView'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        UWMediaParentFragment target = this.target;
        // Unbinding twice throws; the first call nulls all four fields so the fragment keeps no
        // references to these views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
        target.headerImage = null;
        target.titleView = null;
    }
}
