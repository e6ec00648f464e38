/*
 * Onboarding screen where the user opts into location access and then finishes onboarding.
 * onViewCreated binds the views and wires the switch and the back and finish buttons.
 * onFinishClicked either launches a one-time permission request, whose result goes to a
 * LocationFlowCallback, or saves the OnboardingState singleton's choices to preferences and
 * registers the device. Registration goes through PassportClient when the user is logged in and
 * through an ApiManager POST otherwise. Both paths report to a DeviceRegistrationCallback.
 */
package unnamed;

import com.syvinor.uwcore.base.fragments.UWBaseFragment;
import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;

import com.syvinor.databinding.FragmentFlLocationBinding;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.utils.DeviceUtils;
import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

public class LocationSettingsFragment extends UWBaseFragment<FragmentFlLocationBinding> {

    public static final int REQUEST_CODE = 0;

    public boolean permissionRequested = false;
    /**
     * Registered while the fragment is being constructed, because the AndroidX result API requires
     * registration before the fragment is created; the permission result is handed to a
     * LocationFlowCallback bound to this fragment.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new LocationFlowCallback(this));

    @Override
    public final void initViews() {

    }

    public SwitchCompat locationSwitch;
    public TextView noticeText;

    public View progressOverlay;
    public ProgressBar progressBar;
    public UWButton finishButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before the base class's onCreateView is called, so that call already sees
        // FragmentFlLocationBinding.
        this.bindingClass = FragmentFlLocationBinding.class;

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        locationSwitch = binding.switchLocationSettings;
        noticeText = binding.flLocationNotice;
        progressOverlay = binding.flProgressOverlay;
        progressBar = binding.flProgressBar;
        finishButton = binding.flFinishButton;

        // The notice is visible only while the switch is on, and it is removed from the layout
        // (GONE) when the switch is off.
        locationSwitch.setOnCheckedChangeListener((button, checked) -> {
            noticeText.setVisibility(checked ? View.VISIBLE : View.GONE);
        });

        finishButton.setOnClickListener(this::onFinishClicked);
        binding.flButtonBack.setOnClickListener(this::onBackClicked);

        // Only coarse location is checked here; when it is already granted, the switch is disabled
        // and cannot be changed on this screen.
        boolean hasLocationAccess = DeviceUtils.hasPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
        locationSwitch.setEnabled(!hasLocationAccess);
    }

    /**
     * Asks manager to pop its last fragment; does nothing while manager is null.
     */
    public void onBackClicked(View _v) {
        if (manager == null) {
            return;
        }

        manager.popLastFragment();
    }

    /**
     * The tap is ignored when there is no context. The permission check below needs both coarse
     * and fine location, unlike the coarse-only check in onViewCreated.
     */
    public void onFinishClicked(View v) {
        if (getContext() == null)
            return;

        String[] permissions = new String[] {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

        // Ask for location access once when the switch is on and access is missing
        if (!permissionRequested && locationSwitch != null && locationSwitch.isChecked() && !DeviceUtils.hasPermissions(getContext(), permissions)) {
            // Set before launching, so the next tap skips this branch and goes on to save, whether
            // or not access was granted.
            permissionRequested = true;
            permissionLauncher.launch(permissions);
            return;
        }

        // The tapped view is disabled to stop repeat submissions while saving and registration
        // run; a null v is tolerated.
        if (v != null)
            v.setEnabled(false);

        try {
            // Both progress views are shown only when both are bound, and any exception here is
            // swallowed so the finish flow continues.
            if (progressBar != null && progressOverlay != null) {
                progressBar.setVisibility(View.VISIBLE);
                progressOverlay.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // ignored
        }

        OnboardingState state = OnboardingState.getInstance();
        LocationFlowCallback callback = new LocationFlowCallback(this);
        PreferencesEditorHolder preferences = state.preferences;
        ArrayList pushSettings = state.pushSettings;
        // Push settings are stored only when the list is non-empty, as a JSON array of each
        // topic's raw value under UWUserPushSettings; a failed write is printed and the flow
        // continues.
        if (pushSettings != null && pushSettings.size() > 0) {
            JsonArray settingsJson = new JsonArray();
            for (Notifications.Topic setting : (ArrayList<Notifications.Topic>) state.pushSettings) {
                settingsJson.add(setting.rawValue());
            }
            try {
                preferences.putString("UWUserPushSettings", settingsJson.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The current event always comes first, with the true flag; each selected event follows
        // with false, skipping any that the list already contains by Compact's equality.
        LinkedList<UWAppEvent.Compact> compactEvents = new LinkedList<>();
        compactEvents.add(new UWAppEvent.Compact(state.currentEvent, true));
        ArrayList selectedEvents = state.selectedEvents;
        if (selectedEvents != null) {
            for (UWAppEvent event : (ArrayList<UWAppEvent>) selectedEvents) {
                UWAppEvent.Compact compact = new UWAppEvent.Compact(event, false);
                if (!compactEvents.contains(compact)) {
                    compactEvents.add(compact);
                }
            }
        }

        String otherEventsJson = null;
        String eventsJson = null;
        // If encoding throws, eventsJson stays null, and the events, the location flag and the
        // save call below are all skipped.
        try {
            eventsJson = EventJsonCodec.INSTANCE.encodeToString(BuiltinSerializersKt.ListSerializer(UWAppEvent.Compact.Companion.serializer()), compactEvents);
        } catch (Exception e) {
            // ignored
        }
        if (eventsJson != null) {
            preferences.putString("UWUserSelectedEventsKtx", eventsJson);
            preferences.putBoolean("UWLocationAccessEnabled", state.locationEnabled);
            preferences.save();
        }

        // Without a repository, the error is reported and the method returns before either
        // callback runs.
        UserEventRepository repository = UserEventRepository.instance;
        if (repository == null) {
            ErrorReporter.report("Make sure to call UWPreferencesManager.create from your custom application");
            return;
        }

        String appToken = repository.getInstanceId();
        // Without an instance id, no registration request is made and the flow finishes through
        // the callback directly.
        if (appToken == null) {
            callback.onFinished();
            return;
        }

        String currentCode = state.currentEvent.getCode();
        JsonArray pushTypesJson = new JsonArray();
        ArrayList pushTypes = state.pushTypes;
        if (pushTypes != null) {
            for (String pushType : (ArrayList<String>) pushTypes) {
                pushTypesJson.add(pushType);
            }
        }

        // LinkedHashMap keeps the parameters in insertion order.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("current_event", currentCode);
        params.put("push_types", pushTypesJson.toString());
        params.put("push_envi", "android");
        params.put("app_token", appToken);
        // The repository is checked again before each static getter below, returning with the same
        // report if it is null.
        if (UserEventRepository.instance == null) {
            ErrorReporter.report("Make sure to call UWPreferencesManager.create from your custom application");
            return;
        }
        params.put("app_version", UserEventRepository.getAppVersion());
        if (UserEventRepository.instance == null) {
            ErrorReporter.report("Make sure to call UWPreferencesManager.create from your custom application");
            return;
        }
        params.put("device_model", UserEventRepository.getDeviceModel());
        if (UserEventRepository.instance == null) {
            ErrorReporter.report("Make sure to call UWPreferencesManager.create from your custom application");
            return;
        }
        params.put("device_system", UserEventRepository.getOsVersion());
        params.put("device_type", "android");
        params.put("is_user_add", "1");

        // Push and notification both take pushEnabled; for example, pushEnabled true and
        // locationEnabled false give {"push":true,"notification":true,"location":false}.
        JsonObject features = new JsonObject();
        features.add("push", state.pushEnabled);
        features.add("notification", state.pushEnabled);
        features.add("location", state.locationEnabled);
        params.put("features", features.toString());

        // other_events lists only the selected events whose code differs from the current event's,
        // so the current event is sent only as current_event.
        if (state.selectedEvents != null) {
            LinkedList<UWAppEvent.Compact> otherEvents = new LinkedList<>();
            for (UWAppEvent event : (ArrayList<UWAppEvent>) state.selectedEvents) {
                UWAppEvent.Compact compact = new UWAppEvent.Compact(event, false);
                if (!compact.getCode().equals(state.currentEvent.getCode())) {
                    otherEvents.add(compact);
                }
            }
            try {
                otherEventsJson = EventJsonCodec.INSTANCE.encodeToString(BuiltinSerializersKt.ListSerializer(UWAppEvent.Compact.Companion.serializer()), otherEvents);
            } catch (Exception e) {
                // ignored
            }
            params.put("other_events", otherEventsJson);
        }

        // A logged-in user goes through loadUser; otherwise the parameters are posted to the user
        // endpoint. Both paths hand a DeviceRegistrationCallback the state, the parameters and the
        // finish callback.
        if (PassportClient.getInstance().isLoggedIn()) {
            PassportClient.getInstance().loadUser(false, new DeviceRegistrationCallback(state, params, callback));
        } else {
            ApiManager.getInstance().post("user", params, new DeviceRegistrationCallback(state, params, callback));
        }
    }

}
