package unnamed

/**
 * A set whose reminder is to be scheduled.
 */
data class ScheduleRequest(val event: EventItem)
