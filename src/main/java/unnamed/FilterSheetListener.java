package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/** What a list screen tells its list adapter: rows' layout and type, holders, and item identity. */
public interface FilterSheetListener {
    default int getLayoutId() {
        return 0;
    }

    default Object getPayload(BoundItem item) {
        return resolveItem(item);
    }

    /** The payload of a row, as the line-up's filter sheet names it. */
    default Object resolveItem(BoundItem item) {
        return null;
    }

    default boolean areItemsSame(Object first, Object second) {
        return areItemsTheSame(first, second);
    }

    /** Whether two rows show the same item, as the line-up's filter sheet names it. */
    default boolean areItemsTheSame(Object first, Object second) {
        return first.equals(second);
    }

    default int getItemViewType(int position) {
        return 0;
    }

    RecyclerViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup);
}
