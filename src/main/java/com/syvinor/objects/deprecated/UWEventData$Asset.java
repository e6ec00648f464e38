/*
 * Names the three event asset kinds: logo, header and avatar.
 */
package com.syvinor.objects.deprecated;

public enum UWEventData$Asset {
    LOGO,
    HEADER,
    AVATAR
}
