/*
 * Packs several one-argument callbacks into one class: the integer given at construction picks a
 * branch, the two captured objects supply that branch's inputs, and the call argument is either a
 * database connection or a list. Four branches insert a record through a writer's dao on the given
 * connection, and two run an UPDATE on the workspec table. One branch forwards a held value to
 * another function. One filters lineup day groups and pushes them into a fragment's pager, tab
 * strip and grid button. Any throwable from a branch leaves invoke unchanged and unwrapped.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTag;

import com.google.android.material.tabs.TabLayout;
import com.syvinor.databinding.FragmentLineupContainerNewBinding;
import com.syvinor.uwcore.ktx.database.entities.Stage;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;
import com.syvinor.uwcore.ktx.objects.UWEventArtistStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DispatchLambda implements SingleArgFunction {
    /**
     * Branch selector read on every invoke; 0 to 5 choose their own branches and any other value
     * falls to the tag insert in default.
     */
    private final int caseId;
    /**
     * Captured inputs whose types depend on caseId and are cast afresh in each branch, so a
     * mismatched pairing fails with ClassCastException only when invoke runs.
     */
    private final Object first;
    private final Object second;

    /**
     * Argument order differs from field order: obj becomes first, i the selector, and obj2 second.
     */
    public DispatchLambda(Object obj, int i, Object obj2) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.caseId) {
                case 0: {
                    DatabaseConnection transaction = (DatabaseConnection) obj;
                    SystemIdInfoWriter systemIdInfoWriter = (SystemIdInfoWriter) this.first;
                    SystemIdInfo systemIdInfo = (SystemIdInfo) this.second;
                    // Uses the connection passed to invoke rather than obtaining one, and returns
                    // the shared unit value instead of any insert result.
                    systemIdInfoWriter.dao.insert(transaction, systemIdInfo);
                    return UnitResult.INSTANCE;
                }
                // Unwraps the value held by second and hands it to the function in first; that
                // function's return value is discarded and a new EmptyResult is returned on each
                // call.
                case 1:
                    ((DispatchFunction2) this.first).invoke(((ResultValue) ((ResultHolder) this.second)).getValue());
                    return new EmptyResult();
                case 2: {
                    List it = (List) obj;
                    Integer num = (Integer) this.first;
                    LineupContainerFragment lineupContainerFragment = (LineupContainerFragment) this.second;
                    // Keep only day groups that have at least one stage
                    List filter = new ArrayList();
                    for (Object element : it) {
                        if (!((Collection) ((DayStageGroup) element).stages).isEmpty()) {
                            filter.add(element);
                        }
                    }
                    // With a stage id in num, each kept group is rebuilt to hold only the event
                    // items and stages with that id, and items without a stage are dropped. Groups
                    // are not filtered again, so a day lacking that stage stays as an empty group.
                    // Example: num 3, stages 1 and 3, items at stage 1, stage 3 and none give a
                    // group with one item and one stage.
                    if (num != null) {
                        ArrayList arrayList = new ArrayList(IterableUtils.collectionSizeOrDefault(filter, 10));
                        for (Object element : filter) {
                            DayStageGroup dayStageGroup = (DayStageGroup) element;
                            Iterable iterable2 = (Iterable) dayStageGroup.eventItems;
                            ArrayList arrayList2 = new ArrayList();
                            for (Object eventItem : iterable2) {
                                Stage stage = ((EventItem) eventItem).stage;
                                if (stage != null && stage.getId() == num.intValue()) {
                                    arrayList2.add(eventItem);
                                }
                            }
                            Iterable iterable3 = (Iterable) dayStageGroup.stages;
                            ArrayList arrayList3 = new ArrayList();
                            for (Object stage : iterable3) {
                                if (((Stage) stage).getId() == num.intValue()) {
                                    arrayList3.add(stage);
                                }
                            }
                            DayStageGroup dayStageGroup2 = new DayStageGroup(dayStageGroup.day, arrayList2, arrayList3);
                            arrayList.add(dayStageGroup2);
                        }
                        filter = arrayList;
                    }
                    FragmentLineupContainerNewBinding fragmentLineupContainerNewBinding = lineupContainerFragment.binding;
                    // Pager setup runs only while the pager has no adapter, so the page-change
                    // listener and tab mediator keep the list from the first call; later calls
                    // only replace the adapter's items further down.
                    if (fragmentLineupContainerNewBinding.lineupContainerPager.getAdapter() == null) {
                        EmptyItemList emptyList = EmptyItemList.INSTANCE;
                        FragmentManager childFragmentManager = lineupContainerFragment.getChildFragmentManager();
                        FragmentLifecycle lifecycle = lineupContainerFragment.getLifecycle();
                        // The adapter starts with an empty list; the filtered items are assigned
                        // at the end of this branch.
                        lineupContainerFragment.lineupAdapter = new LineupPagerAdapter(emptyList, num, childFragmentManager, lifecycle, false);
                        FragmentLineupContainerNewBinding fragmentLineupContainerNewBinding2 = lineupContainerFragment.binding;
                        ViewPager2 viewPager2 = fragmentLineupContainerNewBinding2.lineupContainerPager;
                        LineupPagerAdapter lineupPagerAdapter = lineupContainerFragment.lineupAdapter;
                        if (lineupPagerAdapter == null) {
                            LateinitErrors.throwUninitializedPropertyAccess("adapter");
                            throw null;
                        }
                        viewPager2.setAdapter(lineupPagerAdapter);
                        FragmentLineupContainerNewBinding fragmentLineupContainerNewBinding3 = lineupContainerFragment.binding;
                        fragmentLineupContainerNewBinding3.lineupContainerPager.b(new PageChangeListener(lineupContainerFragment, filter));
                        FragmentLineupContainerNewBinding fragmentLineupContainerNewBinding4 = lineupContainerFragment.binding;
                        TabLayout tabLayout = fragmentLineupContainerNewBinding4.lineupParentTabStrip;
                        DayStageGroup dayStageGroup3 = (DayStageGroup) ListUtils.firstOrNull(filter);
                        // Tabs are shown (0 is View.VISIBLE, 8 is View.GONE) only with more than
                        // one day group and a first group that has event items; a single day or an
                        // empty first day hides them.
                        tabLayout.setVisibility(filter.size() > 1 && dayStageGroup3 != null && !((Collection) dayStageGroup3.eventItems).isEmpty() ? 0 : 8);
                        FragmentLineupContainerNewBinding fragmentLineupContainerNewBinding5 = lineupContainerFragment.binding;
                        fragmentLineupContainerNewBinding5.lineupParentTabStrip.setSelectedTabIndicatorGravity(3);
                        FragmentLineupContainerNewBinding fragmentLineupContainerNewBinding6 = lineupContainerFragment.binding;
                        new TabStripMediator(fragmentLineupContainerNewBinding6.lineupParentTabStrip, fragmentLineupContainerNewBinding6.lineupContainerPager, new MultiCallbackHandler(filter, 18), 0).attach();
                    }
                    // The grid-button rule defaults to the List status unless the current event's
                    // app data supplies another status.
                    UWEventArtistStatus artistsStatus = UWEventArtistStatus.List;
                    AppEventHolder appEventHolder = UserEventRepository.instance;
                    // Without a repository instance nothing below runs: the error is logged and
                    // null is returned, so the adapter keeps its previous items.
                    if (appEventHolder != null) {
                        UWAppEvent appEventLive = (UWAppEvent) appEventHolder.currentEvent.getValue();
                        if (appEventLive != null) {
                            UWAppEvent.AppData appData = appEventLive.getAppData();
                            if (appData != null && appData.getArtistsStatus() != null) {
                                artistsStatus = appData.getArtistsStatus();
                            }
                        }
                        FragmentLineupContainerNewBinding fragmentLineupContainerNewBinding7 = lineupContainerFragment.binding;
                        View view = fragmentLineupContainerNewBinding7.lineupGridButton;
                        // The grid button shows only when no stage filter is set, the status is
                        // not List, and a first group exists with event items. Example: any
                        // non-null num hides it whatever the status.
                        boolean z = (num == null && artistsStatus != UWEventArtistStatus.List && ((DayStageGroup) ListUtils.firstOrNull(filter)) != null) && (((Collection) ((DayStageGroup) ListUtils.firstOrNull(filter)).eventItems).isEmpty() ^ true);
                        view.setVisibility(z ? 0 : 8);
                        LineupPagerAdapter lineupPagerAdapter2 = lineupContainerFragment.lineupAdapter;
                        if (lineupPagerAdapter2 != null) {
                            // Replacing the whole list and then calling notifyDataSetChanged makes
                            // the pager rebind every page rather than diffing.
                            lineupPagerAdapter2.items = filter;
                            lineupPagerAdapter2.notifyDataSetChanged();
                            return UnitResult.INSTANCE;
                        }
                        LateinitErrors.throwUninitializedPropertyAccess("adapter");
                        throw null;
                    }
                    UWLogger.error("Make sure to call UWPreferencesManager.create from your custom application");
                    return null;
                }
                case 3: {
                    DatabaseConnection transaction2 = (DatabaseConnection) obj;
                    WorkState workState = (WorkState) this.first;
                    String str = (String) this.second;
                    // Writes the state converted by stateToInt into the row whose id is second,
                    // then returns the change count that countChanges reads from the same
                    // connection right after execute.
                    DatabaseStatement statement = transaction2.prepare("UPDATE workspec SET state=? WHERE id=?");
                    try {
                        statement.bindInt(1, AppContext.stateToInt(workState));
                        statement.bindText(2, str);
                        statement.execute();
                        return Integer.valueOf(DispatchersIo.countChanges(transaction2));
                    } finally {
                        statement.close();
                    }
                }
                case 4: {
                    DatabaseConnection transaction3 = (DatabaseConnection) obj;
                    OutputData outputData = (OutputData) this.first;
                    String str3 = (String) this.second;
                    DatabaseStatement databaseStatement = transaction3.prepare("UPDATE workspec SET output=? WHERE id=?");
                    try {
                        // bindBlob takes the bytes before the index, unlike bindText; the output
                        // data is serialized by WorkDataSerializer first.
                        databaseStatement.bindBlob(WorkDataSerializer.toBytes(outputData), 1);
                        databaseStatement.bindText(2, str3);
                        databaseStatement.execute();
                        return UnitResult.INSTANCE;
                    } finally {
                        databaseStatement.close();
                    }
                }
                case 5: {
                    DatabaseConnection transaction4 = (DatabaseConnection) obj;
                    WorkSpecWriter workSpecWriter = (WorkSpecWriter) this.first;
                    WorkSpec workSpec = (WorkSpec) this.second;
                    workSpecWriter.dao.insert(transaction4, workSpec);
                    return UnitResult.INSTANCE;
                }
                default: {
                    DatabaseConnection transaction5 = (DatabaseConnection) obj;
                    WorkTagWriter workTagWriter = (WorkTagWriter) this.first;
                    WorkTag workTag = (WorkTag) this.second;
                    workTagWriter.dao.insert(transaction5, workTag);
                    return UnitResult.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // rethrow's declared return type lets this be a throw statement, so every path ends
            // here and checked exceptions escape although invoke declares none.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so this unchecked cast lets the
        // original throwable, checked or not, be thrown as is.
        throw (T) thrown;
    }
}
