/*
 * Binds four views from the Instagram fragment's inflated layout into its fields, and clears them
 * again. The constructor looks each view up by id in the source view through ViewBindingUtils.f,
 * and unbind nulls the fields.
 */
package com.syvinor.fragments.worldwide.social;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import c.c.ViewBindingUtils;

import com.syvinor.R;

public class UWSocialInstagramFragment_ViewBinding implements Unbinder {
  public UWSocialInstagramFragment target;

  public UWSocialInstagramFragment_ViewBinding(UWSocialInstagramFragment target, View source) {
    this.target = target;

    target.mParentLayout = ViewBindingUtils.f(source, R.id.top_layout, "field 'mParentLayout'", ConstraintLayout.class);
    target.mRefreshLayout = ViewBindingUtils.f(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // This id comes from the platform's android.R, not from the app's R.
    target.mRecyclerView = ViewBindingUtils.f(source, android.R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoticeTextView = ViewBindingUtils.f(source, R.id.social_notice_text_view, "field 'mNoticeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    UWSocialInstagramFragment target = this.target;
    // Each binding unbinds only once, because the line below clears target and a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParentLayout = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mNoticeTextView = null;
  }
}
