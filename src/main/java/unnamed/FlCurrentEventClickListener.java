/*
 * Routes a click on the current-event step to the fragment's next or back handler, chosen by the
 * kind fixed at construction.
 */
package unnamed;

import android.view.View;

/** The current-event step's buttons: 0 next, 1 back. */
public final class FlCurrentEventClickListener implements View.OnClickListener {
    public final FlCurrentEventFragment fragment;
    public final int kind;

    public FlCurrentEventClickListener(FlCurrentEventFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0, not only 1, goes back.
        if (kind == 0) {
            fragment.onNextClicked(view);
        } else {
            fragment.onBackClicked(view);
        }
    }
}
