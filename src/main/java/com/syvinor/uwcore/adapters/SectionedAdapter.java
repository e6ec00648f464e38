/*
 * Backs a RecyclerView with one section of rows that share a layout. The binder supplies the row
 * count of section 0 and fills each row. The optional click listener gets the clicked row as a
 * section and row pair. Holders keep the views named by viewIds in a sparse array, so binding
 * avoids repeated lookups. positionOf maps adapter positions to section and row on the click path,
 * while binding builds section 0 positions directly.
 */
package com.syvinor.uwcore.adapters;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list of rows inflated from one layout; the binder says how many rows a section has and fills
 * each row. The row views named by viewIds are looked up once per holder.
 */
public class SectionedAdapter extends RecyclerView.Adapter<SectionedAdapter.ChildViewHolder> {
    public final int layoutId;
    public final int[] viewIds;
    public final HeaderBinder binder;
    public final ItemClickListener clickListener;
    /** A text appearance for rows that are a plain TextView; 0 keeps the layout's own. */
    public int textStyle;

    /**
     * Only bindItemView and getItemCount must be implemented; this class asks getItemCount for
     * section 0 only, calls getItemViewType for every position, and does not itself call
     * getSpanCount or getSectionCount.
     */
    public interface HeaderBinder {
        void bindItemView(@NonNull ChildViewHolder holder, @NonNull ChildPosition position);

        int getItemCount(@NonNull SectionedAdapter adapter, int section);

        default int getSpanCount(@NonNull SectionedAdapter adapter) {
            return 1;
        }

        default int getSectionCount(@NonNull SectionedAdapter adapter) {
            return 1;
        }

        default int getItemViewType(@NonNull SectionedAdapter adapter) {
            return 0;
        }
    }

    /** For lists whose rows react to being held down. */
    public interface ItemLongClickListener {
    }

    /** A line of the given height and colour under every row but the last. */
    public static class DividerDecoration extends RecyclerView.ItemDecoration {
        public final int height;
        public final Paint paint = new Paint();

        public DividerDecoration(int height, int color) {
            this.height = height;
            paint.setColor(color);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Only the last position gets no gap: with 5 items, positions 0 to 3 get height pixels
            // below them and position 4 gets none. A view being removed has NO_POSITION and also
            // gets none.
            if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
                outRect.set(0, 0, 0, height);
            }
        }

        @Override
        public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Draws into the gap that getItemOffsets left, from each child's bottom edge down by
            // height and across the child's width, using the same last-row test.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
                    canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
                }
            }
        }
    }

    public interface ItemClickListener {
        void onItemClicked(RecyclerView recyclerView, ChildPosition position, View clickedView);
    }

    public static class ChildPosition {
        public final int section;
        public final int row;

        public ChildPosition(int section, int row) {
            this.section = section;
            this.row = row;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ChildPosition && ((ChildPosition) other).section == section && ((ChildPosition) other).row == row;
        }

        @Override
        public int hashCode() {
            // Example: section 1, row 2 hashes to 31 + 2 = 33; equal positions always give equal
            // hashes, as equals requires.
            return 31 * section + row;
        }
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        public final SparseArray<View> views = new SparseArray<>();

        public ChildViewHolder(View itemView, int[] viewIds) {
            super(itemView);
            if (viewIds != null) {
                for (int id : viewIds) {
                    // An id that is absent from the layout stores null, which findViewById treats
                    // as a miss.
                    views.put(id, itemView.findViewById(id));
                }
            }
        }

        public View findViewById(int id) {
            View view = views.get(id);
            // Ids outside viewIds, or ids cached as null, fall back to a fresh lookup on the row.
            return view != null ? view : itemView.findViewById(id);
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T findView(int id) {
            // The cast is unchecked here, so a wrong type fails with ClassCastException where the
            // caller assigns the result.
            return (T) findViewById(id);
        }
    }

    public SectionedAdapter(int layoutId, int[] viewIds, HeaderBinder binder, ItemClickListener clickListener) {
        this.layoutId = layoutId;
        this.viewIds = viewIds;
        this.binder = binder;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // The style is applied only when a holder is created, so changing textStyle later affects
        // only newly created rows.
        if (textStyle != 0 && view instanceof TextView) {
            TextViewCompat.setTextAppearance((TextView) view, textStyle);
        }
        ChildViewHolder holder = new ChildViewHolder(view, viewIds);
        if (clickListener != null) {
            view.setOnClickListener(v -> {
                // The position is read at click time, not at creation, because the holder gets
                // rebound to other rows. NO_POSITION means the row is being removed or the data
                // changed before the next layout, and the click is then dropped.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && parent instanceof RecyclerView) {
                    clickListener.onItemClicked((RecyclerView) parent, positionOf(position), v);
                }
            });
        }
        return holder;
    }

    /** The section and row at an adapter position; sectioned subclasses count their sections. */
    public ChildPosition positionOf(int adapterPosition) {
        return new ChildPosition(0, adapterPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder holder, int position) {
        // Binding always reports section 0, matching getItemCount, which asks the binder only
        // about section 0.
        binder.bindItemView(holder, new ChildPosition(0, position));
    }

    @Override
    public int getItemCount() {
        return binder.getItemCount(this, 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The binder's single type applies to every position, so all rows share the layout and the
        // holder created above.
        return binder.getItemViewType(this);
    }

    /** The search filter of the list; plain rows have none. */
    public Filter getFilter() {
        return null;
    }
}
