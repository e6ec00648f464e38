// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

/** A track group as the player uses it: its track type and which of its tracks are selected. */
public final class TrackGroupInfo {
    public final TrackGroup group;
    public final int type;
    public final int length;
    public final boolean[] selected;

    public TrackGroupInfo(TrackGroup group, int type, boolean[] selected) {
        this.group = group;
        this.type = type;
        this.length = group.formats.length;
        this.selected = selected;
    }

    public boolean isSelected() {
        for (boolean trackSelected : selected) {
            if (trackSelected) {
                return true;
            }
        }
        return false;
    }
}
