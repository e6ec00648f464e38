/*
 * Wraps the fragment context once and, on first attach, fills the inherited fields A06, A08, A03,
 * A04 and A05 from the component found by A1r4.A0J. Both onAttach overloads create the wrapper and
 * then call inject. The injected flag keeps the field writes to one pass. getContext and the
 * inflater both use the wrapper.
 */
package com.syvinor.payments.ui;

import X.A0ua;
import X.A1dX;
import X.A1dY;
import X.A1db;
import X.A1qx;
import X.A1qy;
import X.A1qz;
import X.A1r4;
import X.A1r5;
import X.A1r7;
import X.LoaderManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.syvinor.payments.ui.compliance.ConfirmDateOfBirthBottomSheetFragment;

public abstract class Hilt_BrazilHostedPaymentPageDateOfBirthBottomSheetFragment extends ConfirmDateOfBirthBottomSheetFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    private void initializeComponentContext() {
        // Runs its body once, and the flag is taken from the same base context that the wrapper is
        // built on.
        if (this.componentContext == null) {
            this.componentContext = A1r7.A11(super.getContext(), this);
            this.disableGetContextFix = A1dX.A00(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Null for a detached fragment unless the flag came back true when the wrapper was built.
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
            // Set first, so the call from the other attach overload returns without touching the
            // fields.
            this.injected = true;
            LoaderManager loaderManager = ((A1db) A1r4.A0J(this)).A1N;
            A0ua graph = loaderManager.A00;
            // A06 is the only value here computed from loaderManager and graph together with this
            // fragment. The others each take just one of the two sources.
            A06 = A1qx.A0K(loaderManager, graph, this);
            A08 = A1qz.A0k(graph);
            A03 = A1r5.A0P(graph);
            A04 = A1qz.A0T(loaderManager);
            A05 = A1qy.A0a(loaderManager);
        }
    }
}
