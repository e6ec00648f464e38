/*
 * Hosts an activation screen in a toolbar activity whose content area is run by a
 * FragmentStackHelper. onCreate sets the binding class, toolbar id and bar buttons before
 * super.onCreate, then reads the binding, installs the primary fragment found by its tag and
 * registers itself as the helper's listener. From then on the helper calls onStackCountChanged,
 * which swaps the page indicator for a back button once the stack leaves its root.
 * onBarItemButtonClick turns the close and back bar buttons into finishing the activity or popping
 * one fragment.
 */
package com.syvinor.activities.worldwide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;

import com.syvinor.R;
import com.syvinor.databinding.ActivityActivationBinding;

import unnamed.StackCountListener;
import unnamed.FragmentStackHelper;
import unnamed.BackButtonStyle;
import unnamed.ToolbarActivity;
import unnamed.AppContainer;
import unnamed.AppContainer;
import unnamed.ViewUpdateDispatcher;

public class UWActivationActivity extends ToolbarActivity implements StackCountListener {

    // ---------------------------------------------------- Members -----------------------------------------------------
    public static final int defaultIndex = 0;
    public AppCompatImageView themeBackgroundImage;
    public AppCompatImageView navigationImage;


    // ------------------------------------------------ Delegates -------------------------------------------------------
    @Override
    public final void onStackCountChanged(int index) {
        // A value of 0 means the stack is back at its root, so the indicator returns; any other
        // value shows the back button and hides the indicator.
        if (index == defaultIndex) {
            setIndicatorShown(true);
        }
        else {
            showBackButton();
            setIndicatorShown(false);
        }
    }

    @Override
    public final void onBarItemButtonClick(View view) {
        int id = view.getId();
        if (id == R.id.barButtonItemClose) {
            finish();
        }
        if (id == R.id.barButtonItemBack) {
            // Back does nothing while no helper has been set.
            if (getFragmentHelper() != null) {
                getFragmentHelper().popLastFragment();
            }
        }
    }

    // --------------------------------------------------- Lifecycle --------------------------------------------------
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // These fields and the menu button are set before super.onCreate, and the binding is read
        // only after that call, so this order has to stay.
        this.bindingClass = ActivityActivationBinding.class;
        this.toolbarResId = R.id.toolbar;
        super.setBackButtonStyle(BackButtonStyle.BLACK);
        // Spacer view inflated with no parent and used as the menu button; the activity itself
        // handles its clicks.
        menuButton = LayoutInflater.from(this).inflate(R.layout.bar_button_spacer, null);
        menuButton.setOnClickListener(this);
        super.onCreate(savedInstanceState);
        ActivityActivationBinding binding = (ActivityActivationBinding)super.binding;
        this.themeBackgroundImage = binding.themeBackgroundImageView;
        this.navigationImage = binding.toolbar.navigationImage;
        FragmentStackHelper fsh = new FragmentStackHelper(this, R.id.content);
        String fragmentTag = getString( R.string.fragment_title_wb_activation);
        String fragmentTitle = getString( R.string.title_wb_activation);
        FragmentManager fragmentManager = fsh.fragmentManager;
        // Without a fragment manager no primary fragment is installed, but the listener and helper
        // are still assigned.
        if (fragmentManager != null) {
            fsh.setPrimaryFragment(fragmentManager.findFragmentByTag(fragmentTag), fragmentTitle);
        }
        fsh.listener = this;
        this.fragmentHelper = fsh;
        super.setRightBarItems( R.layout.bar_button_item_close);

        AppContainer.Companion appState = AppContainer.Companion;
        AppContainer.getInstance().themeData.observe(this, new ViewUpdateDispatcher(this, 1));
    }
}
