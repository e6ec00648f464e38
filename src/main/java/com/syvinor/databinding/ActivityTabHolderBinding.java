/*
 * Turns the activity_tab_holder layout into one object whose final fields point at its views, so
 * callers reach them without repeated lookups. The inflate overloads build the view tree and hand
 * its root to bind. bind finds each required ID beneath that root, wraps the tab bar and toolbar
 * sub-layouts in their own binding classes, and passes everything to the private constructor. If a
 * required view is absent, bind logs that ID's resource name and returns null instead of a
 * binding. Fields are assigned once in the constructor and never change afterwards.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWImageButton;

import androidx.viewbinding.ViewBinding;
import unnamed.UWLogger;
import unnamed.CollectionUtils2;

/**
 * A view binding class for the layout file {@code activity_tab_holder.xml}.
 * <p>It contains all view elements with an ID for direct reference, as well as helper methods
 * such as {@link #inflate(LayoutInflater)} and {@link #bind(View)}.
 */
public final class ActivityTabHolderBinding implements ViewBinding {
    /**
     * The inflated layout's root; bind casts the view it receives to ConstraintLayout and stores
     * the same object in tabFrame as well.
     */
    private final ConstraintLayout rootView;

    public final TextView switchEventName;

    /**
     * Holds a binding of the tab bar sub-layout rather than the raw view; it is built by
     * TabBarDefaultBinding.bind on the view found under R.id.tab_bar, and that layout's own views
     * are reached through it.
     */
    public final TabBarDefaultBinding tabBar;

    public final UWImageButton tabBarCenterExpandButton;

    public final FrameLayout tabBarContainer;

    public final ConstraintLayout tabBarTabContainer;

    /**
     * tabContent0 through tabContent8 are nine separate FrameLayouts, each looked up by its own ID
     * from tab_content_0 to tab_content_8; none of them is optional.
     */
    public final FrameLayout tabContent0;

    public final FrameLayout tabContent1;

    public final FrameLayout tabContent2;

    public final FrameLayout tabContent3;

    public final FrameLayout tabContent4;

    public final FrameLayout tabContent5;

    public final FrameLayout tabContent6;

    public final FrameLayout tabContent7;

    public final FrameLayout tabContent8;

    /**
     * Not looked up by ID: bind assigns the root view itself here, so tabFrame and getRoot() are
     * the same object.
     */
    public final ConstraintLayout tabFrame;

    public final LinearLayout tabSwitchAddEvent;

    public final ConstraintLayout tabSwitchContainer;

    public final View tabSwitchDivider;

    public final LinearLayout tabSwitchEventHolder;

    public final ConstraintLayout tabSwitchInnerContainer;

    public final ScrollView tabSwitchScrollView;

    public final FrameLayout tabsContainer;

    public final AppCompatImageView themeBackgroundImageView;

    /**
     * An AppBarBinding for the view found under R.id.toolbar, built by AppBarBinding.bind; the
     * Toolbar itself is that binding's root.
     */
    public final AppBarBinding toolbar;

    /**
     * Private so that instances come only from bind, which has already checked every looked-up
     * view for null; the parameters follow the same order as the fields.
     */
    private ActivityTabHolderBinding(ConstraintLayout rootView,
            TextView switchEventName, TabBarDefaultBinding tabBar,
            UWImageButton tabBarCenterExpandButton, FrameLayout tabBarContainer,
            ConstraintLayout tabBarTabContainer, FrameLayout tabContent0,
            FrameLayout tabContent1, FrameLayout tabContent2,
            FrameLayout tabContent3, FrameLayout tabContent4,
            FrameLayout tabContent5, FrameLayout tabContent6,
            FrameLayout tabContent7, FrameLayout tabContent8,
            ConstraintLayout tabFrame, LinearLayout tabSwitchAddEvent,
            ConstraintLayout tabSwitchContainer, View tabSwitchDivider,
            LinearLayout tabSwitchEventHolder,
            ConstraintLayout tabSwitchInnerContainer,
            ScrollView tabSwitchScrollView, FrameLayout tabsContainer,
            AppCompatImageView themeBackgroundImageView,
            AppBarBinding toolbar) {
        this.rootView = rootView;
        this.switchEventName = switchEventName;
        this.tabBar = tabBar;
        this.tabBarCenterExpandButton = tabBarCenterExpandButton;
        this.tabBarContainer = tabBarContainer;
        this.tabBarTabContainer = tabBarTabContainer;
        this.tabContent0 = tabContent0;
        this.tabContent1 = tabContent1;
        this.tabContent2 = tabContent2;
        this.tabContent3 = tabContent3;
        this.tabContent4 = tabContent4;
        this.tabContent5 = tabContent5;
        this.tabContent6 = tabContent6;
        this.tabContent7 = tabContent7;
        this.tabContent8 = tabContent8;
        this.tabFrame = tabFrame;
        this.tabSwitchAddEvent = tabSwitchAddEvent;
        this.tabSwitchContainer = tabSwitchContainer;
        this.tabSwitchDivider = tabSwitchDivider;
        this.tabSwitchEventHolder = tabSwitchEventHolder;
        this.tabSwitchInnerContainer = tabSwitchInnerContainer;
        this.tabSwitchScrollView = tabSwitchScrollView;
        this.tabsContainer = tabsContainer;
        this.themeBackgroundImageView = themeBackgroundImageView;
        this.toolbar = toolbar;
    }

    /**
     * Part of the ViewBinding contract; the covariant ConstraintLayout return type saves callers a
     * cast, and the object returned is the same as tabFrame.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must attach getRoot() to a
     * window or container itself.
     */
    public static ActivityTabHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, as in the one-argument overload; when
     * it is true, parent.addView is called on it.
     */
    public static ActivityTabHolderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root rather than
        // the parent; a non-null parent is still used by the inflater to build the root's layout
        // params.
        View root = inflater.inflate(R.layout.activity_tab_holder, parent, false);
        // Attaching after inflation keeps root pointing at the layout root, which is what bind
        // needs to search from.
        if (attachToParent) {
            parent.addView(root);
        }
        // Can return null if the inflated tree lacks a required ID; when attachToParent is true
        // the view has already been added to parent by then.
        return bind(root);
    }

    /**
     * Expects a root of class ConstraintLayout; a root of another class throws ClassCastException
     * at the tabFrame step, once the lookups before it have succeeded. A looked-up view that is
     * absent yields null rather than an exception, so callers must check the result.
     */
    public static ActivityTabHolderBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // The labeled block lets any failed lookup jump straight to the logging code with break;
        // only the return at its end leaves without logging. id is set before each lookup, so
        // after a break it holds the ID that was not found.
        missingId: {
            id = R.id.switch_event_name;
            TextView switchEventName = (TextView) CollectionUtils2.findView(id, rootView);
            if (switchEventName == null) {
                break missingId;
            }

            // Found as a plain View because only its nested binding is kept; a null here stops
            // bind before TabBarDefaultBinding.bind is ever called.
            id = R.id.tab_bar;
            View tabBar = CollectionUtils2.findView(id, rootView);
            if (tabBar == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so it is called even when a later ID turns out to
            // be missing and this method returns null.
            TabBarDefaultBinding tabBinding = TabBarDefaultBinding.bind(tabBar);

            id = R.id.tab_bar_center_expand_button;
            UWImageButton tabBarCenterExpandButton = (UWImageButton) CollectionUtils2.findView(id, rootView);
            if (tabBarCenterExpandButton == null) {
                break missingId;
            }

            id = R.id.tab_bar_container;
            FrameLayout tabBarContainer = (FrameLayout) CollectionUtils2.findView(id, rootView);
            if (tabBarContainer == null) {
                break missingId;
            }

            id = R.id.tab_bar_tab_container;
            ConstraintLayout tabBarTabContainer = (ConstraintLayout) CollectionUtils2.findView(id, rootView);
            if (tabBarTabContainer == null) {
                break missingId;
            }

            // Worked case: if tab_content_3 and tab_content_7 were both absent, the tab_content_3
            // lookup breaks first, so only its resource name is logged and the later IDs are never
            // searched.
            id = R.id.tab_content_0;
            FrameLayout tabContent0 = (FrameLayout) CollectionUtils2.findView(id, rootView);
            if (tabContent0 == null) {
                break missingId;
            }

            id = R.id.tab_content_1;
            FrameLayout tabContent1 = (FrameLayout) CollectionUtils2.findView(id, rootView);
            if (tabContent1 == null) {
                break missingId;
            }

            id = R.id.tab_content_2;
            FrameLayout tabContent2 = (FrameLayout) CollectionUtils2.findView(id, rootView);
            if (tabContent2 == null) {
                break missingId;
            }

            id = R.id.tab_content_3;
            FrameLayout tabContent3 = (FrameLayout) CollectionUtils2.findView(id, rootView);
            if (tabContent3 == null) {
                break missingId;
            }

            id = R.id.tab_content_4;
            FrameLayout tabContent4 = (FrameLayout) CollectionUtils2.findView(id, rootView);
            if (tabContent4 == null) {
                break missingId;
            }

            id = R.id.tab_content_5;
            FrameLayout tabContent5 = (FrameLayout) CollectionUtils2.findView(id, rootView);
            if (tabContent5 == null) {
                break missingId;
            }

            id = R.id.tab_content_6;
            FrameLayout tabContent6 = (FrameLayout) CollectionUtils2.findView(id, rootView);
            if (tabContent6 == null) {
                break missingId;
            }

            id = R.id.tab_content_7;
            FrameLayout tabContent7 = (FrameLayout) CollectionUtils2.findView(id, rootView);
            if (tabContent7 == null) {
                break missingId;
            }

            id = R.id.tab_content_8;
            FrameLayout tabContent8 = (FrameLayout) CollectionUtils2.findView(id, rootView);
            if (tabContent8 == null) {
                break missingId;
            }

            // The root is reused instead of looked up, so there is no null check; this cast is
            // where a root of another class would throw.
            ConstraintLayout tabFrame = (ConstraintLayout) rootView;

            id = R.id.tab_switch_add_event;
            LinearLayout tabSwitchAddEvent = (LinearLayout) CollectionUtils2.findView(id, rootView);
            if (tabSwitchAddEvent == null) {
                break missingId;
            }

            id = R.id.tab_switch_container;
            ConstraintLayout tabSwitchContainer = (ConstraintLayout) CollectionUtils2.findView(id, rootView);
            if (tabSwitchContainer == null) {
                break missingId;
            }

            id = R.id.tab_switch_divider;
            View tabSwitchDivider = CollectionUtils2.findView(id, rootView);
            if (tabSwitchDivider == null) {
                break missingId;
            }

            id = R.id.tab_switch_event_holder;
            LinearLayout tabSwitchEventHolder = (LinearLayout) CollectionUtils2.findView(id, rootView);
            if (tabSwitchEventHolder == null) {
                break missingId;
            }

            id = R.id.tab_switch_inner_container;
            ConstraintLayout tabSwitchInnerContainer = (ConstraintLayout) CollectionUtils2.findView(id, rootView);
            if (tabSwitchInnerContainer == null) {
                break missingId;
            }

            id = R.id.tab_switch_scroll_view;
            ScrollView tabSwitchScrollView = (ScrollView) CollectionUtils2.findView(id, rootView);
            if (tabSwitchScrollView == null) {
                break missingId;
            }

            id = R.id.tabs_container;
            FrameLayout tabsContainer = (FrameLayout) CollectionUtils2.findView(id, rootView);
            if (tabsContainer == null) {
                break missingId;
            }

            id = R.id.theme_background_image_view;
            AppCompatImageView themeBackgroundImageView = (AppCompatImageView) CollectionUtils2.findView(id, rootView);
            if (themeBackgroundImageView == null) {
                break missingId;
            }

            // Looked up last, so a null here discards every view found so far and the method
            // returns null.
            id = R.id.toolbar;
            View toolbar = CollectionUtils2.findView(id, rootView);
            if (toolbar == null) {
                break missingId;
            }
            // As with the tab bar, only the nested binding is kept; AppBarBinding.bind requires
            // the found view to be a Toolbar, because it casts it.
            AppBarBinding toolbarBinding = AppBarBinding.bind(toolbar);

            // The root is passed both as rootView and as tabFrame, and tabBinding and
            // toolbarBinding take the place of the raw views found under tab_bar and toolbar.
            return new ActivityTabHolderBinding((ConstraintLayout) rootView, switchEventName,
                tabBinding, tabBarCenterExpandButton, tabBarContainer, tabBarTabContainer, tabContent0,
                tabContent1, tabContent2, tabContent3, tabContent4, tabContent5, tabContent6, tabContent7,
                tabContent8, tabFrame, tabSwitchAddEvent, tabSwitchContainer, tabSwitchDivider,
                tabSwitchEventHolder, tabSwitchInnerContainer, tabSwitchScrollView, tabsContainer,
                themeBackgroundImageView, toolbarBinding);
        }
        // Reached only through a break; getResourceName turns the numeric ID into a name of the
        // form package:type/entry, so the log shows which layout entry is absent.
        UWLogger.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Callers get null rather than a partly filled binding, so every caller of inflate or bind
        // has to handle it.
        return null;
    }
}
