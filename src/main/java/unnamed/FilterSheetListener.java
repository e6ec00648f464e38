package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/** What a list screen tells its list adapter: rows' layout and type, holders, and item identity. */
public interface FilterSheetListener {
    int getLayoutId();

    Object getPayload(BoundItem item);

    boolean areItemsSame(Object first, Object second);

    int getItemViewType(int position);

    RecyclerViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup);
}
