/*
 * Client side of the player service binder: initialize packs the callback binder and client name
 * into a parcel, sends transaction 1 and returns the binder from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The player service in another process, reached through its binder.
 */
public final class PlayerServiceProxy implements IPlayerService {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public IBinder initialize(Object callback, String clientName) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // A callback that is not an IBinder is sent as a null binder.
            data.writeStrongBinder(callback instanceof IBinder ? (IBinder) callback : null);
            data.writeString(clientName);
            remote.transact(1, data, reply, 0);
            // Rethrows an exception the service wrote into the reply before the binder is read;
            // the finally recycles both parcels either way.
            reply.readException();
            return reply.readStrongBinder();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
