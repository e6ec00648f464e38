package unnamed;

import android.view.MenuItem;

/** Told when a menu changes and when one of its items is selected. */
public interface MenuCallback {
    void onMenuChanged(MenuModel menu);

    boolean onMenuItemSelected(MenuModel menu, MenuItem item);
}
