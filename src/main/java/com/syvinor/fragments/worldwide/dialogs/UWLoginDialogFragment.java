/*
 * Shows the login page of a passport dialog: it validates a username and password locally, sends
 * them to PassportClient and reacts to the result. When nested in a parent fragment, it takes the
 * parent's toolbar, bar-button containers and images, adds a back and a close button, and
 * registers for page-position changes, which show the back button at position 1 and hide it at 0.
 * A successful login dismisses the parent dialog and leads to one UWViewRefresh broadcast. A
 * failed login reveals the error text and marks both fields. The restore button pushes a
 * password-restore page onto the same dialog holder.
 */
package com.syvinor.fragments.worldwide.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvinor.R;
import com.syvinor.uwcore.ui.dialogs.UWDialogFragmentHolder;
import com.syvinor.uwcore.ui.textfield.UWTextField;

import unnamed.PassportClient;
import unnamed.AppDataStore;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator$AnimationType;

/**
 * Implements PositionListener so the dialog holder can report which page position is showing.
 */
public class UWLoginDialogFragment extends BaseFragment implements UWDialogFragmentHolder.PositionListener {

    /**
     * These bindings come from this fragment's own layout; onViewCreated may replace the five
     * navigation fields with the parent's views.
     */
    @BindView(R.id.theme_background_image_view) public AppCompatImageView mThemeBackgroundImageView;
    @BindView(R.id.navigationImage) public AppCompatImageView mNavigationLogoImageView;
    @BindView(R.id.toolbar) public Toolbar mToolbar;
    @BindView(R.id.navigationLeftBarButtons) public LinearLayout mLeftBarButtonItems;
    @BindView(R.id.navigationRightBarButtons) public LinearLayout mRightBarButtonItems;
    @BindView(R.id.login_field_username) public UWTextField mUsernameTextField;
    @BindView(R.id.login_field_password) public UWTextField mPasswordTextField;
    @BindView(R.id.passport_login_error) public AppCompatTextView mErrorTextView;
    @BindView(R.id.login_button_login) public Button mLoginButton;
    @BindView(R.id.login_button_restore) public Button mRestoreButton;
    /**
     * The back button added to the left bar. It stays null until onViewCreated inflates it, and
     * onPositionChanged toggles it.
     */
    public View backButton;
    /**
     * Set only when the parent fragment is a UWDialogFragmentHolder. It is used for going back and
     * for pushing the restore page.
     */
    public UWDialogFragmentHolder dialogHolder;

    /**
     * Builds the fragment with uniqueId in its arguments bundle, which the platform keeps across
     * recreation; this class does not read the value back.
     */
    public static Fragment newInstance(int uniqueId) {

        Bundle args = new Bundle();
        args.putInt("uniqueId", uniqueId);
        Fragment fragment = new UWLoginDialogFragment();
        fragment.setArguments(args);
        return fragment;

    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Both fields share the base class's delegate, and the username is recorded as the focused
        // field to start with.
        mUsernameTextField.setDelegate(this.textFieldDelegate);
        mPasswordTextField.setDelegate(this.textFieldDelegate);
        this.focusedTextField = this.mUsernameTextField;
        // When nested, the parent's views replace the ones bound from this layout, so the buttons
        // below go onto the dialog's own toolbar. If the parent has no view yet, the local
        // bindings are kept and no page listener is registered.
        if(getParentFragment() != null) {
            Fragment fragment = getParentFragment();
            if(fragment instanceof UWDialogFragmentHolder) {
                dialogHolder = (UWDialogFragmentHolder)fragment;
            }
            View parentView = fragment.getView();
            if(parentView != null) {
                mToolbar = parentView.findViewById(R.id.toolbar);
                mLeftBarButtonItems = parentView.findViewById(R.id.navigationLeftBarButtons);
                mRightBarButtonItems = parentView.findViewById(R.id.navigationRightBarButtons);
                mNavigationLogoImageView = parentView.findViewById(R.id.navigationImage);
                mThemeBackgroundImageView = parentView.findViewById(R.id.theme_background_image_view);
                if(dialogHolder != null) {
                    dialogHolder.pageListener = this;
                }
            }
        }
        if (mToolbar != null) {

            if (mLeftBarButtonItems != null) {

                // The back button starts invisible, the same state onPositionChanged gives
                // position 0.
                backButton = View.inflate(getContext(), R.layout.core_app_bar_button_item_back_black, null);
                backButton.setVisibility(View.INVISIBLE);
                backButton.setOnClickListener(view1 -> dialogHolder.goBack());
                mLeftBarButtonItems.addView(backButton);

            }

            // The close button is inflated whenever a toolbar exists, but it is added only if the
            // right-hand container was found.
            View barButtonItem = View.inflate(getContext(), R.layout.bar_button_item_close, null);
            barButtonItem.setOnClickListener(this::onCloseClick);
            if (mRightBarButtonItems != null){
                mRightBarButtonItems.addView(barButtonItem);
            }
        }
        if (mThemeBackgroundImageView != null) {

            // Stretches the background to fill its parent and dims it to a quarter opacity behind
            // the form.
            mThemeBackgroundImageView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            mThemeBackgroundImageView.setImageResource(R.mipmap.aw_launch_background);
            mThemeBackgroundImageView.setAlpha(0.25F);

        }

        if(mNavigationLogoImageView != null) {
            mNavigationLogoImageView.setImageResource(R.drawable.ic_ultra_passport_logo_black_24dp);
        }


    }
    /**
     * Acts only when the parent is a DialogFragment: it dismisses that dialog and, if the fragment
     * still has a context, broadcasts UWViewRefresh through the local broadcast manager. Under any
     * other parent it does nothing.
     */
    public final void dismissAndRefresh() {

        if(getParentFragment() != null && getParentFragment() instanceof DialogFragment) {
            DialogFragment dialog = (DialogFragment)getParentFragment();
            dialog.dismiss();
            if(getContext() != null) {
                LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getContext());
                Intent i = new Intent("UWViewRefresh");
                lbm.sendBroadcast(i);
            }
        }

    }
    /**
     * Closes the dialog without sending a refresh broadcast. Does nothing if the parent is not a
     * DialogFragment.
     */
    public void onCloseClick(View view) {

        if(getParentFragment() != null && getParentFragment() instanceof DialogFragment) {
            DialogFragment dialog = (DialogFragment)getParentFragment();
            dialog.dismiss();
        }

    }

    @Override
    public void onPositionChanged(int position) {
        // Only positions 0 and 1 change the back button; any other position leaves it as it was.
        if (position == 1) {
            this.backButton.setVisibility(View.VISIBLE);

        } else if (position == 0) {

            this.backButton.setVisibility(View.INVISIBLE);
        }

    }

    @OnClick(R.id.login_button_login)
    public void onLoginClicked(View view) {
        // A detached fragment returns before validation, because the indicator and string lookups
        // below need a context.
        if(getContext() == null)
            return;
        // Both fields are checked before either border is set, so one click flags all problems.
        // Passing !valid marks only the invalid ones: for example, a good username with an empty
        // password flags just the password field.
        boolean isValidEmail = isFieldValid(mUsernameTextField);
        boolean isValidPassword = isFieldValid(mPasswordTextField);
        this.mUsernameTextField.updateBorderState(!isValidEmail);
        this.mPasswordTextField.updateBorderState(!isValidPassword);
        // Any error message left from a previous attempt is hidden before the new result arrives.
        this.mErrorTextView.setVisibility(View.GONE);
        if(isValidEmail && isValidPassword) {
            // Focus is cleared and the keyboard hidden only once both fields pass validation.
            this.mUsernameTextField.clearInnerFocus();
            this.hideKeyboard();

            final UWActivityIndicator loadingIndicator;
            // The context was checked at the top, but this branch still gives loadingIndicator a
            // null value when there is none, so the final variable is assigned on every path
            // before the callback captures it.
            if(getContext() != null) {
                loadingIndicator = new UWActivityIndicator(getContext(),
                        ContextCompat.getDrawable(getContext(), R.drawable.ic_ultra_logo_icon_black_24dp), null,
                        UWActivityIndicator$AnimationType.HEARTBEAT, true, getString(R.string.login_message_passport),
                        R.style.Widget_UWCore_UWActivityIndicator, null);
                ViewGroup parentView = (ViewGroup)getView();
                // Inside a dialog holder, the indicator goes on the dialog window's decor view so
                // it covers the whole dialog, not just this page. Otherwise it is attached to this
                // fragment's own view.
                if(getParentFragment() != null && getParentFragment() instanceof UWDialogFragmentHolder) {
                    UWDialogFragmentHolder dialog = (UWDialogFragmentHolder)getParentFragment();
                    if(dialog.getDialog().getWindow() != null) {
                        parentView = (ViewGroup)dialog.getDialog().getWindow().getDecorView();
                    }
                }
                loadingIndicator.attachTo(parentView);
                loadingIndicator.show();
            }
            else {
                loadingIndicator = null;
            }

            // The callback may run after the view is gone, hence the null checks on the indicator
            // and on each bound field, all of which unbind sets to null.
            PassportClient.getInstance().login(
                    this.mUsernameTextField.getText().toString(),
                    this.mPasswordTextField.getText().toString(),
                    (success, error) -> {

                        if(loadingIndicator != null)
                            loadingIndicator.dismiss();
                        // On success one refresh is broadcast (under a dialog parent by
                        // dismissAndRefresh, after closing it), then AppDataStore reloads.
                        if(success) {

                            // This branch covers the parents for which dismissAndRefresh does
                            // nothing, so neither path sends the broadcast twice.
                            if(getContext() != null && !(getParentFragment() instanceof DialogFragment)) {
                                LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getContext());
                                Intent i = new Intent("UWViewRefresh");
                                lbm.sendBroadcast(i);
                            }
                            this.dismissAndRefresh();
                            AppDataStore.getInstance();

                        } else {

                            // Both fields are flagged together, and the error text stays visible
                            // until the next login attempt hides it.
                            if(this.mErrorTextView != null) {
                                this.mErrorTextView.setVisibility(View.VISIBLE);
                            }
                            if(this.mUsernameTextField != null) {
                                this.mUsernameTextField.updateBorderState(true);
                            }
                            if(this.mPasswordTextField != null) {
                                this.mPasswordTextField.updateBorderState(true);
                            }

                        }

                    });

        }

    }
    @OnClick(R.id.login_button_restore)
    public void onRestoreClicked(View view) {

        // getHost is null while the fragment is not attached, so no page is pushed from a detached
        // fragment.
        if(getHost() == null)
            return;
        this.hideKeyboard();

        // This is where we will push the next Fragment
        this.dialogHolder.pushFragment(
                UWRestoreDialogFragment.newInstance(1),
                getString(R.string.fragment_title_passport_restore), true);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // layoutId is set before the base call so it is in place when the base class creates the
        // view.
        this.layoutId = R.layout.fragment_dialog_login;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void loadContent() {
    }
    public void applyTheme() {
    }
}
