package com.zoho.desk.asap.common.activities;

import android.app.Activity;
import android.os.Bundle;

import com.zoho.desk.asap.ZDPortalHome;
import com.zoho.desk.platform.sdk.ZPlatformUIManager;

/**
 * The help desk's entry from its notifications: a ticket's notification opens that ticket's
 * details (its id and number in the extras), any other the help desk's home.
 */
public class ZDPBaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        String screen = extras != null && extras.getString("ticketId") != null ? "ticketDetails" : ZDPortalHome.HOME_SCREEN;
        new ZPlatformUIManager(ZDPortalHome.APP_ID).build(this, new ZDPortalHome.PortalDataBridge(getApplicationContext()), screen, extras);
        finish();
    }
}
