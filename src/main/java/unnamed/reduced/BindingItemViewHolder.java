// Reduced copy of unnamed/BindingItemViewHolder.java (first commit), with only the row the built
// screens reach: viewType 5, the events list. The full class needs list screens not in the build;
// this copy goes when that file comes into the build.
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.syvinor.databinding.LvItemEventBinding;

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
            default:
        }
    }

    public BindingItemViewHolder(LvItemEventBinding binding, EventsFragment fragment) {
        super(binding.getRoot(), fragment);
        this.viewType = 5;
        this.binding = binding;
    }
}
