/*
 * Wraps the bar_button_item_profile layout, which is a single AppCompatImageButton, in a binding.
 * inflate creates it and passes it to bind. For a null view, bind passes "rootView" to
 * UWLogger.error and returns null. Otherwise bind casts the view once and keeps it both as the
 * root and as barButtonItemProfile.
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

public final class BarButtonItemProfileBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageButton rootView;

  @NonNull
  public final AppCompatImageButton barButtonItemProfile;

  private BarButtonItemProfileBinding(@NonNull AppCompatImageButton rootView,
      @NonNull AppCompatImageButton barButtonItemProfile) {
    this.rootView = rootView;
    this.barButtonItemProfile = barButtonItemProfile;
  }

  @Override
  @NonNull
  public AppCompatImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static BarButtonItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarButtonItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned root is the button rather than the
    // parent; addView attaches it only when asked.
    View root = inflater.inflate(R.layout.bar_button_item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarButtonItemProfileBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      UWLogger.error("rootView");
      return null;
    }

    // The profile button is the root itself, so no id lookup happens; a root of another type
    // throws ClassCastException.
    AppCompatImageButton barButtonItemProfile = (AppCompatImageButton) rootView;

    return new BarButtonItemProfileBinding((AppCompatImageButton) rootView, barButtonItemProfile);
  }
}
