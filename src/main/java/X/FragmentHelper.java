package X;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Helpers of the Hilt fragment bases: the layout inflater bound to the fragment's wrapped context,
 * and the check that a fragment is not attached to a second activity.
 */
public class FragmentHelper {
    public static LayoutInflater cloneInContext(LayoutInflater inflater, Fragment fragment) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, fragment));
    }

    public static void checkAttachContext(boolean sameActivity) {
        Preconditions.checkState(sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    }
}
