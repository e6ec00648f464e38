/*
 * Wraps this sheet's context once and, on first attach, passes the sheet to A4js.A13 with the
 * graph from A1r3.A0a's component, then fills six fields. Both onAttach overloads build the
 * wrapper before injectMembers. The injected flag stops repeat wiring. getContext and
 * onGetLayoutInflater return or use the wrapper.
 */
package com.syvinor.payments.ui;

import X.A0ua;
import X.A1FV;
import X.A1dX;
import X.A1dY;
import X.A1da;
import X.A1db;
import X.A1qx;
import X.A1qy;
import X.A1qz;
import X.A1r1;
import X.A1r3;
import X.A1r7;
import X.A4js;
import X.A6WI;
import X.ABLq;
import X.LoaderManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class Hilt_BrazilPixBottomSheet extends SimpleCustomPaymentBottomSheet {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = A1r7.A11(super.getContext(), this);
            this.disableGetContextFix = A1dX.A00(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With the flag false, a detached sheet gets null. With it true, the existing wrapper is
        // returned even though the base context is gone.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return A1qx.A0B(super.onGetLayoutInflater(bundle), this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper contextWrapper = this.componentContext;
        if (contextWrapper != null && A1dY.A00(contextWrapper) != activity) {
            sameActivity = false;
        }
        A1qx.A1U(sameActivity);
        initializeComponentContext();
        injectMembers();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectMembers();
    }

    @Override
    public void injectMembers() {
        // Flipped before the cast and writes, so repeat calls return immediately. An instance that
        // is not a BrazilPixBottomSheet reaches the cast and throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            A1da component = A1r3.A0a(this);
            BrazilPixBottomSheet brazilPixBottomSheet = (BrazilPixBottomSheet) this;
            LoaderManager loaderManager = ((A1db) component).A1N;
            A0ua graph = loaderManager.A00;
            A4js.A13(graph, brazilPixBottomSheet);
            brazilPixBottomSheet.A03 = A1qy.A0c(loaderManager);
            brazilPixBottomSheet.A01 = A1qz.A0M(loaderManager);
            // A06 and A08 come from loaderManager providers via get() and A07 from a graph
            // provider. The rest come from loaderManager helpers.
            brazilPixBottomSheet.A06 = (A1FV) LoaderManager.AlE(loaderManager).get();
            brazilPixBottomSheet.A07 = (ABLq) A0ua.AP7(graph).get();
            brazilPixBottomSheet.A02 = A1r1.A0X(loaderManager);
            brazilPixBottomSheet.A08 = (A6WI) LoaderManager.AhT(loaderManager).get();
        }
    }
}
