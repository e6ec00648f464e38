/*
 * Flattens the data source's sections into one run of adapter positions and leaves row counts,
 * layouts and binding to it. Counts are asked for again on every lookup, not cached.
 * getItemViewType stores each type's layout in layouts and onCreateViewHolder reads it back, so a
 * type must have been asked for before a holder of it is made.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.syvinor.uwcore.adapters.SectionedAdapter;

/**
 * A sectioned list whose sections, row counts, row layouts and bindings all come from a data
 * source. Taps on a row's clickable views count as taps on the row.
 */
public class DataSourceAdapter extends SectionedAdapter {
    public final DataSource dataSource;
    /**
     * Maps a view type to its layout resource; a type never recorded reads as 0.
     */
    public final SparseIntArray layouts = new SparseIntArray();

    public interface DataSource {
        int numberOfSections(SectionedAdapter adapter);

        int numberOfItemsInSection(SectionedAdapter adapter, int section);

        int viewTypeForSection(int section);

        int layoutForSection(int section);

        void onBindChild(ChildViewHolder viewHolder, ChildPosition position);

        View[] getClickableViews(View view);
    }

    public DataSourceAdapter(DataSource dataSource) {
        super(0, null, null, null);
        this.dataSource = dataSource;
    }

    /** The section and row at an adapter position, or null past the end. */
    public ChildPosition positionOf(int adapterPosition) {
        int start = 0;
        for (int section = 0; section < dataSource.numberOfSections(this); section++) {
            int size = dataSource.numberOfItemsInSection(this, section);
            // With sections of sizes 3, 0 and 2, position 4 passes section 0 (start becomes 3),
            // never matches the empty section 1, and lands in section 2 as row 1.
            if (adapterPosition < start + size) {
                return new ChildPosition(section, adapterPosition - start);
            }
            start += size;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int section = 0; section < dataSource.numberOfSections(this); section++) {
            count += dataSource.numberOfItemsInSection(this, section);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        ChildPosition child = positionOf(position);
        // A position past the end falls back to section 0's type and layout.
        int section = child != null ? child.section : 0;
        int viewType = dataSource.viewTypeForSection(section);
        layouts.put(viewType, dataSource.layoutForSection(section));
        return viewType;
    }

    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false);
        View[] clickable = dataSource.getClickableViews(view);
        if (clickable != null) {
            for (View child : clickable) {
                if (child != null && child != view) {
                    // Taps on inner views are replayed on the row view, so the row's own click
                    // listener handles them; the row view itself is skipped so it does not forward
                    // to itself.
                    child.setOnClickListener(v -> view.performClick());
                }
            }
        }
        return new ChildViewHolder(view, null);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder holder, int position) {
        ChildPosition child = positionOf(position);
        if (child != null) {
            dataSource.onBindChild(holder, child);
        }
    }
}
