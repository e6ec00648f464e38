// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

import java.util.Objects;

/** Identifies a media period: its uid, the window sequence number and, for ads, the ad position. */
public final class ItemMarker {
    public final Object periodUid;
    public final long windowSequenceNumber;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;

    public ItemMarker(Object periodUid, long windowSequenceNumber, int adGroupIndex, int adIndexInAdGroup) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
    }

    public ItemMarker(Object periodUid, long windowSequenceNumber) {
        this(periodUid, windowSequenceNumber, -1, -1);
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ItemMarker)) {
            return false;
        }
        ItemMarker marker = (ItemMarker) other;
        return Objects.equals(periodUid, marker.periodUid) && windowSequenceNumber == marker.windowSequenceNumber
                && adGroupIndex == marker.adGroupIndex && adIndexInAdGroup == marker.adIndexInAdGroup;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, windowSequenceNumber, adGroupIndex, adIndexInAdGroup);
    }
}
