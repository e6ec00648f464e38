/*
 * Gives this bottom sheet a once-built wrapped context and, on attach, hands it its dependencies
 * from the component returned by A1r3.A0a. Both attach overloads create the wrapper before
 * injectMembers, which the injected flag limits to one run. getContext and onGetLayoutInflater
 * expose the wrapper rather than the raw base context.
 */
package com.syvinor.payments.ui;

import X.A0ua;
import X.A1dX;
import X.A1dY;
import X.A1da;
import X.A1db;
import X.A1qx;
import X.A1r3;
import X.A1r7;
import X.A4js;
import X.ABLq;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class Hilt_BrazilContentCopiedBottomSheet extends SimpleCustomPaymentBottomSheet {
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
        // A null base context yields null only while the flag is false. If the flag was set on
        // build, the cached wrapper is still returned after detach.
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
            // Marked done before the work, so the second attach overload finds it set and skips.
            this.injected = true;
            A1da component = A1r3.A0a(this);
            BrazilContentCopiedBottomSheet brazilContentCopiedBottomSheet = (BrazilContentCopiedBottomSheet) this;
            A0ua graph = ((A1db) component).A1N.A00;
            // The graph receives the sheet before A01 is set from the graph's own provider. The
            // cast above throws ClassCastException for any other subclass.
            A4js.A13(graph, brazilContentCopiedBottomSheet);
            brazilContentCopiedBottomSheet.A01 = (ABLq) A0ua.AP7(graph).get();
        }
    }
}
