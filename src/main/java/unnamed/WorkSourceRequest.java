/*
 * Parcelable request carrying an interval, an expiry, a WorkSource, uids, a tag, a module id, two
 * flags and the caller package. It writes them as numbered fields 1 to 9 inside a header-framed
 * parcel, and CREATOR builds instances back from such a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

public final class WorkSourceRequest extends ParcelableBase {
    public static final Parcelable.Creator<WorkSourceRequest> CREATOR = new IndexedParcelCreator(29);
    public final long intervalMillis;
    public final long expireMillis;
    public final String moduleId;
    public final boolean hidden;
    /**
     * The only non-final field, so the caller package can be replaced after construction.
     */
    public String callerPackage;
    public final WorkSource workSource;
    public final int[] uids;
    public final String tag;
    public final boolean bypassSettings;

    /**
     * Parameters arrive in parcel field order, not declaration order: interval, bypass flag, work
     * source, tag, uids, hidden flag, module id, expiry, caller package.
     */
    public WorkSourceRequest(long j, boolean z, WorkSource workSource, String str, int[] iArr, boolean z2, String str2, long j2, String str3) {
        this.intervalMillis = j;
        this.bypassSettings = z;
        this.workSource = workSource;
        this.tag = str;
        this.uids = iArr;
        this.hidden = z2;
        this.moduleId = str2;
        this.expireMillis = j2;
        this.callerPackage = str3;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        PersistentNode.checkParcel(parcel);
        int header = ParcelFieldWriter.beginHeader(parcel, 20293);
        // Primitive fields get an explicit header with their id and byte size: 8 for a long, 4 for
        // an int or boolean.
        ParcelFieldWriter.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.intervalMillis);
        ParcelFieldWriter.writeHeader(parcel, 2, 4);
        // Booleans are written as int 1 or 0.
        parcel.writeInt(this.bypassSettings ? 1 : 0);
        ParcelFieldWriter.writeParcelable(parcel, 3, this.workSource, i);
        ParcelFieldWriter.writeString(parcel, 4, this.tag);
        ParcelFieldWriter.writeIntArray(parcel, 5, this.uids);
        ParcelFieldWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.hidden ? 1 : 0);
        ParcelFieldWriter.writeString(parcel, 7, this.moduleId);
        ParcelFieldWriter.writeHeader(parcel, 8, 8);
        parcel.writeLong(this.expireMillis);
        ParcelFieldWriter.writeString(parcel, 9, this.callerPackage);
        // Closes the frame opened by beginHeader, so it must come after the last field.
        ParcelFieldWriter.finishHeader(parcel, header);
    }
}
