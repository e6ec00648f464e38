package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/** A list row's holder that binds an item for the fragment owning the list. */
public abstract class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public final Fragment fragment;

    public RecyclerViewHolder(View itemView, Fragment fragment) {
        super(itemView);
        this.fragment = fragment;
    }

    public abstract void bind(Object item, Fragment fragment);
}
