/*
 * Dispatches clicks on the registration page to RegisterDialogFragment by kind, which is fixed per
 * listener when the fragment wires its views. Kinds 2 to 4 pass a selector to onPickerResult, and
 * every kind above 4 treats the clicked view as the terms ViewFlipper.
 */
package unnamed;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.fragment.app.DialogFragment;

/**
 * Clicks of the dialog enroll page: 0 closes the host dialog, 1 signs up, 2, 3 and 4 take the
 * country, home event and birth date pickers' values, 5 flips the terms and toggles their
 * acceptance.
 */
public final class RegisterClickListener implements View.OnClickListener {
    public final RegisterDialogFragment fragment;
    public final int kind;

    public RegisterClickListener(RegisterDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        RegisterDialogFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // The page closes only when the parent is a DialogFragment. Otherwise the click
                // does nothing.
                if (fragment.getParentFragment() instanceof DialogFragment) {
                    ((DialogFragment) fragment.getParentFragment()).dismiss();
                }
                return;
            case 1:
                fragment.onRegisterClick(view);
                return;
            case 2:
                fragment.onPickerResult(fragment.countrySelector);
                return;
            case 3:
                fragment.onPickerResult(fragment.homeEventSelector);
                return;
            case 4:
                fragment.onPickerResult(fragment.dobSelector);
                return;
            default:
                ViewFlipper flipper = (ViewFlipper) view;
                // The shown child follows tosAccepted: when accepted, the previous child is shown,
                // otherwise the next one, and then the flag flips, so the two must stay in step.
                if (fragment.tosAccepted) {
                    flipper.showPrevious();
                } else {
                    flipper.showNext();
                }
                fragment.tosAccepted = !fragment.tosAccepted;
        }
    }
}
