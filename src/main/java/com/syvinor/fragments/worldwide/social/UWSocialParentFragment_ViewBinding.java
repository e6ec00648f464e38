/*
 * Binds the parent social fragment's pager, tab strip and header views to its fields when
 * constructed. Each view is looked up by id in the source view through ViewBindingUtils.f. unbind
 * later nulls those fields so the fragment no longer holds the views, and it can run only once per
 * binding.
 */
package com.syvinor.fragments.worldwide.social;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import c.c.ViewBindingUtils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.tabstrip.UWIconPageTabStrip;

public class UWSocialParentFragment_ViewBinding implements Unbinder {
  public UWSocialParentFragment target;

  public UWSocialParentFragment_ViewBinding(UWSocialParentFragment target, View source) {
    this.target = target;

    // The pager and tab strip bound here are used by setupPager, and the header views by
    // onViewCreated.
    target.mPager = ViewBindingUtils.f(source, R.id.social_parent_pager, "field 'mPager'", ViewPager.class);
    target.mTabStrip = ViewBindingUtils.f(source, R.id.social_parent_tab_strip, "field 'mTabStrip'", UWIconPageTabStrip.class);
    target.mHeaderLayout = ViewBindingUtils.f(source, R.id.header_container, "field 'mHeaderLayout'", RelativeLayout.class);
    target.mHeaderImageView = ViewBindingUtils.f(source, R.id.header_image_view, "field 'mHeaderImageView'", ImageView.class);
    target.mHeaderTitleView = ViewBindingUtils.f(source, R.id.header_title_view, "field 'mHeaderTitleView'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    UWSocialParentFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mTabStrip = null;
    target.mHeaderLayout = null;
    target.mHeaderImageView = null;
    target.mHeaderTitleView = null;
  }
}
