/*
 * Connects the fragment's recycler view to the android list id in the inflated hierarchy, and
 * clears it on unbind. Nulling the target first makes a second unbind throw.
 */
package com.syvinor.fragments.passport;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UWPassportUpdatesFragment_ViewBinding implements Unbinder {
  public UWPassportUpdatesFragment target;

  public UWPassportUpdatesFragment_ViewBinding(UWPassportUpdatesFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks android.R.id.list or that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UWPassportUpdatesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
