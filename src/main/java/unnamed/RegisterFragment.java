/*
 * Registration screen that copies its form views out of the binding, wires the sign-up and back
 * buttons, and turns picker choices into a stored home-event code, birthday and country code. On
 * sign-up it checks every field and selector, marks each one that fails, and shows or hides the
 * terms error. Only when all checks pass does it send the entered values, locale and source to
 * PassportClient, with a FragmentListener for the reply and a progress indicator over the activity
 * window. The stored picker values are read at send time, so they come from the last confirmed
 * pick.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatTextView;

import com.syvinor.R;
import com.syvinor.activities.worldwide.UWLoginEnrollActivity;
import com.syvinor.databinding.FragmentLaunchEnrollBinding;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;
import com.syvinor.uwcore.ui.buttons.UWImageButton;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator;
import com.syvinor.uwcore.ui.segmented.UWSegmentedControl;
import com.syvinor.uwcore.ui.selector.UWTextViewSelector;
import com.syvinor.uwcore.ui.textfield.UWTextField;
import com.syvinor.uwcore.ui.text.LinkMovement;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RegisterFragment extends BaseBindingDialogFragment<FragmentLaunchEnrollBinding> {

    public static final int REQUEST_CODE = 0;

    /**
     * Built with this fragment at construction; the register call passes a separate new
     * FragmentListener instead.
     */
    public final FragmentListener fragmentListener = new FragmentListener(this);

    public UWTextField firstNameField, lastNameField, emailField, emailConfirmField, passwordField;
    public UWTextViewSelector countrySelector, homeEventSelector, dobSelector;
    public UWSegmentedControl genderControl;

    /**
     * Set by applyPickerResult and sent as homeevent, birthday and country; each stays null until
     * its picker yields a value.
     */
    public String homeEventCode;
    public String birthday;
    public String countryIso;

    public ViewFlipper tosFlipper;

    public UWImageButton backButton;
    public AppCompatTextView signupErrorText;
    public UWHTMLTextView disclaimerText;
    /** The listener this screen last set on the shared LinkMovement, cleared when its view goes. */
    public Object linkListener;
    public List<UWAppEvent> homeEvents;

    public RegisterFragment() {}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bindingClass = FragmentLaunchEnrollBinding.class;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onInitialized() {}

    @Override
    public void onDestroyView() {
        LinkMovement.getInstance().clearListener(linkListener);
        linkListener = null;
        super.onDestroyView();
    }

    /**
     * Assigned only when a valid form is sent while both activity and context exist; otherwise it
     * keeps its previous value.
     */
    public UWActivityIndicator progressDialog = null;

    /**
     * Read as the terms check; while it is false, every sign-up attempt shows the terms error and
     * sends nothing.
     */
    public boolean tosAccepted = false;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        firstNameField = binding.registerFieldFirstname;
        lastNameField = binding.registerFieldLastname;
        emailField = binding.registerFieldEmail;
        emailConfirmField = binding.registerFieldEmailConfirm;
        passwordField = binding.registerFieldPassword;
        countrySelector = binding.registerFieldCountry;
        homeEventSelector = binding.registerFieldHomeEvent;
        dobSelector = binding.registerFieldDob;
        genderControl = binding.registerSegmentedGender;
        tosFlipper = binding.registerFlipperTos;

        View signUpButton = binding.registerButtonSignUp;
        signupErrorText = binding.passportSignupError;

        backButton = binding.enrollButtonBack;
        disclaimerText = binding.passportSignupDisclaimer;

        // Each click runs the full validation in onRegisterClick.
        signUpButton.setOnClickListener(this::onRegisterClick);

        // Without a repository, the events observer, the back button and the disclaimer post are
        // all skipped and only an error is logged. The sign-up button above is still wired.
        UserEventRepository eventRepo = UserEventRepository.instance;
        if (eventRepo != null) {
            eventRepo.allEvents.observe(getViewLifecycleOwner(), new ViewUpdateDispatcher(this, 3));

            backButton.setOnClickListener(backClickListener);

            // Posted to the view's message queue, so it runs after this setup returns.
            disclaimerText.post(new ViewRunnable(this, 2));
        } else
            AppLogger.logError("Make sure to call UWPreferencesManager.create from your custom application");
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Posted on every resume, so it runs after the current message finishes.
        firstNameField.post(new ViewRunnable(this, 0));

        // Only the enrolment host activity gets the background color; any other host is left
        // unchanged.
        if (getActivity() != null && (getActivity() instanceof UWLoginEnrollActivity))
            ((UWLoginEnrollActivity) getActivity()).setContentBackground(getActivity().getColor(R.color.whiteAlpha));
    }

    /**
     * Does nothing without a picker dialog; otherwise the dialog is always cancelled at the end. A
     * String value is matched against home event titles, the last match's code wins, and the
     * selector text is not changed. Any other non-null value must be a map of strings: its name
     * sets the text and clears the error border, and dob or iso is stored when the selector is the
     * birthday or the country one.
     */
    public final void applyPickerResult(UWTextViewSelector selector) {
        String result;
        Dialog picker = selector.getPickerDialog();
        if (picker != null) {
            if (selector.getValue() instanceof String) {
                result = (String) selector.getValue();
                for (UWAppEvent event : homeEvents) {
                    if (event.getTitle().equals(result))
                        homeEventCode = event.getCode();
                }
            } else if ((Map<String, String>) selector.getValue() != null) {
                Map<String, String> pickerInfo = (Map<String, String>) selector.getValue();
                if (pickerInfo.containsKey("name")) {
                    result = pickerInfo.get("name");
                    selector.setText(result);
                    selector.updateBorderColor(false);
                }
                if (selector == dobSelector)
                    birthday = pickerInfo.get("dob");
                if (selector == countrySelector)
                    countryIso = pickerInfo.get("iso");
            }

            picker.cancel();
        }
    }

    /**
     * All checks run and all borders update before the decision, so one click marks every invalid
     * field instead of stopping at the first.
     */
    public void onRegisterClick(View ignoredV) {
        String email, confirmedEmail;

        boolean FNValid, LNValid, EValid, CEValid, PValid, TosValid, CValid, Hval, DobValid;
        FNValid = BaseBindingDialogFragment.isFieldValid(firstNameField);
        LNValid = BaseBindingDialogFragment.isFieldValid(lastNameField);
        EValid = BaseBindingDialogFragment.isFieldValid(emailField);
        CEValid = BaseBindingDialogFragment.isFieldValid(emailConfirmField);
        PValid = BaseBindingDialogFragment.isFieldValid(passwordField);
        TosValid = tosAccepted;
        CValid = isSelectionValid(countrySelector);
        DobValid = isSelectionValid(dobSelector);
        Hval = isSelectionValid(homeEventSelector);

        email = emailField.getText().toString();
        confirmedEmail = emailConfirmField.getText().toString();

        // Only checked when both are non-empty. Both fields must then also be equal to be valid:
        // different addresses mark both fields invalid.
        if (!email.equals("") && !confirmedEmail.equals(""))
            EValid = CEValid = EValid && CEValid && email.equals(confirmedEmail);

        firstNameField.updateBorderState(!FNValid);
        lastNameField.updateBorderState(!LNValid);
        emailField.updateBorderState(!EValid);
        emailConfirmField.updateBorderState(!CEValid);
        passwordField.updateBorderState(!PValid);
        countrySelector.updateBorderColor(!CValid);
        homeEventSelector.updateBorderColor(!Hval);
        dobSelector.updateBorderColor(!DobValid);

        // Index 0 gives male; every other index gives female.
        String gender = genderControl.getSelectedIndex() == 0 ? "male" : "female";

        // Updated on every click, whatever the state of the other fields.
        if (!TosValid) {
            signupErrorText.setText(getString(R.string.signup_tos_error_text));
            signupErrorText.setVisibility(View.VISIBLE);
        } else
            signupErrorText.setVisibility(View.GONE);

        // A single failure sends nothing and leaves the marks set above in place.
        if (FNValid && LNValid && EValid && CEValid && PValid && CValid && Hval && DobValid && TosValid) {
            HashMap<String, String> values = new HashMap<>();
            values.put("firstname", firstNameField.getText().toString());
            values.put("lastname", lastNameField.getText().toString());
            values.put("password", passwordField.getText().toString());
            values.put("email", emailField.getText().toString());
            values.put("birthday", birthday);
            values.put("gender", gender);
            values.put("country", countryIso);
            values.put("homeevent", homeEventCode);
            // Locale toString joins language and region with an underscore, for example en_US.
            values.put("lang", Locale.getDefault().toString());
            values.put("source", "Mobile APP");

            signupErrorText.setVisibility(View.GONE);

            // Without an activity or context no indicator is shown, but the register call below
            // still runs.
            if (getActivity() != null && getContext() != null) {
                ProgressDialogBuilder progressBuilder = new ProgressDialogBuilder(getContext());
                progressBuilder.icon = getContext().getDrawable(R.drawable.ic_ultra_logo_icon_black_24dp);
                progressBuilder.message = getString(R.string.creating_message_passport);

                progressDialog = progressBuilder.build();
                // Attached to the root of the activity window's decor view, not to this fragment's
                // own view.
                progressDialog.attachTo((ViewGroup) getActivity().getWindow().getDecorView().getRootView());
                progressDialog.show();
            }

            PassportClient.getInstance().register(values, new FragmentListener(this));
        }
    }

    /**
     * True only for the country, birthday and home-event selectors, and only once a value has been
     * picked; a selector with any other id is always invalid.
     */
    public static boolean isSelectionValid(UWTextViewSelector selector) {
        int id = selector.getId();
        return (id == R.id.register_field_country
                || id == R.id.register_field_dob
                || id == R.id.register_field_home_event) && selector.getValue() != null;
    }
}
