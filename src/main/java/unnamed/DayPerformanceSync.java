/*
 * Writes each DayPerformance in the list as one row of dayToPerformance, on whatever connection
 * the caller passes, and returns Unit; an empty list writes nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.syvinor.uwcore.ktx.database.entities.DayPerformance;

import java.util.List;

/**
 * Inserts day-performance links (the dayToPerformance table) on a database connection; a link
 * stored already is replaced.
 */
public final class DayPerformanceSync implements Function1<DatabaseConnection, Object> {
    public final ScheduleLoader dao;
    public final List<DayPerformance> links;
    public final int kind;

    public DayPerformanceSync(ScheduleLoader dao, List<DayPerformance> links, int kind) {
        this.dao = dao;
        this.links = links;
        this.kind = kind;
    }

    @Override
    public Object invoke(DatabaseConnection connection) {
        for (DayPerformance link : links) {
            // A fresh statement per link; finally closes it even when step throws, and that
            // exception ends the loop with later links unwritten.
            DatabaseStatement statement = connection.prepare("INSERT OR REPLACE INTO `dayToPerformance` (`dayId`,`performanceId`) VALUES (?,?)");
            try {
                statement.bindLong(1, link.getDayId());
                statement.bindLong(2, link.getPerformanceId());
                // An INSERT is not a query, so step runs it once with both bound values.
                statement.step();
            } finally {
                statement.close();
            }
        }
        return Unit.INSTANCE;
    }
}
