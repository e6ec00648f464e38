/*
 * Looks up the fragment's four bound views in the given root view and assigns them to its fields,
 * then sets those fields back to null on unbind, keeping the target reference between the two
 * calls.
 */
package com.syvinor.fragments.worldwide.social;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvinor.R;

public class UWSocialUniversalFragment_ViewBinding implements Unbinder {
  public UWSocialUniversalFragment target;

  public UWSocialUniversalFragment_ViewBinding(UWSocialUniversalFragment target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type; the quoted field text names the field in
    // the error raised when it is missing.
    target.mParentLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mParentLayout'", ConstraintLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoticeTextView = Utils.findRequiredViewAsType(source, R.id.social_notice_text_view, "field 'mNoticeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    UWSocialUniversalFragment target = this.target;
    // Unbinding is single-use: target is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParentLayout = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mNoticeTextView = null;
  }
}
