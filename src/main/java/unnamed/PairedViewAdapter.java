/*
 * A RecyclerView.ViewHolder for one item view. It looks up a primary and a secondary child by the
 * ids in a PairedLayoutSpec and keeps the item list and the header and footer binders it is given.
 * The two ItemState fields start null and nothing in this class assigns them.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class PairedViewAdapter extends RecyclerView.ViewHolder {
    public ItemState primaryState;
    public ItemState secondaryState;
    public final ArrayList items;
    public final ItemBinder footerBinder;
    public final ItemBinder headerBinder;
    public final View primaryView;
    public final View secondaryView;

    public PairedViewAdapter(PairedLayoutSpec spec, ViewGroup itemView, ArrayList items, ItemBinder headerBinder, ItemBinder footerBinder) {
        super(itemView);
        this.items = items;
        this.headerBinder = headerBinder;
        this.footerBinder = footerBinder;
        // findViewById returns null when the layout lacks the id, which leaves the matching view
        // field null.
        this.primaryView = itemView.findViewById(spec.primaryViewId);
        this.secondaryView = itemView.findViewById(spec.secondaryViewId);
    }
}
