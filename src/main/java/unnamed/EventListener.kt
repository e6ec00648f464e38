package unnamed

/** Told the app bar's vertical offset whenever it changes. */
fun interface EventListener {
    fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int)
}
