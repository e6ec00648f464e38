/*
 * Prepares IndiaUpiMyQrFragment, the type inject casts this instance to, with a wrapped context
 * and its QR-related collaborators. Each attach builds the wrapper if none exists yet and then
 * calls inject. inject takes the LoaderManager from the fragment component, hands that manager's
 * AppComponent to InjectHelper, and assigns eight fields. The componentContext, hasBaseContext and
 * injected fields carry state between these calls.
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
import X.InjectHelper;
import X.QrHelper;
import X.QrCodeProvider;
import X.QrSessionProvider;
import X.QrInjectorHelper;
import X.LoaderManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.syvinor.base.WaFragment;

public abstract class Hilt_IndiaUpiMyQrFragment extends WaFragment {
    /**
     * Null until the first injectComponentContext call, then kept for the life of the instance.
     * getContext and onAttach(Activity) both read it.
     */
    public ContextWrapper componentContext;
    public boolean hasBaseContext;
    public boolean injected;

    public Hilt_IndiaUpiMyQrFragment() {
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
        // The check runs before the wrapper is built. On a first attach componentContext is still
        // null, so the flag stays true, and only a later attach to a different activity yields
        // false.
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
            // This cast throws ClassCastException unless the instance is an IndiaUpiMyQrFragment.
            IndiaUpiMyQrFragment indiaUpiMyQrFragment = (IndiaUpiMyQrFragment) this;
            LoaderManager loaderManager = ((FragmentComponentImpl) fragmentComponent).loaderManager;
            AppComponent appComponent = loaderManager.appComponent;
            // InjectHelper receives the AppComponent and the fragment before any field below is
            // set. The other values come from the LoaderManager or the AppComponent, and those
            // read through a getter followed by get() are cast to the field's type.
            InjectHelper.injectAppComponent(appComponent, indiaUpiMyQrFragment);
            indiaUpiMyQrFragment.qrSettings = LoaderHelper.getPinVerifier(loaderManager);
            indiaUpiMyQrFragment.qrStore = DataHelper.getQrStore(loaderManager);
            indiaUpiMyQrFragment.qrSession = DataHelper.getQrSession(loaderManager);
            indiaUpiMyQrFragment.qrCodeProvider = (QrCodeProvider) LoaderManager.getQrCodeProvider(loaderManager).get();
            indiaUpiMyQrFragment.qrPayloadStore = LoaderHelper.getQrPayloadStore(loaderManager);
            indiaUpiMyQrFragment.qrDataProvider = (QrSessionProvider) AppComponent.getQrDataProvider(appComponent).get();
            indiaUpiMyQrFragment.qrCache = DataHelper.getQrCache(loaderManager);
            indiaUpiMyQrFragment.qrInjector = (QrInjectorHelper) QrHelper.getQrInjector(loaderManager);
        }
    }
}
