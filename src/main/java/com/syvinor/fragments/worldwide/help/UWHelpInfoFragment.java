/*
 * Lists help-info sections as a sticky-header, sectioned RecyclerView and opens an item's detail
 * screen when a row is tapped or named by a deep link. onViewCreated queries the info and
 * info_items tables, and the completion stores the section list that every adapter callback
 * (counts, header and row binding, clicks) reads. The adapter is only built from that completion,
 * after the list has arrived. A deep link is kept in pendingLink and resolved by openPendingItem,
 * which runs both when the link arrives and after data loads, so whichever comes second opens the
 * item.
 */
package com.syvinor.fragments.worldwide.help;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syvinor.R;
import com.syvinor.managers.UWAppDataManagerInterface;
import com.syvinor.objects.UWInfoItem;
import com.syvinor.objects.UWInfoSection;
import com.syvinor.uwcore.managers.UWLinearLayoutManager;
import com.syvinor.uwcore.managers.UWThemeManager;

import unnamed.LineupAdapter;
import com.syvinor.uwcore.adapters.SectionedAdapter;
import unnamed.StickyHeaderDecoration;
import unnamed.AsyncQueryTask;
import unnamed.SqlQuery;
import unnamed.LinkEvent;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import unnamed.DeepLinkData;
import unnamed.FragmentNavigator;
import unnamed.AppDataStore;
import android.widget.Filter;
import unnamed.MainActivity;

import java.util.List;

public class UWHelpInfoFragment extends BaseFragment implements LineupAdapter.HeaderBinder, LineupAdapter.ChildCounter, SectionedAdapter.ItemClickListener, SectionedAdapter.HeaderBinder {
    @BindView(android.R.id.list) public RecyclerView mRecyclerView;

    public List<UWInfoSection> sections;

    public DeepLinkData pendingLink;

    /**
     * Stores uniqueID under "uniqueId" in the arguments bundle; nothing in this class reads it
     * back.
     */
    public static UWHelpInfoFragment newInstance(int uniqueID) {
        Bundle bundle = new Bundle();
        bundle.putInt("uniqueId", uniqueID);
        UWHelpInfoFragment fragment = new UWHelpInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getTitle(Context context) {
        if(context == null) {
            if (this.getContext() != null)
                return getString(R.string.faq_tab_travel_title);
            else return null;
        } else return context.getString(R.string.faq_tab_travel_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before super.onCreateView because the super call takes no layout id of its own.
        layoutResId = R.layout.fragment_help_info;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return  view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        UWLinearLayoutManager linearLayoutManager = new UWLinearLayoutManager(getContext(), false);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        AppDataStore.getInstance();
        // A null section list is ignored, leaving the list empty and any pending link waiting.
        // sections must be assigned before both calls, since the adapter callbacks and
        // openPendingItem read it.
        UWAppDataManagerInterface.InfoCompletion completion = sections -> {
            if (sections == null)
                return;

            this.sections = sections;
            setUpAdapter();
            openPendingItem();
        };

        SqlQuery infoQuery = new SqlQuery("info", "SELECT * FROM info");
        // The LEFT JOIN links items to their info row by ii_info_id = info_o_id, but only the
        // info_items columns (a.*) are selected.
        SqlQuery itemsQuery = new SqlQuery("items",
                "SELECT a.* FROM info_items AS a LEFT JOIN info ON ii_info_id = info_o_id");
        // Both queries go in one execute call; the callback passes results or error, together with
        // completion, to AppDataStore.handleInfoResults.
        new AsyncQueryTask((results, error) -> AppDataStore.handleInfoResults(completion, results, error))
                .execute(new SqlQuery[]{infoQuery, itemsQuery});
    }

    @Override
    public String getScreenName() {
        return "info";
    }

    @Override
    public void onPageShown() {

    }

    @Override
    public void onPageHidden() {

    }

    public final void setUpAdapter() {
        // Returns without building when the bound view is gone or the fragment is not attached, as
        // the data callback may fire after the view is torn down.
        if(mRecyclerView == null || !isAdded() || isDetached())
            return;

        // These view ids inside the row layout are handed to LineupAdapter along with that layout.
        int[] resIds = new int[]{
                R.id.info_item_title,
                R.id.info_item_container,
        };

        // The fragment fills four roles: header binder and child counter for LineupAdapter, and
        // item click listener and header binder for SectionedAdapter.
        LineupAdapter adapter = new LineupAdapter(R.layout.lv_item_info_sustainability, resIds, this, this, this, this);
        this.mRecyclerView.setAdapter(adapter);
        try {
            // Inserted at index 0, the front of the decoration list.
            mRecyclerView.addItemDecoration(new StickyHeaderDecoration(adapter), 0);
        } catch (IllegalStateException e) {
            // Decorations cannot be added during a scroll or layout
        }
    }

    public final void openPendingItem() {
        if(pendingLink == null)
            return;

        if(sections == null)
            return;

        // The "item" parameter is cast to String, so a value of another type throws
        // ClassCastException here.
        String itemName = (String) pendingLink.getParameter("item");

        if(itemName == null)
            return;

        // Positions are counted per section: itemPosition restarts at 0 for each section, giving
        // the same (section, row) pair the adapter uses.
        int sectionPosition = 0;
        int itemPosition = 0;

        SectionedAdapter.ChildPosition ultraPosition = null;

        for(UWInfoSection section : sections) {
            for(UWInfoItem item : section.getItems()) {
                // Titles are lowercased and every space becomes a hyphen before comparing; for
                // example the title "Lost Luggage" matches an item parameter of "lost-luggage" or
                // "Lost-Luggage". Only the first match is used.
                if(item.getTitle().toLowerCase().replace(" ", "-").equals(itemName.toLowerCase())) {
                    // We've found it
                    ultraPosition = new SectionedAdapter.ChildPosition(sectionPosition, itemPosition);
                    break;
                }

                itemPosition++;
            }

            if(ultraPosition != null)
                break;

            itemPosition = 0;
            sectionPosition++;
        }

        // With no matching title, pendingLink stays set, so a later call tries again.
        if(ultraPosition == null)
            return;

        MainActivity.getInstance();
        // The link is marked handled and cleared before navigating, so it is not replayed even if
        // onItemClicked returns early.
        pendingLink.handled = true;
        pendingLink = null;

        // Reuses the tap path with a null view; onItemClicked does not read the view.
        this.onItemClicked(mRecyclerView, ultraPosition, null);
    }

    @Override
    public int getHeaderLayout(LineupAdapter lineupAdapter) {
        return R.layout.lv_header_is_section;
    }

    @Override
    public boolean isStageGrouped(int section) {
        // Every section is reported as grouped.
        return true;
    }

    @Override
    public void bindHeader(LineupAdapter lineupAdapter, int section, View cell) {
        // A header layout without travel_section_title is left unbound.
        final UWInfoSection infoSection = sections.get(section);

        TextView titleView = cell.findViewById(R.id.travel_section_title);

        if (titleView == null) {
            return;
        }

        titleView.setText(infoSection.getTitle());
    }

    @Override
    public void bindItemView(SectionedAdapter.ChildViewHolder childViewHolder, SectionedAdapter.ChildPosition childPosition) {
        if (childPosition.section > sections.size() || childPosition.row > sections.get(childPosition.section).getItems().size())
            return;

        // A state list picks the first entry whose states the view has, so pressed and focused
        // rows take the theme's secondary colour, and the empty set, which matches every state,
        // must stay last to act as the white default.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_pressed},
                        new int[]{android.R.attr.state_focused},
                        new int[]{}
                },
                new int[]{ UWThemeManager.getInstance().getActiveTheme().getSecondaryColor(),
                        UWThemeManager.getInstance().getActiveTheme().getSecondaryColor(),
                        Color.WHITE
                }
        );

        View itemContainerView = childViewHolder.findViewById(R.id.info_item_container);
        if (itemContainerView != null)
            itemContainerView.setBackgroundTintList(colorStateList);

        final UWInfoSection infoSection = sections.get(childPosition.section);
        final UWInfoItem infoItem = infoSection.getItems().get(childPosition.row);

        TextView itemTitleView = (TextView) childViewHolder.findViewById(R.id.info_item_title);
        if (itemTitleView == null)
            return;

        itemTitleView.setText(infoItem.getTitle());
    }

    @Override
    public int getSectionCount(SectionedAdapter sectionedAdapter) {
        // Throws NullPointerException if called before the data callback has set sections;
        // setUpAdapter is only reached from that callback.
        return sections.size();
    }

    @Override
    public int getItemCount(SectionedAdapter sectionedAdapter, int section) {
        return sections.get(section).getItems().size();
    }

    @Override
    public void onStickyStateChanged(int section, RecyclerView.ViewHolder viewHolder, LineupAdapter.StickyState oldState, LineupAdapter.StickyState currentState) {
        // Colours are read through the context, so a detached fragment skips the update.
        if(getContext() == null)
            return;

        // From UNDEFINED only a switch to STICKY is handled; any other first state leaves the
        // header as it is.
        if(oldState == LineupAdapter.StickyState.UNDEFINED && currentState != LineupAdapter.StickyState.STICKY) {
            return;
        }

        // Fading in from no background
        if(currentState == LineupAdapter.StickyState.STICKY) {
            // Coming from HIDING or UNDEFINED, the background is set at once; from any other state
            // it fades in over 130 ms. ObjectAnimator drives setBackgroundColor, and ArgbEvaluator
            // blends each channel from transparent.
            boolean fading = !(oldState == LineupAdapter.StickyState.HIDING ||
                    oldState == LineupAdapter.StickyState.UNDEFINED);


            if(!fading) {
                viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.headerSectionAlpha));
                return;
            }

            // Fade in as a time curve
            ObjectAnimator anim = ObjectAnimator.ofObject(viewHolder.itemView, "backgroundColor", new ArgbEvaluator(), Color.TRANSPARENT, ContextCompat.getColor(getContext(), R.color.headerSectionAlpha));
            anim.setDuration(130);
            anim.setStartDelay(0);
            anim.start();
        } else if(currentState == LineupAdapter.StickyState.NORMAL) {
            // Only a return from HIDING clears the background at once; every other previous state
            // fades from the header colour to transparent. A current state other than STICKY or
            // NORMAL changes nothing.
            boolean fading = !(oldState == LineupAdapter.StickyState.HIDING);
            if(!fading) {
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                return;
            }

            // Fade out as a time curve
            ObjectAnimator anim = ObjectAnimator.ofObject(viewHolder.itemView, "backgroundColor", new ArgbEvaluator(), ContextCompat.getColor(getContext(), R.color.headerSectionAlpha), Color.TRANSPARENT);
            anim.setDuration(130);
            anim.setStartDelay(0);
            anim.start();
        }
    }

    @Override
    public void onItemClicked(RecyclerView sectionedAdapter, SectionedAdapter.ChildPosition childPosition, View view) {
        // Without a navigator nothing opens and the click is dropped.
        FragmentNavigator navigator = this.navigator;

        if (navigator == null)
            return;

        final UWInfoSection infoSection = sections.get(childPosition.section);
        final UWInfoItem infoItem = infoSection.getItems().get(childPosition.row);

        // The row index is passed as the detail fragment's uniqueId, which it uses as its starting
        // position for back and next browsing within infoSection.
        UWHelpInfoItemFragment fragment = UWHelpInfoItemFragment.newInstance(childPosition.row, infoItem, infoSection);
        fragment.hostFragment = this;

        navigator.showFragment(fragment, infoItem.getTitle(), null, true);
    }

    @Override
    public void handleLink(LinkEvent linkEvent, DeepLinkData deepLinkData) {
        Class<?> linkEventClass = linkEvent.getClass();

        // Only acts when the event's runtime class is exactly MainActivity. If sections has not
        // loaded yet, openPendingItem returns and the link waits for the data callback.
        if (linkEventClass == MainActivity.class) {
            pendingLink = deepLinkData;
            openPendingItem();
        }
    }

    @Override
    public Filter getFilter() {
        // The info list is not filtered.
        return null;
    }
}
