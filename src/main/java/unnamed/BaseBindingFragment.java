/*
 * Abstract base fragment that builds its view from a binding class found by reflection and keeps
 * two receivers for "UWViewRefresh" and "UWViewReload" registered through xr4.K(context) from
 * onResume until a teardown callback releases them. On pause it queues a usage record into
 * UsageLogger. Subclasses must assign bindingClass before onCreateView runs, because it is
 * dereferenced there. Deep-link events go to DeepLinkManager from onStart and setUserVisibleHint.
 * A back button added with addBackButton is undone by removeBackViews when the view is destroyed.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvinor.fragments.worldwide.dashboard.UWDashboardFragment;
import com.syvinor.uwcore.R;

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

public abstract class BaseBindingFragment<B extends iz8> extends androidx.fragment.app.o implements DeepLinkHandler {
    public static final int NO_RESULT = 0;
    /**
     * Assigned only in onCreateView from a static factory of bindingClass; stays null when no
     * factory matched or the reflective call failed.
     */
    public iz8 binding;
    public FragmentStackHelper listener;
    public Class bindingClass;
    /**
     * Copy of the toolbar's left-bar items, taken before addBackButton changes them;
     * removeBackViews hands it back to the activity.
     */
    public ArrayList backViews;
    /**
     * Set in onResume and, with pausedAt, in onPause; their difference in seconds becomes
     * usage_duration.
     */
    public Date resumedAt;
    public Date pausedAt;
    /**
     * Stops onResume from registering the receivers twice; reset only when unregisterReceivers
     * actually unregisters them.
     */
    public boolean isReceiversRegistered;
    public final BackButtonClickListener backClickListener = new BackButtonClickListener(this);
    public androidx.fragment.app.o parentFragment;
    /**
     * Must be true, together with an incoming visible hint, for setUserVisibleHint to dispatch a
     * deep-link event.
     */
    public boolean userVisible = false;
    public final ViewRefreshReceiver refreshReceiver;
    public final ViewReloadReceiver reloadReceiver;

    public BaseBindingFragment() {
        this.refreshReceiver = new ViewRefreshReceiver(this, 4);
        this.reloadReceiver = new ViewReloadReceiver(this, 1);
    }


    /**
     * Returns null both when detached and when the activity does not implement FragmentHost, so
     * callers must null-check.
     */
    public final FragmentHost getHostActivity() {
        return getActivity() == null ? null : (getActivity() != null && !(getActivity() instanceof FragmentHost)) ? null : (FragmentHost) getActivity();
    }

    /**
     * Each teardown callback calls this. With the keepInHistory argument set, nothing is
     * unregistered until the lifecycle reports DESTROYED. A null context skips the call and leaves
     * isReceiversRegistered true.
     */
    public final void unregisterReceivers() {
        // keepInHistory keeps the receivers only until the fragment itself is destroyed
        if ((this.getArguments() == null || !this.getArguments().getBoolean("keepInHistory", false)
                || this.getLifecycle().getCurrentState() == androidx.lifecycle.Lifecycle.State.DESTROYED) && this.getContext() != null) {
            xr4.K(this.getContext()).q0(this.refreshReceiver);
            xr4.K(this.getContext()).q0(this.reloadReceiver);
            this.isReceiversRegistered = false;
        }
    }

    /**
     * Restores the left bar only if addBackButton recorded a snapshot and the activity is a
     * ToolbarActivity; otherwise it does nothing.
     */
    public final void removeBackViews() {
        if (this.backViews != null && this.getActivity() != null) {
            androidx.fragment.app.t activity = this.getActivity();
            if (activity instanceof ToolbarActivity) {
                ((ToolbarActivity)activity).setLeftBarViews((View[])this.backViews.toArray(new View[0]));
            }
        }
    }

    /**
     * Inflates resId with no parent and routes its clicks to backClickListener. Under a
     * ToolbarActivity, the previous first left-bar view is taken out of the layout, and the new
     * view is added to the layout and inserted at index 0 of leftBarItems. The removed view
     * therefore stays in the list at index 1. The snapshot is taken even when leftBarLayout is
     * null, in which case nothing is added.
     */
    public final void addBackButton(int resId) {
        View view = View.inflate(this.getActivity(), resId, (ViewGroup)null);
        view.setOnClickListener(this.backClickListener);
        view.setTag(R.id.uw_core_back_button, true);
        if (this.getActivity() != null) {
            androidx.fragment.app.t activity = this.getActivity();
            if (activity instanceof ToolbarActivity) {
                ToolbarActivity activity2 = (ToolbarActivity)activity;
                ArrayList items = activity2.leftBarItems;
                this.backViews = new ArrayList(items);
                if (activity2.leftBarLayout != null) {
                    if (items.size() > 0) {
                        activity2.leftBarLayout.removeView((View)items.get(0));
                    }

                    activity2.leftBarLayout.addView(view);
                    items.add(0, view);
                }
            }
        }

    }

    /**
     * Does nothing when detached, when the activity is not a BaseActivity, or when the content
     * view is missing. It and showSnackbarWithActions differ only in which
     * BaseActivity.showSnackbar arguments they fill.
     */
    public final void showSnackbar(String message, View.OnClickListener listener) {
        if (this.getActivity() != null && this.getActivity() instanceof BaseActivity) {
            View rootView = ((BaseActivity)this.getActivity()).findViewById(android.R.id.content);
            if (rootView != null) {
                BaseActivity.showSnackbar(rootView, (String)null, message, (String)null, (View.OnClickListener)null, listener);
            }
        }

    }

    public final void showSnackbarWithActions(String message, String actionText, String action, View.OnClickListener listener) {
        if (this.getActivity() != null && this.getActivity() instanceof BaseActivity) {
            View rootView = ((BaseActivity)this.getActivity()).findViewById(android.R.id.content);
            if (rootView != null) {
                BaseActivity.showSnackbar(rootView, message, actionText, action, listener, (View.OnClickListener)null);
            }
        }

    }

    @Override
    public String getScreenName() {
        return null;
    }

    /**
     * Subclasses override this to attach extra values; a non-null map is wrapped with
     * JSONObject.wrap and stored as the usage_extras string on pause.
     */
    public Map getUsageExtras() {
        return null;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (this.getActivity() instanceof BaseActivity) {
            this.listener = ((BaseActivity)this.getActivity()).getFragmentStackHelper();
        }

    }

    public abstract void setupBinding();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Look up the binding class's static inflate factories by reflection.
        List candidates = Build.VERSION.SDK_INT >= 34 ? (List) Arrays.stream(this.bindingClass.getMethods()).filter(new MethodFilter(2)).toList() : (List) Arrays.stream(this.bindingClass.getMethods()).filter(new MethodFilter(3)).collect(Collectors.toList());
        if (!candidates.isEmpty()) {
            Optional<Method> createForInflater = candidates.stream().filter(new MethodFilter(4)).findFirst();
            if (createForInflater.isPresent()) {
                try {
                    this.binding = (iz8)((Method)createForInflater.get()).invoke((Object)null, inflater, container, false);
                } catch (InvocationTargetException | IllegalAccessException ex) {
                    CrashReporter.report(ex);
                    return null;
                }
            }

            if (this.binding == null) {
                Optional inflate = candidates.stream().filter(new MethodFilter(5)).findFirst();
                if (inflate.isPresent()) {
                    try {
                        this.binding = (iz8)((Method)inflate.get()).invoke((Object)null, inflater);
                    } catch (InvocationTargetException | IllegalAccessException ex) {
                        CrashReporter.report(ex);
                        return null;
                    }
                }
            }
        }

        if (this.binding != null) {
            return this.binding.getRoot();
        } else {
            UWCoreLogger.log("[" + "" + "]" + " Unable to construct the binding, inflater not found.");
            return null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public void handleEvent(LoadRequest loadRequest, DeepLink deepLink) {
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (this.getUserVisibleHint()) {
            DeepLinkManager.getInstance().dispatchEvent(this);
        }

        (new Handler()).postDelayed(new UserTask(this, 25), 500L);
    }

    @Override
    public void onResume() {
        if (this.getContext() != null && !this.isReceiversRegistered) {
            xr4.K(this.getContext()).X(this.refreshReceiver, new IntentFilter("UWViewRefresh"));
            xr4.K(this.getContext()).X(this.reloadReceiver, new IntentFilter("UWViewReload"));
            this.isReceiversRegistered = true;
        }

        this.resumedAt = new Date();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.pausedAt = new Date();
        // Instances of UWDashboardFragment are skipped; other fragments are logged only when being
        // removed, or when still added and visible.
        if (!(this instanceof UWDashboardFragment) && (this.isRemoving() || this.isAdded() && this.isVisible())) {
            LinkedHashMap usageValues = new LinkedHashMap();
            if (this.resumedAt != null && this.pausedAt != null) {
                // Example: a resume 1,500 ms before the pause gives 1.5, written as "1.50";
                // Locale.US keeps the decimal separator a dot.
                double duration = (double)(this.pausedAt.getTime() - this.resumedAt.getTime()) / (double)1000.0F;
                usageValues.put("usage_duration", String.format(Locale.US, "%.2f", duration));
            }

            if (this.getUsageExtras() != null) {
                Object extrasJson = JSONObject.wrap(this.getUsageExtras());
                if (extrasJson != null) {
                    usageValues.put("usage_extras", extrasJson.toString());
                }
            }

            LinkedHashMap usageData = new LinkedHashMap();
            usageData.put("usage_view", this.getClass().getSimpleName());
            usageData.put("usage_values", usageValues);
            UsageLogger usageLog = UsageLogger.getInstance();
            usageData.put("app_token", usageLog.appToken);
            // Without an app token the record is dropped and the logger's retry state is left
            // unchanged.
            if (usageData.get("app_token") != null) {
                usageData.put("log_path", "usage");
                int maxLog = 20;
                // The queue is capped: at 20 or more records, only the newest 18 are kept and the
                // new one is appended, so a queue of 20 becomes 19.
                if (usageLog.pendingLogs.size() < 20) {
                    usageLog.pendingLogs.add(usageData);
                } else {
                    List newList = new ArrayList(usageLog.pendingLogs.subList(usageLog.pendingLogs.size() - (maxLog - 2), usageLog.pendingLogs.size()));
                    newList.add(usageData);
                    usageLog.pendingLogs = newList;
                }

                // Every queued record resets retryCount to 0 and flushDelayMillis to 5000.
                usageLog.retryCount = 0;
                usageLog.flushDelayMillis = 5000;
            }
        }

        super.onPause();
    }

    @Override
    public final void onStop() {
        this.unregisterReceivers();
        super.onStop();
    }

    @Override
    public final void onDetach() {
        this.unregisterReceivers();
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // Back views are restored before the receivers are released, so the toolbar returns to its
        // state before addBackButton.
        this.removeBackViews();
        this.unregisterReceivers();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        this.unregisterReceivers();
        super.onDestroy();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && this.userVisible) {
            DeepLinkManager.getInstance().dispatchEvent(this);
        }

    }

    public enum ColorScheme {
        WHITE,
        BLACK;

        private ColorScheme() {
        }
    }
}
