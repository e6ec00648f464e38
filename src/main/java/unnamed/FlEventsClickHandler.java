/*
 * Routes a click on the events step to the fragment's refresh, back or next handler by the kind
 * given at construction, so one listener class serves all three buttons.
 */
package unnamed;

import android.view.View;

/** The events step's buttons: 0 refresh, 1 back, 2 next. */
public final class FlEventsClickHandler implements View.OnClickListener {
    public final FlEventsFragment fragment;
    public final int kind;

    public FlEventsClickHandler(FlEventsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.onRefreshClicked(view);
                return;
            case 1:
                fragment.onBackClicked(view);
                return;
            // Kinds other than 0 and 1, not only 2, fall through to next.
            default:
                fragment.onNextClicked(view);
        }
    }
}
