/*
 * Runs when an account is picked. It makes that user current and tells a wrapping callback that
 * the fetch has started. Then, on a one-off background thread, it loads the stored token row for
 * the user's zuid and portal and fetches a token from it. The result is posted back to the main
 * thread, and the executor shuts itself down after posting.
 */
package com.zoho.accounts.externalportal;

import android.os.Handler;
import android.os.Looper;

import com.zoho.accounts.externalportal.database.TokenTable;
import com.zoho.accounts.externalportal.database.User;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The chosen account becomes the current user, and a fresh token for it goes to the SDK's token
 * callback.
 */
class AccountChooserBottomSheetDialog$onViewCreated$1 {

    void onAccountClicked(final User user) {
        IAMClientSDK.setCurrentUser(user);
        final AccountsHandler$1 callback = new AccountsHandler$1(AccountsHandler.instance, IAMClientSDK.tokenCallback, user.zuid);
        callback.onTokenFetchStarted();
        final Handler handler = new Handler(Looper.getMainLooper());
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            IAMToken token;
            try {
                TokenTable stored = DBHelper.database.tokenDao().get(user.zuid, user.portalId);
                // A missing row gives no_user, and any exception from the lookup or the fetch
                // becomes general_error, so the callback still hears back either way.
                token = stored == null ? new IAMToken(IAMErrorCodes.no_user) : AccountsHandler.fetchToken(user.zuid, user.portalId, stored);
            } catch (Exception e) {
                token = new IAMToken(IAMErrorCodes.general_error);
            }
            final IAMToken result = token;
            handler.post(() -> AccountsHandler.notifyTokenCallback(result, callback));
            executor.shutdown();
        });
    }
}
