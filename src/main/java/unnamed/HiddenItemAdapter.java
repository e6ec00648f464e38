/*
 * Keeps hiddenIndex at the expanded item's position in the menu's non-action list. getCount
 * subtracts one and getItem shifts later positions past that slot. The index is set in the
 * constructor and again on every notifyDataSetChanged, so it must be refreshed when the menu
 * changes.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/** Lists the menu's non-action items, leaving out the expanded item. */
public final class HiddenItemAdapter extends BaseAdapter {
    /**
     * -1 means nothing is hidden; otherwise it is the expanded item's index in nonActionItems.
     */
    public int hiddenIndex = -1;
    public final MenuListPresenter owner;

    public HiddenItemAdapter(MenuListPresenter panel) {
        owner = panel;
        refreshHiddenIndex();
    }

    /**
     * Searches by identity rather than equals, and sets -1 when there is no expanded item or it is
     * not in the non-action list.
     */
    public final void refreshHiddenIndex() {
        MenuModel menu = owner.menu;
        MenuEntry hiddenItem = menu.expandedItem;
        if (hiddenItem != null) {
            menu.refreshActionItems();
            ArrayList<MenuEntry> items = menu.nonActionItems;
            int count = items.size();
            for (int i = 0; i < count; i++) {
                MenuEntry item = items.get(i);
                if (item == hiddenItem) {
                    hiddenIndex = i;
                    return;
                }
            }
        }
        hiddenIndex = -1;
    }

    @Override
    public int getCount() {
        MenuListPresenter panel = owner;
        MenuModel menu = panel.menu;
        menu.refreshActionItems();
        ArrayList<MenuEntry> items = menu.nonActionItems;
        int total = items.size();
        
        if (hiddenIndex < 0) {
            return total;
        }
        return total - 1;
    }

    @Override
    public MenuEntry getItem(int position) {
        MenuListPresenter panel = owner;
        MenuModel menu = panel.menu;
        menu.refreshActionItems();
        ArrayList<MenuEntry> items = menu.nonActionItems;
        
        // With hiddenIndex 2, positions 0 and 1 map directly while position 2 returns list item 3,
        // which skips the hidden entry.
        if (hiddenIndex >= 0 && position >= hiddenIndex) {
            position += 1;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            MenuListPresenter panel = owner;
            // New rows are inflated from the owner's item layout without attaching to the parent;
            // every row must be a MenuItemView for the bind cast.
            view = panel.inflater.inflate(panel.itemLayoutRes, parent, false);
        } else {
            view = convertView;
        }
        MenuEntry item = getItem(position);
        ((MenuItemView) view).bind(item);
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        // Recomputes the hidden slot before super notifies observers, so they read the new count.
        refreshHiddenIndex();
        super.notifyDataSetChanged();
    }
}
