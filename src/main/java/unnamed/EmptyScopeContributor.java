/*
 * Track repository with no contents: every id set and entry collection is a shared empty instance,
 * and both lookups by id return null. The single EMPTY instance can stand in wherever there are no
 * tracks.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public final class EmptyScopeContributor implements TrackRepository {
    public static final EmptyScopeContributor EMPTY = new EmptyScopeContributor();

    @Override
    public Set getActiveIds() {
        return EmptyIdSet.INSTANCE;
    }

    @Override
    public TrackFlow getTrack(Key2 id) {
        return null;
    }

    @Override
    public Collection getEntries(Key2 scopeId) {
        return EmptyEntryList.INSTANCE;
    }

    @Override
    public Track getSnapshot(Key2 id) {
        return null;
    }

    @Override
    public Set getAllIds() {
        return EmptyIdSet.INSTANCE;
    }

    @Override
    public Set getPendingIds() {
        return EmptyIdSet.INSTANCE;
    }
}
