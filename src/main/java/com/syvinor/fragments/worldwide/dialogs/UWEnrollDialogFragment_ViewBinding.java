/*
 * Connects an UWEnrollDialogFragment to the views of its inflated layout. The constructor looks up
 * each view in the source hierarchy, stores it in the matching field of the target, and routes
 * clicks on the sign-up button to target.onRegisterClick. unbind() reverses this: it nulls every
 * field the constructor set, detaches the click listener and drops the target. The constructor has
 * to run before the fragment reads any of these fields, and unbind may be called only once per
 * binding.
 */
package com.syvinor.fragments.worldwide.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;
import com.syvinor.uwcore.ui.segmented.UWSegmentedControl;
import com.syvinor.uwcore.ui.selector.UWTextViewSelector;
import com.syvinor.uwcore.ui.textfield.UWTextField;

public class UWEnrollDialogFragment_ViewBinding implements Unbinder {

    /**
     * Lets unbind reach the fragment. It is set to null on unbind, and a null here is how a second
     * unbind is detected.
     */
    public UWEnrollDialogFragment target;

    /**
     * Kept apart from target.mSignUpButton so unbind can still remove the click listener after the
     * target's fields have been cleared.
     */
    public View signUpButton;

    public UWEnrollDialogFragment_ViewBinding(final UWEnrollDialogFragment target, View source) {
        this.target = target;

        View view;
        // The background image is optional: if the layout has no view with this id, the field is
        // left null instead of failing.
        target.mThemeBackgroundImageView = Utils.findOptionalViewAsType(source, R.id.theme_background_image_view, "field 'mThemeBackgroundImageView'", AppCompatImageView.class);
        // The four navigation views use a plain findViewById and a cast, so a layout without them
        // also yields null. Only a view of the wrong type raises an error.
        target.mNavigationLogoImageView = Utils.castView(source.findViewById(R.id.navigationImage),  R.id.navigationImage, "field 'mNavigationLogoImageView'", AppCompatImageView.class);
        target.mToolbar = Utils.castView(source.findViewById(R.id.toolbar),  R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mLeftBarButtonItems = Utils.castView(source.findViewById(R.id.navigationLeftBarButtons), R.id.navigationLeftBarButtons, "field 'mLeftBarButtonItems'", LinearLayout.class);
        target.mRightBarButtonItems = Utils.castView(source.findViewById(R.id.navigationRightBarButtons), R.id.navigationRightBarButtons, "field 'mRightBarButtonItems'", LinearLayout.class);
        // From here on every lookup is required: a missing id makes the library throw, and the
        // quoted text names the field in the message.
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
        // One lookup serves both the button field and the click listener, which is why the
        // description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.register_button_sign_up, "field 'mSignUpButton' and method 'onRegisterClick'");
        target.mSignUpButton = Utils.castView(view, R.id.register_button_sign_up, "field 'mSignUpButton'", Button.class);
        signUpButton = view;
        // The debouncing listener ignores repeat clicks until it re-enables itself after handling
        // the current one, so a quick double tap triggers onRegisterClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onRegisterClick(v);

            }
        });
        target.mErrorTextView = Utils.findRequiredViewAsType(source, R.id.passport_signup_error, "field 'mErrorTextView'", AppCompatTextView.class);
        target.mDisclaimerTextView = Utils.findRequiredViewAsType(source, R.id.register_disclaimer, "field 'mDisclaimerTextView'", UWHTMLTextView.class);
    }

    @Override
    public void unbind() {
        UWEnrollDialogFragment target = this.target;
        // target is cleared before any field, so a repeat call fails here instead of clearing
        // fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mThemeBackgroundImageView = null;
        target.mNavigationLogoImageView = null;
        target.mToolbar = null;
        target.mLeftBarButtonItems = null;
        target.mRightBarButtonItems = null;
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
        target.mDisclaimerTextView = null;

        // Removing the listener ends the button's hold on the fragment through the target captured
        // by the anonymous listener.
        signUpButton.setOnClickListener(null);
        signUpButton = null;
    }
}
