package com.zoho.desk.asap.kb.utils;

import android.content.Context;

import com.zoho.desk.asap.kb.ZDPortalKB;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The knowledge base screens' shared settings holder, made once by LocalDataCallback.getKbHelper.
 */
public class KBSettingsHolder {
    public static KBSettingsHolder instance;
    public ZDPortalKB.SearchScope searchScope;
    public ZDPKBConfiguration config;
    private String selectedLocale;

    /** The locale the articles are shown in: the chosen one, else the device's language. */
    public String getCurrentLocale(Context context) {
        return selectedLocale != null ? selectedLocale : Locale.getDefault().getLanguage();
    }

    public String getSelectedValues(Context context) {
        return getCurrentLocale(context);
    }

    public void setSelectedValues(String locale) {
        this.selectedLocale = locale;
    }

    /** The languages the chooser offers. */
    public ArrayList<String> getLocales(Context context) {
        ArrayList<String> locales = new ArrayList<>();
        locales.add(getCurrentLocale(context));
        return locales;
    }

    /** The languages the chooser offers, as a JSON array. */
    public String getMenuData(Context context) {
        return new JSONArray(getLocales(context)).toString();
    }

    /** The language chooser shows only when there is more than one language to choose. */
    public static void addTopNavigation(Context context, ArrayList<ZPlatformViewData> items) {
        for (ZPlatformViewData item : items) {
            if (item.getKey().equals("zpLangChooser")) {
                item.setHide(instance == null || instance.getLocales(context).size() <= 1);
            }
        }
    }
}
