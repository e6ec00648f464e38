package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;

/**
 * Row taps of a RecyclerView for its screen: kept as the list's tag, it tells clickListener of a
 * tapped row with the row's place.
 */
public final class RecyclerTagHelper implements RecyclerView.OnChildAttachStateChangeListener {
    public final RecyclerView recyclerView;
    public SelectionCallbacks clickListener;

    public RecyclerTagHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** The list's helper, made and kept as its tag the first time. */
    public static RecyclerTagHelper addTo(RecyclerView recyclerView) {
        RecyclerTagHelper helper = (RecyclerTagHelper) recyclerView.getTag(R.id.recycler_tag_helper);
        if (helper == null) {
            helper = new RecyclerTagHelper(recyclerView);
            recyclerView.setTag(R.id.recycler_tag_helper, helper);
            recyclerView.addOnChildAttachStateChangeListener(helper);
        }
        return helper;
    }

    public static void removeFrom(RecyclerView recyclerView) {
        RecyclerTagHelper helper = recyclerView != null ? (RecyclerTagHelper) recyclerView.getTag(R.id.recycler_tag_helper) : null;
        if (helper != null) {
            recyclerView.removeOnChildAttachStateChangeListener(helper);
            recyclerView.setTag(R.id.recycler_tag_helper, null);
        }
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        view.setOnClickListener(v -> {
            int position = recyclerView.getChildAdapterPosition(v);
            if (clickListener != null && position != RecyclerView.NO_POSITION) {
                clickListener.onItemClick(new ItemInfo(0, position), v);
            }
        });
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        view.setOnClickListener(null);
    }
}
