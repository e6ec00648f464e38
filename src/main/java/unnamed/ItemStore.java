package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Supplies a sectioned list's adapter (LivesetAdapter) with its sections, their header holders
 * and items, the rows' holders and the items' identity.
 */
public interface ItemStore<T> {

    /**
     * Receives both the previous and the new header state.
     */
    void connect(RecyclerViewHolder holder, LineupAdapter.StickyState oldState, LineupAdapter.StickyState newState);

    /** The header item of the section at position, or null for none. */
    Object getItem(int position);

    /** A new holder for a section header, or null when the list shows no headers. */
    RecyclerViewHolder getStore();

    int getSectionCount();

    /** The rows of the section; 0 in every section makes the list one plain run of rows. */
    int getChildCount(int section);

    Object getSectionHeader(SectionKey section);

    boolean detectItemsSame(T oldItem, T newItem);

    RecyclerViewHolder createItemHolder(LayoutInflater inflater, ViewGroup parent);
}
