/*
 * Routes a push-step button click to the fragment by kind: 0 calls onNextClicked, and any other
 * value, not only 1, calls onBackClicked, passing the clicked view along.
 */
package unnamed;

import android.view.View;

/** The push step's buttons: 0 next, 1 back. */
public final class PushStepClickListener implements View.OnClickListener {
    public final PushSettingsFragment fragment;
    public final int kind;

    public PushStepClickListener(PushSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            fragment.onNextClicked(view);
        } else {
            fragment.onBackClicked(view);
        }
    }
}
