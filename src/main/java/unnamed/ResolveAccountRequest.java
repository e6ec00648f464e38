/*
 * Parcelable request carrying a version code, an account accessor binder, a NavigationEvent and
 * two flags. writeToParcel writes them as numbered fields inside an object header, and CREATOR
 * reads them back. Equality compares the navigation event and the accessor interface wrapped
 * around each binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResolveAccountRequest extends ParcelableBase {
    public static final Parcelable.Creator<ResolveAccountRequest> CREATOR =
        new AccountCreator(26);

    public final int versionCode;
    public final IBinder accountAccessor;
    public final NavigationEvent navigationEvent;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;

    public ResolveAccountRequest(int versionCode, IBinder accountAccessor, NavigationEvent navigationEvent,
        boolean primaryFlag, boolean secondaryFlag) {
        this.versionCode = versionCode;
        this.accountAccessor = accountAccessor;
        this.navigationEvent = navigationEvent;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The header position returned here goes back to finishObjectHeader, so every field must
        // be written between the two calls.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Fixed-size fields get a header with their id and size 4 before the int; ids 1 to 5
        // follow the field order.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        // Binder and parcelable fields are written by helpers that take the field id themselves,
        // and the parcel flags are passed on to the parcelable writer.
        ParcelWriter.writeBinder(parcel, 2, this.accountAccessor);
        ParcelWriter.writeParcelable(parcel, 3, this.navigationEvent, i);
        ParcelWriter.writeHeader(parcel, 4, 4);
        // Booleans are written as int 1 or 0.
        parcel.writeInt(this.primaryFlag ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.secondaryFlag ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResolveAccountRequest)) {
            return false;
        }
        ResolveAccountRequest resolveAccountRequest = (ResolveAccountRequest) obj;
        // Called on this object's navigationEvent, so it must be non-null; versionCode and both
        // flags take no part in equality.
        if (!this.navigationEvent.equals(resolveAccountRequest.navigationEvent)) {
            return false;
        }
        IAccountAccessor otherAccessor = null;
        IBinder iBinder = this.accountAccessor;
        IAccountAccessor accessor;
        if (iBinder == null) {
            accessor = null;
        } else {
            int stubInit = AccessorStub.INIT;
            // A binder from this process yields its local IAccountAccessor, and a remote one is
            // wrapped in a new AccountAccessorProxy; a null binder leaves the accessor null.
            IInterface localInterface =
                iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            accessor = localInterface instanceof IAccountAccessor ? (IAccountAccessor) localInterface
                : new AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 3);
        }
        IBinder iBinder2 = resolveAccountRequest.accountAccessor;
        if (iBinder2 != null) {
            int stubInit = AccessorStub.INIT;
            IInterface localInterface =
                iBinder2.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            otherAccessor = localInterface instanceof IAccountAccessor ? (IAccountAccessor) localInterface
                : new AccountAccessorProxy(iBinder2, "com.google.android.gms.common.internal.IAccountAccessor", 3);
        }
        // Intrinsics.areEqual is null-safe: two null accessors are equal, and one null against a
        // non-null one is not.
        return Intrinsics.areEqual(accessor, otherAccessor);
    }
}
