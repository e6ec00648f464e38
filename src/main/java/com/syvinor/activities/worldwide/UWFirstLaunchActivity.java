package com.syvinor.activities.worldwide;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syvinor.R;
import com.syvinor.databinding.ActivityFirstLaunchBinding;

import unnamed.LaunchTracker;
import unnamed.BaseActivity;
import unnamed.FragmentStackHelper;
import unnamed.PlatformUtils;
import unnamed.FlEventsFragment;

/**
 * Suppresses the lint check that flags custom splash-screen activities.
 */
@SuppressLint("CustomSplashScreen")
public class UWFirstLaunchActivity extends BaseActivity {

    public static final int defaultIndex = 0;
    public FragmentStackHelper contentHost;
    public boolean finishOnStop = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.bindingClass = ActivityFirstLaunchBinding.class;
        super.onCreate(savedInstanceState);
        // One helper instance is stored in both fragmentHelper and contentHost.
        this.fragmentHelper = this.contentHost = new FragmentStackHelper(this, R.id.content);
        // The tracker is created only once; later launches keep the existing static instance.
        if (LaunchTracker.instance == null) {
            LaunchTracker.instance = new LaunchTracker(this);
        }
        String fragmentTitle = getString( R.string.title_fl_main_event);
        Bundle args = PlatformUtils.createIntBundle(1, "uniqueId");
        Fragment fragment = new FlEventsFragment();
        fragment.setArguments(args);
        // Arguments are attached before the fragment becomes the primary one.
        this.contentHost.setPrimaryFragment(fragment, fragmentTitle);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // This flag defaults to false here, so the screen stays alive when stopped unless it is
        // set.
        if (!this.finishOnStop) return;
        try {
            finishAfterTransition();
        }
        catch (Exception | Error ignored) {
            // If finishAfterTransition throws anything, a plain finish still closes the screen.
            finish();
        }
    }
}
