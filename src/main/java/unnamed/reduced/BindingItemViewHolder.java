// Reduced copy of unnamed/BindingItemViewHolder.java (first commit), with only the row the built
// screens reach: viewType 5, the events list, and 2, the POI list. The full class needs list screens not in the build;
// this copy goes when that file comes into the build.
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import android.widget.ImageView;

import com.syvinor.R;
import com.syvinor.databinding.LvItemEventBinding;
import com.syvinor.databinding.LvItemPoiBinding;
import com.syvinor.uwcore.ktx.database.entities.AnnotationGroup;
import com.syvinor.uwcore.ktx.database.entities.AnnotationType;

import java.util.Locale;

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
            case 2: {
                final AnnotationWithGroup annotationWithGroup = (AnnotationWithGroup) item;
                final PoiListFragment poiListFragment = (PoiListFragment) fragment;
                final ImageView poiImage = ((LvItemPoiBinding) this.binding).poiImage;
                // Used when neither name is set or no drawable of the built name exists.
                // getIdentifier returns 0 in that case.
                int iconRes = R.drawable.ic_annotation_default_24dp;
                final AnnotationType type = annotationWithGroup.getType();
                final AnnotationGroup group = annotationWithGroup.getGroup();
                // The icon is looked up by the type's name, else by the group's name
                String iconName = null;
                if ((type != null ? type.getValue() : null) != null) {
                    iconName = String.format("ic_annotation_%s_24dp", type.getValue().replace("-", "_").toLowerCase(Locale.ROOT));
                } else if ((group != null ? group.getValue() : null) != null) {
                    iconName = String.format("ic_annotation_%s_24dp", group.getValue().replace("-", "_").toLowerCase(Locale.ROOT));
                }
                if (iconName != null) {
                    int identifier = poiListFragment.getResources()
                            .getIdentifier(iconName, "drawable", poiListFragment.requireContext().getPackageName());
                    if (identifier != 0) {
                        iconRes = identifier;
                    }
                }
                poiImage.setImageDrawable(poiListFragment.requireContext().getDrawable(iconRes));
                ((LvItemPoiBinding) this.binding).setItem(annotationWithGroup);
                ((LvItemPoiBinding) this.binding).executePendingBindings();
                ((LvItemPoiBinding) this.binding).setHandler(new PoiHandler(poiListFragment));
                return;
            }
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

    public BindingItemViewHolder(LvItemPoiBinding binding, PoiListFragment fragment) {
        super(binding.getRoot(), fragment);
        this.viewType = 2;
        this.binding = binding;
    }
}
