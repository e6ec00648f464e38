/*
 * Names the section modes: normal, sticky, hiding and undefined.
 */
package com.syvinor.uwcore.adapters;

public enum UWRecyclerHeaderAdapter$SectionType {
    NORMAL,
    STICKY,
    HIDING,
    UNDEFINED
}
