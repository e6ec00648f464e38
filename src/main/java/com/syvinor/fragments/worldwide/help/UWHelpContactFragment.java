/*
 * Shows a contact form (name, email, subject, department, message) and sends it to a contact
 * address read from the local database for the current event's year. When the view is created, it
 * tints the rows, wires the department picker's accessory button, and fills name and email from
 * the user if someone is logged in. It also pads the scroll view to follow the keyboard.
 * Submitting validates the fields and builds the request parameters, then shows a busy indicator
 * while ApiManager posts them, and finally shows a success or failure alert. A deep link can
 * preselect the department through a key that maps to an index in the department string array.
 */
package com.syvinor.fragments.worldwide.help;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.syvinor.R;
import com.syvinor.objects.UWEvent;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.selector.UWTextViewSelector;
import com.syvinor.uwcore.ui.textfield.UWTextField;

import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonValue;
import unnamed.BundleUtils;
import unnamed.DepartmentIndex;
import unnamed.MainActivity;
import androidx.core.content.ContextCompat;
import unnamed.DatabaseManager;
import unnamed.LinkEvent;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import unnamed.ApiManager;
import unnamed.DeepLinkData;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator$AnimationType;
import unnamed.KeyboardHelper;
import unnamed.CursorUtils;
import unnamed.PassportClient;
import unnamed.FormFragment;
import unnamed.AppSession;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UWHelpContactFragment extends FormFragment
{
    /**
     * Names this form with the fixed key "contact" for the FormFragment base.
     */
    @Override public String getIdentifier()
    {
        return "contact";
    }

    public static BaseFragment newInstance(int uniqueId)
    {
        final Bundle args = BundleUtils.intBundle("uniqueId", uniqueId);
        final UWHelpContactFragment fragment = new UWHelpContactFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.faq_field_name)
    public UWTextField mNameTextField;

    @BindView(R.id.faq_field_email)
    public UWTextField mEmailTextField;

    @BindView(R.id.faq_field_subject)
    public UWTextField mSubjectField;

    @BindView(R.id.faq_field_message)
    public EditText mMessageField;

    @BindView(R.id.faq_field_department)
    public UWTextViewSelector mDepartmentSelector;

    @BindView(R.id.faq_button_submit)
    public UWButton mSubmitButton;

    @BindView(R.id.faq_scrollview)
    public ScrollView mScrollView;

    @BindViews({
            R.id.row_username,
            R.id.row_email,
            R.id.row_department,
            R.id.row_subject
    })
    public View[] mFieldRows;

    /**
     * Kept so onDestroy can unbind the keyboard listener attached in onViewCreated.
     */
    public KeyboardHelper keyboardHandler;
    /**
     * Selected department text; null means none is chosen, and submit refuses to send while it is
     * null. Set by the picker's accessory button or by handleLink.
     */
    public String department;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        layoutResId = R.layout.fragment_help_form;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        final int tint = UWThemeManager.getInstance().getActiveTheme().getSecondaryColor();
        // A single empty state set matches every view state, so the one tint applies whether the
        // view is pressed, focused or disabled.
        final ColorStateList colorStateList = new ColorStateList(new int[][]{ new int[] {} }, new int[] { tint });

        for (View field: this.mFieldRows) field.setBackgroundTintList(colorStateList);
        this.mSubmitButton.setBackgroundTintList(colorStateList);

        View accessory = this.mDepartmentSelector.getAccessoryView();

        // The accessory button copies the picker's current value into department and closes the
        // picker; without an accessory view, that copy never happens here.
        if (accessory != null) {
            Button button = accessory.findViewById(R.id.tfs_accessory_button);
            button.setBackgroundTintList(colorStateList);
            button.setOnClickListener(v -> {
                Dialog picker = this.mDepartmentSelector.getPickerDialog();
                if (picker == null) return;
                this.department = (String)this.mDepartmentSelector.getValue();

                // "--" counts as no choice: the shown text is cleared and department goes back to
                // null, so submit will fail validation.
                if (this.department.equalsIgnoreCase("--")) {
                    this.mDepartmentSelector.setText(null);
                    this.department = null;
                }

                picker.cancel();
            });
        }

        this.mNameTextField.setDelegate(delegate);
        this.mEmailTextField.setDelegate(delegate);
        this.mSubjectField.setDelegate(delegate);

        PassportClient dispatcher = PassportClient.getInstance();

        if (dispatcher.isLoggedIn()) {
            dispatcher.loadUser(false, (success, user, error) -> {
                // The callback can arrive after the view is gone; a null email field means the
                // bindings were cleared, so nothing is filled in.
                if (this.mEmailTextField == null) return;
                if (success && user != null) {
                    this.mEmailTextField.setText(user.getEmail());
                    String first, last;
                    first = user.getFirstName();
                    last = user.getLastName();
                    String full;

                    // An empty last name leaves just the first name: "A" and "" give "A", while
                    // "A" and "B" give "A B".
                    if (!last.equals("")) full = first + " " + last;
                    else full = first;
                    this.mNameTextField.setText(full);
                }
            });
        }

        // Both branches set the bottom padding to the reported keyboard height so the form can
        // scroll above it; a closing keyboard also takes focus off the message box.
        this.keyboardHandler = KeyboardHelper.attach(getView(), (open, height) -> {
            if (!open) {
                if (this.mMessageField.hasFocus()) this.mMessageField.clearFocus();
                this.mScrollView.setPaddingRelative(0, 0, 0, height);
                return;
            }

            this.mScrollView.setPaddingRelative(0, 0, 0, height);
        });
    }

    @Override
    public void onFragmentResume() { }

    @Override
    public void onFragmentPause() { }

    @Override
    public void onDestroy()
    {
        // Null if onViewCreated never ran, so the check covers a destroy that comes before the
        // view was made.
        if (this.keyboardHandler != null) this.keyboardHandler.unbind();

        super.onDestroy();
    }

    @Override
    public String getTitle(Context context) {
        // With no context passed, this falls back to the fragment's own context while attached and
        // returns null once detached, since getString needs a context.
        if (context == null) {
            if (getContext() != null) {
                return getString(R.string.faq_tab_contact_title);
            }

            return null;
        }

        return context.getString(R.string.faq_tab_contact_title);
    }

    @OnClick(R.id.faq_button_submit)
    public void onSubmitClicked(View submitButton)
    {
        // All the checks run as separate statements before the early return, so every bad field
        // can be marked at once, not just the first.
        boolean name = validateField(mNameTextField);
        boolean email = validateField(mEmailTextField);
        boolean subject = validateField(mSubjectField);
        // Department needs both a value in the selector and a value already copied into department
        // by the picker button or a link.
        boolean department = this.mDepartmentSelector.getId() == R.id.faq_field_department
                && this.mDepartmentSelector.getValue() != null && this.department != null;

        boolean message;
        final String msgText = this.mMessageField.getText().toString().trim();
        // The trimmed length must be at least 2: "  a " trims to "a" and fails, while "ok" passes.
        message = msgText.length() > 1;

        if (!name || !email || !subject || !department || !message) {
            // Each border shows the error state for a failed field and clears it for a field that
            // passed.
            this.mNameTextField.updateBorderState(!name);
            this.mEmailTextField.updateBorderState(!email);
            this.mSubjectField.updateBorderState(!subject);
            this.mDepartmentSelector.updateBorderColor(!department);
            return;
        }

        this.mDepartmentSelector.updateBorderColor(false);

        // Disabled until the request ends; each early return below enables it again, and so does
        // the response callback.
        submitButton.setEnabled(false);

        Map<String, String> params = new HashMap<>();
        params.put("guest_name", this.mNameTextField.getText().toString());
        params.put("guest_email", this.mEmailTextField.getText().toString());
        params.put("department", this.department);
        params.put("subject", this.mSubjectField.getText().toString());
        params.put("message", this.mMessageField.getText().toString());
        params.put("appmode", "1");
        params.put("page_url", "Mobile APP");
        // Gives the name of the device language written in that language, e.g. "English" or
        // "Deutsch".
        params.put("language", Locale.getDefault().getDisplayLanguage());
        params.put("preventer", getString(R.string.faq_form_preventer));
        UWActivityIndicator indicator = null;

        AppSession session = AppSession.getInstance();
        UWEvent event = session.getCurrentEvent();

        // With no current event there is no year to look up, so nothing is sent and the button
        // comes back on.
        if (event != null) {
            String query = "SELECT contact FROM _settings WHERE year = ?";
            int year = event.getYear();

            // Only the first row's contact column is used, even if several rows share the year.
            List entries = CursorUtils.toList(DatabaseManager.getInstance().rawQuery(query, year), true);
            String contact = null;

            // A detached fragment or no rows for the year ends the submit with no alert, only the
            // button enabled again.
            if (getContext() != null && entries != null && entries.size() > 0) {
                contact = (String)((Map)entries.get(0)).get("contact");
            } else {
                submitButton.setEnabled(true);
                return;
            }

            if (contact != null) {
                indicator = new UWActivityIndicator(getContext(),
                        ContextCompat.getDrawable(getContext(), R.drawable.ic_ultra_logo_icon_black_24dp), null,
                        UWActivityIndicator$AnimationType.HEARTBEAT, false, null,
                        R.style.Widget_UWCore_UWActivityIndicator, null);
                if (getView() != null && getView() instanceof ViewGroup) {
                    // Attaching may throw IllegalStateException; it is logged, so the request
                    // still goes out without a visible indicator.
                    try {
                        indicator.attachTo((ViewGroup) getView());
                        indicator.start();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                submitButton.setEnabled(true);
                return;
            }

            // A lambda can capture only effectively final locals, hence this copy.
            UWActivityIndicator finalIndicator = indicator;

            ApiManager.getInstance().post(contact, params, (success, text) -> {
                JsonValue response = null;
                // A body that is not valid JSON leaves response null and leads to the failure
                // note.
                try {
                    response = Json.parse(text);
                } catch (RuntimeException ignored) {
                }
                // The indicator and button are reset before the context check, so they are
                // restored even when the page was left.
                if (finalIndicator != null) finalIndicator.dismiss();
                if (submitButton != null) submitButton.setEnabled(true);
                // A page left before the answer has no context to show it with.
                if (getContext() == null) return;

                // The failure note is the default, and only a JSON object whose status field is
                // the boolean true switches it, so "status": "true" as a string, or 1, still
                // reports failure.
                String note = getString(R.string.note_contact_failed);

                if (success && response != null && response.isObject()) {
                    final JsonObject map = response.asObject();

                    if (map.get("status") != null && map.get("status").isBoolean()
                            && map.get("status").asBoolean()) {
                        note = getString(R.string.note_contact_succeeded);
                    }

                    try {
                        showAlert(null, note);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        showAlert(null, note);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

            });
        } else {
            submitButton.setEnabled(true);
        }
    }

    @Override
    public void handleLink(LinkEvent event, DeepLinkData data) {
        // Reacts only when the event object's class is exactly MainActivity, not a subclass.
        if (event.getClass() != MainActivity.class) return;

        // Marked handled before the key check, so a link without an "item" parameter is still
        // consumed.
        data.handled = true;

        String key = (String)data.getParameter("item");
        String dept;

        if (key == null) return;

        String[] departments = getResources().getStringArray(R.array.faq_contact_departments);

        try {
            // The key maps to an index in the departments array; an unknown key gives a null
            // Integer, whose unboxing throws the NullPointerException caught below and leaves
            // department unchanged.
            dept = departments[DepartmentIndex.indexes.get(key)];
            this.department = dept;
            this.mDepartmentSelector.setText(dept);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }
}
