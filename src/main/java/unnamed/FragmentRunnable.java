package unnamed;

import android.view.View;

/**
 * Posted work of the password-reset screen: kind 0 focuses the e-mail field, any other kind puts the
 * screen back to its initial state (result texts hidden, restore button shown).
 */
public final class FragmentRunnable implements Runnable {
    public final LaunchRestoreFragment fragment;
    public final int kind;

    public FragmentRunnable(LaunchRestoreFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            if (fragment.emailField != null) {
                fragment.emailField.requestFocus();
            }
            return;
        }
        if (fragment.successText != null && fragment.errorText != null && fragment.restoreButton != null) {
            fragment.successText.setVisibility(View.GONE);
            fragment.errorText.setVisibility(View.GONE);
            fragment.restoreButton.setVisibility(View.VISIBLE);
        }
    }
}
