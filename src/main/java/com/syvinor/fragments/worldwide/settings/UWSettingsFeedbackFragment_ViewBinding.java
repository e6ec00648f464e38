/*
 * Binds the feedback fragment's fields to views under its root view and connects the submit button
 * to onSubmitClicked through a debouncing click listener. Every lookup is required, so a missing
 * id throws with the field name. The submit view is kept in submitButtonView so that unbind can
 * remove its listener after clearing the fragment's fields. unbind can run only once.
 */
package com.syvinor.fragments.worldwide.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.selector.UWTextViewSelector;
import com.syvinor.uwcore.ui.textfield.UWTextField;

public class UWSettingsFeedbackFragment_ViewBinding implements Unbinder {
  public UWSettingsFeedbackFragment target;

  public View submitButtonView;

  public UWSettingsFeedbackFragment_ViewBinding(final UWSettingsFeedbackFragment target,
      View source) {
    this.target = target;

    target.mNameTextField = Utils.findRequiredViewAsType(source, R.id.faq_field_name, "field 'mNameTextField'", UWTextField.class);
    target.mEmailTextField = Utils.findRequiredViewAsType(source, R.id.faq_field_email, "field 'mEmailTextField'", UWTextField.class);
    target.mMessageField = Utils.findRequiredViewAsType(source, R.id.faq_field_message, "field 'mMessageField'", EditText.class);
    target.mDepartmentSelector = Utils.findRequiredViewAsType(source, R.id.faq_field_department, "field 'mDepartmentSelector'", UWTextViewSelector.class);
    View view;
    // One lookup serves both the mSubmitButton field and the click binding.
    view = Utils.findRequiredView(source, R.id.faq_button_submit, "field 'mSubmitButton' and method 'onSubmitClicked'");
    target.mSubmitButton = Utils.castView(view, R.id.faq_button_submit, "field 'mSubmitButton'", UWButton.class);
    submitButtonView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, adding to
    // the button disabling done in onSubmitClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked(p0);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.faq_scrollview, "field 'mScrollView'", ScrollView.class);
    // arrayFilteringNull drops null entries, but each row is a required lookup, so mFieldRows
    // always holds the three rows in the listed order.
    target.mFieldRows = Utils.arrayFilteringNull(
        Utils.findRequiredView(source, R.id.row_username, "field 'mFieldRows'"),
        Utils.findRequiredView(source, R.id.row_email, "field 'mFieldRows'"),
        Utils.findRequiredView(source, R.id.row_department, "field 'mFieldRows'"));
  }

  @Override
  public void unbind() {
    UWSettingsFeedbackFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTextField = null;
    target.mEmailTextField = null;
    target.mMessageField = null;
    target.mDepartmentSelector = null;
    target.mSubmitButton = null;
    target.mScrollView = null;
    target.mFieldRows = null;

    // The click listener is removed, and the reference is then dropped.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
