/*
 * Runs the first-launch flow. onCreate builds a FragmentStackHelper over the content frame, makes
 * sure the shared LocationService exists, and starts the stack with an events-selection fragment
 * whose arguments carry uniqueId 1. completeFirstLaunch brings the tab holder activity forward,
 * and onStop finishes this activity only while finishOnStop is true.
 */
package com.syvinor.activities.worldwide;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syvinor.R;
import com.syvinor.databinding.ActivityFirstLaunchBinding;
import com.syvinor.fragments.launch.UWFLEventsSelectionFragment;

import unnamed.LocationService;
import unnamed.BaseActivity;
import unnamed.FragmentStackHelper;
import unnamed.BundleUtils;

@SuppressLint("CustomSplashScreen")
public class UWFirstLaunchActivity extends BaseActivity {

    public static final int defaultIndex = 0;
    public FragmentStackHelper contentHost;
    public boolean finishOnStop = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.bindingClass = ActivityFirstLaunchBinding.class;
        super.onCreate(savedInstanceState);
        this.fragmentHelper = this.contentHost = new FragmentStackHelper(this, R.id.content);
        // Created only once; a later launch reuses the instance already stored on the class.
        if (LocationService.instance == null) {
            LocationService.instance = new LocationService(this);
        }
        String fragmentTitle = getString( R.string.title_fl_main_event);
        Bundle args = BundleUtils.intBundle("uniqueId", 1);
        Fragment fragment = new UWFLEventsSelectionFragment();
        fragment.setArguments(args);
        this.contentHost.setPrimaryFragment(fragment, fragmentTitle);
    }

    /**
     * Called once the first-launch selection is stored: opens the tab holder. This screen finishes
     * when it stops, as finishOnStop is set by then.
     */
    public final void completeFirstLaunch() {
        Intent intent = new Intent().setClassName(this, "com.syvinor.UWTabHolderActivity");
        // REORDER_TO_FRONT brings a tab holder already running in the task to the front instead of
        // stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (!this.finishOnStop) return;
        // If the transition finish throws anything, including an Error, a plain finish() still
        // closes the screen.
        try {
            finishAfterTransition();
        }
        catch (Exception | Error ignored) {
            finish();
        }
    }
}
