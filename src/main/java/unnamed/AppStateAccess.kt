package unnamed

/**
 * The app's shared state (AppContainer), as the line-up's sort sheet reaches it.
 */
object AppStateAccess {
    @JvmStatic
    fun getContainer(): AppContainer = AppContainer.getInstance()
}
