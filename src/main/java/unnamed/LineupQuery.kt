package unnamed

import java.util.concurrent.Callable

/**
 * The line-up query (PerformanceLoader of the given kind over the repository's relation loaders)
 * as the Callable that Room's LiveData runs on each change of its tables.
 */
class LineupQuery(val repository: LineupRepository, val kind: Int) : Callable<@JvmSuppressWildcards List<EventItem>?> {
    @Suppress("UNCHECKED_CAST")
    override fun call(): List<EventItem>? =
        performBlocking(repository.database, true, true, PerformanceLoader(repository, kind)) as List<EventItem>
}
