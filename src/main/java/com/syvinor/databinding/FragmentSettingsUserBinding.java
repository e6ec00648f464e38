/*
 * Holds typed references to the views of the fragment_settings_user layout: the header, the
 * per-field rows, the input fields, the gender control, the save button and the error text. Either
 * inflate overload builds the layout and hands its root to bind. bind resolves each required id in
 * a fixed order and passes all results to the private constructor. If any lookup gives null, bind
 * stops at that id, hands a message naming it to UWLogger.k and returns null instead of a binding.
 * Every field is final and set once, at construction.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.segmented.UWSegmentedControl;
import com.syvinor.uwcore.ui.selector.UWTextViewSelector;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class FragmentSettingsUserBinding implements ViewBinding {
  /**
   * The same view bind received, cast to ConstraintLayout there; getRoot hands it back, so it is
   * the top of the bound tree.
   */
  private final ConstraintLayout rootView;

  public final RelativeLayout headerContainer;

  public final ImageView headerImageView;

  public final AppCompatTextView headerTitleView;

  public final AppCompatTextView passportSignupError;

  public final LinearLayout registerCountryRow;

  public final LinearLayout registerDobRow;

  public final LinearLayout registerEmailRow;

  public final LinearLayout registerFistnameRow;

  public final FrameLayout registerGenderRow;

  public final LinearLayout registerLastnameRow;

  public final LinearLayout registerPasswordRow;

  public final TextView registerTextGender;

  public final UWButton settingsUserSave;

  public final UWTextViewSelector updateFieldCountry;

  public final UWTextViewSelector updateFieldDob;

  public final TextInputLayout updateFieldEmail;

  public final TextInputLayout updateFieldFirstname;

  public final TextInputLayout updateFieldLastname;

  public final TextInputLayout updateFieldPassword;

  public final UWSegmentedControl updateSegmentedGender;

  /**
   * Private, so instances come only from bind after every required view has been found non-null;
   * arguments are positional, so their order must match the call at the end of bind.
   */
  private FragmentSettingsUserBinding(ConstraintLayout rootView, RelativeLayout headerContainer,
      ImageView headerImageView, AppCompatTextView headerTitleView,
      AppCompatTextView passportSignupError, LinearLayout registerCountryRow,
      LinearLayout registerDobRow, LinearLayout registerEmailRow, LinearLayout registerFistnameRow,
      FrameLayout registerGenderRow, LinearLayout registerLastnameRow,
      LinearLayout registerPasswordRow, TextView registerTextGender, UWButton settingsUserSave,
      UWTextViewSelector updateFieldCountry, UWTextViewSelector updateFieldDob,
      TextInputLayout updateFieldEmail, TextInputLayout updateFieldFirstname,
      TextInputLayout updateFieldLastname, TextInputLayout updateFieldPassword,
      UWSegmentedControl updateSegmentedGender) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerImageView = headerImageView;
    this.headerTitleView = headerTitleView;
    this.passportSignupError = passportSignupError;
    this.registerCountryRow = registerCountryRow;
    this.registerDobRow = registerDobRow;
    this.registerEmailRow = registerEmailRow;
    this.registerFistnameRow = registerFistnameRow;
    this.registerGenderRow = registerGenderRow;
    this.registerLastnameRow = registerLastnameRow;
    this.registerPasswordRow = registerPasswordRow;
    this.registerTextGender = registerTextGender;
    this.settingsUserSave = settingsUserSave;
    this.updateFieldCountry = updateFieldCountry;
    this.updateFieldDob = updateFieldDob;
    this.updateFieldEmail = updateFieldEmail;
    this.updateFieldFirstname = updateFieldFirstname;
    this.updateFieldLastname = updateFieldLastname;
    this.updateFieldPassword = updateFieldPassword;
    this.updateSegmentedGender = updateSegmentedGender;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, nothing is attached and the root gets
   * no layout params from a container.
   */
  public static FragmentSettingsUserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSettingsUserBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed but attaching is forced off, so LayoutInflater uses the parent only to
    // build layout params and returns the layout's own root, not the parent; bind therefore always
    // receives the layout root whatever the flag says.
    View root = inflater.inflate(R.layout.fragment_settings_user, parent, false);
    // Attaching by hand afterwards gives the same tree as letting the inflater attach; parent must
    // be non-null here, since a true flag with a null parent reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the layout's root view, not a child or a container; the cast in the return throws
   * ClassCastException if that root is not a ConstraintLayout.
   */
  public static FragmentSettingsUserBinding bind(View rootView) {
    // Holds the id being looked up, so after a break it still names the view that came back null.
    int id;
    // Labeled block used as a forward jump: each null check breaks out past the successful return
    // straight to the error path below.
    missingId: {
      // Lookups run in this order and stop at the first null, so only one absent view is ever
      // reported even when several are absent.
      id = R.id.header_container;
      RelativeLayout headerContainer = CollectionUtils2.t(id, rootView);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_image_view;
      ImageView headerImageView = CollectionUtils2.t(id, rootView);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.header_title_view;
      AppCompatTextView headerTitleView = CollectionUtils2.t(id, rootView);
      if (headerTitleView == null) {
        break missingId;
      }

      id = R.id.passport_signup_error;
      AppCompatTextView passportSignupError = CollectionUtils2.t(id, rootView);
      if (passportSignupError == null) {
        break missingId;
      }

      id = R.id.register_country_row;
      LinearLayout registerCountryRow = CollectionUtils2.t(id, rootView);
      if (registerCountryRow == null) {
        break missingId;
      }

      id = R.id.register_dob_row;
      LinearLayout registerDobRow = CollectionUtils2.t(id, rootView);
      if (registerDobRow == null) {
        break missingId;
      }

      id = R.id.register_email_row;
      LinearLayout registerEmailRow = CollectionUtils2.t(id, rootView);
      if (registerEmailRow == null) {
        break missingId;
      }

      // R.id.register_fistname_row is generated from the layout's id, so changing that id in the
      // layout without changing this line breaks the build.
      id = R.id.register_fistname_row;
      LinearLayout registerFistnameRow = CollectionUtils2.t(id, rootView);
      if (registerFistnameRow == null) {
        break missingId;
      }

      id = R.id.register_gender_row;
      FrameLayout registerGenderRow = CollectionUtils2.t(id, rootView);
      if (registerGenderRow == null) {
        break missingId;
      }

      id = R.id.register_lastname_row;
      LinearLayout registerLastnameRow = CollectionUtils2.t(id, rootView);
      if (registerLastnameRow == null) {
        break missingId;
      }

      id = R.id.register_password_row;
      LinearLayout registerPasswordRow = CollectionUtils2.t(id, rootView);
      if (registerPasswordRow == null) {
        break missingId;
      }

      id = R.id.register_text_gender;
      TextView registerTextGender = CollectionUtils2.t(id, rootView);
      if (registerTextGender == null) {
        break missingId;
      }

      id = R.id.settings_user_save;
      UWButton settingsUserSave = CollectionUtils2.t(id, rootView);
      if (settingsUserSave == null) {
        break missingId;
      }

      id = R.id.update_field_country;
      UWTextViewSelector updateFieldCountry = CollectionUtils2.t(id, rootView);
      if (updateFieldCountry == null) {
        break missingId;
      }

      id = R.id.update_field_dob;
      UWTextViewSelector updateFieldDob = CollectionUtils2.t(id, rootView);
      if (updateFieldDob == null) {
        break missingId;
      }

      id = R.id.update_field_email;
      TextInputLayout updateFieldEmail = CollectionUtils2.t(id, rootView);
      if (updateFieldEmail == null) {
        break missingId;
      }

      id = R.id.update_field_firstname;
      TextInputLayout updateFieldFirstname = CollectionUtils2.t(id, rootView);
      if (updateFieldFirstname == null) {
        break missingId;
      }

      id = R.id.update_field_lastname;
      TextInputLayout updateFieldLastname = CollectionUtils2.t(id, rootView);
      if (updateFieldLastname == null) {
        break missingId;
      }

      id = R.id.update_field_password;
      TextInputLayout updateFieldPassword = CollectionUtils2.t(id, rootView);
      if (updateFieldPassword == null) {
        break missingId;
      }

      id = R.id.update_segmented_gender;
      UWSegmentedControl updateSegmentedGender = CollectionUtils2.t(id, rootView);
      if (updateSegmentedGender == null) {
        break missingId;
      }

      // Reached only when all twenty lookups above returned non-null; the rootView object itself
      // becomes the binding's root.
      return new FragmentSettingsUserBinding((ConstraintLayout) rootView, headerContainer,
          headerImageView, headerTitleView, passportSignupError, registerCountryRow,
          registerDobRow, registerEmailRow, registerFistnameRow, registerGenderRow,
          registerLastnameRow, registerPasswordRow, registerTextGender, settingsUserSave,
          updateFieldCountry, updateFieldDob, updateFieldEmail, updateFieldFirstname,
          updateFieldLastname, updateFieldPassword, updateSegmentedGender);
    }
    // getResourceName gives the full package:type/entry form, so if header_image_view were absent
    // the message would end with com.syvinor:id/header_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.k("Missing required view with ID: ".concat(missingId));
    // Callers get null rather than an exception when a view is absent, so each caller has to check
    // the result before touching any field.
    return null;
  }
}
