/*
 * Builds a typed view holder for the R.layout.fragment_launch_login view tree. inflate delegates
 * to bind, which looks up each required child by ID in a fixed order and builds the binding only
 * if every lookup succeeds. Otherwise the first missing ID is logged by resource name through
 * UWLogger.error and bind returns null. The linearLayout field is not searched for: it is the root
 * view itself, cast to ConstraintLayout.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.textfield.UWTextField;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class FragmentLaunchLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the same object as rootView, so this field and getRoot() return the identical view.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final Button loginButtonEnroll;

  @NonNull
  public final UWButton loginButtonGuest;

  @NonNull
  public final Button loginButtonLogin;

  @NonNull
  public final Button loginButtonRestore;

  @NonNull
  public final UWTextField loginFieldPassword;

  @NonNull
  public final UWTextField loginFieldUsername;

  @NonNull
  public final AppCompatTextView passportLoginError;

  @NonNull
  public final LinearLayout rowPassword;

  @NonNull
  public final LinearLayout rowUsername;

  /**
   * Button and UWTextField each occur more than once among the parameters, so bind must pass
   * arguments in exactly this order or views get silently swapped.
   */
  private FragmentLaunchLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ConstraintLayout linearLayout,
      @NonNull Button loginButtonEnroll, @NonNull UWButton loginButtonGuest,
      @NonNull Button loginButtonLogin, @NonNull Button loginButtonRestore,
      @NonNull UWTextField loginFieldPassword, @NonNull UWTextField loginFieldUsername,
      @NonNull AppCompatTextView passportLoginError, @NonNull LinearLayout rowPassword,
      @NonNull LinearLayout rowUsername) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.loginButtonEnroll = loginButtonEnroll;
    this.loginButtonGuest = loginButtonGuest;
    this.loginButtonLogin = loginButtonLogin;
    this.loginButtonRestore = loginButtonRestore;
    this.loginFieldPassword = loginFieldPassword;
    this.loginFieldUsername = loginFieldUsername;
    this.passportLoginError = passportLoginError;
    this.rowPassword = rowPassword;
    this.rowUsername = rowUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLaunchLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching uses addView rather than inflate's attachToRoot flag, so inflate still returns the
   * layout root that bind needs. A true attachToParent requires a non-null parent.
   */
  @NonNull
  public static FragmentLaunchLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_launch_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static FragmentLaunchLoginBinding bind(@NonNull View rootView) {
    // Keeps the last ID looked up; the failure path reports whichever ID is held here.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) CollectionUtils2.findChild(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      // Neither a lookup nor a null check happens here: the root is reused as is, and id still
      // holds R.id.imageView. A root that is not a ConstraintLayout throws ClassCastException at
      // this cast, before any later lookup.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.login_button_enroll;
      Button loginButtonEnroll = (Button) CollectionUtils2.findChild(id, rootView);
      if (loginButtonEnroll == null) {
        break missingId;
      }

      // The guest button is cast to UWButton, unlike the other three buttons, so the layout must
      // declare that class for this ID.
      id = R.id.login_button_guest;
      UWButton loginButtonGuest = (UWButton) CollectionUtils2.findChild(id, rootView);
      if (loginButtonGuest == null) {
        break missingId;
      }

      id = R.id.login_button_login;
      Button loginButtonLogin = (Button) CollectionUtils2.findChild(id, rootView);
      if (loginButtonLogin == null) {
        break missingId;
      }

      id = R.id.login_button_restore;
      Button loginButtonRestore = (Button) CollectionUtils2.findChild(id, rootView);
      if (loginButtonRestore == null) {
        break missingId;
      }

      id = R.id.login_field_password;
      UWTextField loginFieldPassword = (UWTextField) CollectionUtils2.findChild(id, rootView);
      if (loginFieldPassword == null) {
        break missingId;
      }

      id = R.id.login_field_username;
      UWTextField loginFieldUsername = (UWTextField) CollectionUtils2.findChild(id, rootView);
      if (loginFieldUsername == null) {
        break missingId;
      }

      id = R.id.passport_login_error;
      AppCompatTextView passportLoginError = (AppCompatTextView) CollectionUtils2.findChild(id, rootView);
      if (passportLoginError == null) {
        break missingId;
      }

      id = R.id.row_password;
      LinearLayout rowPassword = (LinearLayout) CollectionUtils2.findChild(id, rootView);
      if (rowPassword == null) {
        break missingId;
      }

      id = R.id.row_username;
      LinearLayout rowUsername = (LinearLayout) CollectionUtils2.findChild(id, rootView);
      if (rowUsername == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and linearLayout end up with the
      // same reference.
      return new FragmentLaunchLoginBinding((ConstraintLayout) rootView, imageView, linearLayout,
          loginButtonEnroll, loginButtonGuest, loginButtonLogin, loginButtonRestore,
          loginFieldPassword, loginFieldUsername, passportLoginError, rowPassword, rowUsername);
    }
    // Worked case: if row_password is absent, id equals R.id.row_password when the break happens,
    // the message names it, and row_username is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.error("Missing required view with ID: ".concat(missingId));
    // The null result leaves it to the caller to detect the failure.
    return null;
  }
}
