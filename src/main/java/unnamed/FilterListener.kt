package unnamed

/**
 * Whom the line-up's filter sheet tells the filters picked: the line-up container.
 */
interface FilterListener
