/*
 * Lists the seven artist sort orders, from alphabetical through stage-alphabetical.
 */
package com.syvinor.utils;

public enum UWAppArtists$Sort {
    ALPHABETICAL,
    STAGES,
    TIMES,
    STAGE_TIME,
    HEADLINERS,
    SET_ORDER,
    STAGE_ALPHABETICAL
}
