/*
 * Handles the Custom Tabs service connection for a ChromeTabUtil. Once connected, and only while
 * the owner still has an activityCallback, it stores the client and publishes the activity to
 * IAMClientSDK. It then launches the URL in a Custom Tab, or in WebViewActivity if no activity can
 * take the intent. Finally it warms up the browser and unbinds. A disconnect clears the owner's
 * client and activity.
 */
package com.zoho.accounts.externalportal;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

class ChromeTabUtil$2 extends CustomTabsServiceConnection {
    public final ChromeTabUtil owner;

    public ChromeTabUtil$2(ChromeTabUtil chromeTabUtil) {
        this.owner = chromeTabUtil;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ChromeTabUtil chromeTabUtil = this.owner;
        chromeTabUtil.client = null;
        chromeTabUtil.activity = null;
    }

    @Override
    public final void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient client) {
        ChromeTabUtil chromeTabUtil = this.owner;
        // unbindService clears activityCallback, so a connection that arrives after unbinding does
        // nothing.
        if (chromeTabUtil.activityCallback != null) {
            chromeTabUtil.client = client;
            ChromeTabActivity activity = this.owner.activityCallback.activity;
            IAMClientSDK.chromeTabActivity = activity;
            ChromeTabUtil tabUtil = activity.tabUtil;
            IAMClientSDK.getInstance(tabUtil.activity).getClass();
            String url = tabUtil.url;
            try {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(tabUtil.getSession());
                builder.setShowTitle(true);
                // OR with -16777216 (0xFF000000) forces full alpha, so 0x3366CC becomes
                // 0xFF3366CC.
                builder.setToolbarColor(tabUtil.toolbarColor | -16777216);
                CustomTabsIntent tabIntent = builder.build();
                Intent intent = tabIntent.intent;
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Context context = tabUtil.activity;
                intent.setData(Uri.parse(url));
                context.startActivity(intent, tabIntent.startAnimationBundle);
            } catch (ActivityNotFoundException unused) {
                Context applicationContext = tabUtil.activity.getApplicationContext();
                final Intent webViewIntent = new Intent(applicationContext, WebViewActivity.class);
                webViewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                webViewIntent.putExtra("com.zoho.accounts.url", url);
                applicationContext.startActivity(webViewIntent);
            }
            // Set even when the WebView fallback was used instead of a tab.
            activity.customTabOpened = true;
            client.warmup(0L);
            CustomTabsSession session = chromeTabUtil.getSession();
            if (session != null) {
                Uri uri = Uri.parse(chromeTabUtil.url);
                Bundle bundle = new Bundle();
                session.mayLaunchUrl(uri, bundle, null);
            }
            // Unbinding after launch also clears the client and session, so later getSession calls
            // return null.
            chromeTabUtil.unbindService();
        }
    }
}
