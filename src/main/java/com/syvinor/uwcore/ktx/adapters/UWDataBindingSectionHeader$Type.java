package com.syvinor.uwcore.ktx.adapters;

import a3.f_2;
import w7.a_2;

public enum UWDataBindingSectionHeader$Type {
    NORMAL,
    STICKY,
    HIDING,
    UNDEFINED;

    private static final a_2 $ENTRIES = f_2.n(UWDataBindingSectionHeader$Type.values());

    private UWDataBindingSectionHeader$Type() {
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
