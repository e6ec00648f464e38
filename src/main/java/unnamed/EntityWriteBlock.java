/*
 * For each entity in list order, prepares a new statement on the connection, binds the entity's
 * fields and steps it once, closing the statement even when the step throws. A failing row stops
 * the loop, so the rows before it have already been stepped. The result is always Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.syvinor.uwcore.ktx.database.entities.Performance;
import com.syvinor.uwcore.ktx.database.entities.PerformanceArtist;

import java.util.Date;
import java.util.List;

/**
 * Writes entities of the performance DAO on a database connection, by kind: 0 inserts
 * performance-artist links, 1 updates performances (by id), 2 inserts performances. A row that
 * breaks a constraint aborts with SQLiteConstraintException.
 */
@SuppressWarnings("rawtypes")
public final class EntityWriteBlock implements Function1<DatabaseConnection, Object> {
    public final LineupRepository dao;
    public final List entities;
    public final int kind;

    public EntityWriteBlock(LineupRepository dao, List entities, int kind) {
        this.dao = dao;
        this.entities = entities;
        this.kind = kind;
    }

    @Override
    public Object invoke(DatabaseConnection connection) {
        for (Object entity : entities) {
            DatabaseStatement statement;
            // Kind 0 casts each entity to PerformanceArtist, and any other kind casts it to
            // Performance. Entities that don't match the kind end the loop with a
            // ClassCastException.
            if (kind == 0) {
                PerformanceArtist link = (PerformanceArtist) entity;
                statement = connection.prepare("INSERT OR ABORT INTO `performanceToArtists` (`performanceId`,`artistId`) VALUES (?,?)");
                statement.bindLong(1, link.getPerformanceId());
                statement.bindLong(2, link.getArtistId());
            } else {
                Performance performance = (Performance) entity;
                // Only kind 1 picks the UPDATE, and every other nonzero kind inserts. Both
                // statements bind parameters 1 to 13 in column order, and the UPDATE adds
                // parameter 14 for its WHERE.
                statement = connection.prepare(kind == 1
                        ? "UPDATE OR ABORT `performances` SET `id` = ?,`artistType` = ?,`content` = ?,`endTime` = ?,`image` = ?,`livesetName` = ?,`name` = ?,`sort` = ?,`startTime` = ?,`youtubeId` = ?,`dayId` = ?,`stageId` = ?,`date` = ? WHERE `id` = ?"
                        : "INSERT OR ABORT INTO `performances` (`id`,`artistType`,`content`,`endTime`,`image`,`livesetName`,`name`,`sort`,`startTime`,`youtubeId`,`dayId`,`stageId`,`date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)");
                statement.bindLong(1, performance.getId());
                statement.bindLong(2, performance.getArtistType());
                bind(statement, 3, performance.getContent());
                bind(statement, 4, performance.getEndTime());
                bind(statement, 5, performance.getImage());
                bind(statement, 6, performance.getLivesetName());
                statement.bindString(7, performance.getName());
                statement.bindLong(8, performance.getSort());
                bind(statement, 9, performance.getStartTime());
                bind(statement, 10, performance.getYoutubeId());
                bind(statement, 11, performance.getDayId());
                bind(statement, 12, performance.getStageId());
                bind(statement, 13, performance.getDate());
                if (kind == 1) {
                    // The WHERE id is bound to the same id as the SET, so the row is found and
                    // rewritten under its own key. For example, performance 42 runs SET id = 42 …
                    // WHERE id = 42.
                    statement.bindLong(14, performance.getId());
                }
            }
            try {
                // The finally block closes this statement whether step succeeds or throws, before
                // the next entity prepares its own statement.
                statement.step();
            } finally {
                statement.close();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Binds by runtime type: null binds NULL, a Date binds its epoch milliseconds, an Integer
     * binds as a long, and anything else, such as a String, binds its toString text. For example,
     * a Date at 1000 ms binds 1000.
     */
    static void bind(DatabaseStatement statement, int index, Object value) {
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof Date) {
            statement.bindLong(index, ((Date) value).getTime());
        } else if (value instanceof Integer) {
            statement.bindLong(index, (Integer) value);
        } else {
            statement.bindString(index, value.toString());
        }
    }
}
