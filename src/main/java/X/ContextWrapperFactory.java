package X;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Builds the context a Hilt fragment hands out: Hilt's fragment context wrapper around the
 * attached context.
 */
public class ContextWrapperFactory {
    public static ContextWrapper create(Context context, Fragment fragment) {
        return FragmentComponentManager.createContextWrapper(context, fragment);
    }
}
