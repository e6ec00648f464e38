/*
 * Turns the fragment_settings_feedback layout into typed fields for a feedback form: name, email
 * and message inputs, a department selector, a submit button and three LinearLayout rows. inflate
 * builds the tree and passes its root to bind. The root must be a ScrollView, because it doubles
 * as faqScrollview. bind looks up eight children by ID and casts each one; the first that is
 * missing ends the search, is logged by resource name and makes bind return null.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.selector.UWTextViewSelector;
import com.syvinor.uwcore.ui.textfield.UWTextField;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class FragmentSettingsFeedbackBinding implements ViewBinding {
  /**
   * Same object as faqScrollview; both are set from the one view passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final UWButton faqButtonSubmit;

  @NonNull
  public final UWTextViewSelector faqFieldDepartment;

  @NonNull
  public final UWTextField faqFieldEmail;

  @NonNull
  public final EditText faqFieldMessage;

  @NonNull
  public final UWTextField faqFieldName;

  @NonNull
  public final ScrollView faqScrollview;

  @NonNull
  public final LinearLayout rowDepartment;

  @NonNull
  public final LinearLayout rowEmail;

  @NonNull
  public final LinearLayout rowUsername;

  private FragmentSettingsFeedbackBinding(@NonNull ScrollView rootView,
      @NonNull UWButton faqButtonSubmit, @NonNull UWTextViewSelector faqFieldDepartment,
      @NonNull UWTextField faqFieldEmail, @NonNull EditText faqFieldMessage,
      @NonNull UWTextField faqFieldName, @NonNull ScrollView faqScrollview,
      @NonNull LinearLayout rowDepartment, @NonNull LinearLayout rowEmail,
      @NonNull LinearLayout rowUsername) {
    this.rootView = rootView;
    this.faqButtonSubmit = faqButtonSubmit;
    this.faqFieldDepartment = faqFieldDepartment;
    this.faqFieldEmail = faqFieldEmail;
    this.faqFieldMessage = faqFieldMessage;
    this.faqFieldName = faqFieldName;
    this.faqScrollview = faqScrollview;
    this.rowDepartment = rowDepartment;
    this.rowEmail = rowEmail;
    this.rowUsername = rowUsername;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. attachToParent only decides whether addView runs
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run one after another, with id set first. For example, if faq_field_email is absent,
    // the block breaks with id equal to R.id.faq_field_email, and the message, name and row
    // lookups never run.
    missingId: {
      id = R.id.faq_button_submit;
      UWButton faqButtonSubmit = (UWButton) CollectionUtils2.findChildView(id, rootView);
      if (faqButtonSubmit == null) {
        break missingId;
      }

      id = R.id.faq_field_department;
      UWTextViewSelector faqFieldDepartment = (UWTextViewSelector) CollectionUtils2.findChildView(id, rootView);
      if (faqFieldDepartment == null) {
        break missingId;
      }

      id = R.id.faq_field_email;
      UWTextField faqFieldEmail = (UWTextField) CollectionUtils2.findChildView(id, rootView);
      if (faqFieldEmail == null) {
        break missingId;
      }

      id = R.id.faq_field_message;
      // The message field is cast to EditText while name and email are cast to UWTextField. A view
      // whose class does not match its cast throws ClassCastException instead of taking the null
      // path.
      EditText faqFieldMessage = (EditText) CollectionUtils2.findChildView(id, rootView);
      if (faqFieldMessage == null) {
        break missingId;
      }

      id = R.id.faq_field_name;
      UWTextField faqFieldName = (UWTextField) CollectionUtils2.findChildView(id, rootView);
      if (faqFieldName == null) {
        break missingId;
      }

      // Root cast, no lookup: this step cannot break out, and id keeps R.id.faq_field_name until
      // the next assignment.
      ScrollView faqScrollview = (ScrollView) rootView;

      id = R.id.row_department;
      LinearLayout rowDepartment = (LinearLayout) CollectionUtils2.findChildView(id, rootView);
      if (rowDepartment == null) {
        break missingId;
      }

      id = R.id.row_email;
      LinearLayout rowEmail = (LinearLayout) CollectionUtils2.findChildView(id, rootView);
      if (rowEmail == null) {
        break missingId;
      }

      id = R.id.row_username;
      LinearLayout rowUsername = (LinearLayout) CollectionUtils2.findChildView(id, rootView);
      if (rowUsername == null) {
        break missingId;
      }

      return new FragmentSettingsFeedbackBinding((ScrollView) rootView, faqButtonSubmit,
          faqFieldDepartment, faqFieldEmail, faqFieldMessage, faqFieldName, faqScrollview,
          rowDepartment, rowEmail, rowUsername);
    }
    // getResourceName converts id into its full resource name for the log. bind then returns null,
    // so a caller gets either a complete binding or none.
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
