/*
 * Wraps a list of overrides as a Parcelable value. Equality and hash come from the list, toString
 * prints each element through its own d method, and writeToParcel hands the list to x98.n0 under
 * id 2, bracketed by q0 and r0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class FlagOverrides extends u4 {
    public static final Parcelable.Creator<FlagOverrides> CREATOR = new uu9(20);

    public final List overrides;

    /**
     * The given list is stored by reference, so later changes to it also change equals and
     * hashCode.
     */
    public FlagOverrides(ArrayList arrayList) {
        this.overrides = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlagOverrides)) {
            return false;
        }
        FlagOverrides flagOverrides = (FlagOverrides) obj;
        return this.overrides.equals(flagOverrides.overrides);
    }

    public final int hashCode() {
        return this.overrides.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FlagOverrides(");
        // Every element must be an s1a or the loop throws ClassCastException. An empty list prints
        // FlagOverrides().
        List<s1a> list = (List<s1a>) this.overrides;
        boolean first = true;
        for (s1a override : list) {
            if (!first) {
                sb.append(", ");
            }
            override.d(sb);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    public final void writeToParcel(Parcel parcel, int i) {
        int start = x98.q0(parcel, 20293);
        x98.n0(parcel, 2, this.overrides);
        x98.r0(parcel, start);
    }
}
