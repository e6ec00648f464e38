// Stand-in for the YouTube Android Player API (inlined under another name), which Maven Central does not serve.
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** What a YouTube player view shows before the player is there: a spinner, or a message. */
public final class YouTubeLoadingViews extends FrameLayout {
    public final ProgressBar loadingView;
    public final TextView messageView;

    public YouTubeLoadingViews(Context context) {
        super(context);
        loadingView = new ProgressBar(context);
        messageView = new TextView(context);
        messageView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
