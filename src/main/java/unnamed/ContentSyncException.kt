package unnamed

/**
 * Why a content sync failed: the content could not be fetched or stored.
 */
sealed class ContentSyncException : Exception() {
    object ImportFailed : ContentSyncException()
}
