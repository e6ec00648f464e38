// Reduced copy of unnamed/DispatchFunction4.java (a multi-role Function1 of the first commit: Room
// queries of the app database and ktor/serialization internals), with only the kinds the built code
// runs (20, 21: the days read and the day-performance links cleared by the performance sync); its
// other kinds need ktor and serialization internals not written. Goes when that file comes into
// the build.
package unnamed;

import kotlin.jvm.functions.Function1;

import com.syvinor.uwcore.ktx.database.entities.Day;

import java.util.ArrayList;
import java.util.Date;

/**
 * Runs a query on the DatabaseConnection passed to invoke, and caseId picks which one. Kind 20
 * returns every row of days ordered by date ascending. Kind 21 deletes all rows of
 * dayToPerformance.
 */
public final class DispatchFunction4 implements Function1 {
    /**
     * Fixed at construction. Any value other than 20 or 21 makes invoke throw.
     */
    public final int caseId;

    public DispatchFunction4(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.caseId) {
            case 20: {
                DatabaseConnection _connection = (DatabaseConnection) p0;
                DatabaseStatement statement = _connection.prepare("SELECT * FROM days ORDER BY date ASC");
                try {
                    // Column indexes are looked up by name once, before any row is read, and are
                    // reused for every row.
                    int idIndex = CatchKt.getColumnIndexOrThrow(statement, "id");
                    int dateIndex = CatchKt.getColumnIndexOrThrow(statement, "date");
                    int startTimeIndex = CatchKt.getColumnIndexOrThrow(statement, "startTime");
                    int endTimeIndex = CatchKt.getColumnIndexOrThrow(statement, "endTime");
                    ArrayList arrayList = new ArrayList();
                    for (; statement.step(); ) {
                        // The id is read as a long and narrowed to int, so a stored value above
                        // Integer.MAX_VALUE wraps.
                        int id = (int) statement.getLong(idIndex);
                        Long dateValue = null;
                        if (!statement.isNull(dateIndex)) {
                            dateValue = Long.valueOf(statement.getLong(dateIndex));
                        }
                        Date date = dateValue != null ? new Date(dateValue.longValue()) : null;
                        // A NULL date aborts the whole read with IllegalStateException. The
                        // finally block still closes the statement, and no partial list is
                        // returned.
                        if (date == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        Long startValue = null;
                        if (!statement.isNull(startTimeIndex)) {
                            startValue = Long.valueOf(statement.getLong(startTimeIndex));
                        }
                        // startTime and endTime stay null for NULL columns. Stored values are
                        // handed to Date as milliseconds since the epoch.
                        Date startTime = startValue != null ? new Date(startValue.longValue()) : null;
                        Long endValue = null;
                        if (!statement.isNull(endTimeIndex)) {
                            endValue = Long.valueOf(statement.getLong(endTimeIndex));
                        }
                        Date endTime = endValue != null ? new Date(endValue.longValue()) : null;
                        Day day = new Day(id, date, startTime, endTime);
                        arrayList.add(day);
                    }
                    // An empty table gives an empty list, not null.
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 21: {
                DatabaseConnection _connection = (DatabaseConnection) p0;
                DatabaseStatement statement = _connection.prepare("DELETE FROM dayToPerformance");
                try {
                    // A single step executes the delete, and nothing is read back.
                    statement.step();
                } finally {
                    statement.close();
                }
                // Function1 must return a value, so this kind returns Unit.INSTANCE.
                return Unit.INSTANCE;
            }
            default:
                // Example: caseId 7 fails with the message "kind 7".
                throw new IllegalArgumentException("kind " + this.caseId);
        }
}
}
