/*
 * Fragment that shows one gallery's images in a four-column grid. onViewCreated binds the views
 * and reads the gallery id from the arguments. Only when that id and a context are present does it
 * set up the image loader, the grid and two observers. One observer watches the app container's
 * live data, and the other watches database live data that re-runs the gallery images query when
 * the gallery_images or galleries tables change. galleryImages must be set before the list binds,
 * because getItemCount, binding and clicks read it directly.
 */
package unnamed;

import com.syvinor.uwcore.base.fragments.UWBaseFragment;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;
import com.syvinor.activities.global.UWPhotoActivity;
import com.syvinor.databinding.FragmentMediaGalleryItemsBinding;
import com.syvinor.uwcore.ktx.database.entities.GalleryImage;
import com.syvinor.uwcore.images.ImageLoader;

import java.util.List;

public class MediaGalleryItemsFragment extends UWBaseFragment<FragmentMediaGalleryItemsBinding>
        implements SelectionCallbacks, GroupAdapterCallbacks {

    public static final int VIEW_TYPE_IMAGE = 0;

    public int galleryId;

    public List galleryImages;
    public ImageLoader imageLoader;

    public ImageView headerImageView;
    public AppCompatTextView headerTitleView;
    public RecyclerView recyclerView;
    public AppCompatTextView noItemsView;

    public GalleryImageAdapter adapter;



    @Override
    public final void initViews() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class is told which binding class to inflate before its onCreateView runs, so
        // this assignment must come first.
        bindingClass = FragmentMediaGalleryItemsBinding.class;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        // Removes the helper that onViewCreated attached to the list, before the base class tears
        // down the view.
        RecyclerTagHelper.removeFrom(recyclerView);

        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentMediaGalleryItemsBinding binding = this.binding;
        RelativeLayout headerContainer = binding.headerContainer;
        headerImageView = binding.headerImageView;
        headerTitleView = binding.headerTitleView;
        recyclerView = binding.list;
        noItemsView = binding.galleryNoItems;


        Bundle bundle = getArguments();
        // Without the argument or a context, setup stops here, so the loader, layout manager and
        // observers are never created.
        if (bundle == null || !bundle.containsKey("UWGalleryId") || getContext() == null)
            return;

        galleryId = bundle.getInt("UWGalleryId");

        imageLoader = new ImageLoader(getContext());

        // Both observers are GalleryObserver over this fragment, told apart by the second
        // argument: 0 here and 1 for the database query.
        AppContainer.getInstance().liveData.observe(getViewLifecycleOwner(), new GalleryObserver(this, 0));


        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        // Span sizes come from SpanSizeProvider over this fragment, so an item can cover more than
        // one of the four columns.
        layoutManager.setSpanSizeLookup(new SpanSizeProvider(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        // Item clicks from the list come back to onItemClick.
        RecyclerTagHelper.addTo(recyclerView).clickListener = this;

        // Observe DB
        GalleryImageSyncerImpl galleryDao = (GalleryImageSyncerImpl) AppDatabaseHolder.getInstance().gallerySyncer;
        // Room's live data runs the query in a transaction and is tied to the view lifecycle
        // owner, so it stops delivering after the view is destroyed.
        galleryDao.getDatabase().getInvalidationTracker()
                .createLiveData(new String[]{"gallery_images", "galleries"}, true,
                        new GalleryImagesQuery(galleryId, 0, galleryDao))
                .observe(getViewLifecycleOwner(), new GalleryObserver(this, 1));
    }



    @Override
    public final int getItemCount() {
        // Throws NullPointerException if galleryImages has not been set yet.
        return galleryImages.size();
    }


    @Override
    public final void onBindViewHolder(EventViewHolder holder, ItemInfo info) {
        int position = info.position;
        if (getContext() == null)
            return;

        ImageView galleryImage = (ImageView) holder.findViewByIdInGroup(R.id.gallery_image);
        if (galleryImage == null)
            return;

        GalleryImage image = (GalleryImage) galleryImages.get(position);
        // Entries with no thumbnail are skipped without touching the image view.
        if (image == null || image.getThumb() == null || image.getThumb().isEmpty())
            return;

        // One shared loader is reconfigured for each item, so url, placeholder and target must all
        // be set before load or loadLater.
        imageLoader.url = image.getThumb();
        imageLoader.placeholderResId = R.drawable.ic_placeholder_layer_list;
        imageLoader.target = galleryImage;

        // While the list scrolls, the load is deferred with the item position; an idle list loads
        // at once with -1.
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE)
            imageLoader.load(-1);
        else
            imageLoader.loadLater(position);
    }

    @Override
    public final void onItemClick(ItemInfo info, View view) {
        Activity activity = getActivity();
        if (activity == null)
            return;

        GalleryImage image = (GalleryImage) galleryImages.get(info.position);
        // An empty image string opens nothing.
        if (image == null || image.getImage().isEmpty())
            return;

        Intent photoIntent = new Intent(getActivity(), UWPhotoActivity.class);
        // The full image string is passed as an extra on the intent.
        photoIntent.putExtra("UWPhotoUri", image.getImage());

        startActivity(photoIntent);
    }
}
