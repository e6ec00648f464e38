/*
 * Connects UWEnrollFragment's fields to the views of its layout. The constructor looks up each
 * view by id into the matching field and routes sign-up button clicks to onRegisterClick through a
 * debouncing listener. unbind undoes this once, nulling every field and removing the click
 * listener, and throws if it is called again.
 */
package com.syvinor.fragments.worldwide;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;
import com.syvinor.uwcore.ui.segmented.UWSegmentedControl;
import com.syvinor.uwcore.ui.selector.UWTextViewSelector;
import com.syvinor.uwcore.ui.textfield.UWTextField;

public class UWEnrollFragment_ViewBinding implements Unbinder {
  public UWEnrollFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  public View viewSignUp;

  public UWEnrollFragment_ViewBinding(final UWEnrollFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type. The quoted string is used only in that message.
    target.mFirstNameTextField = Utils.findRequiredViewAsType(source, R.id.register_field_firstname, "field 'mFirstNameTextField'", UWTextField.class);
    target.mLastNameTextField = Utils.findRequiredViewAsType(source, R.id.register_field_lastname, "field 'mLastNameTextField'", UWTextField.class);
    target.mEmailTextField = Utils.findRequiredViewAsType(source, R.id.register_field_email, "field 'mEmailTextField'", UWTextField.class);
    target.mEmailConfirmTextField = Utils.findRequiredViewAsType(source, R.id.register_field_email_confirm, "field 'mEmailConfirmTextField'", UWTextField.class);
    target.mPasswordTextField = Utils.findRequiredViewAsType(source, R.id.register_field_password, "field 'mPasswordTextField'", UWTextField.class);
    target.mCountrySelector = Utils.findRequiredViewAsType(source, R.id.register_field_country, "field 'mCountrySelector'", UWTextViewSelector.class);
    target.mHomeEventSelector = Utils.findRequiredViewAsType(source, R.id.register_field_home_event, "field 'mHomeEventSelector'", UWTextViewSelector.class);
    target.mDobSelector = Utils.findRequiredViewAsType(source, R.id.register_field_dob, "field 'mDobSelector'", UWTextViewSelector.class);
    target.mSegmentedControl = Utils.findRequiredViewAsType(source, R.id.register_segmented_gender, "field 'mSegmentedControl'", UWSegmentedControl.class);
    target.mTermFlipper = Utils.findRequiredViewAsType(source, R.id.register_flipper_tos, "field 'mTermFlipper'", ViewFlipper.class);
    // Looked up as a plain View first so the same reference gets both the type check and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.register_button_sign_up, "field 'mSignUpButton' and method 'onRegisterClick'");
    target.mSignUpButton = Utils.castView(view, R.id.register_button_sign_up, "field 'mSignUpButton'", Button.class);
    viewSignUp = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap calls
    // onRegisterClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterClick(v);
      }
    });
    target.mErrorTextView = Utils.findRequiredViewAsType(source, R.id.passport_signup_error, "field 'mErrorTextView'", AppCompatTextView.class);
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.enroll_button_back, "field 'mBackButton'", ImageButton.class);
    target.mDisclaimerTextView = Utils.findRequiredViewAsType(source, R.id.passport_signup_disclaimer, "field 'mDisclaimerTextView'", UWHTMLTextView.class);
  }

  @Override
  public void unbind() {
    UWEnrollFragment target = this.target;
    // target also marks whether the bindings are live; a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstNameTextField = null;
    target.mLastNameTextField = null;
    target.mEmailTextField = null;
    target.mEmailConfirmTextField = null;
    target.mPasswordTextField = null;
    target.mCountrySelector = null;
    target.mHomeEventSelector = null;
    target.mDobSelector = null;
    target.mSegmentedControl = null;
    target.mTermFlipper = null;
    target.mSignUpButton = null;
    target.mErrorTextView = null;
    target.mBackButton = null;
    target.mDisclaimerTextView = null;

    // Removing the listener breaks the link from the button back to the fragment.
    viewSignUp.setOnClickListener(null);
    viewSignUp = null;
  }
}
