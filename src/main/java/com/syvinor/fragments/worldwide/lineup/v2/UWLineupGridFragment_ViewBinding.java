/*
 * Binds the grid fragment's views from an inflated layout and releases them again. The constructor
 * reads each view from the source by its resource id and writes it into the fragment's fields, so
 * those fields hold views only between construction and unbind. unbind nulls them and drops the
 * stored fragment.
 */
package com.syvinor.fragments.worldwide.lineup.v2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import c.c.ViewBindingUtils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.scrollview.UWFixedViewHorizontalScrollView;
import com.syvinor.uwcore.ui.scrollview.UWFixedViewVerticalScrollView;

public class UWLineupGridFragment_ViewBinding implements Unbinder {
  public UWLineupGridFragment target;

  public UWLineupGridFragment_ViewBinding(UWLineupGridFragment target, View source) {
    this.target = target;

    // The string argument names the field being filled, and the class argument is the type that
    // field holds.
    target.mBaseScrollView = ViewBindingUtils.f(source, R.id.lineup_grid_vertical_scrollview, "field 'mBaseScrollView'", UWFixedViewVerticalScrollView.class);
    target.mContentScrollView = ViewBindingUtils.f(source, R.id.lineup_grid_horizontal_scrollview, "field 'mContentScrollView'", UWFixedViewHorizontalScrollView.class);
    target.mContentView = ViewBindingUtils.f(source, R.id.lineup_grid_content, "field 'mContentView'", LinearLayout.class);
    target.mTimeContentView = ViewBindingUtils.f(source, R.id.line_grid_time, "field 'mTimeContentView'", FrameLayout.class);
    // mIndicator is the only lookup here made without an expected class argument.
    target.mIndicator = ViewBindingUtils.e(source, R.id.lineup_grid_indicator, "field 'mIndicator'");
    target.mNoticeView = ViewBindingUtils.f(source, R.id.lineup_grid_notice, "field 'mNoticeView'", TextView.class);
  }

  @Override
  public void unbind() {
    // The stored fragment is read and cleared before its fields are nulled, so any later unbind
    // hits the null check and throws IllegalStateException.
    UWLineupGridFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseScrollView = null;
    target.mContentScrollView = null;
    target.mContentView = null;
    target.mTimeContentView = null;
    target.mIndicator = null;
    target.mNoticeView = null;
  }
}
