/*
 * Lists push categories, each paired with the lowercase string that rawValue returns in place of
 * the constant's name.
 */
package com.syvinor;

public enum UWConstants$Push {
    ALL("all"),
    ALERTS("alerts"),
    LINEUP("lineup"),
    MEDIA("media"),
    TICKETS("tickets");

    private String mValue;

    private UWConstants$Push(String value) {
        mValue = value;
    }

    public String rawValue() {
        return mValue;
    }
}
