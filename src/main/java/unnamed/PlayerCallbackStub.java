/*
 * Local Binder stub that receives YouTube player IPC callbacks and applies them to an in-process
 * target, with type choosing the interface: 0 is connection callbacks, 1 fullscreen, 2 player
 * state, and any other value playback events. The constructors attach the matching descriptor, so
 * queryLocalInterface with it returns this object, and onTransact switches first on type and then
 * on the transaction code. Every branch answers IBinder.INTERFACE_TRANSACTION (1598968902) with
 * its descriptor, checks the descriptor token before reading arguments and writes no exception on
 * success, while unknown codes fall back to Binder's own handling.
 */
package unnamed;

import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.widget.ProgressBar;

import com.syvinor.activities.global.UWYouTubeVideoActivity;

public final class PlayerCallbackStub extends Binder implements IInterface {

    /**
     * Fixed at construction, it picks the onTransact branch, so target must be of the type that
     * branch casts to.
     */
    public final int type;
    public final Object target;

    public PlayerCallbackStub(UWYouTubeVideoActivity activity, int type) {
        super();
        this.type = type;
        target = activity;
        // Only 2 and 3 get their own descriptors; every other value, including 1, attaches the
        // fullscreen-listener descriptor.
        switch (type) {
            case 2:
                attachInterface(this, "com.google.android.youtube.player.internal.IPlayerStateChangeListener");
                return;
            case 3:
                attachInterface(this, "com.google.android.youtube.player.internal.IPlaybackEventListener");
                return;
            default:
                attachInterface(this, "com.google.android.youtube.player.internal.IOnFullscreenListener");
                return;
        }
    }

    @Override
    public final IBinder asBinder() {
        // Every type returns the stub itself, since the stub object is also the interface
        // instance.
        switch (type) {
            default:
                return this;
        }
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (type) {
            case 0: {
                // Code 1 is the one callback method; 1598968902 is IBinder.INTERFACE_TRANSACTION
                // and is answered with the descriptor; any other code goes to Binder.onTransact.
                if (code != 1) {
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }

                    reply.writeString("com.google.android.youtube.player.internal.IConnectionCallbacks");
                    return true;
                }

                // enforceInterface throws SecurityException when the token at the parcel's head is
                // not this descriptor, so arguments are read only from matching calls.
                data.enforceInterface("com.google.android.youtube.player.internal.IConnectionCallbacks");
                String name = data.readString();
                IBinder binder = data.readStrongBinder();
                ServiceBrokerCallback callbacks = (ServiceBrokerCallback) target;
                Handler handler = callbacks.handler;
                // The name and binder are not handled on the binder thread: they are wrapped in a
                // ServiceBinding and sent to the callbacks' Handler as message 1, to be handled on
                // that handler's looper.
                handler.sendMessage(handler.obtainMessage(1, new ServiceBinding(callbacks, name, binder)));
                reply.writeNoException();
                return true;
            }
            case 1: {
                if (code != 1) {
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }

                    reply.writeString("com.google.android.youtube.player.internal.IOnFullscreenListener");
                    return true;
                }

                data.enforceInterface("com.google.android.youtube.player.internal.IOnFullscreenListener");
                data.readInt();
                ((YouTubeFullscreenCallback) target).getClass();
                reply.writeNoException();
                return true;
            }
            case 2: {
                YouTubeStateCallback listener = (YouTubeStateCallback) target;
                String reasonName;
                // Handled codes 1 to 6 break out to the shared writeNoException below; only the
                // interface query and unknown codes return early.
                switch (code) {
                    case 1:
                        data.enforceInterface("com.google.android.youtube.player.internal.IPlayerStateChangeListener");
                        listener.getClass();
                        break;
                    case 2:
                        data.enforceInterface("com.google.android.youtube.player.internal.IPlayerStateChangeListener");
                        data.readString();
                        UWYouTubeVideoActivity videoActivity = (UWYouTubeVideoActivity) listener;
                        // A lastPlaytime of -1 means no saved position. A saved one is sought to
                        // and then reset to -1, so it is applied once before play starts.
                        if (videoActivity.lastPlaytime != -1) {
                            videoActivity.youTubePlayer.seekToMillis(videoActivity.lastPlaytime);

                            videoActivity.lastPlaytime = -1;
                        }

                        videoActivity.youTubePlayer.play();
                        // showControls runs only while fullscreenPending is false. The flag is
                        // then set true and nothing in this class clears it, so later calls of
                        // this code skip it.
                        if (!videoActivity.fullscreenPending)
                            videoActivity.showControls();
                        videoActivity.fullscreenPending = true;
                        break;
                    case 3:
                        data.enforceInterface("com.google.android.youtube.player.internal.IPlayerStateChangeListener");
                        ((UWYouTubeVideoActivity) listener).cancelPopupDismiss();
                        break;
                    case 4:
                        data.enforceInterface("com.google.android.youtube.player.internal.IPlayerStateChangeListener");
                        UWYouTubeVideoActivity startedActivity = (UWYouTubeVideoActivity) listener;
                        // controlsHideScheduled is set before posting, so repeat events, from this
                        // code or playback code 1, do not post hidePopupTask again 500 ms later. A
                        // failure to post is ignored and the flag stays set.
                        if (!startedActivity.controlsHideScheduled) {
                            startedActivity.controlsHideScheduled = true;

                            try {
                                startedActivity.popupHandler.postDelayed(startedActivity.hidePopupTask, 500L);
                            } catch (Exception ignored) {
                            }
                        }
                        break;
                    case 5:
                        data.enforceInterface("com.google.android.youtube.player.internal.IPlayerStateChangeListener");
                        UWYouTubeVideoActivity endedActivity = (UWYouTubeVideoActivity) listener;
                        // On this event the play toggle is unselected and the seek bar set to 0,
                        // each only if the popup and that view are non-null, and then the pending
                        // dismiss is cancelled.
                        ControlsPopup endedControls = endedActivity.controlsPopup;
                        if (endedControls != null) {
                            View endedToggle = endedControls.playToggleView;
                            if (endedToggle != null) {
                                endedToggle.setSelected(false);
                            }

                            ProgressBar endedProgress = endedControls.seekBar;
                            if (endedProgress != null) {
                                endedProgress.setProgress(0);
                            }
                        }

                        endedActivity.cancelPopupDismiss();
                        break;
                    case 6:
                        data.enforceInterface("com.google.android.youtube.player.internal.IPlayerStateChangeListener");
                        reasonName = data.readString();

                        PlayerErrorReason reason;
                        try {
                            // valueOf throws IllegalArgumentException for a name with no matching
                            // constant and NullPointerException when readString returned null;
                            // either maps to UNKNOWN.
                            reason = Enum.valueOf(PlayerErrorReason.class, reasonName);
                        } catch (IllegalArgumentException | NullPointerException e) {
                            reason = PlayerErrorReason.UNKNOWN;
                        }

                        UWYouTubeVideoActivity errorActivity = (UWYouTubeVideoActivity) listener;
                        errorActivity.getClass();
                        reason.toString();
                        errorActivity.cancelPopupDismiss();
                        break;
                    // Interface query: answer with the descriptor and return without the
                    // no-exception header.
                    case 1598968902:
                        reply.writeString("com.google.android.youtube.player.internal.IPlayerStateChangeListener");
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }

                reply.writeNoException();
                return true;
            }
            default: {
                // Reached for every type other than 0, 1 and 2, so target must implement
                // PlaybackCallback; codes 1 to 3 further cast it to UWYouTubeVideoActivity.
                PlaybackCallback listener = (PlaybackCallback) target;
                switch (code) {
                    case 1:
                        data.enforceInterface("com.google.android.youtube.player.internal.IPlaybackEventListener");
                        UWYouTubeVideoActivity playingActivity = (UWYouTubeVideoActivity) listener;
                        // Same one-time 500 ms hide scheduling as state code 4, shared through
                        // controlsHideScheduled, followed by marking the play toggle selected.
                        if (!playingActivity.controlsHideScheduled) {
                            playingActivity.controlsHideScheduled = true;

                            try {
                                playingActivity.popupHandler.postDelayed(playingActivity.hidePopupTask, 500L);
                            } catch (Exception ignored) {
                            }
                        }

                        ControlsPopup playingControls = playingActivity.controlsPopup;
                        if (playingControls != null) {
                            View playingToggle = playingControls.playToggleView;
                            if (playingToggle != null) {
                                playingToggle.setSelected(true);
                            }
                        }
                        break;
                    case 2:
                        data.enforceInterface("com.google.android.youtube.player.internal.IPlaybackEventListener");
                        ((UWYouTubeVideoActivity) listener).cancelPopupDismiss();
                        break;
                    case 3:
                        data.enforceInterface("com.google.android.youtube.player.internal.IPlaybackEventListener");
                        // Mirrors state code 5: toggle unselected, seek bar at 0 and dismiss
                        // cancelled, with the same null checks on the popup and its views.
                        UWYouTubeVideoActivity stoppedActivity = (UWYouTubeVideoActivity) listener;
                        ControlsPopup stoppedControls = stoppedActivity.controlsPopup;
                        if (stoppedControls != null) {
                            View stoppedToggle = stoppedControls.playToggleView;
                            if (stoppedToggle != null) {
                                stoppedToggle.setSelected(false);
                            }

                            ProgressBar stoppedProgress = stoppedControls.seekBar;
                            if (stoppedProgress != null) {
                                stoppedProgress.setProgress(0);
                            }
                        }

                        stoppedActivity.cancelPopupDismiss();
                        break;
                    case 4:
                        data.enforceInterface("com.google.android.youtube.player.internal.IPlaybackEventListener");
                        data.readInt();
                        listener.getClass();
                        break;
                    case 5:
                        data.enforceInterface("com.google.android.youtube.player.internal.IPlaybackEventListener");
                        data.readInt();
                        listener.getClass();
                        break;
                    case 1598968902:
                        reply.writeString("com.google.android.youtube.player.internal.IPlaybackEventListener");
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }

                reply.writeNoException();
                return true;
            }
        }
    }

    /**
     * Connection-callback form: type 0 and the IConnectionCallbacks descriptor, matching
     * onTransact case 0, which casts target to ServiceBrokerCallback.
     */
    public PlayerCallbackStub(ServiceBrokerCallback callbacks) {
        super();
        type = 0;
        target = callbacks;
        attachInterface(this, "com.google.android.youtube.player.internal.IConnectionCallbacks");
    }
}
