// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The player's current tracks, by group. */
public final class TrackSelectionInfo {
    public static final TrackSelectionInfo EMPTY = new TrackSelectionInfo(new ArrayList<>());

    public final List<TrackGroupInfo> groups;

    public TrackSelectionInfo(List<TrackGroupInfo> groups) {
        this.groups = Collections.unmodifiableList(new ArrayList<>(groups));
    }

    /** Whether a track of the type (1 audio, 2 video, 3 text) is selected. */
    public boolean hasSelectedType(int type) {
        for (TrackGroupInfo group : groups) {
            if (group.type == type && group.isSelected()) {
                return true;
            }
        }
        return false;
    }
}
