package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Opens screens in a tab's fragment stack: pushed on top (back returns) or as the stack's root.
 */
public class FragmentNavigator {
    public final FragmentStackHelper stack;

    public FragmentNavigator(FragmentStackHelper stack) {
        this.stack = stack;
    }

    public void showFragment(Fragment fragment, String title, String tag, boolean addToBackStack) {
        if (addToBackStack) {
            stack.pushFragment(fragment, title, tag);
        } else {
            stack.setPrimaryFragment(fragment, title);
        }
    }
}
