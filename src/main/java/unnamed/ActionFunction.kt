package unnamed

/**
 * A callback without arguments as the help desk's dispatchers hold it.
 */
typealias ActionFunction = () -> Any?
