/*
 * Builds a typed view holder for the R.layout.fragment_launch_enroll view tree. Both inflate
 * overloads end in bind. bind looks up every required child by resource ID through
 * CollectionUtils2.findChild in a fixed order and passes them all to the private constructor. If
 * any lookup yields null, bind stops at that view, logs its resource name through UWLogger.error
 * and returns null, so a binding with only some views filled in is never built. Fields are final
 * and set once, so an instance holds no changing state.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWImageButton;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;
import com.syvinor.uwcore.ui.segmented.UWSegmentedControl;
import com.syvinor.uwcore.ui.selector.UWTextViewSelector;
import com.syvinor.uwcore.ui.textfield.UWTextField;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

/**
 * Meets the ViewBinding contract by returning from getRoot the same ConstraintLayout that bind
 * received.
 */
public final class FragmentLaunchEnrollBinding implements ViewBinding {
  /**
   * The exact view handed to bind, cast to ConstraintLayout; it can be reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is non-null once the constructor has run, because bind calls the
   * constructor only after each lookup returned a view.
   */
  @NonNull
  public final UWImageButton enrollButtonBack;

  @NonNull
  public final UWHTMLTextView passportSignupDisclaimer;

  @NonNull
  public final AppCompatTextView passportSignupError;

  @NonNull
  public final Button registerButtonSignUp;

  @NonNull
  public final LinearLayout registerCountryRow;

  @NonNull
  public final LinearLayout registerDobRow;

  @NonNull
  public final LinearLayout registerEmailConfirmRow;

  @NonNull
  public final LinearLayout registerEmailRow;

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
   * The only row held as a FrameLayout; bind casts to this exact class, so changing the container
   * type in the layout means changing this field, the constructor parameter and the cast in bind
   * together.
   */
  @NonNull
  public final FrameLayout registerGenderRow;

  @NonNull
  public final LinearLayout registerHomeeventRow;

  @NonNull
  public final LinearLayout registerLastnameRow;

  @NonNull
  public final AppCompatImageView registerLogoTop;

  @NonNull
  public final LinearLayout registerPasswordRow;

  @NonNull
  public final UWSegmentedControl registerSegmentedGender;

  @NonNull
  public final TextView registerTextGender;

  @NonNull
  public final TextView registerTitle;

  @NonNull
  public final LinearLayout registerTosRow;

  /**
   * Only bind creates instances. Many parameters share a type (LinearLayout, UWTextField,
   * UWTextViewSelector), so a swapped argument in bind's return statement would compile but wire
   * the wrong view to a field.
   */
  private FragmentLaunchEnrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull UWImageButton enrollButtonBack, @NonNull UWHTMLTextView passportSignupDisclaimer,
      @NonNull AppCompatTextView passportSignupError, @NonNull Button registerButtonSignUp,
      @NonNull LinearLayout registerCountryRow, @NonNull LinearLayout registerDobRow,
      @NonNull LinearLayout registerEmailConfirmRow, @NonNull LinearLayout registerEmailRow,
      @NonNull UWTextViewSelector registerFieldCountry, @NonNull UWTextViewSelector registerFieldDob,
      @NonNull UWTextField registerFieldEmail, @NonNull UWTextField registerFieldEmailConfirm,
      @NonNull UWTextField registerFieldFirstname,
      @NonNull UWTextViewSelector registerFieldHomeEvent,
      @NonNull UWTextField registerFieldLastname, @NonNull UWTextField registerFieldPassword,
      @NonNull LinearLayout registerFistnameRow, @NonNull ViewFlipper registerFlipperTos,
      @NonNull FrameLayout registerGenderRow, @NonNull LinearLayout registerHomeeventRow,
      @NonNull LinearLayout registerLastnameRow, @NonNull AppCompatImageView registerLogoTop,
      @NonNull LinearLayout registerPasswordRow,
      @NonNull UWSegmentedControl registerSegmentedGender, @NonNull TextView registerTextGender,
      @NonNull TextView registerTitle, @NonNull LinearLayout registerTosRow) {
    this.rootView = rootView;
    this.enrollButtonBack = enrollButtonBack;
    this.passportSignupDisclaimer = passportSignupDisclaimer;
    this.passportSignupError = passportSignupError;
    this.registerButtonSignUp = registerButtonSignUp;
    this.registerCountryRow = registerCountryRow;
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
    this.registerLogoTop = registerLogoTop;
    this.registerPasswordRow = registerPasswordRow;
    this.registerSegmentedGender = registerSegmentedGender;
    this.registerTextGender = registerTextGender;
    this.registerTitle = registerTitle;
    this.registerTosRow = registerTosRow;
  }

  /**
   * For a binding made by inflate, this is the freshly inflated layout root, not the parent passed
   * to inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; equivalent to inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentLaunchEnrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; the parent only supplies layout params for the
   * root, and attaching is done afterwards with addView. When attachToParent is true, parent must
   * be non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentLaunchEnrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_launch_enroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The result comes straight from bind, so bind's missing-view handling applies here too.
    return bind(root);
  }

  /**
   * Works on an already inflated tree. rootView must be a ConstraintLayout, and each found child
   * must be of the class it is cast to, or a ClassCastException is thrown instead of the
   * logged-null path.
   */
  @Nullable
  public static FragmentLaunchEnrollBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed; it is reassigned before every lookup.
    int id;
    // The labeled block gives every failed lookup one common exit; the return inside it is the
    // only success path.
    missingId: {
      // Lookups run in this order and stop at the first null, so when several views are absent
      // only the earliest one here is reported.
      id = R.id.enroll_button_back;
      // The cast happens before the null check: a null result passes the cast, but a non-null view
      // of another class throws.
      UWImageButton enrollButtonBack = (UWImageButton) CollectionUtils2.findChild(id, rootView);
      if (enrollButtonBack == null) {
        break missingId;
      }

      id = R.id.passport_signup_disclaimer;
      UWHTMLTextView passportSignupDisclaimer = (UWHTMLTextView) CollectionUtils2.findChild(id, rootView);
      if (passportSignupDisclaimer == null) {
        break missingId;
      }

      id = R.id.passport_signup_error;
      AppCompatTextView passportSignupError = (AppCompatTextView) CollectionUtils2.findChild(id, rootView);
      if (passportSignupError == null) {
        break missingId;
      }

      id = R.id.register_button_sign_up;
      Button registerButtonSignUp = (Button) CollectionUtils2.findChild(id, rootView);
      if (registerButtonSignUp == null) {
        break missingId;
      }

      id = R.id.register_country_row;
      LinearLayout registerCountryRow = (LinearLayout) CollectionUtils2.findChild(id, rootView);
      if (registerCountryRow == null) {
        break missingId;
      }

      id = R.id.register_dob_row;
      LinearLayout registerDobRow = (LinearLayout) CollectionUtils2.findChild(id, rootView);
      if (registerDobRow == null) {
        break missingId;
      }

      id = R.id.register_email_confirm_row;
      LinearLayout registerEmailConfirmRow = (LinearLayout) CollectionUtils2.findChild(id, rootView);
      if (registerEmailConfirmRow == null) {
        break missingId;
      }

      id = R.id.register_email_row;
      LinearLayout registerEmailRow = (LinearLayout) CollectionUtils2.findChild(id, rootView);
      if (registerEmailRow == null) {
        break missingId;
      }

      id = R.id.register_field_country;
      UWTextViewSelector registerFieldCountry = (UWTextViewSelector) CollectionUtils2.findChild(id, rootView);
      if (registerFieldCountry == null) {
        break missingId;
      }

      // Worked case: if register_field_dob is absent, id is set to its ID here, the lookup yields
      // null, the break skips the constructor, and the log names register_field_dob; lookups from
      // register_field_email onward never run.
      id = R.id.register_field_dob;
      UWTextViewSelector registerFieldDob = (UWTextViewSelector) CollectionUtils2.findChild(id, rootView);
      if (registerFieldDob == null) {
        break missingId;
      }

      id = R.id.register_field_email;
      UWTextField registerFieldEmail = (UWTextField) CollectionUtils2.findChild(id, rootView);
      if (registerFieldEmail == null) {
        break missingId;
      }

      id = R.id.register_field_email_confirm;
      UWTextField registerFieldEmailConfirm = (UWTextField) CollectionUtils2.findChild(id, rootView);
      if (registerFieldEmailConfirm == null) {
        break missingId;
      }

      id = R.id.register_field_firstname;
      UWTextField registerFieldFirstname = (UWTextField) CollectionUtils2.findChild(id, rootView);
      if (registerFieldFirstname == null) {
        break missingId;
      }

      id = R.id.register_field_home_event;
      UWTextViewSelector registerFieldHomeEvent = (UWTextViewSelector) CollectionUtils2.findChild(id, rootView);
      if (registerFieldHomeEvent == null) {
        break missingId;
      }

      id = R.id.register_field_lastname;
      UWTextField registerFieldLastname = (UWTextField) CollectionUtils2.findChild(id, rootView);
      if (registerFieldLastname == null) {
        break missingId;
      }

      id = R.id.register_field_password;
      UWTextField registerFieldPassword = (UWTextField) CollectionUtils2.findChild(id, rootView);
      if (registerFieldPassword == null) {
        break missingId;
      }

      id = R.id.register_fistname_row;
      LinearLayout registerFistnameRow = (LinearLayout) CollectionUtils2.findChild(id, rootView);
      if (registerFistnameRow == null) {
        break missingId;
      }

      id = R.id.register_flipper_tos;
      ViewFlipper registerFlipperTos = (ViewFlipper) CollectionUtils2.findChild(id, rootView);
      if (registerFlipperTos == null) {
        break missingId;
      }

      id = R.id.register_gender_row;
      FrameLayout registerGenderRow = (FrameLayout) CollectionUtils2.findChild(id, rootView);
      if (registerGenderRow == null) {
        break missingId;
      }

      id = R.id.register_homeevent_row;
      LinearLayout registerHomeeventRow = (LinearLayout) CollectionUtils2.findChild(id, rootView);
      if (registerHomeeventRow == null) {
        break missingId;
      }

      id = R.id.register_lastname_row;
      LinearLayout registerLastnameRow = (LinearLayout) CollectionUtils2.findChild(id, rootView);
      if (registerLastnameRow == null) {
        break missingId;
      }

      id = R.id.register_logo_top;
      AppCompatImageView registerLogoTop = (AppCompatImageView) CollectionUtils2.findChild(id, rootView);
      if (registerLogoTop == null) {
        break missingId;
      }

      id = R.id.register_password_row;
      LinearLayout registerPasswordRow = (LinearLayout) CollectionUtils2.findChild(id, rootView);
      if (registerPasswordRow == null) {
        break missingId;
      }

      id = R.id.register_segmented_gender;
      UWSegmentedControl registerSegmentedGender = (UWSegmentedControl) CollectionUtils2.findChild(id, rootView);
      if (registerSegmentedGender == null) {
        break missingId;
      }

      id = R.id.register_text_gender;
      TextView registerTextGender = (TextView) CollectionUtils2.findChild(id, rootView);
      if (registerTextGender == null) {
        break missingId;
      }

      id = R.id.register_title;
      TextView registerTitle = (TextView) CollectionUtils2.findChild(id, rootView);
      if (registerTitle == null) {
        break missingId;
      }

      // Final lookup; only when it passes does control reach the constructor call.
      id = R.id.register_tos_row;
      LinearLayout registerTosRow = (LinearLayout) CollectionUtils2.findChild(id, rootView);
      if (registerTosRow == null) {
        break missingId;
      }

      // The root is cast once more for the private root field. The argument order mirrors the
      // constructor's parameter list one-to-one.
      return new FragmentLaunchEnrollBinding((ConstraintLayout) rootView, enrollButtonBack,
          passportSignupDisclaimer, passportSignupError, registerButtonSignUp, registerCountryRow,
          registerDobRow, registerEmailConfirmRow, registerEmailRow, registerFieldCountry,
          registerFieldDob, registerFieldEmail, registerFieldEmailConfirm, registerFieldFirstname,
          registerFieldHomeEvent, registerFieldLastname, registerFieldPassword, registerFistnameRow,
          registerFlipperTos, registerGenderRow, registerHomeeventRow, registerLastnameRow,
          registerLogoTop, registerPasswordRow, registerSegmentedGender, registerTextGender,
          registerTitle, registerTosRow);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name of the
    // form package:type/entry. The local variable may share the label's name because Java keeps
    // labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.error("Missing required view with ID: ".concat(missingId));
    // Callers of bind must check for null before touching any field.
    return null;
  }
}
