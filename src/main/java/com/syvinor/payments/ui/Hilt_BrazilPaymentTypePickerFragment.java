/*
 * Supplies this fragment with a wrapped context built once from its base context. On first attach
 * it hands the fragment to A1r2.A1F with the graph from the component returned by A1r4.A0J. Both
 * attach overloads build the wrapper before inject, and the injected flag keeps that hand-off to
 * one call. getContext and the inflater use the wrapper.
 */
package com.syvinor.payments.ui;

import X.A1dX;
import X.A1dY;
import X.A1db;
import X.A1qx;
import X.A1r2;
import X.A1r4;
import X.A1r7;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class Hilt_BrazilPaymentTypePickerFragment extends PaymentTypePickerFragment {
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
        // A first attach leaves this true. A wrapper kept from an earlier attach that maps to a
        // different activity turns it false.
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
            // Set before the call, so the other onAttach overload does not repeat it.
            this.injected = true;
            A1r2.A1F(((A1db) A1r4.A0J(this)).A1N.A00, this);
        }
    }
}
