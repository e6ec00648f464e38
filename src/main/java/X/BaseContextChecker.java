package X;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Whether the application turned Hilt's fragment getContext() fix off; when it is off, a detached
 * fragment keeps handing out its old wrapper instead of null.
 */
public class BaseContextChecker {
    public static boolean isBaseContext(Context context) {
        // Only an application with a Hilt component can turn the fix off; without one it stays on.
        return context.getApplicationContext() instanceof GeneratedComponentManager
                && FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
