/*
 * Runs the sign-up form. onViewCreated loads the event list from the app session and posts
 * setupTermsText, which wires the text-field delegates, the three picker selectors and the terms
 * flipper, and sends disclaimer link taps to a web view. Picker choices are stored in
 * homeEventCode, birthday and countryCode through applyPickerSelection. onRegisterClick validates
 * every input, marks invalid borders, and only when all checks pass sends a parameter map to
 * PassportClient with onRegisterResult as the callback. That callback dismisses the progress
 * indicator and then either opens the next activity and finishes the host, or shows an error line.
 */
package com.syvinor.fragments.worldwide;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvinor.R;
import com.syvinor.UWTabHolderActivity;
import com.syvinor.activities.global.UWWebViewActivity;
import com.syvinor.activities.worldwide.UWFirstLaunchActivity;
import com.syvinor.activities.worldwide.UWLoginEnrollActivity;
import com.syvinor.objects.UWEvent;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;
import com.syvinor.uwcore.ui.segmented.UWSegmentedControl;
import com.syvinor.uwcore.ui.selector.UWTextViewSelector;
import com.syvinor.uwcore.ui.textfield.UWTextField;

import unnamed.PassportClient;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import unnamed.PreferencesEditorHolder;
import com.syvinor.uwcore.ui.text.LinkMovement;
import unnamed.SelectionDelegate;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator$AnimationType;
import unnamed.AppSession;

import com.eclipsesource.json.JsonValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UWEnrollFragment extends BaseFragment {
    //created off the back of get events call
    public String homeEventCode;
    /**
     * Holds the values of the session's event map, copied into a list. It stays null while the
     * session has returned no map, and its order follows the map's iteration order.
     */
    public List<UWEvent> events;
    /**
     * Taken from the "dob" entry of the date picker's selected map and sent as the birthday
     * parameter.
     */
    public String birthday;
    /**
     * Taken from the "iso" entry of the country picker's selected map and sent as the country
     * parameter.
     */
    public String countryCode;

    @BindView(R.id.register_field_firstname)
    public UWTextField mFirstNameTextField;
    @BindView(R.id.register_field_lastname)
    public UWTextField mLastNameTextField;
    @BindView(R.id.register_field_email)
    public UWTextField mEmailTextField;
    @BindView(R.id.register_field_email_confirm)
    public UWTextField mEmailConfirmTextField;
    @BindView(R.id.register_field_password)
    public UWTextField mPasswordTextField;
    @BindView(R.id.register_field_country)
    public UWTextViewSelector mCountrySelector;
    @BindView(R.id.register_field_home_event)
    public UWTextViewSelector mHomeEventSelector;
    @BindView(R.id.register_field_dob)
    public UWTextViewSelector mDobSelector;
    @BindView(R.id.register_segmented_gender)
    public UWSegmentedControl mSegmentedControl;
    @BindView(R.id.register_flipper_tos)
    public ViewFlipper mTermFlipper;
    @BindView(R.id.register_button_sign_up)
    public Button mSignUpButton;
    @BindView(R.id.passport_signup_error)
    public AppCompatTextView mErrorTextView;
    @BindView(R.id.enroll_button_back)
    public ImageButton mBackButton;
    @BindView(R.id.passport_signup_disclaimer)
    public UWHTMLTextView mDisclaimerTextView;

    /**
     * Created for each request that passes validation while an activity and context exist.
     * onRegisterResult dismisses it if it is set.
     */
    public UWActivityIndicator progressDialog = null;

    /**
     * Flipped by each tap on the terms flipper. onRegisterClick treats true as terms accepted, so
     * after an even number of taps the form cannot be submitted.
     */
    public boolean tosExpanded = false;

    /** The listener this fragment set on the shared LinkMovement, cleared with the view. */
    public LinkMovement.LinkListener linkListener;

    /**
     * Creates a new instance of UWEnrollFragment
     *
     * @return new UWEnrollFragment
     */
    public static Fragment newInstance(int uniqueId) {
        final Bundle args = new Bundle();
        args.putInt("uniqueId", uniqueId);
        final Fragment fragment = new UWEnrollFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * When any selector reports itself selected, focus is cleared from the text field that
     * currently holds it, so a text field and a picker are not active together.
     */
    public SelectionDelegate selectorListener = (selector, selected) -> {
        if (selected) {
            if (focusedTextField != null) {
                focusedTextField.clearInnerFocus();
            }
        }
    };

    /**
     * Fills events from the session only when the session already has an event map; otherwise
     * events keeps its previous value.
     */
    public void onCreate() {
        final Map<String, UWEvent> getEventsResult = AppSession.getInstance().getEvents();
        if (getEventsResult != null) {
            events = new ArrayList<>(getEventsResult.values());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        layoutResId = R.layout.fragment_launch_enroll;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Reloaded here so the list matches the session's events when the view is built, before
        // the home event selector's data source reads it.
        final Map<String, UWEvent> getEventsResult = AppSession.getInstance().getEvents();
        if (getEventsResult != null) {
            events = new ArrayList<>(getEventsResult.values());
        }

        mBackButton.setOnClickListener(backClickListener);

        // Posted to the disclaimer view's queue, so the delegates, selectors, flipper and link
        // text are set up after the view is attached, not during onViewCreated.
        mDisclaimerTextView.post(this::setupTermsText);
    }

    /**
     * Attaches the inherited textFieldDelegate to the name, email and password fields.
     */
    public final void bindTextFieldDelegates() {
        mFirstNameTextField.setDelegate(textFieldDelegate);
        mLastNameTextField.setDelegate(textFieldDelegate);
        mEmailTextField.setDelegate(textFieldDelegate);
        mPasswordTextField.setDelegate(textFieldDelegate);
    }

    public final void setupSelectors() {
        mCountrySelector.setDelegate(selectorListener);
        mDobSelector.setDelegate(selectorListener);
        mHomeEventSelector.setDelegate(selectorListener);

        // Returns event titles in list order; for example, events titled "Alpha" then "Beta" give
        // ["Alpha", "Beta"]. It returns null when events was never loaded.
        mHomeEventSelector.setDataSource(() -> {
            if (events == null) {
                return null;
            }

            final List<String> stringList = new LinkedList<>();
            for (UWEvent entry : events) {
                stringList.add(entry.get(UWEvent.Key.TITLE));
            }

            final String[] array = new String[stringList.size()];
            return stringList.toArray(array);
        });

        // Each selector may have an accessory view whose button commits the picker's current value
        // through applyPickerSelection. A selector without one gets no handler.
        final View countryAccessory = mCountrySelector.getAccessoryView();
        if (countryAccessory != null) {
            Button b = countryAccessory.findViewById(R.id.tfs_accessory_button);
            b.setOnClickListener(view -> applyPickerSelection(mCountrySelector));
        }

        final View homeEventAccessory = mHomeEventSelector.getAccessoryView();
        if (homeEventAccessory != null) {
            Button b = homeEventAccessory.findViewById(R.id.tfs_accessory_button);
            b.setOnClickListener(view -> applyPickerSelection(mHomeEventSelector));
        }

        final View dobAccessory = mDobSelector.getAccessoryView();
        if (dobAccessory != null) {
            Button b = dobAccessory.findViewById(R.id.tfs_accessory_button);
            b.setOnClickListener(view -> applyPickerSelection(mDobSelector));
        }
    }

    /**
     * Does nothing while the selector has no picker dialog. A String value is treated as an event
     * title and mapped to that event's code. Any other value is cast to a string map: its "name"
     * becomes the shown text, and its "dob" or "iso" entry is stored depending on the selector.
     * For example, {"name": "France", "iso": "FR"} from the country selector shows "France" and
     * sets countryCode to "FR". The dialog is cancelled afterwards in both cases.
     */
    public final void applyPickerSelection(UWTextViewSelector selector) {
        final Dialog dialog = selector.getPickerDialog();
        if (dialog != null) {
            if (selector.getValue() instanceof String) {
                final String value = (String) selector.getValue();

                // The loop does not stop at a match, so when several events share the title, the
                // last one's code is kept. With no match, homeEventCode stays unchanged.
                for (UWEvent e : events) {
                    String title = e.get(UWEvent.Key.TITLE);
                    if (title == null || !title.equals(value)) {
                        continue;
                    }

                    homeEventCode = e.get(UWEvent.Key.CODE);
                }

            } else {
                Map<String, String> selectedValue = (Map<String, String>) selector.getValue();
                if (selectedValue != null) {
                    if (selectedValue.containsKey("name")) {
                        selector.setText(selectedValue.get("name"));
                        // Passing false resets the error border. This matches onRegisterClick,
                        // where the argument is true for an invalid input.
                        selector.updateBorderColor(false);
                    }

                    // Compared by reference, so only the bound selector instances match.
                    if (selector == mDobSelector) {
                        birthday = selectedValue.get("dob");
                    }

                    if (selector == mCountrySelector) {
                        countryCode = selectedValue.get("iso");
                    }
                }
            }

            dialog.cancel();
        }
    }

    public void setupTermsText() {
        bindTextFieldDelegates();
        setupSelectors();
        setupTermsFlipper();

        final LinkMovement linkMove = LinkMovement.getInstance();
        // LinkMovement is a shared instance. The listener is also kept in linkListener so that
        // onDestroyView can clear exactly this fragment's listener.
        linkMove.listener = linkListener = this::onLinkClicked;

        mDisclaimerTextView.setHtmlText(getString(R.string.register_text_tos));
        mDisclaimerTextView.setMovementMethod(linkMove);
    }

    public void onRelease() {
    }

    @Override
    public void onDestroyView() {
        // The shared LinkMovement would otherwise keep this fragment after its view is gone.
        LinkMovement.getInstance().clearListener(linkListener);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted so the focus request runs once the field is back in the view hierarchy after
        // resume.
        mFirstNameTextField.post(() -> mFirstNameTextField.requestInnerFocus());

        if (getActivity() != null && getActivity() instanceof UWLoginEnrollActivity) {
            ((UWLoginEnrollActivity) getActivity()).setContentBackground(ContextCompat.getColor(getActivity(), R.color.whiteAlpha));
        }
    }

    /**
     * Only links beginning with "http", which also covers "https", open the in-app web view with
     * the link as the "url" extra. Any other link is ignored.
     */
    public void onLinkClicked(TextView view, View v, String link) {
        if (link.startsWith("http")) {
            final Intent intent = new Intent(getActivity(), UWWebViewActivity.class);
            intent.putExtra("url", link);

            if (getActivity() instanceof UWLoginEnrollActivity) {
                final UWLoginEnrollActivity host = (UWLoginEnrollActivity) getActivity();
                // Set before startActivity, so the flag is already false when the host stops for
                // the web view.
                host.finishOnStop = false;
            }
            startActivity(intent);
        }
    }

    /**
     * Each tap moves between the flipper's current and next child and records the new state in
     * tosExpanded. The paired calls keep the displayed child and the flag in step.
     */
    public final void setupTermsFlipper() {
        mTermFlipper.setOnClickListener(view -> {
            final ViewFlipper flipper = (ViewFlipper) view;

            if (tosExpanded) {
                flipper.showPrevious();
                tosExpanded = false;
            } else {
                flipper.showNext();
                tosExpanded = true;
            }
        });
    }

    /**
     * For the three known selector ids, a selector is valid when it has a value. Any other id
     * returns false.
     */
    public final boolean isSelectorValid(UWTextViewSelector selector) {
        boolean result = false;

        switch (selector.getId()) {
            case R.id.register_field_country:
                result = selector.getValue() != null;
                break;
            case R.id.register_field_dob:
                result = selector.getValue() != null;
                break;
            case R.id.register_field_home_event:
                result = selector.getValue() != null;
                break;
        }

        return result;
    }

    /**
     * Every check runs before any early return, so all invalid inputs get their error border from
     * a single tap rather than one at a time.
     */
    @OnClick
    public void onRegisterClick(View v) {
        boolean firstResult = isFieldValid(mFirstNameTextField);
        boolean lastResult = isFieldValid(mLastNameTextField);
        boolean emailResult = isFieldValid(mEmailTextField);
        boolean emailConfirmResult = isFieldValid(mEmailConfirmTextField);
        boolean passwordResult = isFieldValid(mPasswordTextField);

        boolean tosResult = tosExpanded;
        boolean countryResult = isSelectorValid(mCountrySelector);
        boolean dobResult = isSelectorValid(mDobSelector);
        boolean homeEvent = isSelectorValid(mHomeEventSelector);

        final String emailEntry = mEmailTextField.getText().toString();
        final String emailRepeat = mEmailConfirmTextField.getText().toString();
        // The two email entries are compared only when both are non-empty. Then both flags become
        // true only if both fields were valid and equal; for example, two valid but different
        // addresses mark both fields invalid. If either entry is empty, each field keeps its own
        // result.
        if (!(emailEntry.equals("") || emailRepeat.equals(""))) {
            boolean match = emailResult && emailConfirmResult && emailEntry.equals(emailRepeat);
            emailResult = match;
            emailConfirmResult = match;
        }

        mFirstNameTextField.updateBorderState(!firstResult);
        mLastNameTextField.updateBorderState(!lastResult);
        mEmailTextField.updateBorderState(!emailResult);
        mEmailConfirmTextField.updateBorderState(!emailConfirmResult);
        mPasswordTextField.updateBorderState(!passwordResult);
        mCountrySelector.updateBorderColor(!countryResult);
        mHomeEventSelector.updateBorderColor(!homeEvent);
        mDobSelector.updateBorderColor(!dobResult);

        String gender = "male";
        // Index 0 of the segmented control is sent as "male"; any other index is sent as "female".
        if (mSegmentedControl.getSelectedIndex() != 0) {
            gender = "female";
        }

        // The terms error is shown or hidden on every tap, even when other inputs are the ones
        // failing.
        if (!tosResult) {
            mErrorTextView.setText(getString(R.string.signup_tos_error_text));
            mErrorTextView.setVisibility(View.VISIBLE);
        } else {
            mErrorTextView.setVisibility(View.GONE);
        }

        // Any failed check stops here, so no request is made and no progress indicator appears.
        if (!(firstResult && lastResult && emailResult && emailConfirmResult && passwordResult &&
                countryResult && homeEvent && dobResult && tosResult)) {
            return;
        }

        // Send Params
        final HashMap<String, String> values = new HashMap<>();
        values.put("firstname", mFirstNameTextField.getText().toString());
        values.put("lastname", mLastNameTextField.getText().toString());
        values.put("password", mPasswordTextField.getText().toString());
        values.put("email", mEmailTextField.getText().toString());
        values.put("birthday", birthday);
        values.put("gender", gender);
        values.put("country", countryCode);
        values.put("homeevent", homeEventCode);
        // Uses the default locale's toString form, such as "en_US".
        values.put("lang", Locale.getDefault().toString());
        values.put("source", "Mobile APP");

        mErrorTextView.setVisibility(View.GONE);

        // The indicator is attached to the activity window's root view, so it covers the whole
        // screen. Without an activity or context the request is still sent, just without an
        // indicator.
        if (getActivity() != null && getContext() != null) {
            progressDialog = new UWActivityIndicator(getContext(),
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_ultra_logo_icon_black_24dp), null,
                    UWActivityIndicator$AnimationType.HEARTBEAT, false, getString(R.string.creating_message_passport),
                    com.syvinor.R.style.Widget_UWCore_UWActivityIndicator, null);
            progressDialog.attachTo((ViewGroup) getActivity().getWindow().getDecorView().getRootView());
            progressDialog.show();
        }

        // Dispatch the request
        PassportClient.getInstance().register(values, this::onRegisterResult);
    }

    /**
     * errorInfo is not read, so every failure shows the same email error text.
     */
    public void onRegisterResult(boolean success, JsonValue errorInfo) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        if (success) {
            if (getActivity() == null) {
                return;
            }

            final Class<? extends Activity> next;
            // The preference defaults to false, so the first-launch activity is opened until that
            // flag has been stored as true.
            if (!PreferencesEditorHolder.getInstance().preferences.getBoolean("UWFirstLaunchSelection", false)) {
                // show the first launch activity until a selection has been made
                next = UWFirstLaunchActivity.class;
            } else {
                next = UWTabHolderActivity.class;
            }

            final Intent intent = new Intent(getActivity(), next);
            startActivity(intent);

            try {
                // The host is captured before the delay, so the finish reaches the activity that
                // started the next one, 500 ms after that start.
                final Activity host = getActivity();
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                            host.finish();
                        },
                        500);
            } catch (NullPointerException e) {
            }

        } else {
            // Once the view bindings are cleared this field is null, so a result that arrives late
            // is dropped.
            if (mErrorTextView == null) {
                return;
            }

            try {
                mErrorTextView.setText(getString(R.string.signup_email_error_text));
                mErrorTextView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
