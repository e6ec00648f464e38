package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/** What a list screen tells its list adapter: rows' layout and type, holders, and item identity. */
public interface FilterSheetListener {
    default int getLayoutId() {
        return 0;
    }

    Object getPayload(BoundItem item);

    boolean areItemsSame(Object first, Object second);

    default int getItemViewType(int position) {
        return 0;
    }

    RecyclerViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup);
}
