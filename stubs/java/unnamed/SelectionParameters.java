// Stand-in for media3's track selection parameters (not served by Maven Central): the track types
// turned off and those whose tracks were picked by hand.
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class SelectionParameters {
    public static final SelectionParameters DEFAULT = new SelectionParameters(Collections.emptySet(), Collections.emptySet());

    public final Set<Integer> disabledTrackTypes;
    public final Set<Integer> overriddenTrackTypes;

    public SelectionParameters(Set<Integer> disabledTrackTypes, Set<Integer> overriddenTrackTypes) {
        this.disabledTrackTypes = Collections.unmodifiableSet(new HashSet<>(disabledTrackTypes));
        this.overriddenTrackTypes = Collections.unmodifiableSet(new HashSet<>(overriddenTrackTypes));
    }
}
