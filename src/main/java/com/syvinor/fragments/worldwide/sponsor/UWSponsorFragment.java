/*
 * Shows the active sponsors in a three-column grid under a themed header, and opens a sponsor's
 * http link in an in-app web view when its image is tapped. onViewCreated styles the header and
 * sets up the grid and click helper, then runs an asynchronous query whose result reaches a
 * completion. When that completion gets a non-empty list, it stores the list in the sponsors field
 * and posts initAdapter onto the grid. The fragment is itself the adapter's data source: it has
 * one section, the row count comes from sponsors, and each cell binds a sponsor image by row
 * through one shared image loader.
 */
package com.syvinor.fragments.worldwide.sponsor;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syvinor.R;
import com.syvinor.activities.global.UWWebViewActivity;
import com.syvinor.managers.UWAppDataManagerInterface;
import com.syvinor.uwcore.managers.UWThemeManager;

import unnamed.DataSourceAdapter;
import com.syvinor.uwcore.adapters.SectionedAdapter;
import unnamed.AsyncQueryTask;
import unnamed.SqlQuery;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import unnamed.HeaderDrawableBuilder;
import unnamed.RecyclerHelper;
import com.syvinor.uwcore.images.ImageLoader;
import com.syvinor.uwcore.images.ImageScrollListener;
import unnamed.AppDataStore;
import com.syvinor.uwcore.ktx.database.entities.Sponsor;

import java.util.ArrayList;
import java.util.List;

public class UWSponsorFragment extends BaseFragment implements RecyclerHelper.HelperListener, DataSourceAdapter.DataSource {
    @BindView(R.id.header_container)
    public RelativeLayout mHeaderLayout;
    @BindView(R.id.header_image_view)
    public ImageView mHeaderImageView;
    @BindView(R.id.header_title_view)
    public AppCompatTextView mHeaderTitleView;
    @BindView(R.id.sponsor_grid)
    public RecyclerView mRecyclerView;
    /**
     * Created in onViewCreated and shared by every bind: onBindChild reassigns its url,
     * placeholder and target before each load, and initAdapter hands the same instance to the
     * scroll listener.
     */
    public ImageLoader imageLoader;
    /**
     * Stays null until the query completion delivers a non-empty list; the data-source methods
     * read it without null checks, which is why the adapter is only created after it is set.
     */
    public List<Sponsor> sponsors;
    public DataSourceAdapter adapter;

    /**
     * The id is stored in the arguments bundle under "uniqueId"; no code in this class reads it
     * back.
     */
    public static Fragment newInstance(int uniqueId) {
        Bundle args = new Bundle();
        args.putInt("uniqueId", uniqueId);
        Fragment fragment = new UWSponsorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFragmentShown() {

    }

    @Override
    public void onFragmentHidden() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.layoutResId = R.layout.fragment_sponsor;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // With no context the fragment is detached, so the image loader, header styling and
        // sponsor query are all skipped.
        if (getContext() == null) {
            return;
        }
        Context context = getContext();
        imageLoader = new ImageLoader(context);
        Drawable headerDrawable = UWThemeManager.getInstance().getActiveTheme().getHeader();
        // Header styling runs only when the active theme supplies a header drawable; the builder
        // wraps it as a nine-patch sized to the header height and the left and right insets from
        // dimens.
        if (headerDrawable != null) {
            HeaderDrawableBuilder drawableBuilder = new HeaderDrawableBuilder(getResources());
            drawableBuilder.setDrawable(headerDrawable);
            drawableBuilder.setHeight(getResources().getDimensionPixelSize(R.dimen.header_height));
            drawableBuilder.setLeftInset(getResources().getDimensionPixelSize(R.dimen.header_left_inset));
            drawableBuilder.setRightInset(getResources().getDimensionPixelSize(R.dimen.header_right_inset));

            NinePatchDrawable outDrawable = drawableBuilder.build();

            mHeaderImageView.setImageDrawable(outDrawable);

            int color = UWThemeManager.getInstance().getActiveTheme().getTertiaryColor();
            // A tertiary colour of 0 is treated as unset, so the title keeps the colour from its
            // layout.
            if (color != 0) {
                mHeaderTitleView.setTextColor(color);
            }
        }

        // Three columns per row, so seven sponsors fill rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        // Registers this fragment as the listener of the helper attached to the grid, which is how
        // taps reach onItemClick.
        RecyclerHelper.attach(mRecyclerView).listener = this;

        AppDataStore.getInstance();
        // Null or empty results are ignored, so an empty query leaves the grid with no adapter.
        // The null check on mRecyclerView covers results that arrive after unbind has cleared it,
        // and post queues initAdapter on the UI thread.
        UWAppDataManagerInterface.SponsorCompletion completion = sponsors -> {
            if (sponsors != null && sponsors.size() > 0) {
                this.sponsors = sponsors;
                if (mRecyclerView != null) {
                    mRecyclerView.post(this::initAdapter);
                }
            }
        };
        // Only rows with spon_active = 1 are loaded, in ascending spon_order, so grid position
        // follows that order.
        SqlQuery query = new SqlQuery("sponsors",
                "SELECT * FROM sponsors WHERE spon_active = 1 ORDER BY spon_order ASC");
        // The task callback passes the raw result and error, together with the completion, to
        // AppDataStore.deliverSponsors, which is what turns them into the sponsor list.
        new AsyncQueryTask((result, error) -> AppDataStore.deliverSponsors(completion, result, error))
                .execute(new SqlQuery[]{query});
    }

    /**
     * The null-adapter guard keeps a second delivery from creating another adapter or stacking a
     * second scroll listener.
     */
    public final void initAdapter() {
        if (mRecyclerView.getAdapter() == null) {
            adapter = new DataSourceAdapter(this);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.addOnScrollListener(new ImageScrollListener(imageLoader));
        }
    }

    /**
     * With a single section, the section size is the whole list.
     */
    @Override
    public int numberOfItemsInSection(SectionedAdapter la, int section) {
        return sponsors.size();
    }

    @Override
    public int viewTypeForSection(int section) {
        return 2;
    }

    @Override
    public int layoutForSection(int section) {
        return R.layout.grid_sponsor_item;
    }

    /**
     * The row indexes straight into sponsors. Binding stops when the fragment is detached, the
     * cell has no sponsor_image view, or the entry is null; a null image URL leaves the cell
     * unchanged.
     */
    @Override
    public void onBindChild(SectionedAdapter.ChildViewHolder viewHolder, SectionedAdapter.ChildPosition position) {
        if (getContext() == null) {
            return;
        }
        ImageView imageView = (ImageView) viewHolder.findView(R.id.sponsor_image);
        if (imageView == null) {
            return;
        }
        Sponsor sponsor = sponsors.get(position.row);
        if (sponsor == null) {
            return;
        }
        String bannerImage = sponsor.getImage();
        if (bannerImage != null) {
            imageLoader.url = bannerImage;
            imageLoader.placeholderResId = R.drawable.ic_placeholder_layer_list;
            imageLoader.target = imageView;
            // Load right away only while the list is idle
            if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                // Immediate loads pass -1 and deferred loads pass the row index. The scroll
                // listener added in initAdapter works with the same loader.
                imageLoader.load(-1);
            } else {
                imageLoader.loadLater(position.row);
            }
        }

    }

    /**
     * Only the sponsor image in each cell is reported as clickable.
     */
    @Override
    public View[] getClickableViews(View view) {
        List<View> viewsList = new ArrayList<>();
        viewsList.add(view.findViewById(R.id.sponsor_image));
        return viewsList.toArray(new View[0]);
    }

    @Override
    public int numberOfSections(SectionedAdapter la) {
        return 1;
    }

    @Override
    public void onItemClick(RecyclerView tableView, SectionedAdapter.ChildPosition position, View clickedView) {
        // Out-of-range rows are ignored, which also guards the get below.
        if (position.row < 0 || position.row >= sponsors.size()) {
            return;
        }
        String click_url = sponsors.get(position.row).getUrl();
        if (click_url != null && !click_url.equals("")) {
            Context context = getActivity();
            if (context == null) {
                return;
            }
            // Both http and https links pass this test; a URL such as "mailto:x" is silently
            // ignored.
            if (click_url.startsWith("http")) {
                Intent intent = new Intent(context, UWWebViewActivity.class);
                intent.putExtra("url", click_url);
                startActivity(intent, null);
            }
        }
    }
}
