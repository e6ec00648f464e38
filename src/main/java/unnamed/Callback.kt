package unnamed

/**
 * What the line-up list is asked to order or narrow its rows by.
 */
interface Callback {
    enum class FilterType { NAME, NAME_Z_A, TIME, TIME_Z_A, LOCATION, DISTANCE, DAY }
}
