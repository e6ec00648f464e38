/*
 * Delivers the outcome of an accounts fetch to the accounts callback held by the originating
 * AccountsRequest. Errors go to onException unchanged, and a successful result is cast to
 * ASAPAccounts before it reaches onAccountsDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.ASAPAccounts;

public final class AccountsResponseHandler extends LocalDataCallback {
    public final AccountsRequest accountsRequest;

    public AccountsResponseHandler(AccountsRequest accountsRequest) {
        this.accountsRequest = accountsRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        accountsRequest.accountsCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        accountsRequest.accountsCallback.onAccountsDownloaded((ASAPAccounts) localResponse);
    }

}
