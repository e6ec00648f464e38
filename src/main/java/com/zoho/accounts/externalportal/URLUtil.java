/*
 * Builds the token endpoint for the configured portal, either from the SDK's baseUrl or, for a
 * given zuid, from the location stored with that user's token.
 */
package com.zoho.accounts.externalportal;

import android.content.Context;

import com.zoho.accounts.externalportal.database.TokenTable;

class URLUtil {

    // A user whose tokens came from another accounts server refreshes them there
    static String getTokenUrl(Context context, String zuid) {
        IAMClientSDK sdk = IAMClientSDK.getInstance(context);
        String base = sdk.baseUrl;
        if (zuid != null) {
            // The lookup matches on zuid alone, so when the zuid has rows in several portals, any
            // one of them may decide; a null or empty location falls back to baseUrl.
            TokenTable token = DBHelper.database.tokenDao().get(zuid);
            if (token != null && token.location != null && !token.location.isEmpty()) {
                base = token.location;
            }
        }
        return base + "/accounts/op/" + IAMClientSDK.getPortalId() + "/oauth/v2/token";
    }
}
