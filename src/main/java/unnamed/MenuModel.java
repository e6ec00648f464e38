package unnamed;

import android.view.Menu;

/** A menu as its hosts pass it around. */
public final class MenuModel {
    public final Menu menu;

    public MenuModel(Menu menu) {
        this.menu = menu;
    }
}
