/*
 * Ties the success sheet's dismissal to the screen behind it by finishing the fragment's activity.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.syvinor.fragments.worldwide.activation.UWActivationSuccessSheetFragment;

/** When the activation success sheet closes, the activation screen's activity finishes. */
public final class SuccessSheetCallback implements UWActivationSuccessSheetFragment.DismissListener {
    public final Fragment fragment;

    public SuccessSheetCallback(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        // A fragment that is no longer attached has no activity, so the dismissal then does
        // nothing.
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.getActivity().finish();
    }
}
