/*
 * Shows the password-restore page. The user enters an email, which is validated locally and, if
 * valid, sent to PassportClient as a reset request. The result shows a success or an error message
 * for five seconds. A KeyboardHelper attached in onResume and released in onPause drives
 * onKeyboardVisibilityChanged, which hides the restore button and removes the content's bottom
 * padding while the keyboard is up. The padding put back afterwards is the value captured in
 * onViewCreated, so that method must run before the first keyboard change.
 */
package com.syvinor.fragments.worldwide.dialogs;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvinor.R;
import com.syvinor.uwcore.ui.dialogs.UWDialogFragmentHolder;
import com.syvinor.uwcore.ui.textfield.UWTextField;

import unnamed.PassportClient;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import unnamed.KeyboardHelper;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator$AnimationType;
import com.eclipsesource.json.JsonValue;

public class UWRestoreDialogFragment extends BaseFragment {

    @BindView(R.id.scrollView) public ScrollView mScrollView;
    @BindView(R.id.content) public ConstraintLayout mContentView;
    @BindView(R.id.restore_email_address) public UWTextField mEmailTextField;
    @BindView(R.id.restore_button_restore) public Button mRestoreButton;
    @BindView(R.id.restore_email_success) public AppCompatTextView mRestoreTextView;
    @BindView(R.id.restore_email_error) public AppCompatTextView mErrorTextView;
    /**
     * The content's bottom padding as laid out. It is captured in onViewCreated and put back when
     * the keyboard closes.
     */
    public int bottomPadding;
    /**
     * Valid only between onResume and onPause; each resume attaches a new helper.
     */
    public KeyboardHelper keyboardListener;


    /**
     * Wraps uniqueId in the arguments bundle; the login page passes 1 when it pushes this page.
     */
    public static Fragment newInstance(int uniqueId) {
        Bundle args = new Bundle();
        args.putInt("uniqueId", uniqueId);
        Fragment fragment = new UWRestoreDialogFragment();
        fragment.setArguments(args);
        return fragment;

    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        this.mEmailTextField.setDelegate(this.textFieldDelegate);
        this.bottomPadding = this.mContentView.getPaddingBottom();

    }
    @OnClick(R.id.restore_button_restore)
    public void onRequestPasswordClick(View view) {

        // The border is updated before anything else, so an invalid email is flagged even when no
        // context is available.
        boolean isValidEmail = isFieldValid(this.mEmailTextField);
        this.mEmailTextField.updateBorderState(!isValidEmail);
        final UWActivityIndicator loadingIndicator;
        // The indicator is shown before the validity check, so an invalid email shows it only
        // briefly before the dismiss below.
        if(getContext() != null) {
            loadingIndicator = new UWActivityIndicator(getContext(),
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_ultra_logo_icon_black_24dp), null,
                    UWActivityIndicator$AnimationType.HEARTBEAT, true, getString(R.string.loading_message_passport_result),
                    R.style.Widget_UWCore_UWActivityIndicator, null);
            ViewGroup parentView = (ViewGroup)getView();
            // Inside a dialog holder, the indicator covers the dialog window's decor view;
            // otherwise it sits on this page's own view.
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

        if(isValidEmail) {
            // The lambda captures the final indicator so onRequestResult can dismiss it when the
            // reply arrives.
            PassportClient.getInstance().requestPasswordReset(this.mEmailTextField.getText().toString(), (success, error) -> this.onRequestResult(loadingIndicator, success, error));

        } else if(loadingIndicator != null) {
            // no request is made, so nothing else would hide the indicator
            loadingIndicator.dismiss();
        }

    }

    /**
     * Dismisses the indicator, then shows exactly one message. On success the error is hidden and
     * the success text shown; on failure the success text is made invisible and the error shown.
     * Five seconds later both are gone. If unbind has already cleared either view, no message is
     * shown.
     */
    public void onRequestResult(UWActivityIndicator loadingIndicator, boolean success, JsonValue error) {

        if(loadingIndicator != null) {
            loadingIndicator.dismiss();
        }

        if(mRestoreTextView != null && mErrorTextView != null) {
            if (success) {
                mErrorTextView.setVisibility(View.GONE);
                mRestoreTextView.setVisibility(View.VISIBLE);
            }
            else {
                mRestoreTextView.setVisibility(View.INVISIBLE);
                mErrorTextView.setVisibility(View.VISIBLE);
            }

            // The Handler uses the calling thread's looper. The delayed task checks the views
            // again because the page may be unbound during those 5000 ms.
            new Handler().postDelayed(() -> {
                if(mRestoreTextView != null && mErrorTextView != null) {
                    mRestoreTextView.setVisibility(View.GONE);
                    mErrorTextView.setVisibility(View.GONE);
                }
            }, 5000);
        }

    }
    /**
     * Example: with a saved bottom padding of 48 px, the keyboard appearing sets the padding to 0
     * and hides the restore button; closing the keyboard puts back 48 and shows the button. The
     * left, top and right padding are reused unchanged.
     */
    public void onKeyboardVisibilityChanged(boolean isShown, int height) {

        // Focus is cleared only when the keyboard closes, and only if the base class has a focused
        // field recorded.
        if (!isShown && this.focusedTextField != null){
            this.focusedTextField.clearInnerFocus();
        }
        this.mRestoreButton.setVisibility(isShown ? View.GONE : View.VISIBLE);
        this.mContentView.setPadding(
                this.mContentView.getPaddingLeft(),
                this.mContentView.getPaddingTop(),
                this.mContentView.getPaddingRight(),
                isShown ? 0 : this.bottomPadding);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // layoutId must be set before the base call, which creates this page's view.
        this.layoutId = R.layout.fragment_dialog_restore;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {

        super.onResume();

        // Attached here rather than in onViewCreated so it pairs with the unbind in onPause.
        this.keyboardListener = KeyboardHelper.attach(getView(), this::onKeyboardVisibilityChanged);

        // Posted to the field's message queue, so the focus request runs after the current resume
        // pass instead of during it.
        mEmailTextField.post(() -> mEmailTextField.requestInnerFocus());

    }

    @Override
    public void onPause() {
        super.onPause();
        // Detached while the view is still in its window; the next resume attaches a new one.
        this.keyboardListener.unbind();
    }
    @Override
    public void loadContent() {
    }
    public void applyTheme() {
    }
}
