/*
 * Waits one second, then allows backward navigation and triggers back press.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import kotlinx.coroutines.delay

suspend fun delayedBackNavigation(binder: AddEditTicketBinder) {
    delay(1000)
    binder.canNavigateToPreviousBinder = true
    binder.navHandler?.onBackPressed()
}
