/*
 * Runs a two-step first-launch check. onUserResult adds the passport id to the shared parameter
 * map when a user is returned, then asks LaunchRegistry to check and hands it a new tracker with
 * the same context, map and listener. That new tracker's onResult logs a "FirstLaunch" event when
 * the check returns false and the context is still alive. It always calls onComplete.
 */
package unnamed;

import android.content.Context;

import com.syvinor.R;

import java.lang.ref.Reference;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class FirstLaunchTracker implements PassportUserCallback, BooleanCallback {
    public final ContextHolder contextRef;
    public final LinkedHashMap params;
    public final CompletionListener tracker;

    public FirstLaunchTracker(ContextHolder contextHolder, LinkedHashMap linkedHashMap, CompletionListener completionListener) {
        this.contextRef = contextHolder;
        this.params = linkedHashMap;
        this.tracker = completionListener;
    }

    @Override
    public void onUserResult(boolean z, PassportUser passportUser, PassportStatus status) {
        LinkedHashMap params = this.params;
        if (z && passportUser != null) {
            Locale locale = Locale.US;
            params.put("passport_id", "" + passportUser.getId());
        }
        // The new tracker shares the same map, so the passport id added above reaches the logged
        // event.
        LaunchRegistry.getInstance().check(params, new FirstLaunchTracker(this.contextRef, params, this.tracker));
    }

    @Override
    public void onResult(boolean z) {
        Reference reference = this.contextRef.context;
        // Logging needs a live Context to read the log URL string. When the Context has been
        // collected, the event is dropped, but completion is still signalled.
        if (!z && reference != null && reference.get() != null) {
            String url = MessageFormatter.join(((Context) reference.get()).getString(R.string.log_url), "/user");
            EventLogger.getInstance().log("FirstLaunch", this.params, url);
        }
        this.tracker.onComplete();
    }
}
