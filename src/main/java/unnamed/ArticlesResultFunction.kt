package unnamed

/**
 * A page of results as the help desk's dispatchers hand it on: the list, whether more exist,
 * whether it is partial, and the search text it answers.
 */
typealias ArticlesResultFunction = (Any?, Any?, Any?, Any?) -> Any?
