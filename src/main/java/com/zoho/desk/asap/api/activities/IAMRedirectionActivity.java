/*
 * Activity that first lets the superclass onCreate set up its window and then passes itself to the
 * desk API singleton to handle the IAM redirect.
 */
package com.zoho.desk.asap.api.activities;

import android.os.Bundle;

import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

import unnamed.WindowHostActivity;

public class IAMRedirectionActivity extends WindowHostActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZohoDeskAPIImpl.getInstance().handleIAMRedirection(this);
    }
}
