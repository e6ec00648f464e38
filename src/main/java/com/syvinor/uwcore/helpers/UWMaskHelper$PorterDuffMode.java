/*
 * Maps eighteen constants, each with an explicit integer index from 0 to 17, to Android PorterDuff
 * blend modes, so a caller holding a mode only as a number can resolve it through modeWithIndex,
 * and a caller holding a constant can read its mode through rawValue.
 */
package com.syvinor.uwcore.helpers;

import android.graphics.PorterDuff;

public enum UWMaskHelper$PorterDuffMode {
    MODE_ADD(0, PorterDuff.Mode.ADD),
    MODE_CLEAR(1, PorterDuff.Mode.CLEAR),
    MODE_DARKEN(2, PorterDuff.Mode.DARKEN),
    MODE_DST(3, PorterDuff.Mode.DST),
    MODE_DST_ATOP(4, PorterDuff.Mode.DST_ATOP),
    MODE_DST_IN(5, PorterDuff.Mode.DST_IN),
    MODE_DST_OUT(6, PorterDuff.Mode.DST_OUT),
    MODE_DST_OVER(7, PorterDuff.Mode.DST_OVER),
    MODE_LIGHTEN(8, PorterDuff.Mode.LIGHTEN),
    MODE_MULTIPLY(9, PorterDuff.Mode.MULTIPLY),
    MODE_OVERLAY(10, PorterDuff.Mode.OVERLAY),
    MODE_SCREEN(11, PorterDuff.Mode.SCREEN),
    MODE_SRC(12, PorterDuff.Mode.SRC),
    MODE_SRC_ATOP(13, PorterDuff.Mode.SRC_ATOP),
    MODE_SRC_IN(14, PorterDuff.Mode.SRC_IN),
    MODE_SRC_OUT(15, PorterDuff.Mode.SRC_OUT),
    MODE_SRC_OVER(16, PorterDuff.Mode.SRC_OVER),
    MODE_XOR(17, PorterDuff.Mode.XOR);
    
    private PorterDuff.Mode mMode;
    private int mIndex;

    private UWMaskHelper$PorterDuffMode(int index, PorterDuff.Mode mode) {
        this.mMode = mode;
        this.mIndex = index;
    }

    // Falls back to DST_IN when no mode has the given index
    public static PorterDuff.Mode modeWithIndex(int index) {
        // Scans the constants in declaration order and returns the first match; indices are
        // unique, so at most one constant matches. For example, 9 returns MULTIPLY, while 18 or -1
        // matches nothing and falls through.
        for (UWMaskHelper$PorterDuffMode porterDuffMode : UWMaskHelper$PorterDuffMode.values()) {
            if (porterDuffMode.getIndex() == index) {
                return porterDuffMode.rawValue();
            }
        }
        return PorterDuff.Mode.DST_IN;
    }

    public PorterDuff.Mode rawValue() {
        return this.mMode;
    }

    private int getIndex() {
        return this.mIndex;
    }
}
