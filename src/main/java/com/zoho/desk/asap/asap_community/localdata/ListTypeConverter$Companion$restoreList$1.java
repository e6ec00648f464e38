package com.zoho.desk.asap.asap_community.localdata;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson's type for a stored list of strings.
 */
public final class ListTypeConverter$Companion$restoreList$1 extends TypeToken<List<String>> {
}
