package com.zoho.accounts.clientframework;

import N2.a_2;
import N2.c_2;

import O2.h_2;

import R2.I_2;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.internal.location.H;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import s3.t_2;

public class GoogleSigninActivity
extends Activity {
    a_2 mGoogleSignInClient;

    private void handleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            String idToken = task.getResult(ApiException.class).c;
            if (idToken != null) {
                IAMClientSDK.getInstance(this).getAuthTokenForNativeGoogle(idToken);
                this.finish();
                return;
            }
            Log.e("Could not able to get the token");
            this.throwFailure("Could not able to get the token");
        }
        catch (ApiException apiException) {
            // 12501: the user cancelled the sign-in
            if (12501 == apiException.getStatusCode()) {
                this.throwFailure(IAMErrorCodes.user_cancelled);
                return;
            }
            Log.e("signInResult:failed code=" + apiException.getMessage());
            this.throwFailure("signInResult:failed code=" + apiException.getMessage());
        }
        catch (Exception exception) {
            Log.e(H.l(exception, new StringBuilder("signInResult:failed code=")));
            this.throwFailure(H.l(exception, new StringBuilder("signInResult:failed code=")));
        }
    }

    private void signIn() {
        a_2 signInClient = this.mGoogleSignInClient;
        int implementation = signInClient.f();
        int implementationIndex = implementation - 1;
        if (implementation == 0) {
            throw null;
        }
        b_2 apiOptions = signInClient.d;
        Context context = signInClient.a_5;
        Intent intent;
        // The sign-in intent depends on the client's implementation
        if (implementationIndex == 2) {
            Object[] logArgs = new Object[]{};
            h_2.a.a("getFallbackSignInIntent()", logArgs);
            intent = h_2.a(context, (GoogleSignInOptions) apiOptions);
            intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
        } else if (implementationIndex == 3) {
            intent = h_2.a(context, (GoogleSignInOptions) apiOptions);
        } else {
            Object[] logArgs = new Object[]{};
            h_2.a.a("getNoImplementationSignInIntent()", logArgs);
            intent = h_2.a(context, (GoogleSignInOptions) apiOptions);
            intent.setAction("com.google.android.gms.auth.NO_IMPL");
        }
        this.startActivityForResult(intent, 1002);
    }

    private void throwFailure(IAMErrorCodes errorCodes) {
        IAMClientSDK.getTokenCallback().onTokenFetchFailed(errorCodes);
        this.finish();
    }

    private void throwFailure(String message) {
        this.throwFailure(Util.getErrorCode(message));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        IAMClientSDK.getTokenCallback().onTokenFetchInitiated();
        if (requestCode != 1002) {
            Log.e("Request code failed");
            this.throwFailure("Request code failed");
            return;
        }
        J6.b_2 signInLogger = h_2.a;
        Status defaultStatus = Status.g;
        c_2 signInResult;
        if (intent == null) {
            signInResult = new c_2(null, defaultStatus);
        } else {
            Status intentStatus = (Status) intent.getParcelableExtra("googleSignInStatus");
            GoogleSignInAccount intentAccount = (GoogleSignInAccount) intent.getParcelableExtra("googleSignInAccount");
            if (intentAccount == null) {
                signInResult = new c_2(null, intentStatus != null ? intentStatus : defaultStatus);
            } else {
                signInResult = new c_2(intentAccount, Status.e);
            }
        }
        Status status = signInResult.a;
        GoogleSignInAccount account;
        t_2 task;
        if (status.a_5 <= 0 && (account = signInResult.b) != null) {
            task = a.a_2.q(account);
        } else {
            task = a.a_2.p(I_2.o(status));
        }
        this.handleSignInResult(task);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String clientId = this.getIntent().getStringExtra("google client id");
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.l;
        new HashSet<>();
        new HashMap<>();
        I_2.j(defaultOptions);
        HashSet scopes = new HashSet<>(defaultOptions.b);
        String serverClientId = defaultOptions.g;
        Account account = defaultOptions.c;
        String firstStringOption = defaultOptions.h;
        HashMap optionsMap = GoogleSignInOptions.i(defaultOptions.i);
        String secondStringOption = defaultOptions.j;
        scopes.add(GoogleSignInOptions.m);
        I_2.f(clientId);
        I_2.a("two different server client ids provided", serverClientId == null || serverClientId.equals(clientId));
        if (scopes.contains(GoogleSignInOptions.p)) {
            Scope removableScope = GoogleSignInOptions.o;
            if (scopes.contains(removableScope)) {
                scopes.remove(removableScope);
            }
        }
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.n);
        }
        this.mGoogleSignInClient = g8.a_2.v(this,
                new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true, defaultOptions.e, defaultOptions.f,
                        clientId, firstStringOption, optionsMap, secondStringOption));
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        this.signIn();
    }
}
