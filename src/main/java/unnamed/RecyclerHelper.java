/*
 * Turns taps on a RecyclerView's child views into onItemClick calls with a section and a row.
 * attach keeps one helper per list in the view's tag and listens for children attaching, giving
 * each attached child a click listener and removing it when the child detaches. detach removes
 * both the listener and the tag. A LineupAdapter maps the adapter position to its section and row,
 * and any other adapter uses section 0 with the position as the row.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;
import com.syvinor.uwcore.adapters.SectionedAdapter;

/**
 * Reports taps on a RecyclerView's rows to a listener, with the row's section and place in it.
 */
public class RecyclerHelper implements RecyclerView.OnChildAttachStateChangeListener {
    public final RecyclerView recyclerView;
    public HelperListener listener;

    public interface HelperListener {
        void onItemClick(RecyclerView parent, SectionedAdapter.ChildPosition position, View view);
    }

    public RecyclerHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** The view's helper, created and kept on the view on first use. */
    public static RecyclerHelper attach(RecyclerView recyclerView) {
        // Reusing the tagged helper stops a second attach from registering a second child
        // listener.
        Object tag = recyclerView.getTag(R.id.recycler_helper);
        if (tag instanceof RecyclerHelper) {
            return (RecyclerHelper) tag;
        }
        RecyclerHelper helper = new RecyclerHelper(recyclerView);
        recyclerView.setTag(R.id.recycler_helper, helper);
        recyclerView.addOnChildAttachStateChangeListener(helper);
        return helper;
    }

    public static void detach(RecyclerView recyclerView) {
        Object tag = recyclerView.getTag(R.id.recycler_helper);
        if (tag instanceof RecyclerHelper) {
            recyclerView.removeOnChildAttachStateChangeListener((RecyclerHelper) tag);
            // Clearing the tag lets a later attach create a new helper.
            recyclerView.setTag(R.id.recycler_helper, null);
        }
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        view.setOnClickListener(this::onClick);
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        view.setOnClickListener(null);
    }

    public void onClick(View view) {
        int position = recyclerView.getChildAdapterPosition(view);
        // NO_POSITION means the view has no adapter position, so the tap is dropped. Taps are also
        // dropped while no listener is set.
        if (listener == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        SectionedAdapter.ChildPosition child = recyclerView.getAdapter() instanceof LineupAdapter
                ? ((LineupAdapter) recyclerView.getAdapter()).positionOf(position)
                : new SectionedAdapter.ChildPosition(0, position);
        // Taps on section headers are not rows.
        if (child != null && child.row >= 0) {
            listener.onItemClick(recyclerView, child, view);
        }
    }
}
