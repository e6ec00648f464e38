/*
 * Wraps a millisecond timestamp so it can travel in a Parcel; two instances are equal exactly when
 * their timestamps match.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableTimestamp implements Parcelable {
    public static final Parcelable.Creator<ParcelableTimestamp> CREATOR = new ParcelCreator(11);
    public final long timestampMillis;

    public ParcelableTimestamp(long stamp) {
        this.timestampMillis = stamp;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParcelableTimestamp)) {
            return false;
        }
        ParcelableTimestamp stamp = (ParcelableTimestamp) obj;
        return this.timestampMillis == stamp.timestampMillis;
    }

    @Override
    public final int hashCode() {
        // Hashes only the timestamp, which keeps hashCode consistent with equals.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.timestampMillis)});
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        // The timestamp is the only value written.
        dest.writeLong(this.timestampMillis);
    }
}
