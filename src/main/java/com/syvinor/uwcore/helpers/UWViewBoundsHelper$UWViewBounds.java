/*
 * Source-retention marker annotation with no members; the compiler drops it, so nothing can read
 * it at runtime.
 */
package com.syvinor.uwcore.helpers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UWViewBoundsHelper$UWViewBounds {
}
