/*
 * Provides a ViewBinding over the small picker row layout, whose root is one TextView and which
 * has no children to check. Its inflate follows the same steps as the full-size row: inflate
 * unattached, add to parent on request, fail on a null root, then cast to TextView.
 */
package com.syvinor.uwcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.uwcore.R;

import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class UwExtendedPickerRowSmallBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  public UwExtendedPickerRowSmallBinding(@NonNull TextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static UwExtendedPickerRowSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UwExtendedPickerRowSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uw_extended_picker_row_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      UWLogger.fail("rootView");
      return null;
    }

    return new UwExtendedPickerRowSmallBinding((TextView) root);
  }
}
