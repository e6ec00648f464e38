package unnamed

/**
 * Marks the core's internal API (the content import), which callers opt in to.
 */
@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
annotation class InternalUwCoreApi
