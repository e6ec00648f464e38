/*
 * Builds SQL strings against the line-up tables and runs them through DatabaseManager. The list
 * loads (loadSets through LoadTask, load, loadStages) query on an AsyncTask worker thread, and
 * onPostExecute hands the results to the callback interfaces on the main thread. handleItems and
 * the loadSets callback regroup the rows, by act name and by day, in the order the query returned
 * them. The favourite and schedule toggles read and then write on the caller's thread.
 * updateSchedule arms or cancels a wake-up alarm per set through AlarmManager.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;

import com.syvinor.R;
import com.syvinor.objects.UWArtistSet;
import com.syvinor.objects.UWArtistSetGroup;
import com.syvinor.objects.UWEvent;
import com.syvinor.objects.UWEventDate;
import com.syvinor.uwcore.receivers.UWNotificationReceiver;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Reads the stored line-up (sets, their artists and stages) from the app database and the days
 * from the current event, and keeps the user's favourites and schedule in the database.
 */
public class LineupLoader {

    /**
     * orderOf maps each mode to an ORDER BY clause; SET_ORDER and STAGES give the same order, and
     * ALPHABETICAL uses the default title order.
     */
    public enum SortMode {
        ALPHABETICAL,
        HEADLINERS,
        SET_ORDER,
        STAGES,
        STAGE_ALPHABETICAL,
        STAGE_TIME,
        TIMES
    }

    /**
     * The outcome of updateSchedule.
     */
    public enum ScheduleResult {
        ADDED,
        REMOVED,
        FAILED
    }

    public interface ItemsCallback {
        void onItemsLoaded(boolean success, List<LineupItem> items);
    }

    public interface SetsCallback {
        void onSetsLoaded(boolean success, Map<String, List<LineupItem>> setsGroupedByDay);
    }

    /**
     * Both toggleFavorite and toggleSchedule report through this interface, so isScheduled carries
     * the new favourite state for favourites.
     */
    public interface ChangeCallback {
        void onItemScheduled(boolean success, boolean isScheduled);
    }

    public interface DaysCallback {
        void onDaysLoaded(boolean success, List<Map<String, String>> days);
    }

    public interface StagesCallback {
        /**
         * loadStages passes a map of day text to that day's ArtistLineup stages.
         */
        void onStagesLoaded(boolean success, Map results);
    }

    /**
     * A LEFT JOIN keeps sets that have no stage row, with null stage columns. loadSets appends
     * joins and then its WHERE clause to this text, so it must end before any WHERE.
     */
    public static final String SET_COLUMNS = "SELECT a.*, b.stage_name, b.stage_o_id FROM artists_sets AS a LEFT JOIN stages AS b ON a.set_stage_id = b.stage_o_id";

    /** Runs a set query off the main thread and hands the sets, in row order, to the callback. */
    public static class LoadTask extends AsyncTask<SqlQuery, Void, List<LineupItem>> {
        public final ItemsCallback callback;

        public LoadTask(ItemsCallback callback) {
            this.callback = callback;
        }

        @Override
        protected List<LineupItem> doInBackground(SqlQuery... queries) {
            try {
                // Only the first query passed to execute is read.
                return readSets(queries[0]);
            } catch (RuntimeException e) {
                // Catching the exception makes the null return the failure signal for
                // onPostExecute.
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<LineupItem> items) {
            // Here an empty list still counts as success; handleItems and the loadSets callback
            // treat empty as failure.
            callback.onItemsLoaded(items != null, items);
        }
    }

    public static List<LineupItem> readSets(SqlQuery query) {
        List<Map<String, Object>> rows = CursorUtils.toList(DatabaseManager.getInstance().rawQuery(query.sql, (Object[]) query.args), true);
        List<LineupItem> sets = new LinkedList<>();
        for (Map<String, Object> row : rows) {
            // Every row becomes a UWArtistSet; the casts in handleItems and loadSets rely on this.
            sets.add(new UWArtistSet(row));
        }
        return sets;
    }

    /**
     * Joins the sets of one act (same name) into a group at the place of its first set; an act
     * with a single set stays a plain set. An empty result counts as a failed load.
     */
    public void handleItems(ItemsCallback callback, boolean success, List<LineupItem> items) {
        if (!success || items == null || items.isEmpty()) {
            callback.onItemsLoaded(false, null);
            return;
        }
        // Insertion order keeps each act at its first set's place. For example, [A1, B, a2]
        // becomes [group(A1, a2), B].
        Map<String, List<UWArtistSet>> byName = new LinkedHashMap<>();
        for (LineupItem item : items) {
            // Lowercasing with Locale.ROOT makes the grouping case-insensitive, independent of the
            // device language.
            String key = item.getName().toLowerCase(Locale.ROOT);
            List<UWArtistSet> sets = byName.get(key);
            if (sets == null) {
                sets = new ArrayList<>();
                byName.put(key, sets);
            }
            // The cast requires every item to be a UWArtistSet.
            sets.add((UWArtistSet) item);
        }
        List<LineupItem> result = new LinkedList<>();
        for (List<UWArtistSet> sets : byName.values()) {
            if (sets.size() == 1) {
                result.add(sets.get(0));
            } else {
                // The group is seeded with the act's first set, and the rest are added in order.
                UWArtistSetGroup group = new UWArtistSetGroup(sets.get(0));
                for (int i = 1; i < sets.size(); i++) {
                    group.addSet(sets.get(i));
                }
                result.add(group);
            }
        }
        callback.onItemsLoaded(true, result);
    }

    /**
     * Loads the active sets, optionally of one day and one stage, only scheduled or only favourite
     * ones, ordered by the sort mode, and groups them by day (set_day) in that order.
     */
    public static void loadSets(String day, Integer stageId, SortMode sort, boolean scheduledOnly, boolean favoritesOnly, boolean reversed, SetsCallback callback) {
        List<String> args = new LinkedList<>();
        StringBuilder sql = new StringBuilder(SET_COLUMNS);
        String group = "";
        // d matches a favourite of the set itself, and e/f match a favourite of any artist linked
        // to it. A set with two favourite artists joins into two rows, which the GROUP BY
        // collapses into one.
        if (favoritesOnly) {
            sql.append(" LEFT JOIN artists_sets_favorites AS d ON a.set_o_id = d.fav_set_id");
            sql.append(" LEFT JOIN artists_sets_link AS e ON a.set_o_id = e.sa_set_id");
            sql.append(" LEFT JOIN artists_sets_favorites AS f ON e.sa_art_id = f.fav_art_id");
            group = " GROUP BY a.set_o_id";
        }
        if (scheduledOnly) {
            // The INNER JOIN drops sets with no schedule row; the sched_is_set filter below then
            // drops rows that toggleSchedule set to 0.
            sql.append(" INNER JOIN artists_sets_schedule AS c ON a.set_o_id = c.sched_set_id");
        }
        sql.append(" WHERE a.set_active = 1");
        if (day != null) {
            sql.append(" AND a.set_day = ?");
            args.add(day);
        }
        if (stageId != null) {
            sql.append(" AND a.set_stage_id = ?");
            // Every argument is bound as text, so the stage id is passed as a string.
            args.add(String.valueOf(stageId));
        }
        if (favoritesOnly) {
            sql.append(" AND (d._id IS NOT NULL OR f._id IS NOT NULL)");
        }
        if (scheduledOnly) {
            sql.append(" AND c.sched_is_set = 1");
        }
        // The direction applies only to the final sort key chosen by orderOf.
        String direction = reversed ? " DESC" : " ASC";
        // GROUP BY must come before ORDER BY in SQL, so group is appended first.
        sql.append(group).append(" ORDER BY ").append(orderOf(sort, direction));
        SqlQuery query = new SqlQuery("sets", sql.toString(), args.toArray(new String[0]));
        new LoadTask((success, items) -> {
            if (!success || items == null || items.isEmpty()) {
                callback.onSetsLoaded(false, null);
                return;
            }
            Map<String, List<LineupItem>> byDay = new LinkedHashMap<>();
            for (LineupItem item : items) {
                // A set with no date is grouped under "". Days appear in the order their first set
                // came, so with a title sort the day groups follow title order.
                String key = ((UWArtistSet) item).getDate() != null ? ((UWArtistSet) item).getDate() : "";
                List<LineupItem> list = byDay.get(key);
                if (list == null) {
                    list = new LinkedList<>();
                    byDay.put(key, list);
                }
                list.add(item);
            }
            callback.onSetsLoaded(true, byDay);
        }).execute(query);
    }

    /**
     * For example, STAGE_TIME reversed gives "a.set_day ASC, b.stage_sort ASC, a.set_start_time
     * DESC". For TIMES the direction applies to the start time, and titles always break ties in
     * ascending order.
     */
    public static String orderOf(SortMode sort, String direction) {
        switch (sort) {
            case HEADLINERS:
                return "a.set_type ASC, LOWER(a.set_title)" + direction;
            case SET_ORDER:
            case STAGES:
                return "a.set_day ASC, b.stage_sort ASC, a.set_sort" + direction;
            case STAGE_ALPHABETICAL:
                return "a.set_day ASC, b.stage_sort ASC, LOWER(a.set_title)" + direction;
            case STAGE_TIME:
                return "a.set_day ASC, b.stage_sort ASC, a.set_start_time" + direction;
            case TIMES:
                return "a.set_day ASC, a.set_start_time" + direction + ", LOWER(a.set_title) ASC";
            default:
                return "LOWER(a.set_title)" + direction;
        }
    }

    /**
     * The current event's festival days (day, and day_start and day_end when it gives the day's
     * times), in date order; with activeOnly only the days that have active sets.
     */
    public static void load(boolean activeOnly, DaysCallback callback) {
        new AsyncTask<Void, Void, List<Map<String, String>>>() {
            @Override
            protected List<Map<String, String>> doInBackground(Void... voids) {
                List<Map<String, String>> days = new LinkedList<>();
                UWEvent event = AppSession.getInstance().getEvent();
                if (event == null || event.getDate() == null) {
                    // With no event the list is empty but non-null, so the callback still reports
                    // success.
                    return days;
                }
                List<Object> setDays = new ArrayList<>();
                // contains compares with equals, so a day matches only when set_day holds the same
                // value as getDateString.
                for (Map<String, Object> row : CursorUtils.toList(DatabaseManager.getInstance().rawQuery("SELECT DISTINCT set_day FROM artists_sets WHERE set_active = ?", 1), true)) {
                    setDays.add(row.get("set_day"));
                }
                for (UWEventDate.EventDay eventDay : event.getDate().getDays()) {
                    if (activeOnly && !setDays.contains(eventDay.getDateString())) {
                        continue;
                    }
                    Map<String, String> day = new LinkedHashMap<>();
                    day.put("day", eventDay.getDateString());
                    // Start and end are added only as a pair.
                    if (eventDay.getStartTime() != null && eventDay.getEndTime() != null) {
                        day.put("day_start", eventDay.getDateString() + " " + eventDay.getStartTime());
                        day.put("day_end", eventDay.getDateString() + " " + eventDay.getEndTime());
                    }
                    days.add(day);
                }
                // This is a text comparison, which is chronological for yyyy-MM-dd strings, the
                // format LineupGridAdapter parses.
                days.sort((a, b) -> String.valueOf(a.get("day")).compareTo(String.valueOf(b.get("day"))));
                return days;
            }

            @Override
            protected void onPostExecute(List<Map<String, String>> days) {
                // days is never null here, so success is reported whenever the task completes.
                callback.onDaysLoaded(days != null, days);
            }
        }.execute();
    }

    /**
     * The stages with active sets, by day (of one day when day is given and onlyThatDay is set),
     * each with the number of days its stage plays.
     */
    public static void loadStages(String day, boolean onlyThatDay, StagesCallback callback) {
        new AsyncTask<Void, Void, Map<String, List<ArtistLineup>>>() {
            @Override
            protected Map<String, List<ArtistLineup>> doInBackground(Void... voids) {
                // DISTINCT yields one row per stage per day. The INNER JOIN leaves out sets
                // without a stage.
                String sql = "SELECT DISTINCT a.set_day AS day, b.stage_o_id AS stage_id, b.stage_name AS stage_name FROM artists_sets AS a"
                        + " INNER JOIN stages AS b ON a.set_stage_id = b.stage_o_id WHERE a.set_active = ?"
                        + " ORDER BY a.set_day ASC, b.stage_sort ASC, b.stage_name ASC";
                Map<String, List<ArtistLineup>> byDay = new LinkedHashMap<>();
                // Because the rows are distinct per day, counting the rows for a stage gives the
                // number of days it plays. For example, a stage on two days counts 2.
                Map<Integer, Integer> daysPerStage = new LinkedHashMap<>();
                List<ArtistLineup> all = new LinkedList<>();
                for (Map<String, Object> row : CursorUtils.toList(DatabaseManager.getInstance().rawQuery(sql, 1), true)) {
                    int stageId = ((Number) row.get("stage_id")).intValue();
                    ArtistLineup stage = new ArtistLineup(stageId, (String) row.get("stage_name"), (String) row.get("day"));
                    Integer days = daysPerStage.get(stageId);
                    daysPerStage.put(stageId, days == null ? 1 : days + 1);
                    all.add(stage);
                }
                // A second pass is needed because dayCount is final only after every row is
                // counted. Filtering comes after counting, so dayCount covers all days even when a
                // single day is returned.
                for (ArtistLineup stage : all) {
                    stage.dayCount = daysPerStage.get(stage.stageId);
                    // With no day, or with onlyThatDay false, every day is kept.
                    if (onlyThatDay && day != null && !day.equals(stage.day)) {
                        continue;
                    }
                    String key = stage.day != null ? stage.day : "";
                    List<ArtistLineup> stages = byDay.get(key);
                    if (stages == null) {
                        stages = new LinkedList<>();
                        byDay.put(key, stages);
                    }
                    stages.add(stage);
                }
                return byDay;
            }

            @Override
            protected void onPostExecute(Map<String, List<ArtistLineup>> stages) {
                // No stages counts as a failed load.
                callback.onStagesLoaded(stages != null && !stages.isEmpty(), stages);
            }
        }.execute();
    }

    public static boolean isFavorite(int id, boolean isSet) {
        String sql = isSet
                ? "SELECT _id FROM artists_sets_favorites WHERE fav_set_id = ?"
                : "SELECT _id FROM artists_sets_favorites WHERE fav_art_id = ?";
        Cursor cursor = DatabaseManager.getInstance().rawQuery(sql, id);
        // The finally block closes the cursor whether or not getCount throws.
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    /** Adds or removes the favourite of an artist (isSet false) or a set; reports the new state. */
    public static void toggleFavorite(int id, boolean isSet, ChangeCallback callback) {
        // The current state is read first, and the matching DELETE or INSERT follows on the
        // calling thread.
        boolean favorite = isFavorite(id, isSet);
        String column = isSet ? "fav_set_id" : "fav_art_id";
        boolean success = favorite
                ? DatabaseManager.getInstance().execute("DELETE FROM artists_sets_favorites WHERE " + column + " = ?", id)
                : DatabaseManager.getInstance().execute("INSERT INTO artists_sets_favorites (" + column + ") VALUES (?)", id);
        // success != favorite gives the resulting state. For example, a favourite (true) removed
        // successfully gives false, a failed delete leaves true, and a successful insert gives
        // true.
        callback.onItemScheduled(success, success != favorite);
    }

    public static boolean isScheduled(int setId) {
        // Only rows flagged 1 count, since unscheduling writes a 0 rather than deleting the row.
        Cursor cursor = DatabaseManager.getInstance().rawQuery("SELECT _id FROM artists_sets_schedule WHERE sched_set_id = ? AND sched_is_set = ?", setId, 1);
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    /** Flips the set's place in the user's schedule; reports the new state. */
    public static void toggleSchedule(int setId, ChangeCallback callback) {
        boolean scheduled = isScheduled(setId);
        // The flag is written as the opposite of the current state.
        boolean success = DatabaseManager.getInstance().execute("INSERT OR REPLACE INTO artists_sets_schedule (sched_set_id, sched_is_set) VALUES (?, ?)", setId, scheduled ? 0 : 1);
        callback.onItemScheduled(success, success != scheduled);
    }

    /**
     * Cancels (remove) or sets the reminder of a set at its start time. FAILED when there is no
     * start time to remind at, or it has passed.
     */
    public static ScheduleResult updateSchedule(Context context, UWArtistSet set, boolean remove) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, UWNotificationReceiver.class);
        intent.putExtra("id", set.getId());
        intent.putExtra("identifier", "set_" + set.getId());
        intent.putExtra("title", set.getName());
        intent.putExtra("message", context.getString(R.string.note_notification_scheduled, set.getName()));
        // The set id as request code yields the same PendingIntent for the same set, so cancel
        // matches the alarm armed earlier and FLAG_UPDATE_CURRENT refreshes its extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, set.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (remove) {
            // Cancelling happens before any time check and always reports REMOVED, even when no
            // alarm was set.
            alarmManager.cancel(pendingIntent);
            return ScheduleResult.REMOVED;
        }
        Date start = set.getSetTime() != null ? set.getSetTime().getNotificationTime() : null;
        // A missing time, or one earlier than now, is rejected rather than firing at once.
        if (start == null || start.getTime() < System.currentTimeMillis()) {
            return ScheduleResult.FAILED;
        }
        alarmManager.set(AlarmManager.RTC_WAKEUP, start.getTime(), pendingIntent);
        return ScheduleResult.ADDED;
    }
}
