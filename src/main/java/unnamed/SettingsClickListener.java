/*
 * Handles clicks on the settings screen's buttons, with kind choosing the action. Logout shows an
 * indicator over the fragment's view and then deletes the token through SessionManager. The tour
 * button starts an activity, and the bar buttons act on the parent fragment: one pops its child
 * back stack and the other dismisses it if it is a dialog. Each branch first checks that the
 * fragment is still attached where it needs to be, and does nothing of that step otherwise.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.syvinor.R;
import com.syvinor.activities.global.UWTourActivity;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator$AnimationType;

/**
 * The settings screen's buttons: 0 logout, 1 tour, 2 the bar's back button (pops the dialog's
 * child screen), 3 the bar's close button (closes the dialog).
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Shows a logout indicator and refreshes the app once the token is deleted.
                if (fragment.getActivity() != null && fragment.getContext() != null) {
                    // The indicator needs a context and the fragment's view to attach to; when the
                    // fragment is detached it is skipped.
                    UWActivityIndicator indicator = new UWActivityIndicator(fragment.getContext(),
                            ContextCompat.getDrawable(fragment.getContext(), R.drawable.ic_ultra_logo_icon_black_24dp), null,
                            UWActivityIndicator$AnimationType.HEARTBEAT, false, fragment.getString(R.string.logout_message_passport),
                            R.style.Widget_UWCore_UWActivityIndicator, null);
                    indicator.attachTo((ViewGroup) fragment.getView());
                    indicator.show();
                }
                // Runs even when no indicator could be shown, so logout does not depend on the
                // fragment still having its views.
                SessionManager.getInstance().deleteToken(new LogoutWaiter(fragment));
                return;
            }
            case 1:
                if (fragment.getActivity() != null) {
                    // The intent needs the attached activity as its context; a detached fragment
                    // ignores the tap.
                    fragment.startActivity(new Intent(fragment.getActivity(), UWTourActivity.class));
                }
                return;
            case 2:
                if (fragment.getParentFragment() != null) {
                    // The back stack popped is the parent's child stack, not the settings
                    // fragment's own.
                    fragment.getParentFragment().getChildFragmentManager().popBackStack();
                }
                return;
            default:
                // Any kind from 3 on closes the dialog; nothing happens when the parent is not a
                // DialogFragment.
                if (fragment.getParentFragment() instanceof DialogFragment) {
                    ((DialogFragment) fragment.getParentFragment()).dismiss();
                }
        }
    }
}
