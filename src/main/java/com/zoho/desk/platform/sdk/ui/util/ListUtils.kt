package com.zoho.desk.platform.sdk.ui.util

/**
 * any() by index, without an iterator.
 */
inline fun <T> List<T>.fastAny(predicate: (T) -> Boolean): Boolean {
    for (index in indices) {
        if (predicate(this[index])) return true
    }
    return false
}
