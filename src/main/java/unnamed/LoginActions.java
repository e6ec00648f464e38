package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Clicks of the dialog login page: 0 login, 1 restore password, 2 back to the host dialog's
 * previous page, any other kind closes the host dialog.
 */
public final class LoginActions implements View.OnClickListener {
    public final LoginDialogFragment fragment;
    public final int kind;

    public LoginActions(LoginDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.onLoginClicked(view);
                return;
            case 1:
                fragment.onRestoreClicked(view);
                return;
            case 2:
                if (fragment.passportHost != null && fragment.passportHost.childManager != null) {
                    fragment.passportHost.childManager.popBackStack();
                }
                return;
            default:
                if (fragment.getParentFragment() instanceof DialogFragment) {
                    ((DialogFragment) fragment.getParentFragment()).dismiss();
                }
        }
    }
}
