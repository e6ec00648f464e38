/*
 * Connects UWLoginFragment to its layout. Two text fields, the restore button and the error view
 * are stored on the fragment. The login, restore, enroll and guest buttons each forward clicks to
 * their handler through a debouncing listener. The four clicked views are also kept here so that
 * unbind can remove their listeners after nulling the fragment's fields; a second unbind throws.
 */
package com.syvinor.fragments.worldwide;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.textfield.UWTextField;

public class UWLoginFragment_ViewBinding implements Unbinder {
  public UWLoginFragment target;

  /**
   * Each of these four views holds one click listener set in the constructor.
   */
  public View viewLogin;

  public View viewRestore;

  public View viewEnroll;

  public View viewGuest;

  public UWLoginFragment_ViewBinding(final UWLoginFragment target, View source) {
    this.target = target;

    View view;
    target.usernameField = Utils.findRequiredViewAsType(source, R.id.login_field_username, "field 'mUsernameTextField'", UWTextField.class);
    target.passwordField = Utils.findRequiredViewAsType(source, R.id.login_field_password, "field 'mPasswordTextField'", UWTextField.class);
    view = Utils.findRequiredView(source, R.id.login_button_login, "field 'mLoginButton' and method 'onLoginClicked'");
    // The cast result is not stored; only the type check takes place.
    Utils.castView(view, R.id.login_button_login, "field 'mLoginButton'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button_restore, "field 'mRestoreButton' and method 'onRestoreClicked'");
    target.restoreButton = Utils.castView(view, R.id.login_button_restore, "field 'mRestoreButton'", Button.class);
    viewRestore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRestoreClicked(v);
      }
    });
    target.loginErrorView = Utils.findRequiredViewAsType(source, R.id.passport_login_error, "field 'mErrorTextView'", AppCompatTextView.class);
    // The enroll and guest buttons only carry click handlers; no fragment field holds them.
    view = Utils.findRequiredView(source, R.id.login_button_enroll, "method 'onEnrollClicked'");
    viewEnroll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEnrollClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button_guest, "method 'onGuestClicked'");
    viewGuest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGuestClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UWLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameField = null;
    target.passwordField = null;
    target.loginErrorView = null;
    target.restoreButton = null;

    // Listeners are removed from all four clicked views, including the login button, which was
    // never assigned to a fragment field.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRestore.setOnClickListener(null);
    viewRestore = null;
    viewEnroll.setOnClickListener(null);
    viewEnroll = null;
    viewGuest.setOnClickListener(null);
    viewGuest = null;
  }
}
