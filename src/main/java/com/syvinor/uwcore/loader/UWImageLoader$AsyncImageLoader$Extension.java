/*
 * Two package-private constants, JPG and PNG, with no fields or behaviour.
 */
package com.syvinor.uwcore.loader;

enum UWImageLoader$AsyncImageLoader$Extension {
    JPG,
    PNG;

    private UWImageLoader$AsyncImageLoader$Extension() {
    }
}
