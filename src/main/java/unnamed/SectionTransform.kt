package unnamed

import java.util.Date

/**
 * The orders of the line-up list's rows: by name, by start time, by stage (then name), and by how
 * far the set's start is from now.
 */
object SectionTransform {
    @JvmField
    val NAME: Comparator<EventItem> = compareBy(String.CASE_INSENSITIVE_ORDER) { it: EventItem -> it.performance.name }

    @JvmField
    val TIME: Comparator<EventItem> = compareBy<EventItem> { it.performance.startTime }.then(NAME)

    @JvmField
    val LOCATION: Comparator<EventItem> = compareBy<EventItem> { it.stage?.sort }.thenBy { it.stage?.name }.then(NAME)

    @JvmField
    val DISTANCE: Comparator<EventItem> = compareBy<EventItem> { item ->
        item.performance.startTime?.let { Math.abs(it.time - Date().time) }
    }.then(NAME)
}
