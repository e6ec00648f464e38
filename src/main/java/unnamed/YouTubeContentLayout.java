package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.syvinor.activities.global.UWYouTubeVideoActivity;

/**
 * The YouTube screen's content: the layout, with every touch also shown to the screen's gesture
 * detector (the player view would otherwise take them).
 */
public final class YouTubeContentLayout extends FrameLayout {
    public final UWYouTubeVideoActivity activity;

    public YouTubeContentLayout(Context context, UWYouTubeVideoActivity activity, View content) {
        super(context);
        this.activity = activity;
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (activity.gestureDetector != null) {
            activity.gestureDetector.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }
}
