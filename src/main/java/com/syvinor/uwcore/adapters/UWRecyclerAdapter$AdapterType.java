/*
 * Distinguishes the two adapter item kinds, strings or views.
 */
package com.syvinor.uwcore.adapters;

public enum UWRecyclerAdapter$AdapterType {
    STRING,
    VIEW
}
