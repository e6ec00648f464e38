package unnamed

/**
 * The app's shared state (AppContainer), as the line-up container reaches it.
 */
object AppStateHolder {
    @JvmStatic
    fun state(): AppContainer = AppContainer.getInstance()
}
