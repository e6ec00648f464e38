/*
 * Opens a URL in a Custom Tab from a host activity and falls back to WebViewActivity when no
 * Custom Tabs browser can be bound. onCreate reads the URL and toolbar colour, picks a browser
 * package and binds to its Custom Tabs service through a ChromeTabUtil. The connection,
 * ChromeTabUtil$2, later launches the tab and sets customTabOpened. When the activity resumes
 * after that it finishes. onDestroy then reports user_cancelled to IAMClientSDK.tokenCallback
 * unless isUserClosing was cleared, which the fallback paths do before they start WebViewActivity.
 */
package com.zoho.accounts.externalportal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.zoho.accounts.externalportal.listeners.IAMTokenCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsClient;

public class ChromeTabActivity extends AppCompatActivity {

    /**
     * Holds the binding state for this launch. ChromeTabUtil$2 reads it through activity.tabUtil,
     * and onDestroy unbinds it.
     */
    public ChromeTabUtil tabUtil = null;
    /**
     * Set by ChromeTabUtil$2 once the tab is launched; onResume reads it.
     */
    public boolean customTabOpened = false;
    /**
     * True means destroying this activity counts as the user cancelling. The WebView fallback sets
     * it to false.
     */
    public boolean isUserClosing = true;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_chrome_tab);

        Intent intent = getIntent();
        // Defaults to true, so a caller that omits the extra gets a cancellation reported on
        // destroy.
        isUserClosing = intent.getBooleanExtra("isUserClosing", true);

        // Get the URL from the intent extras
        String url = intent.getStringExtra("com.zoho.accounts.url");
        if (url == null || url.isEmpty()) {
            // Without a URL the activity finishes at once. onDestroy still runs and, with
            // isUserClosing true, reports user_cancelled.
            finish();
            return;
        }
        int color = intent.getIntExtra("com.zoho.accounts.color", -1);
        ChromeTabActivity$1 callback = new ChromeTabActivity$1(this);
        ChromeTabUtil util = new ChromeTabUtil();
        util.activity = this;
        util.url = url;
        // The value -1 marks a missing colour extra and falls back to the app's colorPrimary.
        // Because -1 is also opaque white, 0xFFFFFFFF, a caller asking for white gets
        // colorPrimary.
        if (color != -1) {
            util.toolbarColor = color;
        } else {
            util.toolbarColor = getColor(getResources().getIdentifier("colorPrimary", "color", getPackageName()));
        }
        util.activityCallback = callback;
        if (util.client == null) {
            util.connection = new ChromeTabUtil$2(util);
            Context context = util.activity;

                ArrayList<CustomTabBrowser> arrayList;
                if (context != null) {
                    PackageManager packageManager = context.getPackageManager();
                    // Every activity that can view an https URL is a candidate browser, and
                    // resolveActivity gives the default handler to compare against.
                    Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.zoho.com"));

                    List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(viewIntent, PackageManager.MATCH_ALL);
                    ResolveInfo resolveActivity = packageManager.resolveActivity(viewIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    arrayList = new ArrayList<>();
                    if (queryIntentActivities != null && !queryIntentActivities.isEmpty()) {
                        for (ResolveInfo resolveInfo : queryIntentActivities) {
                            Intent serviceIntent = new Intent();
                            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
                            serviceIntent.setPackage(resolveInfo.activityInfo.packageName);
                            // Only packages that also offer the Custom Tabs service are kept. Each
                            // one is flagged isDefault when it is the default https handler.
                            if (packageManager.resolveService(serviceIntent, 0) != null) {
                                ActivityInfo activityInfo;
                                String defaultPackage = null;
                                if (resolveActivity != null && (activityInfo = resolveActivity.activityInfo) != null) {
                                    defaultPackage = activityInfo.packageName;
                                }
                                if (defaultPackage == null || !defaultPackage.equals(resolveInfo.activityInfo.packageName)) {
                                    String browserPackage = resolveInfo.activityInfo.packageName;
                                    CustomTabBrowser browser = new CustomTabBrowser();
                                    browser.isDefault = false;
                                    browser.packageName = browserPackage;
                                    arrayList.add(browser);
                                } else {
                                    String browserPackage = resolveInfo.activityInfo.packageName;
                                    CustomTabBrowser browser = new CustomTabBrowser();
                                    browser.packageName = browserPackage;
                                    browser.isDefault = true;
                                    arrayList.add(browser);
                                }
                            }
                        }
                    }
                } else {
                    arrayList = new ArrayList<>();
                }

                String packageName;
                // The first default browser is chosen; if none is the default, the first candidate
                // is used.
                if (!arrayList.isEmpty()) {
                    Iterator<CustomTabBrowser> iterator = arrayList.iterator();
                    packageName = null;
                    while (iterator.hasNext()) {
                        CustomTabBrowser next = iterator.next();
                        "com.android.chrome".equals(next.packageName);
                        String browserPackage = next.packageName;
                        if (next.isDefault && packageName == null) {
                            packageName = browserPackage;
                        }
                    }
                    // Throws NullPointerException when IAMConfig.instance is unset, before any
                    // binding is tried.
                    IAMConfig.instance.getClass();
                    if (packageName == null) {
                        packageName = arrayList.get(0).packageName;
                    }
                    try {
                        // A failed bind, or no package, drops to the WebView fallback. A
                        // successful bind waits for ChromeTabUtil$2 to launch the tab.
                        if (!(packageName == null || !CustomTabsClient.bindCustomTabsService(util.activity, packageName, util.connection))) {

                        } else {
                            util.unbindService();
                            util.connection = null;

                            ChromeTabActivity chromeTabActivity = util.activity;
                            if (chromeTabActivity != null) {
                                // Clearing isUserClosing before finish keeps onDestroy from
                                // reporting a cancellation while WebViewActivity carries on.
                                chromeTabActivity.isUserClosing = false;
                                chromeTabActivity.finish();
                            }
                            // ## Open WebViewActivity ##
                            final Context applicationContext = util.activity.getApplicationContext();
                            String url2 = util.url;
                            final Intent webViewIntent = new Intent(applicationContext, WebViewActivity.class);

                            // NEW_TASK is needed because the activity is started from the
                            // application context rather than from an activity.
                            webViewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            webViewIntent.putExtra("com.zoho.accounts.url", url2);

                            applicationContext.startActivity(webViewIntent);

                            util.activity = null;
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // No Custom Tabs browser was found, so this takes the same WebView fallback as
                    // a failed bind.
                    try {
                        util.unbindService();
                        util.connection = null;

                        ChromeTabActivity chromeTabActivity = util.activity;
                        if (chromeTabActivity != null) {
                            chromeTabActivity.isUserClosing = false;
                            chromeTabActivity.finish();
                        }
                        // ## Open WebViewActivity ##
                        final Context applicationContext = util.activity.getApplicationContext();
                        String url2 = util.url;
                        final Intent webViewIntent = new Intent(applicationContext, WebViewActivity.class);

                        webViewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        webViewIntent.putExtra("com.zoho.accounts.url", url2);

                        applicationContext.startActivity(webViewIntent);

                        util.activity = null;
                    } catch (Exception e) {
                    }
                }
        }
        // Assigned last. Service connection callbacks arrive on the main thread after onCreate
        // returns, so ChromeTabUtil$2 finds this field set.
        tabUtil = util;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (tabUtil != null)
        {
            tabUtil.unbindService();
            tabUtil = null;
        }
        // Clears the SDK's static reference, which ChromeTabUtil$2 set, so it does not outlive
        // this activity.
        IAMClientSDK.chromeTabActivity = null;

        if(isUserClosing){
            IAMTokenCallback iAMTokenCallback = IAMClientSDK.tokenCallback;
            if (iAMTokenCallback != null) {
                IAMErrorCodes errorCode = IAMErrorCodes.user_cancelled;
                iAMTokenCallback.onTokenFetchFailed(errorCode);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resuming after the tab was opened finishes the activity. With isUserClosing still true,
        // onDestroy then reports user_cancelled.
        if (customTabOpened){
            finish();
        }
    }
}
