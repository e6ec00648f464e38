/*
 * Shows a sitemap's markers as a single-section list and sends taps up to the enclosing map.
 * newInstance stores the sitemap under "items", and onViewCreated reads it back into the sitemap
 * field, sets up the RecyclerView with a divider, and builds a SectionedAdapter that calls back
 * into this fragment for counts, row binding and clicks. A row tap hands the marker to the
 * UWMapFragment two parent levels up through showItem, while the row's detail button pushes a
 * UWMapPOIDetailFragment through the navigator. Every callback reads markers by position.row from
 * the shared sitemap field and returns early while it is null.
 */
package com.syvinor.fragments.worldwide.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syvinor.R;
import com.syvinor.objects.UWSitemapCollection;
import com.syvinor.objects.UWSitemapItem;
import com.syvinor.uwcore.ui.buttons.UWImageButton;

import com.syvinor.uwcore.adapters.SectionedAdapter;
import com.syvinor.uwcore.fragments.base.BaseFragment;

import java.io.Serializable;

public class UWMapPOIListFragment extends BaseFragment
        implements SectionedAdapter.HeaderBinder, SectionedAdapter.ItemClickListener {

    @BindView(android.R.id.list)
    public RecyclerView mRecyclerView;

    /**
     * Set only in onViewCreated; while it is null every callback returns early and getItemCount
     * reports 0 rows.
     */
    public UWSitemapCollection sitemap;

    /**
     * onViewCreated accepts the "items" value only when it is a UWSitemapCollection, so any other
     * Serializable leaves the list empty.
     */
    public static Fragment newInstance(int uniqueId, Serializable sitemap) {
        Bundle bundle = new Bundle();
        bundle.putInt("uniqueId", uniqueId);
        bundle.putSerializable("items", sitemap);
        Fragment fragment = new UWMapPOIListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Empty: this fragment does no work on pause or stop.
     */
    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentStop() {

    }

    /**
     * Opens the detail screen for one marker. Each guard returns silently: no sitemap, a negative
     * index, no navigator, or a parent chain that does not reach a UWMapFragment two steps up.
     */
    public final void openPoiDetail(SectionedAdapter.ChildPosition position) {
        if(sitemap == null) {
            return;
        }

        if(position.row < 0 || position.row > sitemap.getMarkers().size()) {
            return;
        }

        if(navigator == null) {
            return;
        }

        // position.row indexes the marker list directly, because the list has one section and one
        // row per marker.
        UWSitemapItem poi = sitemap.getMarkers().get(position.row);

        // The chain is fragment → parent → grandparent; any missing link ends the call without
        // navigating.
        Fragment mapFragment = getParentFragment();
        if(mapFragment == null)
            return;

        Fragment poFragment = mapFragment.getParentFragment();
        if(poFragment == null)
            return;

        if(poFragment instanceof UWMapFragment) {
            // The UWMapFragment found two parent steps up becomes the detail fragment's hostFragment.
            Fragment fragment = UWMapPOIDetailFragment.newInstance(poi.getId(), poi);
            // hostFragment is assigned only when the new fragment is a BaseFragment.
            if(fragment instanceof BaseFragment) {
                ((BaseFragment)fragment).hostFragment = poFragment;
            }
            navigator.showFragment(fragment, poi.getTitle(), null, true);
        }
    }

    @Override
    public void bindItemView(SectionedAdapter.ChildViewHolder holder, final SectionedAdapter.ChildPosition position) {
        if(sitemap == null) {
            return;
        }

        // Same index check as openPoiDetail and onItemClicked, so all three reject the same rows.
        if(position.row < 0 || position.row > sitemap.getMarkers().size()) {
            return;
        }

        final UWSitemapItem poi = sitemap.getMarkers().get(position.row);
        // getIdentifier returns 0 when no drawable has that name; for example, a null icon name
        // skips the lookup, resId stays 0, and the default annotation drawable is used.
        String icon = poi.getIconResourceName();
        int resId = 0;
        if(icon != null) {
            String packageName = getContext().getPackageName();
            if(packageName != null) {
                resId = getResources().getIdentifier(icon, "drawable", packageName);
            }
        }
        if(resId == 0) {
            resId = R.drawable.ic_annotation_default_24dp;
        }
        // These three ids match the id array given to the SectionedAdapter in onViewCreated.
        AppCompatImageView imageView = holder.findView(R.id.poi_image);
        imageView.setImageResource(resId);
        AppCompatTextView textView = holder.findView(android.R.id.text1);
        if(textView != null) {
            textView.setText(poi.getTitle());
        }
        UWImageButton detailButton = holder.findView(android.R.id.icon);
        if(detailButton != null) {
            // A marker with null or empty text gets no detail action; INVISIBLE keeps the button's
            // space, so the row layout does not shift.
            if(poi.getText() == null || poi.getText().equals("")) {
                detailButton.setEnabled(false);
                detailButton.setVisibility(View.INVISIBLE);
            }
            else {
                detailButton.setEnabled(true);
                // The listener captures this row's position, so a rebound row gets a new listener
                // for its new position.
                detailButton.setOnClickListener(view -> openPoiDetail(position));
                detailButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount(SectionedAdapter adapter, int section) {
        if(sitemap != null) {
            return sitemap.getMarkers().size();
        }
        return 0;
    }

    /**
     * A row tap hands the marker to the UWMapFragment two parent steps up. Nothing happens if that
     * chain is broken or ends in another fragment type.
     */
    @Override
    public void onItemClicked(RecyclerView recyclerView, SectionedAdapter.ChildPosition position, View view) {
        if(sitemap == null) {
            return;
        }

        if(position.row < 0 || position.row > sitemap.getMarkers().size()) {
            return;
        }

        UWSitemapItem poi = sitemap.getMarkers().get(position.row);

        Fragment mapFragment = getParentFragment();
        if(mapFragment == null)
            return;

        Fragment poFragment = mapFragment.getParentFragment();
        if(poFragment == null)
            return;

        if(poFragment instanceof UWMapFragment) {
            UWMapFragment fragment = (UWMapFragment) poFragment;
            fragment.showItem(poi, -1.0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before super.onCreateView so the base class sees this fragment's layout id.
        layoutResId = R.layout.fragment_map_poi_list;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if(bundle != null && bundle.containsKey("items")) {
            Object items = bundle.getSerializable("items");
            if(items instanceof UWSitemapCollection) {
                UWSitemapCollection sitemap = (UWSitemapCollection) items;
                if(sitemap == null) {
                    return;
                }

                // The sitemap is stored before the context and view checks, so callbacks can still
                // read it if list setup is skipped.
                this.sitemap = sitemap;

                if(getContext() == null || this.mRecyclerView == null) {
                    return;
                }

                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.setHasFixedSize(true);

                // Item divider
                mRecyclerView.addItemDecoration(new SectionedAdapter.DividerDecoration(
                        getResources().getDimensionPixelOffset(R.dimen.lv_divider_height),
                        ContextCompat.getColor(getContext(), R.color.DividerColor)
                ));

                // The adapter is built once; on a later call the existing adapter only refreshes
                // against the stored sitemap.
                if(mRecyclerView.getAdapter() == null) {
                    // This fragment serves as both the HeaderBinder (counts and row binding) and
                    // the ItemClickListener (row taps).
                    SectionedAdapter adapter = new SectionedAdapter(
                            R.layout.lv_item_poi,
                            new int[]{R.id.poi_image, android.R.id.text1, android.R.id.icon},
                            this,
                            this
                    );
                    mRecyclerView.setAdapter(adapter);
                }
                else {
                    mRecyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Every row uses view type 1, matching the single lv_item_poi layout.
     */
    @Override
    public int getItemViewType(SectionedAdapter adapter) {
        return 1;
    }
}
