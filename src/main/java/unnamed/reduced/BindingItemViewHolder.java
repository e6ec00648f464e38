// Reduced copy of unnamed/BindingItemViewHolder.java (first commit), with only the rows the built
// screens reach: viewType 5, the events list, 2, the POI list, 3, the live sets, 4, the news
// list, 1, the Kotlin line-up's artists (its row handler is NotificationPromptHandler, which the
// first-commit file names ArtistHandler), and 0, its filter sheet's stages. The full class needs
// list screens not in the build;
// this copy goes when that file comes into the build.
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import android.widget.ImageView;

import com.syvinor.R;
import android.view.View;
import android.view.ViewParent;

import com.syvinor.databinding.LvItemEventBinding;
import com.syvinor.databinding.LvItemFilterStageBinding;
import com.syvinor.databinding.LvItemLuArtistBinding;
import com.syvinor.uwcore.ktx.objects.UWEventArtistStatus;
import com.syvinor.databinding.LvItemNewsBinding;
import com.syvinor.objects.UWNewsItem;
import com.syvinor.databinding.LvItemPoiBinding;
import com.syvinor.uwcore.ktx.database.entities.AnnotationGroup;
import com.syvinor.uwcore.ktx.database.entities.AnnotationType;

import java.util.Locale;
import com.syvinor.databinding.LvItemLivesetBinding;
import com.syvinor.uwcore.ktx.database.entities.Liveset;

/**
 * Serves several list rows with one holder. The constructor used fixes viewType, and bind() casts
 * the binding, item and fragment to the types for that viewType.
 */
public final class BindingItemViewHolder extends RecyclerViewHolder {
    /**
     * The binding that every bind() branch casts to its layout's binding class. The news
     * constructor can leave it null when its view-tree walk finds no attached binding.
     */
    public final ViewDataBinding binding;
    /**
     * Set once by whichever constructor is used, and the only value bind() switches on: 0 stage
     * filter, 1 line-up artist, 2 POI, 3 live set, 4 news, 5 event.
     */
    public final int viewType;

    /**
     * The other constructors store the binding they are given. This one instead looks the binding
     * up from the root view of newsBinding.
     */
    public BindingItemViewHolder(LvItemNewsBinding newsBinding, NewsListFragment fragment) {
        super(newsBinding.getRoot(), fragment);
        this.viewType = 4;
        View root = newsBinding.getRoot();
        // Reading the mapper makes sure the binding mapper is initialised
        androidx.databinding.DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
        ViewDataBinding found;
        // Walks up the view tree to the binding that owns the view
        while (true) {
            found = null;
            if (root == null) {
                break;
            }
            ViewDataBinding attached = ViewDataBinding.getBinding(root);
            if (attached != null) {
                found = attached;
                break;
            }
            Object tag = root.getTag();
            if (tag instanceof String) {
                String tagText = (String) tag;
                // A String tag that starts with "layout" and ends with "_0" marks a layout root.
                // Such a tag has at least eight characters, so charAt(6) is always in range.
                if (tagText.startsWith("layout") && tagText.endsWith("_0")) {
                    char next = tagText.charAt(6);
                    int slash = tagText.indexOf('/', 7);
                    // For a tag like "layout/x_0" (a slash right after "layout" and none later) or
                    // "layout-land/x_0" (one qualifier and one slash), the walk stops here with
                    // found null instead of climbing past this root. A tag with more slashes falls
                    // through to the parent.
                    if (next == '/') {
                        if (slash == -1) {
                            break;
                        }
                    } else if (next == '-' && slash != -1) {
                        if (tagText.indexOf('/', slash + 1) == -1) {
                            break;
                        }
                    }
                }
            }
            ViewParent parent = root.getParent();
            if (parent instanceof View) {
                root = (View) parent;
                continue;
            }
            root = null;
        }
        // This is null when the walk hit a layout-root tag, or ran out of parents, before finding
        // an attached binding.
        this.binding = found;
    }

    @Override
    public final void bind(Object item, final Fragment fragment) {
        // An unknown viewType falls to the default and binds nothing.
        switch (this.viewType) {
            // The item is bound at once by executePendingBindings. The handler, set afterwards,
            // waits for the binding's next rebind. POI rows and live-set rows use the same order.
            case 0: {
                ((LvItemFilterStageBinding) this.binding).setItem((StageRow) item);
                ((LvItemFilterStageBinding) this.binding).executePendingBindings();
                ((LvItemFilterStageBinding) this.binding).setHandler(new FilterStageHandler((LineupSheetFilterFragment) fragment));
                return;
            }
            case 1: {
                final EventItem eventItem = (EventItem) item;
                final ImageView luArtistImage = ((LvItemLuArtistBinding) this.binding).luArtistImage;
                // This runs on every bind before any variable is set, including the case below
                // where the repository is missing.
                ImageRequests.dispose(luArtistImage);
                ((LvItemLuArtistBinding) this.binding).setItem(eventItem);
                final UserEventRepository manager = UserEventRepository.instance;
                // With no repository instance, only the item is set. The event, handler, time
                // flags and executePendingBindings are skipped, and an error is logged instead.
                if (manager != null) {
                    ((LvItemLuArtistBinding) this.binding).setEvent(manager.currentEvent.getValue());
                    ((LvItemLuArtistBinding) this.binding).setHandler(((LineupListFragment) fragment).artistHandler.getValue());
                    ((LvItemLuArtistBinding) this.binding).setIsTimesVisible(LineupListFragment.getArtistStatus() == UWEventArtistStatus.Times);
                    // inLocalTime is read from the fragment's view model at bind time, so a change
                    // shows only in rows bound after it.
                    final var localTime = ((LineupListFragment) fragment).getViewModel().inLocalTime.getValue();
                    final LvItemLuArtistBinding binding = (LvItemLuArtistBinding) this.binding;
                    Boolean inLocalTime;
                    // A null value binds as false.
                    if ((inLocalTime = localTime) == null) {
                        inLocalTime = Boolean.FALSE;
                    }
                    binding.setInLocalTime(inLocalTime);
                    ((LvItemLuArtistBinding) this.binding).executePendingBindings();
                    return;
                }
                UWLogger.error("Make sure to call UWPreferencesManager.create from your custom application");
                return;
            }
            case 2: {
                final AnnotationWithGroup annotationWithGroup = (AnnotationWithGroup) item;
                final PoiListFragment poiListFragment = (PoiListFragment) fragment;
                final ImageView poiImage = ((LvItemPoiBinding) this.binding).poiImage;
                // Fallback icon, kept when no name can be built or when the built name has no
                // drawable.
                int iconRes = R.drawable.ic_annotation_default_24dp;
                final AnnotationType type = annotationWithGroup.getType();
                final AnnotationGroup group = annotationWithGroup.getGroup();
                // The icon is looked up by the type's name, else by the group's name
                String iconName = null;
                // The type wins over the group, but a type whose value is null still lets the
                // group decide. Example: a type value "Food-Court" gives
                // "ic_annotation_food_court_24dp". With both values null, the default icon stays.
                if ((type != null ? type.getValue() : null) != null) {
                    iconName = String.format("ic_annotation_%s_24dp", type.getValue().replace("-", "_").toLowerCase(Locale.ROOT));
                } else if ((group != null ? group.getValue() : null) != null) {
                    iconName = String.format("ic_annotation_%s_24dp", group.getValue().replace("-", "_").toLowerCase(Locale.ROOT));
                }
                if (iconName != null) {
                    // getIdentifier returns 0 when the package has no drawable of that name, and
                    // that keeps the default icon.
                    int identifier = poiListFragment.getResources()
                            .getIdentifier(iconName, "drawable", poiListFragment.requireContext().getPackageName());
                    if (identifier != 0) {
                        iconRes = identifier;
                    }
                }
                // The icon is set on the image view directly, not through a binding variable.
                poiImage.setImageDrawable(poiListFragment.requireContext().getDrawable(iconRes));
                ((LvItemPoiBinding) this.binding).setItem(annotationWithGroup);
                ((LvItemPoiBinding) this.binding).executePendingBindings();
                ((LvItemPoiBinding) this.binding).setHandler(new PoiHandler(poiListFragment));
                return;
            }
            case 4: {
                final UWNewsItem uwNewsItem = (UWNewsItem) item;
                // The variable ids 5, 2 and 6 are passed as plain numbers. setVariable's boolean
                // result is ignored, so an id the layout lacks is silently not bound.
                this.binding.setVariable(5, uwNewsItem);
                this.binding.setVariable(2, ((NewsListFragment) fragment).listener2);
                // The position comes from indexOf on the view model's current items, matched by
                // equals. An item not in that list gives -1, and among equal items the first one's
                // index is used.
                this.binding.setVariable(6, ((NewsListFragment) fragment).viewModel.getState().items.indexOf(uwNewsItem));
                this.binding.executePendingBindings();
                return;
            }
            // Event rows take the fragment's refreshCallback as their handler, and the same
            // executePendingBindings call applies it together with the item.
            case 5: {
                ((LvItemEventBinding) this.binding).setItem((EventRow) item);
                ((LvItemEventBinding) this.binding).setHandler(((EventsFragment) fragment).refreshCallback);
                ((LvItemEventBinding) this.binding).executePendingBindings();
                return;
            }
            // Live-set rows take their handler from the fragment's selectionHandler value, set
            // after the item has been bound.
            case 3: {
                final Liveset liveset = (Liveset) item;
                ((LvItemLivesetBinding) this.binding).setItem(liveset);
                ((LvItemLivesetBinding) this.binding).executePendingBindings();
                ((LvItemLivesetBinding) this.binding).setHandler(((LivesetListFragment) fragment).selectionHandler.getValue());
                return;
            }
            default:
        }
    }

    /**
     * The remaining constructors store the binding as given and fix viewType to match the bind()
     * branch that casts to that binding class.
     */
    public BindingItemViewHolder(LvItemFilterStageBinding binding, LineupSheetFilterFragment fragment) {
        super(binding.getRoot(), fragment);
        this.viewType = 0;
        this.binding = binding;
    }

    public BindingItemViewHolder(LvItemLuArtistBinding binding, LineupListFragment fragment) {
        super(binding.getRoot(), fragment);
        this.viewType = 1;
        this.binding = binding;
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

    public BindingItemViewHolder(LvItemPoiBinding binding, PoiListFragment fragment) {
        super(binding.getRoot(), fragment);
        this.viewType = 2;
        this.binding = binding;
    }
}
