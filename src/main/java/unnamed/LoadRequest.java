package unnamed;

import android.app.Activity;

import com.eclipsesource.json.JsonObject;
import com.syvinor.uwcore.managers.FragmentTracker;

import java.util.HashMap;

/**
 * The deep-link router of the view-binding screens: loads the link an activity was opened with
 * and routes links built in the app. Links go on to the app's link handler (MainActivity), which
 * hands them to the screen that routes links.
 */
public final class LoadRequest implements LinkEvent, DeepLinkListener {
    public static LoadRequest instance;

    public final HashMap params = new HashMap();
    public String router;
    public boolean hasCustomData;

    public static LoadRequest getInstance() {
        if (instance == null) {
            instance = new LoadRequest();
        }
        return instance;
    }

    /** Hands on the link of the activity's intent; an intent without one is ignored. */
    public void load(Activity activity) {
        if (activity.getIntent() == null) {
            return;
        }
        MainActivity.getInstance().handleDeepLink(activity.getIntent().getData(), activity);
    }

    /** A screen became the one shown: it is the one the links go to now. */
    public void onDeepLink(DeepLinkHandler handler) {
        FragmentTracker.getInstance().register(handler);
    }

    /** Routes a link given as its "view" and parameters. */
    public void route(JsonObject link) {
        MainActivity.getInstance().navigate(link);
    }
}
