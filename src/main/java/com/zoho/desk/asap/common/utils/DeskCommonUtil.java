package com.zoho.desk.asap.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.ZDPortalConfiguration;

/**
 * Helpers the portal's screens share: strings and drawables, the configured theme and side menu,
 * and the message shown for a failed request.
 */
public class DeskCommonUtil {

    private static DeskCommonUtil instance;

    public static synchronized DeskCommonUtil getInstance() {
        if (instance == null) {
            instance = new DeskCommonUtil();
        }
        return instance;
    }

    public String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public boolean isSideMenuEnabled() {
        return ZDPortalConfiguration.isSideMenuEnabled();
    }

    public boolean isDarkTheme() {
        ZDPTheme theme = ZDPortalConfiguration.getTheme();
        return theme != null && theme.isDarkTheme;
    }

    /** The accent colour as #RRGGBB, or null when no theme sets one. */
    public String getAccentColorString() {
        ZDPTheme theme = ZDPortalConfiguration.getTheme();
        if (theme == null || theme.colorAccent == 0) {
            return null;
        }
        return String.format("#%06X", 0xFFFFFF & theme.colorAccent);
    }

    /**
     * The message to show for a failed request: the exception's own, or null when it has none.
     * defaultRes names the caller's fallback string (-1 for none); without a context it is not
     * read here.
     */
    public String checkAndGetErrorMsg(ZDPortalException exception, int defaultRes) {
        if (exception != null && exception.getErrorMsg() != null) {
            return exception.getErrorMsg();
        }
        return null;
    }
}
