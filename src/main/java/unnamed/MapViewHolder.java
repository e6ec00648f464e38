/*
 * Deferred action that creates a map view through a remote delegate and puts it into the
 * delegate's container. run copies the saved state into a fresh Bundle and sends it in transaction
 * 2. It then copies the bundle, possibly changed, back into the saved state, asks transaction 8
 * for the view, and replaces the container's children with it.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

public final class MapViewHolder implements DeferredAction {

    public final Bundle savedState;

    public final MapLifecycleHelper holder;

    public MapViewHolder(final MapLifecycleHelper holder, final Bundle savedState) {
        this.savedState = savedState;

        this.holder = holder;
    }

    @Override
    public final int getState() {
        // Reports a fixed state of 1.
        return 1;
    }

    @Override
    public final void run() {
        final MapDelegate delegate = this.holder.delegate;
        final Bundle savedState = this.savedState;

        try {

            final Bundle bundle = new Bundle();

            // Hand a copy of the saved state to the remote delegate
            AppDatabaseHolder.copyBundle(savedState, bundle);

            BaseProxy remote = (MapViewDelegateProxy) delegate.remote;
            Parcel parcel = remote.obtainParcel();
            ParcelHelper.writeParcelable(parcel, bundle);
            remote.transactNoResult(parcel, 2);

            // Copy the state back
            AppDatabaseHolder.copyBundle(bundle, savedState);

            Parcel reply = remote.transactWithResult(remote.obtainParcel(), 8);
            // The reply carries a wrapped object, and the reply parcel is recycled before the
            // unwrapped view is stored.
            ObjectWrapperHandle wrapper = ObjectWrappers.asInterface(reply.readStrongBinder());
            reply.recycle();
            delegate.view = (View) ObjectWrappers.unwrap(wrapper);

            ((ViewGroup) delegate.container).removeAllViews();
            ((ViewGroup) delegate.container).addView((View) delegate.view);
        }

        catch (RemoteException e) {
            // A failed remote call goes to the logger. If it fails, the container keeps its
            // current children, and after a failed first transaction the saved state is not copied
            // back.
            UWCoreLogger.handle(e);
        }
    }
}
