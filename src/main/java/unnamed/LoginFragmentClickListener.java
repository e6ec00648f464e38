/*
 * One listener class serves several login-screen buttons. The action code fixed at construction
 * picks which UWLoginFragment handler receives the clicked view.
 */
package unnamed;

import android.view.View;

import com.syvinor.fragments.worldwide.UWLoginFragment;

/** Forwards a click to the login fragment handler selected by {@code action}. */
public final class LoginFragmentClickListener implements View.OnClickListener {
    /**
     * 0 goes to login, 1 to restore and 2 to enroll. Any other value, including negatives, goes to
     * the guest handler.
     */
    public final int action;
    public final UWLoginFragment fragment;

    public LoginFragmentClickListener(UWLoginFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        UWLoginFragment loginFragment = this.fragment;
        switch (action) {
            case 0:
                loginFragment.onLoginClicked(view);
                return;
            case 1:
                loginFragment.onRestoreClicked(view);
                return;
            case 2:
                loginFragment.onEnrollClicked(view);
                return;
            default:
                loginFragment.onGuestClicked(view);
                return;
        }
    }
}
