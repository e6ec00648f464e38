/*
 * Counts started and resumed activities through the application's activity callbacks and turns
 * those counts into process-wide events on registry. pauseSent and stopSent record the last event
 * sent, so each of ON_START, ON_RESUME, ON_PAUSE and ON_STOP fires once per transition. attach
 * must run before any activity pauses, because it creates the main-thread handler that
 * onActivityPaused posts to.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Lifecycle of the whole process: started while any activity is started, resumed while any is
 * resumed. Pause and stop wait 700 ms, so an activity recreated for a configuration change does
 * not send them. Events flow once attach has been called with the application.
 */
public final class AppProcessOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    public static final AppProcessOwner instance = new AppProcessOwner();

    public final EventRegistry registry = new EventRegistry(this);
    public int startedCount = 0;
    public int resumedCount = 0;
    /**
     * Both flags start true, so the first activity's start and resume send ON_START and ON_RESUME.
     */
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public Handler handler;
    public final Runnable delayedCheck = this::dispatchPauseStop;

    public static void attach(Context context) {
        AppProcessOwner owner = instance;
        owner.handler = new Handler(Looper.getMainLooper());
        owner.registry.handleEvent(Lifecycle.Event.ON_CREATE);
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(owner);
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.registry;
    }

    /**
     * Runs 700 ms after the resumed count reached zero. For example, if the last activity pauses
     * and then stops within the delay, pauseSent is still false and onActivityStopped sends
     * nothing. This method then sends ON_PAUSE and, with startedCount at 0, ON_STOP.
     */
    public final void dispatchPauseStop() {
        if (this.resumedCount == 0) {
            this.pauseSent = true;
            this.registry.handleEvent(Lifecycle.Event.ON_PAUSE);
        }
        if (this.startedCount == 0 && this.pauseSent) {
            this.registry.handleEvent(Lifecycle.Event.ON_STOP);
            this.stopSent = true;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.startedCount++;
        if (this.startedCount == 1 && this.stopSent) {
            this.registry.handleEvent(Lifecycle.Event.ON_START);
            this.stopSent = false;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.resumedCount++;
        if (this.resumedCount == 1) {
            if (this.pauseSent) {
                this.registry.handleEvent(Lifecycle.Event.ON_RESUME);
                this.pauseSent = false;
            } else {
                // A resume within 700 ms of the last pause cancels the pending check, so neither
                // ON_PAUSE nor a new ON_RESUME is sent.
                this.handler.removeCallbacks(this.delayedCheck);
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        this.resumedCount--;
        if (this.resumedCount == 0) {
            this.handler.postDelayed(this.delayedCheck, 700);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        this.startedCount--;
        // While the pause is still pending, pauseSent is false and ON_STOP is left to
        // dispatchPauseStop.
        if (this.startedCount == 0 && this.pauseSent) {
            this.registry.handleEvent(Lifecycle.Event.ON_STOP);
            this.stopSent = true;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
