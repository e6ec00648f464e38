/*
 * Gives IndiaUpiQrCodeScannedDialogFragment, the type injectMembers casts this instance to, a
 * cached wrapped context and the collaborators for handling a scanned QR code, on top of a bottom
 * sheet dialog base. On attach, the wrapper is built once and injectMembers runs. injectMembers
 * takes the LoaderManager from the instance's own component and the AppComponent from that
 * manager. It runs QrFragmentInjector, then assigns eleven fields, once per instance under the
 * injected flag.
 */
package com.syvinor.payments.ui;

import X.AppComponent;
import X.BaseContextChecker;
import X.ContextUnwrapper;
import X.ContextWrapperFactory;
import X.FragmentComponent;
import X.FragmentComponentImpl;
import X.FragmentHelper;
import X.LoaderHelper;
import X.DataHelper;
import X.ServiceHelper;
import X.ScannerHelper;
import X.QrHelper;
import X.QrFragmentInjector;
import X.QrInjectorHelper;
import X.ViewHelper;
import X.QrScanner;
import X.LoaderManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.syvinor.wds.components.bottomsheet.WDSBottomSheetDialogFragment;

public abstract class Hilt_IndiaUpiQrCodeScannedDialogFragment extends WDSBottomSheetDialogFragment {
    public ContextWrapper componentContext;
    public boolean hasBaseContext;
    /**
     * Raised at the start of injectMembers and never cleared, so only the first attach assigns the
     * fields.
     */
    public boolean injected;

    public Hilt_IndiaUpiQrCodeScannedDialogFragment() {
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
        // Views inflate through the result of FragmentHelper.cloneInContext, applied to the
        // superclass inflater and this fragment.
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
        injectMembers();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectComponentContext();
        injectMembers();
    }

    @Override
    public void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            // The component comes from this instance's generatedComponent method. The cast to
            // FragmentComponentImpl is what reaches the loaderManager field.
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            IndiaUpiQrCodeScannedDialogFragment indiaUpiQrCodeScannedDialogFragment = (IndiaUpiQrCodeScannedDialogFragment) this;
            LoaderManager loaderManager = ((FragmentComponentImpl) fragmentComponent).loaderManager;
            AppComponent appComponent = loaderManager.appComponent;
            // QrFragmentInjector runs with the AppComponent before any field here is assigned.
            QrFragmentInjector.injectQr(appComponent, indiaUpiQrCodeScannedDialogFragment);
            indiaUpiQrCodeScannedDialogFragment.qrScanStore = DataHelper.getTransactionStore(loaderManager);
            indiaUpiQrCodeScannedDialogFragment.qrScanSession = DataHelper.getTransactionSession(loaderManager);
            // qrScanContacts comes from ContextWrapperFactory, the same class that builds the
            // wrapped context, here given the LoaderManager.
            indiaUpiQrCodeScannedDialogFragment.qrScanContacts = ContextWrapperFactory.getQrScanContacts(loaderManager);
            indiaUpiQrCodeScannedDialogFragment.qrScanTimer = LoaderHelper.getQrPayloadStore(loaderManager);
            // qrScanner is the one value read from a provider field on the AppComponent; every
            // other field here uses a static getter that takes the LoaderManager.
            indiaUpiQrCodeScannedDialogFragment.qrScanner = (QrScanner) appComponent.qrScannerProvider.get();
            indiaUpiQrCodeScannedDialogFragment.qrScanProvider = ViewHelper.getQrScanProvider(loaderManager);
            indiaUpiQrCodeScannedDialogFragment.qrScanLogger = ScannerHelper.getQrScanLogger(loaderManager);
            indiaUpiQrCodeScannedDialogFragment.qrScanCache = (QrInjectorHelper) QrHelper.getQrInjector(loaderManager);
            indiaUpiQrCodeScannedDialogFragment.qrScanLauncher = ServiceHelper.getContactStore(loaderManager);
            indiaUpiQrCodeScannedDialogFragment.qrScanUi = ViewHelper.getQrScanUi(loaderManager);
            indiaUpiQrCodeScannedDialogFragment.qrScanState = LoaderHelper.getTransactionLogger(loaderManager);
        }
    }
}
