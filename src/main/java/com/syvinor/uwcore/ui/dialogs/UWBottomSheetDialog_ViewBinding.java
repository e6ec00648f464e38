/*
 * Assigns the two view fields that UWBottomSheetDialog marks with BindView from an inflated
 * layout, and clears them again. ButterKnife.bind in the dialog constructs this class. unbind
 * works only once, because the first call nulls target and a second call then throws.
 */
package com.syvinor.uwcore.ui.dialogs;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.c.ViewBindingUtils;

import com.syvinor.uwcore.R;

public class UWBottomSheetDialog_ViewBinding implements Unbinder {
  public UWBottomSheetDialog target;

  public UWBottomSheetDialog_ViewBinding(UWBottomSheetDialog target, View source) {
    this.target = target;

    target.mTitleTextView = ViewBindingUtils.f(source, R.id.sheet_title, "field 'mTitleTextView'", AppCompatTextView.class);
    target.mListView = ViewBindingUtils.f(source, R.id.sheet_button_list, "field 'mListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UWBottomSheetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mListView = null;
  }
}
