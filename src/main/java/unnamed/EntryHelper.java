package unnamed;

import android.content.Context;

import com.syvinor.objects.UWArtistSet;

import java.util.List;

/**
 * The sets in the user's schedule and their reminders: handle with remove cancels a set's
 * reminder, without it sets the reminder again at the set's start.
 */
public final class EntryHelper {

    public static List<LineupItem> scheduledSets() {
        return LineupLoader.readSets(new SqlQuery("scheduled", LineupLoader.SET_COLUMNS
                + " INNER JOIN artists_sets_schedule AS c ON a.set_o_id = c.sched_set_id"
                + " WHERE a.set_active = 1 AND c.sched_is_set = ?", "1"));
    }

    public static LineupLoader.ScheduleResult handle(Context context, LineupItem entry, boolean remove) {
        return LineupLoader.updateSchedule(context, (UWArtistSet) entry, remove);
    }

    private EntryHelper() {
    }
}
