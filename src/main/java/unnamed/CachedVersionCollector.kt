package unnamed

// Reads through the store; a failed read is reported with the counted version when
// all sources are held, and with the cached version otherwise.
fun CachingStore.collectCachedVersion(
    cachedVersion: Int,
): suspend (Boolean) -> SuspendResult = { hasAllSources ->
    val result: StoreState = try {
        // Any Throwable from the read becomes a ReadFailure, so the lambda always returns a
        // SuspendResult.
        readAndCache(hasAllSources)
    } catch (e: Throwable) {
        ReadFailure(e, if (hasAllSources) versionSource.currentVersion() else cachedVersion)
    }

    SuspendResult(
        result = result,
        hasAllSources = hasAllSources
    )
}
