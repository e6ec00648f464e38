/*
 * Supplies a Custom Tabs callback that overrides nothing, used when sessions are created.
 */
package com.zoho.accounts.externalportal;

import androidx.browser.customtabs.CustomTabsCallback;

class ChromeTabUtil$1 extends CustomTabsCallback {
	public ChromeTabUtil$1() {
	}
}
