/*
 * Fills per-key lists with Day rows read through the stageToDay junction joined to days. Empty
 * maps return at once. Maps over 999 keys are split into chunks handled through a DeleteAction
 * callback, and smaller ones run a single IN query. Each result row goes to the list stored under
 * its junction dayId.
 */
package unnamed;

import com.syvinor.uwcore.ktx.database.entities.Day;

import java.util.Date;
import java.util.List;

public final class DayLoader extends StageDao {
    public final androidx.room.RoomDatabase database;
    public final IntLock stageDayMapper;
    public final EntityWriteAdapter stagesCache;
    public final EntityWriteAdapter daysCache;

    public DayLoader(androidx.room.RoomDatabase database) {
        this.database = database;
        this.stageDayMapper = new IntLock(18);
        this.stagesCache = new EntityWriteAdapter(17);
        this.daysCache = new EntityWriteAdapter(18);
    }

    public final void loadDaysByIds(DatabaseConnection connection, LongKeyMap longKeyMap) throws Exception {
        if (longKeyMap.isEmpty()) {
            return;
        }
        // large key sets are handled in chunks
        if (longKeyMap.size() > 999) {
            // This keeps any single statement at or below 999 bound parameters.
            LongKeyMap.forEachChunked(longKeyMap, true, new DeleteAction(this, 28, connection));
            return;
        }
        StringBuilder builder = MessageFormatter.create("SELECT `days`.`id` AS `id`,`days`.`date` AS `date`,`days`.`startTime` AS `startTime`,`days`.`endTime` AS `endTime`,_junction.`dayId` FROM `stageToDay` AS _junction INNER JOIN `days` ON (_junction.`dayId` = `days`.`id`) WHERE _junction.`dayId` IN (");
        PlaceholderUtil.appendPlaceholders(longKeyMap.size(), builder);
        builder.append(")");
        DatabaseStatement statement = connection.compileStatement(builder.toString());
        int size = longKeyMap.size();
        int argumentIndex = 1;
        // Keys are bound in map order starting at parameter index 1, matching the placeholders
        // appended above.
        for (int index = 0; index < size; index++) {
            statement.bindLong(argumentIndex, longKeyMap.keyAt(index));
            argumentIndex++;
        }
        try {
            while (statement.step()) {
                // Column 4 is the junction dayId; rows whose key has no list in the map are
                // skipped.
                List days = (List) longKeyMap.get(statement.getLong(4));
                if (days != null) {
                    // The id is read as a long and narrowed to int for the Day constructor.
                    int id = (int) statement.getLong(0);
                    Long dateMillis = statement.isNull(1) ? null : Long.valueOf(statement.getLong(1));
                    Date date = dateMillis != null ? new Date(dateMillis.longValue()) : null;
                    // date is required, so a NULL date column aborts the load; startTime and
                    // endTime may stay null.
                    if (date == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    Long startMillis = statement.isNull(2) ? null : Long.valueOf(statement.getLong(2));
                    Date startTime = startMillis != null ? new Date(startMillis.longValue()) : null;
                    Long endMillis = statement.isNull(3) ? null : Long.valueOf(statement.getLong(3));
                    Date endTime = endMillis != null ? new Date(endMillis.longValue()) : null;
                    days.add(new Day(id, date, startTime, endTime));
                }
            }
        } finally {
            // Closing in finally releases the statement even when a row fails to convert.
            statement.close();
        }
    }
}
