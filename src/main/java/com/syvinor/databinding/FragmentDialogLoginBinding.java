/*
 * Gathers the views of the login dialog layout into one object of final fields, so callers can
 * reach each child without looking it up again. Both inflate overloads build the view tree from
 * R.layout.fragment_dialog_login and pass it to bind. bind looks up each required child by id
 * under the root and gives the results to the private constructor. The outermost view serves as
 * both the root and the scrollView field, so the layout must have a ScrollView at its top.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.textfield.UWTextField;

import unnamed.ErrorHandler;
import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class FragmentDialogLoginBinding implements ViewBinding {
  /**
   * Private and read through getRoot, which narrows the ViewBinding return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final UWButton loginButtonLogin;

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
   * This is the same object as rootView, because bind casts the root instead of looking it up by
   * id.
   */
  @NonNull
  public final ScrollView scrollView;

  private FragmentDialogLoginBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout linearLayout, @NonNull UWButton loginButtonLogin,
      @NonNull Button loginButtonRestore, @NonNull UWTextField loginFieldPassword,
      @NonNull UWTextField loginFieldUsername, @NonNull AppCompatTextView passportLoginError,
      @NonNull LinearLayout rowPassword, @NonNull LinearLayout rowUsername,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.loginButtonLogin = loginButtonLogin;
    this.loginButtonRestore = loginButtonRestore;
    this.loginFieldPassword = loginFieldPassword;
    this.loginFieldUsername = loginFieldUsername;
    this.passportLoginError = passportLoginError;
    this.rowPassword = rowPassword;
    this.rowUsername = rowUsername;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentDialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params. The view is
    // added by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named below.
    int id;
    // Each failed lookup breaks out of this block, skips the constructor and leaves id set to that
    // view. Lookups run in field order, so the first missing view is the one reported.
    missingId: {
      id = R.id.linearLayout;
      ConstraintLayout linearLayout = (ConstraintLayout) ViewFinder.find(id, rootView);
      if (linearLayout == null) {
        break missingId;
      }
      id = R.id.login_button_login;
      UWButton loginButtonLogin = (UWButton) ViewFinder.find(id, rootView);
      if (loginButtonLogin == null) {
        break missingId;
      }
      id = R.id.login_button_restore;
      Button loginButtonRestore = (Button) ViewFinder.find(id, rootView);
      if (loginButtonRestore == null) {
        break missingId;
      }
      id = R.id.login_field_password;
      UWTextField loginFieldPassword = (UWTextField) ViewFinder.find(id, rootView);
      if (loginFieldPassword == null) {
        break missingId;
      }
      id = R.id.login_field_username;
      UWTextField loginFieldUsername = (UWTextField) ViewFinder.find(id, rootView);
      if (loginFieldUsername == null) {
        break missingId;
      }
      id = R.id.passport_login_error;
      AppCompatTextView passportLoginError = (AppCompatTextView) ViewFinder.find(id, rootView);
      if (passportLoginError == null) {
        break missingId;
      }
      id = R.id.row_password;
      LinearLayout rowPassword = (LinearLayout) ViewFinder.find(id, rootView);
      if (rowPassword == null) {
        break missingId;
      }
      id = R.id.row_username;
      LinearLayout rowUsername = (LinearLayout) ViewFinder.find(id, rootView);
      if (rowUsername == null) {
        break missingId;
      }

      // The root itself is cast, so a root of any other type throws ClassCastException here
      // instead of reaching the error path.
      ScrollView scrollView = (ScrollView) rootView;

      return new FragmentDialogLoginBinding((ScrollView) rootView, linearLayout, loginButtonLogin,
          loginButtonRestore, loginFieldPassword, loginFieldUsername, passportLoginError,
          rowPassword, rowUsername, scrollView);
    }
    // Reached only through a break. getResourceName turns the saved integer id into its full
    // resource name for the message.
    ErrorHandler.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
