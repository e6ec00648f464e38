/*
 * Carries a remote service across a parcel. The constructor wraps the IBinder in a ServiceProxy,
 * and writeToParcel writes only that proxy's binder as field 2. The write sits between a header
 * begin and the finish call that takes the begin's returned position.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class BinderParcelable extends ParcelableBase {
    public static final Parcelable.Creator<BinderParcelable> CREATOR = new BinderParcelableCreator(10);
    public final ServiceProxy service;

    public BinderParcelable(IBinder iBinder) {
        this.service = new ServiceProxy(IServiceStubs.asInterface(iBinder), 0);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeBinder(parcel, 2, this.service.technologies.asBinder());
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
