package unnamed;

import android.view.View;

/** Posted after a feedback answer: puts the form back to its initial state (both answer views hidden). */
public final class FeedbackResetTask implements Runnable {
    public final ResultFeedbackFragment fragment;
    public final int kind;

    public FeedbackResetTask(ResultFeedbackFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.successView != null && fragment.failureView != null) {
            fragment.successView.setVisibility(View.GONE);
            fragment.failureView.setVisibility(View.GONE);
        }
    }
}
