/*
 * Shows a lineup grid as a paged view with a tab strip, with a fragment stack in the content frame
 * layered over it. onCreate wires the binding, the bar buttons and the FragmentStackHelper,
 * obtains the activity-scoped LineupFilterViewModel, and observes the theme data and the view
 * model's shared state. onStackCountChanged switches between the grid at the stack root and a
 * pushed fragment shown over the theme background. Orientation changes hide the toolbar and tab
 * strip outside portrait. The grid toggle bar button writes its new selection into the view
 * model's isClearAll.
 */
package com.syvinor.activities.worldwide;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syvinor.R;
import com.syvinor.databinding.ActivityLineupGridBinding;

import unnamed.StackCountListener;
import unnamed.FragmentStackHelper;
import unnamed.BackButtonStyle;
import unnamed.ToolbarActivity;
import unnamed.IllegalStateHelper;
import unnamed.LineupGridObserver;
import unnamed.LineupFilterViewModel;
import unnamed.LineupGridAdapter;
import androidx.lifecycle.ViewModelProvider;
import unnamed.AppContainer;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import androidx.lifecycle.ViewModelStore;
import unnamed.AppContainer;

public class UWLineupGridActivity extends ToolbarActivity implements StackCountListener {

    // --------------------------------------------- Constants ----------------------------------------------------------
    public static final int defaultIndex = 0;

    // --------------------------------------------- Members ------------------------------------------------------------
    public ViewPager2 _lineupPager;
    public TabLayout _tabStrip;
    public LineupGridAdapter lineupAdapter;
    public AppCompatImageView themeBackgroundImage;
    public AppCompatImageView navigationImage;
    public RelativeLayout toolbarLayout;
    public LineupFilterViewModel _viewModel;
    public int previousOrientation;

    // ------------------------------------------------ Delegates ------------------------------------------------------
    @Override
    public final void onStackCountChanged(int index) {
        // At the root the grid, menu button, toolbar and indicator come back and the theme
        // background hides; otherwise the grid hides behind the background image and the back
        // button replaces the indicator, with the toolbar hidden.
        if (index == defaultIndex) {
            if (UWLineupGridActivity.this._lineupPager.getVisibility() == View.GONE) {
                UWLineupGridActivity.this._lineupPager.setVisibility(View.VISIBLE);
            }
            if (this.themeBackgroundImage.getVisibility() == View.VISIBLE) {
                this.themeBackgroundImage.setVisibility(View.GONE);
            }
            // The back button is hidden here only when the menu button was not already showing.
            if (this.menuButton.getVisibility() != View.VISIBLE) {
                this.menuButton.setVisibility(View.VISIBLE);
                this.backButton.setVisibility(View.GONE);
            }
            setToolbarVisible(true);
            setIndicatorShown(true);
        }
        else {
            if (UWLineupGridActivity.this._lineupPager.getVisibility() == View.VISIBLE) {
                UWLineupGridActivity.this._lineupPager.setVisibility(View.GONE);
            }
            if (this.themeBackgroundImage.getVisibility() == View.GONE) {
                this.themeBackgroundImage.setVisibility(View.VISIBLE);
            }
            showBackButton();
            setToolbarVisible(false);
            setIndicatorShown(false);
        }
    }

    @Override
    public final void onBarItemButtonClick(View view) {
        int id = view.getId();

        if (id == R.id.bar_button_schedule_toggle) {
            // isClearAll receives the negation of the old selection, which is also the new
            // selection set on the next line; e.g. an unselected toggle writes true and becomes
            // selected.
            this._viewModel.isClearAll.setValue(!view.isSelected());
            view.setSelected(!view.isSelected());
        }
        if (id == R.id.barButtonItemClose) {
            finish();
        }
        if (id == R.id.barButtonItemBack) {
            if (getFragmentHelper() != null) {
                getFragmentHelper().popLastFragment();
            }
        }
    }

    // --------------------------------------------- Lifecycle ----------------------------------------------------------
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than portrait hides both bars; in portrait the toolbar returns
        // only while the grid pager is visible, that is while the stack is at its root.
        if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
            setToolbarVisible(false);
            this._tabStrip.setVisibility(View.GONE);
        }else {
            setToolbarVisible(this._lineupPager.getVisibility() == View.VISIBLE);
            this._tabStrip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.bindingClass = ActivityLineupGridBinding.class;
        this.toolbarResId = R.id.toolbar;
        super.setBackButtonStyle(BackButtonStyle.BLACK);
        // Spacer view used as the menu button; onStackCountChanged toggles its visibility against
        // the back button.
        menuButton = LayoutInflater.from(this).inflate(R.layout.bar_button_spacer, null);
        menuButton.setOnClickListener(this);
        super.onCreate(savedInstanceState);
        ActivityLineupGridBinding binding = (ActivityLineupGridBinding) this.binding;
        this.themeBackgroundImage = binding.themeBackgroundImageView;
        this.navigationImage = binding.toolbar.navigationImage;
        this._lineupPager = binding.lineupGridPager;
        this._tabStrip = binding.lineupGridTabStrip;
        FrameLayout contentLayout = binding.content;
        this.toolbarLayout = binding.lineupToolbar;
        FragmentStackHelper fsh = new FragmentStackHelper(this, R.id.content);
        fsh.listener = this;
        this.fragmentHelper = fsh;

        int[] leftItems =  { R.layout.bar_button_item_grid };
        // The indicator starts hidden here, though onStackCountChanged can show it again at the
        // stack root.
        super.indicatorLayout.setVisibility(View.GONE);
        super.setLeftBarItems( leftItems);
        super.setRightBarItems( R.layout.bar_button_item_close);

        AppContainer.Companion appState = AppContainer.Companion;
        AppContainer.getInstance().themeData.observe(this, new LineupGridObserver(this, 0));
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        ViewModelProvider provider = new ViewModelProvider(store, factory);

        KClass klass = Reflection.getOrCreateKotlinClass(LineupFilterViewModel.class);
        String qualifiedName = klass.getQualifiedName();
        // A class without a qualified name cannot form the key, so onCreate stops here, before the
        // shared-state observer and the extras are handled.
        if (qualifiedName == null) {
            IllegalStateHelper.fail("Local and anonymous classes can not be ViewModels");
            return;
        }
        // The key matches the one ViewModelProvider builds for get(Class), so this returns the
        // same instance as a plain get on this activity's store and survives configuration
        // changes.
        _viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), LineupFilterViewModel.class);

        LineupFilterViewModel.getSharedState().observe(this, new LineupGridObserver(this, 1));
        // Sets the starting bar state for the current orientation; unlike onConfigurationChanged,
        // portrait shows the toolbar without checking the pager.
        if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            setToolbarVisible(false);
            this._tabStrip.setVisibility(View.GONE);
        }else {
            setToolbarVisible(true);
            this._tabStrip.setVisibility(View.VISIBLE);
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing key leaves inLocalTime false; postValue delivers the value on the main
            // thread after this call returns, not at once.
            boolean inLocalTime = extras.getBoolean("inLocalTime", false);
            this._viewModel.inLocalTime.postValue(inLocalTime);
        }
    }

    /**
     * Toggles the lineup toolbar row; GONE takes it out of the layout instead of leaving empty
     * space.
     */
    public final void setToolbarVisible(boolean visible) {
        this.toolbarLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
