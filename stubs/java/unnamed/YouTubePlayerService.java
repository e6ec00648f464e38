// Stand-in for the YouTube app's player service, which the YouTube Android Player API binds to (the
// app and the API are not to be had here): the service broker answers a client's request with the
// player through the client's connection callbacks, and the player plays nothing but keeps the
// video, position and state and reports them to its state listener, as the API's player does.
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;

public class YouTubePlayerService extends Service {
    public static final String BROKER = "com.google.android.youtube.player.internal.IServiceBroker";

    @Override
    public IBinder onBind(Intent intent) {
        return new Broker();
    }

    /** getService (1): the callbacks, developer key, package and version; answers SUCCESS with a player. */
    public static final class Broker extends Binder implements RemoteServiceInterface {
        public Broker() {
            attachInterface(this, BROKER);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(BROKER);
            IBinder callbacks = data.readStrongBinder();
            Parcel answer = Parcel.obtain();
            Parcel answered = Parcel.obtain();
            try {
                answer.writeInterfaceToken("com.google.android.youtube.player.internal.IConnectionCallbacks");
                answer.writeString(ErrorCode.SUCCESS.name());
                answer.writeStrongBinder(new Player());
                callbacks.transact(1, answer, answered, 0);
            } finally {
                answered.recycle();
                answer.recycle();
            }
            reply.writeNoException();
            return true;
        }
    }

    /** The embedded player: loads a video and plays it on a clock. */
    public static final class Player extends Binder implements YouTubePlayerController {
        public String videoId;
        public IBinder stateListener;
        public boolean playing;
        public int position;
        public long startedAt;

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
            this.position = 0;
            this.playing = false;
            report(1, null);
            report(2, videoId);
        }

        @Override
        public void setPlayerStateChangeListener(IBinder listener) {
            this.stateListener = listener;
        }

        @Override
        public void play() {
            if (!playing && videoId != null) {
                playing = true;
                startedAt = SystemClock.uptimeMillis();
                report(4, null);
            }
        }

        @Override
        public void pause() {
            position = getCurrentTime();
            playing = false;
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public int getCurrentTime() {
            return playing ? position + (int) (SystemClock.uptimeMillis() - startedAt) : position;
        }

        @Override
        public void seekToMillis(int millis) {
            position = millis;
            startedAt = SystemClock.uptimeMillis();
        }

        @Override
        public void release(boolean finishing) {
            pause();
            stateListener = null;
        }

        /** IPlayerStateChangeListener: 1 loading, 2 loaded (with the video id), 4 video started. */
        public void report(int code, String argument) {
            if (stateListener == null) {
                return;
            }
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.youtube.player.internal.IPlayerStateChangeListener");
                if (argument != null) {
                    data.writeString(argument);
                }
                stateListener.transact(code, data, reply, 0);
            } catch (RemoteException ignored) {
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
