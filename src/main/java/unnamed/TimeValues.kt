package unnamed

/** java.time's types under the names the binding adapters give them. */
typealias InstantValue = java.time.Instant
typealias LocalDateValue = java.time.LocalDate
typealias TimeField = java.time.temporal.ChronoField
typealias TimeFormatBuilder = java.time.format.DateTimeFormatterBuilder
typealias ZoneIdValue = java.time.ZoneId
typealias ZonedDateTimeValue = java.time.ZonedDateTime
