/*
 * Three animation constants, HEARTBEAT, FADE and CUSTOM, carrying no data.
 */
package com.syvinor.uwcore.ui.indicator;

public enum UWActivityIndicator$AnimationType {
    HEARTBEAT,
    FADE,
    CUSTOM;

    private UWActivityIndicator$AnimationType() {
    }
}
