/*
 * forEachChunked calls this with each slice of a key map larger than 999 entries. It routes the
 * slice back into the matching AnnotationDaoImpl loader on the same connection.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of the annotation loader's relation queries, selected by kind, for a chunk of keys.
 */
public final class AnnotationChunkLoader implements Function1<LongKeyMap, Unit> {
    public final AnnotationDaoImpl loader;
    public final DatabaseConnection connection;
    public final int kind;

    public AnnotationChunkLoader(AnnotationDaoImpl loader, DatabaseConnection connection, int kind) {
        this.loader = loader;
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public Unit invoke(LongKeyMap chunk) {
        // Kinds 0, 1 and 2 load annotations by sitemap, types and groups. Any other value, such as
        // the 3 used by loadAnnotationsByGroup, loads annotations by group.
        switch (kind) {
            case 0:
                loader.loadAnnotations(connection, chunk);
                break;
            case 1:
                loader.loadTypes(connection, chunk);
                break;
            case 2:
                loader.loadGroups(connection, chunk);
                break;
            default:
                loader.loadAnnotationsByGroup(connection, chunk);
                break;
        }
        // The loaders write their results into the chunk map rather than returning them.
        return Unit.INSTANCE;
    }
}
