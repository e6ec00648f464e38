/*
 * Wraps the fragment's context in a component context that is built once and reused, and fills the
 * fragment's dependency fields from the component that A1r4.A0J returns for it. Both attach
 * overloads build the wrapper first and then call inject. The injected flag limits inject to one
 * pass. getContext and the layout inflater hand out the wrapped context instead of the raw one.
 * inject casts this to BrazilConfirmReceivePaymentFragment, so it only works on an instance of
 * that type.
 */
package com.syvinor.payments.ui;

import X.A0ua;
import X.A1Mb;
import X.A1Wl;
import X.A1dX;
import X.A1dY;
import X.A1da;
import X.A1db;
import X.A1qx;
import X.A1qy;
import X.A1qz;
import X.A1r0;
import X.A1r1;
import X.A1r2;
import X.A1r4;
import X.A1r7;
import X.A6BB;
import X.A7yF;
import X.A7yG;
import X.A7yI;
import X.A8mM;
import X.A9vZ;
import X.A9vm;
import X.A9wh;
import X.A9yA;
import X.LoaderManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class Hilt_BrazilConfirmReceivePaymentFragment extends ConfirmReceivePaymentFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    /**
     * The null check makes this idempotent. A second attach keeps the first wrapper and the flag
     * read with it, so both reflect the base context seen at the first build.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = A1r7.A11(super.getContext(), this);
            this.disableGetContextFix = A1dX.A00(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With the flag false, a detached fragment gets null. If the flag was set true when the
        // wrapper was built, a null base context still returns the cached wrapper, because
        // initializeComponentContext skips when the wrapper exists.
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
        // sameActivity stays true when no wrapper exists yet. It turns false only if a wrapper
        // from an earlier attach maps back to a different activity than the one now attaching.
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
        // The flag is set before any field is filled, so a repeat call from the other onAttach
        // overload returns at once.
        if (!this.injected) {
            this.injected = true;
            A1da component = A1r4.A0J(this);
            BrazilConfirmReceivePaymentFragment brazilConfirmReceivePaymentFragment = (BrazilConfirmReceivePaymentFragment) this;
            A1db componentImpl = (A1db) component;
            LoaderManager loaderManager = componentImpl.A1N;
            A0ua graph = loaderManager.A00;
            A1r2.A1F(graph, brazilConfirmReceivePaymentFragment);
            // Fields resolve by static type, so these two writes target A03 and A02 as declared on
            // ConfirmReceivePaymentFragment. The later A02 and A03 writes through the subclass
            // type hit the same fields unless the subclass redeclares them.
            ConfirmReceivePaymentFragment confirmReceivePaymentFragment = (ConfirmReceivePaymentFragment) brazilConfirmReceivePaymentFragment;
            confirmReceivePaymentFragment.A03 = A1r1.A0h(loaderManager);
            confirmReceivePaymentFragment.A02 = (A8mM) LoaderManager.AmQ(loaderManager).get();
            brazilConfirmReceivePaymentFragment.A02 = A1qz.A0U(loaderManager);
            brazilConfirmReceivePaymentFragment.A05 = A1qy.A0c(loaderManager);
            brazilConfirmReceivePaymentFragment.A00 = A1qy.A0T(loaderManager);
            brazilConfirmReceivePaymentFragment.A01 = A1qz.A0M(loaderManager);
            brazilConfirmReceivePaymentFragment.A06 = A1r0.A0h(loaderManager);
            brazilConfirmReceivePaymentFragment.A03 = A1qy.A0a(loaderManager);
            brazilConfirmReceivePaymentFragment.A0I = A7yF.A0Y(loaderManager);
            // Graph values come from its providers through get(), cast to the field types. The
            // other values come from helper calls taking loaderManager.
            brazilConfirmReceivePaymentFragment.A07 = (A9vm) A0ua.AP8(graph).get();
            brazilConfirmReceivePaymentFragment.A0F = (A9vZ) A0ua.AP9(graph).get();
            brazilConfirmReceivePaymentFragment.A0B = A7yG.A0S(loaderManager);
            brazilConfirmReceivePaymentFragment.A0C = A1r1.A0g(loaderManager);
            brazilConfirmReceivePaymentFragment.A0E = (A6BB) LoaderManager.AmT(loaderManager).get();
            brazilConfirmReceivePaymentFragment.A04 = A7yF.A0P(loaderManager);
            brazilConfirmReceivePaymentFragment.A0H = A7yG.A0U(loaderManager);
            brazilConfirmReceivePaymentFragment.A0D = A7yI.A0j(loaderManager);
            brazilConfirmReceivePaymentFragment.A08 = A1Mb.A2k(componentImpl.A1L);
            brazilConfirmReceivePaymentFragment.A09 = (A9yA) LoaderManager.AmY(loaderManager).get();
            brazilConfirmReceivePaymentFragment.A0A = (A1Wl) loaderManager.A5z.get();
            brazilConfirmReceivePaymentFragment.A0G = (A9wh) A0ua.APA(graph).get();
        }
    }
}
