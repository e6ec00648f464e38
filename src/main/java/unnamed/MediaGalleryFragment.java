/*
 * Shows a list of galleries in a RecyclerView, each row with the gallery name and a thumbnail from
 * its first image. Tapping a row opens a MediaGalleryItemsFragment for that gallery. The fragment
 * implements the row-binding and click callbacks, and these all read items by adapter position.
 * The data comes from LiveData built by the database's invalidation tracker over the
 * gallery_images and galleries tables. That LiveData is observed for the view's lifetime through
 * ViewUpdateDispatcher.
 */
package unnamed;

import com.syvinor.uwcore.base.fragments.UWBaseFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;
import com.syvinor.databinding.FragmentMediaGalleryBinding;
import com.syvinor.uwcore.images.ImageLoader;
import com.syvinor.uwcore.ktx.database.entities.GalleryImage;
import com.syvinor.uwcore.managers.UWLinearLayoutManager;

import java.util.List;

public class MediaGalleryFragment extends UWBaseFragment<FragmentMediaGalleryBinding> implements SelectionCallbacks, GroupAdapterCallbacks {
    public static final int DEFAULT_INDEX = 0;

    public RecyclerView recyclerView;
    /**
     * Elements are cast to GalleryWithImages by adapter position, and getItemCount calls size()
     * directly, so this must be set before the list asks for a count.
     */
    public List items;
    public AppCompatTextView noItemsText;

    @Override
    public final void initViews() {
    }

    @Override
    public final void onBindViewHolder(EventViewHolder eventHolder, ItemInfo data) {
        // Binding is skipped while the fragment has no context, since ImageLoader is built from
        // it.
        if (getContext() != null) {
            final GalleryWithImages gallery = (GalleryWithImages) this.items.get(data.position);

            final AppCompatTextView galleryTitle = (AppCompatTextView) eventHolder.findViewByIdInGroup(R.id.gallery_title);
            if (galleryTitle != null) {
                galleryTitle.setText(gallery.gallery.getName());
            }

            final List images = gallery.images;
            // The thumbnail is loaded only when a first image exists and its thumb is non-null and
            // non-empty; otherwise the image view is left as it was.
            if (!images.isEmpty() && ((GalleryImage) images.get(0)).getThumb() != null && !((GalleryImage) images.get(0)).getThumb().isEmpty()) {
                final ImageView galleryThumb = (ImageView) eventHolder.findViewByIdInGroup(R.id.gallery_image);
                if (galleryThumb != null) {
                    Context context = getContext();
                    ImageLoader builder = new ImageLoader(context);
                    builder.url = ((GalleryImage) images.get(0)).getThumb();
                    builder.placeholderResId = R.drawable.ic_placeholder_layer_list;
                    builder.target = galleryThumb;
                    builder.fade = true;
                    builder.load(-1);
                }
            }
        }
    }

    @Override
    public final void onItemClick(ItemInfo data, View view) {

        // The position must lie within items; an out-of-range position throws from get.
        final GalleryWithImages gallery = (GalleryWithImages) this.items.get(data.position);
        final int galleryId = gallery.gallery.getId();

        // manager comes from the base fragment; with no manager, the tap is ignored.
        if (manager != null) {
            Bundle bundle = new Bundle();
            // The same gallery id is stored under both keys, for the items fragment to read.
            bundle.putInt("uniqueId", galleryId);
            bundle.putInt("UWGalleryId", galleryId);

            MediaGalleryItemsFragment mediaGalleryItemsFragment = new MediaGalleryItemsFragment();
            mediaGalleryItemsFragment.setArguments(bundle);
            manager.pushFragment(mediaGalleryItemsFragment, gallery.gallery.getName(), null);
        }

    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding class is set before delegating to the base onCreateView.
        bindingClass = FragmentMediaGalleryBinding.class;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The binding is read here, after onCreateView has returned the root view.
        final FragmentMediaGalleryBinding binding = this.binding;

        noItemsText = binding.galleryNoItems;
        recyclerView = binding.list;

        getContext();
        UWLinearLayoutManager uwLinearLayoutManager = new UWLinearLayoutManager(1);
        uwLinearLayoutManager.autoMeasureEnabled = true;
        recyclerView.setLayoutManager(uwLinearLayoutManager);
        recyclerView.setHasFixedSize(true);
        // Registers this fragment as the click listener, which routes taps to onItemClick.
        RecyclerTagHelper.addTo(recyclerView).clickListener = this;


        final GalleryImageSyncerImpl syncer = (GalleryImageSyncerImpl) AppDatabaseHolder.getInstance().gallerySyncer;
        // The LiveData recomputes when either table changes, and observing with the view lifecycle
        // owner stops updates once the view is destroyed.
        syncer
                .getDatabase().getInvalidationTracker()
                .createLiveData(new String[]{"gallery_images", "galleries"}, true, new ProviderFactory(syncer, 13))
                .observe(getViewLifecycleOwner(), new ViewUpdateDispatcher(this, 5));

    }

    @Override
    public final void onDestroyView() {
        // Detaches the helper from the list before the base class tears down the view.
        RecyclerTagHelper.removeFrom(recyclerView);
        super.onDestroyView();
    }

}
