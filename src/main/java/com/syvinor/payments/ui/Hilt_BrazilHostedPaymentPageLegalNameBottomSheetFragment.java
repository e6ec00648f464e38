/*
 * Gives this sheet a once-built wrapped context and injects it on first attach from the component
 * returned by A1r4.A0J. Unlike a field-by-field inject, all wiring goes to A7yD.A0y in one call.
 * The injected flag keeps that call to a single run even when both attach overloads fire.
 */
package com.syvinor.payments.ui;

import X.A0ua;
import X.A1dX;
import X.A1dY;
import X.A1db;
import X.A1qx;
import X.A1r4;
import X.A1r7;
import X.A7yD;
import X.LoaderManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.syvinor.payments.ui.compliance.ConfirmLegalNameBottomSheetFragment;

public abstract class Hilt_BrazilHostedPaymentPageLegalNameBottomSheetFragment extends ConfirmLegalNameBottomSheetFragment {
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
        // Returns null for a detached sheet unless the flag was set true when the wrapper was
        // built; in that case the cached wrapper is returned.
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
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            LoaderManager loaderManager = ((A1db) A1r4.A0J(this)).A1N;
            A0ua graph = loaderManager.A00;
            // The value from A1qx.A0K(loaderManager, graph, this) is computed first and handed to
            // A7yD.A0y, together with the same sources and this sheet, instead of being stored
            // here.
            A7yD.A0y(loaderManager, graph, A1qx.A0K(loaderManager, graph, this), this);
        }
    }
}
