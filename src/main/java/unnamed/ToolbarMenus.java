package unnamed;

import androidx.appcompat.widget.Toolbar;

import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The menu state of a toolbar that AppCompat 1.2's Toolbar does not keep itself: its menu
 * providers, its overflow presenter and its menu-change delegate.
 */
public final class ToolbarMenus {
    public static final WeakHashMap<Toolbar, ToolbarMenus> menus = new WeakHashMap<>();

    public final CopyOnWriteArrayList<MenuHostProvider> providers = new CopyOnWriteArrayList<>();
    public OverflowPresenter presenter;
    public DelegatingHolder delegate;

    public static synchronized ToolbarMenus of(Toolbar toolbar) {
        ToolbarMenus state = menus.get(toolbar);
        if (state == null) {
            state = new ToolbarMenus();
            menus.put(toolbar, state);
        }
        return state;
    }
}
