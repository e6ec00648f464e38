package unnamed;

/**
 * Where a loaded image came from.
 */
public enum CacheKind {
    MEMORY_CACHE,
    DISK,
    NETWORK
}
