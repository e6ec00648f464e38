/*
 * Wraps one loader query as a Function1, so that it can be handed on as a callback taking a chunk.
 * The kind chosen at construction fixes which query every invoke runs, always with the same
 * connection.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of the schedule loader's relation queries, selected by kind, for a chunk of keys.
 */
public final class RelationFetcher implements Function1<mv4, Unit> {
    public final ScheduleLoader loader;
    public final cz6 connection;
    public final int kind;

    public RelationFetcher(ScheduleLoader loader, cz6 connection, int kind) {
        this.loader = loader;
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public Unit invoke(mv4 chunk) {
        // Kinds 0 to 5 select the named queries. Any other value, including negatives, runs
        // loadDays.
        switch (kind) {
            case 0:
                loader.loadScheduled(connection, chunk);
                break;
            case 1:
                loader.loadStages(connection, chunk);
                break;
            case 2:
                loader.loadFavorites(connection, chunk);
                break;
            case 3:
                loader.loadPerformancesWithArtists(connection, chunk);
                break;
            case 4:
                loader.loadStagesWithDays(connection, chunk);
                break;
            case 5:
                loader.loadArtistsWithFavorites(connection, chunk);
                break;
            default:
                loader.loadDays(connection, chunk);
                break;
        }
        // Nothing from the query comes back; callers get Unit.
        return Unit.INSTANCE;
    }
}
