// Reduced copy of unnamed/BindingItemViewHolder.java (first commit), with only the rows the built
// screens reach: viewType 5, the events list, and 3, the live sets. The full class needs list screens not in the build;
// this copy goes when that file comes into the build.
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.syvinor.databinding.LvItemEventBinding;
import com.syvinor.databinding.LvItemLivesetBinding;
import com.syvinor.uwcore.ktx.database.entities.Liveset;

/**
 * Serves several list rows with one holder. The constructor used fixes viewType, and bind() casts
 * the binding, item and fragment to the types for that viewType.
 */
public final class BindingItemViewHolder extends RecyclerViewHolder {
    public final ViewDataBinding binding;
    public final int viewType;

    @Override
    public final void bind(Object item, final Fragment fragment) {
        switch (this.viewType) {
            case 5: {
                final EventRow item2 = (EventRow) item;
                ((LvItemEventBinding) this.binding).setItem(item2);
                ((LvItemEventBinding) this.binding).setHandler(((EventsFragment) fragment).refreshCallback);
                ((LvItemEventBinding) this.binding).executePendingBindings();
                return;
            }
            case 3: {
                final Liveset liveset = (Liveset) item;
                ((LvItemLivesetBinding) this.binding).setItem(liveset);
                ((LvItemLivesetBinding) this.binding).executePendingBindings();
                ((LvItemLivesetBinding) this.binding).setHandler((LivesetSelectionHandler) ((LivesetListFragment) fragment).selectionHandler.getValue());
                return;
            }
            default:
        }
    }

    public BindingItemViewHolder(LvItemLivesetBinding binding, LivesetListFragment fragment) {
        super(binding.getRoot(), fragment);
        this.viewType = 3;
        this.binding = binding;
    }

    public BindingItemViewHolder(LvItemEventBinding binding, EventsFragment fragment) {
        super(binding.getRoot(), fragment);
        this.viewType = 5;
        this.binding = binding;
    }
}
