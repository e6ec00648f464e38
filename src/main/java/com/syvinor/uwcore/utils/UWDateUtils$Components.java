/*
 * Six date and time unit constants, from YEARS down to SECONDS, with no fields.
 */
package com.syvinor.uwcore.utils;

public enum UWDateUtils$Components {
    YEARS,
    MONTHS,
    DAYS,
    HOURS,
    MINUTES,
    SECONDS;

    private UWDateUtils$Components() {
    }
}
