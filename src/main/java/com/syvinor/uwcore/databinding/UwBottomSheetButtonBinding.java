/*
 * Provides a ViewBinding for a layout that consists of a single UWButton. It inflates the layout
 * unattached, adds it to the parent on request, reports a null root through UWLogger.fail, and
 * otherwise casts and wraps the root.
 */
package com.syvinor.uwcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.uwcore.R;
import com.syvinor.uwcore.ui.buttons.UWButton;

import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class UwBottomSheetButtonBinding implements ViewBinding {
  @NonNull
  public final UWButton root;

  public UwBottomSheetButtonBinding(@NonNull UWButton root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static UwBottomSheetButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the button gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UwBottomSheetButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uw_bottom_sheet_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      UWLogger.fail("rootView");
      return null;
    }

    return new UwBottomSheetButtonBinding((UWButton) root);
  }
}
