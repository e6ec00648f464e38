/*
 * Binds the views of the tickets parent fragment's layout to its public fields and clears them
 * again. The constructor looks up six ids in the source view and assigns each result to the
 * matching field of the target. unbind nulls the same fields and drops the target, so it must
 * follow the constructor and can run only once per binding.
 */
package com.syvinor.fragments.worldwide.tickets;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvinor.R;

public class UWTicketsParentFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound and is null once unbind has run, which is how a second unbind
   * call is detected.
   */
  public UWTicketsParentFragment target;

  public UWTicketsParentFragment_ViewBinding(UWTicketsParentFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted field description goes into that error, so a layout missing any of these ids
    // cannot be bound.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.tickets_parent_pager, "field 'mPager'", ViewPager.class);
    target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.tickets_parent_tab_strip, "field 'mTabStrip'", PagerTabStrip.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'mHeaderLayout'", RelativeLayout.class);
    target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.header_image_view, "field 'mHeaderImageView'", ImageView.class);
    target.mHeaderTitleView = Utils.findRequiredViewAsType(source, R.id.header_title_view, "field 'mHeaderTitleView'", AppCompatTextView.class);
    target.mNoticeView = Utils.findRequiredViewAsType(source, R.id.tickets_parent_no_tickets, "field 'mNoticeView'", TextView.class);
  }

  @Override
  public void unbind() {
    UWTicketsParentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mTabStrip = null;
    target.mHeaderLayout = null;
    target.mHeaderImageView = null;
    target.mHeaderTitleView = null;
    target.mNoticeView = null;
  }
}
