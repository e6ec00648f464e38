package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.syvinor.uwcore.ktx.database.entities.Stage;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The line-up's display choices: the grid's schedule toggle (isClearAll), local times, the
 * favourites and scheduled filters, the stages shown and the sort order. The choices are the
 * line-up's, shared by its screens (container, sheets, list pages, grid). The shared state holds
 * the festival days the grid has pages for, loaded on first use.
 */
public class LineupFilterViewModel extends ViewModel {
    public static MutableLiveData<List<Map<String, String>>> sharedState;
    private static boolean sharedStateLoading;

    static final ValueWrapper<Boolean> FAVORITES = new ValueWrapper<>(false);
    static final ValueWrapper<Boolean> SCHEDULED = new ValueWrapper<>(false);
    static final ValueWrapper<Boolean> IN_LOCAL_TIME = new ValueWrapper<>(false);
    static final ValueWrapper<List<Stage>> SELECTED_STAGES = new ValueWrapper<>();
    static final ValueWrapper<LineupSortSheet.SortType> SORT_TYPE = new ValueWrapper<>();
    static final ValueWrapper<String> SEARCH_TEXT = new ValueWrapper<>("");

    public final MutableLiveData<Boolean> isClearAll = new MutableLiveData<>(false);
    public final ValueWrapper<Boolean> inLocalTime = IN_LOCAL_TIME;

    public final ValueWrapper<Boolean> favoritesFilter = FAVORITES;
    public final ValueWrapper<Boolean> scheduledFilter = SCHEDULED;
    public final ValueWrapper<Boolean> timezoneFilter = IN_LOCAL_TIME;
    public final ValueWrapper<Boolean> favorite = FAVORITES;
    public final ValueWrapper<Boolean> scheduled = SCHEDULED;
    public final ValueWrapper<Boolean> timezone = IN_LOCAL_TIME;
    public final ValueWrapper<List<Stage>> selectedStages = SELECTED_STAGES;
    public final ValueWrapper<LineupSortSheet.SortType> sortTypeState = SORT_TYPE;
    /** The text the line-up is searched for. */
    public final ValueWrapper<String> searchText = SEARCH_TEXT;

    /** Each tab of the line-up (all artists, added) shows a list or a grid. */
    public final ValueWrapper<Boolean> allGridMode = new ValueWrapper<>(false);
    public final ValueWrapper<Boolean> addedGridMode = new ValueWrapper<>(false);

    /** A set's reminder asked for (its row's schedule button) before notifications are allowed. */
    public final ValueWrapper<Object> notificationEvents = new ValueWrapper<>();
    public final ValueWrapper<Object> effects = notificationEvents;
    /** A reminder to schedule again once the permission it waits for is answered. */
    public final ValueWrapper<ScheduleRequest> permissionRequests = new ValueWrapper<>();
    public final ValueWrapper<ScheduleRequest> scheduleRequests = new ValueWrapper<>();

    public static LiveData<List<Map<String, String>>> getSharedState() {
        if (sharedState == null) {
            sharedState = new MutableLiveData<>();
        }
        if (sharedState.getValue() == null && !sharedStateLoading) {
            sharedStateLoading = true;
            LineupLoader.load(true, (success, days) -> {
                sharedStateLoading = false;
                // No days yet (the line-up not stored) is not kept, so the next use loads again.
                if (success && days != null && !days.isEmpty()) {
                    sharedState.setValue(days);
                }
            });
        }
        return sharedState;
    }

    public boolean isAllGridMode() {
        return Boolean.TRUE.equals(allGridMode.getValue());
    }

    public boolean isAddedGridMode() {
        return Boolean.TRUE.equals(addedGridMode.getValue());
    }

    public LiveData<List<EventItem>> lineup() {
        return storedLineup();
    }

    /** The stored line-up, again whenever it changes. */
    public static LiveData<List<EventItem>> storedLineup() {
        LineupRepository repository = AppDatabaseHolder.getInstance().lineupRepository;
        return repository.database.getInvalidationTracker().createLiveData(new String[]{"days", "stages", "performances", "performanceToArtists", "favorites", "scheduled"}, true, new LineupQuery(repository, 1));
    }

    /** The stages with sets on the given day, each checked while the line-up shows it. */
    public LiveData<List<StageRow>> stagesFor(Date date) {
        return Transformations.map(storedLineup(), items -> {
            Map<Integer, Stage> stages = new LinkedHashMap<>();
            for (EventItem item : items) {
                if (item.stage != null && item.day != null && item.day.getDate().equals(date)) {
                    stages.put(item.stage.getId(), item.stage);
                }
            }
            List<Stage> shown = SELECTED_STAGES.getValue();
            List<StageRow> rows = new ArrayList<>();
            for (Stage stage : stages.values()) {
                rows.add(new StageRow(stage, shown == null || shown.isEmpty() || shown.contains(stage)));
            }
            return rows;
        });
    }
}
