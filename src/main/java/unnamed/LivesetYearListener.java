package unnamed;

import com.syvinor.uwcore.ktx.database.entities.Liveset;

import java.util.Collections;
import java.util.List;

/**
 * Takes the live-sets search's results to the screen, which shows those of its selected year.
 */
public final class LivesetYearListener {
    public final LivesetListFragment fragment;

    public LivesetYearListener(LivesetListFragment fragment) {
        this.fragment = fragment;
    }

    /** The live sets searched: all the screen holds. */
    public List<Liveset> livesets() {
        return fragment.items != null ? fragment.items : Collections.emptyList();
    }

    public void onFiltered(List<Liveset> livesets) {
        fragment.groupLivesets(livesets);
    }
}
