/*
 * A dialog fragment with an email field that requests a password reset. onCreateView names the
 * binding class before the base inflates the view. onViewCreated caches the bound views and the
 * content's original bottom padding, and attaches click listeners to both buttons. Each resume
 * attaches a keyboard observer and each pause unbinds it; while the keyboard shows, the restore
 * button is hidden and the bottom padding is zero. A valid email shows a progress indicator when a
 * context exists and hands it to the request's callback.
 */
package unnamed;

import com.syvinor.uwcore.ui.indicator.UWActivityIndicator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;
import com.syvinor.databinding.FragmentLaunchRestoreBinding;
import com.syvinor.uwcore.ui.textfield.UWTextField;

public class LaunchRestoreFragment extends BaseBindingDialogFragment<FragmentLaunchRestoreBinding> {
    public static final int INITIAL_STATE = 0;
    public ConstraintLayout contentLayout;
    public UWTextField emailField;
    public Button restoreButton;
    public AppCompatTextView junkExplainText;
    public AppCompatTextView successText;
    public AppCompatTextView errorText;
    /**
     * The content's laid-out bottom padding, captured in onViewCreated so that onKeyboardChanged
     * can restore it after setting the padding to 0.
     */
    public int bottomPadding;
    /**
     * Set on every resume and unbound on pause, so it is null until the first resume.
     */
    public KeyboardHelper observerHandle;

    public LaunchRestoreFragment() {
        super();
    }

    @Override
    public final void onInitialized() {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Set before delegating, so the base call sees which binding class to use.
        bindingClass = FragmentLaunchRestoreBinding.class;
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    public void onRequestPasswordClick(View view) {
        // updateBorderState runs on every click with the inverse of validity, so a later valid
        // entry resets the border that an earlier invalid one set.
        boolean valid = isFieldValid(emailField);
        emailField.updateBorderState(!valid);

        if (!valid) {
            return;
        }

        // Stays null when the fragment has no context, so the reset request still goes out, just
        // without an indicator.
        UWActivityIndicator dialog = null;

        if (getContext() != null) {
            ProgressDialogBuilder builder = new ProgressDialogBuilder(getContext());
            builder.icon = getContext().getDrawable(R.drawable.ic_ultra_logo_icon_black_24dp);
            builder.message = getString(R.string.loading_message_passport_result);
            UWActivityIndicator newDialog = builder.build();
            // getView is cast to ViewGroup, so the fragment's root view must be a ViewGroup for
            // the indicator to attach.
            newDialog.attachTo((ViewGroup)getView());
            newDialog.show();
            dialog = newDialog;
        }

        // The email text is read at click time. TaskRouter with code 28 carries this fragment and
        // the indicator, which may be null.
        PassportClient.getInstance().requestPasswordReset(emailField.getText().toString(), new TaskRouter(this, 28, dialog));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Attached again on each resume because onPause unbinds it. The method reference routes
        // keyboard changes to onKeyboardChanged.
        observerHandle = KeyboardHelper.attach(getView(), this::onKeyboardChanged);
        // Posted to the field's message queue, so it runs after onResume has returned.
        emailField.post(new FragmentRunnable(this, 0));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Detached while the view is still in its window; the next resume attaches a new one.
        observerHandle.unbind();
    }


    /**
     * Keyboard shown: the restore button hides and the bottom padding drops to 0; hidden: the
     * focused field lets go, the button returns and the saved padding comes back.
     */
    public void onKeyboardChanged(boolean visible, int keyboardHeight) {
        // focusedTextField is inherited and is null when no field holds focus.
        if (!visible && focusedTextField != null) {
            focusedTextField.clearInnerFocus();
        }
        // The null check covers keyboard events that arrive before onViewCreated has assigned the
        // button.
        if (restoreButton != null) {
            restoreButton.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
        // Only the bottom padding changes. For example, with a saved bottomPadding of 48, showing
        // the keyboard sets it to 0 and hiding the keyboard sets it back to 48.
        contentLayout.setPadding(contentLayout.getPaddingLeft(), contentLayout.getPaddingTop(),
                contentLayout.getPaddingRight(), visible ? 0 : bottomPadding);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        FragmentLaunchRestoreBinding viewBinding = binding;

        final ScrollView scrollView = viewBinding.scrollView;
        contentLayout = viewBinding.content;

        emailField = binding.restoreEmailAddress;
        // delegate and backClickListener are inherited fields supplied by the base class.
        emailField.setDelegate(delegate);

        restoreButton = binding.restoreButtonRestore;

        View restoreBackButton = binding.restoreButtonBack;
        restoreBackButton.setOnClickListener(backClickListener);

        junkExplainText = binding.restoreEmailJunkExplain;
        successText = binding.restoreEmailSuccess;
        errorText = binding.restoreEmailError;

        // Read here, before any keyboard change can have zeroed it, so it holds the layout's own
        // value.
        bottomPadding = contentLayout.getPaddingBottom();

        // The listener receives this fragment and code 20.
        restoreButton.setOnClickListener(new SwitchClickListener(this, 20));
    }
}
