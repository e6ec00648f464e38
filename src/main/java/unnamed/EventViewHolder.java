package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Base {@link RecyclerView.ViewHolder} that groups together all Views in the item layout for
 * retrieval by id and exposes them through a field in the ViewHolder instance.
 * <p>
 * The {@link #context} property allows direct access to the {@link Context} of the item view.
 */
public class EventViewHolder extends RecyclerView.ViewHolder {
    /**
     * {@link Context} for convenience
     */
    public final Context context;
    public ItemInfo listener;

    /**
     * Views in the ViewHolder's layout grouped together.
     * <p>
     * By default this is initialized with the {@link #itemView} passed in the constructor
     * and can be added to any time.
     */
    public final ArrayList views = new ArrayList();

    /**
     * Create an EventViewHolder and link it to all the children views.
     *
     * @param view  the root view of the item layout
     * @param views any other views that should be grouped together inside this ViewHolder
     */
    public EventViewHolder(View view, View... views) {
        super(view);
        this.views.add(view);
        if (views != null) {
            // The one-argument constructor passes a single null, which arrives as a one-element
            // array. That null is added to the list, so entries may be null.
            this.views.addAll(Arrays.asList(views));
        }
        context = view.getContext();
    }

    /**
     * Find and return a view with the given id from among those grouped in this ViewHolder.
     */
    public final View findViewByIdInGroup(int id) {
        ArrayList views = this.views;
        int n = views.size();
        // Only the grouped views themselves are compared, not their descendants. The root view is
        // checked first, and the first id match wins; null is returned when nothing matches.
        for (int i = 0; i < n; i++) {
            View view = (View) views.get(i);
            if (view != null && view.getId() == id) {
                return view;
            }
        }
        return null;
    }

    /**
     * Create an EventViewHolder for the given view.
     */
    public EventViewHolder(View view) {
        this(view, ((View) null));
    }
}
