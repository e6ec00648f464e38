package com.zoho.accounts.externalportal;

import unnamed.PlaceholderUtil;

/**
 * Empty session callback; no navigation events are handled.
 */
class ChromeTabUtil$1 extends PlaceholderUtil {
	public ChromeTabUtil$1() {
	}
}
