/*
 * Final step of the first-launch flow: asks for fine location if the user left location on, then
 * persists the chosen events and settings and registers the device. onFinishClicked may run twice.
 * If the permission is missing, the first call only requests it, and onRequestPermissionsResult
 * records the answer and re-triggers the click. The second call writes the selection, push and
 * location settings to EventSelection's preferences and hands the events to the geofence manager.
 * It then posts the registration either through the logged-in user's profile load or through an
 * anonymous "user" request. Completion arrives through a callback that ends in finishFirstLaunch
 * on the main thread.
 */
package com.syvinor.fragments.launch;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.appcompat.widget.SwitchCompat;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvinor.R;
import com.syvinor.activities.worldwide.UWFirstLaunchActivity;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;
import com.syvinor.uwcore.managers.UWGeofenceManager;
import com.syvinor.uwcore.ui.buttons.UWButton;

import unnamed.MainThreadExecutor;
import unnamed.ApiManager;
import unnamed.PreferencesEditorHolder;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import com.syvinor.uwcore.utils.DeviceUtils;
import unnamed.AppDataStore;
import unnamed.LocationService;
import unnamed.EventSelection;
import unnamed.Notifications;
import unnamed.PassportClient;
import unnamed.UserEventRepository;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UWFLLocationFragment extends BaseFragment {
    /**
     * Filled in by the generated view binding; null after unbind, which is why the handlers check
     * it.
     */
    @BindView(R.id.switch_location_settings)
    public SwitchCompat mLocationSwitch;

    @BindView(R.id.fl_location_notice)
    public TextView mNoticeTextView;

    @BindView(R.id.fl_progress_overlay)
    public View mProgressOverlay;

    @BindView(R.id.fl_progress_bar)
    public ProgressBar mProgressBar;

    @BindView(R.id.fl_finish_button)
    public UWButton mFinishButton;

    /**
     * Set when fine location has been requested, so the re-triggered finish skips the permission
     * check and proceeds whatever the answer was.
     */
    public boolean permissionRequested = false;

    /**
     * The uniqueId argument is stored for the base fragment or others to read; nothing in this
     * class reads it.
     */
    public static Fragment newInstance(int uniqueID) {
        Bundle args = new Bundle();
        args.putInt("uniqueId", uniqueID);

        UWFLLocationFragment fragment = new UWFLLocationFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void loadContent() {}
    @Override
    public void setupViews() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before delegating, so the base onCreateView sees this fragment's layout.
        layoutResId = R.layout.fragment_fl_location;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        // The switch stays changeable only while coarse location is not yet granted. With access
        // already given, its current state is kept as is.
        boolean coarseGranted = DeviceUtils.hasPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);

        mLocationSwitch.setEnabled(!coarseGranted);
    }

    @OnClick
    public void onBackClicked() {
        if (navigator == null) { return; }

        navigator.popFragment();
    }

    @OnClick
    public void onFinishClicked(UWButton sender) {
        // A detached fragment has no context for permission checks or requests, so the click is
        // ignored.
        if (getContext() == null) {
            return;
        }
        // The request is only made once: the switch is on, fine location is missing, and no
        // request is pending. The return leaves the rest of the flow to
        // onRequestPermissionsResult, which clicks again with the same request code 455.
        if (!permissionRequested && mLocationSwitch != null && mLocationSwitch.isChecked()) {
            if (!DeviceUtils.hasPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                permissionRequested = true;
                this.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 455);
                return;
            }
        }
        // Disabling the sender blocks a second submission. It is null when
        // onRequestPermissionsResult calls in directly because the button is gone.
        if (sender != null) {
            sender.setEnabled(false);
        }
        try {
            if (mProgressBar != null && mProgressOverlay != null) {
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressOverlay.setVisibility(View.VISIBLE);
            }

        }catch (Exception e){

        }

        EventSelection manager = EventSelection.getInstance();
        // onCompletion may be called off the main thread by the network code. finishFirstLaunch
        // creates a Handler on the calling thread's looper, so it is posted to the main thread
        // first.
        EventSelection.Callback callback = new EventSelection.Callback() {
              @Override
              public void onCompletion(boolean success) {
                  MainThreadExecutor.post(new Runnable() {
                      @Override
                      public void run() {
                        finishFirstLaunch(success);
                      }
                  });
              }
          };

        // store the current event together with the other selected events
        JsonArray selectedEvents = new JsonArray();
        // The current event is marked active in place and always goes first. For example, current
        // A with selected [A, B] gives [A(isActive=1), B].
        JsonObject currentEvent = manager.currentEvent;
        currentEvent.add("isActive", 1);
        selectedEvents.add(currentEvent);
        JsonArray otherEvents = manager.selectedEvents;
        if (otherEvents != null) {
            for (JsonValue otherEvent : otherEvents) {
                // Entries that match the current event are skipped, so it appears only once in the
                // stored list.
                if (!manager.matchesCurrentEvent(otherEvent)) {
                    selectedEvents.add(otherEvent);
                }
            }
        }
        PreferencesEditorHolder eventPreferences = manager.preferences;
        String selectedEventsJson = selectedEvents.toString();
        // The editor is opened lazily. All three blocks below use the same manager.preferences, so
        // they share one editor until the commit.
        if (eventPreferences.editor == null) {
            eventPreferences.openEditor();
        }
        eventPreferences.editor.putString("UWUserSelectedEvents", selectedEventsJson);
        // The tab holder reads the selection through the event repository, in its compact form.
        ArrayList<UWAppEvent.Compact> compactEvents = new ArrayList<>();
        for (JsonValue selectedEvent : selectedEvents) {
            JsonObject event = selectedEvent.asObject();
            // The identity check marks only the object added first as current, because the loop
            // walks the same JsonValue instances that were added. Missing fields become empty
            // strings.
            compactEvents.add(new UWAppEvent.Compact(event.getString("code", ""), event.getString("title_label", ""),
                    event.getString("type_key", ""), selectedEvent == currentEvent));
        }
        UserEventRepository.saveSelectedEvents(compactEvents);

        List<Notifications.Topic> pushSettings = manager.pushSettings;
        // Push topics are stored only when at least one is chosen. A failure here is printed and
        // ignored, so the event and location settings are still committed.
        if (pushSettings != null && pushSettings.size() > 0) {
            JsonArray rawPushSettings = new JsonArray();
            for (Notifications.Topic type : manager.pushSettings) {
                rawPushSettings.add(type.rawValue());
            }
            try {
                PreferencesEditorHolder pushPreferences = manager.preferences;
                String pushSettingsJson = rawPushSettings.toString();
                if (pushPreferences.editor == null) {
                    pushPreferences.openEditor();
                }
                pushPreferences.editor.putString("UWUserPushSettings", pushSettingsJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        PreferencesEditorHolder locationPreferences = manager.preferences;
        boolean locationEnabled = manager.locationEnabled;
        if (locationPreferences.editor == null) {
            locationPreferences.openEditor();
        }
        locationPreferences.editor.putBoolean("UWLocationAccessEnabled", locationEnabled);
        // A single synchronous commit writes the events, push topics and location flag together.
        manager.preferences.commit();
        // The geofence manager gets the full list, including the current event.
        UWGeofenceManager.getInstance().setEvents(selectedEvents);

        String appToken = AppDataStore.getInstance().getAppToken();
        // Without an app token no registration is attempted. The callback still reports false, so
        // first launch finishes anyway.
        if (appToken == null) {
            callback.onCompletion(false);
        } else {
            String eventCode = manager.currentEvent.getString("code", null);
            // Without an event code no server call is made, and the callback is not called on this
            // path.
            if (eventCode != null) {
                JsonArray pushTypes = new JsonArray();
                List<String> types = manager.pushTypes;
                if (types != null) {
                    for (String type : types) {
                        pushTypes.add(type);
                    }
                }
                // LinkedHashMap keeps the parameters in insertion order when they are sent.
                Map params = new LinkedHashMap<>();
                params.put("current_event", eventCode);
                params.put("push_types", pushTypes.toString());
                params.put("push_envi", "android");
                params.put("app_token", appToken);
                params.put("app_version", AppDataStore.getInstance().getAppVersion());
                params.put("device_model", AppDataStore.getInstance().getDeviceModel());
                params.put("device_system", AppDataStore.getInstance().getDeviceSystem());
                params.put("device_type", "android");
                params.put("is_user_add", "1");
                JsonObject features = new JsonObject();
                // Both the push and notification features come from the same pushEnabled flag.
                features.add("push", manager.pushEnabled);
                features.add("notification", manager.pushEnabled);
                features.add("location", manager.locationEnabled);
                params.put("features", features.toString());
                // This is manager.selectedEvents itself, so the removal below changes the
                // manager's list, not a copy.
                JsonArray remainingEvents = manager.selectedEvents;
                if (remainingEvents != null) {
                    // the current event is not sent again as one of the other events
                    int index = d.f.a.e.e.q.e_2.m0(remainingEvents, value -> manager.matchesCurrentEvent(value));
                    // Both bounds are checked before removing, so a missing match (-1) leaves the
                    // list as it is.
                    if (index != -1 && index < remainingEvents.size()) {
                        remainingEvents.remove(index);
                    }
                    params.put("other_events", remainingEvents.toString());
                }
                // A logged-in user is registered through a profile reload. Otherwise an anonymous
                // POST to "user" is made. Both routes receive the same params and callback.
                if (PassportClient.getInstance().isLoggedIn()) {
                    PassportClient.getInstance().loadUser(false,
                            (state, json, error) -> manager.handleDispatchResult(params, callback, state, json, error));
                } else {
                    ApiManager.getInstance().post("user", params,
                            (response, error) -> manager.handleUserResponse(params, callback, response, error));
                }
            }
            // Location tracking starts only when enabled. It runs right after the request is
            // issued, not after it completes.
            if (manager.locationEnabled) {
                LocationService locationService = LocationService.instance;
                if (locationService == null) {
                    // Throws when the shared LocationService has not been set up. By then the
                    // preferences above are already committed.
                    throw new IllegalArgumentException("[g0] Instance not yet initialized, please call initInstance with your ApplicationContext from your custom Application.");
                }
                locationService.start();
            }
        }
    }


    /**
     * Marks first launch as done, then ends the activity three seconds later. The flag is written
     * with apply, which does not block the UI thread.
     */
    public void finishFirstLaunch(boolean rotateButton) {

        PreferencesEditorHolder prefs = PreferencesEditorHolder.getInstance();
        if (prefs.editor == null) {
            prefs.openEditor();
        }
        prefs.editor.putBoolean("UWFirstLaunchSelection", true);
        prefs.apply();

        // The flag is saved even when the fragment has been detached; only the activity hand-off
        // is skipped.
        if (getActivity() == null) {
            return;
        }
        // The host must be a UWFirstLaunchActivity, or this cast throws ClassCastException.
        UWFirstLaunchActivity firstLaunchActivity = (UWFirstLaunchActivity)getActivity();
        firstLaunchActivity.finishOnStop = true;

        // A no-argument Handler needs a looper on the current thread. That holds here because
        // callers reach this method through MainThreadExecutor.post.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                firstLaunchActivity.completeFirstLaunch();
            }
        }, 3000);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 455 matches the request made in onFinishClicked. If the dialog is cancelled the arrays
        // are empty, so no click is re-triggered and only the preference below is written.
        if (requestCode == 455) {
            int permissionsLength = permissions.length;
            for (int i = 0; i < permissionsLength; i++) {
                String permission = permissions[i];
                int result = grantResults[i];

                // Only the fine-location entry decides locationEnabled and re-runs the finish
                // step. Because permissionRequested is already true, that run goes straight to
                // saving.
                if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (result == PackageManager.PERMISSION_DENIED) {
                        EventSelection.getInstance().locationEnabled = false;
                    } else {
                        EventSelection.getInstance().locationEnabled = true;
                    }
                    // click finish button again
                    if (mFinishButton != null) {
                        // performClick goes through the bound listener, so the button arrives as
                        // sender and gets disabled. The direct call covers the case where the view
                        // is gone.
                        mFinishButton.performClick();
                    }
                    else {
                        onFinishClicked(null);
                    }
                }
            }
            PreferencesEditorHolder prefs = PreferencesEditorHolder.getInstance();
            if (prefs.editor == null) {
                prefs.openEditor();
            }
            // The user's answer is stored in the global preferences holder, separate from
            // EventSelection's editor.
            prefs.editor.putBoolean("UWLocationAccessEnabled", EventSelection.getInstance().locationEnabled);
            prefs.commit();
        }
    }
}
