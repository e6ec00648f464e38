/*
 * Requests the portal user's accounts. run lets APIRequest.run build the options first, then
 * enqueues getAccounts with an AccountsResponseHandler that holds this request.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class AccountsRequest extends APIRequest {
    public final ZDPortalCallback.AccountsCallback accountsCallback;

    public AccountsRequest(DeskBaseAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.AccountsCallback viewCallback, ZDPortalCallback.AccountsCallback accountsCallback) {
        super(repository, params, viewCallback);
        this.accountsCallback = accountsCallback;
    }

    @Override
    public final void run() {
        super.run();
        // super.run has already handed any preset exception to the view callback; returning here
        // stops the call from also being sent.
        if (this.exception != null) {
            return;
        }

        DeskBaseAPIRepository.networkInterface.getAccounts(optionsMap, appendUrl).enqueue(new AccountsResponseHandler(this));
    }
}
