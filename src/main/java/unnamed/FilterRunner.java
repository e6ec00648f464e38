package unnamed;

import android.widget.Filter;

import com.syvinor.uwcore.ktx.database.entities.Liveset;

import java.util.ArrayList;
import java.util.List;

/**
 * The live-sets search: keeps the live sets of the listener's screen that have an artist or a
 * track containing the term, off the main thread, and hands them to the listener while the
 * screen's list still shows this adapter.
 */
public final class FilterRunner extends Filter {
    public final LivesetYearListener listener;
    public final LivesetAdapter adapter;

    public FilterRunner(LivesetYearListener listener, LivesetAdapter adapter) {
        this.listener = listener;
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence term) {
        String search = term == null ? "" : term.toString();
        List<Liveset> matches = new ArrayList<>();
        for (Liveset liveset : listener.livesets()) {
            if (liveset.anyArtistContains(search) || liveset.anyTrackMatches(search)) {
                matches.add(liveset);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence term, FilterResults results) {
        if (listener.fragment.adapter == adapter) {
            listener.onFiltered((List<Liveset>) results.values);
        }
    }
}
