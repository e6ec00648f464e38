package com.zoho.desk.asap.api.util;

/**
 * Ends a sign-in: the signed-in user becomes the help desk's user (their token, then their
 * profile), and the sign-in's caller hears the outcome.
 */
public final class LoginCompletionTask implements Runnable {
    public final LoginTokenCallback loginCallback;

    public LoginCompletionTask(LoginTokenCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void run() {
        ZohoDeskAPIImpl deskApi = loginCallback.deskApi;
        deskApi.iamClientSDK.getToken(new UserFetchCallback(deskApi, loginCallback.callback));
    }
}
