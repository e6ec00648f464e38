/*
 * Gives IndiaUpiForgotPinDialogFragment, which the injection step casts this instance to, a cached
 * wrapped context and its collaborators. When the fragment attaches, the superclass attach runs
 * first. The wrapper is then built once from the superclass context, and inject reads the fragment
 * component's LoaderManager and that manager's AppComponent to fill seven subclass fields.
 * getContext and the layout inflater both hand out the same wrapper, and the injected flag limits
 * the field fill to one run per instance.
 */
package com.syvinor.payments.ui;

import X.AppComponent;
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
import X.UpiSession;
import X.LoaderManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.syvinor.base.WaFragment;

public abstract class Hilt_IndiaUpiForgotPinDialogFragment extends WaFragment {
    public ContextWrapper componentContext;
    /**
     * Set only in the same step as componentContext, so it stays false until the wrapper exists.
     * getContext reads it to decide whether a fragment with no superclass context still gets the
     * cached wrapper.
     */
    public boolean hasBaseContext;
    public boolean injected;

    public Hilt_IndiaUpiForgotPinDialogFragment() {
        this.injected = false;
    }

    private void injectComponentContext() {
        // The wrapper is built only once, and any later attach reuses it, which is why
        // onAttach(Activity) checks what it wraps.
        if (this.componentContext == null) {
            this.componentContext = ContextWrapperFactory.create(super.getContext(), this);
            this.hasBaseContext = BaseContextChecker.isBaseContext(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before any attach both conditions hold, so null comes back. Once the superclass context
        // is gone, the cached wrapper is still returned if hasBaseContext was recorded as true.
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
        // Both onAttach overloads reach this method, so the flag turns any second call into a
        // no-op.
        if (!this.injected) {
            this.injected = true;
            FragmentComponent fragmentComponent = ComponentHelper.generatedComponent(this);
            IndiaUpiForgotPinDialogFragment indiaUpiForgotPinDialogFragment = (IndiaUpiForgotPinDialogFragment) this;
            LoaderManager loaderManager = ((FragmentComponentImpl) fragmentComponent).loaderManager;
            AppComponent appComponent = loaderManager.appComponent;
            indiaUpiForgotPinDialogFragment.authHelper = FragmentHelper.getAuthHelper(loaderManager, appComponent, indiaUpiForgotPinDialogFragment);
            indiaUpiForgotPinDialogFragment.pinVerifier = LoaderHelper.getPinVerifier(loaderManager);
            indiaUpiForgotPinDialogFragment.accountManager = ServiceHelper.getAccountManager(loaderManager);
            indiaUpiForgotPinDialogFragment.pinStore = DataHelper.getPinStore(loaderManager);
            indiaUpiForgotPinDialogFragment.upiPinManager = (UpiPinManager) LoaderManager.getUpiPinManager(loaderManager).get();
            indiaUpiForgotPinDialogFragment.upiSession = (UpiSession) AppComponent.getUpiSession(appComponent).get();
            indiaUpiForgotPinDialogFragment.contactStore = ServiceHelper.getContactStore(loaderManager);
        }
    }
}
