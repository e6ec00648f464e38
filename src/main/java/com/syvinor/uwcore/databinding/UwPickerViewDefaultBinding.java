/*
 * Wraps a layout whose root is a platform NumberPicker in a ViewBinding, with nothing below the
 * root to check. inflate matches the other single-view bindings: inflate unattached, attach on
 * request, report a null root through UWLogger.fail, and cast otherwise.
 */
package com.syvinor.uwcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.uwcore.R;

import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class UwPickerViewDefaultBinding implements ViewBinding {
  @NonNull
  public final NumberPicker root;

  public UwPickerViewDefaultBinding(@NonNull NumberPicker root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static UwPickerViewDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UwPickerViewDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uw_picker_view_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      UWLogger.fail("rootView");
      return null;
    }

    // The cast requires the layout's root to be a NumberPicker; any other view type throws
    // ClassCastException here.
    return new UwPickerViewDefaultBinding((NumberPicker) root);
  }
}
