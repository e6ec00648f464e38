package unnamed

/**
 * Categories as the knowledge base's repository hands them on: the list and two flags.
 */
typealias CategoriesResultFunction = (Any?, Any?, Any?) -> Any?
