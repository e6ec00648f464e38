/*
 * Gathers the 25 child views of the registration dialog layout, plus its ConstraintLayout root,
 * into the final fields of one object. The inflate overloads build the tree from
 * R.layout.fragment_dialog_register and pass it to bind. bind looks up each child by id under the
 * root in a fixed order. It calls the private constructor only when every lookup returns a view.
 * Rows, text fields, selectors, a segmented control, a flipper and text views are all reached
 * through this one object, and no field changes after construction.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;
import com.syvinor.uwcore.ui.segmented.UWSegmentedControl;
import com.syvinor.uwcore.ui.selector.UWTextViewSelector;
import com.syvinor.uwcore.ui.textfield.UWTextField;

import unnamed.ErrorHandler;
import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class FragmentDialogRegisterBinding implements ViewBinding {
  /**
   * Private so the root is read only through getRoot, whose ConstraintLayout return type narrows
   * the one ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView passportSignupError;

  @NonNull
  public final Button registerButtonSignUp;

  @NonNull
  public final LinearLayout registerCountryRow;

  @NonNull
  public final UWHTMLTextView registerDisclaimer;

  @NonNull
  public final LinearLayout registerDobRow;

  @NonNull
  public final LinearLayout registerEmailConfirmRow;

  @NonNull
  public final LinearLayout registerEmailRow;

  /**
   * Country, date of birth and home event are UWTextViewSelector, while the name, email and
   * password inputs are UWTextField. If a widget type changes in the layout, the matching cast in
   * bind must change too, or the cast fails at bind time.
   */
  @NonNull
  public final UWTextViewSelector registerFieldCountry;

  @NonNull
  public final UWTextViewSelector registerFieldDob;

  @NonNull
  public final UWTextField registerFieldEmail;

  @NonNull
  public final UWTextField registerFieldEmailConfirm;

  @NonNull
  public final UWTextField registerFieldFirstname;

  @NonNull
  public final UWTextViewSelector registerFieldHomeEvent;

  @NonNull
  public final UWTextField registerFieldLastname;

  @NonNull
  public final UWTextField registerFieldPassword;

  @NonNull
  public final LinearLayout registerFistnameRow;

  @NonNull
  public final ViewFlipper registerFlipperTos;

  /**
   * The gender row is a FrameLayout while the other rows are LinearLayout, so code that handles
   * the rows alike cannot cast this one to LinearLayout.
   */
  @NonNull
  public final FrameLayout registerGenderRow;

  @NonNull
  public final LinearLayout registerHomeeventRow;

  @NonNull
  public final LinearLayout registerLastnameRow;

  @NonNull
  public final LinearLayout registerPasswordRow;

  /**
   * Gender is chosen through a UWSegmentedControl, and registerTextGender is a separate TextView
   * in the same row.
   */
  @NonNull
  public final UWSegmentedControl registerSegmentedGender;

  @NonNull
  public final TextView registerTextGender;

  @NonNull
  public final TextView registerTitle;

  @NonNull
  public final LinearLayout registerTosRow;

  /**
   * Only bind calls this constructor, after all 25 lookups succeed. Many parameters share a type
   * (six UWTextField-or-selector inputs, eleven LinearLayout rows), so a swapped argument would
   * still compile. The order in bind's call must match this parameter list exactly.
   */
  private FragmentDialogRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView passportSignupError, @NonNull Button registerButtonSignUp,
      @NonNull LinearLayout registerCountryRow, @NonNull UWHTMLTextView registerDisclaimer,
      @NonNull LinearLayout registerDobRow, @NonNull LinearLayout registerEmailConfirmRow,
      @NonNull LinearLayout registerEmailRow, @NonNull UWTextViewSelector registerFieldCountry,
      @NonNull UWTextViewSelector registerFieldDob, @NonNull UWTextField registerFieldEmail,
      @NonNull UWTextField registerFieldEmailConfirm, @NonNull UWTextField registerFieldFirstname,
      @NonNull UWTextViewSelector registerFieldHomeEvent,
      @NonNull UWTextField registerFieldLastname, @NonNull UWTextField registerFieldPassword,
      @NonNull LinearLayout registerFistnameRow, @NonNull ViewFlipper registerFlipperTos,
      @NonNull FrameLayout registerGenderRow, @NonNull LinearLayout registerHomeeventRow,
      @NonNull LinearLayout registerLastnameRow, @NonNull LinearLayout registerPasswordRow,
      @NonNull UWSegmentedControl registerSegmentedGender, @NonNull TextView registerTextGender,
      @NonNull TextView registerTitle, @NonNull LinearLayout registerTosRow) {
    this.rootView = rootView;
    this.passportSignupError = passportSignupError;
    this.registerButtonSignUp = registerButtonSignUp;
    this.registerCountryRow = registerCountryRow;
    this.registerDisclaimer = registerDisclaimer;
    this.registerDobRow = registerDobRow;
    this.registerEmailConfirmRow = registerEmailConfirmRow;
    this.registerEmailRow = registerEmailRow;
    this.registerFieldCountry = registerFieldCountry;
    this.registerFieldDob = registerFieldDob;
    this.registerFieldEmail = registerFieldEmail;
    this.registerFieldEmailConfirm = registerFieldEmailConfirm;
    this.registerFieldFirstname = registerFieldFirstname;
    this.registerFieldHomeEvent = registerFieldHomeEvent;
    this.registerFieldLastname = registerFieldLastname;
    this.registerFieldPassword = registerFieldPassword;
    this.registerFistnameRow = registerFistnameRow;
    this.registerFlipperTos = registerFlipperTos;
    this.registerGenderRow = registerGenderRow;
    this.registerHomeeventRow = registerHomeeventRow;
    this.registerLastnameRow = registerLastnameRow;
    this.registerPasswordRow = registerPasswordRow;
    this.registerSegmentedGender = registerSegmentedGender;
    this.registerTextGender = registerTextGender;
    this.registerTitle = registerTitle;
    this.registerTosRow = registerTosRow;
  }

  /**
   * Returns the same ConstraintLayout that bind cast from the view it was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attach, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static FragmentDialogRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only lends layout params. When
    // attachToParent is true the view is added next, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Callers may also pass a root they inflated themselves. It must be a ConstraintLayout that
   * holds every id looked up below, or bind ends in the error path or throws ClassCastException.
   */
  @NonNull
  public static FragmentDialogRegisterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named below.
    int id;
    // A failed lookup breaks out with id still naming that view, so the constructor call at the
    // end runs only when all 25 lookups succeed. For example, if register_field_email is missing,
    // the nine lookups before it succeed, the tenth returns null, and the message below names
    // register_field_email.
    missingId: {
      id = R.id.passport_signup_error;
      AppCompatTextView passportSignupError = (AppCompatTextView) ViewFinder.find(id, rootView);
      if (passportSignupError == null) {
        break missingId;
      }
      id = R.id.register_button_sign_up;
      Button registerButtonSignUp = (Button) ViewFinder.find(id, rootView);
      if (registerButtonSignUp == null) {
        break missingId;
      }
      id = R.id.register_country_row;
      LinearLayout registerCountryRow = (LinearLayout) ViewFinder.find(id, rootView);
      if (registerCountryRow == null) {
        break missingId;
      }
      id = R.id.register_disclaimer;
      UWHTMLTextView registerDisclaimer = (UWHTMLTextView) ViewFinder.find(id, rootView);
      if (registerDisclaimer == null) {
        break missingId;
      }
      id = R.id.register_dob_row;
      LinearLayout registerDobRow = (LinearLayout) ViewFinder.find(id, rootView);
      if (registerDobRow == null) {
        break missingId;
      }
      id = R.id.register_email_confirm_row;
      LinearLayout registerEmailConfirmRow = (LinearLayout) ViewFinder.find(id, rootView);
      if (registerEmailConfirmRow == null) {
        break missingId;
      }
      id = R.id.register_email_row;
      LinearLayout registerEmailRow = (LinearLayout) ViewFinder.find(id, rootView);
      if (registerEmailRow == null) {
        break missingId;
      }
      id = R.id.register_field_country;
      UWTextViewSelector registerFieldCountry = (UWTextViewSelector) ViewFinder.find(id, rootView);
      if (registerFieldCountry == null) {
        break missingId;
      }
      id = R.id.register_field_dob;
      UWTextViewSelector registerFieldDob = (UWTextViewSelector) ViewFinder.find(id, rootView);
      if (registerFieldDob == null) {
        break missingId;
      }
      id = R.id.register_field_email;
      UWTextField registerFieldEmail = (UWTextField) ViewFinder.find(id, rootView);
      if (registerFieldEmail == null) {
        break missingId;
      }
      id = R.id.register_field_email_confirm;
      UWTextField registerFieldEmailConfirm = (UWTextField) ViewFinder.find(id, rootView);
      if (registerFieldEmailConfirm == null) {
        break missingId;
      }
      id = R.id.register_field_firstname;
      UWTextField registerFieldFirstname = (UWTextField) ViewFinder.find(id, rootView);
      if (registerFieldFirstname == null) {
        break missingId;
      }
      id = R.id.register_field_home_event;
      UWTextViewSelector registerFieldHomeEvent = (UWTextViewSelector) ViewFinder.find(id, rootView);
      if (registerFieldHomeEvent == null) {
        break missingId;
      }
      id = R.id.register_field_lastname;
      UWTextField registerFieldLastname = (UWTextField) ViewFinder.find(id, rootView);
      if (registerFieldLastname == null) {
        break missingId;
      }
      id = R.id.register_field_password;
      UWTextField registerFieldPassword = (UWTextField) ViewFinder.find(id, rootView);
      if (registerFieldPassword == null) {
        break missingId;
      }
      id = R.id.register_fistname_row;
      LinearLayout registerFistnameRow = (LinearLayout) ViewFinder.find(id, rootView);
      if (registerFistnameRow == null) {
        break missingId;
      }
      // bind only checks that the ViewFlipper exists. It does not change which of its children is
      // shown.
      id = R.id.register_flipper_tos;
      ViewFlipper registerFlipperTos = (ViewFlipper) ViewFinder.find(id, rootView);
      if (registerFlipperTos == null) {
        break missingId;
      }
      id = R.id.register_gender_row;
      FrameLayout registerGenderRow = (FrameLayout) ViewFinder.find(id, rootView);
      if (registerGenderRow == null) {
        break missingId;
      }
      id = R.id.register_homeevent_row;
      LinearLayout registerHomeeventRow = (LinearLayout) ViewFinder.find(id, rootView);
      if (registerHomeeventRow == null) {
        break missingId;
      }
      id = R.id.register_lastname_row;
      LinearLayout registerLastnameRow = (LinearLayout) ViewFinder.find(id, rootView);
      if (registerLastnameRow == null) {
        break missingId;
      }
      id = R.id.register_password_row;
      LinearLayout registerPasswordRow = (LinearLayout) ViewFinder.find(id, rootView);
      if (registerPasswordRow == null) {
        break missingId;
      }
      // The cast to UWSegmentedControl applies to whatever view carries this id, so the layout
      // must declare that type for it.
      id = R.id.register_segmented_gender;
      UWSegmentedControl registerSegmentedGender = (UWSegmentedControl) ViewFinder.find(id, rootView);
      if (registerSegmentedGender == null) {
        break missingId;
      }
      id = R.id.register_text_gender;
      TextView registerTextGender = (TextView) ViewFinder.find(id, rootView);
      if (registerTextGender == null) {
        break missingId;
      }
      id = R.id.register_title;
      TextView registerTitle = (TextView) ViewFinder.find(id, rootView);
      if (registerTitle == null) {
        break missingId;
      }
      id = R.id.register_tos_row;
      LinearLayout registerTosRow = (LinearLayout) ViewFinder.find(id, rootView);
      if (registerTosRow == null) {
        break missingId;
      }

      // The root is passed as the cast rootView, not looked up, so a root of another type fails
      // here, only after all lookups have passed.
      return new FragmentDialogRegisterBinding((ConstraintLayout) rootView, passportSignupError,
          registerButtonSignUp, registerCountryRow, registerDisclaimer, registerDobRow,
          registerEmailConfirmRow, registerEmailRow, registerFieldCountry, registerFieldDob,
          registerFieldEmail, registerFieldEmailConfirm, registerFieldFirstname,
          registerFieldHomeEvent, registerFieldLastname, registerFieldPassword, registerFistnameRow,
          registerFlipperTos, registerGenderRow, registerHomeeventRow, registerLastnameRow,
          registerPasswordRow, registerSegmentedGender, registerTextGender, registerTitle,
          registerTosRow);
    }
    // Reached only through a break from the block above. getResourceName expands the saved integer
    // id into its full resource name for the message.
    ErrorHandler.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
