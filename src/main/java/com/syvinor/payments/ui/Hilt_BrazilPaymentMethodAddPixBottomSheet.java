/*
 * Wraps this bottom sheet's context once and, on first attach, passes the sheet to A4jt.A14 with
 * the graph, then fills seven fields from the component returned by A1r3.A0a. Both attach
 * overloads build the wrapper before injectMembers. The injected flag stops the field writes from
 * repeating. getContext and the inflater use the wrapper.
 */
package com.syvinor.payments.ui;

import X.A0ua;
import X.A1dX;
import X.A1dY;
import X.A1da;
import X.A1db;
import X.A1qx;
import X.A1qy;
import X.A1qz;
import X.A1r3;
import X.A1r7;
import X.A4jt;
import X.ABLq;
import X.LoaderManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.syvinor.wds.components.bottomsheet.WDSBottomSheetDialogFragment;

public abstract class Hilt_BrazilPaymentMethodAddPixBottomSheet extends WDSBottomSheetDialogFragment {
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
        // Example: after detach with the flag false, super.getContext() is null and this returns
        // null. With the flag true, the wrapper built earlier is returned.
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
        if (!this.injected) {
            // Set before the cast and writes, so a second attach call returns here. If this is not
            // a BrazilPaymentMethodAddPixBottomSheet, the next cast throws ClassCastException with
            // the flag already set.
            this.injected = true;
            A1da component = A1r3.A0a(this);
            BrazilPaymentMethodAddPixBottomSheet brazilPaymentMethodAddPixBottomSheet = (BrazilPaymentMethodAddPixBottomSheet) this;
            LoaderManager loaderManager = ((A1db) component).A1N;
            A0ua graph = loaderManager.A00;
            A4jt.A14(graph, brazilPaymentMethodAddPixBottomSheet);
            brazilPaymentMethodAddPixBottomSheet.A03 = A1qy.A0c(loaderManager);
            brazilPaymentMethodAddPixBottomSheet.A01 = A1qy.A0T(loaderManager);
            // A07 is drawn from the graph and A04 from a graph provider via get(). The remaining
            // fields come from loaderManager helpers.
            brazilPaymentMethodAddPixBottomSheet.A07 = A1qz.A0k(graph);
            brazilPaymentMethodAddPixBottomSheet.A00 = A1qz.A0J(loaderManager);
            brazilPaymentMethodAddPixBottomSheet.A02 = A1qz.A0T(loaderManager);
            brazilPaymentMethodAddPixBottomSheet.A06 = A1qx.A0O(loaderManager);
            brazilPaymentMethodAddPixBottomSheet.A04 = (ABLq) A0ua.AP7(graph).get();
        }
    }
}
