/*
 * Suspend predicate that is true for counts of 1 or more; 0 and negative counts give false.
 */
package unnamed

class PositiveCountPredicate : suspend (Int) -> Boolean {
    override suspend fun invoke(count: Int): Boolean = count > 0
}
