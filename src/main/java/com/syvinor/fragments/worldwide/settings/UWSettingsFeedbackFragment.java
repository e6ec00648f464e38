/*
 * Collects feedback through a form with name, email, a department picker and a message, tinted
 * with the theme's secondary colour. When the user is logged in, the name and email fields are
 * prefilled from the loaded profile. On submit it validates the fields and builds form parameters
 * with device info. It then looks up the contact URL for the current event's year in the local
 * _settings table and posts to it while an activity indicator is shown. onFeedbackResponse hides
 * the indicator, enables the button again and shows a success or failure message.
 */
package com.syvinor.fragments.worldwide.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import com.syvinor.R;
import com.syvinor.objects.UWEvent;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.selector.UWTextViewSelector;
import com.syvinor.uwcore.ui.textfield.UWTextField;

import unnamed.PassportClient;
import com.eclipsesource.json.Json;
import unnamed.CursorUtils;
import unnamed.DatabaseManager;
import unnamed.ApiManager;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator$AnimationType;
import unnamed.FormFragment;
import unnamed.AppInfo;
import unnamed.AppSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UWSettingsFeedbackFragment extends FormFragment {

    /**
     * Stores only uniqueId in the arguments.
     */
    public static Fragment newInstance(int uniqueId) {
        Bundle args = new Bundle();
        args.putInt("uniqueId", uniqueId);

        Fragment fragment = new UWSettingsFeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.faq_field_name)
    public UWTextField mNameTextField;
    @BindView(R.id.faq_field_email)
    public UWTextField mEmailTextField;
    @BindView(R.id.faq_field_message)
    public EditText mMessageField;
    @BindView(R.id.faq_field_department)
    public UWTextViewSelector mDepartmentSelector;
    @BindView(R.id.faq_button_submit)
    public UWButton mSubmitButton;
    @BindViews({R.id.row_username, R.id.row_email, R.id.row_department})
    public View[] mFieldRows;
    @BindView(R.id.faq_scrollview)
    public ScrollView mScrollView;

    /**
     * Department confirmed through the picker's accessory button. It stays null until a choice is
     * confirmed, and becomes null again if "--" is confirmed; submit requires it to be non-null.
     */
    public String department;

    @Override
    public void onFragmentShown() {
    }

    @Override
    public void onFragmentHidden() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout inflated by the base fragment
        layoutResId = R.layout.fragment_settings_feedback;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int secondaryColor = UWThemeManager.getInstance().getActiveTheme().getSecondaryColor();
        // A single empty state set makes the tint apply in every view state.
        ColorStateList stateList = new ColorStateList(new int[][]{new int[0]}, new int[]{secondaryColor});
        for (View row : mFieldRows) {
            row.setBackgroundTintList(stateList);
        }

        mSubmitButton.setBackgroundTintList(stateList);

        // The accessory button confirms the picker's current value and closes the dialog.
        View accessoryView = mDepartmentSelector.getAccessoryView();
        if (accessoryView != null) {
            Button button = accessoryView.findViewById(R.id.tfs_accessory_button);
            button.setBackgroundTintList(stateList);
            button.setOnClickListener((v -> {
                Dialog dialog = mDepartmentSelector.getPickerDialog();
                if (dialog == null) {
                    return;
                }

                String value = (String) mDepartmentSelector.getValue();
                // "--" counts as no choice: the shown text is cleared and department becomes null.
                if (value.equalsIgnoreCase("--")) {
                    mDepartmentSelector.setText(null);
                    value = null;
                }
                department = value;
                dialog.cancel();

            }));
        }

        mNameTextField.setDelegate(delegate);
        mEmailTextField.setDelegate(delegate);

        PassportClient dispatcher = PassportClient.getInstance();
        if (dispatcher.isLoggedIn()) {
            PassportClient.getInstance().loadUser(false, (success, profile, response) -> {
                // The callback can arrive after unbind has cleared the fields, so it stops there.
                if (mEmailTextField == null) {
                    return;
                }

                if (success && profile != null) {
                    mEmailTextField.setText(profile.getEmail());
                    String firstName = profile.getFirstName();
                    String lastName = profile.getLastName();
                    String fullName = firstName;
                    // A space and the last name are appended only when the last name is non-empty:
                    // "Ana" with "" gives "Ana", with "Ruiz" gives "Ana Ruiz".
                    if (!lastName.equals("")) {
                        fullName = firstName + " " + lastName;
                    }
                    mNameTextField.setText(fullName);
                }
            });
        }
    }

    @OnClick(R.id.faq_button_submit)
    public void onSubmitClicked(View view) {
        // Every check runs before any early return, so all invalid fields are marked at once.
        boolean validName = validateField(mNameTextField);
        boolean validEmail = validateField(mEmailTextField);
        boolean validDepartment = false;
        // The department is valid only when the selector has a value and department was set
        // through the accessory button.
        if (mDepartmentSelector.getId() == R.id.faq_field_department &&
                mDepartmentSelector.getValue() != null &&
                department != null) {
            validDepartment = true;
        }
        // The trimmed message must be longer than one character: " a " fails and "ab" passes.
        boolean validMessage = mMessageField.getText().toString().trim().length() > 1;
        if (!validName || !validEmail || !validDepartment || !validMessage) {
            // Only name, email and department get error borders; an invalid message blocks the
            // submit without marking anything.
            mNameTextField.updateBorderState(!validName);
            mEmailTextField.updateBorderState(!validEmail);
            mDepartmentSelector.updateBorderColor(!validDepartment);
            return;
        }

        mDepartmentSelector.updateBorderColor(false);

        // The button stays disabled while the request runs, and each early return below enables it
        // again.
        view.setEnabled(false);

        // Device details are sent as one JSON string in the "device_info" parameter.
        JsonObject builder = new JsonObject();
        builder.add("systemVersion", AppInfo.getInstance().getSystemVersion());
        builder.add("device", AppInfo.getInstance().getManufacturer() + " " + AppInfo.getInstance().getModel());
        builder.add("appVersion", AppInfo.getInstance().getAppVersion());

        Map<String, String> params = new HashMap<>();
        params.put("guest_name", mNameTextField.getText().toString());
        params.put("guest_email", mEmailTextField.getText().toString());
        params.put("department", department);
        params.put("message", mMessageField.getText().toString());
        params.put("appmode", "1");
        params.put("preventer", getString(R.string.feedback_form_preventer));
        params.put("device_info", builder.toString());

        UWEvent uwEvent = AppSession.getInstance().getCurrentEvent();
        if (uwEvent == null) {
            view.setEnabled(true);
            return;
        }

        int year = uwEvent.getYear();
        // The contact URL comes from the first _settings row for the event's year; with no row or
        // a null contact, nothing is sent.
        Cursor cursor = DatabaseManager.getInstance().rawQuery("SELECT contact FROM _settings WHERE year = ?", year);
        List<Map<String, Object>> json = CursorUtils.toList(cursor, true);
        if (getContext() == null
                || json == null
                || json.size() <= 0) {
            view.setEnabled(true);
            return;
        }

        String contact = (String)json.get(0).get("contact");
        if (contact == null) {
            view.setEnabled(true);
            return;
        }
        // The query string is appended directly to the stored contact value.
        String urlString = contact + "?feedback=1";

        Context ctx = getContext();
        UWActivityIndicator$AnimationType animation = UWActivityIndicator$AnimationType.HEARTBEAT;
        int style = R.style.Widget_UWCore_UWActivityIndicator;
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_ultra_logo_icon_black_24dp);

        UWActivityIndicator activityIndicator = new UWActivityIndicator(ctx, drawable, null, animation, false, null, style, null);

        View rootView = getView();
        // The indicator is shown only when the root view is a ViewGroup. An IllegalStateException
        // while attaching it is printed, and the request is still sent.
        if (rootView != null && rootView instanceof ViewGroup) {
            try {
                activityIndicator.attachTo((ViewGroup) rootView);
                activityIndicator.show();
            }
            catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
        }

        ApiManager.getInstance().post(urlString, params, (success, response) -> {
            JsonValue responseJson = null;
            try {
                // A body that fails to parse leaves responseJson null, which onFeedbackResponse
                // treats as a failure.
                responseJson = Json.parse(response);
            } catch (RuntimeException ignored) {
            }
            onFeedbackResponse(activityIndicator, view, success, responseJson, response);
        });
    }

    /**
     * Hides the indicator and enables the button before the context check, so both are reset even
     * when the page has been left.
     */
    public void onFeedbackResponse(UWActivityIndicator activityIndicator, View submitButton, boolean success, JsonValue json, String response) {
        if (activityIndicator != null) {
            activityIndicator.dismiss();
        }
        if (submitButton != null) {
            submitButton.setEnabled(true);
        }
        // A page left before the answer has no context to show it with.
        if (getContext() == null) {
            return;
        }

        // The failure text is the default and is replaced only on an explicit success.
        String messageString = getString(R.string.note_feedback_failed);
        if (!success
                || json == null
                || !json.isObject()) {
            try {
                showMessage(getView(), null, messageString);
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
            return;
        }

        JsonObject builder = json.asObject();
        // Success needs a boolean "status" that is true: {"status":true} succeeds, while
        // {"status":"true"} or a missing status shows the failure text.
        if (builder.get("status") != null
                && builder.get("status").isBoolean()
                && builder.get("status").asBoolean()) {
            messageString = getString(R.string.note_feedback_succeeded);
        }
        try {
            showMessage(getView(), null, messageString);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }


    }
}
