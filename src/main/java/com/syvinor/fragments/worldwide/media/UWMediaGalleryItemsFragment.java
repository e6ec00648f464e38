/*
 * Shows one gallery's images in a four-column grid and opens a tapped image full screen.
 * onViewCreated reads the gallery id from the arguments, creates the shared ImageLoader, styles
 * the header from the active theme, sets up the grid and queries the gallery's active images, and
 * the result reaches onImagesLoaded through AppDataStore. onImagesLoaded stores images and posts
 * setupAdapter, which creates the GalleryAdapter and adds an ImageScrollListener built on the same
 * ImageLoader. bindItemView loads a thumbnail at once when the list is idle and calls loadLater
 * while it scrolls. GridSpanLookup and GalleryAdapter call back into this fragment for counts,
 * span sizes and layouts.
 */
package com.syvinor.fragments.worldwide.media;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syvinor.R;
import com.syvinor.activities.global.UWPhotoActivity;
import com.syvinor.managers.UWAppDataManagerInterface;
import com.syvinor.uwcore.managers.UWThemeManager;

import unnamed.GalleryAdapter;
import com.syvinor.uwcore.adapters.SectionedAdapter;
import unnamed.AsyncQueryTask;
import unnamed.SqlQuery;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import com.syvinor.uwcore.images.ImageLoader;
import com.syvinor.uwcore.images.ImageScrollListener;
import unnamed.HeaderDrawableBuilder;
import unnamed.RecyclerHelper;
import unnamed.AppDataStore;
import com.syvinor.uwcore.ktx.database.entities.GalleryImage;
import unnamed.GridSpanLookup;

import java.util.ArrayList;
import java.util.List;

public class UWMediaGalleryItemsFragment extends BaseFragment
        implements RecyclerHelper.HelperListener, GalleryAdapter.Callback {

    public static final String logTag = UWMediaGalleryItemsFragment.class.getSimpleName();

    @BindView(R.id.header_container)
    public RelativeLayout mHeaderLayout;

    @BindView(R.id.header_image_view)
    public ImageView mHeaderImageView;

    @BindView(R.id.header_title_view)
    public AppCompatTextView mHeaderTitleView;

    @BindView(android.R.id.list)
    public RecyclerView mRecyclerView;

    @BindView(R.id.gallery_no_items)
    public AppCompatTextView mNoticeTextView;

    /** Gallery's images */
    public GalleryAdapter adapter;
    /**
     * Null until onImagesLoaded; getItemCount, bindItemView, onItemClick and getSpanSize read it
     * without a check.
     */
    public List<GalleryImage> images;
    /**
     * One loader shared by every row and the scroll listener; each bind overwrites its url,
     * placeholder and target before loading.
     */
    public ImageLoader imageLoader;

    /** Gallery's Id */
    public int galleryId;

    /**
     * The gallery id travels under "UWGalleryId". Without it, or without getContext(), onViewCreated sets
     * up nothing and no query runs.
     */
    public static Fragment newInstance(int uniqueId, int galleryId) {
        Bundle bundle = new Bundle();
        bundle.putInt("uniqueId", uniqueId);
        bundle.putInt("UWGalleryId", galleryId);
        Fragment fragment = new UWMediaGalleryItemsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentStop() {

    }

    @Override
    public void onItemClick(RecyclerView parent, SectionedAdapter.ChildPosition position, View view) {
        // An activity is needed to build the Intent and start UWPhotoActivity.
        Context context = getActivity();
        if(context == null) {
            return;
        }

        GalleryImage galleryImage = images.get(position.row);
        // The full image URL, not the thumbnail, goes to UWPhotoActivity under "UWPhotoUri"; a
        // null or empty image opens nothing.
        if(galleryImage != null && galleryImage.getImage() != null && galleryImage.getImage().equalsIgnoreCase("") == false) {
            Intent intent = new Intent(getActivity(), UWPhotoActivity.class);
            intent.putExtra("UWPhotoUri", galleryImage.getImage());
            startActivity(intent, null);
        }
    }

    @Override
    public void onDestroyView() {
        RecyclerHelper.detach(mRecyclerView);
        super.onDestroyView();
    }

    public void onImagesLoaded(List<GalleryImage> images) {
        try {
            if(images != null) {
                // images is set before setupAdapter is posted, so the adapter's first count sees
                // the loaded list.
                UWMediaGalleryItemsFragment.this.images = images;
                mRecyclerView.post(this::setupAdapter);
            }
            else {
                mNoticeTextView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        }
        catch (NullPointerException ex) {
            // The views may already be gone
        }
    }

    public final void setupAdapter() {
        // The adapter is built once. The scroll listener receives the same ImageLoader instance
        // that bindItemView fills, so both act on one loader.
        if(mRecyclerView.getAdapter() == null) {
            adapter = new GalleryAdapter(this);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.addOnScrollListener(new ImageScrollListener(imageLoader));
        }
    }

    @Override
    public void bindItemView(SectionedAdapter.ChildViewHolder holder, SectionedAdapter.ChildPosition position) {
        if(getContext() == null) {
            return;
        }

        ImageView imageView = holder.findView(R.id.gallery_image);
        if(imageView == null) {
            return;
        }

        GalleryImage galleryImage = images.get(position.row);
        // Rows with a null or empty thumbnail skip loading.
        if(galleryImage != null && galleryImage.getThumb() != null && galleryImage.getThumb().equalsIgnoreCase("") == false) {
            imageLoader.url = galleryImage.getThumb();
            imageLoader.placeholderResId = R.drawable.ic_placeholder_layer_list;
            imageLoader.target = imageView;
            // While the list is idle the thumbnail loads now; during a scroll loadLater receives
            // the row index instead.
            if(mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                imageLoader.load(-1);
            }
            else {
                imageLoader.loadLater(position.row);
            }
        }
    }

    @Override
    public int getItemCount(SectionedAdapter adapter, int section) {
        return images.size();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutResId = R.layout.fragment_media_gallery_items;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // All setup, including the query, needs the arguments, the "UWGalleryId" key and a
        // context; if any is missing the fragment stays empty.
        if(getArguments() != null &&
                getArguments().containsKey("UWGalleryId") &&
                getContext() != null) {
            galleryId = getArguments().getInt("UWGalleryId");

            imageLoader = new ImageLoader(getContext());

            // The header is styled only when the active theme supplies a drawable; the builder
            // sizes it to header_height with the left and right insets.
            Drawable header = UWThemeManager.getInstance().getActiveTheme().getHeader();
            if(header != null) {
                Resources resources = getResources();
                HeaderDrawableBuilder builder = new HeaderDrawableBuilder(resources);
                builder.setDrawable(header);
                builder.setHeight(resources.getDimensionPixelSize(R.dimen.header_height));
                builder.setLeftInset(resources.getDimensionPixelSize(R.dimen.header_left_inset));
                builder.setRightInset(resources.getDimensionPixelSize(R.dimen.header_right_inset));
                NinePatchDrawable headerDrawable = builder.build();
                mHeaderImageView.setImageDrawable(headerDrawable);

                int textColor = UWThemeManager.getInstance().getActiveTheme().getTertiaryColor();
                // A tertiary color of 0 is treated as unset, so the title keeps its layout color.
                if(textColor != 0)
                    mHeaderTitleView.setTextColor(textColor);
            }

            // Four columns; GridSpanLookup takes each item's span from getSpanSize.
            final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
            layoutManager.setSpanSizeLookup(new GridSpanLookup(this));
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setHasFixedSize(false);

            RecyclerHelper.attach(mRecyclerView).listener = this;

            // Images
            AppDataStore.getInstance();
            // A local copy of the field is turned into the query's bind argument.
            int galleryId = this.galleryId;
            UWAppDataManagerInterface.GalleryCompletion completion = this::onImagesLoaded;
            // Selects the gallery's active images, featured ones first (gi_featured DESC), then by
            // _id; the id fills the ? placeholder, so galleryId 12 binds as "12".
            SqlQuery query = new SqlQuery("images",
                    "SELECT * FROM galleries_images WHERE gi_gal_id = ? AND gi_active = 1 ORDER BY gi_featured DESC, _id ASC",
                    String.valueOf(galleryId));
            new AsyncQueryTask((key, result) -> AppDataStore.onGalleryImagesResult(completion, key, result))
                    .execute(new SqlQuery[]{query});
        }
    }

    @Override
    public int getItemViewType(SectionedAdapter adapter) {
        return 1;
    }

    @Override
    public int getSpanSize(int position) {
        // Returns 0 for an image of type "featured" and 1 for any other type, null included, since
        // "featured".equals(null) is false.
        return !"featured".equals(images.get(position).getType()) ? 1 : 0;
    }

    @Override
    public int getItemLayout(int viewType) {
        // Every view type uses the same grid cell layout.
        return R.layout.grid_gallery_item;
    }

    @Override
    public View[] getTransitionViews(View view) {
        // Only the cell's gallery_image view is offered for the transition.
        ArrayList<View> views = new ArrayList<>();
        views.add(view.findViewById(R.id.gallery_image));
        return views.toArray(new View[views.size()]);
    }
}
