/*
 * Marker interface adding no members to Android's Parcelable contract.
 */
package unnamed;

import android.os.Parcelable;

public interface ParcelableContent extends Parcelable {
}
