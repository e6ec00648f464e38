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

    public void pushFragment(Fragment fragment, String title, String tag, boolean addToBackStack) {
        showFragment(fragment, title, tag, addToBackStack);
    }

    public void navigateTo(Fragment fragment, String title, String tag, boolean addToBackStack) {
        showFragment(fragment, title, tag, addToBackStack);
    }

    /** Closes the top screen of the stack; false when there was none to close. */
    public boolean popFragment() {
        return stack.popLastFragment();
    }

    public boolean goBack() {
        return popFragment();
    }

    /** Closes every screen pushed on the stack, back to its root. */
    public void popToRoot() {
        while (!stack.tags.isEmpty()) {
            stack.popLastFragment();
        }
    }
}
