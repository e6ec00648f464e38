/*
 * Two back button styles, white and black, as constants.
 */
package com.syvinor.uwcore.base.activities;

public enum UWBaseToolbarActivity$BackButtonStyle {
    WHITE,
    BLACK
}
