/*
 * A FrameLayout that hosts a media3 PlayerView and, optionally, a custom control view. Both
 * constructors choose a surface style and a control style and then call setUp, which inflates the
 * player view and builds the player. Control views are located by id, either inside the host or
 * inside a view passed to setControlView, and are wired to click and seek listeners.
 * setVideoResource and setVideoUri hand media sources to the player, and the play, pause and stop
 * methods keep the buttons' selected state in step. releasePlayer clears mediaFactory and
 * callbackHandler, so setVideoUri does nothing after a release.
 */
package com.syvinor.uwcore.ui.players;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.media3.ui.PlayerView;

import com.syvinor.uwcore.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.PlaybackButtonClickListener;
import unnamed.EventListenerStub;
import unnamed.FactoryLambda;
import unnamed.HandlerCallback;
import unnamed.HideControlsTask;
import unnamed.MultiCallbackHandler;
import unnamed.PlayerEventListener;
import unnamed.RendererFactory;
import unnamed.SeekListener;
import unnamed.SupplierLambda;
import unnamed.VideoPlayerClickListener;
import unnamed.VideoPlayerListener;
import unnamed.bd6;
import unnamed.fq1;
import unnamed.hh2;
import unnamed.ik1;
import unnamed.nk1;
import unnamed.pt1;
import unnamed.q28;
import unnamed.t70;
import unnamed.uh1;
import unnamed.vj6;
import unnamed.w55;
import unnamed.wh2;
import unnamed.y2a;
import unnamed.z6;

public class UWVideoPlayerView extends FrameLayout {

    public static final int DEFAULT_VALUE = 0;

    /**
     * The order of this list matters: findControls switches on a view's index here, so 0 is
     * play/pause, 1 play/stop, 2 and 3 the skip buttons, 4 the seek bar and 5 the loading view.
     * Reordering the list changes which role a view receives.
     */
    public final List controlIds = Arrays.asList(new Integer[]{R.id.uw_video_view_play_pause, R.id.uw_video_view_play_stop,
            R.id.uw_video_view_skip_forward, R.id.uw_video_view_skip_backward, R.id.uw_video_view_seek_bar, R.id.uw_video_view_load_view});
    public final HideControlsTask hideControlsTask = new HideControlsTask(this, 11);
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view.
     * releasePlayer removes hideControlsTask from it.
     */
    public final Handler mainHandler = new android.os.Handler();
    public final SeekListener seekListener = new SeekListener(this, 1);
    public wh2 player;
    public View playPauseButton;
    public View playStopButton;
    public View skipForwardButton;
    public View skipBackwardButton;
    public SeekBar seekBar;
    public View loadingView;
    public SurfaceStyle surfaceStyle;
    public ControlStyle controlStyle;
    public q28 mediaFactory;
    public PlayerView playerView;
    public View controlView;
    public PlayerEventListener eventListener;
    /** How the video fills the view (0: fitted inside it). */
    public int scaleType;
    /**
     * Set to 1 or 0 by setRepeat.
     */
    public int repeatMode;
    /**
     * setRepeat sets this to -1.
     */
    public int lastRepeatMode;
    public int pendingFlags;
    /**
     * Passed to each media source built in setVideoUri and cleared by releasePlayer.
     */
    public Handler callbackHandler;

    public UWVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        this.surfaceStyle = UWVideoPlayerView.SurfaceStyle.DEFAULT;
        this.controlStyle = UWVideoPlayerView.ControlStyle.FULL;
        this.repeatMode = 0;
        this.lastRepeatMode = 0;
        this.pendingFlags = 0;
        this.callbackHandler = new Handler(new HandlerCallback());

        // Attributes missing from the layout read as 0, which maps to DEFAULT and FULL. A value
        // with no matching constant makes rawValue return null. For example, controlStyle 1 yields
        // null, which setUp treats as not NONE, so the built-in controller stays on.
        TypedArray a = this.getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.UWVideoPlayerView, 0, 0);

        int ordinal;
        ordinal = a.getInt(R.styleable.UWVideoPlayerView_surfaceStyle, 0);
        this.surfaceStyle = SurfaceStyle.rawValue(ordinal);
        ordinal = a.getInt(R.styleable.UWVideoPlayerView_controlStyle, 0);
        this.controlStyle = ControlStyle.rawValue(ordinal);
        a.recycle();
        setUp();
    }

    /** A player made in code (a feed's video page), with the given surface and controls. */
    public UWVideoPlayerView(Context context, SurfaceStyle surfaceStyle, ControlStyle controlStyle) {
        super(context, null, 0, 0);
        this.surfaceStyle = surfaceStyle;
        this.controlStyle = controlStyle;
        this.callbackHandler = new Handler(new HandlerCallback());
        setUp();
    }

    public final void setUp() {
        if (this.isInEditMode()) {
            // In layout preview only a dark gray background is drawn and no player view is built.
            this.setBackgroundColor(Color.DKGRAY);
        } else {
            try {
                // TEXTURE selects the texture layout. Any other value, including null, selects the
                // surface layout.
                this.playerView = this.surfaceStyle == SurfaceStyle.TEXTURE ? (PlayerView) LayoutInflater.from(this.getContext()).inflate(R.layout.uw_video_view_full_texture, this, false) : (PlayerView) LayoutInflater.from(this.getContext()).inflate(R.layout.uw_video_view_full_surface, this, false);
                if (this.controlStyle == ControlStyle.NONE) {
                    this.playerView.setUseController(false);
                }
                this.addView(this.playerView);

                // When a child precedes the player view, child 0 becomes the control view and the
                // loop removes views after it. The control view is then raised above the others
                // and bound.
                if (this.getChildCount() > 1) {
                    this.controlView = this.getChildAt(0);

                    int childCount = this.getChildCount();
                    for (int i = 1; i < childCount; ++i) {
                        View child = this.getChildAt(i);
                        this.removeView(child);
                    }

                    this.controlView.bringToFront();
                    this.bindControlView();
                } else if (this.controlView != null && this.controlView.getParent() == null) {
                    this.addView(this.controlView);
                }
            } catch (Exception ignored) {
            }
        }

        try {
            RendererFactory rendererFactory = new RendererFactory(getContext(), 12);
            // setVideoUri returns early until this is set, and releasePlayer clears it again.
            this.mediaFactory = new q28(rendererFactory);

            final hh2 playerBuilder = new hh2(getContext());
            final pt1 trackSelector = new pt1(getContext());
            y2a.v(!playerBuilder.x);
            playerBuilder.e = new SupplierLambda(trackSelector, 5);
            y2a.v(!playerBuilder.x);
            playerBuilder.x = true;
            this.player = new wh2(playerBuilder);
            // The listener is registered before the player is given to playerView.
            this.player.n.a(new VideoPlayerListener(this));
            this.playerView.setPlayer(this.player);
        } catch (RuntimeException ignored) {
        }
    }


    /**
     * A single view that is not a ViewGroup is bound only when its id is play/pause or play/stop;
     * any other id leaves nothing bound. A ViewGroup is searched recursively.
     */
    public final void bindControlView() {
        if (!(this.controlView instanceof ViewGroup)) {
            if (this.controlView.getId() == R.id.uw_video_view_play_pause) {
                this.playPauseButton = this.controlView;
                this.playPauseButton.setOnClickListener(new PlaybackButtonClickListener(this, 0));
            } else if (this.controlView.getId() == R.id.uw_video_view_play_stop) {
                this.playStopButton = this.controlView;
                this.playStopButton.setOnClickListener(new PlaybackButtonClickListener(this, 1));
            }

        } else {
            this.findControls((ViewGroup) this.controlView);
        }
    }

    /**
     * Depth-first search. A view whose id is in controlIds is not searched inside. A later view
     * with the same id overwrites the earlier one's field. A seek-bar id on a view that is not a
     * SeekBar is ignored.
     */
    public final void findControls(ViewGroup parentView) {
        for (int i = 0; i < parentView.getChildCount(); ++i) {
            View child = parentView.getChildAt(i);
            int index = this.controlIds.indexOf(child.getId());

            if (index >= 0) {
                switch (index) {
                    case 0:
                        this.playPauseButton = child;
                        this.playPauseButton.setOnClickListener(new PlaybackButtonClickListener(this, 0));
                        break;
                    case 1:
                        this.playStopButton = child;
                        this.playStopButton.setOnClickListener(new PlaybackButtonClickListener(this, 1));
                        break;
                    case 2:
                        this.skipForwardButton = child;
                        this.skipForwardButton.setOnClickListener(new VideoPlayerClickListener(this));
                        break;
                    case 3:
                        this.skipBackwardButton = child;
                        this.skipBackwardButton.setOnClickListener(new VideoPlayerClickListener(this));
                        break;
                    case 4:
                        if (child instanceof SeekBar) {
                            this.seekBar = (SeekBar) child;
                            this.seekBar.setOnSeekBarChangeListener(this.seekListener);
                        }
                        break;
                    case 5:
                        this.loadingView = child;
                }
            } else if (child instanceof ViewGroup) {
                this.findControls((ViewGroup) child);
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.controlView != null && this.controlView.getParent() == null) {
            this.addView(this.controlView);
        }
    }

    @Override
    public final boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return this.playerView.requestFocus(direction, previouslyFocusedRect);
    }

    public void setVideoResource(int resourceId) {
        final wh2 player = this.player;
        // Builds a URI with the android.resource scheme and the decimal resource id as its path.
        final Uri videoUri = new Uri.Builder().scheme("android.resource").path(Integer.toString(resourceId)).build();
        nk1 mediaSpec = new nk1(videoUri, 1, null, Collections.EMPTY_MAP, 0L, -1L, 0);
        try {
            // Builds its own data source and extractor chain rather than reading mediaFactory, so
            // this method does not depend on mediaFactory being set. It also has no null check on
            // player. Any exception in the chain is swallowed.
            vj6 dataSource = new vj6(this.getContext());
            dataSource.b(mediaSpec);
            FactoryLambda factory = new FactoryLambda(dataSource, 8);

            fq1 extractors = new fq1();
            MultiCallbackHandler extractorFactory = new MultiCallbackHandler(extractors, 4);
            new z6();
            t70 loadPolicy = new t70(7);
            w55 videoItem = w55.a(videoUri);
            bd6 mediaSource = new bd6(videoItem, factory, extractorFactory, loadPolicy, 1048576);
            player.J(mediaSource);
            player.M(1);
            player.L(false);
            player.B();
        } catch (Exception ignored) {
        }
    }

    public void setVideoUri(Uri videoUri) {
        // Both mediaFactory and player must exist; otherwise the URI is silently ignored.
        if (this.mediaFactory == null) {
            return;
        }

        if (this.player != null) {
            w55 videoItem = w55.a(videoUri);

            // Reuses the pieces stored in mediaFactory for each new source, so every URI shares
            // one factory set.
            ik1 factory = (ik1) mediaFactory.b;
            MultiCallbackHandler extractorFactory = (MultiCallbackHandler) mediaFactory.c;
            t70 loadPolicy = (t70) mediaFactory.e;

            bd6 mediaSource = new bd6(videoItem, factory, extractorFactory, loadPolicy, mediaFactory.a);
            mediaSource.a(this.callbackHandler, new EventListenerStub());
            this.player.J(mediaSource);
            this.player.L(true);
            this.player.B();

        }
    }

    /**
     * Takes effect only when controlStyle is NONE; with any other style the view is ignored. The
     * view is bound right away, but it is only added as a child if this host is already attached.
     * Otherwise onAttachedToWindow adds it.
     */
    public void setControlView(View controlView) {
        if (this.controlStyle == ControlStyle.NONE) {
            this.controlView = controlView;
            this.bindControlView();
            if (this.isAttachedToWindow() && controlView.getParent() == null) {
                this.addView(controlView);
            }
        }
    }

    public void setControlView(int controlViewResourceId) {
        if (this.controlStyle == ControlStyle.NONE) {
            View controlView = null;
            if (this.isAttachedToWindow()) {
                // Inflating against this FrameLayout with attachToRoot false lets the root's
                // layout_ attributes produce FrameLayout params. The detached branch passes a null
                // root, so those attributes are dropped.
                controlView = LayoutInflater.from(this.getContext()).inflate(controlViewResourceId, this, false);
            } else {
                controlView = LayoutInflater.from(this.getContext()).inflate(controlViewResourceId, (ViewGroup) null);
            }

            this.setControlView(controlView);
        }
    }

    public void setEventListener(PlayerEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setRepeat(boolean repeat) {
        // The choice is stored even when no player exists yet. Resetting lastRepeatMode to -1
        // makes it differ from both 0 and 1.
        this.repeatMode = repeat ? 1 : 0;
        this.lastRepeatMode = -1;
        if (this.player != null) {
            this.player.M(repeat ? 1 : 0);
        }

    }

    /**
     * Both getters return 0 while no player exists.
     */
    public long getCurrentTime() {
        return this.player == null ? 0L : this.player.j();
    }

    public long getDuration() {
        return this.player == null ? 0L : this.player.o();
    }

    public final void startPlayback() {
        // Playback starts in any state q() reports. An ended video (4) is first sought back to 0.
        if (this.player.q() == 4) {
            this.player.F(0L);
        }
        if (this.player.q() >= 1) {
            this.player.L(true);
            // Only the play/pause button is marked selected here. A play/stop button is left
            // unchanged.
            if (this.playPauseButton != null) {
                this.playPauseButton.setSelected(true);
            }
        }
    }

    public final void pausePlayback() {
        this.player.L(false);
        // The play/stop button is updated only when there is no play/pause button.
        if (this.playPauseButton != null) {
            this.playPauseButton.setSelected(false);
        } else if (this.playStopButton != null) {
            this.playStopButton.setSelected(false);
        }

    }

    public final void stopPlayback() {
        this.player.F(0L);
        this.player.L(false);
        if (this.playPauseButton != null) {
            this.playPauseButton.setSelected(false);
        } else if (this.playStopButton != null) {
            this.playStopButton.setSelected(false);
        }

    }

    public final void releasePlayer() {
        this.player.U();
        this.player.P(null);
        Object tracks = uh1.b;
        List emptyList = Collections.emptyList();
        // After this, mediaFactory and callbackHandler are null, but player keeps its reference,
        // so the getters still call into it.
        long position = this.player.k0.s;
        this.player.b0 = new uh1(emptyList);

        this.playerView.clearFocus();

        if (this.mainHandler != null && this.hideControlsTask != null) {
            this.mainHandler.removeCallbacks(this.hideControlsTask);
        }

        this.mediaFactory = null;
        this.callbackHandler = null;
    }

    /**
     * Raw values match the integers of the surfaceStyle XML attribute. rawValue(int) scans the
     * constants in order and returns null when none matches; for example, 2 gives null.
     */
    public static enum SurfaceStyle {
        DEFAULT(0),
        TEXTURE(1);

        private int mValue;

        private SurfaceStyle(int value) {
            this.mValue = value;
        }

        public static SurfaceStyle rawValue(int value) {
            SurfaceStyle[] values = values();
            int length = values.length;

            for (int ordinal = 0; ordinal < length; ++ordinal) {
                SurfaceStyle style = values[ordinal];
                if (style.rawValue() == value) {
                    return style;
                }
            }

            return null;
        }

        public int rawValue() {
            return this.mValue;
        }
    }

    /**
     * Raw values are 0 and 3, so the controlStyle attribute values 1 and 2 have no constant and
     * rawValue(int) returns null for them. A null style never equals NONE in setUp or
     * setControlView.
     */
    public static enum ControlStyle {
        FULL(0),
        NONE(3);

        private int mValue;

        private ControlStyle(int value) {
            this.mValue = value;
        }

        public static ControlStyle rawValue(int value) {
            ControlStyle[] values = values();
            int length = values.length;

            for (int ordinal = 0; ordinal < length; ++ordinal) {
                ControlStyle style = values[ordinal];
                if (style.rawValue() == value) {
                    return style;
                }
            }

            return null;
        }

        public int rawValue() {
            return this.mValue;
        }
    }
}
