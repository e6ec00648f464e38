/*
 * Runs one INSERT OR REPLACE per DayStage on the connection it is handed, binding day id then
 * stage id, and returns Unit when the list is done.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.syvinor.uwcore.ktx.database.entities.DayStage;

import java.util.List;

/**
 * Inserts day-stage links (the dayToStage table) on a database connection; a pair given twice, or
 * stored already, is written once.
 */
public final class DayStageSync implements Function1<DatabaseConnection, Object> {
    public final ScheduleLoader dao;
    public final List<DayStage> links;
    public final int kind;

    public DayStageSync(ScheduleLoader dao, List<DayStage> links, int kind) {
        this.dao = dao;
        this.links = links;
        this.kind = kind;
    }

    @Override
    public Object invoke(DatabaseConnection connection) {
        for (DayStage link : links) {
            // Prepared inside the loop and closed in finally, so no statement outlives its link
            // even if execution fails.
            DatabaseStatement statement = connection.prepare("INSERT OR REPLACE INTO `dayToStage` (`dayId`,`stageId`) VALUES (?,?)");
            try {
                statement.bindLong(1, link.getDayId());
                statement.bindLong(2, link.getStageId());
                // step executes the insert through execSQL and returns false here, as no row is
                // read.
                statement.step();
            } finally {
                statement.close();
            }
        }
        return Unit.INSTANCE;
    }
}
