package com.syvinor.uwcore.ui.controls;

import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvinor.uwcore.ui.buttons.UWImageButton;

import com.syvinor.uwcore.R;

/**
 * Popup window holding the video player's controls.
 *
 * The video player's controls will be added to this popup window. This will allow them to be overlayed when the
 * control bar is needed and hidden when it is not.
 *
 * The control bar is meant to show over the video playback and not appear on top of the underlying activity.
 */
public class UWVideoPlayerControls extends PopupWindow {
    public Context context;
    public boolean destroyed = false;

    public Unbinder binding;

    /**
     * The content of the controls. These are the contents inflated by {@link #inflateControls()}.
     */
    public View contentView;

    /**
     * The button to be used for toggling fullscreen mode of the display.
     */
    @BindView(R.id.core_popup_toggle_fullscreen)
    public UWImageButton mDefaultToggleFullscreenButton;

    /**
     * The in progress seekbar for scrubbing along the video's playback time.
     */
    @BindView(R.id.core_popup_seekbar)
    public SeekBar mDefaultSeekbar;

    /**
     * The button to use in the player for toggling playback.
     */
    @BindView(R.id.core_popup_play_toggle)
    public UWImageButton mDefaultPlayToggleButton;

    /**
     * new Handler() binds to the Looper of the thread that builds this popup, so construct it on
     * the UI thread. Both the auto-hide and the views it touches then run there.
     */
    public Handler handler = new Handler();

    public View.OnClickListener clickListener;

    public static int hideDelayMillis = 5000;

    public SeekBar.OnSeekBarChangeListener seekBarListener;

    /**
     * A single Runnable instance is kept so removeCallbacks() can match and drop every pending
     * post of it. A fresh lambda per call would never be cancelled.
     */
    public Runnable hideRunnable = () -> hideControls(true);

    /**
     * Create the popup for the given context.
     */
    public UWVideoPlayerControls(Context context) {
        super(context);

        this.context = context;
    }

    /**
     * Only does anything after inflateControls() has bound the buttons and clickListener is set.
     * Both buttons share one listener, so it must tell them apart by the clicked view. With no
     * clickListener the play toggle is not marked selected either.
     */
    public final void attachListeners() {
        if(null == clickListener)
            return;

        if(null != mDefaultPlayToggleButton)
            mDefaultPlayToggleButton.setOnClickListener(clickListener);

        if(null != mDefaultToggleFullscreenButton)
            mDefaultToggleFullscreenButton.setOnClickListener(clickListener);

        if(null != mDefaultPlayToggleButton)
            mDefaultPlayToggleButton.setSelected(true);
    }

    /**
     * Cancel the auto hide for the controls.
     */
    public void cancelAutoHide() {
        // Removes every queued post of hideRunnable. It is harmless when none is pending.
        handler.removeCallbacks(hideRunnable);
    }

    /**
     * Called before the popup is no longer needed. This will remove listeners and unbind Butterknife.
     */
    public void destroy() {
        // Once set, showAtLocation() becomes a no-op. After unbind() the bound fields are null, so
        // the setters below silently do nothing.
        this.destroyed = true;

        // Remove any click listeners
        if(null != mDefaultPlayToggleButton)
            mDefaultPlayToggleButton.setOnClickListener(null);

        if(null != mDefaultToggleFullscreenButton)
            mDefaultToggleFullscreenButton.setOnClickListener(null);

        // Unbind Butterknife
        if(null != binding)
            binding.unbind();

        cancelAutoHide();
    }

    /**
     * Hide the controls. This will fade out the controls unless otherwise specified.
     *
     * @param animated Should the hide be animated?
     */
    public void hideControls(boolean animated) {
        // Cancel first so a pending auto-hide cannot fire again after this hide has already run.
        cancelAutoHide();

        if(false == animated) {
            // Dismisses immediately and leaves contentView's alpha as it is. showAtLocation()
            // resets it to 0 anyway.
            super.dismiss();
            return;
        }

        // Needs contentView, so inflateControls() must have run. The fade takes 300 ms.
        contentView.animate()
                .alpha(0.f)
                .setDuration(300)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        contentView.setAlpha(0.f);
                        UWVideoPlayerControls.super.dismiss();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // A cancelled fade still dismisses, so the popup never stays open half
                        // transparent.
                        contentView.setAlpha(0.f);
                        UWVideoPlayerControls.super.dismiss();
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();
    }

    /**
     * Get the maximum value to use as end on the seekbar. Defaults to 0.
     *
     * @return The maximum value to use by default as 100%/the end for the seekbar.
     */
    public int getSeekbarMax() {
        // Returns 0 before inflateControls() and after destroy(), because the seekbar field is
        // null then.
        if(null == mDefaultSeekbar)
            return 0;

        return mDefaultSeekbar.getMax();
    }

    /**
     * Call to set the counter that will autohide the controls after 5000 milliseconds.
     */
    public void scheduleAutoHide() {
        // Each call queues another post. Calling twice without cancelAutoHide() queues two hides,
        // though one cancelAutoHide() drops both.
        handler.postDelayed(hideRunnable, 5000);
    }

    /**
     * Set the current progress of the seekbar.
     */
    public void setPlaybackProgress(int progress) {
        if(null != mDefaultSeekbar)
            mDefaultSeekbar.setProgress(progress);
    }

    /**
     * Set whether or not the fullscreen button appears toggled.
     *
     * @param selected Is the button in selected state (fullscreen)?
     */
    public void setFullscreenSelected(boolean selected) {
        if(null != mDefaultToggleFullscreenButton)
            mDefaultToggleFullscreenButton.setSelected(selected);
    }

    /**
     * Set the maximum value to use on the seekbar. Useful for setting the duration of a media to duration @ 100%.
     * This only has an effect if {@link UWVideoPlayerControls#inflateControls()} has been called.
     *
     * @param max What to use to indicate the duration of the media.
     */
    public void setSeekbarMax(int max) {
        if(null != mDefaultSeekbar)
            mDefaultSeekbar.setMax(max);
    }

    /**
     * Inflate and set the contents of the popup.
     *
     * @return The calling instance for method chaining.
     */
    public UWVideoPlayerControls inflateControls() {
        // Inflate the contents
        int popupControls = R.layout.uw_popup_default_video_controls;

        View view = LayoutInflater.from(context).inflate(popupControls, null);
        // At the first inflate mDefaultPlayToggleButton is still null here. The selection in the
        // setContentView override therefore only takes effect on later calls.
        setContentView(view);

        // Bind content views to this instance
        binding = ButterKnife.bind(this, view);

        // Save a copy of the content view
        contentView = view;

        // Setup some default properties for the popup
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable, so input focus and key events stay with the window underneath. The popup
        // still receives touches.
        setFocusable(false);
        setTouchable(true);

        // setAttachedInDecor exists from API 22. It keeps the popup inside the parent's decor
        // frame so it avoids screen decorations such as the navigation bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
            setAttachedInDecor(true);

        // Attach click listeners
        attachListeners();

        // Add the seek bar callback
        if(null != seekBarListener && null != mDefaultSeekbar)
            mDefaultSeekbar.setOnSeekBarChangeListener(seekBarListener);

        return this;
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);

        if(null != mDefaultPlayToggleButton)
            mDefaultPlayToggleButton.setSelected(true);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // If this popup window has been destroy()'d bail
        if(true == destroyed)
            return;

        // Alpha is set to 0 before showing so the first frame does not flash at full opacity.
        contentView.setAlpha(0.f);
        super.showAtLocation(parent, gravity, x, y);

        contentView.animate()
                .alpha(1.f)
                .setDuration(300)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Auto-hide starts only after the fade-in ends. It fires about 5300 ms
                        // after showAtLocation(): 300 ms fade plus 5000 ms delay.
                        contentView.setAlpha(1.f);

                        // Finish the animation by scheduling the auto-hide
                        scheduleAutoHide();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        contentView.setAlpha(1.f);

                        // Finish the animation by scheduling the auto-hide
                        scheduleAutoHide();
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();
    }
}
