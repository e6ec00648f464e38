// Reduced copy of unnamed/Listener.java (first commit: one object serving many callbacks, told
// apart by kind), with only the role the built code reaches: the line-up sort sheet's row tap
// (highlightCheckmark), on the adapter the sheet is built on (SectionedAdapter, the build's
// GroupedListAdapter), whose row and position types it takes; the sheet is its target, as the
// first-commit file reads it from the adapter's binder. The other roles need library internals
// and screens not written. Goes when that file comes into the build.
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;
import com.syvinor.uwcore.adapters.SectionedAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Listener implements SectionedAdapter.ItemClickListener {

    public final int kind;
    public final Object target;

    public Listener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, SectionedAdapter.ChildPosition position, View clickedView) {
        highlightCheckmark(position, clickedView);
    }

    public void highlightCheckmark(SectionedAdapter.ChildPosition itemInfo, View view) {
        LineupSortSheet lineupSortSheet = (LineupSortSheet) this.target;
        HashMap map = lineupSortSheet.selectionMap;
        // Tapping the option that is already selected changes nothing.
        if (((SectionedAdapter.ChildPosition) map.get(lineupSortSheet.eventStatus)).equals(itemInfo)) {
            return;
        }
        // Hides the old checkmark before showing the new one, so one stays visible.
        lineupSortSheet.checkmarkView.setVisibility(View.GONE);
        ImageView imageView = (ImageView) view.findViewById(R.id.lineup_sort_checkmark);
        imageView.setVisibility(View.VISIBLE);
        lineupSortSheet.checkmarkView = imageView;
        // The selection is stored before the delegate check, so it sticks even when no sort update
        // can be sent.
        map.put(lineupSortSheet.eventStatus, itemInfo);
        if (lineupSortSheet.adapter == null) {
            IllegalStateHelper.failState(StringHelper.buildThreeString("[", "ki8", "] Delegate not set, which is required on this sheet."));
            return;
        }
        HashMap hashMap = LineupSortSheet.sortOptions;
        // Statuses without sort options only move the checkmark.
        if (hashMap.containsKey(lineupSortSheet.eventStatus)) {
            // The item position indexes that status's option list.
            Map sortOption = (Map) ((List) hashMap.get(lineupSortSheet.eventStatus)).get(itemInfo.row);
            Object obj = null;
            if (sortOption != null) {
                LineupSortSheet.SortType sortType = (LineupSortSheet.SortType) sortOption.get("type");
                if (sortType != null) {
                    obj = sortType;
                }
            }
            // An option without a type leaves the sort state unchanged.
            if (obj != null) {
                ((LineupContainerFragment) lineupSortSheet.adapter).getViewModel().sortTypeState.update((LineupSortSheet.SortType) obj);
            }
        }
    }
}
