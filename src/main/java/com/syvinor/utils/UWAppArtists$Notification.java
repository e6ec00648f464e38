/*
 * Lists the three artist notification constants: added, removed and error.
 */
package com.syvinor.utils;

public enum UWAppArtists$Notification {
    ADDED,
    REMOVED,
    ERROR
}
