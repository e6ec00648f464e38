package unnamed;

import android.os.IBinder;

/**
 * The YouTube service broker in another process, reached through its binder.
 */
public final class RemoteServiceProxy implements RemoteServiceInterface {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
