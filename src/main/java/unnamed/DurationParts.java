/*
 * Stores one int per unit, and get and set read and write it by DurationUnit.
 */
package unnamed;

/** A span of time broken down into the units asked for; units not asked for stay 0. */
public class DurationParts {
    public int years;
    public int months;
    public int days;
    public int hours;
    public int minutes;
    public int seconds;

    public int get(DurationUnit unit) {
        switch (unit) {
            case YEARS: return years;
            case MONTHS: return months;
            case DAYS: return days;
            case HOURS: return hours;
            case MINUTES: return minutes;
            // The default branch takes every unit not named above, so any such value maps to
            // seconds in both get and set. A null unit throws NullPointerException from the
            // switch.
            default: return seconds;
        }
    }

    public void set(DurationUnit unit, int value) {
        switch (unit) {
            case YEARS: years = value; break;
            case MONTHS: months = value; break;
            case DAYS: days = value; break;
            case HOURS: hours = value; break;
            case MINUTES: minutes = value; break;
            default: seconds = value; break;
        }
    }
}
