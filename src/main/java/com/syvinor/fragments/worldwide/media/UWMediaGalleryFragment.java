/*
 * Lists active galleries and opens one on tap. onViewCreated sets up the RecyclerView, attaches
 * RecyclerHelper for item clicks, and runs an async SQL query whose result passes through
 * AppDataStore.onGalleryOverviewResult to onGalleryLoaded. That callback stores the list in items
 * and posts setupAdapter, so the SectionedAdapter exists only after items is set. getItemCount and
 * bindItemView read items directly. A null result shows the notice text instead of the list, and a
 * tap pushes UWMediaGalleryItemsFragment for the chosen gallery.
 */
package com.syvinor.fragments.worldwide.media;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syvinor.R;
import com.syvinor.managers.UWAppDataManagerInterface;
import com.syvinor.uwcore.managers.UWLinearLayoutManager;

import com.syvinor.uwcore.adapters.SectionedAdapter;
import unnamed.AsyncQueryTask;
import unnamed.SqlQuery;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import com.syvinor.uwcore.images.ImageLoader;
import unnamed.RecyclerHelper;
import unnamed.AppDataStore;
import unnamed.GalleryOverview;

import java.util.List;

public class UWMediaGalleryFragment extends BaseFragment
        implements RecyclerHelper.HelperListener, SectionedAdapter.HeaderBinder {

    @BindView(R.id.gallery_no_items)
    public AppCompatTextView mNoticeTextView;

    @BindView(android.R.id.list)
    public RecyclerView mRecyclerView;

    /**
     * Null until onGalleryLoaded; getItemCount and bindItemView read it without a check, so the
     * adapter must not be created before it is assigned.
     */
    public List<GalleryOverview> items;

    public static Fragment newInstance(int uniqueId) {
        Bundle bundle = new Bundle();
        bundle.putInt("uniqueId", uniqueId);
        Fragment fragment = new UWMediaGalleryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentStop() {

    }

    /**
     * position.row maps straight into `items`. The gallery id is passed as both uniqueId and
     * galleryId.
     */
    @Override
    public void onItemClick(RecyclerView parent, SectionedAdapter.ChildPosition position, View view) {
        // The row index maps directly into items, because the list has one section.
        GalleryOverview overview = items.get(position.row);
        int galleryId = overview.id;

        if(navigator != null) {
            Fragment fragment = UWMediaGalleryItemsFragment.newInstance(galleryId, galleryId);
            navigator.showFragment(fragment, overview.title, null, true);
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the RecyclerHelper.attach in onViewCreated and runs before the base class
        // tears down the view.
        RecyclerHelper.detach(mRecyclerView);
        super.onDestroyView();
    }

    public void onGalleryLoaded(List<GalleryOverview> items) {
        if(items != null) {
            // items is assigned before setupAdapter is posted, so the new adapter's first
            // getItemCount sees the loaded list.
            UWMediaGalleryFragment.this.items = items;
            if (mRecyclerView != null) {
                // View.post runs setupAdapter on the UI thread after the current message, which
                // keeps adapter creation on the main thread.
                mRecyclerView.post(this::setupAdapter);
            }
        }
        else {
            // A null result swaps the list for the "no items" notice.
            mNoticeTextView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    public final void setupAdapter() {
        // The adapter is created once; a second load does not replace it. Its click listener is
        // null because taps arrive through RecyclerHelper's onItemClick.
        if(mRecyclerView != null && mRecyclerView.getAdapter() == null) {
            SectionedAdapter adapter = new SectionedAdapter(
                    R.layout.lv_item_media_gallery,
                    new int[] { R.id.gallery_image, R.id.gallery_title },
                    this,
                    null
            );
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void bindItemView(SectionedAdapter.ChildViewHolder holder, SectionedAdapter.ChildPosition position) {
        if(getContext() == null) {
            return;
        }

        GalleryOverview overview = items.get(position.row);
        if(overview == null) {
            return;
        }

        AppCompatTextView textView = holder.findView(R.id.gallery_title);
        if(textView != null) {
            textView.setText(overview.title);
        }

        String thumb = overview.thumbnail;
        // Only a non-empty thumbnail starts a load; each bind creates its own circular ImageLoader
        // with a placeholder.
        if(thumb != null && thumb.equalsIgnoreCase("") == false) {
            ImageView imageView = holder.findView(R.id.gallery_image);
            if(imageView != null) {
                Context context = getContext();
                ImageLoader imageLoader = new ImageLoader(context);
                imageLoader.url = overview.thumbnail;
                imageLoader.placeholderResId = R.drawable.ic_placeholder_layer_list;
                imageLoader.target = imageView;
                imageLoader.circular = true;
                imageLoader.load(-1);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Recycler view
        UWLinearLayoutManager layoutManager = new UWLinearLayoutManager(getContext(), true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);

        RecyclerHelper.attach(mRecyclerView).listener = this;

        // Images
        AppDataStore.getInstance();
        UWAppDataManagerInterface.GalleryOverviewCompletion completion = this::onGalleryLoaded;
        // Returns every active gallery plus one thumbnail, picked at random by ORDER BY RANDOM()
        // LIMIT 1 from that gallery's images, as gal_thumb, so the thumbnail can differ on each
        // load.
        SqlQuery query = new SqlQuery("gallery",
                "SELECT *, (SELECT gi_thumb FROM galleries_images WHERE gi_gal_id = galleries.gal_o_id ORDER BY RANDOM() LIMIT 1) gal_thumb FROM galleries WHERE gal_active = 1");
        // The callback receives the query key and result; AppDataStore turns them into the
        // completion call to onGalleryLoaded.
        new AsyncQueryTask((key, result) -> AppDataStore.onGalleryOverviewResult(completion, key, result))
                .execute(new SqlQuery[]{query});
    }

    @Override
    public int getItemCount(SectionedAdapter adapter, int section) {
        return items.size();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutResId = R.layout.fragment_media_gallery;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getItemViewType(SectionedAdapter adapter) {
        // A single view type for every row.
        return 1;
    }
}
