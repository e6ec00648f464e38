package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of the line-up repository's relation loaders for a chunk of keys: kind 0 scheduled,
 * 1 favourites, 2 artists with favourites, 3 days, any other kind stages.
 */
public final class LineupChunkLoader implements Function1<LongKeyMap, Unit> {
    public final LineupRepository repository;
    public final DatabaseConnection connection;
    public final int kind;

    public LineupChunkLoader(LineupRepository repository, DatabaseConnection connection, int kind) {
        this.repository = repository;
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public Unit invoke(LongKeyMap chunk) {
        switch (kind) {
            case 0:
                repository.loadScheduled(connection, chunk);
                break;
            case 1:
                repository.loadFavorites(connection, chunk);
                break;
            case 2:
                repository.loadArtistsWithFavorites(connection, chunk);
                break;
            case 3:
                repository.loadDays(connection, chunk);
                break;
            default:
                repository.loadStages(connection, chunk);
                break;
        }
        return Unit.INSTANCE;
    }
}
