/*
 * Six picker type constants, each storing an integer code from 0 to 5 in declaration order, which
 * getValue returns.
 */
package com.syvinor.uwcore.ui.picker;

public enum UWPickerView$Type {
    STRING(0),
    NUMBER(1),
    TIME(2),
    DATE(3),
    XML(4),
    INVOKER(5);

    private int mValue;

    private UWPickerView$Type(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }
}
