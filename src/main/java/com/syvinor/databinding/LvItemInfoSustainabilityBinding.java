/*
 * Holds typed references to the views of an information row: a ConstraintLayout root with an
 * accessory image, a container and a title. inflate builds the layout detached, optionally adds it
 * to the parent, and passes the root to bind. bind looks up each child in turn. At the first child
 * it cannot find, it logs that view's resource name and returns null, so callers must expect a
 * null binding.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class LvItemInfoSustainabilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoItemAccessory;

  @NonNull
  public final LinearLayout infoItemContainer;

  @NonNull
  public final TextView infoItemTitle;

  private LvItemInfoSustainabilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView infoItemAccessory, @NonNull LinearLayout infoItemContainer,
      @NonNull TextView infoItemTitle) {
    this.rootView = rootView;
    this.infoItemAccessory = infoItemAccessory;
    this.infoItemContainer = infoItemContainer;
    this.infoItemTitle = infoItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LvItemInfoSustainabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LvItemInfoSustainabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and adding the view afterwards keeps root as the inflated
    // layout, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.lv_item_info_sustainability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LvItemInfoSustainabilityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing.
    // For example, if only the container is absent, the accessory lookup succeeds and the log
    // names info_item_container.
    missingId: {
      id = R.id.info_item_accessory;
      ImageView infoItemAccessory = (ImageView) CollectionUtils2.findRequiredView(id, rootView);
      if (infoItemAccessory == null) {
        break missingId;
      }

      id = R.id.info_item_container;
      LinearLayout infoItemContainer = (LinearLayout) CollectionUtils2.findRequiredView(id, rootView);
      if (infoItemContainer == null) {
        break missingId;
      }

      id = R.id.info_item_title;
      TextView infoItemTitle = (TextView) CollectionUtils2.findRequiredView(id, rootView);
      if (infoItemTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root cast assumes the layout's top view
      // is a ConstraintLayout.
      return new LvItemInfoSustainabilityBinding((ConstraintLayout) rootView, infoItemAccessory,
          infoItemContainer, infoItemTitle);
    }
    UWLogger.logError("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
