/*
 * Binds the set-select sheet's list and title views from its inflated layout into the sheet's
 * fields, and clears them on unbind, which throws if the binding was already cleared.
 */
package com.syvinor.fragments.worldwide.lineup.v2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.c.ViewBindingUtils;

import com.syvinor.R;

public class UWLineupSetSelectSheetFragment_ViewBinding implements Unbinder {
  public UWLineupSetSelectSheetFragment target;

  public UWLineupSetSelectSheetFragment_ViewBinding(UWLineupSetSelectSheetFragment target,
      View source) {
    this.target = target;

    // These are the same ids the sheet's @BindView annotations name.
    target.mRecyclerView = ViewBindingUtils.f(source, R.id.lineup_sheet_set_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleView = ViewBindingUtils.f(source, R.id.lineup_sheet_set_title, "field 'mTitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    UWLineupSetSelectSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitleView = null;
  }
}
