/*
 * Waits 500 ms and then runs the query through the binder's UI handler, if one is set. Cancelling
 * the coroutine during the delay skips the search.
 */
package com.zoho.desk.asap.asap_tickets.databinders

internal class DelayedSearchCoroutine(
    private val binder: KbRelatedArticlesBinder,
    private val query: String
) {
    suspend fun run() {
        kotlinx.coroutines.delay(500)
        binder.uiHandler?.search(query)
    }
}
