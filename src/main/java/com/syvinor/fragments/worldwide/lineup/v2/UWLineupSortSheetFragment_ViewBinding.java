/*
 * Binds the sort sheet's option list into its mRecyclerView field and clears it on unbind. A
 * second unbind throws IllegalStateException.
 */
package com.syvinor.fragments.worldwide.lineup.v2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.c.ViewBindingUtils;

import com.syvinor.R;

public class UWLineupSortSheetFragment_ViewBinding implements Unbinder {
  public UWLineupSortSheetFragment target;

  public UWLineupSortSheetFragment_ViewBinding(UWLineupSortSheetFragment target, View source) {
    this.target = target;

    // The id matches the one on the sheet's @BindView for mRecyclerView.
    target.mRecyclerView = ViewBindingUtils.f(source, R.id.lineup_sheet_button_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UWLineupSortSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
