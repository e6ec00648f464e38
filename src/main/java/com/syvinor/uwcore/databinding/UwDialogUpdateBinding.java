/*
 * Wraps a layout whose root is a LinearLayout in a ViewBinding, with no child views to look up.
 * inflate builds the view and attaches it only when asked. It hands a null root to UWLogger.fail
 * and otherwise casts the root to LinearLayout.
 */
package com.syvinor.uwcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.uwcore.R;

import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class UwDialogUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public UwDialogUpdateBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static UwDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UwDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uw_dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      UWLogger.fail("rootView");
      return null;
    }

    return new UwDialogUpdateBinding((LinearLayout) root);
  }
}
