/*
 * Extends PaymentSettingsFragment so that IndiaUpiPaymentSettingsFragment, the type injectMembers
 * casts this instance to, gets a cached wrapped context and its full set of collaborators on
 * attach. Each attach builds the wrapper once and calls injectMembers. That method reads the
 * LoaderManager and CoreModule from the fragment component, and the AppComponent from the
 * LoaderManager. It runs the base-fragment, payment and settings injectors first, then assigns
 * over twenty fields one at a time. The injected flag limits this to one run per instance, and
 * getContext and the layout inflater serve the wrapper.
 */
package com.syvinor.payments.ui;

import X.AppComponent;
import X.BaseContextChecker;
import X.ContextUnwrapper;
import X.ContextWrapperFactory;
import X.FragmentComponent;
import X.FragmentComponentImpl;
import X.FragmentHelper;
import X.DataHelper;
import X.ServiceHelper;
import X.SettingsHelper;
import X.SessionHelper;
import X.InjectHelper;
import X.PaymentInjector;
import X.BaseFragmentInjector;
import X.CoreModule;
import X.ViewHelper;
import X.LoaderManager;
import X.StartupPrefs;
import X.SettingsProvider;
import X.UpiHelper;
import X.UpiPinManager;
import X.UpiNotifier;
import X.UpiRepository;
import X.UpiController;
import X.UpiCallback;
import X.UpiLauncher;
import X.UpiPromptManager;
import X.UpiGate;
import X.UpiStatus;
import X.UpiFlow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class Hilt_IndiaUpiPaymentSettingsFragment extends PaymentSettingsFragment {
    /**
     * Built at most once by injectComponentContext. A later attach reuses it, so
     * onAttach(Activity) reports whether it still unwraps to the new activity.
     */
    public ContextWrapper componentContext;
    public boolean hasBaseContext;
    public boolean injected;

    public Hilt_IndiaUpiPaymentSettingsFragment() {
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
        // Returns null before the first attach. Once the wrapper exists, it is returned even with
        // no superclass context, provided hasBaseContext was recorded as true.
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
        // The flag is raised before any assignment, so a repeated or reentrant call returns at
        // once.
        if (!this.injected) {
            this.injected = true;
            // The component comes from the instance's own generatedComponent method rather than
            // ComponentHelper. It is cast to FragmentComponent and then to FragmentComponentImpl
            // to reach its loaderManager and coreModule fields.
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            IndiaUpiPaymentSettingsFragment indiaUpiPaymentSettingsFragment = (IndiaUpiPaymentSettingsFragment) this;
            FragmentComponentImpl fragmentComponentImpl = (FragmentComponentImpl) fragmentComponent;
            LoaderManager loaderManager = fragmentComponentImpl.loaderManager;
            // Injection order: base-fragment members go in through the LoaderManager first, then
            // payment members through the AppComponent, then paymentMode and the three
            // SettingsHelper calls, and only then the subclass's own fields.
            BaseFragmentInjector.injectFragmentBase(loaderManager, indiaUpiPaymentSettingsFragment);
            AppComponent appComponent = loaderManager.appComponent;
            // After this call, paymentMode is written through a PaymentSettingsFragment cast. In
            // Java that selects the field declared on PaymentSettingsFragment, even if the
            // subclass declares a field of the same name.
            PaymentInjector.injectPayment(appComponent, indiaUpiPaymentSettingsFragment);
            ((PaymentSettingsFragment) indiaUpiPaymentSettingsFragment).paymentMode = DataHelper.getQrStore(loaderManager);
            SettingsHelper.injectSettings(loaderManager, appComponent, indiaUpiPaymentSettingsFragment);
            // loaderManager.appFlags.get() is evaluated before the call, so its value at this
            // moment is passed as the fourth argument.
            SettingsHelper.injectSettingsExtra(loaderManager, appComponent, indiaUpiPaymentSettingsFragment, loaderManager.appFlags.get());
            SettingsHelper.injectSettingsBase(loaderManager, indiaUpiPaymentSettingsFragment);
            indiaUpiPaymentSettingsFragment.settingsProvider = (SettingsProvider) AppComponent.getSettingsProvider(appComponent).get();
            indiaUpiPaymentSettingsFragment.settingsStore = SessionHelper.getSettingsStore(loaderManager);
            indiaUpiPaymentSettingsFragment.upiSession = ServiceHelper.getAccountManager(loaderManager);
            indiaUpiPaymentSettingsFragment.upiConfig = DataHelper.getPinStore(loaderManager);
            indiaUpiPaymentSettingsFragment.upiLogger = ServiceHelper.getUpiLogger(loaderManager);
            indiaUpiPaymentSettingsFragment.upiUtils = InjectHelper.getUpiUtils(loaderManager);
            indiaUpiPaymentSettingsFragment.upiHelper = (UpiHelper) AppComponent.getUpiHelper(appComponent).get();
            indiaUpiPaymentSettingsFragment.upiPinManager = (UpiPinManager) LoaderManager.getUpiPinManager(loaderManager).get();
            indiaUpiPaymentSettingsFragment.upiNotifier = (UpiNotifier) AppComponent.getUpiNotifier(appComponent).get();
            // CoreModule is a separate member of the component implementation, used here for
            // upiSettings and upiPolicy.
            CoreModule coreModule = fragmentComponentImpl.coreModule;
            indiaUpiPaymentSettingsFragment.upiSettings = CoreModule.getUpiSettings(coreModule);
            indiaUpiPaymentSettingsFragment.upiRepository = (UpiRepository) AppComponent.getUpiRepository(appComponent).get();
            indiaUpiPaymentSettingsFragment.upiPolicy = CoreModule.getUpiPolicy(coreModule);
            indiaUpiPaymentSettingsFragment.upiController = (UpiController) AppComponent.getUpiController(appComponent).get();
            indiaUpiPaymentSettingsFragment.upiCallback = (UpiCallback) LoaderManager.getUpiCallback(loaderManager).get();
            indiaUpiPaymentSettingsFragment.upiDialog = ServiceHelper.getContactStore(loaderManager);
            indiaUpiPaymentSettingsFragment.upiLauncher = (UpiLauncher) LoaderManager.getUpiLauncher(loaderManager).get();
            indiaUpiPaymentSettingsFragment.upiPrefs = AppComponent.getUpiPrefs(appComponent);
            indiaUpiPaymentSettingsFragment.upiUi = ViewHelper.getQrScanUi(loaderManager);
            indiaUpiPaymentSettingsFragment.upiPromptManager = (UpiPromptManager) AppComponent.getUpiPromptManager(appComponent).get();
            indiaUpiPaymentSettingsFragment.upiGate = (UpiGate) LoaderManager.getUpiGate(loaderManager).get();
            indiaUpiPaymentSettingsFragment.startupPrefs = (StartupPrefs) LoaderManager.getStartupPrefs(loaderManager).get();
            indiaUpiPaymentSettingsFragment.upiStatus = (UpiStatus) LoaderManager.getUpiStatus(loaderManager).get();
            // Unlike the other provider reads, upiFlow comes straight from the AppComponent's
            // upiFlowProvider field rather than through a static getter.
            indiaUpiPaymentSettingsFragment.upiFlow = (UpiFlow) appComponent.upiFlowProvider.get();
        }
    }
}
