/*
 * Checks the list binder's search text after a pause: it runs a search or turns search off and
 * clears the results.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun searchDebounce(binder: ListBinder) {
    delay(500)
    // Trimmed text must be at least two characters, so " a " trims to "a" and clears instead of
    // searching.
    if (binder.searchString!=null && binder.searchString!!.trim().isNotBlank() && binder.searchString!!.trim().length>=2) {
        binder.uiHandler?.search(binder.searchString?.trim())
    }else{
        // Search text is blank or too short
        binder.isSearchActive=false
        CoroutineScope(Dispatchers.Main).launch {
            ClearDataCoroutine(binder, null).invokeSuspend(Unit)
        }
    }
}
