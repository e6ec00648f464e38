package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.eclipsesource.json.JsonValue;
import com.syvinor.R;
import com.syvinor.UWTabHolderActivity;
import com.syvinor.activities.worldwide.UWFirstLaunchActivity;
import com.syvinor.uwcore.ui.selector.UWTextViewSelector;

/**
 * The enroll form's listener: as selection delegate, a selector that becomes selected takes the
 * input from the focused text field; as passport callback, it takes the enroll answer: on success
 * the app goes on (first-launch setup until its selection is stored, else the tabs) and the screen
 * finishes 500 ms later; on failure the form shows the e-mail error.
 */
public final class FragmentListener implements SelectionDelegate, LoginCallback {
    public final RegisterFragment fragment;

    public FragmentListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(UWTextViewSelector selector, boolean selected) {
        if (selected && fragment.focusedTextField != null) {
            fragment.focusedTextField.clearInnerFocus();
        }
    }

    @Override
    public void onResult(boolean success, JsonValue value) {
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
        if (success) {
            if (fragment.getActivity() == null) {
                return;
            }
            Class next = PreferencesEditorHolder.getInstance().preferences.getBoolean("UWFirstLaunchSelection", false)
                    ? UWTabHolderActivity.class : UWFirstLaunchActivity.class;
            fragment.startActivity(new Intent(fragment.getActivity(), next));
            new Handler().postDelayed(() -> {
                if (fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                }
            }, 500);
            return;
        }
        if (fragment.signupErrorText != null && fragment.isAdded()) {
            fragment.signupErrorText.setText(fragment.getString(R.string.signup_email_error_text));
            fragment.signupErrorText.setVisibility(View.VISIBLE);
        }
    }
}
