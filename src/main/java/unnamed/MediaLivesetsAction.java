/*
 * Handles five kinds of events for a liveset list fragment, chosen by actionId: a picked year, a
 * theme, a new list of livesets, a filter term, and a Unit signal that scrolls back to the top.
 * The list and year cases share the fragment's items and selectedYear: the list case stores the
 * list and, when no year is chosen, takes the newest year in it, and the year case regroups under
 * a new year. Each case casts its argument, so callers must pass the type that matches the
 * actionId.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.uwcore.ktx.database.entities.Liveset;
import com.syvinor.uwcore.ktx.objects.UWTheme;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MediaLivesetsAction implements Function1 {
    public final int actionId;
    public final LivesetListFragment owner;

    public MediaLivesetsAction(LivesetListFragment livesetListFragment, int actionId) {
        this.actionId = actionId;
        this.owner = livesetListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        LivesetListFragment livesetListFragment = this.owner;
        kotlin.Unit unit = Unit.INSTANCE;
        switch (this.actionId) {
            case 0:
                // Changing the year regroups the stored list; it throws if items is still null, so
                // case 2 must have run first.
                Integer selectedYear = (Integer) obj;
                // The year is stored before the null check, so it is kept even when no list has
                // arrived.
                livesetListFragment.selectedYear = selectedYear.intValue();
                List list = livesetListFragment.items;
                if (list != null) {
                    livesetListFragment.groupLivesets(list);
                    livesetListFragment.binding.listHeaderInclude.headerSelectYearButton.setText(String.valueOf(selectedYear));
                    return unit;
                }
                Intrinsics.throwUninitialized("items");
                throw null;
            case 1:
                // A theme only restyles the header; control then reaches the shared return of
                // unit.
                LivesetListFragment.Companion.applyThemeToHeader(livesetListFragment, (UWTheme) obj);
                break;
            case 2:
                List livesets = (List) obj;
                // A selectedYear of 0 means no year is chosen yet; once one is set, later lists
                // keep it instead of jumping to their newest year.
                if (livesetListFragment.selectedYear == 0 && !livesets.isEmpty()) {
                    // The liveset list's size is used as the starting capacity of the year list.
                    ArrayList years = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(livesets, 10));
                    List<Liveset> myLivesets = (List<Liveset>) livesets;
                    final Iterator iterator = myLivesets.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        } else {
                            years.add(((Liveset)iterator.next()).getYear());
                        }
                    }
                    // Pick the most recent year when none is selected yet
                    Iterator it = years.iterator();
                    // The list is not empty here (an empty one leaves the year unchosen), so it has
                    // a newest year.
                    if (!it.hasNext()) {
                        UWLogger.noSuchElement();
                        return null;
                    }
                    Object newest = it.next();
                    if (it.hasNext()) {
                        int newestYear = ((Number) newest).intValue();
                        // Example: years 2019, 2022, 2021 start with 2019, switch to 2022, and
                        // 2021 does not replace it; the strict comparison keeps the first of equal
                        // years.
                        do {
                            Object candidate = it.next();
                            int candidateYear = ((Number) candidate).intValue();
                            if (newestYear < candidateYear) {
                                newest = candidate;
                                newestYear = candidateYear;
                            }
                        } while (it.hasNext());
                    }
                    livesetListFragment.selectedYear = ((Number) newest).intValue();
                }
                // The button shows the selected year as digits; it still reads 0 when an empty
                // list arrives before any year was chosen.
                livesetListFragment.binding.listHeaderInclude.headerSelectYearButton.setText(String.valueOf(livesetListFragment.selectedYear));
                // The latest list delivered is stored, so case 0 regroups it.
                livesetListFragment.items = livesets;
                livesetListFragment.groupLivesets(livesets);
                return unit;
            case 3:
                CharSequence filterTerm = (CharSequence) obj;
                // Without an adapter the filter term is dropped; nothing is kept for later.
                if (livesetListFragment.adapter != null) {
                    LivesetAdapter adapter = livesetListFragment.adapter;
                    // A new FilterRunner is built for each term, pairing the adapter with a
                    // LivesetYearListener on this fragment.
                    new FilterRunner(new LivesetYearListener(livesetListFragment), adapter).filter(filterTerm);
                    return unit;
                }
                return unit;
            default:
                ((kotlin.Unit) obj).getClass();
                // Scrolls back to the first item only while the header is hidden; a list without a
                // layout manager is left alone.
                if (livesetListFragment.headerHidden) {
                    RecyclerView mediaLivesetList = livesetListFragment.binding.list;
                    RecyclerView.LayoutManager layoutManager = mediaLivesetList.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.scrollToPosition(0);
                    }
                    return unit;
                }
                return unit;

        }
        return unit;
    }
}
