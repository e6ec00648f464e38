/*
 * ButterKnife binding that finds the required android.R.id.list view as a RecyclerView and stores
 * it in mRecyclerView; unbind clears the field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.syvinor.fragments.worldwide.help;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UWHelpInfoFragment_ViewBinding implements Unbinder {
  public UWHelpInfoFragment target;

  public UWHelpInfoFragment_ViewBinding(UWHelpInfoFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UWHelpInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
