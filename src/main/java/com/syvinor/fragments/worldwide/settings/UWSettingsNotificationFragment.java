/*
 * Runs a notification settings screen with four per-type push switches and one "all" switch, all
 * kept in step with one JSON array of type names. onViewCreated restores the array from the
 * "UWUserPushSettings" preference and checks the matching switches. Each user toggle then goes
 * through applyPushToggle, which edits the array and writes it to preferences. onDestroyView posts
 * the final array to the "user" endpoint. Two flags stop one handler's programmatic setChecked
 * calls from re-entering the other handler.
 */
package com.syvinor.fragments.worldwide.settings;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.SwitchCompat;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import unnamed.AppConfig;
import unnamed.LogManager;
import unnamed.ApiManager;
import unnamed.PreferencesEditorHolder;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import unnamed.HeaderDrawableBuilder;
import com.syvinor.uwcore.utils.DeviceUtils;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnCheckedChanged;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonValue;

import com.syvinor.R;
import com.syvinor.uwcore.managers.UWThemeManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A composite "Settings" screen. Allows manipulation of multiple, specific settings.
 */
public class UWSettingsNotificationFragment extends BaseFragment {

    // Views

    @BindView(R.id.header_container)
    public RelativeLayout mHeaderLayout;

    @BindView(R.id.header_image_view)
    public ImageView mHeaderImageView;

    @BindView(R.id.header_title_view)
    public AppCompatTextView mHeaderTitleView;

    @BindView(R.id.switch_push_all)
    public SwitchCompat mPushSwitchAll;

    @BindView(R.id.switch_push_alert)
    public SwitchCompat mPushSwitchAlert;

    @BindView(R.id.switch_push_lineup)
    public SwitchCompat mPushSwitchLineup;

    @BindView(R.id.switch_push_media)
    public SwitchCompat mPushSwitchMedia;

    @BindView(R.id.switch_push_tickets)
    public SwitchCompat mPushSwitchTickets;

    /**
     * Holds only the four per-type switches, not the "all" switch, so its length of 4 is the count
     * the "all" switch is checked against.
     */
    @BindViews({
        R.id.switch_push_alert, R.id.switch_push_lineup, R.id.switch_push_media, R.id.switch_push_tickets
    })
    public SwitchCompat[] mPushSwitches;

    // State

    public boolean isUpdatingAllSwitch = false;

    /**
     * While this flag is true, onPushSettingToggle returns at once, and while isUpdatingAllSwitch
     * is true, onPushSettingAllToggle does nothing; code raises them around its own setChecked
     * calls so the listeners do not recount or rewrite preferences.
     */
    public boolean isUpdatingPushSwitches = false;

    /**
     * The one list of selected type names, e.g. ["alerts","media"]; it is the value saved to
     * preferences and posted to the server, and it starts empty.
     */
    public JsonArray selectedPushTypes = new JsonArray();

    // Fragment Overrides

    public static Fragment newInstance(int uniqueId) {
        // The id travels in the argument bundle under "uniqueId" so it is kept when the fragment
        // is recreated from its arguments.
        Bundle args = new Bundle();
        args.putInt("uniqueId", uniqueId);

        Fragment fragment = new UWSettingsNotificationFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        // The colour is fixed to BLACK here, so only the black back-button image is ever set.
        ButtonColor appBarColor = ButtonColor.BLACK;
        if (appBarColor == ButtonColor.WHITE) {
            setBackButtonImage(R.drawable.core_app_bar_button_item_back_white);
        } else if (appBarColor == ButtonColor.BLACK) {
            setBackButtonImage(R.drawable.core_app_bar_button_item_back_black);
        }

        UWThemeManager tm = UWThemeManager.getInstance();
        Drawable headerDrawable = tm.getActiveTheme().getHeader();
        // The header image and title colour are applied only when the active theme has a header
        // drawable; otherwise the layout's defaults stay.
        if (headerDrawable != null) {
            HeaderDrawableBuilder hdb = new HeaderDrawableBuilder(getResources());
            hdb.setDrawable(headerDrawable);
            hdb.setHeight(getResources().getDimensionPixelSize(R.dimen.header_height));
            hdb.setLeftInset(getResources().getDimensionPixelSize(R.dimen.header_left_inset));
            hdb.setRightInset(getResources().getDimensionPixelSize(R.dimen.header_right_inset));

            mHeaderImageView.setImageDrawable(hdb.build());

            // Text Color

            int color = tm.getActiveTheme().getTertiaryColor();
            // A colour of 0 is taken to mean "none set", so the title keeps its layout colour.
            if (color != 0) {
                mHeaderTitleView.setTextColor(color);
            }
        }

        // Manage Push Settings

        Map<String, ?> prefs = PreferencesEditorHolder.getInstance().preferences.getAll();
        if (prefs != null) {
            // The stored value is cast to String and parsed as JSON; a value that parses to
            // anything other than an array is ignored and the array stays empty.
            if (prefs.containsKey("UWUserPushSettings")) {
                String pushSettings = (String) prefs.get("UWUserPushSettings");
                JsonValue value = Json.parse(pushSettings);
                if (value.isArray()) {
                    selectedPushTypes = value.asArray();

                    // Both flags are raised so that checking switches here fires neither handler;
                    // otherwise each setChecked would re-save preferences and drive the "all"
                    // switch.
                    isUpdatingPushSwitches = true;
                    isUpdatingAllSwitch = true;
                    // Matching ignores case, and strings outside the four names and non-string
                    // entries are skipped; e.g. ["alerts","media"] checks two switches and leaves
                    // total at 2.
                    int total = 0;
                    for (JsonValue v2 : selectedPushTypes) {
                        if (v2.isString()) {
                            String type = v2.asString();
                            if (type.equalsIgnoreCase("alerts")) {
                                ++total;
                                mPushSwitchAlert.setChecked(true);
                            }
                            if (type.equalsIgnoreCase("lineup")) {
                                ++total;
                                mPushSwitchLineup.setChecked(true);
                            }
                            if (type.equalsIgnoreCase("media")) {
                                ++total;
                                mPushSwitchMedia.setChecked(true);
                            }
                            if (type.equalsIgnoreCase("tickets")) {
                                ++total;
                                mPushSwitchTickets.setChecked(true);
                            }
                        }
                    }

                    // The "all" switch is checked only when total reaches 4; with total 2 it stays
                    // unchecked.
                    mPushSwitchAll.setChecked(total == mPushSwitches.length);
                    isUpdatingPushSwitches = false;
                    isUpdatingAllSwitch = false;
                }
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class's layoutId field is set before delegating to super.onCreateView.
        layoutId = R.layout.fragment_settings_notifications;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onFragmentShown() {
    }

    @Override
    public void onReload() {
    }

    // Fragment OnClick Actions

    @OnCheckedChanged({
        R.id.switch_push_alert, R.id.switch_push_lineup, R.id.switch_push_media, R.id.switch_push_tickets
    })
    public void onPushSettingToggle(SwitchCompat s) {
        // Ignore switch toggle while the switches are being updated programmatically
        if (isUpdatingPushSwitches) {
            return;
        }

        // Counts the checked per-type switches to set the "all" switch; e.g. 3 of 4 checked leaves
        // it unchecked, and 4 of 4 checks it.
        int total = 0;
        for (SwitchCompat s2 : mPushSwitches) {
            if (s2.isChecked()) {
                ++total;
            }
        }

        // Without this flag, changing the "all" switch would call onPushSettingAllToggle, which
        // would force all four switches on or off.
        isUpdatingAllSwitch = true;
        mPushSwitchAll.setChecked(total == mPushSwitches.length);
        isUpdatingAllSwitch = false;

        // Only the one switch the user touched is applied to the array and preferences.
        applyPushToggle(s);
    }

    @OnCheckedChanged(R.id.switch_push_all)
    void onPushSettingAllToggle(SwitchCompat s) {
        // User toggles act on all four switches at once; isUpdatingPushSwitches keeps their
        // handlers quiet, and one applyPushToggle call with the "all" switch then replaces the
        // whole array.
        if (!isUpdatingAllSwitch) {
            isUpdatingPushSwitches = true;
            if (s.isChecked()) {
                for (SwitchCompat s2 : mPushSwitches) {
                    s2.setChecked(true);
                }
                isUpdatingPushSwitches = false;
                applyPushToggle(s);
            } else {
                for (SwitchCompat s2 : mPushSwitches) {
                    s2.setChecked(false);
                }
                isUpdatingPushSwitches = false;
                applyPushToggle(s);
            }
        }
    }

    // Sends the selected push types to the server and logs the request if it fails
    @Override
    public void onDestroyView() {
        if (selectedPushTypes != null) {
            final String newPushSettings = selectedPushTypes.toString();
            // push_perm is "1" when at least one type is selected; e.g. ["media"] sends push_types
            // ["media"] with push_perm "1", and an empty array sends [] with "0".
            final int newPushPerm = selectedPushTypes.size() > 0 ? 1 : 0;

            Map<String, String> params = new HashMap<>();
            params.put("push_types", newPushSettings);
            params.put("push_perm", (newPushPerm != 0) ? "1" : "0");
            params.put("push_envi", "android");
            // The log URL is read here, while the fragment is still attached, and not inside the
            // callback, which may run after the view is gone.
            int id = AppConfig.isStaging ? R.string.staging_log_url : R.string.log_url;
            final String logUrl = getString(id);
            // On failure the same params are sent to the log manager with "/user" appended to the
            // log URL.
            ApiManager.getInstance().post("user", params, (success, json) -> {
                if (!success) {
                    String urlString = "/user";
                    String url = logUrl + urlString;
                    LogManager.getInstance().sendLog("SettingsPush", url, params);
                }
            });
        }

        // The request is queued before the base class tears down the view.
        super.onDestroyView();
    }

    /**
     * list comes from the array before any change; its indexOf is used as the index removed from
     * selectedPushTypes, so both must describe the same array.
     */
    public final void applyPushToggle(SwitchCompat s) {
        // Update Settings
        List list = (List) DeviceUtils.toObject(selectedPushTypes);
        switch (s.getId()) {
            // The "all" switch rebuilds the array outright, with all four names in fixed order or
            // with none.
            case R.id.switch_push_all: {
                if (s.isChecked()) {
                    selectedPushTypes = new JsonArray();
                    selectedPushTypes.add("alerts");
                    selectedPushTypes.add("lineup");
                    selectedPushTypes.add("media");
                    selectedPushTypes.add("tickets");
                } else {
                    selectedPushTypes = new JsonArray();
                }
                break;
            }

            // A name is added only if absent, which keeps the array free of duplicates; unchecking
            // removes its first occurrence, e.g. ["alerts","media"] with media off removes index 1
            // and leaves ["alerts"].
            case R.id.switch_push_alert:
                if (s.isChecked()) {
                    if (!list.contains("alerts")) {
                        selectedPushTypes.add("alerts");
                    }
                } else {
                    if (list.contains("alerts")) {
                        int idx = list.indexOf("alerts");
                        if (idx != -1) {
                            selectedPushTypes.remove(idx);
                        }
                    }
                }
                break;

            case R.id.switch_push_lineup:
                if (s.isChecked()) {
                    if (!list.contains("lineup")) {
                        selectedPushTypes.add("lineup");
                    }
                } else {
                    if (list.contains("lineup")) {
                        int idx = list.indexOf("lineup");
                        if (idx != -1) {
                            selectedPushTypes.remove(idx);
                        }
                    }
                }
                break;

            case R.id.switch_push_media:
                if (s.isChecked()) {
                    if (!list.contains("media")) {
                        selectedPushTypes.add("media");
                    }
                } else {
                    if (list.contains("media")) {
                        int idx = list.indexOf("media");
                        if (idx != -1) {
                            selectedPushTypes.remove(idx);
                        }
                    }
                }
                break;

            case R.id.switch_push_tickets:
                if (s.isChecked()) {
                    if (!list.contains("tickets")) {
                        selectedPushTypes.add("tickets");
                    }
                } else {
                    if (list.contains("tickets")) {
                        int idx = list.indexOf("tickets");
                        if (idx != -1) {
                            selectedPushTypes.remove(idx);
                        }
                    }
                }
                break;
        }

        // Update Preferences
        String pushSettingsString = selectedPushTypes.toString();
        PreferencesEditorHolder prefs = PreferencesEditorHolder.getInstance();
        if (prefs.editor == null) {
            prefs.edit();
        }
        prefs.editor.putString("UWUserPushSettings", pushSettingsString);

        // "UWUserNotificationEnabled" is true whenever at least one type is selected, so it
        // matches push_perm in onDestroyView.
        boolean isChecked = selectedPushTypes.size() > 0;
        if (prefs.editor == null) {
            prefs.edit();
        }
        prefs.editor.putBoolean("UWUserNotificationEnabled", isChecked);

        prefs.apply();
    }

}
