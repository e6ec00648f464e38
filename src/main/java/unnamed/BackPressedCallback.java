package unnamed;

import androidx.activity.OnBackPressedCallback;

/**
 * Back presses while a dialog holder is shown (index 2): the holder's top child screen is closed,
 * or the dialog itself when only its root screen is left.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final DialogHolderFragment holder;
    public final int index;

    public BackPressedCallback(DialogHolderFragment holder, int index) {
        super(true);
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void handleOnBackPressed() {
        if (holder.childManager != null && holder.childManager.getBackStackEntryCount() > 0) {
            holder.childManager.popBackStack();
        } else {
            setEnabled(false);
            holder.dismissAllowingStateLoss();
        }
    }
}
