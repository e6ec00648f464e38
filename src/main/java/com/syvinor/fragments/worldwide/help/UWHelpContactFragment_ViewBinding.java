/*
 * Binds the contact form's views into the fragment's fields and routes taps on the submit button
 * to onSubmitClicked. unbind clears every field it set and removes the click listener, and calling
 * it twice throws IllegalStateException.
 */
package com.syvinor.fragments.worldwide.help;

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

public class UWHelpContactFragment_ViewBinding implements Unbinder {
  public UWHelpContactFragment target;

  public View clickedView;

  public UWHelpContactFragment_ViewBinding(UWHelpContactFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout and the field types must stay in step.
    target.mNameTextField = Utils.findRequiredViewAsType(source, R.id.faq_field_name, "field 'mNameTextField'", UWTextField.class);
    target.mEmailTextField = Utils.findRequiredViewAsType(source, R.id.faq_field_email, "field 'mEmailTextField'", UWTextField.class);
    target.mSubjectField = Utils.findRequiredViewAsType(source, R.id.faq_field_subject, "field 'mSubjectField'", UWTextField.class);
    target.mMessageField = Utils.findRequiredViewAsType(source, R.id.faq_field_message, "field 'mMessageField'", EditText.class);
    target.mDepartmentSelector = Utils.findRequiredViewAsType(source, R.id.faq_field_department, "field 'mDepartmentSelector'", UWTextViewSelector.class);
    view = Utils.findRequiredView(source, R.id.faq_button_submit, "field 'mSubmitButton' and method 'onSubmitClicked'");
    target.mSubmitButton = Utils.castView(view, R.id.faq_button_submit, "field 'mSubmitButton'", UWButton.class);
    clickedView = view;
    // The debouncing listener drops a tap that follows another too closely, which keeps a double
    // tap from submitting twice before the button is disabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through, and onSubmitClicked disables that view while the request
        // runs.
        target.onSubmitClicked(p0);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.faq_scrollview, "field 'mScrollView'", ScrollView.class);
    // The array keeps the order of the ids listed here; arrayFilteringNull drops null entries,
    // though findRequiredView would already have thrown for a missing row.
    target.mFieldRows = Utils.arrayFilteringNull(Utils.findRequiredView(source, R.id.row_username, "field 'mFieldRows'"), 
        Utils.findRequiredView(source, R.id.row_email, "field 'mFieldRows'"), 
        Utils.findRequiredView(source, R.id.row_department, "field 'mFieldRows'"), 
        Utils.findRequiredView(source, R.id.row_subject, "field 'mFieldRows'"));
  }

  @Override
  public void unbind() {
    UWHelpContactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mNameTextField = null;
    target.mEmailTextField = null;
    target.mSubjectField = null;
    target.mMessageField = null;
    target.mDepartmentSelector = null;
    target.mSubmitButton = null;
    target.mScrollView = null;
    target.mFieldRows = null;

    // Only the submit button got a listener, so it is the one view to remove a listener from.
    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
