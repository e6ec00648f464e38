/*
 * Sets up a wrapped component context for this bottom sheet, built from the base context on first
 * need and then reused, and calls injectMembers on each attach. getContext and onGetLayoutInflater
 * hand out the wrapper. The Activity overload also passes a same-activity result to
 * checkAttachContext before building it.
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

public abstract class Hilt_BrazilPaymentIncomeCollectionBottomSheet extends WDSBottomSheetDialogFragment {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = ContextWrapperFactory.create(super.getContext(), this);
            // Read only when the wrapper is first built, so later changes to the base context do
            // not update it.
            this.disableGetContextFix = BaseContextChecker.isBaseContext(super.getContext());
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
        return FragmentHelper.cloneInContext(super.onGetLayoutInflater(bundle), this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper contextWrapper = this.componentContext;
        // True when there is no wrapper yet. False when a wrapper from an earlier attach unwraps
        // to some other activity.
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
