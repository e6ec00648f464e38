/*
 * Shows video controls in a full-width popup; call createView, set clickListener, then bindViews,
 * since bindViews reads the content view and hands the listener to the play and fullscreen views.
 * Each show restarts one pending hide on a main-thread handler, hide cancels it, and once
 * dismissed is set later shows do nothing.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.syvinor.uwcore.R;

/**
 * The video screens' play, seek and fullscreen controls in a popup at the bottom of the screen.
 * Once shown they hide again after a few seconds.
 */
public class ControlsPopup extends PopupWindow {
    public static final long HIDE_DELAY = 3000L;
    public final Activity activity;
    public final Handler hideHandler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance, so removeCallbacks can find it; the timed hide is animated.
     */
    public final Runnable hideRunnable = () -> hide(true);
    public View.OnClickListener clickListener;
    public SeekBar.OnSeekBarChangeListener seekChangeListener;
    public View playToggleView;
    public View fullscreenToggleView;
    public SeekBar seekBar;
    public boolean dismissed;

    public ControlsPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void createView() {
        // Inflated without a parent, so the popup's own width and height size it.
        setContentView(LayoutInflater.from(activity).inflate(R.layout.uw_popup_default_video_controls, null));
    }

    public void bindViews() {
        View content = getContentView();
        // An id the layout lacks gives null, which the checks below skip.
        playToggleView = content.findViewById(R.id.core_popup_play_toggle);
        fullscreenToggleView = content.findViewById(R.id.core_popup_toggle_fullscreen);
        seekBar = content.findViewById(R.id.core_popup_seekbar);
        if (playToggleView != null) {
            playToggleView.setOnClickListener(clickListener);
        }
        if (fullscreenToggleView != null) {
            fullscreenToggleView.setOnClickListener(clickListener);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (dismissed) {
            return;
        }
        super.showAtLocation(parent, gravity, x, y);
        // Removing first keeps a single timer: shows at 0 s and 2 s hide at 5 s.
        hideHandler.removeCallbacks(hideRunnable);
        hideHandler.postDelayed(hideRunnable, HIDE_DELAY);
    }

    /** Takes the controls away; animated uses the popup's exit animation. */
    public void hide(boolean animated) {
        hideHandler.removeCallbacks(hideRunnable);
        if (!animated) {
            // Style 0 turns the exit animation off.
            setAnimationStyle(0);
        }
        // On a hidden popup this only cancels the timer.
        if (isShowing()) {
            dismiss();
        }
    }
}
