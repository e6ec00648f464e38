package com.syvinor.uwcore.ktx.managers;

import a3.f_2;
import w7.a_2;

public enum UWThemeManager$AssetType {
    Background,
    Avatar,
    Header,
    Logo;

    private static final a_2 $ENTRIES = f_2.n(UWThemeManager$AssetType.values());

    private UWThemeManager$AssetType() {
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
