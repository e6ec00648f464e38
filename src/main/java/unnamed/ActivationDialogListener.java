/*
 * Shows a login or enroll dialog inside a holder dialog on the explain screen's activity. This
 * happens whichever alert button is pressed, because the button and its index are never read.
 */
package unnamed;

import com.syvinor.R;
import com.syvinor.fragments.worldwide.activation.UWActivationExplainFragment;
import com.syvinor.uwcore.ui.dialogs.UWDialogFragmentHolder;
import com.syvinor.fragments.worldwide.dialogs.UWEnrollDialogFragment;
import com.syvinor.fragments.worldwide.dialogs.UWLoginDialogFragment;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.dialogs.UWAlertDialog;

/** The no-account alert's buttons on the activation screen: kind 0 opens the login dialog, kind 1 the enroll dialog. */
public final class ActivationDialogListener implements UWAlertDialog.ButtonListener {
    public final UWActivationExplainFragment fragment;
    public final int kind;

    public ActivationDialogListener(UWActivationExplainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onButtonClick(UWAlertDialog instance, UWButton button, int index) {
        // A detached screen has no activity and so no fragment manager to show the holder on, so a
        // late click does nothing.
        if (fragment.getActivity() == null) {
            return;
        }
        UWDialogFragmentHolder holder = UWDialogFragmentHolder.newInstance(1, 2, R.layout.dialog_fragment_holder_custom);
        // Any kind other than 0 falls through to the enroll dialog.
        holder.initialFragment = kind == 0 ? UWLoginDialogFragment.newInstance(1) : UWEnrollDialogFragment.newInstance(1);
        holder.show(fragment.getActivity().getSupportFragmentManager(), "dialog");
    }
}
