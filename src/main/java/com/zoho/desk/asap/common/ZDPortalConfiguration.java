package com.zoho.desk.asap.common;

import com.zoho.desk.asap.common.utils.ZDPTheme;

/**
 * Process-wide settings of the portal screens: the theme they are drawn with and whether the
 * side menu is shown.
 */
public class ZDPortalConfiguration {

    private static ZDPTheme theme;
    private static boolean sideMenuEnabled = true;

    public static void setThemeBuilder(ZDPTheme zdpTheme) {
        theme = zdpTheme;
    }

    public static ZDPTheme getTheme() {
        return theme;
    }

    public static void setSideMenuEnabled(boolean enabled) {
        sideMenuEnabled = enabled;
    }

    public static boolean isSideMenuEnabled() {
        return sideMenuEnabled;
    }
}
