/*
 * Drives the login screen. onViewCreated takes the username and password fields and four buttons
 * from the binding, and gives each button a click listener with its own index. Pressing login
 * checks both fields, shows a progress indicator and sends the credentials to PassportClient,
 * along with a TaskRouter carrying the fragment and the indicator. Enroll and restore push a new
 * fragment through stackHelper, and guest goes to continueToApp, which picks first-launch setup or
 * the main tabs from the stored UWFirstLaunchSelection flag. setStatusBarTint and onResume adjust
 * the hosting activity only when it is a UWLoginEnrollActivity.
 */
package com.syvinor.fragments.worldwide;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.syvinor.R;
import com.syvinor.UWTabHolderActivity;
import com.syvinor.activities.worldwide.UWFirstLaunchActivity;
import com.syvinor.activities.worldwide.UWLoginEnrollActivity;
import com.syvinor.databinding.FragmentLaunchLoginBinding;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator;
import com.syvinor.uwcore.ui.textfield.UWTextField;

import unnamed.BaseBindingDialogFragment;
import unnamed.ProgressDialogBuilder;
import unnamed.HideControlsTask;
import unnamed.LaunchRestoreFragment;
import unnamed.LoginFragmentClickListener;
import unnamed.UWLogger;
import unnamed.PassportClient;
import unnamed.PreferencesEditorHolder;
import unnamed.RegisterFragment;
import unnamed.TaskRouter;
import unnamed.UserEventRepository;

public class UWLoginFragment extends BaseBindingDialogFragment<FragmentLaunchLoginBinding> {

    /**
     * Base index for the button listeners: login gets 0, restore 1, enroll 2 and guest 3.
     */
    public static final int DEFAULT_SELECTION = 0;

    /**
     * Assigned in onViewCreated and null before it, so the click handlers depend on the view
     * having been created.
     */
    public UWTextField usernameField;
    public UWTextField passwordField;

    public Button restoreButton;
    public AppCompatTextView loginErrorView;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstance) {
        // The binding type is set before delegating to super.onCreateView. The binding is then
        // read in onViewCreated.
        bindingClass = FragmentLaunchLoginBinding.class;
        return super.onCreateView(layoutInflater, container, savedInstance);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        usernameField = binding.loginFieldUsername;
        usernameField.setDelegate(delegate);

        passwordField = binding.loginFieldPassword;
        passwordField.setDelegate(delegate);

        View loginButton = binding.loginButtonLogin;
        restoreButton = binding.loginButtonRestore;
        loginErrorView = binding.passportLoginError;

        // The username field starts out as the focused field.
        focusedTextField = usernameField;

        loginButton.setOnClickListener(new LoginFragmentClickListener(this, DEFAULT_SELECTION));
        restoreButton.setOnClickListener(new LoginFragmentClickListener(this, DEFAULT_SELECTION + 1));
        binding.loginButtonEnroll.setOnClickListener(new LoginFragmentClickListener(this, DEFAULT_SELECTION + 2));
        binding.loginButtonGuest.setOnClickListener(new LoginFragmentClickListener(this, DEFAULT_SELECTION + 3));
    }

    @Override
    public final void onInitialized() {

    }

    public void onLoginClicked(View view) {
        // Require all fields to be filled.
        boolean isUsernameValid = isFilled(usernameField);
        boolean isPasswordValid = isFilled(passwordField);

        // The border flag is true for a field that failed the check. For example, with the
        // username filled and the password empty, this calls updateBorderState(false) then
        // updateBorderState(true), and no login is sent.
        usernameField.updateBorderState(!isUsernameValid);
        passwordField.updateBorderState(!isPasswordValid);

        // Any error shown by an earlier attempt is hidden before this one.
        loginErrorView.setVisibility(View.GONE);

        if (isUsernameValid && isPasswordValid) {
            // Focus and keyboard are dropped before the indicator covers the screen.
            usernameField.clearInnerFocus();
            dismissKeyboard();

            // Show a progress dialog and perform the user login.
            ProgressDialogBuilder builder = new ProgressDialogBuilder(getContext());
            builder.icon = getContext().getDrawable(R.drawable.ic_ultra_logo_icon_black_24dp);
            builder.message = getString(R.string.login_message_passport);
            UWActivityIndicator progressDialog = builder.build();

            // The indicator is attached to the activity window's root view so it overlays the
            // whole screen. This needs getActivity to be non-null.
            progressDialog.attachTo((ViewGroup) getActivity().getWindow().getDecorView().getRootView());
            progressDialog.show();

            // The indicator goes to the TaskRouter along with the fragment, so the handling of the
            // login result receives it too.
            PassportClient.getInstance().login(usernameField.getText().toString(),
                    passwordField.getText().toString(), new TaskRouter(this, 19, progressDialog));
        }
    }

    public void onEnrollClicked(View view) {
        // Without a stackHelper there is nowhere to push the fragment, so the click does nothing.
        if (stackHelper == null) {
            return;
        }

        try {
            // The background is tinted before the register fragment is pushed. onResume sets it
            // back to transparent.
            setStatusBarTint(true);

            Bundle arguments = new Bundle();
            arguments.putInt("uniqueId", 1);
            Fragment registerFragment = new RegisterFragment();
            registerFragment.setArguments(arguments);
            stackHelper.pushFragment(registerFragment, getString(R.string.title_register), getString(R.string.fragment_title_passport_register));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void onRestoreClicked(View view) {
        if (stackHelper == null) {
            return;
        }

        try {
            setStatusBarTint(true);

            // Unlike enroll, restore also closes the keyboard before pushing.
            dismissKeyboard();

            Bundle arguments = new Bundle();
            arguments.putInt("uniqueId", 1);
            Fragment restoreFragment = new LaunchRestoreFragment();
            restoreFragment.setArguments(arguments);
            stackHelper.pushFragment(restoreFragment, getString(R.string.title_restore), getString(R.string.fragment_title_passport_restore));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void onGuestClicked(View view) {
        continueToApp();
    }

    /**
     * Sends the user on: to first-launch setup until UWFirstLaunchSelection is stored as true,
     * otherwise to the main tabs.
     */
    public final void continueToApp() {
        if (getActivity() != null) {
            if (!PreferencesEditorHolder.getInstance().preferences.getBoolean("UWFirstLaunchSelection", false)) {
                Intent firstLaunchIntent = new Intent(getActivity(), UWFirstLaunchActivity.class);
                startActivity(firstLaunchIntent);
            } else {
                Intent startMainIntent = new Intent(getActivity(), UWTabHolderActivity.class);

                try {
                    // Starting with scene-transition options is tried first. If building the
                    // options or starting with them throws, the activity is started again without
                    // options.
                    Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle();
                    startActivity(startMainIntent, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                    startActivity(startMainIntent);
                } finally {
                    // Runs whether or not the transition start failed. It posts HideControlsTask
                    // on the current thread's looper 1500 ms later.
                    new Handler().postDelayed(new HideControlsTask(this, 0), 1500);
                }

                // This check happens only after the main activity has been started, so a null
                // repository logs an error but does not stop navigation.
                if (UserEventRepository.instance == null) {
                    UWLogger.logError("Make sure to call UWPreferencesManager.create from your custom application");
                }
            }
        }
    }

    public final void setStatusBarTint(boolean darkTint) {
        // Does nothing unless the fragment is hosted by UWLoginEnrollActivity. true sets the
        // content background to whiteAlpha, and false sets it to transparent.
        if (getActivity() != null && getActivity() instanceof UWLoginEnrollActivity) {

            if (darkTint) {
                ((UWLoginEnrollActivity) getActivity()).setContentBackground(
                        getActivity().getColor(R.color.whiteAlpha));
            } else {
                ((UWLoginEnrollActivity) getActivity()).setContentBackground(
                        getActivity().getColor(android.R.color.transparent));
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Each resume resets the background to transparent, undoing the tint set before a push.
        setStatusBarTint(false);

        if (getActivity() != null && getActivity() instanceof UWLoginEnrollActivity) {
            // The hosting activity's finishOnStop is set to the stored flag: true once
            // first-launch selection is stored, and false otherwise.
            boolean shouldFinish = PreferencesEditorHolder.getInstance().preferences.getBoolean("UWFirstLaunchSelection", false);
            ((UWLoginEnrollActivity) getActivity()).finishOnStop = shouldFinish;
        }
    }
}
