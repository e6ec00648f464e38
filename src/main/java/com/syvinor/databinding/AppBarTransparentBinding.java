/*
 * Turns the app_bar_transparent layout, whose root is a Toolbar, into a binding with the two bar
 * button rows and the title, and with no image view. inflate builds the tree and gives its root to
 * bind. bind looks up the left row, the right row and the title by id, in that order. The first
 * lookup that gives null ends the search, its resource name goes to UWLogger.error, and null is
 * returned.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.syvinor.R;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class AppBarTransparentBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final LinearLayout navigationLeftBarButtons;

  @NonNull
  public final LinearLayout navigationRightBarButtons;

  @NonNull
  public final AppCompatTextView navigationTitle;

  /**
   * This field and rootView refer to the same Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  private AppBarTransparentBinding(@NonNull Toolbar rootView,
      @NonNull LinearLayout navigationLeftBarButtons,
      @NonNull LinearLayout navigationRightBarButtons,
      @NonNull AppCompatTextView navigationTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.navigationLeftBarButtons = navigationLeftBarButtons;
    this.navigationRightBarButtons = navigationRightBarButtons;
    this.navigationTitle = navigationTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done by the addView below, only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.app_bar_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarTransparentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the first missing view. For
      // example, a layout lacking only the right row leaves id as R.id.navigationRightBarButtons.
      id = R.id.navigationLeftBarButtons;
      LinearLayout navigationLeftBarButtons = CollectionUtils2.findView(id, rootView);
      if (navigationLeftBarButtons == null) {
        break missingId;
      }

      id = R.id.navigationRightBarButtons;
      LinearLayout navigationRightBarButtons = CollectionUtils2.findView(id, rootView);
      if (navigationRightBarButtons == null) {
        break missingId;
      }

      id = R.id.navigationTitle;
      AppCompatTextView navigationTitle = CollectionUtils2.findView(id, rootView);
      if (navigationTitle == null) {
        break missingId;
      }

      // The toolbar comes from a cast of the root, not from an id lookup.
      Toolbar toolbar = (Toolbar) rootView;

      return new AppBarTransparentBinding((Toolbar) rootView, navigationLeftBarButtons,
          navigationRightBarButtons, navigationTitle, toolbar);
    }
    // The numeric id is turned into its package:type/entry resource name so the message shows
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
