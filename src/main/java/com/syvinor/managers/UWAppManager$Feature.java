/*
 * Declares the two app feature constants, location and notification.
 */
package com.syvinor.managers;

public enum UWAppManager$Feature {
    LOCATION,
    NOTIFICATION
}
