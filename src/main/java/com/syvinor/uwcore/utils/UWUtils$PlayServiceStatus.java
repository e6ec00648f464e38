/*
 * Three status constants, AVAILABLE, NOT_UP_TO_DATE and UNAVAILABLE, with no fields or methods.
 */
package com.syvinor.uwcore.utils;

public enum UWUtils$PlayServiceStatus {
    AVAILABLE,
    NOT_UP_TO_DATE,
    UNAVAILABLE;

    private UWUtils$PlayServiceStatus() {
    }
}
