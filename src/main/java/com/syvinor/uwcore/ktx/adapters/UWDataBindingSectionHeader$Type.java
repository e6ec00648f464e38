/*
 * Four section header constants; $ENTRIES is built once from values() when the class loads, and
 * getEntries returns that same object on every call.
 */
package com.syvinor.uwcore.ktx.adapters;

import a3.EnumEntriesKt;
import w7.EnumEntriesList;

public enum UWDataBindingSectionHeader$Type {
    NORMAL,
    STICKY,
    HIDING,
    UNDEFINED;

    private static final EnumEntriesList $ENTRIES = EnumEntriesKt.n(UWDataBindingSectionHeader$Type.values());

    private UWDataBindingSectionHeader$Type() {
    }

    public static EnumEntriesList getEntries() {
        return $ENTRIES;
    }
}
