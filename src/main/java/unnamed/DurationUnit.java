/*
 * Six time units, ordered from years down to seconds.
 */
package unnamed;

public enum DurationUnit {
    YEARS,
    MONTHS,
    DAYS,
    HOURS,
    MINUTES,
    SECONDS
}
