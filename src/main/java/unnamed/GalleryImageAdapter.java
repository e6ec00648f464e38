/*
 * Inflates one row layout per item and leaves the count and the binding to GroupAdapterCallbacks;
 * each bind passes them a fresh ItemInfo holding the position, which is also stored on the holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of rows of one layout whose count and views the screen (GroupAdapterCallbacks) gives; each
 * row's holder groups the layout's views of viewIds.
 */
public final class GalleryImageAdapter extends RecyclerView.Adapter<EventViewHolder> {
    public final int layoutResId;
    public final int[] viewIds;
    public final GroupAdapterCallbacks callbacks;

    public GalleryImageAdapter(int layoutResId, int[] viewIds, GroupAdapterCallbacks callbacks) {
        this.layoutResId = layoutResId;
        this.viewIds = viewIds;
        this.callbacks = callbacks;
    }

    @NonNull
    @Override
    public EventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        List<View> views = new ArrayList<>();
        for (int id : viewIds) {
            View child = view.findViewById(id);
            // Ids not found in the row, or matching the row's own root, are skipped, so the
            // holder's array can be shorter than viewIds and later views shift to lower indexes.
            if (child != null && child != view) {
                views.add(child);
            }
        }
        return new EventViewHolder(view, views.toArray(new View[0]));
    }

    @Override
    public void onBindViewHolder(@NonNull EventViewHolder holder, int position) {
        // A new ItemInfo on every bind keeps the holder's listener in step with its current
        // position after the holder is recycled.
        ItemInfo info = new ItemInfo(0, position);
        holder.listener = info;
        callbacks.onBindViewHolder(holder, info);
    }

    @Override
    public int getItemCount() {
        // Read from the callbacks on each call, so the list follows their data once the adapter is
        // notified.
        return callbacks.getItemCount();
    }
}
