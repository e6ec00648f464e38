package unnamed

/**
 * A one-argument callback as the help desk's dispatchers hold it (a result or an error).
 */
typealias CallbackFunction = (Any?) -> Any?
