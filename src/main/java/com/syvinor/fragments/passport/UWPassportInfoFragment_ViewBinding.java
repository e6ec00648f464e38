/*
 * Connects the fragment's pager and tab layout to views in the inflated hierarchy, and clears both
 * on unbind. The target reference is dropped first, so a second unbind throws instead of clearing
 * twice.
 */
package com.syvinor.fragments.passport;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.syvinor.R;

public class UWPassportInfoFragment_ViewBinding implements Unbinder {
  public UWPassportInfoFragment target;

  public UWPassportInfoFragment_ViewBinding(UWPassportInfoFragment target, View source) {
    this.target = target;

    // The descriptive string is used only in the exception thrown when the view is missing or has
    // another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.passport_info_pager, "field 'mViewPager'", ViewPager.class);
    target.mViewPagerTabLayout = Utils.findRequiredViewAsType(source, R.id.info_pager_tabs, "field 'mViewPagerTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    UWPassportInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mViewPagerTabLayout = null;
  }
}
