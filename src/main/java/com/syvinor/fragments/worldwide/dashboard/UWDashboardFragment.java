/*
 * Hosts the dashboard and chooses its child fragment by login state: PassportDashboardFragment
 * with an access token, DashboardGuestFragment without one. It also manages a verify banner for
 * logged-in, unverified users. onViewCreated binds the views and listeners, builds a Compose
 * button area, observes theme and location LiveData, and installs the child. onResume reinstalls
 * the child when childFragmentPending is set and refreshes the banner. requestLocationPermissions
 * starts a sync for the current event and turns location exceptions into a permission request or a
 * banner. showGeofenceResult reports the outcome, and the two methods share the
 * isRequestingLocation guard.
 */
package com.syvinor.fragments.worldwide.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.syvinor.R;
import com.syvinor.activities.worldwide.UWActivationActivity;
import com.syvinor.databinding.FragmentDashboardParentBinding;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;
import com.syvinor.uwcore.ui.buttons.UWButton;

import java.util.concurrent.TimeoutException;

import unnamed.AppContainer;
import unnamed.AppEventHolder;
import unnamed.AppContainer;
import com.syvinor.uwcore.base.fragments.UWBaseFragment;
import unnamed.ComposeLambda;
import unnamed.ComposeStateBinder;
import unnamed.CrashReporter;
import unnamed.DashboardClickListener;
import unnamed.DashboardGuestFragment;
import unnamed.DashboardObserver;
import unnamed.DashboardRunnable;
import unnamed.DeepLink;
import unnamed.DashboardDispatch;
import unnamed.ErrorResult;
import unnamed.LoadRequest;
import unnamed.LocationException;
import unnamed.LocationManager;
import unnamed.PassportClient;
import unnamed.PassportDashboardFragment;
import unnamed.BundleUtils;
import unnamed.DashboardResultCallback;
import unnamed.RetryPermissionListener;
import unnamed.ScreenNameSupplier;
import unnamed.SyncSettings;
import unnamed.UserEventRepository;

public class UWDashboardFragment extends UWBaseFragment<FragmentDashboardParentBinding> {

    public static final int DEFAULT_ARG_INDEX = 0;

    public UWButton          manualRedeemButton;
    public ConstraintLayout  verifyBanner;
    /**
     * The child installed last. replaceChildFragment compares its class with the new choice so the
     * same type is not reinstalled.
     */
    public UWBaseFragment currentChildFragment;

    /**
     * Set after each replacement and checked in onResume to decide whether to install the child
     * again.
     */
    public boolean childFragmentPending;

    /**
     * Both launchers are registered as field initializers, which meets AndroidX's rule that
     * registration happens before the fragment is created. The indexes 0 and 1 tell their
     * callbacks apart.
     */
    public final ActivityResultLauncher enableLocationLauncher = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(),
            new DashboardResultCallback(this, 0)
    );

    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            new DashboardResultCallback(this, 1)
    );

    /**
     * Prevents overlapping location requests. requestLocationPermissions sets it, and
     * showGeofenceResult or the finally block clears it.
     */
    public boolean isRequestingLocation = false;

    @Override
    public final void initViews() {
        // A failure while swapping the child is reported to CrashReporter rather than thrown, so
        // the banner update below still runs.
        try {
            replaceChildFragment();
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }

        // Show the verify banner if conditions are correct
        updateVerifyBanner();
    }

    public final void updateVerifyBanner() {
        PassportClient client = PassportClient.getInstance();

        // User is logged in
        if (client.hasAccessToken()) {
            // For a logged-in user the visibility follows client.verified. A fade of 200 ms then
            // runs only when the alpha sits at the opposite end value: for example, verified with
            // alpha 1 becomes GONE and fades to 0. Logged-out users leave the banner untouched.
            verifyBanner.setVisibility(client.verified ? View.GONE : View.VISIBLE);
            if (client.verified) { // Already verified
                if (verifyBanner != null && verifyBanner.getAlpha() == 1f) {
                    verifyBanner.animate().alpha(0f).setDuration(200).start();
                }
            } else {
                if (verifyBanner != null && verifyBanner.getAlpha() == 0f) {
                    verifyBanner.animate().alpha(1f).setDuration(200).start();
                }
            }
        }
    }

    /**
     * When entered is true, the title and message come from the event. Otherwise the message is
     * derived from the error, and a null message means no banner is shown.
     */
    public final void showGeofenceResult(View v, boolean entered, UWAppEvent event, Error exception) {
        String message = null;
        String title = null;
        if (entered) {
            title = event.getTitle();
            message = getString(R.string.geofence_notification_enter, event.getTitle());
        } else {
            if (exception != null) {
                if (exception instanceof ErrorResult) {
                    ErrorResult ue = (ErrorResult) exception;

                    // For an ErrorResult with code 100, this looks up the string named "error_100"
                    // and formats it with the event title. getIdentifier returns 0 for an unknown
                    // name, which leaves message null.
                    int resCode = getResources().getIdentifier("error_" + ue.getCode(), "string", getContext().getPackageName());
                    if (resCode != 0) {
                        message = String.format(getString(resCode), event.getTitle());
                    } else {
                        message = null;
                    }
                } else if(exception.getCause() != null && exception.getCause() instanceof IllegalMonitorStateException){
                    message = getString(R.string.notification_location_wrong);
                } else if(exception.getCause() != null && exception.getCause() instanceof NullPointerException){
                    message = getString(R.string.notification_location_no_geofence_stored);
                } else if(exception.getCause() != null && exception.getCause() instanceof RuntimeException){
                    message = getString(R.string.notification_location_no_geofence);
                } else if(exception.getCause() != null && exception.getCause() instanceof TimeoutException){
                    message = getString(R.string.error_100);
                } else {
                    message = getString(R.string.notification_location_generic);
                }
            } else {
                message = getString(R.string.notification_location_generic);
            }
        }

        // Re-enables the trigger view that requestLocationPermissions disabled.
        if (v != null) {
            v.setEnabled(true);
            v.setAlpha(1f);
        }

        if (message != null) {
            showActionBanner(title, message, null, null);
        }

        // The guard is cleared on every path, including when no banner was shown.
        isRequestingLocation = false;
    }

    public final void requestLocationPermissions(View v) {
        // A second call while one is in progress returns immediately and leaves the view
        // untouched.
        if (isRequestingLocation) {
            return;
        }

        isRequestingLocation = true;

        // The same array feeds the system permission request and the retry listener.
        String[] permissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"};

        if (v != null) {
            v.setEnabled(false);
        }

        // Decides in the finally block whether the guard stays set.
        boolean syncStarted = false;
        try {
            try {
                // Lets the checked exceptions thrown by the calls below be caught
                if (false) {
                    throw (LocationException.PermissionDenied) null;
                }
                if (false) {
                    throw (LocationException.FineRequired) null;
                }
                if (false) {
                    throw (LocationException.NotSupported) null;
                }
                // A missing repository throws NullPointerException, which the generic catch turns
                // into the "not available" banner with a retry action.
                AppEventHolder eventHolder = UserEventRepository.instance;
                if (eventHolder == null) {
                    throw new NullPointerException("Make sure to call UWPreferencesManager.create from your custom application");
                }
                UWAppEvent event = eventHolder.currentEvent.getValue();
                // With no current event, no sync starts and the finally block clears the guard
                // without any message.
                if (event != null) {
                    UserEventRepository repository = UserEventRepository.instance;
                    if (repository == null) {
                        throw new NullPointerException("Make sure to call UWPreferencesManager.create from your custom application");
                    }
                    // Once the sync has started, the guard stays set until the result is reported.
                    repository.startSync(new SyncSettings(this, event, 0));
                    syncStarted = true;
                }
            } catch (LocationException.PermissionDenied de) {
                // A denied permission opens the system prompt, and its result goes to the callback
                // registered with index 1.
                permissionLauncher.launch(permissions);
            } catch (LocationException.FineRequired fe) {
                String message = getString(R.string.notification_location_requires_fine);
                showActionBanner(null, message, getString(R.string.btn_ok_title), new DashboardClickListener(this, 0));
            } catch (LocationException.NotSupported ns) {
                String message = getString(R.string.notification_location_not_supported);
                showActionBanner(null, message, null, null);
            } catch (Exception e) {
                // Any other failure offers a retry through a listener that carries the permission
                // array.
                showActionBanner(null, getString(R.string.notification_location_not_available), getString(R.string.btn_ok_title), new RetryPermissionListener(this, 3, permissions));
            }
        } finally {
            // Runs on every path, including each catch, so the view is always re-enabled on return.
            // The guard flag stays set while a started sync runs; showGeofenceResult clears it.
            if (v != null) {
                v.setEnabled(true);
            }

            if (!syncStarted) {
                isRequestingLocation = false;
            }
        }
    }

    /**
     * Both candidates receive uniqueId 1. If a logged-in user's current child is already a
     * PassportDashboardFragment, the method returns without a transaction and leaves
     * childFragmentPending as it was.
     */
    public final void replaceChildFragment() {
        UWBaseFragment fragment;
        if (PassportClient.getInstance().hasAccessToken()) {
            Bundle bundle = BundleUtils.intBundle("uniqueId", 1);
            fragment = new PassportDashboardFragment();
            fragment.setArguments(bundle);
        } else {
            Bundle bundle = BundleUtils.intBundle("uniqueId", 1);
            fragment = new DashboardGuestFragment();
            fragment.setArguments(bundle);
        }

        if (currentChildFragment != null && currentChildFragment.getClass().equals(fragment.getClass())) {
            return;
        }

        // Begin replacing fragment
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        if (currentChildFragment != null) {
            transaction.remove(currentChildFragment);
        }

        transaction.replace(R.id.dashboard_fragment_container, fragment, "DashboardChildFragment");
        transaction.commit();
        // Running the pending transaction right away means the child is attached before
        // currentChildFragment is updated. An IllegalStateException raised here reaches initViews'
        // catch when called from there.
        getChildFragmentManager().executePendingTransactions();
        currentChildFragment = fragment;
        // Marks that onResume should schedule another install.
        childFragmentPending = true;
    }

    @Override
    public final String getScreenName() {
        return "dashboard";
    }

    @Override
    public final void handleEvent(LoadRequest loadRequest, DeepLink deepLink) {
        // Any non-null section marks the deep link processed, even sections other than wristband
        // activation, which are then ignored.
        String section = (String) deepLink.getDataValue("section");

        if (section != null) {
            LoadRequest.getInstance();
            deepLink.processed = true;

            // Only "wristband-activation" opens UWActivationActivity, and only while the fragment
            // is attached.
            if (section.equals("wristband-activation")) {
                if (getActivity() != null) {
                    startActivity(new Intent(getActivity(), UWActivationActivity.class));
                }
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setArguments replaces the whole arguments bundle, so any arguments given before onCreate
        // are lost and only keepInHistory=true remains.
        Bundle bundle = new Bundle();
        bundle.putBoolean("keepInHistory", true);
        setArguments(bundle);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bindingClass = FragmentDashboardParentBinding.class;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onPause() {
        // The current child receives onPause before this fragment.
        if (currentChildFragment != null) {
            currentChildFragment.onPause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // A detached fragment skips the child, the delayed task and the banner update.
        if(getContext() == null) { return;}

        if (childFragmentPending) {
            // With a view, the install is posted to run after the current resume work. Without
            // one, the install happens right away.
            if (getView() != null) {
                getView().post(new DashboardRunnable(this, 0));
            } else{
                replaceChildFragment();
            }
        }

        // Every resume schedules a new DashboardRunnable with index 1 on the main thread, delayed
        // by 1000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new DashboardRunnable(this, 1), 1000L);

        // Show the verify banner if conditions are correct
        updateVerifyBanner();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        try {
            FrameLayout fragmentContainer = binding.dashboardFragmentContainer;
            this.manualRedeemButton = binding.passportManualRedeem;
            this.manualRedeemButton.setOnClickListener(new DashboardClickListener(this, 1));
            binding.passportWristbandActivation.setOnClickListener(new DashboardClickListener(this, 2));

            this.verifyBanner = binding.passportVerifyBanner;
            binding.passportVerifyBanner.setOnClickListener(new DashboardClickListener(this, 3));
            binding.passportVerifyDismiss.setOnClickListener(new DashboardClickListener(this, 4));

            // The composition is disposed when the view detaches from its window.
            binding.composeButtonContainer.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow.INSTANCE);
            ComposeView container = binding.composeButtonContainer;
            DashboardDispatch dispatchFunction = new DashboardDispatch(this, 2);
            ScreenNameSupplier screenNameSupplier = new ScreenNameSupplier(this, 7);
            ComposeStateBinder content = new ComposeStateBinder(dispatchFunction, screenNameSupplier);
            // The content receives a binder that joins the dispatch function with the screen-name
            // supplier.
            container.setContent(new ComposeLambda(1611990945, true, content));

            AppContainer appContainer = AppContainer.instance;
            // Observing with the view lifecycle owner stops theme updates once the view is
            // destroyed.
            AppContainer.getInstance().themeData.observe(getViewLifecycleOwner(), new DashboardObserver(this, 1));

            // Show the child fragment
            replaceChildFragment();

            // Observe location changes
            LocationManager locationManager = LocationManager.instance;
            if (locationManager == null) {
                // This checked exception reaches the Throwable catch below and is rethrown
                // unchecked.
                throw new IllegalAccessException("UWLocationManager not created in the application subclass");
            }
            locationManager.locationData.observe(getViewLifecycleOwner(), new DashboardObserver(this, 0));
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns normally. The throw statement here only marks the
            // path as ending.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because of erasure, the cast to T does nothing at runtime, so the original throwable,
        // checked or not, propagates unchanged.
        throw (T) thrown;
    }
}
