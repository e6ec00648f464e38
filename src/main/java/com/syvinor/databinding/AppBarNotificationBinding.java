/*
 * Turns the app_bar_notification layout, a Toolbar root holding one required image view, into a
 * binding object. inflate builds the tree and passes its root to bind. bind finds navigationImage
 * by id and wraps it with the root. If the image is missing, bind passes the id's resource name to
 * UWLogger.error and returns null.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.syvinor.R;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class AppBarNotificationBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView navigationImage;

  /**
   * This holds the root Toolbar itself, not a child view.
   */
  @NonNull
  public final Toolbar toolbar;

  private AppBarNotificationBinding(@NonNull Toolbar rootView,
      @NonNull AppCompatImageView navigationImage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.navigationImage = navigationImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only supplies layout params; the optional addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.app_bar_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before the lookup so the failure message names this view.
      id = R.id.navigationImage;
      AppCompatImageView navigationImage = CollectionUtils2.findView(id, rootView);
      if (navigationImage == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose root is not a Toolbar throws ClassCastException
      // here.
      Toolbar toolbar = (Toolbar) rootView;

      return new AppBarNotificationBinding((Toolbar) rootView, navigationImage, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
