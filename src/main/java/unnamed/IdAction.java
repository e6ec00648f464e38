package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Writes one row by id on a database connection: kind 0 marks a performance as scheduled, any
 * other kind marks an artist as a favourite.
 */
public final class IdAction implements Function1<DatabaseConnection, Object> {
    public final int id;
    public final int kind;

    public IdAction(int id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object invoke(DatabaseConnection connection) {
        DatabaseStatement statement = connection.prepare(kind == 0
                ? "INSERT INTO `scheduled` (`isActive`,`performanceId`) VALUES (1,?)"
                : "INSERT INTO `favorites` (`isActive`,`artistId`) VALUES (1,?)");
        try {
            statement.bindLong(1, id);
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
