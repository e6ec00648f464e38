/*
 * Picks a Glide RequestManager for a Context, fragment or activity. On the main thread, fragments
 * and FragmentActivities get a lifecycle-scoped manager from lifecycleFactory, after their
 * activity is registered with fragmentLifecycleHelper. Other contexts are unwrapped through
 * ContextWrapper until they reach a FragmentActivity. Off the main thread, or for an Application
 * or any other context, requests fall back to one lazily created application-wide manager.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public final class RequestManagerRetriever implements Handler.Callback {

    public static final DefaultFactory DEFAULT_FACTORY = new DefaultFactory(5);
    /**
     * The field is volatile so that the double-checked creation in getRequestManager publishes a
     * fully built manager to other threads.
     */
    public volatile RequestManager applicationManager;
    public final ActivityWatcher fragmentLifecycleHelper;
    public final LifecycleManagerCache lifecycleFactory;
    public final SmallArrayMap pendingFragmentViews = new SmallArrayMap(0);

    public RequestManagerRetriever(RequestManagerFactory factory) {
        // A null factory falls back to the shared DEFAULT_FACTORY.
        RequestManagerFactory f = factory == null ? DEFAULT_FACTORY : factory;
        lifecycleFactory = new LifecycleManagerCache(f);
        // Both flags must be true to get a FrameActivityWatcher; otherwise the NoOpActivityWatcher
        // is used.
        boolean isAndroidFxAvailable = BitmapConfigFlags.supported && BitmapConfigFlags.enabled;
        fragmentLifecycleHelper = isAndroidFxAvailable ? new FrameActivityWatcher()
            : new NoOpActivityWatcher();
    }

    /**
     * Follows getBaseContext through the wrapper chain until it reaches an Activity, and returns
     * null once the chain ends at a context that is not a wrapper.
     */
    public static Activity findActivity(final Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    // Records the view of every attached fragment, descending into child fragments.
    public static void mapFragmentViews(
        final List fragments,
        final SmallArrayMap pv) {
        if (fragments != null) {
            for (final Fragment fragment : (List<Fragment>) fragments) {
                // Fragments without a view are skipped together with their children, because the
                // recursion sits inside this check.
                if (fragment != null && fragment.getView() != null) {
                    pv.put(fragment.getView(), fragment);
                    mapFragmentViews((List) fragment.getChildFragmentManager().c.f(), pv);
                }
            }
        }
    }

    public final RequestManager getRequestManager(final Context context) {
        if (context == null) {
            IllegalStateHelper.fail("You cannot start a load on a null Context");
            return null;
        } else {
            final char[] chars = Utils.CHARS;
            // Scoped managers are handed out only on the main thread and never for an Application
            // context; every other case reaches the application manager below.
            if (Looper.myLooper() == Looper.getMainLooper() &&
                !(context instanceof Application)) {
                if (context instanceof FragmentActivity) {
                    return getRequestManagerForActivity(
                        (FragmentActivity) context);
                }
                if (context instanceof ContextWrapper) {
                    final ContextWrapper cw = (ContextWrapper) context;
                    // A wrapper recurses on its base context only when that base has an
                    // application context, so a wrapped FragmentActivity still gets its
                    // activity-scoped manager.
                    if (cw.getBaseContext().getApplicationContext() != null) {
                        return getRequestManager(cw.getBaseContext());
                    }
                }
            }

            // The outer check skips the lock once the manager exists, and the second check under
            // the lock stops two threads from each building one.
            if (applicationManager == null) {
                synchronized (this) {
                    if (applicationManager == null) {
                        final Glide glide = Glide.get(
                            context.getApplicationContext());

                        applicationManager = new RequestManager(glide, new DispatchHelper(28),
                            new DrmManager(12),
                            context.getApplicationContext());
                    }
                }
            }

            return applicationManager;
        }
    }

    public final RequestManager getRequestManagerForFragment(
        final Fragment fragment) {
        AppDatabaseHolder.requireNonNull(fragment.getContext(),
            "You cannot start a load on a fragment before it is attached or after it is destroyed");
        final char[] chars = Utils.CHARS;
        // Off the main thread the fragment gets the application-wide manager instead of one tied
        // to its lifecycle.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return getRequestManager(fragment.getContext().getApplicationContext());
        } else {
            if (fragment.getActivity() != null) {
                fragmentLifecycleHelper.register(fragment.getActivity());
            }
            final FragmentManager fm = fragment.getChildFragmentManager();
            final Context context = fragment.getContext();
            // The scoped manager is keyed on the fragment's lifecycle and child FragmentManager,
            // with fragment.isVisible() passed as the visibility flag.
            return lifecycleFactory.getOrCreate(context,
                Glide.get(context.getApplicationContext()), fragment.getLifecycle(), fm,
                fragment.isVisible());
        }
    }

    public final RequestManager getRequestManagerForActivity(
        final FragmentActivity activity) {
        final char[] chars = Utils.CHARS;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return getRequestManager(activity.getApplicationContext());
        } else {
            // Destroyed activities are rejected before anything is registered with the watcher.
            if (activity.isDestroyed()) {
                IllegalStateHelper.fail("You cannot start a load for a "
                    + "destroyed activity");
                return null;
            }
            fragmentLifecycleHelper.register(activity);
            final Activity found = findActivity(activity);
            // findActivity on a FragmentActivity returns the activity itself, so the activity
            // counts as visible unless it is finishing; a null result would also count as visible.
            final boolean isActivityVisible = (found == null) || !found.isFinishing();
            final Glide glide = Glide.get(activity.getApplicationContext());
            final Lifecycle lifecycle = activity.getLifecycle();
            final FragmentManager fm = activity.getSupportFragmentManager();
            return lifecycleFactory.getOrCreate(activity, glide, lifecycle,
                fm, isActivityVisible);
        }
    }

    @Override
    public final boolean handleMessage(final Message message) {
        // No message is handled here, and returning false leaves each Message to the Handler's own
        // handleMessage.
        return false;
    }
}
