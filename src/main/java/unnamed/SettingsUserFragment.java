/*
 * Builds the profile form through the base fragment's binding and keeps direct references to its
 * inputs: three text layouts, the country and birthday selectors and the gender control.
 * countryIso and birthdayIso hold the values to send, apart from the display text shown in the
 * selectors. The references are set only in onViewCreated, so they are null before the view
 * exists.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputLayout;
import com.syvinor.databinding.FragmentSettingsUserBinding;
import com.syvinor.uwcore.base.fragments.UWBaseFragment;
import com.syvinor.uwcore.ui.segmented.UWSegmentedControl;
import com.syvinor.uwcore.ui.selector.UWTextViewSelector;

/**
 * The user's profile form. The ISO country and the yyyy-MM-dd birthday are the values sent; the
 * selectors show display text.
 */
public class SettingsUserFragment extends UWBaseFragment<FragmentSettingsUserBinding> {
    public TextInputLayout firstNameLayout;
    public TextInputLayout lastNameLayout;
    public TextInputLayout emailLayout;
    public UWTextViewSelector countrySelector;
    public UWTextViewSelector dobSelector;
    public UWSegmentedControl genderControl;
    public String countryIso;
    public String birthdayIso;

    /**
     * Left empty; the views are looked up in onViewCreated instead.
     */
    @Override
    public final void initViews() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindingClass is set before super.onCreateView runs, so the base fragment knows which
        // binding type to build.
        bindingClass = FragmentSettingsUserBinding.class;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Read here, after onCreateView has returned, so the base class has already created the
        // binding.
        FragmentSettingsUserBinding binding = this.binding;
        firstNameLayout = binding.updateFieldFirstname;
        lastNameLayout = binding.updateFieldLastname;
        emailLayout = binding.updateFieldEmail;
        countrySelector = binding.updateFieldCountry;
        dobSelector = binding.updateFieldDob;
        genderControl = binding.updateSegmentedGender;
    }
}
