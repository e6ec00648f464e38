/*
 * Prepares IndiaUpiScanQrCodeFragment, the type inject casts this instance to, with a wrapped
 * context and its scanning collaborators. Each attach first runs the superclass attach, then
 * builds the wrapper if none exists, then calls inject. inject passes the AppComponent to
 * InjectHelper and fills seven fields from the LoaderManager and the AppComponent. The
 * componentContext, hasBaseContext and injected fields persist across attaches.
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
import X.ServiceHelper;
import X.ScannerHelper;
import X.InjectHelper;
import X.QrHelper;
import X.ViewHelper;
import X.LoaderManager;
import X.ScanResult;
import X.ScanCallback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.syvinor.base.WaFragment;

public abstract class Hilt_IndiaUpiScanQrCodeFragment extends WaFragment {
    public ContextWrapper componentContext;
    public boolean hasBaseContext;
    /**
     * Keeps inject to a single pass per instance, whichever onAttach overload triggers it first.
     */
    public boolean injected;

    public Hilt_IndiaUpiScanQrCodeFragment() {
        this.injected = false;
    }

    private void injectComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = ContextWrapperFactory.create(super.getContext(), this);
            // Records BaseContextChecker's verdict on the superclass context at the moment the
            // wrapper is made; getContext relies on it after that context goes away.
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
        // A reattach to the same activity leaves the flag true; only an existing wrapper around a
        // different activity makes it false.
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
            IndiaUpiScanQrCodeFragment indiaUpiScanQrCodeFragment = (IndiaUpiScanQrCodeFragment) this;
            LoaderManager loaderManager = ((FragmentComponentImpl) fragmentComponent).loaderManager;
            AppComponent appComponent = loaderManager.appComponent;
            // Besides serving InjectHelper, the AppComponent supplies two fields below,
            // scanProvider and scanCallback; the other five come from the LoaderManager.
            InjectHelper.injectAppComponent(appComponent, indiaUpiScanQrCodeFragment);
            indiaUpiScanQrCodeFragment.scanSettings = LoaderHelper.getPinVerifier(loaderManager);
            indiaUpiScanQrCodeFragment.scanProvider = QrHelper.getScanProvider(appComponent);
            // scanResult and scanCallback are obtained by calling get() on what their getters
            // return and casting the result.
            indiaUpiScanQrCodeFragment.scanResult = (ScanResult) LoaderManager.getScanResult(loaderManager).get();
            indiaUpiScanQrCodeFragment.scanLogger = ScannerHelper.getScanLogger(loaderManager);
            indiaUpiScanQrCodeFragment.scanCallback = (ScanCallback) AppComponent.getScanCallback(appComponent).get();
            indiaUpiScanQrCodeFragment.scanSession = ServiceHelper.getContactStore(loaderManager);
            indiaUpiScanQrCodeFragment.scanHelper = ViewHelper.getQrScanUi(loaderManager);
        }
    }
}
