package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A Binder subclass and part of the server side implementation of the [StringCallback] transport.
 *
 * This class is responsible for the server-side logic, delegating the actual work
 * to the provided `PlayerConnectionHolder` instance.
 */
public final class StringArrayCallbackStub extends Binder implements StringCallback {
    public final PlayerConnectionHolder service;

    public StringArrayCallbackStub(PlayerConnectionHolder service) {
        this.service = service;
        // Registers this object for the descriptor, so an in-process caller gets it directly
        // instead of a proxy.
        super.attachInterface(this, StringCallback.DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public final void sendStrings(String[] strings) {
        // The strings are not processed on the binder thread. They are handed to a SendStringsTask
        // passed to ob0.H with the service's scope.
        ob0.H(this.service.scope, null, null, new SendStringsTask(strings, this.service, null), 3);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = StringCallback.DESCRIPTOR;
        // Only codes 1 through 0x00FFFFFF are user calls that carry the interface token. System
        // codes such as INTERFACE_TRANSACTION skip the check.
        if (1 <= code && code < 16777216) {
            data.enforceInterface(descriptor);
        }

        // INTERFACE_TRANSACTION
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        } else if (code != 1) {
            // Unknown codes fall back to Binder's default handling, which may return false.
            return super.onTransact(code, data, reply, flags);
        } else {
            // Code 1 is sendStrings. Nothing is written to the reply.
            this.sendStrings(data.createStringArray());
            return true;
        }
    }
}
