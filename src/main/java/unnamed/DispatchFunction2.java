/*
 * Each instance runs one of several unrelated one-argument callbacks, and `kind` picks which one.
 * `owner` holds the object the callback acts on, and `invoke` casts both `owner` and the argument
 * to the types that branch expects. The branches shut down a recomposer when its effect job ends,
 * record a snapshot read under a lock, load the stages for a date with a SQL query, print a
 * triple's properties, and push data or theme values into fragments and their lists. Most branches
 * return `UnitResult.INSTANCE`; the database and query branches return what they build.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;
import com.syvinor.databinding.FragmentLineupParentBinding;
import com.syvinor.databinding.FragmentMapPoiListBinding;
import com.syvinor.fragments.worldwide.dashboard.UWDashboardFragment;
import com.syvinor.uwcore.ktx.database.entities.Stage;
import com.syvinor.uwcore.ktx.objects.UWTheme;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;

/**
 * Takes a tag and a receiver and dispatches on the tag; the pairing of `kind` with the type of
 * `owner` is fixed when the instance is built and is never checked, so a mismatch fails with a
 * `ClassCastException` inside `invoke`.
 */
public final class DispatchFunction2 implements SingleArgFunction {
    /**
     * Selects the branch in `invoke`: values 0 to 10 have their own cases, and every other value
     * falls to the `default` branch.
     */
    public final int kind;
    /**
     * Receiver of the callback, typed per branch, for example a `RecomposerHost` for kind 0 or a
     * `Date` for kind 4.
     */
    public final Object owner;

    public DispatchFunction2(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Completion callback for the effect job: `obj` is the job's failure cause and may
                // be null on normal completion.
                Throwable th = (Throwable) obj;
                RecomposerHost recomposer = (RecomposerHost) this.owner;
                CancellationException cancellation = CancellationExceptions.create("Recomposer effect job completed", th);
                // The state change and the job handoff happen under `stateLock`, so other holders
                // of that lock never see a half-finished shutdown.
                synchronized (recomposer.stateLock) {
                    JobHandle runnerJob = recomposer.runnerJob;
                    if (runnerJob != null) {
                        // With a runner job still live, the state becomes `ShuttingDown`, the job
                        // is cancelled and pending work is dropped; the final step runs from the
                        // completion handler added below, once the runner really ends.
                        recomposer.state.setValue(RecomposerPhase.ShuttingDown);
                        runnerJob.cancel(cancellation);
                        recomposer.pendingWork = null;
                        runnerJob.invokeOnCompletion(new DeleteAction(recomposer, 25, th));
                    } else {
                        // No runner job: shut down right away
                        recomposer.closeCause = cancellation;
                        recomposer.state.setValue(RecomposerPhase.ShutDown);
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 1:
                ((TargetHolder) this.owner).target = (Target) obj;
                return UnitResult.INSTANCE;
            case 2:
                // Delegates building an open helper for the given configuration to the host and
                // returns its result unchanged.
                return ((DatabaseHost) this.owner).createOpenHelper((DatabaseConfig) obj);
            case 3: {
                SnapshotObserver observer = (SnapshotObserver) this.owner;
                // Records that `obj` was read by the scope now being observed; the whole lookup
                // and update runs under `observer.lock`.
                synchronized (observer.lock) {
                    ScopeMap scopeMap = observer.currentMap;
                    // A read may only arrive while a scope is active; a null current scope throws
                    // here, before any map is touched.
                    Object scope = Objects.requireNonNull(scopeMap.currentScope);
                    int token = scopeMap.currentToken;
                    ReadSet reads = scopeMap.currentScopeReads;
                    // The read set for the current scope is created lazily on its first read and
                    // is cached on the map as well as stored under the scope, so later reads in
                    // the same scope reuse it.
                    if (reads == null) {
                        reads = new ReadSet();
                        scopeMap.currentScopeReads = reads;
                        scopeMap.scopeToValues.put(scope, reads);
                    }
                    scopeMap.recordRead(obj, token, scope, reads);
                }
                return UnitResult.INSTANCE;
            }
            case 4: {
                Date date = (Date) this.owner;
                SqlConnection connection = (SqlConnection) obj;
                // Joins stages to days through `dayToStage` and keeps the rows whose day matches
                // the bound date, ordered by date and then by the stage's `sort` column.
                SqlStatement statement = connection.prepare("SELECT stages.* FROM stages INNER JOIN dayToStage ON stages.id = dayToStage.stageId INNER JOIN days ON days.id = dayToStage.dayId WHERE days.date = ? ORDER BY days.date, stages.sort ASC");
                ArrayList stages;
                try {
                    Long time;
                    // The date is bound as epoch milliseconds; a null `owner` binds SQL NULL, and
                    // since `=` never matches NULL in SQL, that call returns an empty list.
                    if (date != null) {
                        time = date.getTime();
                    } else {
                        time = null;
                    }
                    if (time == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindLong(1, time);
                    }
                    // Column indexes are resolved once by name before stepping, and a missing
                    // column throws before any row is read.
                    int idIndex = StatementUtils.getColumnIndexOrThrow(statement, "id");
                    int contentIndex = StatementUtils.getColumnIndexOrThrow(statement, "content");
                    int imageIndex = StatementUtils.getColumnIndexOrThrow(statement, "image");
                    int nameIndex = StatementUtils.getColumnIndexOrThrow(statement, "name");
                    int sortIndex = StatementUtils.getColumnIndexOrThrow(statement, "sort");
                    int subtitleIndex = StatementUtils.getColumnIndexOrThrow(statement, "subtitle");
                    int yearIndex = StatementUtils.getColumnIndexOrThrow(statement, "year");
                    stages = new ArrayList<>();
                    while (statement.step()) {
                        int id = (int) statement.getLong(idIndex);
                        // `content`, `image` and `subtitle` are read as nullable, while `name` is
                        // read directly; `id`, `sort` and `year` are narrowed from long to int.
                        String content = statement.isNull(contentIndex) ? null : statement.getText(contentIndex);
                        String image = statement.isNull(imageIndex) ? null : statement.getText(imageIndex);
                        String name = statement.getText(nameIndex);
                        int sort = (int) statement.getLong(sortIndex);
                        String subtitle = statement.isNull(subtitleIndex) ? null : statement.getText(subtitleIndex);
                        int year = (int) statement.getLong(yearIndex);
                        stages.add(new Stage(id, content, image, name, sort, subtitle, year));
                    }
                } finally {
                    // The statement is closed in `finally`, so it is released even when a column
                    // lookup or a row read throws.
                    statement.close();
                }
                return stages;
            }
            case 5: {
                PropertyPrinter printer = (PropertyPrinter) obj;
                ValueTriple triple = (ValueTriple) this.owner;
                // Adds the current values of the triple's three parts under the labels "first",
                // "second" and "third", in that order.
                PropertyPrinter.appendProperty(printer, "first", triple.first.getValue());
                PropertyPrinter.appendProperty(printer, "second", triple.second.getValue());
                PropertyPrinter.appendProperty(printer, "third", triple.third.getValue());
                return UnitResult.INSTANCE;
            }
            case 6:
                ((LengthTarget) this.owner).setLength(((int) ((Span) obj).end) - ((int) ((Span) obj).start));
                return UnitResult.INSTANCE;
            case 7: {
                // The argument is a bottom padding in pixels, applied to whichever known child
                // fragment the dashboard shows.
                Integer num2 = (Integer) obj;
                UWDashboardFragment uWDashboardFragment = (UWDashboardFragment) this.owner;
                DashboardChildFragment childFragment = uWDashboardFragment.currentChildFragment;
                if (childFragment != null) {
                    // Only the container and passport child types are padded; a null child or any
                    // other type is left unchanged.
                    if (childFragment instanceof DashboardContainerFragment) {
                        DashboardContainerFragment containerFragment = (DashboardContainerFragment) childFragment;
                        // `requestLayout` follows the padding change so the new bottom inset takes
                        // effect on the next layout pass.
                        containerFragment.container.setPadding(0, 0, 0, num2.intValue());
                        containerFragment.container.requestLayout();
                    } else if (childFragment instanceof DashboardPassportFragment) {
                        DashboardPassportFragment passportFragment = (DashboardPassportFragment) childFragment;
                        passportFragment.passportContainer.setPadding(0, 0, 0, num2.intValue());
                        passportFragment.passportContainer.requestLayout();
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 8: {
                StageListFragment stageListFragment = (StageListFragment) this.owner;
                List list = (List) obj;
                Iterable iterable = (Iterable) list;
                // Each `Stage` is wrapped in a `StageRow`, keeping the query's order; the capacity
                // guess is the input's size, or 10 when that is unknown.
                ArrayList arrayList2 = new ArrayList<>(IterableSizes.collectionSizeOrDefault(iterable, 10));
                for (Stage stage : (Iterable<Stage>) iterable) {
                    arrayList2.add(new StageRow(stage));
                }
                ArrayList arrayList3 = new ArrayList<>(arrayList2);
                // The stored list is replaced only when the new rows differ by `equals`, but
                // `showStages` runs on every call, even with unchanged data.
                if (!arrayList3.equals(stageListFragment.stages)) {
                    stageListFragment.stages = arrayList3;
                }
                stageListFragment.showStages(stageListFragment.stages);
                return UnitResult.INSTANCE;
            }
            case 9: {
                UWTheme uWTheme = (UWTheme) obj;
                LineupParentFragment lineupParentFragment = (LineupParentFragment) this.owner;
                Drawable header = uWTheme.getHeader();
                // A theme without a header drawable leaves the header image and the title colour
                // as they are.
                if (header != null) {
                    // The header is wrapped as a nine-slice drawable using the left and right
                    // inset dimensions, so those edges keep their size when the header is
                    // stretched.
                    NineSliceDrawable nineSliceDrawable = NineSliceDrawables.createNineSliceDrawable(header, lineupParentFragment.getResources().getDimensionPixelSize(R.dimen.header_left_inset), lineupParentFragment.getResources().getDimensionPixelSize(R.dimen.header_right_inset));
                    FragmentLineupParentBinding fragmentLineupParentBinding = (FragmentLineupParentBinding) lineupParentFragment.binding;
                    fragmentLineupParentBinding.headerImageView.setImageDrawable(nineSliceDrawable);
                    int tertiaryColor = uWTheme.getTertiaryColor();
                    // A tertiary colour of 0 is treated as unset, and the title keeps its current
                    // text colour.
                    if (tertiaryColor != 0) {
                        fragmentLineupParentBinding.headerTitleView.setTextColor(tertiaryColor);
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 10: {
                AnnotationGroupWithItems annotationGroupWithItems = (AnnotationGroupWithItems) obj;
                PoiListFragment poiListFragment = (PoiListFragment) this.owner;
                // A null group is ignored and the list keeps its current contents.
                if (annotationGroupWithItems != null) {
                    List list = annotationGroupWithItems.items;
                    // The first non-null group finds no adapter yet, so it builds the adapter, the
                    // layout manager and the divider decoration. Later calls skip all of that and
                    // only submit items.
                    if (((FragmentMapPoiListBinding) poiListFragment.binding).list.getAdapter() == null) {
                        poiListFragment.adapter = new ListAdapterController(poiListFragment);
                        poiListFragment.getContext();
                        ((FragmentMapPoiListBinding) poiListFragment.binding).list.setLayoutManager(new LinearLayoutManager(1));
                        ((FragmentMapPoiListBinding) poiListFragment.binding).list.setHasFixedSize(true);
                        DividerDecoration dividerDecoration = new DividerDecoration(poiListFragment.requireContext(), 1);
                        Drawable drawable = poiListFragment.requireContext().getDrawable(R.drawable.drawable_list_divider);
                        // When the divider drawable cannot be loaded, the decoration keeps its own
                        // drawable.
                        if (drawable != null) {
                            dividerDecoration.drawable = drawable;
                        }
                        RecyclerView recyclerView = ((FragmentMapPoiListBinding) poiListFragment.binding).list;
                        ListAdapterController listAdapterController2 = poiListFragment.adapter;
                        // The adapter was just assigned a few lines up, so this
                        // uninitialized-property error cannot fire on this path.
                        if (listAdapterController2 == null) {
                            PropertyErrors.throwUninitialized("adapter");
                            throw null;
                        }
                        recyclerView.setAdapter(listAdapterController2);
                        ((FragmentMapPoiListBinding) poiListFragment.binding).list.i(dividerDecoration);
                    }
                    ListAdapterController listAdapterController3 = poiListFragment.adapter;
                    if (listAdapterController3 == null) {
                        PropertyErrors.throwUninitialized("adapter");
                        throw null;
                    }
                    // The new items go to the adapter's `submitList`, which receives a null second
                    // argument here.
                    listAdapterController3.submitList(list, null);
                }
                return UnitResult.INSTANCE;
            }
            default: {
                // Handles kind 11 and any other unmatched value: fills the previous-lineup grid
                // with `obj`, a list of items.
                PreviousLineupFragment previousLineupFragment = (PreviousLineupFragment) this.owner;
                List list = (List) obj;
                RecyclerView recyclerView2 = (RecyclerView) previousLineupFragment.recyclerViewLazy.getValue();
                previousLineupFragment.requireContext();
                // A new layout manager is set on every call, even when the adapter already exists.
                recyclerView2.setLayoutManager(new GridLayoutManager(2, 1));
                DividerDecoration dividerDecoration2 = new DividerDecoration(previousLineupFragment.requireContext(), 0);
                // Both decorations take the `grid_spacer` drawable, which must exist; a missing
                // one throws `NullPointerException` here.
                Drawable drawable2 = Objects.requireNonNull(previousLineupFragment.requireContext().getDrawable(R.drawable.grid_spacer));
                dividerDecoration2.drawable = drawable2;
                DividerDecoration dividerDecoration3 = new DividerDecoration(previousLineupFragment.requireContext(), 1);
                Drawable drawable3 = Objects.requireNonNull(previousLineupFragment.requireContext().getDrawable(R.drawable.grid_spacer));
                dividerDecoration3.drawable = drawable3;
                // Decorations are added only while the recycler view has no adapter, meaning on
                // the first call, so later calls do not stack duplicate spacers.
                if (recyclerView2.getAdapter() == null) {
                    recyclerView2.i(dividerDecoration2);
                    recyclerView2.i(dividerDecoration3);
                }
                // The adapter is created and attached once; later calls find it set and reuse
                // `previousLineupFragment.adapter`.
                if (recyclerView2.getAdapter() == null) {
                    ListAdapterController listAdapterController6 = new ListAdapterController(previousLineupFragment);
                    previousLineupFragment.adapter = listAdapterController6;
                    recyclerView2.setAdapter(listAdapterController6);
                }
                ListAdapterController listAdapterController7 = previousLineupFragment.adapter;
                // A null adapter on the fragment skips the submit, so the list is then left
                // unchanged.
                if (listAdapterController7 != null) {
                    listAdapterController7.submitList(list, null);
                }
                return UnitResult.INSTANCE;
            }
        }
    }
}
