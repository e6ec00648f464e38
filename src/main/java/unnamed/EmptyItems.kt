package unnamed

/**
 * The shared empty list.
 */
object EmptyItems : List<Any?> by emptyList()
