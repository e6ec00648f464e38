/*
 * Wraps the bar_button_item_close layout, whose whole tree is a single AppCompatImageButton, in a
 * binding. inflate creates that button and passes it to bind. There are no child ids to look up,
 * so bind only checks for a null view, passing "rootView" to UWLogger.error and returning null.
 * Otherwise bind casts the view.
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

public final class BarButtonItemCloseBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageButton rootView;

  @NonNull
  public final AppCompatImageButton barButtonItemClose;

  private BarButtonItemCloseBinding(@NonNull AppCompatImageButton rootView,
      @NonNull AppCompatImageButton barButtonItemClose) {
    this.rootView = rootView;
    this.barButtonItemClose = barButtonItemClose;
  }

  @Override
  @NonNull
  public AppCompatImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static BarButtonItemCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarButtonItemCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through the addView below, only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.bar_button_item_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarButtonItemCloseBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      UWLogger.error("rootView");
      return null;
    }

    // The close button is the root itself, so both fields hold one object; a root of another type
    // throws ClassCastException.
    AppCompatImageButton barButtonItemClose = (AppCompatImageButton) rootView;

    return new BarButtonItemCloseBinding((AppCompatImageButton) rootView, barButtonItemClose);
  }
}
