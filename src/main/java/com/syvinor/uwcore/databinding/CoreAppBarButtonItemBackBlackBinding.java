/*
 * Wraps a layout whose root is a single AppCompatImageButton in a ViewBinding, with no child
 * lookups. inflate builds the view, adds it to the parent if asked, and casts it to the button
 * type. A layout whose root is of another type therefore ends in ClassCastException.
 */
package com.syvinor.uwcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import com.syvinor.uwcore.R;

import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class CoreAppBarButtonItemBackBlackBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageButton root;

  public CoreAppBarButtonItemBackBlackBinding(@NonNull AppCompatImageButton root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static CoreAppBarButtonItemBackBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreAppBarButtonItemBackBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflation, so the binding's root is the button itself and
    // not the parent.
    View root = inflater.inflate(R.layout.core_app_bar_button_item_back_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      UWLogger.fail("rootView");
      return null;
    }

    return new CoreAppBarButtonItemBackBlackBinding((AppCompatImageButton) root);
  }
}
