package unnamed;

import com.syvinor.uwcore.ktx.database.entities.Favorite;
import com.syvinor.uwcore.ktx.database.entities.Performance;
import com.syvinor.uwcore.ktx.database.entities.Scheduled;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A DAO's delete or relation step, selected by kind: 28 runs the day loader's relation query for a
 * chunk of keys (on the connection given as value); on a database connection 19 removes a
 * performance's scheduled rows, 20 the given performances, 21 an artist's favourite rows.
 */
@SuppressWarnings("rawtypes")
public final class DeleteAction implements Function1 {
    public final Object owner;
    public final int kind;
    public final Object value;

    public DeleteAction(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 28:
                try {
                    ((DayLoader) owner).loadDaysByIds((DatabaseConnection) value, (LongKeyMap) arg);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                break;
            case 19:
                delete((DatabaseConnection) arg, "DELETE FROM `scheduled` WHERE `performanceId` = ?", ((Scheduled) value).getPerformanceId());
                break;
            case 20:
                for (Object performance : (List) value) {
                    delete((DatabaseConnection) arg, "DELETE FROM `performances` WHERE `id` = ?", ((Performance) performance).getId());
                }
                break;
            default:
                delete((DatabaseConnection) arg, "DELETE FROM `favorites` WHERE `artistId` = ?", ((Favorite) value).getArtistId());
                break;
        }
        return Unit.INSTANCE;
    }

    private static void delete(DatabaseConnection connection, String sql, long id) {
        DatabaseStatement statement = connection.prepare(sql);
        try {
            statement.bindLong(1, id);
            statement.step();
        } finally {
            statement.close();
        }
    }
}
