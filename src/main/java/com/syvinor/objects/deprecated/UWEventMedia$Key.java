/*
 * Names the five event media keys, from flag through white logo.
 */
package com.syvinor.objects.deprecated;

public enum UWEventMedia$Key {
    FLAG,
    LOGO,
    APPLOGO,
    CONCEPTART,
    WHITELOGO
}
