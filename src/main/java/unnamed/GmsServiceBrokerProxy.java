/*
 * Client side of a Binder interface. sendRequest marshals a client callback binder and a parcelled
 * response into a Parcel. It then sends them to the remote object synchronously and turns any
 * failure, including a remote exception, into an unchecked throw.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class GmsServiceBrokerProxy implements IInterface {
    public final IBinder remote;

    public GmsServiceBrokerProxy(IBinder delegate) {
        this.remote = delegate;
    }

    public final void sendRequest(BrokerCallbacks client, Callback response) {
        try {
            Parcel src = Parcel.obtain();
            Parcel dest = Parcel.obtain();
            try {
                src.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                src.writeStrongBinder(client);
                // Writes 1 as the AIDL marker that a non-null parcelable follows.
                src.writeInt(1);
                ParcelWriter.write(response, src, 0);
                // Transaction code 46 with flags 0, so the call blocks until the remote side
                // replies into dest.
                remote.transact(46, src, dest, 0);
                // Rethrows any exception that the remote side wrote into the reply.
                dest.readException();
            } finally {
                // The parcels are recycled in finally, so they return to the pool even when the
                // transaction or readException throws.
                dest.recycle();
                src.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return remote;
    }

    // Lets checked exceptions of the remote call pass without a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
