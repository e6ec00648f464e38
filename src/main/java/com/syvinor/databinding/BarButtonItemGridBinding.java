/*
 * Wraps the bar_button_item_grid layout, a lone AppCompatImageButton exposed as
 * barButtonScheduleToggle, in a binding. inflate builds the button and hands it to bind, which
 * looks up no ids. bind rejects a null view by passing "rootView" to UWLogger.error and returning
 * null. Otherwise bind casts the view and stores it as both root and toggle.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import com.syvinor.R;

import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class BarButtonItemGridBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageButton rootView;

  @NonNull
  public final AppCompatImageButton barButtonScheduleToggle;

  private BarButtonItemGridBinding(@NonNull AppCompatImageButton rootView,
      @NonNull AppCompatImageButton barButtonScheduleToggle) {
    this.rootView = rootView;
    this.barButtonScheduleToggle = barButtonScheduleToggle;
  }

  @Override
  @NonNull
  public AppCompatImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static BarButtonItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarButtonItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent is used only for layout params; the addView below
    // attaches on request.
    View root = inflater.inflate(R.layout.bar_button_item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarButtonItemGridBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      UWLogger.error("rootView");
      return null;
    }

    // No child lookup is needed, because the toggle button is the layout root itself.
    AppCompatImageButton barButtonScheduleToggle = (AppCompatImageButton) rootView;

    return new BarButtonItemGridBinding((AppCompatImageButton) rootView, barButtonScheduleToggle);
  }
}
