/*
 * Maps the integer artist status codes 0 through 3 to named constants that keep their code.
 */
package com.syvinor.objects.deprecated;

public enum UWEventData$ArtistStatus {
    UNDEFINED(0),
    LIST(1),
    STAGES(2),
    TIMES(3);

    private int mStatus;

    UWEventData$ArtistStatus(int status) {
        this.mStatus = status;
    }

    /**
     * Uses a linear search over values(). An unknown code such as 4 falls back to UNDEFINED and
     * never returns null.
     */
    public static UWEventData$ArtistStatus rawValue(int status) {
        for (UWEventData$ArtistStatus artistStatus : values()) {
            if (artistStatus.getStatus() == status) {
                return artistStatus;
            }
        }
        return UNDEFINED;
    }

    public int getStatus() {
        return this.mStatus;
    }
}
