/*
 * Wraps a caller's callback for one user's token request. The started and failed events pass
 * straight through, while completion swaps in the token held in tokenTable. Each event is dropped
 * when no delegate was given.
 */
package com.zoho.accounts.externalportal;

import com.zoho.accounts.externalportal.database.TokenTable;
import com.zoho.accounts.externalportal.listeners.IAMTokenCallback;

/**
 * Completes a token request once the user's details are stored; the token handed on is the stored
 * one.
 */
class AccountsHandler$2 implements IAMTokenCallback {
    public final String userId;
    public final IAMTokenCallback delegate;
    public final TokenTable tokenTable;

    public AccountsHandler$2(String userId, IAMTokenCallback delegate, TokenTable tokenTable) {
        this.userId = userId;
        this.delegate = delegate;
        this.tokenTable = tokenTable;
    }

    @Override
    public final void onTokenFetchStarted() {
        if (delegate != null) {
            delegate.onTokenFetchStarted();
        }
    }

    @Override
    public final void onTokenFetchComplete(IAMToken iAMToken) {
        if (delegate != null) {
            // A null stored expiry is passed on as 0, the same expiry an error token carries.
            delegate.onTokenFetchComplete(new IAMToken(tokenTable.accessToken, tokenTable.expiresAt != null ? tokenTable.expiresAt : 0L));
        }
    }

    @Override
    public final void onTokenFetchFailed(IAMErrorCodes iAMErrorCodes) {
        if (delegate != null) {
            delegate.onTokenFetchFailed(iAMErrorCodes);
        }
    }
}
