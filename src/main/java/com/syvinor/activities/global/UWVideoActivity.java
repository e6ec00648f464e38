/*
 * Plays a video from a URI in a UWVideoPlayerView, with a ControlsPopup that holds a play toggle,
 * a fullscreen toggle and a seek bar. The URI comes from saved state under "currentVideoUri", or
 * else from the "UWVideoUriKey" extra, and is handed to the player each time the window gains
 * focus. The fullscreen toggle only requests an orientation; onConfigurationChanged then applies
 * or restores the system UI flags and syncs the toggle's selected state. onStop releases the
 * player, and onDestroy tears down the popup, the pending hide tasks and the player, with
 * playerReleased letting onDestroy skip a release that onStop already did.
 */
package com.syvinor.activities.global;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.syvinor.R;
import com.syvinor.databinding.ActivityVideoBinding;
import com.syvinor.uwcore.ui.players.UWVideoPlayerView;

import unnamed.BaseActivity;
import unnamed.ControlsPopup;
import unnamed.PlayerEventListener;
import unnamed.SeekListener;
import unnamed.VideoDelayedTask;
import unnamed.VideoGestureListener;
import unnamed.VideoTouchListener;

public class UWVideoActivity extends BaseActivity implements View.OnClickListener, PlayerEventListener {
    public static final int NO_FLAGS = 0;
    public ControlsPopup controlsPopup;
    public GestureDetector gestureDetector;
    /**
     * Posted 1.5 s after leaving fullscreen; onDestroy removes it and then sets the field to null,
     * which is why it is not final.
     */
    public VideoDelayedTask hideControlsTask = new VideoDelayedTask(this, 0);
    public UWVideoPlayerView playerView;
    public ProgressBar progressBar;
    public final Handler controlsHandler = new Handler();
    public final Handler popupHandler = new Handler();
    public int lastOrientation;
    /**
     * Set after releasePlayer in onStop or onDestroy; while it is true, onDestroy skips its
     * release and onPause skips pausing.
     */
    public boolean playerReleased = false;
    public boolean playbackPending = false;
    public String videoUri = null;
    public int originalSystemUiVisibility = 0;
    public final VideoDelayedTask popupDismissTask = new VideoDelayedTask(this, 1);
    public final SeekListener seekListener = new SeekListener(this, 0);
    public final VideoGestureListener gestureListener = new VideoGestureListener(this, 1);

    @Override
    @SuppressLint({"SourceLockedOrientationActivity"})
    public void onClick(View view) {
        // The toggle's selected state stands for playing: a selected toggle pauses and deselects,
        // and an unselected one starts and selects.
        if (view.getId() == R.id.core_popup_play_toggle) {
            if (view.isSelected()) {
                this.playerView.pausePlayback();
                view.setSelected(false);
            } else {
                this.playerView.startPlayback();
                view.setSelected(true);
            }
        }
        if (view.getId() == R.id.core_popup_toggle_fullscreen) {
            if (view.isSelected()) {
                // 12 is ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT and 6 is
                // SCREEN_ORIENTATION_SENSOR_LANDSCAPE; the toggle's selected state is flipped at
                // once rather than after the rotation.
                setRequestedOrientation(12);
                this.controlsHandler.postDelayed(this.hideControlsTask, 1500L);
                view.setSelected(false);
            } else {
                setRequestedOrientation(6);
                view.setSelected(true);
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        View decorView = getWindow().getDecorView();
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape: hide status and navigation bars, sticky immersive mode
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            // Null before onCreate builds the popup and after onDestroy clears it; a popup that is
            // not showing only gets its toggle marked.
            ControlsPopup controlsPopup = this.controlsPopup;
            if (controlsPopup != null) {
                if (controlsPopup.fullscreenToggleView != null) {
                    this.controlsPopup.fullscreenToggleView.setSelected(true);
                }
                if (this.controlsPopup.isShowing()) {
                    this.controlsPopup.update(0, 0, -1, -2, true);
                    return;
                }
                return;
            }
            return;
        }
        // Back to the flags captured in onCreate, which drops the immersive flags added in
        // landscape.
        decorView.setSystemUiVisibility(this.originalSystemUiVisibility);
        ControlsPopup controlsPopup = this.controlsPopup;
        if (controlsPopup == null || controlsPopup.fullscreenToggleView == null) {
            return;
        }
        this.controlsPopup.fullscreenToggleView.setSelected(false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.bindingClass = ActivityVideoBinding.class;
        super.onCreate(bundle);
        this.gestureDetector = new GestureDetector(this, this.gestureListener);
        if (bundle != null) {
            bundle.getBoolean("controlsVisible", false);
            bundle.getBoolean("wasPlaying", false);
            bundle.getInt("orientation", -1);
            bundle.getInt("lastPlaytime", -1);
            // Only the URI is kept from saved state, and it wins over the intent extra further
            // down.
            this.videoUri = bundle.getString("currentVideoUri", null);
        }
        ((ActivityVideoBinding) this.binding).parent.setOnTouchListener(new VideoTouchListener(this, 1));
        this.playerView = ((ActivityVideoBinding) this.binding).videoView;
        this.progressBar = ((ActivityVideoBinding) this.binding).videoProgressBar;
        // Captured before any landscape flags are added, so portrait can restore it.
        this.originalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
        ControlsPopup controlsPopup = new ControlsPopup(this);
        controlsPopup.createView();
        controlsPopup.clickListener = this;
        controlsPopup.bindViews();
        SeekListener listener = this.seekListener;
        controlsPopup.seekChangeListener = listener;
        if (listener != null) {
            SeekBar seekBar = controlsPopup.seekBar;
            if (seekBar != null) {
                seekBar.setOnSeekBarChangeListener(listener);
            }
        }
        this.controlsPopup = controlsPopup;
        controlsPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Without extras the method ends early, so a URI restored from saved state is kept but the
        // player gets no event listener.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        BaseBundle extras = getIntent().getExtras();
        String strString = this.videoUri;
        // The extra is read only when no URI was restored; with neither, the player is left
        // without a URI or a listener.
        if (strString == null && (strString = extras.getString("UWVideoUriKey", null)) == null) {
            return;
        }
        this.videoUri = strString;
        this.playerView.setEventListener(this);
    }

    @Override
    public final void onDestroy() {
        // Any exception from removing the popup task is swallowed so the rest of the teardown
        // still runs.
        try {
            this.popupHandler.removeCallbacks(this.popupDismissTask);
        } catch (Exception unused) {
        }
        this.playbackPending = false;
        this.controlsHandler.removeCallbacks(this.hideControlsTask);
        this.hideControlsTask = null;
        ControlsPopup controlsPopup = this.controlsPopup;
        if (controlsPopup != null) {
            // The popup is hidden, marked dismissed, has its toggle listeners cleared and its own
            // pending hide removed, before the field is cleared.
            controlsPopup.hide(false);
            ControlsPopup popup = this.controlsPopup;
            popup.dismissed = true;
            View playToggle = popup.playToggleView;
            if (playToggle != null) {
                playToggle.setOnClickListener(null);
            }
            View fullscreenToggle = popup.fullscreenToggleView;
            if (fullscreenToggle != null) {
                fullscreenToggle.setOnClickListener(null);
            }
            popup.hideHandler.removeCallbacks(popup.hideRunnable);
        }
        this.controlsPopup = null;
        // Skipped when onStop already released the player.
        if (!this.playerReleased) {
            this.playerView.releasePlayer();
            this.playerReleased = true;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        int orientation = getResources().getConfiguration().orientation;
        if (this.playerView != null && !this.playerReleased) {
            this.playerView.getCurrentTime();
            this.playerView.pausePlayback();
        }
        ControlsPopup controlsPopup = this.controlsPopup;
        if (controlsPopup != null) {
            controlsPopup.isShowing();
        }
        super.onPause();
    }

    @Override
    public final void onStop() {
        // Released on every stop, not only on finish; onWindowFocusChanged hands the URI to the
        // player again when the window regains focus.
        UWVideoPlayerView playerView = this.playerView;
        if (playerView != null) {
            playerView.releasePlayer();
            this.playerReleased = true;
        }
        super.onStop();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus gain, including the first one after onCreate, so the URI reaches the
        // player here rather than in onCreate.
        if (hasFocus && this.videoUri != null) {
            Uri uri = Uri.parse(this.videoUri);
            if (uri != null && this.playerView != null) {
                this.playerView.setVideoUri(uri);
            }
        }
    }
}
