package com.zoho.desk.asap.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.ASAPUser;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.common.ZDPortalConfiguration;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;

import java.text.DateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;

import kotlin.jvm.functions.Function1;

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

    /** The same shared instance; the context is not kept. */
    public static DeskCommonUtil getInstance(Context context) {
        return getInstance();
    }

    /** The knowledge base's locale, as the portal's requests name it. */
    public String getKBLocaleToSend(Context context) {
        return LocalDataCallback.getKbHelper().getCurrentLocale(context);
    }

    public String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public String getString(Context context, int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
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
     * The message to show for a failed request: the caller's string defaultRes, else (-1 or 0 for
     * none) the exception's own, or null when it has none.
     */
    public String checkAndGetErrorMsg(ZDPortalException exception, int defaultRes) {
        if (defaultRes > 0 && ZohoDeskAPIImpl.getAppContext() != null) {
            return getString(ZohoDeskAPIImpl.getAppContext(), defaultRes);
        }
        if (exception != null && exception.getErrorMsg() != null) {
            return exception.getErrorMsg();
        }
        return null;
    }

    /**
     * Hands the failure to onFail (a missing exception as "no data"); noData marks a failure that
     * is told as an empty screen.
     */
    public void invokeOnFail(Function1 onFail, ZDPortalException exception, Boolean noData) {
        if (onFail != null) {
            onFail.invoke(exception != null ? exception : new ZDPortalException(104, "No data"));
        }
    }

    /** The message for a failure that was the network's (no connection), else null. */
    public String checkForNetworkErrorMessage(ZDPortalException exception) {
        if (exception != null && exception.getErrorCode() == 101) {
            return exception.getErrorMsg();
        }
        return null;
    }

    /** The time the portal gives (ISO-8601), as a Date; null when it gives none or can't be read. */
    public Date getDisplayTime(Context context, String time) {
        if (time == null) {
            return null;
        }
        try {
            return new Date(Instant.parse(time).toEpochMilli());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The date and time written out in the device's locale; "-" for none. */
    public String getFullDisplayDate(Context context, Date date) {
        if (date == null) {
            return "-";
        }
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date);
    }

    /** The given items (those set) for one update of the screen. */
    public ArrayList<ZPlatformViewData> updateViews(ZPlatformViewData... views) {
        ArrayList<ZPlatformViewData> items = new ArrayList<>();
        for (ZPlatformViewData view : views) {
            if (view != null) {
                items.add(view);
            }
        }
        return items;
    }

    /** Binds a user's row: the name and the label (such as the user's level). */
    public void bindParticipantsListItem(ASAPUser user, ArrayList<ZPlatformViewData> items) {
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpUserName")) {
                item.setData(user != null ? user.getName() : null, null);
            } else if (item.getKey().equals("zpUserLabel")) {
                item.setData(user != null ? user.getLabel() : null, null);
            }
        }
    }
}
