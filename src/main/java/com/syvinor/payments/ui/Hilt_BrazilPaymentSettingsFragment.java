/*
 * Gives the payment settings fragment a once-built wrapped context and, on first attach, wires
 * many dependencies from the component returned by generatedComponent(). Wiring first goes through
 * helper calls that take the fragment: A1qw.A0j, A4jv.A1E and three A7yD calls. After those, the
 * remaining fields are set one by one. Both attach overloads build the wrapper before
 * injectMembers, and the injected flag keeps the whole sequence to a single run. getContext and
 * the inflater use the wrapper.
 */
package com.syvinor.payments.ui;

import X.A0ua;
import X.A0vn;
import X.A1Yb;
import X.A1dX;
import X.A1dY;
import X.A1da;
import X.A1db;
import X.A1qw;
import X.A1qx;
import X.A1qz;
import X.A1r7;
import X.A3Bf;
import X.A4jv;
import X.A5HL;
import X.A5HO;
import X.A6bc;
import X.A7yD;
import X.A7yF;
import X.A9Qw;
import X.A9Yv;
import X.A9cK;
import X.A9cs;
import X.A9ip;
import X.A9sf;
import X.A9wh;
import X.AAVl;
import X.AAVu;
import X.ABLq;
import X.LoaderManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class Hilt_BrazilPaymentSettingsFragment extends PaymentSettingsFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    private void initializeComponentContext() {
        // Guarded by the null check, so the wrapper and the flag are fixed from the first base
        // context seen.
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
        // Set before any wiring, so both onAttach overloads together inject only once.
        if (!this.injected) {
            this.injected = true;
            // Unlike the sibling sheets that fetch the component through a helper, this casts the
            // result of generatedComponent() directly.
            A1da component = (A1da) generatedComponent();
            BrazilPaymentSettingsFragment brazilPaymentSettingsFragment = (BrazilPaymentSettingsFragment) this;
            LoaderManager loaderManager = ((A1db) component).A1N;
            A1qw.A0j(loaderManager, brazilPaymentSettingsFragment);
            A0ua graph = loaderManager.A00;
            A4jv.A1E(graph, brazilPaymentSettingsFragment);
            ((PaymentSettingsFragment) brazilPaymentSettingsFragment).A0E = A1qz.A0M(loaderManager);
            A7yD.A0z(loaderManager, graph, brazilPaymentSettingsFragment);
            // Besides the sources and the fragment, A7yD.A10 receives the value from
            // loaderManager's A9J provider.
            A7yD.A10(loaderManager, graph, brazilPaymentSettingsFragment, loaderManager.A9J.get());
            A7yD.A12(loaderManager, brazilPaymentSettingsFragment);
            // From here, each field comes from a graph or loaderManager provider via get(), cast
            // to the field type, or from a helper taking loaderManager. A07 is taken straight from
            // A0ua.A8g(graph).
            brazilPaymentSettingsFragment.A08 = (A9cs) A0ua.APD(graph).get();
            brazilPaymentSettingsFragment.A01 = A7yF.A0N(loaderManager);
            brazilPaymentSettingsFragment.A02 = (A5HO) A0ua.APE(graph).get();
            brazilPaymentSettingsFragment.A00 = (A0vn) LoaderManager.AhP(loaderManager).get();
            brazilPaymentSettingsFragment.A05 = (AAVl) A0ua.APF(graph).get();
            brazilPaymentSettingsFragment.A0G = (AAVu) A0ua.APG(graph).get();
            brazilPaymentSettingsFragment.A0F = (A9ip) A0ua.AP6(graph).get();
            brazilPaymentSettingsFragment.A03 = A7yF.A0P(loaderManager);
            brazilPaymentSettingsFragment.A0C = (ABLq) graph.A0T.get();
            brazilPaymentSettingsFragment.A07 = A0ua.A8g(graph);
            brazilPaymentSettingsFragment.A04 = (A3Bf) A0ua.AOf(graph).get();
            // This A0E is reached through the BrazilPaymentSettingsFragment type, while the
            // earlier A0E write went through a PaymentSettingsFragment cast. Since fields resolve
            // by static type, the two are distinct only if the subclass redeclares A0E.
            brazilPaymentSettingsFragment.A0E = (A6bc) A0ua.API(graph).get();
            brazilPaymentSettingsFragment.A0A = (A9sf) LoaderManager.Aml(loaderManager).get();
            brazilPaymentSettingsFragment.A0B = (A5HL) LoaderManager.Amm(loaderManager).get();
            brazilPaymentSettingsFragment.A0H = (A9wh) A0ua.APA(graph).get();
            brazilPaymentSettingsFragment.A06 = (A1Yb) LoaderManager.Amn(loaderManager).get();
            brazilPaymentSettingsFragment.A09 = (A9cK) A0ua.APJ(graph).get();
            brazilPaymentSettingsFragment.A0J = (A9Yv) A0ua.APK(graph).get();
            brazilPaymentSettingsFragment.A0D = (A9Qw) A0ua.APL(graph).get();
        }
    }
}
