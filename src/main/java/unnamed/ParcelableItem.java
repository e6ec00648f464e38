/*
 * Parcelable record of an index, title, timestamp, count and enabled flag. It is written as
 * SafeParcelWriter fields numbered 1 to 5, between an opening header call and finishObjectHeader.
 * CREATOR is a ParcelCreator built with 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableItem extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableItem> CREATOR = new ParcelCreator(0);
    public final int index;
    public final String title;
    public final long timestamp;
    public final int count;
    public final boolean enabled;

    /**
     * Argument order differs from field order: the count comes second and the title fourth.
     */
    public ParcelableItem(
        int idx,
        int cnt,
        long ts,
        String t,
        boolean e) {
        this.index = idx;
        this.title = t;
        this.timestamp = ts;
        this.count = cnt;
        this.enabled = e;
    }

    public final void writeToParcel(Parcel parcel, int pos) {
        // hdr is kept until every field has been written and is then passed to finishObjectHeader.
        int hdr = SafeParcelWriter.q0(parcel, 20293);
        SafeParcelWriter.p0(parcel, 1, 4);
        parcel.writeInt(index);
        SafeParcelWriter.l0(parcel, 2, title);
        SafeParcelWriter.p0(parcel, 3, 8);
        parcel.writeLong(timestamp);
        SafeParcelWriter.p0(parcel, 4, 4);
        parcel.writeInt(count);
        SafeParcelWriter.p0(parcel, 5, 4);
        // enabled is written as an int, 1 or 0, declared with size 4 like the other int fields.
        parcel.writeInt(enabled ? 1 : 0);
        SafeParcelWriter.finishObjectHeader(parcel, hdr);
    }
}
