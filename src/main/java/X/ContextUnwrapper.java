package X;

import android.content.Context;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Finds the activity under a chain of context wrappers.
 */
public class ContextUnwrapper {
    public static Context unwrap(Context context) {
        return FragmentComponentManager.findActivity(context);
    }
}
