/*
 * Plays a YouTube video by id in a YouTubePlayerView under a translucent theme, with ControlsPopup
 * controls for play, fullscreen and seeking. The id comes from the "UWYoutubeVideoKey" extra or
 * else from saved state. initializePlayer binds to the YouTube player service; on success,
 * onInitializationSuccess stores the player controller, clears playerReleased and loads the id
 * unless the player was restored. onStop releases the player, and onStart initializes it again
 * when it was released, as does a result for request 301. onPause and onSaveInstanceState record
 * position, playing state, orientation and popup visibility, and onCreate reads the saved copies
 * back.
 */
package com.syvinor.activities.global;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.youtube.player.YouTubePlayerView;
import com.syvinor.R;
import com.syvinor.databinding.ActivityYoutubeVideoBinding;

import unnamed.ControlsPopup;
import unnamed.ErrorCode;
import unnamed.IllegalStateHelper;
import unnamed.NetworkStatusChecker;
import unnamed.PlayerInitErrorListener;
import unnamed.PlayerCallbackStub;
import unnamed.PlayerInitSuccessListener;
import unnamed.PlayerServiceConnection;
import unnamed.SeekListener;
import unnamed.ServiceBrokerCallback;
import unnamed.ServiceLocator;
import unnamed.VideoGestureListener;
import unnamed.YouTubeBaseActivity;
import unnamed.YouTubeContentLayout;
import unnamed.YouTubeDelayedTask;
import unnamed.YouTubeFullscreenCallback;
import unnamed.YouTubeInitCallback;
import unnamed.YouTubeLoadingViews;
import unnamed.YouTubeLogger;
import unnamed.YouTubePlayerController;
import unnamed.YouTubeServiceUtils;
import unnamed.YouTubeStateCallback;

public class UWYouTubeVideoActivity extends YouTubeBaseActivity implements YouTubeInitCallback, YouTubeFullscreenCallback, YouTubeStateCallback, View.OnClickListener {
    public static final int NO_FLAGS = 0;
    /**
     * Inflated by hand in onCreate; its root is wrapped in a YouTubeContentLayout before it
     * becomes the content view.
     */
    public ActivityYoutubeVideoBinding binding;
    public ConstraintLayout rootLayout;
    public ContextThemeWrapper themedContext;
    public YouTubePlayerView youTubePlayerView;
    public ControlsPopup controlsPopup;
    public GestureDetector gestureDetector;
    public YouTubePlayerController youTubePlayer;
    public int savedFlags;
    /**
     * -1 means no saved position; the same default is used when reading the bundle.
     */
    public int lastPlaytime = -1;
    public int savedOrientation = -1;
    public boolean controlsVisible;
    public boolean wasPlaying;
    /**
     * True after a release in onStop or onDestroy, and false again once initialization succeeds.
     * onStart uses it to decide whether to initialize again, and onPause skips the player while it
     * is true.
     */
    public boolean playerReleased;
    /**
     * Set on a successful initialization and never cleared here.
     */
    public boolean youTubeInitialized;
    public boolean controlsHideScheduled;
    public String youtubeId;
    public int originalSystemUiVisibility;
    public boolean fullscreenPending;
    public final Handler controlsHandler = new Handler();
    /**
     * Posted 1.5 s after leaving fullscreen; removed and set to null in onDestroy, so it is not
     * final.
     */
    public YouTubeDelayedTask hideControlsTask = new YouTubeDelayedTask(this, 0);
    public final Handler popupHandler = new Handler();
    public final YouTubeDelayedTask hidePopupTask = new YouTubeDelayedTask(this, 1);
    public final VideoGestureListener gestureListener = new VideoGestureListener(this, 2);
    public final SeekListener seekListener = new SeekListener(this, 2);

    @Override
    public final void attachBaseContext(Context context) {
        // Kept in a field because the gesture detector in onCreate is built on this themed context
        // rather than on the activity.
        this.themedContext = new ContextThemeWrapper(context, R.style.AppTheme_Translucent);
        super.attachBaseContext(this.themedContext);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result for request 301 starts initialization again, whatever resultCode and data
        // hold.
        if (requestCode == 301) {
            initializePlayer();
        }
    }

    @Override
    @SuppressLint({"SourceLockedOrientationActivity"})
    public void onClick(View view) {
        if (view.getId() == R.id.core_popup_play_toggle) {
            // Before the player exists, a play toggle click does nothing and the toggle keeps its
            // state.
            if (this.youTubePlayer == null) {
                return;
            }
            if (view.isSelected()) {
                this.youTubePlayer.pause();
                view.setSelected(false);
            } else {
                this.youTubePlayer.play();
                view.setSelected(true);
            }
        }
        if (view.getId() == R.id.core_popup_toggle_fullscreen) {
            if (view.isSelected()) {
                // 12 asks for user portrait and 6 for sensor landscape; leaving fullscreen also
                // schedules the controls to hide after 1.5 s.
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
            enterFullscreen(decorView);
            return;
        }
        // Portrait restores the flags captured in onCreate and unmarks the fullscreen toggle.
        decorView.setSystemUiVisibility(this.originalSystemUiVisibility);
        ControlsPopup controlsPopup = this.controlsPopup;
        if (controlsPopup == null || controlsPopup.fullscreenToggleView == null) {
            return;
        }
        this.controlsPopup.fullscreenToggleView.setSelected(false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and not attached, since the root is wrapped in a
        // YouTubeContentLayout and set as the content view below.
        ActivityYoutubeVideoBinding inflatedBinding = ActivityYoutubeVideoBinding.inflate(getLayoutInflater(), null, false);
        this.binding = inflatedBinding;
        this.rootLayout = inflatedBinding.getRoot();
        this.youTubePlayerView = this.binding.youtubeView;
        this.gestureDetector = new GestureDetector(this.themedContext, this.gestureListener);
        setContentView(new YouTubeContentLayout(this, this, this.rootLayout));
        // Restored values fill the fields; a youtubeId in the intent extra below replaces the
        // restored one.
        if (bundle != null) {
            this.controlsVisible = bundle.getBoolean("controlsVisible", false);
            this.wasPlaying = bundle.getBoolean("wasPlaying", false);
            this.savedOrientation = bundle.getInt("orientation", -1);
            this.lastPlaytime = bundle.getInt("lastPlaytime", -1);
            this.youtubeId = bundle.getString("currentYoutubeId", null);
        }
        // Read before any landscape flags are added, so portrait can restore it.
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
        if (getIntent() != null && getIntent().getExtras() != null) {
            String youtubeId = getIntent().getExtras().getString("UWYoutubeVideoKey", null);
            if (youtubeId != null) {
                this.youtubeId = youtubeId;
                // A restored id alone does not start initialization here; only an id from the
                // extras does.
                if (!this.youTubeInitialized) {
                    initializePlayer();
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Pending popup and controls tasks are removed before the popup itself is shut down.
        cancelPopupDismiss();
        this.controlsHandler.removeCallbacks(this.hideControlsTask);
        this.hideControlsTask = null;
        ControlsPopup controlsPopup = this.controlsPopup;
        if (controlsPopup != null) {
            // The popup is hidden, marked dismissed, has its toggle listeners cleared and its
            // pending hide removed; showControls checks dismissed.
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
        // Released here only if the player exists and onStop did not already release it.
        if (!this.playerReleased) {
            YouTubePlayerController youTubePlayerController = this.youTubePlayer;
            if (youTubePlayerController != null) {
                youTubePlayerController.release(true);
                this.playerReleased = true;
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // These fields hold the last paused state in memory; the bundle gets its values from
        // onSaveInstanceState, which reads the player again.
        this.savedOrientation = getResources().getConfiguration().orientation;
        YouTubePlayerController youTubePlayerController = this.youTubePlayer;
        // A released player is not queried, so wasPlaying and lastPlaytime keep their earlier
        // values.
        if (youTubePlayerController != null && !this.playerReleased) {
            this.wasPlaying = youTubePlayerController.isPlaying();
            this.lastPlaytime = this.youTubePlayer.getCurrentTime();
            this.youTubePlayer.pause();
        }
        ControlsPopup controlsPopup = this.controlsPopup;
        if (controlsPopup != null) {
            this.controlsVisible = controlsPopup.isShowing();
        }
        super.onPause();
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        // A BadParcelableException while restoring is printed and swallowed, so the activity keeps
        // running with whatever super had restored before it failed.
        try {
            super.onRestoreInstanceState(bundle);
        } catch (BadParcelableException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Keys match the ones onCreate reads back; currentYoutubeId is left out when no id is
        // known.
        bundle.putInt("orientation", getResources().getConfiguration().orientation);
        String youtubeId = this.youtubeId;
        if (youtubeId != null) {
            bundle.putString("currentYoutubeId", youtubeId);
        }
        ControlsPopup controlsPopup = this.controlsPopup;
        if (controlsPopup != null) {
            bundle.putBoolean("controlsVisible", controlsPopup.isShowing());
        }
        YouTubePlayerController youTubePlayerController = this.youTubePlayer;
        if (youTubePlayerController != null) {
            // If getCurrentTime throws IllegalStateException, neither player key is written; if
            // only isPlaying throws, lastPlaytime is saved without wasPlaying.
            try {
                bundle.putInt("lastPlaytime", youTubePlayerController.getCurrentTime());
                bundle.putBoolean("wasPlaying", this.youTubePlayer.isPlaying());
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs only after onStop released the player; on the first start playerReleased is still
        // false, so onCreate's call is the only one.
        if (this.playerReleased) {
            initializePlayer();
        }
    }

    @Override
    public final void onStop() {
        YouTubePlayerController youTubePlayerController = this.youTubePlayer;
        // Released on every stop, not only on finish, which is what makes onStart initialize
        // again.
        if (youTubePlayerController != null) {
            youTubePlayerController.release(true);
            this.playerReleased = true;
        }
        super.onStop();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
    }

    /** The player is there: it reports its states here and loads the video the screen was opened with. */
    @Override
    public final void onInitializationSuccess(YouTubePlayerController player, boolean wasRestored) {
        // Storing the controller first lets onPause, onStop and the click handlers reach the new
        // player.
        this.youTubePlayer = player;
        this.youTubeInitialized = true;
        this.playerReleased = false;
        player.setPlayerStateChangeListener(new PlayerCallbackStub(this, 2));
        // When the player reports it was restored, loadVideo is skipped and the id is not loaded
        // again.
        if (!wasRestored) {
            player.loadVideo(this.youtubeId);
        }
    }

    // Connects the player view to the YouTube player service using the developer key.
    public final void initializePlayer() {
        YouTubePlayerView playerView = this.youTubePlayerView;
        String developerKey = getString(R.string.google_youtube_key);
        // A missing or empty key skips all of this and ends in IllegalStateHelper.fail with the
        // message below.
        if (!TextUtils.isEmpty(developerKey)) {
            // The host activity's pending saved state is taken for the player view here and
            // cleared at the end of the method.
            YouTubeBaseActivity hostActivity = (YouTubeBaseActivity) playerView.c.b;
            Bundle savedState = hostActivity.d;
            // Starts only when e and i are both null; i is then set to this, so a second call on
            // the same view does nothing more than clear the saved state.
            if (playerView.e == null && playerView.i == null) {
                playerView.i = this;
                playerView.h = savedState;
                YouTubeLoadingViews loadingViews = playerView.g;
                // The loading view shows and the message view hides while the service connects.
                loadingViews.loadingView.setVisibility(View.VISIBLE);
                loadingViews.messageView.setVisibility(View.GONE);
                ServiceLocator locator = ServiceLocator.instance;
                Context context = playerView.getContext();
                PlayerInitSuccessListener successListener = new PlayerInitSuccessListener(playerView, hostActivity);
                PlayerInitErrorListener errorListener = new PlayerInitErrorListener(playerView);
                String packageName = context.getPackageName();
                Uri serviceUri = YouTubeServiceUtils.baseUri;
                String versionName;
                try {
                    versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    YouTubeLogger.error("Cannot retrieve calling Context's PackageInfo", e);
                    return;
                }
                ServiceBrokerCallback client = new ServiceBrokerCallback(context, developerKey, packageName, versionName, successListener, errorListener);
                // The client is stored on the view and marked started before availability is
                // checked.
                playerView.d = client;
                client.started = true;
                Context clientContext = client.context;
                ErrorCode status = NetworkStatusChecker.checkAvailability(clientContext);
                ErrorCode success = ErrorCode.SUCCESS;
                Handler handler = client.handler;
                Message message;
                // An unavailable service is reported as message 3 carrying the status, and no bind
                // is attempted.
                if (status != success) {
                    message = handler.obtainMessage(3, status);
                    handler.sendMessage(message);
                } else {
                    // The start intent is pinned to the package that YouTubeServiceUtils names, so
                    // only that package's service can answer it.
                    Intent intent = new Intent("com.google.android.youtube.api.service.START").setPackage(YouTubeServiceUtils.getServicePackage(clientContext));
                    // An earlier connection is dropped first so the client holds one connection at
                    // a time.
                    if (client.connection != null) {
                        client.disconnect();
                    }
                    // A failed bind is posted as message 3 with ERROR_CONNECTING_TO_SERVICE.
                    if (!clientContext.bindService(intent, client.connection = new PlayerServiceConnection(client, 1), Context.BIND_AUTO_CREATE | Context.BIND_ADJUST_WITH_ACTIVITY)) {
                        message = handler.obtainMessage(3, ErrorCode.ERROR_CONNECTING_TO_SERVICE);
                        handler.sendMessage(message);
                    }
                }
            }
            // Runs whether or not a start was attempted, so the saved state is handed to the
            // player view at most once.
            hostActivity.d = null;
            return;
        }
        IllegalStateHelper.fail("Developer key cannot be null or empty");
    }

    /**
     * Adds the immersive flags to the current ones, marks the fullscreen toggle selected and
     * re-lays out a popup that is showing; onConfigurationChanged calls it for landscape.
     */
    public final void enterFullscreen(View view) {
        // Hide status and navigation bars, sticky immersive mode
        view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        ControlsPopup controlsPopup = this.controlsPopup;
        if (controlsPopup != null) {
            if (controlsPopup.fullscreenToggleView != null) {
                this.controlsPopup.fullscreenToggleView.setSelected(true);
            }
            if (this.controlsPopup.isShowing()) {
                this.controlsPopup.update(0, 0, -1, -2, true);
            }
        }
    }

    /**
     * Removes a pending popup hide and clears controlsHideScheduled; any exception from
     * removeCallbacks is swallowed so the flag is still cleared.
     */
    public final void cancelPopupDismiss() {
        try {
            this.popupHandler.removeCallbacks(this.hidePopupTask);
        } catch (Exception unused) {
        }
        this.controlsHideScheduled = false;
    }

    /**
     * Toggles the controls: a showing popup is hidden, and a hidden one is shown at the bottom of
     * the root layout. Nothing happens once the popup is gone or dismissed.
     */
    public final void showControls() {
        ControlsPopup controlsPopup = this.controlsPopup;
        if (controlsPopup == null || controlsPopup.dismissed) {
            return;
        }
        if (this.controlsPopup.isShowing()) {
            this.controlsPopup.hide(true);
        } else {
            this.controlsPopup.showAtLocation(this.rootLayout, Gravity.BOTTOM, 0, 0);
        }
    }
}
