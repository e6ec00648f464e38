/*
 * An onboarding step where the user picks push-notification topics, using a master switch and four
 * topic switches, and then moves on to LocationSettingsFragment. onViewCreated takes the views
 * from the binding, so the click handlers depend on it having run. On Android 13 and later, Next
 * first asks for the notification permission once if any switch is on. The launcher registered at
 * construction handles the answer through PushStepPermissionCallback. The chosen topics go to
 * OnboardingState, and the notification flag goes to PreferencesEditorHolder.
 */
package unnamed;

import com.syvinor.uwcore.base.fragments.UWBaseFragment;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;

import com.syvinor.R;
import com.syvinor.databinding.FragmentFlPushBinding;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.utils.DeviceUtils;

import java.util.ArrayList;

public class PushSettingsFragment extends UWBaseFragment<FragmentFlPushBinding> {
    public SwitchCompat switchPushAll;
    public UWButton nextButton;
    public SwitchCompat[] pushSwitches;
    public boolean pushSettingsChanged = false;
    public boolean pushAllEnabled = false;
    public Boolean notificationPermissionRequested = false;
    /**
     * Registering in a field initializer meets the AndroidX rule that result launchers must be
     * registered before the fragment is created.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PushStepPermissionCallback(this));

    @Override
    public final void initViews(){
    }

    /**
     * Does nothing when manager is null; otherwise it pops this step.
     */
    public void onBackClicked(View view) {
        if (manager == null)
            return;

        manager.popLastFragment();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindingClass is set before super.onCreateView runs, so the base class already has it
        // during that call.
        bindingClass = FragmentFlPushBinding.class;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void onNextClicked(View view) {
        if (manager == null)
            return;

        //check if any push is enabled
        boolean shouldRequestPermission = switchPushAll.isChecked();
        // The master switch alone is enough. The loop only looks for a checked topic switch when
        // the master switch is off.
        for (CompoundButton compoundButton : pushSwitches){
            if(compoundButton.isChecked()){
                shouldRequestPermission = true;
                break;
            }
        }

        //check POST_NOTIFICATIONS permission for 33+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // notificationPermissionRequested limits the request to once per fragment instance, so
            // after one request a later Next goes on without asking again. Returning here skips
            // saving and navigation on this click.
            if (!DeviceUtils.hasPermission(requireContext(), "android.permission.POST_NOTIFICATIONS") && !notificationPermissionRequested &&
                    shouldRequestPermission) {
                notificationPermissionRequested = true;
                permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                return;
            }
        }

        // With the master switch on, all four topics are stored, whatever the topic switches show.
        if (switchPushAll.isChecked()) {
            OnboardingState.getInstance().pushEnabled = true;
            PreferencesEditorHolder prefs = PreferencesEditorHolder.getInstance();
            prefs.putBoolean("UWUserNotificationEnabled", true);
            prefs.save();
            ArrayList<Notifications.Topic> categories = new ArrayList<>();
            categories.add(Notifications.Topic.ALERTS);
            categories.add(Notifications.Topic.LINEUP);
            categories.add(Notifications.Topic.MEDIA);
            categories.add(Notifications.Topic.TICKETS);
            OnboardingState.getInstance().setCategories(categories);
        } else {
            ArrayList<Notifications.Topic> categories = new ArrayList<>();
            // Switches are mapped to topics by view id, so the order of pushSwitches does not
            // matter here.
            for (SwitchCompat tgl : pushSwitches) {
                if (tgl.isChecked()) {
                    int id = tgl.getId();
                    if (id == R.id.switch_push_alert) {
                        categories.add(Notifications.Topic.ALERTS);
                    }
                    if (id == R.id.switch_push_lineup) {
                        categories.add(Notifications.Topic.LINEUP);
                    }
                    if (id == R.id.switch_push_media) {
                        categories.add(Notifications.Topic.MEDIA);
                    }
                    if (id == R.id.switch_push_tickets) {
                        categories.add(Notifications.Topic.TICKETS);
                    }
                }
            }

            // When no topic is checked, neither pushEnabled nor the preference is written, so
            // their earlier values remain.
            if (categories.size() > 0) {
                OnboardingState.getInstance().pushEnabled = true;
                PreferencesEditorHolder prefs = PreferencesEditorHolder.getInstance();
                prefs.putBoolean("UWUserNotificationEnabled", true);
                prefs.save();
                OnboardingState.getInstance().setCategories(categories);
            }
        }

        LocationSettingsFragment fragment = new LocationSettingsFragment();
        // The next step receives an int argument named uniqueId with the value 1.
        fragment.setArguments(BundleUtils.intBundle("uniqueId", 1));
        manager.pushFragment(fragment, getString(R.string.title_fl_location),
                getString(R.string.fragment_title_fl_location));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The slot order is alert, lineup, media, tickets. All four slots are filled before the
        // array is stored in pushSwitches.
        SwitchCompat[] t = new SwitchCompat[4];

        switchPushAll = binding.switchPushAll;
        nextButton = binding.flNextButton;
        t[0] = binding.switchPushAlert;
        t[1] = binding.switchPushLineup;
        t[2] = binding.switchPushMedia;
        t[3] = binding.switchPushTickets;

        pushSwitches = t;

        // Next and back share PushStepClickListener and are told apart by its second argument. The
        // master switch and the topic switches likewise share PushSwitchListener.
        nextButton.setOnClickListener(new PushStepClickListener(this, 0));
        switchPushAll.setOnCheckedChangeListener(new PushSwitchListener(this, 0));
        binding.flButtonBack.setOnClickListener(new PushStepClickListener(this, 1));

        for(SwitchCompat compoundButton: t){
          compoundButton.setOnCheckedChangeListener(new PushSwitchListener(this, 1));
        }
    }
}
