/*
 * Turns the app_bar_dialog layout, whose root is a Toolbar, into one object with typed fields for
 * its views. Both inflate overloads build the view tree from the layout and hand its root to bind.
 * bind looks up the image, the left and right button rows and the title by id, in that order, and
 * wraps them together with the root. If a lookup gives null, bind stops at that view, passes its
 * resource name to UWLogger.error and returns null instead of a binding.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.syvinor.R;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class AppBarDialogBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView navigationImage;

  @NonNull
  public final LinearLayout navigationLeftBarButtons;

  @NonNull
  public final LinearLayout navigationRightBarButtons;

  @NonNull
  public final AppCompatTextView navigationTitle;

  /**
   * This is the same object as rootView; the root Toolbar is also exposed under this name.
   */
  @NonNull
  public final Toolbar toolbar;

  private AppBarDialogBinding(@NonNull Toolbar rootView,
      @NonNull AppCompatImageView navigationImage,
      @NonNull LinearLayout navigationLeftBarButtons,
      @NonNull LinearLayout navigationRightBarButtons,
      @NonNull AppCompatTextView navigationTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.navigationImage = navigationImage;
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
  public static AppBarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout params can be built from it, while attach is false.
    // Attaching, when asked, is done by the explicit addView below, so the value handed to bind is
    // always the layout's own root.
    View root = inflater.inflate(R.layout.app_bar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before its lookup so that after a break, id still holds the view that
      // failed. For example, if only the title is absent, the first three lookups pass and id ends
      // as R.id.navigationTitle.
      id = R.id.navigationImage;
      AppCompatImageView navigationImage = CollectionUtils2.findView(id, rootView);
      if (navigationImage == null) {
        break missingId;
      }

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

      // The toolbar is not looked up; the root itself is cast, so a root of another type throws
      // ClassCastException here.
      Toolbar toolbar = (Toolbar) rootView;

      return new AppBarDialogBinding((Toolbar) rootView, navigationImage, navigationLeftBarButtons,
          navigationRightBarButtons, navigationTitle, toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
