/*
 * Four theme asset constants; getEntries returns one shared $ENTRIES object, built from values()
 * when the class first loads.
 */
package com.syvinor.uwcore.ktx.managers;

import a3.EnumEntriesKt;
import w7.EnumEntriesList;

public enum UWThemeManager$AssetType {
    Background,
    Avatar,
    Header,
    Logo;

    private static final EnumEntriesList $ENTRIES = EnumEntriesKt.n(UWThemeManager$AssetType.values());

    private UWThemeManager$AssetType() {
    }

    public static EnumEntriesList getEntries() {
        return $ENTRIES;
    }
}
