/*
 * Lets the user choose which push notification categories (alerts, lineup, media, tickets) they
 * receive. onViewCreated wires five switches to listeners and restores the saved choice from a
 * JSON array in preferences. Each toggle runs through onSwitchToggled, which keeps the all switch
 * in step, and then through updatePushSettings, which either asks for the notification permission
 * or edits selectedTypes and saves it. onDestroyView posts the final selection to the "user"
 * endpoint. restoringState must be set while switches are checked programmatically so those
 * callbacks do not re-save.
 */
package unnamed;

import com.syvinor.uwcore.base.fragments.UWBaseFragment;
import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.syvinor.R;
import com.syvinor.databinding.FragmentSettingsNotificationsBinding;
import com.syvinor.uwcore.utils.DeviceUtils;
import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationSettingsFragment extends UWBaseFragment<FragmentSettingsNotificationsBinding> {
    // region Constants
    public static final int DEFAULT_FLAGS = 0;
    // endregion Constants

    // region Properties
    public ImageView headerImage;
    public AppCompatTextView headerTitle;
    public SwitchCompat pushAllSwitch;
    public SwitchCompat pushAlertSwitch;
    public SwitchCompat pushLineupSwitch;
    public SwitchCompat pushMediaSwitch;
    public SwitchCompat pushTicketsSwitch;
    // endregion Properties
    // region Variables
    public boolean updatingSwitches = false;
    /**
     * True only while onViewCreated applies the saved selection; onSwitchToggled returns at once
     * while it is set.
     */
    public boolean restoringState = false;
    /**
     * Category names saved to preferences and posted on view destruction; starts empty and is
     * replaced by the stored array when one exists.
     */
    public JsonArray selectedTypes = new JsonArray();
    // endregion Variables
    public CompoundButton pendingSwitch;
    /**
     * Holds only the four category switches, so its length, 4, is the count that turns the all
     * switch on.
     */
    public SwitchCompat[] pushSwitches;

    @Override
    public final void initViews() {
        // empty function
    }

    public final void onSwitchToggled(CompoundButton switchView) {
        if (restoringState) {
            return;
        }

        // Counts checked category switches, e.g. three on gives 3, which leaves the all switch
        // off.
        int count = 0;
        for (SwitchCompat pushSwitch : pushSwitches) {
            if (pushSwitch.isChecked()) {
                count++;
            }
        }

        // Flagged around the programmatic change to the all switch.
        updatingSwitches = true;
        pushAllSwitch.setChecked(count == pushSwitches.length);
        updatingSwitches = false;

        // Receives the switch the user toggled, not the all switch.
        updatePushSettings(switchView);
    }

    public final void updatePushSettings(CompoundButton switchView) {
        // Ask for the notification permission first on Android 13 and later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Without the permission nothing is saved on this toggle; the switch is remembered and
            // the permission is requested.
            if (!DeviceUtils.hasPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS)) {
                pendingSwitch = switchView; // Save the toggled switch
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                return;
            }
        }

        // Snapshot of the selection before this edit; contains and indexOf below read it, not the
        // live array.
        ArrayList types = new ArrayList((List) DeviceUtils.toObject(selectedTypes));

        // See what section this toggle belongs to
        int toggleId = switchView.getId();

        // If toggling all on/off, reset (overwrite) the values of this setting.
        if (toggleId == R.id.switch_push_all) {
            // The all switch replaces the selection wholesale: all four names when on, an empty
            // array when off. Its id matches none of the category branches below.
            if (switchView.isChecked()) {
                selectedTypes = new JsonArray();

                selectedTypes.add("alerts");
                selectedTypes.add("lineup");
                selectedTypes.add("media");
                selectedTypes.add("tickets");
            } else {
                selectedTypes = new JsonArray();
            }
        }

        // Append or remove Type, depending on what the switch position is
        if (toggleId == R.id.switch_push_alert) {
            // Adding is skipped when the name is already present, so a category is never stored
            // twice; removal uses the name's index in the snapshot.
            if (switchView.isChecked()) {
                if (!types.contains("alerts")) {
                    selectedTypes.add("alerts");
                }
            } else {
                if (types.contains("alerts")) {
                    int index = types.indexOf("alerts");
                    if (index != -1) {
                        selectedTypes.remove(index);
                    }
                }
            }
        }
        // Same add and remove rule for the lineup category.
        if (toggleId == R.id.switch_push_lineup) {
            if (switchView.isChecked()) {
                if (!types.contains("lineup")) {
                    selectedTypes.add("lineup");
                }
            } else {
                if (types.contains("lineup")) {
                    int index = types.indexOf("lineup");
                    if (index != -1) {
                        selectedTypes.remove(index);
                    }
                }
            }
        }
        if (toggleId == R.id.switch_push_media) {
            if (switchView.isChecked()) {
                if (!types.contains("media")) {
                    selectedTypes.add("media");
                }
            } else {
                if (types.contains("media")) {
                    int index = types.indexOf("media");
                    if (index != -1) {
                        selectedTypes.remove(index);
                    }
                }
            }
        }
        if (toggleId == R.id.switch_push_tickets) {
            if (switchView.isChecked()) {
                if (!types.contains("tickets")) {
                    selectedTypes.add("tickets");
                }
            } else {
                if (types.contains("tickets")) {
                    int index = types.indexOf("tickets");
                    if (index != -1) {
                        selectedTypes.remove(index);
                    }
                }
            }
        }

        // Serialized as a JSON array of names, e.g. ["alerts","media"].
        String typesString = selectedTypes.toString();

        PreferencesEditorHolder prefsEditor = PreferencesEditorHolder.getInstance();
        prefsEditor.putString("UWUserPushSettings", typesString);
        // Notifications count as enabled exactly when at least one category is selected.
        prefsEditor.putBoolean("UWUserNotificationEnabled", selectedTypes.size() > 0);
        prefsEditor.save();
    }

    // region Binding
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Link binding
        bindingClass = FragmentSettingsNotificationsBinding.class;
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    // endregion Binding

    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(
        new ActivityResultContracts.RequestPermission(), new PushPermissionCallback(this));

    // region DestroyView
    @Override
    public void onDestroyView() {
        if (selectedTypes != null) {
            // Get data
            String params = selectedTypes.toString();
            // push_perm becomes "1" when any category is selected, otherwise "0".
            int notiON = selectedTypes.size() > 0 ? 1 : 0;

            HashMap dict = new HashMap<>();
            dict.put("push_types", params);
            dict.put("push_perm", notiON != 0 ? "1" : "0");
            dict.put("push_envi", "android");
            // The device's token and current event, as first launch registers them.
            dict.put("app_token", AppDataStore.getInstance().getAppToken());
            dict.put("current_event", UserEventRepository.instance.currentEvent.getValue().getCode());

            BooleanCallback callback = new TaskRouter(this, 29, dict);
            // Only the success flag of the post reaches the callback; the response body is
            // ignored.
            ApiManager.getInstance().post("user", dict, (success, response) -> callback.onResult(success));
        }

        // The base class tears down the view only after the post has been started.
        super.onDestroyView();
    }
    // endregion DestroyView

    // region ViewTied
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // apply a custom back button
        if (UWBaseFragment.UWBackButtonStyle.BLACK == UWBaseFragment.UWBackButtonStyle.WHITE) {
            addBackButton(com.syvinor.uwcore.R.layout.core_app_bar_button_item_back_white);
        } else {
            addBackButton(com.syvinor.uwcore.R.layout.core_app_bar_button_item_back_black);
        }

        // View attachments
        RelativeLayout headerContainer = binding.headerContainer;
        headerImage = binding.headerImageView;
        headerTitle = binding.headerTitleView;

        // Set handler
        pushAllSwitch = binding.switchPushAll;
        // Each switch gets its own listener index, 0 for all and 1 to 4 for the categories in
        // declaration order.
        pushAllSwitch.setOnCheckedChangeListener(new SwitchListener(this, 0));

        pushAlertSwitch = binding.switchPushAlert;
        pushAlertSwitch.setOnCheckedChangeListener(new SwitchListener(this, 1));

        pushLineupSwitch = binding.switchPushLineup;
        pushLineupSwitch.setOnCheckedChangeListener(new SwitchListener(this, 2));

        pushMediaSwitch = binding.switchPushMedia;
        pushMediaSwitch.setOnCheckedChangeListener(new SwitchListener(this, 3));

        pushTicketsSwitch = binding.switchPushTickets;
        pushTicketsSwitch.setOnCheckedChangeListener(new SwitchListener(this, 4));

        // region UI updates
        pushSwitches = new SwitchCompat[]{binding.switchPushAlert,
            binding.switchPushLineup, binding.switchPushMedia, binding.switchPushTickets};
        // endregion UI updates

        AppContainer config = AppContainer.instance;
        // The observer is bound to the view's lifecycle owner rather than the fragment's.
        AppContainer.getInstance().themeData.observe(getViewLifecycleOwner(),
            new ViewUpdateDispatcher(this, 11));

        // Restores the selection from the saved JSON array, if a saved value exists.
        Map m = PreferencesEditorHolder.getInstance().preferences.getAll();
        // fetch user preferences for restoring content
        if (m != null && m.containsKey("UWUserPushSettings")) {
            String json = (String) m.get("UWUserPushSettings");
            JsonValue typesArray = Json.parse(json);

            // A stored value that is not an array is ignored, leaving selectedTypes empty and the
            // switches unchanged.
            if (typesArray.isArray()) {
                selectedTypes = typesArray.asArray();
                // Both flags stay set until every switch has been checked, so setChecked callbacks
                // do not save or prompt.
                restoringState = true;
                updatingSwitches = true;

                int count = 0;
                for (JsonValue item : (Iterable<JsonValue>) selectedTypes) {
                    // Non-string entries are skipped; names match case-insensitively and count
                    // once per matching entry.
                    if (!item.isString()) {
                        continue;
                    }

                    String type = item.asString();
                    if (type.equalsIgnoreCase("alerts")) {
                        count++;
                        pushAlertSwitch.setChecked(true);
                    }
                    if (type.equalsIgnoreCase("lineup")) {
                        count++;
                        pushLineupSwitch.setChecked(true);
                    }
                    if (type.equalsIgnoreCase("media")) {
                        count++;
                        pushMediaSwitch.setChecked(true);
                    }
                    if (type.equalsIgnoreCase("tickets")) {
                        count++;
                        pushTicketsSwitch.setChecked(true);
                    }
                }

                // The all switch turns on when the count reaches 4.
                pushAllSwitch.setChecked(count == pushSwitches.length);

                restoringState = false;
                updatingSwitches = false;
            }
        }
    }
    // endregion ViewTied
}
