package com.syvinor.fragments.worldwide.tickets;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.syvinor.R;
import com.syvinor.uwcore.managers.UWThemeManager;

import unnamed.MainActivity;
import unnamed.TabPagerAdapter;
import unnamed.AsyncQueryTask;
import unnamed.QueryResult;
import unnamed.SqlQuery;
import unnamed.HeaderDrawableBuilder;
import unnamed.LinkEvent;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import unnamed.DeepLinkData;
import unnamed.FontLoader;

import java.util.List;
import java.util.Map;

/**
 * Parent fragment for the Tickets section.
 */
public class UWTicketsParentFragment extends BaseFragment implements TabPagerAdapter.PageProvider, AsyncQueryTask.Callback {
    /** The ViewPager that anchors the tickets tabs. */
    @BindView(R.id.tickets_parent_pager)
    public ViewPager mPager;
    /** Tabs strip in the view pager. */
    @BindView(R.id.tickets_parent_tab_strip)
    public PagerTabStrip mTabStrip;
    /** The header layout view that holds the whole header banner. */
    @BindView(R.id.header_container)
    public RelativeLayout mHeaderLayout;
    /** The image view of the header layout. */
    @BindView(R.id.header_image_view)
    public ImageView mHeaderImageView;
    /** The text view of the header layout. */
    @BindView(R.id.header_title_view)
    public AppCompatTextView mHeaderTitleView;
    /** The info text to be displayed if there are no ticket types. */
    @BindView(R.id.tickets_parent_no_tickets)
    public TextView mNoticeView;
    /** List of sorted ticket types. */
    public List<Map<String, String>> ticketTypes;

    /**
     * Create a new instance of this Fragment and pass the unique ID in an argument bundle.
     *
     * @param uniqueId The unique ID.
     * @return A new instance of this Fragment.
     */
    public static Fragment newInstance(int uniqueId) {
        // The ID is stored in the argument bundle rather than a field, so the Fragment framework
        // restores it if the fragment is recreated.
        Bundle args = new Bundle();
        args.putInt("uniqueId", uniqueId);
        Fragment fragment = new UWTicketsParentFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before delegating to super.onCreateView so the value is already in place when
        // that call runs.
        layoutId = R.layout.fragment_tickets_parent;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public String getScreenName() {
        return "tickets";
    }

    /**
     * Applies the active theme to the fragment's components.
     */
    public final void applyTheme() {
        // With no theme header, this method returns before anything else, so the header text
        // color, tab indicator, tab text color and tab fonts also stay unchanged.
        Drawable header = UWThemeManager.getInstance().getActiveTheme().getHeader();

        // If the theme is not loaded, we cannot apply the theme.
        if (header == null) {
            return;
        }

        // Build a nine-patch header drawable from the theme header, sized by the header dimensions.
        HeaderDrawableBuilder builder = new HeaderDrawableBuilder(getResources());
        builder.setDrawable(header);
        builder.setHeight(getResources().getDimensionPixelSize(R.dimen.header_height));
        builder.setLeftInset(getResources().getDimensionPixelSize(R.dimen.header_left_inset));
        builder.setRightInset(getResources().getDimensionPixelSize(R.dimen.header_right_inset));
        NinePatchDrawable headerDrawable = builder.build();

        // Set the drawable to the view.
        mHeaderImageView.setImageDrawable(headerDrawable);

        // Set the text color of the header.
        int headerTextColor = UWThemeManager.getInstance().getActiveTheme().getTertiaryColor();

        // A color of 0 is treated as "not set" (0 is also fully transparent black), so the
        // layout's own text color stays.
        if (headerTextColor != 0) {
            mHeaderTitleView.setTextColor(headerTextColor);
        }

        mTabStrip.setTabIndicatorColor(UWThemeManager.getInstance().getActiveTheme().getPrimaryColor());

        // The tab text color is skipped entirely when V() returns null.
        if (getContext() != null) {
            mTabStrip.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_color));
        }

        // Give all tab labels the default bold font.
        final int pagerChildCount = mTabStrip.getChildCount();

        // Only direct TextView children of the strip get the bold font; tabs added after this pass
        // keep their previous typeface until the theme is applied again.
        for (int i = 0; i < pagerChildCount; i++) {
            View view = mTabStrip.getChildAt(i);

            if (view instanceof TextView) {
                Typeface defaultTypeface = FontLoader.loadTypeface(getResources().getAssets(), getString(R.string.Font_Default_Bold));
                ((TextView) view).setTypeface(defaultTypeface);
            }
        }
    }

    /**
     * Load the active ticket types.
     */
    public final void loadTicketTypes() {
        // Only active rows are loaded, and tab order follows tt_sort_id.
        String sql = "SELECT * FROM tickets_types WHERE tt_active = 1 ORDER BY tt_sort_id";

        // The key "ticket_types" must match the key read back from result.results in
        // onTicketTypesLoaded.
        SqlQuery query = new SqlQuery("ticket_types", sql);
        new AsyncQueryTask(this).execute(new SqlQuery[]{query});
    }

    /**
     * The query runs asynchronously, so the theme is applied before any ticket types arrive.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Load the ticket types.
        loadTicketTypes();

        // Update the screen in accordance with the theme
        applyTheme();
    }

    @Override
    public void onEventChanged() {
        // Reapply the theme that is in place.
        applyTheme();
    }

    @Override
    public void onQueryComplete(boolean success, QueryResult result) {
        // This callback is when the query is done.
        // If the page is not loaded anymore, there is no reason to process the callback.
        if (!isAdded() || isDetached() || isRemoving()) {
            return;
        }

        if (success) {
            if (result != null) {
                // A non-null but empty list skips the branch below: the pager is hidden and the
                // notice is shown.
                List<Map<String, String>> rz = (List<Map<String, String>>) (List) result.results.get("ticket_types");

                if (rz != null && !rz.isEmpty()) {
                    // Load the resource into the view if the query has results.
                    mPager.setVisibility(View.VISIBLE);
                    mNoticeView.setVisibility(View.GONE);

                    // ticketTypes is set before the adapter is attached, because the adapter reads
                    // its pages back from this fragment.
                    ticketTypes = (List<Map<String, String>>) (List) result.results.get("ticket_types");
                    TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), this);
                    mPager.setAdapter(adapter);

                    return;
                }
            }
        }

        // Reaching this point means the query failed or returned no ticket types.
        mPager.setVisibility(View.GONE);
        // A failed query leaves ticketTypes null, so the next onVisibleToUser starts another load.
        mNoticeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFragmentShown() {
        // Only a null list triggers a reload; a failed or empty load leaves it null, so it is
        // queried again here.
        if (ticketTypes == null) {
            // Load the pager's content if it hasn't been done so yet.
            loadTicketTypes();
        }
    }

    @Override
    public String getPageTitle(int position) {
        if (ticketTypes == null) {
            return null;
        }

        // position is expected to lie within getCount(); List.get throws IndexOutOfBoundsException
        // otherwise.
        Map<String, String> ticketType = ticketTypes.get(position);

        if (ticketType != null) {
            // A row without tt_title gives the tab a null title.
            if (ticketType.containsKey("tt_title")) {
                return ticketType.get("tt_title");
            }
        }

        return null;
    }

    @Override
    public Fragment getPageFragment(int position) {
        if (ticketTypes == null) {
            return null;
        }

        Map<String, String> ticketType = ticketTypes.get(position);

        if (ticketType != null) {
            // A row without tt_o_id yields no fragment (null).
            if (ticketType.containsKey("tt_o_id")) {
                // Retrieve the ticket type object ID and type title if available.
                int typeId = Integer.parseInt(String.valueOf(ticketType.get("tt_o_id")));
                String tabTitle = null;

                // The child gets tt_header as its title, not the tt_title shown on the tab.
                if (ticketType.containsKey("tt_header")) {
                    tabTitle = ticketType.get("tt_header");
                }

                // Return a new fragment with the ticket type information.
                return UWTicketsFragment.newInstance(position, typeId, tabTitle);
            }
        }

        return null;
    }

    @Override
    public int getPageCount() {
        // Zero until the query has delivered a list, so the adapter shows no pages before that.
        return ticketTypes == null ? 0 : ticketTypes.size();
    }

    @Override
    public void handleLink(LinkEvent event, DeepLinkData data) {
        // The main activity is required here.
        if (MainActivity.getInstance() == null) {
            // Without the main activity the request fails here, before it is marked as handled.
            throw new NullPointerException();
        }
        // Every request that reaches this point is marked handled, whatever its link data.
        data.handled = true;
    }
}
