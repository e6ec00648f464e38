package unnamed

/**
 * What tells the line-up container of its sets' reminders.
 */
interface LineupNotifier
