/*
 * Turns the fragment_settings_events layout, rooted in a ConstraintLayout, into typed fields for a
 * header block and a RecyclerView. inflate builds the tree and passes the root to bind. bind finds
 * the header container, image, title and then the list, in that order. It builds the binding only
 * when all four exist; otherwise it logs the first missing ID and returns null.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class FragmentSettingsEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final AppCompatTextView headerTitleView;

  @NonNull
  public final RecyclerView list;

  private FragmentSettingsEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headerContainer, @NonNull ImageView headerImageView,
      @NonNull AppCompatTextView headerTitleView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerImageView = headerImageView;
    this.headerTitleView = headerTitleView;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching happens only through the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_settings_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsEventsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_container;
      RelativeLayout headerContainer = (RelativeLayout) CollectionUtils2.findChildView(id, rootView);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_image_view;
      ImageView headerImageView = (ImageView) CollectionUtils2.findChildView(id, rootView);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.header_title_view;
      AppCompatTextView headerTitleView = (AppCompatTextView) CollectionUtils2.findChildView(id, rootView);
      if (headerTitleView == null) {
        break missingId;
      }

      // The list uses the framework ID android.R.id.list rather than an app ID, so the layout must
      // declare it in the android namespace. A missing list is logged under the android package
      // name.
      id = android.R.id.list;
      RecyclerView list = (RecyclerView) CollectionUtils2.findChildView(id, rootView);
      if (list == null) {
        break missingId;
      }

      return new FragmentSettingsEventsBinding((ConstraintLayout) rootView, headerContainer,
          headerImageView, headerTitleView, list);
    }
    // Only reached by a break, so id names a lookup that returned null. Because bind then returns
    // null, callers must check before using the binding.
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
