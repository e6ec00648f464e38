/*
 * Inflates or wraps the permission screen layout and exposes typed references to its back button,
 * message, next button, no-permission notice, external-permission switch and title. Both inflate
 * overloads lead to bind, which resolves the six children by ID in a fixed order and builds the
 * binding only if every lookup is non-null. Otherwise it logs the first absent ID and returns
 * null; fields are set once in the private constructor.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.buttons.UWImageButton;

import unnamed.AppLogger;
import unnamed.CollectionUtils2;
import androidx.viewbinding.ViewBinding;

public final class FragmentFlPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UWImageButton flButtonBack;

  @NonNull
  public final TextView flMessage;

  @NonNull
  public final UWButton flNextButton;

  @NonNull
  public final TextView permissionNoPermissionNotice;

  /**
   * An AndroidX AppCompat switch; bind rejects the layout if switch_external_permission is absent.
   */
  @NonNull
  public final SwitchCompat switchExternalPermission;

  @NonNull
  public final TextView titleWelcome;

  private FragmentFlPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull UWImageButton flButtonBack, @NonNull TextView flMessage,
      @NonNull UWButton flNextButton, @NonNull TextView permissionNoPermissionNotice,
      @NonNull SwitchCompat switchExternalPermission, @NonNull TextView titleWelcome) {
    this.rootView = rootView;
    this.flButtonBack = flButtonBack;
    this.flMessage = flMessage;
    this.flNextButton = flNextButton;
    this.permissionNoPermissionNotice = permissionNoPermissionNotice;
    this.switchExternalPermission = switchExternalPermission;
    this.titleWelcome = titleWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root rather than the parent, so bind
    // sees the views it expects; any attaching is done below.
    View root = inflater.inflate(R.layout.fragment_fl_permission, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attaching needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlPermissionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Breaking out leaves id at the ID just tried: if permission_no_permission_notice is null, the
    // switch and title lookups are skipped and the log names that notice ID.
    missingId: {
      id = R.id.fl_button_back;
      UWImageButton flButtonBack = CollectionUtils2.find(id, rootView);
      if (flButtonBack == null) {
        break missingId;
      }

      id = R.id.fl_message;
      TextView flMessage = CollectionUtils2.find(id, rootView);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.fl_next_button;
      UWButton flNextButton = CollectionUtils2.find(id, rootView);
      if (flNextButton == null) {
        break missingId;
      }

      id = R.id.permission_no_permission_notice;
      TextView permissionNoPermissionNotice = CollectionUtils2.find(id, rootView);
      if (permissionNoPermissionNotice == null) {
        break missingId;
      }

      id = R.id.switch_external_permission;
      SwitchCompat switchExternalPermission = CollectionUtils2.find(id, rootView);
      if (switchExternalPermission == null) {
        break missingId;
      }

      id = R.id.title_welcome;
      TextView titleWelcome = CollectionUtils2.find(id, rootView);
      if (titleWelcome == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; a root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new FragmentFlPermissionBinding((ConstraintLayout) rootView, flButtonBack, flMessage,
          flNextButton, permissionNoPermissionNotice, switchExternalPermission, titleWelcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    AppLogger.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
