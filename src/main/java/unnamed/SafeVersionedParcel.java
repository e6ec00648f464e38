/*
 * Parcelable holding a version code, two binders, a pending intent and a package name, all fixed
 * at construction and written field by field under numeric ids.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class SafeVersionedParcel extends ParcelableBase {
    public static final Parcelable.Creator<SafeVersionedParcel> CREATOR = new SafeVersionedParcelCreator(6);
    public final String packageName;
    public final IBinder callbackBinder;
    public final IBinder serviceBinder;
    public final PendingIntent pendingIntent;
    public final int versionCode;

    public SafeVersionedParcel(int versionCode, IBinder callbackBinder, IBinder serviceBinder, PendingIntent pendingIntent, String packageName) {
        this.versionCode = versionCode;
        this.callbackBinder = callbackBinder;
        this.serviceBinder = serviceBinder;
        this.pendingIntent = pendingIntent;
        this.packageName = packageName;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position is handed back to x98.r0 after the last field. Each field goes
        // under its own id (1, 2, 3, 4, 6), and field 1 is written as a raw int after its own
        // header.
        int beginObjectHeader = x98.q0(parcel, 20293);
        x98.p0(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        x98.i0(parcel, 2, this.callbackBinder);
        x98.i0(parcel, 3, this.serviceBinder);
        x98.k0(parcel, 4, this.pendingIntent, i);
        x98.l0(parcel, 6, this.packageName);
        x98.r0(parcel, beginObjectHeader);
    }
}
