/*
 * Assigns UWDialogFragmentHolder's toolbar field from the inflated layout when ButterKnife.bind
 * runs, and clears it on unbind. A second unbind throws, because the first call nulls target.
 */
package com.syvinor.uwcore.ui.dialogs;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import c.c.ViewBindingUtils;

import com.syvinor.uwcore.R;

public class UWDialogFragmentHolder_ViewBinding implements Unbinder {
  public UWDialogFragmentHolder target;

  public UWDialogFragmentHolder_ViewBinding(UWDialogFragmentHolder target, View source) {
    this.target = target;

    target.mToolbar = ViewBindingUtils.d(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    UWDialogFragmentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
