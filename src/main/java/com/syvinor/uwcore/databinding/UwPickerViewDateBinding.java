/*
 * Wraps a layout whose root is a platform DatePicker in a ViewBinding, with no child views.
 * inflate builds it and adds it to parent when attachToParent is true. It sends a null root to
 * UWLogger.fail and otherwise casts the root to DatePicker.
 */
package com.syvinor.uwcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.uwcore.R;

import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class UwPickerViewDateBinding implements ViewBinding {
  @NonNull
  public final DatePicker root;

  public UwPickerViewDateBinding(@NonNull DatePicker root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static UwPickerViewDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UwPickerViewDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the picker layout params from parent, while the
    // returned view stays the picker itself.
    View root = inflater.inflate(R.layout.uw_picker_view_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      UWLogger.fail("rootView");
      return null;
    }

    return new UwPickerViewDateBinding((DatePicker) root);
  }
}
