package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs the day loader's relation query for a chunk of keys.
 */
public final class DeleteAction implements Function1<LongKeyMap, Unit> {
    public final DayLoader loader;
    public final int kind;
    public final DatabaseConnection connection;

    public DeleteAction(DayLoader loader, int kind, DatabaseConnection connection) {
        this.loader = loader;
        this.kind = kind;
        this.connection = connection;
    }

    @Override
    public Unit invoke(LongKeyMap chunk) {
        try {
            loader.loadDaysByIds(connection, chunk);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return Unit.INSTANCE;
    }
}
