package com.zoho.desk.asap.asap_community.localdata;

import com.google.gson.reflect.TypeToken;
import com.zoho.desk.asap.api.response.ASAPUser;

/**
 * Gson's type for a stored community user.
 */
public final class ListTypeConverter$Companion$restoreASAPUser$1 extends TypeToken<ASAPUser> {
}
