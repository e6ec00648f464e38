/*
 * Gives a rounded bottom sheet dialog fragment a cached wrapped context and calls injectMembers
 * whenever it attaches. The wrapper is built on the first attach from the superclass context, and
 * getContext and the layout inflater use it from then on.
 */
package com.syvinor.payments.ui;

import X.BaseContextChecker;
import X.ContextUnwrapper;
import X.ContextWrapperFactory;
import X.FragmentHelper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.syvinor.RoundedBottomSheetDialogFragment;

public abstract class Hilt_IndiaUpiPaymentTwoFactorNudgeFragment extends RoundedBottomSheetDialogFragment {
    /**
     * Created on the first attach and reused afterwards; hasBaseContext is recorded in the same
     * step.
     */
    public ContextWrapper componentContext;
    public boolean hasBaseContext;
    public boolean injected;

    public Hilt_IndiaUpiPaymentTwoFactorNudgeFragment() {
        this.injected = false;
    }

    private void injectComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = ContextWrapperFactory.create(super.getContext(), this);
            this.hasBaseContext = BaseContextChecker.isBaseContext(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no superclass context, null is returned unless hasBaseContext was recorded as true,
        // in which case the earlier wrapper is returned.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        injectComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return FragmentHelper.cloneInContext(super.onGetLayoutInflater(savedInstanceState), this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cached wrapper must wrap the activity being attached.
        boolean sameActivity = true;
        if (this.componentContext != null && ContextUnwrapper.unwrap(this.componentContext) != activity) {
            sameActivity = false;
        }
        // checkAttachContext receives true on a first attach or on a reattach to the same
        // activity, and false when an existing wrapper unwraps to a different one.
        FragmentHelper.checkAttachContext(sameActivity);
        injectComponentContext();
        injectMembers();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectComponentContext();
        injectMembers();
    }
}
