/*
 * Drives a sign-up form shown in a dialog. onViewCreated pulls the fields out of the view binding,
 * sets up click listeners and selector delegates, and adds buttons to the parent's toolbar.
 * onPickerResult turns picker results into birthday, countryIso and homeEventCode. onRegisterClick
 * checks every field and outlines the invalid ones. When all pass, it builds a parameter map,
 * shows a progress indicator, makes the host dialog non-cancelable and passes the map to
 * PassportClient.register with a TaskRouter. onResume and onRegisterClick dereference fields set
 * in onViewCreated, so that method must run first.
 */
package unnamed;

import com.syvinor.uwcore.ui.indicator.UWActivityIndicator;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.syvinor.R;
import com.syvinor.databinding.FragmentDialogRegisterBinding;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;
import com.syvinor.uwcore.ui.segmented.UWSegmentedControl;
import com.syvinor.uwcore.ui.selector.UWTextViewSelector;
import com.syvinor.uwcore.ui.textfield.UWTextField;
import com.syvinor.uwcore.ui.text.LinkMovement;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RegisterDialogFragment extends BaseBindingDialogFragment<FragmentDialogRegisterBinding> {
    public static final int defaultMode = 0;
    public AppCompatImageView backgroundImage;
    /**
     * Filled from the date-of-birth picker's "dob" entry and sent unchanged as the birthday
     * parameter. It stays null until a date is picked.
     */
    public String birthday;
    public UWTextViewSelector countrySelector;
    /**
     * Filled from the country picker's "iso" entry and sent as the country parameter.
     */
    public String countryIso;
    public UWTextViewSelector dobSelector;
    public AppCompatTextView errorText;
    public UWTextField firstNameField;
    public UWSegmentedControl genderControl;
    public UWHTMLTextView disclaimerText;
    /** The listener this screen last set on the shared LinkMovement, cleared when its view goes. */
    public Object linkListener;
    public UWTextField emailConfirmField;
    public UWTextField emailField;
    /**
     * Code of the home event whose title equals the picked string. It stays null until a match is
     * found.
     */
    public String homeEventCode;
    public UWTextViewSelector homeEventSelector;
    /**
     * Searched by title in onPickerResult to resolve homeEventCode.
     */
    public List<UWAppEvent> homeEvents;
    /**
     * Given to the country and date-of-birth selectors only. The home event selector is not given
     * it.
     */
    public final RegisterSelectorDelegate selectorDelegate;
    public LinearLayout leftButtons;
    public UWTextField lastNameField;
    public UWTextField passwordField;
    public LinearLayout rightButtons;
    public AppCompatImageView logoImage;
    public Toolbar toolbar;
    /**
     * Set only when the parent fragment is a DialogHolderFragment. It is made non-cancelable while
     * registration runs.
     */
    public DialogHolderFragment hostFragment;
    public ViewFlipper tosFlipper;
    /**
     * Starts false. While it stays false, onRegisterClick shows the terms error and does not
     * submit.
     */
    public boolean tosAccepted;

    public RegisterDialogFragment() {
        super();
        this.selectorDelegate = new RegisterSelectorDelegate(this);
        this.tosAccepted = false;
    }

    // Country, date of birth and home event count as valid once a value has been picked.
    public static boolean isValidSelection(UWTextViewSelector selector) {
        // Any other selector id gives false even when a value is set, so only the three register
        // selectors can pass.
        int id = selector.getId();
        return (id == R.id.register_field_country || id == R.id.register_field_dob
                || id == R.id.register_field_home_event) && selector.getValue() != null;
    }

    @Override
    public final void onInitialized() {
    }

    @Override
    public void onDestroyView() {
        LinkMovement.getInstance().clearListener(linkListener);
        // Nulling the field means a second destroy passes null to clearListener instead of the old
        // listener.
        linkListener = null;
        super.onDestroyView();
    }

    /**
     * Does nothing unless the selector has a picker dialog. A String value is treated as a home
     * event title: every event with that exact title overwrites homeEventCode, so the last match
     * wins. A Map value supplies display text under "name", plus "dob" or "iso" for the
     * date-of-birth or country selector. A null Map changes nothing. In every case that reaches
     * the dialog, the dialog is cancelled last.
     */
    public final void onPickerResult(UWTextViewSelector selector) {
        Dialog pickerDialog = selector.getPickerDialog();
        if(pickerDialog != null) {
            if(selector.getValue() instanceof String) {
                String title = (String)selector.getValue();
                for(UWAppEvent event : this.homeEvents) {
                    if(event.getTitle().equals(title)) {
                        this.homeEventCode = event.getCode();
                    }
                }
            }
            else {
                Map value = (Map)selector.getValue();
                if(value != null) {
                    if(value.containsKey("name")) {
                        selector.setText(((CharSequence)value.get("name")));
                        // Passing false shows the valid border, since onRegisterClick passes the
                        // negation of validity.
                        selector.updateBorderColor(false);
                    }

                    if(selector == this.dobSelector) {
                        this.birthday = (String)value.get("dob");
                    }

                    if(selector == this.countrySelector) {
                        this.countryIso = (String)value.get("iso");
                    }
                }
            }

            pickerDialog.cancel();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.bindingClass = FragmentDialogRegisterBinding.class;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Every validity flag is computed before any border changes, so all invalid fields are
     * outlined in one click rather than stopping at the first.
     */
    public void onRegisterClick(View view) {
        boolean firstNameValid = BaseBindingDialogFragment.isFieldValid(this.firstNameField);
        boolean lastNameValid = BaseBindingDialogFragment.isFieldValid(this.lastNameField);
        boolean emailValid = BaseBindingDialogFragment.isFieldValid(this.emailField);
        boolean emailConfirmValid = BaseBindingDialogFragment.isFieldValid(this.emailConfirmField);
        boolean passwordValid = BaseBindingDialogFragment.isFieldValid(this.passwordField);
        boolean tosAccepted = this.tosAccepted;
        boolean countryValid = RegisterDialogFragment.isValidSelection(this.countrySelector);
        boolean dobValid = RegisterDialogFragment.isValidSelection(this.dobSelector);
        boolean homeEventValid = RegisterDialogFragment.isValidSelection(this.homeEventSelector);
        // When either email entry is empty the match check below is skipped, and each field keeps
        // its own isFieldValid result.
        String email = this.emailField.getText().toString();
        String emailConfirm = this.emailConfirmField.getText().toString();
        // Runs only when both entries are non-empty. Both fields must then also be equal to be
        // valid.
        if(!email.equals("") && !emailConfirm.equals("")) {
            emailValid = emailValid && emailConfirmValid && email.equals(emailConfirm);
            emailConfirmValid = emailValid;
        }

        // Each border call takes the negation of validity, so true marks an error.
        this.firstNameField.updateBorderState(!firstNameValid);
        this.lastNameField.updateBorderState(!lastNameValid);
        this.emailField.updateBorderState(!emailValid);
        this.emailConfirmField.updateBorderState(!emailConfirmValid);
        this.passwordField.updateBorderState(!passwordValid);
        this.countrySelector.updateBorderColor(!countryValid);
        this.homeEventSelector.updateBorderColor(!homeEventValid);
        this.dobSelector.updateBorderColor(!dobValid);
        // Index 0 of the segmented control gives "male"; any other index gives "female".
        String gender = this.genderControl.getSelectedIndex() == 0 ? "male" : "female";
        // The terms message is shown or hidden on every click, whatever the other fields hold.
        if(!tosAccepted) {
            this.errorText.setText(this.getString(R.string.signup_tos_error_text));
            this.errorText.setVisibility(View.VISIBLE);
        }
        else {
            this.errorText.setVisibility(View.GONE);
        }

        // Submits only when all nine checks pass. Otherwise the outlined fields and the terms
        // message are the only feedback.
        if(firstNameValid && lastNameValid && emailValid && emailConfirmValid && passwordValid && countryValid && homeEventValid && dobValid && tosAccepted) {
            HashMap params = new HashMap();
            params.put("firstname", this.firstNameField.getText().toString());
            params.put("lastname", this.lastNameField.getText().toString());
            params.put("password", this.passwordField.getText().toString());
            params.put("email", this.emailField.getText().toString());
            params.put("birthday", this.birthday);
            params.put("gender", gender);
            params.put("country", this.countryIso);
            params.put("homeevent", this.homeEventCode);
            // Uses the default Locale's toString form, such as en_US.
            params.put("locale", Locale.getDefault().toString());
            params.put("source", "Mobile APP");
            this.errorText.setVisibility(View.GONE);
            UWActivityIndicator progressDialog;
            // Without a context no indicator is built, and the TaskRouter receives null.
            if(this.getContext() != null) {
                ProgressDialogBuilder builder = new ProgressDialogBuilder(this.getContext());
                builder.icon = this.getContext().getDrawable(R.drawable.ic_ultra_logo_icon_black_24dp);
                builder.message = this.getString(R.string.creating_message_passport);
                builder.showProgress = true;
                progressDialog = builder.build();
                // The indicator goes on this fragment's view unless the parent is a
                // DialogHolderFragment whose dialog has a window. In that case it goes on the
                // window's decor view instead.
                ViewGroup container = (ViewGroup)this.getView();
                if(this.getParentFragment() != null) {
                    Fragment parent = this.getParentFragment();
                    if((parent instanceof DialogHolderFragment)) {
                        DialogHolderFragment holder = (DialogHolderFragment)parent;
                        if(holder.getDialog().getWindow() != null) {
                            container = (ViewGroup)holder.getDialog().getWindow().getDecorView();
                        }
                    }
                }

                progressDialog.attachTo(container);
                progressDialog.show();
            }
            else {
                progressDialog = null;
            }

            // Both the host fragment and its dialog are made non-cancelable so the form cannot be
            // dismissed while the request runs.
            DialogHolderFragment host = this.hostFragment;
            if(host != null) {
                host.setCancelable(false);
                Dialog hostDialog = host.getDialog();
                if(hostDialog != null) {
                    hostDialog.setCancelable(false);
                }
            }

            // The TaskRouter receives this fragment, the value 17 and the indicator, which may be
            // null.
            PassportClient.getInstance().register(params, new TaskRouter(this, 17, progressDialog));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Posting defers RegisterUiTask 0 to a later pass of the main thread's queue, after
        // onResume returns.
        this.firstNameField.post(new RegisterUiTask(this, 0));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The binding's views are copied into fields first, because the rest of this method and
        // the click handlers use these references.
        this.firstNameField = this.binding.registerFieldFirstname;
        this.lastNameField = this.binding.registerFieldLastname;
        this.emailField = this.binding.registerFieldEmail;
        this.emailConfirmField = this.binding.registerFieldEmailConfirm;
        this.passwordField = this.binding.registerFieldPassword;
        this.countrySelector = this.binding.registerFieldCountry;
        this.homeEventSelector = this.binding.registerFieldHomeEvent;
        this.dobSelector = this.binding.registerFieldDob;
        this.genderControl = this.binding.registerSegmentedGender;
        this.tosFlipper = this.binding.registerFlipperTos;
        FragmentDialogRegisterBinding registerBinding = this.binding;
        // The sign-up button gets RegisterClickListener code 1 even when the repository check
        // below fails.
        registerBinding.registerButtonSignUp.setOnClickListener(new RegisterClickListener(this, 1));
        FragmentDialogRegisterBinding viewBinding = this.binding;
        this.errorText = viewBinding.passportSignupError;
        this.disclaimerText = viewBinding.registerDisclaimer;
        // The toolbar, bar button groups, logo and background come from the parent fragment's
        // view. They stay null when there is no parent or the parent has no view yet.
        Fragment parent = this.getParentFragment();
        if(parent != null) {
            if((parent instanceof DialogHolderFragment)) {
                this.hostFragment = (DialogHolderFragment)parent;
            }

            View parentView = parent.getView();
            if(parentView != null) {
                this.toolbar = ((Toolbar)parentView.findViewById(R.id.toolbar));
                this.leftButtons = ((LinearLayout)parentView.findViewById(R.id.navigationLeftBarButtons));
                this.rightButtons = ((LinearLayout)parentView.findViewById(R.id.navigationRightBarButtons));
                this.logoImage = ((AppCompatImageView)parentView.findViewById(R.id.navigationImage));
                this.backgroundImage = ((AppCompatImageView)parentView.findViewById(R.id.theme_background_image_view));
            }
        }

        // Runs only when the parent layout had a toolbar. It adds a spacer on the left and a close
        // button with RegisterClickListener code 0 on the right.
        if(this.toolbar != null) {
            LinearLayout left = this.leftButtons;
            if(left != null) {
                left.addView(View.inflate(this.getContext(), R.layout.bar_button_spacer, null));
            }

            View closeButton = View.inflate(this.getContext(), R.layout.bar_button_item_close, null);
            closeButton.setOnClickListener(new RegisterClickListener(this, 0));
            LinearLayout right = this.rightButtons;
            if(right != null) {
                right.addView(closeButton);
            }
        }

        if(this.backgroundImage != null) {
            // Stretches the background to full height, sets the launch artwork and dims it to a
            // quarter opacity.
            this.backgroundImage.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            this.backgroundImage.setImageResource(R.mipmap.aw_launch_background);
            this.backgroundImage.setAlpha(0.25f);
        }

        if(this.logoImage != null) {
            this.logoImage.setImageResource(R.drawable.ic_ultra_passport_logo_black_24dp);
        }

        // The events observer, field delegates, accessory buttons and terms flipper listener all
        // depend on UserEventRepository.instance. When it is null, only an error is logged and the
        // form keeps just its sign-up listener.
        UserEventRepository repository = UserEventRepository.instance;
        if(repository != null) {
            repository.allEvents.observe(this.getViewLifecycleOwner(), new EventsObserver(this, 2));
            // The four text fields share the inherited delegate. The email confirmation field gets
            // none.
            this.firstNameField.setDelegate(this.delegate);
            this.lastNameField.setDelegate(this.delegate);
            this.emailField.setDelegate(this.delegate);
            this.passwordField.setDelegate(this.delegate);
            this.countrySelector.setDelegate(this.selectorDelegate);
            this.dobSelector.setDelegate(this.selectorDelegate);
            // Each accessory button gets its own RegisterClickListener code: 2 for country, 3 for
            // home event and 4 for date of birth. A selector without an accessory view is left
            // without a listener.
            View countryAccessory = this.countrySelector.getAccessoryView();
            if(countryAccessory != null) {
                ((Button)countryAccessory.findViewById(R.id.tfs_accessory_button)).setOnClickListener(new RegisterClickListener(this, 2));
            }

            View homeEventAccessory = this.homeEventSelector.getAccessoryView();
            if(homeEventAccessory != null) {
                ((Button)homeEventAccessory.findViewById(R.id.tfs_accessory_button)).setOnClickListener(new RegisterClickListener(this, 3));
            }

            View dobAccessory = this.dobSelector.getAccessoryView();
            if(dobAccessory != null) {
                ((Button)dobAccessory.findViewById(R.id.tfs_accessory_button)).setOnClickListener(new RegisterClickListener(this, 4));
            }

            // The terms flipper uses code 5. RegisterUiTask 1 is posted to the disclaimer, so it
            // runs after this method returns.
            this.tosFlipper.setOnClickListener(new RegisterClickListener(this, 5));
            this.disclaimerText.post(new RegisterUiTask(this, 1));
            return;
        }

        UWLogger.error("Make sure to call UWPreferencesManager.create from your custom application");
    }
}
