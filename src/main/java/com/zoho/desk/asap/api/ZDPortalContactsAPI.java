/*
 * Forwards contact creation to the base repository of ZohoDeskAPIImpl's shared instance.
 */
package com.zoho.desk.asap.api;

import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

import java.util.HashMap;

/**
 * Contact requests of the signed-in user's portal.
 */
public class ZDPortalContactsAPI {

    public static void createContact(ZDPortalCallback.ASAPContactCallback callback, HashMap<String, ?> contactData, HashMap<String, String> params) {
        // The data map is cast, not copied or converted, so its values reach the repository as
        // given.
        ZohoDeskAPIImpl.getInstance().baseAPIRepository.createContact(callback, (HashMap<String, String>) contactData, params);
    }
}
