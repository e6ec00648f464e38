/*
 * Receives the portal's accounts reply for TicketsAPIRepo.getAccounts and passes the page to
 * onCompleted along with the search text it was asked for.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPAccounts

class AccountsDownloadHandler(
    private val from: Int,
    private val searchText: String?,
    private val ticketsAPIRepo: TicketsAPIRepo,
    private val onCompleted: (accounts: Any?, searchText: String?) -> Unit
) : ZDPortalCallback.AccountsCallback {
    override fun onAccountsDownloaded(accounts: ASAPAccounts?) {
        if (accounts !== null && accounts.data !== null) {
            // Only an unfiltered first page is added to the cache. getAccounts reaches here with
            // that request only when the cache is empty, so this fills the list rather than
            // doubling it.
            if (from == 1 && searchText.isNullOrBlank()) {
                ticketsAPIRepo.accounts.addAll(accounts.data);
            }
            // When the response or its data is null, onCompleted is not called.
            onCompleted.invoke(accounts.data, searchText);
        }
    }

    override fun onException(exception: ZDPortalException?) {
        // After a failure the cache is empty, and onCompleted gets that same, now empty, list.
        ticketsAPIRepo.accounts.clear();
        onCompleted.invoke(ticketsAPIRepo.accounts, searchText);
    }

}
