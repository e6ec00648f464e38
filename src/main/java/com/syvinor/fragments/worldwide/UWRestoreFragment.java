/*
 * Runs the password-reset screen. onViewCreated records the content's original bottom padding.
 * Between onResume and onPause, a keyboard listener hides the restore button and removes that
 * padding while the keyboard is showing. onRequestPasswordClick validates the email field, shows a
 * progress indicator over the fragment's view and sends the address to PassportClient.
 * onRestoreResult dismisses the indicator and shows a success or error message; five seconds later
 * it hides both and leaves only the junk-mail explanation visible.
 */
package com.syvinor.fragments.worldwide;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvinor.R;
import com.syvinor.uwcore.ui.textfield.UWTextField;

import unnamed.PassportClient;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import unnamed.KeyboardHelper;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator$AnimationType;

import com.eclipsesource.json.JsonValue;

public class UWRestoreFragment extends BaseFragment {
    /**
     * Padding read from the layout in onViewCreated and restored whenever the keyboard hides.
     */
    public int bottomPadding;
    /**
     * Attached in onResume and unbound in onPause, so each resumed period gets its own listener.
     */
    public KeyboardHelper keyboardListener;

    @BindView(R.id.restore_button_back)
    public ImageButton mBackButton;
    @BindView(R.id.restore_email_address)
    public UWTextField mEmailTextField;
    @BindView(R.id.restore_email_success)
    public AppCompatTextView mRestoreTextView;
    @BindView(R.id.restore_email_junk_explain)
    public AppCompatTextView mJunkExplainTextView;
    @BindView(R.id.restore_email_error)
    public AppCompatTextView mErrorTextView;
    @BindView(R.id.restore_button_restore)
    public Button mRestoreButton;
    @BindView(R.id.content)
    public ConstraintLayout mContentView;
    @BindView(R.id.scrollView)
    public ScrollView mScrollView;

    /**
     * Creates a new instance of UWRestoreFragment
     *
     * @return new UWRestoreFragment
     */
    public static Fragment newInstance(int uniqueId) {
        final Bundle args = new Bundle();
        args.putInt("uniqueId", uniqueId);
        final Fragment fragment = new UWRestoreFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public void onCreate() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        layoutResId = R.layout.fragment_launch_restore;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mEmailTextField.setDelegate(textFieldDelegate);
        mBackButton.setOnClickListener(backClickListener);
        // Read before any keyboard change can set the padding to zero, so it holds the layout's
        // own value.
        bottomPadding = mContentView.getPaddingBottom();
    }

    public void onRelease() {

    }

    @Override
    public void onResume() {
        super.onResume();
        keyboardListener = KeyboardHelper.attach(getView(), this::onKeyboardChanged);

        mEmailTextField.post(() -> mEmailTextField.requestInnerFocus());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detached while the view is still in its window; the next resume attaches a new one.
        keyboardListener.unbind();
    }

    /**
     * With a bottomPadding of 48 px, showing the keyboard sets the bottom padding to 0 and hides
     * the restore button. Hiding the keyboard restores 48 and the button, and also clears focus
     * from the focused field. keyboardHeight is not used.
     */
    public void onKeyboardChanged(boolean visible, int keyboardHeight) {
        if (!visible) {
            if (focusedTextField != null) {
                focusedTextField.clearInnerFocus();
            }
        }

        if (mRestoreButton != null) {
            mRestoreButton.setVisibility(visible ? View.GONE : View.VISIBLE);
        }

        mContentView.setPadding(mContentView.getPaddingLeft(), mContentView.getPaddingTop(),
                mContentView.getPaddingRight(), visible ? 0 : bottomPadding);
    }

    /**
     * The reset request is sent only when the email field passes validation; an invalid field just
     * gets its error border.
     */
    @OnClick
    public void onRequestPasswordClick(View v) {
        boolean valid = isFieldValid(mEmailTextField);
        mEmailTextField.updateBorderState(!valid);

        if (!valid) {
            return;
        }

        UWActivityIndicator dialog = null;
        if(getContext() != null) {
            dialog = new UWActivityIndicator(getContext(),
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_ultra_logo_icon_black_24dp), null,
                    UWActivityIndicator$AnimationType.HEARTBEAT, false, getString(R.string.loading_message_passport_result),
                    com.syvinor.R.style.Widget_UWCore_UWActivityIndicator, null);
            // Attached to the fragment's own root view, whereas enrollment uses the window's root
            // view.
            dialog.attachTo((ViewGroup) getView());
            dialog.show();
        }

        // Copied into a final variable so the callback lambda can capture it. It stays null when
        // there was no context.
        final UWActivityIndicator finalDialog = dialog;
        // Dispatch the request
        PassportClient.getInstance().requestPasswordReset(mEmailTextField.getText().toString(),
                (success, error) -> onRestoreResult(finalDialog, success, error));
    }

    public void onRestoreResult(UWActivityIndicator dialog, boolean success, JsonValue errorInfo) {
        if (dialog != null) {
            dialog.dismiss();
        }

        // Returns early, after dismissing the indicator, when any of the three message views is
        // null.
        if(mRestoreTextView == null || mErrorTextView == null || mJunkExplainTextView == null) {
            return;
        }

        if (success) {
            mErrorTextView.setVisibility(View.GONE);
            mRestoreTextView.setVisibility(View.VISIBLE);
            mJunkExplainTextView.setVisibility(View.GONE);
        } else {
            mRestoreTextView.setVisibility(View.GONE);
            mErrorTextView.setVisibility(View.VISIBLE);
            mJunkExplainTextView.setVisibility(View.VISIBLE);
        }

        // After 5000 ms, the success and error texts are hidden and the junk explanation is shown,
        // whatever the outcome. The views are checked again because they can be cleared during the
        // wait.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            if(mRestoreTextView == null || mErrorTextView == null || mJunkExplainTextView == null) {
                return;
            }

            mRestoreTextView.setVisibility(View.GONE);
            mErrorTextView.setVisibility(View.GONE);
            mJunkExplainTextView.setVisibility(View.VISIBLE);
        }, 5000);
    }
}
