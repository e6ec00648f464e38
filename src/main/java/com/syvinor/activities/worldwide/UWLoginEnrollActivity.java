/*
 * Hosts the login and enrollment flow in a fragment stack over the content frame, starting from
 * the fragment found under the passport login tag. Because finishOnStop starts true, the activity
 * finishes each time it stops unless the flag is cleared first.
 */
package com.syvinor.activities.worldwide;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.syvinor.R;
import com.syvinor.databinding.ActivityLoginEnrollBinding;

import unnamed.BaseActivity;
import unnamed.FragmentStackHelper;

public class UWLoginEnrollActivity extends BaseActivity {
    public boolean finishOnStop = true;

    public final void setContentBackground(int color) {
        View contentFrame = findViewById(R.id.content);
        // Falls back to the container frame when content is absent, and does nothing when neither
        // exists.
        if (contentFrame == null) {
            contentFrame = findViewById(R.id.container);
        }
        if (contentFrame != null) {
            contentFrame.setBackgroundColor(color);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Unlike the other hosts, this one assigns the helper before super.onCreate.
        FragmentStackHelper fshLocal = new FragmentStackHelper(this, R.id.content);
        this.fragmentHelper = fshLocal;
        this.bindingClass = ActivityLoginEnrollBinding.class;
        super.onCreate(savedInstanceState);
        String fragmentTag = getString(R.string.fragment_title_passport_login);
        String fragmentTitle = getString(R.string.title_login);
        FragmentManager fragmentManager = fshLocal.fragmentManager;
        if (fragmentManager == null) {
            return;
        }
        fshLocal.setPrimaryFragment(fragmentManager.findFragmentByTag(fragmentTag), fragmentTitle);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (!this.finishOnStop) return;
        // Any Exception or Error from the transition finish falls back to a plain finish().
        try {
            finishAfterTransition();
        }
        catch (Exception | Error e) {
            finish();
        }
    }
}
