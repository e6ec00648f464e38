/*
 * Equips IndiaUpiPaymentTransactionConfirmationFragment, the type inject casts this instance to,
 * with a wrapped context and its transaction collaborators. On attach, the wrapper is built once
 * from the superclass context and inject then runs. inject passes the LoaderManager's AppComponent
 * to InjectHelper and fills six fields from the LoaderManager. getContext and the layout inflater
 * share the cached wrapper, and the injected flag keeps the fill to one run.
 */
package com.syvinor.payments.ui;

import X.BaseContextChecker;
import X.ContextUnwrapper;
import X.ContextWrapperFactory;
import X.FragmentComponent;
import X.FragmentComponentImpl;
import X.FragmentHelper;
import X.LoaderHelper;
import X.DataHelper;
import X.ServiceHelper;
import X.InjectHelper;
import X.ComponentHelper;
import X.LoaderManager;
import X.TransactionProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.syvinor.base.WaFragment;

public abstract class Hilt_IndiaUpiPaymentTransactionConfirmationFragment extends WaFragment {
    public ContextWrapper componentContext;
    public boolean hasBaseContext;
    /**
     * Guards inject so the subclass fields are filled once per instance, even though both onAttach
     * overloads call it.
     */
    public boolean injected;

    public Hilt_IndiaUpiPaymentTransactionConfirmationFragment() {
        this.injected = false;
    }

    private void injectComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = ContextWrapperFactory.create(super.getContext(), this);
            // Computed from the same superclass context used for the wrapper. It is never
            // recomputed, because this block runs only while componentContext is null.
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
        // The superclass inflater is passed, together with this fragment, to
        // FragmentHelper.cloneInContext, and the fragment inflates its views with whatever that
        // call returns.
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
        if (!this.injected) {
            this.injected = true;
            FragmentComponent fragmentComponent = ComponentHelper.generatedComponent(this);
            IndiaUpiPaymentTransactionConfirmationFragment indiaUpiPaymentTransactionConfirmationFragment = (IndiaUpiPaymentTransactionConfirmationFragment) this;
            LoaderManager loaderManager = ((FragmentComponentImpl) fragmentComponent).loaderManager;
            // The AppComponent is read inline and used only for this call; all six fields below
            // come from the LoaderManager.
            InjectHelper.injectAppComponent(loaderManager.appComponent, indiaUpiPaymentTransactionConfirmationFragment);
            indiaUpiPaymentTransactionConfirmationFragment.transactionStore = DataHelper.getTransactionStore(loaderManager);
            indiaUpiPaymentTransactionConfirmationFragment.transactionLogger = LoaderHelper.getTransactionLogger(loaderManager);
            indiaUpiPaymentTransactionConfirmationFragment.transactionSession = DataHelper.getTransactionSession(loaderManager);
            indiaUpiPaymentTransactionConfirmationFragment.transactionCache = LoaderHelper.getQrPayloadStore(loaderManager);
            // This is the one field obtained through get(), and the result is cast to
            // TransactionProvider.
            indiaUpiPaymentTransactionConfirmationFragment.transactionProvider = (TransactionProvider) LoaderManager.getTransactionProvider(loaderManager).get();
            indiaUpiPaymentTransactionConfirmationFragment.transactionHelper = ServiceHelper.getContactStore(loaderManager);
        }
    }
}
