/*
 * Gives a rounded bottom sheet dialog fragment a wrapped context that is built lazily and cached,
 * and runs injectMembers on every attach. The wrapper is created once, after the superclass
 * attach, and getContext and the layout inflater return it. onAttach(Activity) also reports
 * through checkAttachContext whether an existing wrapper unwraps to the activity being attached.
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

public abstract class Hilt_IndiaUpiPaymentRaiseComplaintFragment extends RoundedBottomSheetDialogFragment {
    public ContextWrapper componentContext;
    public boolean hasBaseContext;
    public boolean injected;

    public Hilt_IndiaUpiPaymentRaiseComplaintFragment() {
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
        // Returns null when the superclass has no context and no base context was recorded;
        // otherwise the wrapper is built if needed and returned.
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
        // For example, on a first attach componentContext is null, so sameActivity stays true,
        // while attaching later to another activity makes it false.
        if (this.componentContext != null && ContextUnwrapper.unwrap(this.componentContext) != activity) {
            sameActivity = false;
        }
        FragmentHelper.checkAttachContext(sameActivity);
        injectComponentContext();
        injectMembers();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this path builds and injects without checking the wrapper
        // first.
        injectComponentContext();
        injectMembers();
    }
}
