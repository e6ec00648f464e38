/*
 * Wraps the button_poi_category layout, which is a single UWButton, in a binding. inflate creates
 * the button and hands it to bind. bind does no id lookups: a null view is passed as "rootView" to
 * UWLogger.error and gives null. Otherwise bind casts the view and stores it as both the root and
 * poiCategoryButton.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;

import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class ButtonPoiCategoryBinding implements ViewBinding {
  @NonNull
  private final UWButton rootView;

  @NonNull
  public final UWButton poiCategoryButton;

  private ButtonPoiCategoryBinding(@NonNull UWButton rootView,
      @NonNull UWButton poiCategoryButton) {
    this.rootView = rootView;
    this.poiCategoryButton = poiCategoryButton;
  }

  @Override
  @NonNull
  public UWButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPoiCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonPoiCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent shapes only the layout params; the addView below attaches the
    // button when asked.
    View root = inflater.inflate(R.layout.button_poi_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPoiCategoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      UWLogger.error("rootView");
      return null;
    }

    // The category button is the root itself; a root of another type throws ClassCastException
    // here.
    UWButton poiCategoryButton = (UWButton) rootView;

    return new ButtonPoiCategoryBinding((UWButton) rootView, poiCategoryButton);
  }
}
