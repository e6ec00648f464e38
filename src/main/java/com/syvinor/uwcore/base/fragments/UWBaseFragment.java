/*
 * Base Fragment that builds its ViewBinding by reflection, keeps two local-broadcast receivers
 * registered while resumed, can swap a back button into the host toolbar's left bar and later
 * restore it, and queues a usage log entry on pause. Control runs as follows: onAttach caches the
 * host's FragmentStackHelper, onCreateView inflates from bindingClass, and onViewCreated calls the
 * subclass's initViews once binding is set. Next, onResume registers receivers and stamps
 * resumeTime, and onPause turns the time since then into a duration for the log. The stop,
 * view-teardown, detach and destroy callbacks all call unregisterReceivers, so a subclass must set
 * bindingClass before its view is created.
 */
package com.syvinor.uwcore.base.fragments;

import unnamed.DelayedAction;

import unnamed.MethodFilter;

import unnamed.BaseActivity;
import unnamed.FragmentHost;
import unnamed.ToolbarActivity;

import unnamed.BackButtonClickListener;
import unnamed.ViewRefreshReceiver;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBinding;

import com.syvinor.fragments.worldwide.dashboard.UWDashboardFragment;
import com.syvinor.uwcore.R;
import com.syvinor.uwcore.managers.FragmentTracker;
import unnamed.FragmentStackHelper;
import unnamed.UsageLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.json.JSONObject;

import unnamed.DeepLinkHandler;

import unnamed.DeepLink;

import unnamed.LoadRequest;

public abstract class UWBaseFragment<B extends ViewBinding> extends Fragment implements DeepLinkHandler {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The generated ViewBinding class whose static inflate methods onCreateView looks up. It must
     * be non-null by then, or getMethods() throws.
     */
    public Class bindingClass;
    /**
     * Set only in onCreateView, so it is available from onViewCreated and initViews onward.
     */
    public B binding;
    /**
     * Guards onResume against registering the same receivers again when unregisterReceivers
     * returned early for a keepInHistory fragment.
     */
    public boolean receiversRegistered;
    public Fragment targetFragment;
    public Date pauseTime;
    /**
     * Set in onAttach only when the host is a BaseActivity; otherwise it stays null.
     */
    public FragmentStackHelper manager;
    public Date resumeTime;
    /**
     * Snapshot of the host toolbar's left-bar views, taken by addBackButton before it changes
     * them. It stays null until a back button is added.
     */
    public ArrayList toolbarViews;
    /**
     * Off by default; while false, setUserVisibleHint never registers with FragmentTracker.
     * onStart ignores this flag.
     */
    public boolean trackingEnabled = false;
    /**
     * Shared click listener attached to every back button that addBackButton inflates.
     */
    public final BackButtonClickListener backClickListener = new BackButtonClickListener(this);
    public final ViewRefreshReceiver refreshReceiver = new ViewRefreshReceiver(this, 0);
    public final ViewRefreshReceiver reloadReceiver = new ViewRefreshReceiver(this, 1);

    /**
     * Returns the host activity cast to FragmentHost. It returns null both when the fragment is
     * detached and when the host does not implement FragmentHost, so callers must handle null.
     */
    public final FragmentHost getHostCallbacks() {
        if (getActivity() == null) {
            return null;
        }
        if (getActivity() != null && !(getActivity() instanceof FragmentHost)) {
            return null;
        }
        return (FragmentHost) getActivity();
    }

    public final void unregisterReceivers() {
        // Fragments flagged keepInHistory keep both receivers registered through stop and view
        // teardown, and receiversRegistered stays true until the fragment itself is destroyed.
        if (getArguments() != null && getArguments().getBoolean("keepInHistory", false)
                && getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        if (this.refreshReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(this.refreshReceiver);
        }
        if (this.refreshReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(this.reloadReceiver);
        }
        this.receiversRegistered = false;
    }

    /**
     * Puts the left-bar views captured by addBackButton back on the host toolbar. It does nothing
     * if no back button was ever added here, or if the host is not a ToolbarActivity.
     * onDestroyView calls this before the view goes away.
     */
    public final void removeBackButtons() {
        if (this.toolbarViews == null) {
            return;
        }
        if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            if (activity instanceof ToolbarActivity) {
                ((ToolbarActivity) activity).setLeftBarViews((View[]) this.toolbarViews.toArray(new View[0]));
            }
        }
    }

    /**
     * The snapshot is taken before any change, so removeBackButtons can restore the original
     * items. Only the first existing item's view is removed from the layout, while it stays in
     * leftBarItems behind the new button at index 0. If leftBarLayout is null, only the snapshot
     * happens. If the host is not a ToolbarActivity, the button is inflated but never attached.
     */
    public final void addBackButton(int layoutId) {
        View backButton = View.inflate(getActivity(), layoutId, null);
        backButton.setOnClickListener(this.backClickListener);
        // Marks the view as a core back button, so other code can tell it apart from ordinary
        // left-bar items.
        backButton.setTag(R.id.uw_core_back_button, Boolean.TRUE);
        if (getActivity() != null && (getActivity() instanceof ToolbarActivity)) {
            ToolbarActivity toolbarActivity = (ToolbarActivity) getActivity();
            this.toolbarViews = new ArrayList(toolbarActivity.leftBarItems);
            if (toolbarActivity.leftBarLayout != null) {
                if (toolbarActivity.leftBarItems.size() > 0) {
                    View view = toolbarActivity.leftBarItems.get(0);
                    toolbarActivity.leftBarLayout.removeView(view);
                }
                toolbarActivity.leftBarLayout.addView(backButton);
                toolbarActivity.leftBarItems.add(0, backButton);
            }
        }
    }

    /**
     * Plain banner with no title and no action text; the listener goes in the last showSnackbar
     * slot. Nothing is shown unless the host is a BaseActivity with a content view.
     */
    public final void showBanner(String message, View.OnClickListener onClickListener) {
        if (getActivity() != null && (getActivity() instanceof BaseActivity)) {
            View contentView = ((BaseActivity) getActivity()).findViewById(android.R.id.content);
            if (contentView != null) {
                BaseActivity.showSnackbar(contentView, null, message, null, null, onClickListener);
            }
        }
    }

    /**
     * Action banner: the listener is passed in the action slot next to actionText rather than the
     * last slot that showBanner uses.
     */
    public final void showActionBanner(String title, String message, String actionText, View.OnClickListener onClickListener) {
        if (getActivity() != null && (getActivity() instanceof BaseActivity)) {
            BaseActivity.showSnackbar(getActivity().findViewById(android.R.id.content), title, message, actionText, onClickListener, null);
        }
    }

    /**
     * Called from onViewCreated after binding is set, so implementations can read binding views
     * directly.
     */
    public abstract void initViews();

    /**
     * Subclasses override this to add a map to the usage log. The map is serialized as JSON under
     * usage_extras, and null leaves that field out.
     */
    public Map getUsageExtras() {
        return null;
    }

    /**
     * No-op by default; subclasses that handle deep links override it.
     */
    @Override // unnamed.DeepLinkHandler
    public void handleEvent(LoadRequest source, DeepLink info) {
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof BaseActivity) {
            this.manager = ((BaseActivity) getActivity()).getFragmentStackHelper();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Locate the generated binding's static inflate methods by reflection
        List inflateMethods = Arrays.stream(this.bindingClass.getMethods()).filter(new MethodFilter(4)).collect(Collectors.toList());
        if (!inflateMethods.isEmpty()) {
            Optional threeArgInflate = inflateMethods.stream().filter(new MethodFilter(5)).findFirst();
            if (threeArgInflate.isPresent()) {
                Method method = (Method) threeArgInflate.get();
                try {
                    this.binding = (B) method.invoke(null, layoutInflater, viewGroup, Boolean.FALSE);
                } catch (InvocationTargetException | IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
            if (this.binding == null) {
                Optional singleArgInflate = inflateMethods.stream().filter(new MethodFilter(6)).findFirst();
                if (singleArgInflate.isPresent()) {
                    Method singleArgMethod = (Method) singleArgInflate.get();
                    try {
                        this.binding = (B) singleArgMethod.invoke(null, layoutInflater);
                    } catch (InvocationTargetException | IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        ViewBinding viewBinding = this.binding;
        if (viewBinding == null) {
            throw new RuntimeException(unnamed.CommonHelpers.concat("[", "UWBaseFragment",
                    "] Unable to construct the binding, inflater not found."));
        }
        return viewBinding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        unregisterReceivers();
        super.onDestroy();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        removeBackButtons();
        unregisterReceivers();
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDetach() {
        unregisterReceivers();
        super.onDetach();
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        this.pauseTime = new Date();
        if (!(this instanceof UWDashboardFragment) && (isRemoving() || (isAdded() && isVisible()))) {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            // Duration is in seconds with two decimals. For example, a resume at 1000 ms and a
            // pause at 3500 ms give 2500 / 1000.0, logged as "2.50". Locale.US keeps the decimal
            // point a dot on every device locale. If onResume never stamped resumeTime, the
            // duration is omitted.
            if (this.resumeTime != null && this.pauseTime != null) {
                linkedHashMap.put("usage_duration", String.format(Locale.US, "%.2f", Double.valueOf(((double) this.pauseTime.getTime() - this.resumeTime.getTime()) / 1000.0d)));
            }
            if (getUsageExtras() != null) {
                linkedHashMap.put("usage_extras", JSONObject.wrap(getUsageExtras()).toString());
            }
            LinkedHashMap logEntry = new LinkedHashMap();
            logEntry.put("usage_view", getClass().getSimpleName());
            logEntry.put("usage_values", linkedHashMap);
            UsageLogger trackingManager = UsageLogger.getInstance();
            logEntry.put("app_token", trackingManager.appToken);
            // Entries are queued only when the logger already has an app token; without one the
            // entry is dropped.
            if (logEntry.get("app_token") != null) {
                logEntry.put("log_path", "usage");
                // Keep the queue of pending logs bounded
                if (trackingManager.pendingLogs.size() < 20) {
                    trackingManager.pendingLogs.add(logEntry);
                } else {
                    // At 20 or more entries, the newest 18 are copied into a new list and the new
                    // entry is appended, giving 19.
                    List trimmedLogs = new ArrayList(trackingManager.pendingLogs.subList(
                            trackingManager.pendingLogs.size() - 18, trackingManager.pendingLogs.size()));
                    trimmedLogs.add(logEntry);
                    trackingManager.pendingLogs = trimmedLogs;
                }
                // Every queued entry resets the logger's retry count to 0 and its flush delay to
                // 5000 ms.
                trackingManager.retryCount = 0;
                trackingManager.flushDelayMillis = 5000;
            }
        }
        super.onPause();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        // Registers for the "UWViewRefresh" and "UWViewReload" actions on the app-local broadcast
        // bus. The flag check prevents double registration when an earlier unregisterReceivers
        // call was skipped.
        if (getContext() != null && !this.receiversRegistered) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(this.refreshReceiver, new IntentFilter("UWViewRefresh"));
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(this.reloadReceiver, new IntentFilter("UWViewReload"));
            this.receiversRegistered = true;
        }
        // Start of the visible interval that onPause measures.
        this.resumeTime = new Date();
        super.onResume();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        // Registers with FragmentTracker based only on the visible hint, unlike
        // setUserVisibleHint, which also requires trackingEnabled.
        if (getUserVisibleHint()) {
            FragmentTracker.getInstance().register(this);
        }
        // Posts DelayedAction on a Handler bound to the calling thread's Looper, so it runs 500 ms
        // after start on that same thread.
        new Handler().postDelayed(new DelayedAction(this, 20), 500L);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStop() {
        // For keepInHistory fragments this call returns early, so the receivers stay registered
        // while the fragment is stopped.
        unregisterReceivers();
        super.onStop();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initViews();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
    }

    /**
     * Returns null by default; subclasses supply a screen name if they need one.
     */
    @Override // unnamed.DeepLinkHandler
    public String getScreenName() {
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (this.trackingEnabled) {
                FragmentTracker.getInstance().register(this);
            }
        }
    }

    public enum UWBackButtonStyle {
        WHITE,
        BLACK
    }
}
