/*
 * Binds the bar_button_item_switcher layout, in which a UWMaskedFrameLayout root wraps one
 * required UWImageButton. inflate builds the tree and passes its root to bind. bind finds the
 * button by id under that root. If the button is missing, bind sends the id's resource name to
 * UWLogger.error and returns null. If it is found, bind casts the root to UWMaskedFrameLayout and
 * stores both views.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWImageButton;
import com.syvinor.uwcore.ui.layouts.UWMaskedFrameLayout;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class BarButtonItemSwitcherBinding implements ViewBinding {
  @NonNull
  private final UWMaskedFrameLayout rootView;

  /**
   * Unlike the single-button bars, this button is a child view found by id, not the root.
   */
  @NonNull
  public final UWImageButton barButtonItemSwitcher;

  private BarButtonItemSwitcherBinding(@NonNull UWMaskedFrameLayout rootView,
      @NonNull UWImageButton barButtonItemSwitcher) {
    this.rootView = rootView;
    this.barButtonItemSwitcher = barButtonItemSwitcher;
  }

  @Override
  @NonNull
  public UWMaskedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarButtonItemSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarButtonItemSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only shapes layout params, and the root stays the masked frame
    // layout; addView attaches it only when asked.
    View root = inflater.inflate(R.layout.bar_button_item_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarButtonItemSwitcherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before the lookup so that a failure reports R.id.barButtonItemSwitcher by name.
      id = R.id.barButtonItemSwitcher;
      UWImageButton barButtonItemSwitcher = CollectionUtils2.findView(id, rootView);
      if (barButtonItemSwitcher == null) {
        break missingId;
      }

      // The root is cast only after the child is found; a root that is not a UWMaskedFrameLayout
      // throws ClassCastException here.
      return new BarButtonItemSwitcherBinding((UWMaskedFrameLayout) rootView, barButtonItemSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
