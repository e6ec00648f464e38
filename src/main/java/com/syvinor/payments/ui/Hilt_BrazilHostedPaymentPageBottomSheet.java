/*
 * Supplies a lazily built component context to this bottom sheet, pairing it with a flag read from
 * the same base context. It calls injectMembers on attach once the wrapper exists. The wrapper is
 * made at most once, so later attach calls keep the first one, and getContext and
 * onGetLayoutInflater route through it.
 */
package com.syvinor.payments.ui;

import X.BaseContextChecker;
import X.ContextUnwrapper;
import X.FragmentHelper;
import X.ContextWrapperFactory;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.syvinor.wds.components.bottomsheet.WDSBottomSheetDialogFragment;

public abstract class Hilt_BrazilHostedPaymentPageBottomSheet extends WDSBottomSheetDialogFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = ContextWrapperFactory.create(super.getContext(), this);
            this.disableGetContextFix = BaseContextChecker.isBaseContext(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before the first build the flag is still false. So a detached sheet returns null here
        // rather than having a wrapper built around a null base context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return FragmentHelper.cloneInContext(super.onGetLayoutInflater(bundle), this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper contextWrapper = this.componentContext;
        // Only a wrapper left from an earlier attach can make this false: when unwrapping it does
        // not give back the activity now attaching.
        if (contextWrapper != null && ContextUnwrapper.unwrap(contextWrapper) != activity) {
            sameActivity = false;
        }
        FragmentHelper.checkAttachContext(sameActivity);
        initializeComponentContext();
        injectMembers();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectMembers();
    }
}
