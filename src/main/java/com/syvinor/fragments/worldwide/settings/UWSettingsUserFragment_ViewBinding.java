/*
 * Wires the views of UWSettingsUserFragment from an inflated layout, and later removes that
 * wiring. The constructor looks up each required view by id, typed to match the fragment's field.
 * It also attaches a debounced listener to the save button that calls onSaveClicked. unbind nulls
 * those fields and detaches the listener, and it may run only once per binding.
 */
package com.syvinor.fragments.worldwide.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.segmented.UWSegmentedControl;
import com.syvinor.uwcore.ui.selector.UWTextViewSelector;
import com.syvinor.uwcore.ui.textfield.UWTextField;

public class UWSettingsUserFragment_ViewBinding implements Unbinder {
  /**
   * The target is held only until unbind, which uses its null state to detect a second call.
   */
  public UWSettingsUserFragment target;

  public View saveView;

  public UWSettingsUserFragment_ViewBinding(final UWSettingsUserFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or has another type. The quoted name
    // identifies the field in that error.
    target.mFirstNameTextField = Utils.findRequiredViewAsType(source, R.id.update_field_firstname, "field 'mFirstNameTextField'", UWTextField.class);
    target.mLastNameTextField = Utils.findRequiredViewAsType(source, R.id.update_field_lastname, "field 'mLastNameTextField'", UWTextField.class);
    target.mEmailTextField = Utils.findRequiredViewAsType(source, R.id.update_field_email, "field 'mEmailTextField'", UWTextField.class);
    target.mPasswordTextField = Utils.findRequiredViewAsType(source, R.id.update_field_password, "field 'mPasswordTextField'", UWTextField.class);
    target.mCountrySelector = Utils.findRequiredViewAsType(source, R.id.update_field_country, "field 'mCountrySelector'", UWTextViewSelector.class);
    target.mDobSelector = Utils.findRequiredViewAsType(source, R.id.update_field_dob, "field 'mDobSelector'", UWTextViewSelector.class);
    target.mSegmentedControl = Utils.findRequiredViewAsType(source, R.id.update_segmented_gender, "field 'mSegmentedControl'", UWSegmentedControl.class);
    target.mErrorTextView = Utils.findRequiredViewAsType(source, R.id.passport_signup_error, "field 'mErrorTextView'", AppCompatTextView.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'mHeaderLayout'", RelativeLayout.class);
    target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.header_image_view, "field 'mHeaderImageView'", ImageView.class);
    target.mHeaderTitleView = Utils.findRequiredViewAsType(source, R.id.header_title_view, "field 'mHeaderTitleView'", AppCompatTextView.class);

    // The save button is kept in saveView so unbind can remove its listener. The debouncing
    // listener helps stop a quick double tap from starting two save requests.
    saveView = Utils.findRequiredView(source, R.id.settings_user_save, "method 'onSaveClicked'");
    saveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The clicked view must be a UWButton; castParam fails otherwise.
        UWButton button = Utils.castParam(view, "doClick", 0, "onSaveClicked", 0, UWButton.class);
        target.onSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UWSettingsUserFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields means callbacks that arrive later, such as the delayed
    // hide in showErrorTemporarily, see null and skip their work.
    target.mFirstNameTextField = null;
    target.mLastNameTextField = null;
    target.mEmailTextField = null;
    target.mPasswordTextField = null;
    target.mCountrySelector = null;
    target.mDobSelector = null;
    target.mSegmentedControl = null;
    target.mErrorTextView = null;
    target.mHeaderLayout = null;
    target.mHeaderImageView = null;
    target.mHeaderTitleView = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
