/*
 * Lookups for tracks: id sets by state, plus entries, a flow or a snapshot per key.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface TrackRepository {

    Set getAllIds();
    Set getActiveIds();
    Set getPendingIds();

    Collection getEntries(Key2 key);

    TrackFlow getTrack(Key2 key);

    Track getSnapshot(Key2 key);

}
