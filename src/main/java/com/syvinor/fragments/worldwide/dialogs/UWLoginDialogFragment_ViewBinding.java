/*
 * Connects an UWLoginDialogFragment to the views of its layout. The constructor stores each view
 * in the fragment's matching field and routes clicks on the login and restore buttons to
 * onLoginClicked and onRestoreClicked. unbind() nulls all ten fields, detaches both listeners and
 * drops the target, and it may run only once.
 */
package com.syvinor.fragments.worldwide.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.textfield.UWTextField;

public class UWLoginDialogFragment_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null here means the binding has already been released.
     */
    public UWLoginDialogFragment target;

    /**
     * Both buttons are held here so unbind can detach their listeners after the fragment's fields
     * are gone.
     */
    public View loginButton;
    public View restoreButton;

    public UWLoginDialogFragment_ViewBinding(final UWLoginDialogFragment target, View source) {
        this.target = target;

        View view;
        // The background and the four navigation views are looked up without being required. Each
        // may be absent from the layout and then stays null, which onViewCreated checks before
        // using it.
        target.mThemeBackgroundImageView = Utils.findOptionalViewAsType(source, R.id.theme_background_image_view, "field 'mThemeBackgroundImageView'", AppCompatImageView.class);
        target.mNavigationLogoImageView = Utils.castView(source.findViewById(R.id.navigationImage),  R.id.navigationImage, "field 'mNavigationLogoImageView'", AppCompatImageView.class);
        target.mToolbar = Utils.castView(source.findViewById(R.id.toolbar),  R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mLeftBarButtonItems = Utils.castView(source.findViewById(R.id.navigationLeftBarButtons), R.id.navigationLeftBarButtons, "field 'mLeftBarButtonItems'", LinearLayout.class);
        target.mRightBarButtonItems = Utils.castView(source.findViewById(R.id.navigationRightBarButtons), R.id.navigationRightBarButtons, "field 'mRightBarButtonItems'", LinearLayout.class);
        // The text fields, buttons and error text are required: a missing id throws, and the
        // quoted text names the field.
        target.mUsernameTextField = Utils.findRequiredViewAsType(source, R.id.login_field_username, "field 'mUsernameTextField'", UWTextField.class);
        target.mPasswordTextField = Utils.findRequiredViewAsType(source, R.id.login_field_password, "field 'mPasswordTextField'", UWTextField.class);
        // One lookup serves both the login button field and its click listener.
        view = Utils.findRequiredView(source, R.id.login_button_login, "field 'mLoginButton' and method 'onLoginClicked'");
        target.mLoginButton = Utils.castView(view, R.id.login_button_login, "field 'mLoginButton'", Button.class);
        loginButton = view;
        // The debouncing listener ignores repeat taps until it re-enables itself, which keeps a
        // quick double tap from starting two logins.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onLoginClicked(v);

            }
        });
        // The same view variable is reused for the restore button.
        view = Utils.findRequiredView(source, R.id.login_button_restore, "field 'mRestoreButton' and method 'onRestoreClicked'");
        target.mRestoreButton = Utils.castView(view, R.id.login_button_restore, "field 'mRestoreButton'", Button.class);
        restoreButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onRestoreClicked(v);

            }
        });
        target.mErrorTextView = Utils.findRequiredViewAsType(source, R.id.passport_login_error, "field 'mErrorTextView'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        UWLoginDialogFragment target = this.target;
        // target is cleared before anything else, so a second call fails here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mThemeBackgroundImageView = null;
        target.mNavigationLogoImageView = null;
        target.mToolbar = null;
        target.mLeftBarButtonItems = null;
        target.mRightBarButtonItems = null;
        target.mUsernameTextField = null;
        target.mPasswordTextField = null;
        target.mErrorTextView = null;
        target.mLoginButton = null;
        target.mRestoreButton = null;

        // Removing the listeners ends their hold on the fragment through the captured target.
        loginButton.setOnClickListener(null);
        loginButton = null;
        restoreButton.setOnClickListener(null);
        restoreButton = null;
    }
}
