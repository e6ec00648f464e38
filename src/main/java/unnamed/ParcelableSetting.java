/*
 * Holds a float, two ints, a flag and a nested BinderParcelable, and parcels them as numbered
 * fields. writeToParcel opens a header with x98.q0, writes the fields under ids 2 to 6, and closes
 * it with x98.r0 using the position that q0 returned. CREATOR, an uh9 instance, is what the
 * platform uses to rebuild it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSetting extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableSetting> CREATOR = new uh9(12);
    public final float value;
    public final int minimum;
    public final int maximum;
    public final boolean enabled;
    public final BinderParcelable bounds;

    public ParcelableSetting(float value, int minimum, int maximum, boolean enabled, BinderParcelable bounds) {
        this.value = value;
        this.minimum = minimum;
        this.maximum = maximum;
        this.enabled = enabled;
        this.bounds = bounds;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // This position must be handed to r0 after every field has been written.
        int headerPosition = x98.q0(parcel, 20293);
        x98.p0(parcel, 2, 4);
        parcel.writeFloat(this.value);
        x98.p0(parcel, 3, 4);
        parcel.writeInt(this.minimum);
        x98.p0(parcel, 4, 4);
        parcel.writeInt(this.maximum);
        x98.p0(parcel, 5, 4);
        // The flag travels as an int: 1 for true, 0 for false.
        parcel.writeInt(this.enabled ? 1 : 0);
        // The nested parcelable is written with the same flags i that the caller passed in.
        x98.k0(parcel, 6, this.bounds, i);
        x98.r0(parcel, headerPosition);
    }
}
