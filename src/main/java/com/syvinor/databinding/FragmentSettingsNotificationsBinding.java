/*
 * Turns the fragment_settings_notifications layout, rooted in a ConstraintLayout, into typed
 * fields for a header block and five SwitchCompat toggles. inflate builds the tree and passes the
 * root to bind. bind resolves the three header views and then the five switches by ID, in a fixed
 * order, casting each to its class. A binding exists only if all eight are found; at the first
 * missing one, bind logs that ID's resource name and returns null. The fields are final and set
 * once by the private constructor, so a binding always refers to the tree it was made from.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class FragmentSettingsNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final AppCompatTextView headerTitleView;

  @NonNull
  public final SwitchCompat switchPushAlert;

  @NonNull
  public final SwitchCompat switchPushAll;

  @NonNull
  public final SwitchCompat switchPushLineup;

  @NonNull
  public final SwitchCompat switchPushMedia;

  @NonNull
  public final SwitchCompat switchPushTickets;

  private FragmentSettingsNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headerContainer, @NonNull ImageView headerImageView,
      @NonNull AppCompatTextView headerTitleView, @NonNull SwitchCompat switchPushAlert,
      @NonNull SwitchCompat switchPushAll, @NonNull SwitchCompat switchPushLineup,
      @NonNull SwitchCompat switchPushMedia, @NonNull SwitchCompat switchPushTickets) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerImageView = headerImageView;
    this.headerTitleView = headerTitleView;
    this.switchPushAlert = switchPushAlert;
    this.switchPushAll = switchPushAll;
    this.switchPushLineup = switchPushLineup;
    this.switchPushMedia = switchPushMedia;
    this.switchPushTickets = switchPushTickets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from parent's layout params
    // without attaching it. The addView below is the only attach step.
    View root = inflater.inflate(R.layout.fragment_settings_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding that lookup's ID.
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

      id = R.id.switch_push_alert;
      // Switch lookups follow the header ones. If, say, the header title is missing, none of the
      // five switches is searched for, and the log names header_title_view.
      SwitchCompat switchPushAlert = (SwitchCompat) CollectionUtils2.findChildView(id, rootView);
      if (switchPushAlert == null) {
        break missingId;
      }

      id = R.id.switch_push_all;
      SwitchCompat switchPushAll = (SwitchCompat) CollectionUtils2.findChildView(id, rootView);
      if (switchPushAll == null) {
        break missingId;
      }

      id = R.id.switch_push_lineup;
      SwitchCompat switchPushLineup = (SwitchCompat) CollectionUtils2.findChildView(id, rootView);
      if (switchPushLineup == null) {
        break missingId;
      }

      id = R.id.switch_push_media;
      SwitchCompat switchPushMedia = (SwitchCompat) CollectionUtils2.findChildView(id, rootView);
      if (switchPushMedia == null) {
        break missingId;
      }

      id = R.id.switch_push_tickets;
      SwitchCompat switchPushTickets = (SwitchCompat) CollectionUtils2.findChildView(id, rootView);
      if (switchPushTickets == null) {
        break missingId;
      }

      // The root cast comes only after every child is found. A root that is not a ConstraintLayout
      // throws ClassCastException here rather than being logged.
      return new FragmentSettingsNotificationsBinding((ConstraintLayout) rootView, headerContainer,
          headerImageView, headerTitleView, switchPushAlert, switchPushAll, switchPushLineup,
          switchPushMedia, switchPushTickets);
    }
    // Resolving the name turns the numeric id into a readable package:id/name string, which is
    // appended to the fixed error text.
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
