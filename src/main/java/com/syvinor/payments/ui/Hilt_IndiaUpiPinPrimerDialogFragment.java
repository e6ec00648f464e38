/*
 * Provides IndiaUpiPinPrimerDialogFragment, the type inject casts this instance to, with a wrapped
 * context and six PIN-related collaborators. Attaching runs the superclass attach, builds the
 * wrapper if it is missing, and calls inject. inject reads the LoaderManager from the fragment
 * component and assigns each field from it. The injected flag makes repeated attaches skip the
 * field fill.
 */
package com.syvinor.payments.ui;

import X.BaseContextChecker;
import X.ContextUnwrapper;
import X.ContextWrapperFactory;
import X.ComponentHelper;
import X.FragmentComponent;
import X.FragmentComponentImpl;
import X.FragmentHelper;
import X.LoaderHelper;
import X.DataHelper;
import X.ServiceHelper;
import X.UpiPinManager;
import X.LoaderManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.syvinor.base.WaFragment;

public abstract class Hilt_IndiaUpiPinPrimerDialogFragment extends WaFragment {
    public ContextWrapper componentContext;
    public boolean hasBaseContext;
    /**
     * False until inject first runs, and never reset, so reattaching the same instance does not
     * reassign its fields.
     */
    public boolean injected;

    public Hilt_IndiaUpiPinPrimerDialogFragment() {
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
        boolean z = true;
        // For example, if a wrapper was built for one activity and the fragment is now attached to
        // another, the unwrapped context differs and false is reported.
        if (this.componentContext != null && ContextUnwrapper.unwrap(this.componentContext) != activity) {
            z = false;
        }
        FragmentHelper.checkAttachContext(z);
        injectComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectComponentContext();
        inject();
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            FragmentComponent fragmentComponent = ComponentHelper.generatedComponent(this);
            IndiaUpiPinPrimerDialogFragment indiaUpiPinPrimerDialogFragment = (IndiaUpiPinPrimerDialogFragment) this;
            LoaderManager loaderManager = ((FragmentComponentImpl) fragmentComponent).loaderManager;
            // The AppComponent is read inline and passed, with the LoaderManager and the fragment,
            // to FragmentHelper.getAuthHelper; no other field here uses it.
            indiaUpiPinPrimerDialogFragment.pinPrimerHelper = FragmentHelper.getAuthHelper(loaderManager, loaderManager.appComponent, indiaUpiPinPrimerDialogFragment);
            indiaUpiPinPrimerDialogFragment.pinPrimerStore = LoaderHelper.getPinVerifier(loaderManager);
            indiaUpiPinPrimerDialogFragment.pinPrimerSession = ServiceHelper.getAccountManager(loaderManager);
            indiaUpiPinPrimerDialogFragment.pinPrimerVerifier = DataHelper.getPinStore(loaderManager);
            // Only pinPrimerManager goes through a getter plus get(), and the result is cast to
            // UpiPinManager.
            indiaUpiPinPrimerDialogFragment.pinPrimerManager = (UpiPinManager) LoaderManager.getUpiPinManager(loaderManager).get();
            indiaUpiPinPrimerDialogFragment.pinPrimerContacts = ServiceHelper.getContactStore(loaderManager);
        }
    }
}
