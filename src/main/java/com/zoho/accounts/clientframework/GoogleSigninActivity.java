/*
 * Runs a Google sign-in flow as a short-lived activity and passes the resulting ID token to
 * IAMClientSDK. onCreate builds a client that requests the email and an ID token for the client ID
 * passed in the "google client id" extra. onPostCreate starts the sign-in intent only on a fresh
 * launch. onActivityResult signals the start of a token fetch, and handleSignInResult then either
 * passes the token on or reports a failure through the shared token callback. Every path through
 * onActivityResult finishes the activity.
 */
package com.zoho.accounts.clientframework;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.lanvedor.util.Log;
import com.zoho.accounts.externalportal.IAMClientSDK;
import com.zoho.accounts.externalportal.IAMErrorCodes;
import com.zoho.accounts.externalportal.Util;

public class GoogleSigninActivity
extends Activity {
    GoogleSignInClient mGoogleSignInClient;

    /**
     * getResult(ApiException.class) rethrows sign-in failures as ApiException. A cancellation maps
     * to user_cancelled, and any other failure message is converted to an error code.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            String idToken = task.getResult(ApiException.class).getIdToken();
            if (idToken != null) {
                // The token exchange is left to the SDK, and this activity finishes as soon as the
                // token has been handed over.
                IAMClientSDK.getInstance(this).getAuthTokenForNativeGoogle(idToken);
                this.finish();
                return;
            }
            Log.e("Could not able to get the token");
            this.throwFailure("Could not able to get the token");
        }
        catch (ApiException apiException) {
            if (GoogleSignInStatusCodes.SIGN_IN_CANCELLED == apiException.getStatusCode()) {
                this.throwFailure(IAMErrorCodes.user_cancelled);
                return;
            }
            Log.e("signInResult:failed code=" + apiException.getMessage());
            this.throwFailure("signInResult:failed code=" + apiException.getMessage());
        }
        catch (Exception exception) {
            Log.e("signInResult:failed code=" + exception.getMessage());
            this.throwFailure("signInResult:failed code=" + exception.getMessage());
        }
    }

    private void signIn() {
        // The sign-in intent depends on the client's implementation
        Intent intent = this.mGoogleSignInClient.getSignInIntent();
        // Request code 1002 must match the value checked in onActivityResult.
        this.startActivityForResult(intent, 1002);
    }

    private void throwFailure(IAMErrorCodes errorCodes) {
        // Failures go to the static token callback, and the activity then closes, so the caller
        // receives exactly one failure report.
        IAMClientSDK.getTokenCallback().onTokenFetchFailed(errorCodes);
        this.finish();
    }

    private void throwFailure(String message) {
        // Free-text messages are mapped to error codes through Util.getErrorCode.
        this.throwFailure(Util.getErrorCode(message));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The start signal comes before the request code check, so even a mismatched result is
        // reported as started and then failed.
        IAMClientSDK.getTokenCallback().onTokenFetchStarted();
        if (requestCode != 1002) {
            Log.e("Request code failed");
            this.throwFailure("Request code failed");
            return;
        }
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
        this.handleSignInResult(task);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String clientId = this.getIntent().getStringExtra("google client id");
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        this.mGoogleSignInClient = GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(defaultOptions).requestEmail().requestIdToken(clientId).build());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        // A non-null bundle means the activity was recreated while sign-in was already running, so
        // no second intent is launched.
        if (bundle == null) {
            this.signIn();
        }
    }
}
