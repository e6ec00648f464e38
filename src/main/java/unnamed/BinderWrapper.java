/*
 * Exposes a settable IBinder field through the remote interface's asBinder method.
 */
package unnamed;

import android.os.IBinder;

public final class BinderWrapper implements RemoteServiceInterface {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
