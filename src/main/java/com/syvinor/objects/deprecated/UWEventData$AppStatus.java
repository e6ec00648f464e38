/*
 * Maps the integer app status codes 0 through 10 to named constants, and each constant stores its
 * own code.
 */
package com.syvinor.objects.deprecated;

public enum UWEventData$AppStatus {
    UNDEFINED(0),
    OFFSEASON(1),
    REGISTRATION(2),
    TICKETS(3),
    LINEUP(4),
    COUNTDOWN(5),
    EVENT(6),
    EVENTSPONSOR(7),
    AFTEREVENT(8),
    COUNTDOWNSPONOR(9),
    SITEMAP(10);

    private int mStatus;

    UWEventData$AppStatus(int status) {
        this.mStatus = status;
    }

    /**
     * Scans values() in order. A code with no matching constant, such as 11 or -1, returns
     * UNDEFINED rather than null.
     */
    public static UWEventData$AppStatus rawValue(int status) {
        for (UWEventData$AppStatus appStatus : values()) {
            if (appStatus.getStatus() == status) {
                return appStatus;
            }
        }
        return UNDEFINED;
    }

    public int getStatus() {
        return this.mStatus;
    }
}
