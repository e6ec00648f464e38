/*
 * Names the event keys, from code and title through set-times updated.
 */
package com.syvinor.objects.deprecated;

public enum UWEvent$Key {
    CODE,
    TITLE,
    TYPE,
    WEBSITE,
    TICKETS,
    SET_TIMES_UPDATED
}
