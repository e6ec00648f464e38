// Stand-in for media3's track selection parameters builder (not served by Maven Central).
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class SelectionParametersBuilder {
    public final Set<Integer> disabledTrackTypes;
    public final Set<Integer> overriddenTrackTypes;

    public SelectionParametersBuilder(SelectionParameters parameters) {
        disabledTrackTypes = new HashSet<>(parameters.disabledTrackTypes);
        overriddenTrackTypes = new HashSet<>(parameters.overriddenTrackTypes);
    }

    /** Drops the hand-picked tracks of the track type, so it is chosen automatically again. */
    public SelectionParametersBuilder setFlag(int trackType) {
        overriddenTrackTypes.remove(trackType);
        return this;
    }

    /** Turns the track type off (true) or on. */
    public SelectionParametersBuilder setOverride(int trackType, boolean disabled) {
        if (disabled) {
            disabledTrackTypes.add(trackType);
        } else {
            disabledTrackTypes.remove(trackType);
        }
        return this;
    }

    public SelectionParametersBuilder clearOverrides() {
        overriddenTrackTypes.clear();
        return this;
    }

    public SelectionParametersBuilder clearTracks() {
        disabledTrackTypes.clear();
        return this;
    }

    public SelectionParametersBuilder clearOverridesOfType() {
        return clearOverrides();
    }

    public SelectionParameters build() {
        return new SelectionParameters(disabledTrackTypes, overriddenTrackTypes);
    }
}
