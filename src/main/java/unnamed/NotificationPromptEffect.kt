package unnamed

/**
 * Asks the line-up to prompt for notifications before it schedules the set's reminder.
 */
data class NotificationPromptEffect(val event: EventItem)
