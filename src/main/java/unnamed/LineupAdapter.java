/*
 * Lays the sections of the parent adapter's binder out in one run of positions. When headers are
 * on, each section takes one header slot plus its item count. Counting, view types and binding all
 * walk the sections the same way, so the header layout and item counts must not change between
 * those calls.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.uwcore.adapters.SectionedAdapter;

/**
 * A sectioned list: each section starts with a header row (when the header binder gives a layout)
 * followed by its rows. Row clicks and search filtering go to the binders.
 */
public class LineupAdapter extends SectionedAdapter implements Filterable {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ROW = 0;

    public final HeaderBinder headerBinder;
    public final ChildCounter childCounter;

    public enum StickyState {
        UNDEFINED,
        NORMAL,
        STICKY,
        HIDING
    }

    public interface HeaderBinder {
        int getHeaderLayout(LineupAdapter adapter);

        void bindHeader(LineupAdapter adapter, int section, View view);

        void onStickyStateChanged(int section, RecyclerView.ViewHolder viewHolder, StickyState oldState, StickyState newState);

        /** The search filter of the rows; screens without a search have none. */
        default Filter getFilter() {
            return null;
        }
    }

    public interface ChildCounter {
        boolean isStageGrouped(int position);
    }

    public LineupAdapter(int layoutId, int[] viewIds, SectionedAdapter.HeaderBinder binder, HeaderBinder headerBinder, ItemClickListener clickListener, ChildCounter childCounter) {
        super(layoutId, viewIds, binder, clickListener);
        this.headerBinder = headerBinder;
        this.childCounter = childCounter;
    }

    public boolean hasHeaders() {
        // A header layout id of 0 turns headers off, so sections become plain runs of rows.
        return headerBinder != null && headerBinder.getHeaderLayout(this) != 0;
    }

    /** The section and row at an adapter position; row -1 for a section's header. */
    public ChildPosition positionOf(int adapterPosition) {
        // Example with headers on and sections of 2 and 3 items, giving sizes 3 and 4. Position 0
        // is section 0's header (row -1) and 2 is section 0 row 1. Position 3 is section 1's
        // header and 6 is section 1 row 2. Position 7 and beyond give null.
        int start = 0;
        int sections = binder.getSectionCount(this);
        for (int section = 0; section < sections; section++) {
            int size = binder.getItemCount(this, section) + (hasHeaders() ? 1 : 0);
            if (adapterPosition < start + size) {
                return new ChildPosition(section, adapterPosition - start - (hasHeaders() ? 1 : 0));
            }
            start += size;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        int sections = binder.getSectionCount(this);
        for (int section = 0; section < sections; section++) {
            count += binder.getItemCount(this, section) + (hasHeaders() ? 1 : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        ChildPosition child = positionOf(position);
        // Positions past the end get the row type instead of failing.
        return child != null && child.row < 0 ? TYPE_HEADER : TYPE_ROW;
    }

    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Headers are inflated from the header binder's layout without being attached, and the
        // RecyclerView attaches them itself.
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(headerBinder.getHeaderLayout(this), parent, false);
            return new ChildViewHolder(view, null);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder holder, int position) {
        ChildPosition child = positionOf(position);
        // A position that maps to no section is left unbound.
        if (child == null) {
            return;
        }
        if (child.row < 0) {
            headerBinder.bindHeader(this, child.section, holder.itemView);
            // The child counter decides stickiness at the adapter position. Without a counter,
            // each header starts as NORMAL, and the reported change always starts from UNDEFINED.
            boolean sticky = childCounter != null && childCounter.isStageGrouped(position);
            headerBinder.onStickyStateChanged(child.section, holder, StickyState.UNDEFINED, sticky ? StickyState.STICKY : StickyState.NORMAL);
        } else {
            binder.bindItemView(holder, child);
        }
    }

    @Override
    public Filter getFilter() {
        // Without a header binder the adapter has no filter, and Filterable callers receive null.
        return headerBinder != null ? headerBinder.getFilter() : null;
    }
}
