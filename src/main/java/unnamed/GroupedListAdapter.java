/*
 * Shows a data source in a RecyclerView as one group holding every position, and binds each row
 * through the source with its group index and its index inside the group. getItemCount builds and
 * caches that group on first use, and onBindViewHolder looks positions up in it.
 * onCreateViewHolder inflates rows and can restyle text rows from a style resource. A scroll
 * helper is attached only when a binder was supplied.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.uwcore.R;

import java.util.ArrayList;
import java.util.List;

public class GroupedListAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Reusing the list_group id as a view type lets onCreateViewHolder return a plain placeholder
     * view for that type.
     */
    private static final int VIEW_TYPE_PLACEHOLDER = R.id.list_group;
    public final Binder2 binder;
    public final DataSource source;
    public final ViewMode mode;
    public final int layoutResId;
    public final int[] viewIds;

    public final ArrayList rowGroups;
    public final ArrayList seenIds;
    public int selectedGroup;
    public RecyclerTagHelper scrollHelper;
    public int textStyle;

    public GroupedListAdapter(int layoutResId, int[] viewIds, DataSource source, Callback binder) {
        rowGroups = new ArrayList<List<Integer>>();
        seenIds = new ArrayList<Integer>();
        selectedGroup = -1;
        textStyle = 0;
        Observer syncListener = new Observer(this, 5);

        this.layoutResId = layoutResId;
        this.viewIds = viewIds;
        this.mode = ViewMode.VIEW;
        this.source = source;
        this.binder = binder;

        this.registerAdapterDataObserver(syncListener);
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_PLACEHOLDER) {
            View view = new View(parent.getContext());
            view.setBackgroundColor(0xFFFFFF00);
            view.setMinimumHeight(40);
            return new PlaceholderHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutResId, parent, false);

        View[] subviews = null;
        // Only ids found in the inflated row are kept, and each view only once, so duplicate ids
        // give one entry; with no ids, subviews stays null.
        if (this.viewIds != null && this.viewIds.length > 0) {
            ArrayList<View> views = new ArrayList<View>();
            for (int viewId : this.viewIds) {
                View childView = view.findViewById(viewId);
                if (childView != null && !views.contains(childView)) {
                    views.add(childView);
                }
            }

            subviews = views.toArray(new View[0]);
        }

        EventViewHolder holder = new EventViewHolder(view, subviews);

        // Styling applies only when a style is set and the row's root view is itself a TextView.
        if (this.textStyle != 0 && holder.context != null && holder.itemView instanceof TextView) {
            TypedArray array = holder.context.obtainStyledAttributes(this.textStyle, new int[]{
                    android.R.attr.textSize,
                    android.R.attr.textColor,
                    R.attr.fontPath
            });

            float textSize = array.getDimension(0, 0);
            int textColor = ((TextView) holder.itemView).getCurrentTextColor();
            // A current text color of 0 is replaced by the style's color; any other color already
            // on the view is kept.
            if (textColor == 0) {
                textColor = array.getColor(1, 0);
            }
            String fontPath = array.getString(2);

            if (fontPath != null) {
                Typeface typeface = FontLoader.load(holder.context.getAssets(), fontPath);
                ((TextView) holder.itemView).setTypeface(typeface);
            }

            // Every attribute is read before recycle, because the TypedArray must not be used
            // after it.
            array.recycle();

            ((TextView) holder.itemView).setTextColor(textColor);
            ((TextView) holder.itemView).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EventViewHolder viewHolder = (EventViewHolder) holder;

        int id;
        if (this.mode == ViewMode.STRING) {
            throw new NullPointerException();
        } else {
            id = position;
        }

        // A position found in no group binds as group 0, index 0. Example: with the single group
        // [0, 1, 2], position 2 binds as (0, 2).
        ItemInfo info = new ItemInfo(0, 0);
        for (int groupIndex = 0; groupIndex < this.rowGroups.size(); groupIndex++) {
            List group = (List) this.rowGroups.get(groupIndex);
            if (group.contains(id)) {
                info = new ItemInfo(groupIndex, group.indexOf(id));
                break;
            }
        }

        this.source.bindItemView(viewHolder, info);
        viewHolder.itemInfo = info;
    }

    @Override
    public final int getItemCount() {
        if (this.mode == ViewMode.STRING) {
            throw new NullPointerException();
        }

        // The single group of all positions is built lazily on the first count request.
        if (this.selectedGroup == -1) {
            // Group id 0 is recorded only once, even if the group is built again.
            if (!this.seenIds.contains(0)) {
                this.seenIds.add(0);
            }

            int count = this.source.getCount();
            List<Integer> group = new ArrayList<Integer>();
            for (int i = 0; i < count; ++i) {
                group.add(i);
            }

            this.rowGroups.add(group);
            // The cached count also marks the group as built, so a source with 0 items caches 0
            // and is not rebuilt. Later changes to the source's count go unseen until
            // selectedGroup is -1 again.
            this.selectedGroup = count;
        }

        return this.selectedGroup;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Without a binder no helper is attached, scrollHelper stays null, and detaching skips the
        // helper.
        if (this.binder != null) {
            RecyclerTagHelper helper = RecyclerTagHelper.attach(recyclerView);
            helper.listener = new Listener(this, 1);
            this.scrollHelper = helper;
        }
    }

    @Override
    public final Filter getFilter() {
        return null;
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (this.scrollHelper != null) {
            RecyclerTagHelper.detach(recyclerView);
        }
    }
}
