/*
 * Binds the bubblelayout_info_window layout, a ConstraintLayout root with an accessory ImageView
 * and a title TextView. inflate builds the tree and passes its root to bind. bind looks up the
 * accessory first and then the title. The first one missing has its resource name sent to
 * UWLogger.error, and null is returned. If both are found, the root is cast and the binding is
 * built.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class BubblelayoutInfoWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView popoutAccessory;

  @NonNull
  public final TextView popoutTitle;

  private BubblelayoutInfoWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView popoutAccessory, @NonNull TextView popoutTitle) {
    this.rootView = rootView;
    this.popoutAccessory = popoutAccessory;
    this.popoutTitle = popoutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BubblelayoutInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubblelayoutInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by the addView below, only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bubblelayout_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubblelayoutInfoWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the view that failed. If the
      // accessory is missing, the title is not looked up and the message names
      // R.id.popout_accessory.
      id = R.id.popout_accessory;
      ImageView popoutAccessory = CollectionUtils2.findView(id, rootView);
      if (popoutAccessory == null) {
        break missingId;
      }

      id = R.id.popout_title;
      TextView popoutTitle = CollectionUtils2.findView(id, rootView);
      if (popoutTitle == null) {
        break missingId;
      }

      // The root is cast only once both children are found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new BubblelayoutInfoWindowBinding((ConstraintLayout) rootView, popoutAccessory, popoutTitle);
    }
    // The failing id is turned into its resource name so the message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
