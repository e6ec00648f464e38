/*
 * Binds the dashboard's views into UWDashboardFragment and wires four click handlers. The manual
 * redeem handler disables its button. It then either asks for location permission, reports
 * location as unavailable, or starts location updates that report to a ViewTintCompat built from
 * the fragment and the button. A delayed task re-enables the button in every case. The verify
 * banner handler blocks further taps and passes the PassportClient result to the fragment, and
 * unbind clears the fields and listeners and may run only once.
 */
package com.syvinor.fragments.worldwide.dashboard;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.location.LocationRequest;
import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;

import com.syvinor.uwcore.utils.DeviceUtils;
import app.shared.core.location.LocationController;
import unnamed.PassportClient;
import app.shared.features.dashboard.redeem.ViewTintCompat;

public class UWDashboardFragment_ViewBinding implements Unbinder {
    public UWDashboardFragment target;

    /**
     * These are the views that get listeners, kept for unbind; verifyDismissView has no matching
     * fragment field, only a listener.
     */
    public View redeemButtonView;

    public View verifyBannerView;

    public View activationButtonView;

    public View verifyDismissView;

    public UWDashboardFragment_ViewBinding(final UWDashboardFragment target, View source) {
        this.target = target;

        target.mFragmentContainerLayout = Utils.findRequiredViewAsType(source, R.id.dashboard_fragment_container, "field 'mFragmentContainerLayout'", FrameLayout.class);
        target.mRedeemContainer = Utils.findRequiredViewAsType(source, R.id.passport_redeem_container, "field 'mRedeemContainer'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.passport_manual_redeem, "field 'mRedeemButton' and method 'onManualRedeemClick'");
        target.mRedeemButton = Utils.castView(view, R.id.passport_manual_redeem, "field 'mRedeemButton'", UWButton.class);
        redeemButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                UWButton button = Utils.castParam(clickedView, "doClick", 0, "onManualRedeemClick", 0, UWButton.class);
                // The button is disabled first so another tap cannot start the handler again. The
                // delayed task at the end of the handler re-enables it on every branch.
                button.setEnabled(false);
                LocationController locationController = LocationController.getInstance();
                // The ViewTintCompat holds the fragment and the button; it serves the permission
                // check and is also the listener given to the location controller.
                ViewTintCompat listener = new ViewTintCompat(target, button);
                if (!locationController.hasLocationAccess()) {
                    // Permission is requested only when it is not yet granted. Either way the
                    // button is re-enabled at once, because no location request starts on this
                    // branch.
                    if (!DeviceUtils.hasPermission(listener.fragment.V(), "android.permission.ACCESS_FINE_LOCATION")) {
                        listener.fragment.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 455);
                    }
                    listener.button.setEnabled(true);
                } else if (locationController.locationClient == null) {
                    listener.onLocationUnavailable();
                } else {
                    // The controller keeps the listener, because the request below passes only the
                    // controller's own locationCallback.
                    locationController.listener = listener;
                    LocationRequest request = new LocationRequest();
                    request.e(100);
                    request.f = 5;
                    request.d(3000L);
                    // Looper.myLooper() is the looper of the thread running this click handler, so
                    // location callbacks are delivered on that thread.
                    locationController.locationClient.g(request, locationController.locationCallback, Looper.myLooper());
                }
                // Enable the button again after 15 seconds
                new Handler().postDelayed(() -> UWDashboardFragment.reEnableButton(button), 15000L);
            }
        });
        view = Utils.findRequiredView(source, R.id.passport_wristband_activation, "field 'mActivationButton' and method 'onActivationClick'");
        target.mActivationButton = Utils.castView(view, R.id.passport_wristband_activation, "field 'mActivationButton'", UWButton.class);
        activationButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                Utils.castParam(clickedView, "doClick", 0, "onActivationClick", 0, UWButton.class);
                target.onActivationClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.passport_verify_banner, "field 'mVerifyBanner' and method 'onVerifyClick'");
        target.mVerifyBanner = Utils.castView(view, R.id.passport_verify_banner, "field 'mVerifyBanner'", ViewGroup.class);
        verifyBannerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Turning off clicks blocks a second verification request while the first is
                // pending. handleVerifyResult receives the same view along with the result or the
                // error.
                clickedView.setClickable(false);
                PassportClient.getInstance().requestVerification((result, error) -> target.handleVerifyResult(clickedView, result, error));
            }
        });
        // This view is bound only for its method, so no fragment field is set and unbind only
        // removes its listener.
        view = Utils.findRequiredView(source, R.id.passport_verify_dismiss, "method 'onVerifyDismissClick'");
        verifyDismissView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onVerifyDismissClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target before clearing anything makes a second unbind throw
        // IllegalStateException.
        final UWDashboardFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
        }
        target.mFragmentContainerLayout = null;
        target.mRedeemContainer = null;
        target.mRedeemButton = null;
        target.mActivationButton = null;
        target.mVerifyBanner = null;
        // Listeners are removed from the saved views because each anonymous listener holds the
        // fragment.
        redeemButtonView.setOnClickListener(null);
        redeemButtonView = null;
        activationButtonView.setOnClickListener(null);
        activationButtonView = null;
        verifyBannerView.setOnClickListener(null);
        verifyBannerView = null;
        verifyDismissView.setOnClickListener(null);
        verifyDismissView = null;
    }
}
