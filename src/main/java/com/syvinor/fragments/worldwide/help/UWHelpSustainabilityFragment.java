/*
 * Shows the sustainability tab of the help screen as a sectioned list with sticky headers.
 * onViewCreated starts an async query for the header row. loadHeader fills in the intro text and
 * the coming-soon placeholder, then starts a second async load of the sections and their items.
 * That load's completion stores the sections, builds the LineupAdapter and retries any pending
 * deep link. The adapter calls back into this fragment for counts, header and row binding, sticky
 * header colours and clicks, and a click opens UWHelpSustainabilityItemFragment through the
 * navigator. Deep links are held in pendingRequest until sections exist, so a link can arrive
 * either before or after loading.
 */
package com.syvinor.fragments.worldwide.help;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syvinor.R;
import com.syvinor.managers.UWAppDataManagerInterface;
import com.syvinor.objects.UWSustainabilityItem;
import com.syvinor.objects.UWSustainabilitySection;
import com.syvinor.uwcore.adapters.decoration.UWHeaderDecoration;
import com.syvinor.uwcore.managers.UWLinearLayoutManager;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;

import unnamed.MainActivity;
import unnamed.TextTrimmer;
import unnamed.LineupAdapter;
import com.syvinor.uwcore.adapters.SectionedAdapter;
import unnamed.StickyHeaderDecoration;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import unnamed.AsyncQueryTask;
import unnamed.QueryResult;
import unnamed.SqlQuery;
import unnamed.DeepLinkData;
import unnamed.LinkEvent;
import unnamed.AppDataStore;
import android.widget.Filter;

import java.util.List;
import java.util.Map;

public class UWHelpSustainabilityFragment extends BaseFragment implements LineupAdapter.HeaderBinder, LineupAdapter.ChildCounter, SectionedAdapter.ItemClickListener, SectionedAdapter.HeaderBinder {

        /* ----- Attributes ----- */

        @BindView(android.R.id.list) public RecyclerView mRecyclerView;
        @BindView(R.id.list_view_header) public UWHeaderDecoration mHeaderDecoration;
        @BindView(R.id.list_view_header_text) public UWHTMLTextView mHeaderTextView;
        /**
         * Plain-text placeholder shown as the single row of any section without items. It stays
         * null if the header row has no string sh_soon.
         */
        public String comingSoonText;
        /**
         * Null until the sections load completes. Every adapter callback reads it, which is why
         * the adapter is only attached after it is set.
         */
        public List<UWSustainabilitySection> sections;
        /**
         * Deep link waiting for an item match; it is cleared only once a matching item is opened.
         */
        public DeepLinkData pendingRequest;

        /* ----- Factory ----- */

        public static UWHelpSustainabilityFragment newInstance(int uniqueId) {
                // Only the tab index is stored. The parent passes fragments.size(), so the value
                // equals this page's position.
                final Bundle extras = new Bundle();
                extras.putInt("uniqueId", uniqueId);
                UWHelpSustainabilityFragment fragment = new UWHelpSustainabilityFragment();
                fragment.setArguments(extras);
                return fragment;
        }

        /* ----- Lifecycle ----- */

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                layoutId = R.layout.fragment_help_sustainability;
                return super.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {

                //setup the recycler view

                final UWLinearLayoutManager layoutManager = new UWLinearLayoutManager(getContext(), false);
                // The list gets its layout manager and header decoration now, but gets no adapter
                // until the sections have loaded.
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.setHasFixedSize(true);
                mHeaderDecoration.attachTo(mRecyclerView);

                //load the sustainability header

                SqlQuery headerQuery = new SqlQuery("header", "SELECT * FROM sustainability_header");
                // The result is keyed by the name given to the query, and loadHeader uses that
                // name to pull out its rows.
                new AsyncQueryTask(this::loadHeader).execute(headerQuery);
        }

        @Override
        public void onFragmentResume() {

        }

        @Override
        public void onFragmentPause() {

        }

        /* ----- CMS Integration ----- */

        public void loadHeader(boolean success, QueryResult result) {
                // A failed or null result stops here. Neither the header nor the section list is
                // loaded, and the list never gets an adapter.
                if (success && result != null) {
                        final List<Map<String, Object>> header = result.results.get("header");
                        // Only the first header row is read. The sections load below still runs
                        // when the header table has no rows.
                        if (header != null && !header.isEmpty()) {
                                final Map<String, Object> row = header.get(0);

                                // The instanceof test also rejects null, so a column value that is
                                // not a string is ignored rather than cast.
                                if (row.get("sh_soon") != null && row.get("sh_soon") instanceof String) {
                                        final String soon = (String) row.get("sh_soon");
                                        // The placeholder HTML is parsed to styled text and passed
                                        // through TextTrimmer, then kept only as a plain string
                                        // for setText.
                                        if (soon != null) comingSoonText = TextTrimmer.trim(Html.fromHtml(soon)).toString();
                                }

                                if (row.get("sh_content") != null && row.get("sh_content") instanceof String) {
                                        final String content = (String) row.get("sh_content");
                                        if (content != null) mHeaderTextView.setHtml(content, true);
                                }
                        }

                        // Runs after AppDataStore has built the sections; a null result leaves
                        // sections, the adapter and any pending link untouched. Sections are
                        // assigned before setupAdapter because the adapter's callbacks read them.
                        // A link that arrived earlier is retried once they exist.
                        final UWAppDataManagerInterface.SustainabilityCompletion completion = loadedSections -> {
                                if (loadedSections == null) {
                                        return;
                                }

                                this.sections = loadedSections;
                                setupAdapter();
                                scrollToRequestedItem();
                        };

                        //load the sustainability sections and their items

                        final SqlQuery sectionsQuery = new SqlQuery("sustainability", "SELECT * FROM sustainability");
                        // Both queries run in one task, so AppDataStore receives the sections and
                        // the items together, under the names sustainability and items.
                        final SqlQuery itemsQuery = new SqlQuery("items", "SELECT a.* FROM sustainability_items AS a LEFT JOIN sustainability ON si_sus_id = sus_o_id");
                        new AsyncQueryTask((querySuccess, queryResult) -> AppDataStore.onSustainabilityLoaded(completion, querySuccess, queryResult))
                                .execute(sectionsQuery, itemsQuery);
                }
        }

        /* ----- Adapter Setup ----- */

        public final void setupAdapter() {
                // Takes the row layout and its three child view ids, and passes this fragment for
                // each callback role it implements.
                final LineupAdapter adapter = new LineupAdapter(
                        R.layout.lv_item_info_sustainability,
                        new int[]{
                                R.id.info_item_title,
                                R.id.info_item_accessory,
                                R.id.info_item_container
                        },
                        this,
                        this,
                        this,
                        this
                );

                mRecyclerView.setAdapter(adapter);

                // The sticky header decoration is inserted at index 0, so it comes first among the
                // list's decorations. RecyclerView throws IllegalStateException when decorations
                // are changed during layout or scroll. That exception is swallowed here, and the
                // list then runs without sticky headers while keeping its adapter.
                try {
                        mRecyclerView.addItemDecoration(new StickyHeaderDecoration(adapter), 0);
                } catch (IllegalStateException e) {
                        //do nothing
                }
        }

        /* ----- Adapter Datasource ----- */

        @Override
        public int getItemCount(SectionedAdapter adapter, int groupIndex) {
                // An empty section still reports one row, so the coming-soon placeholder appears
                // under its header. Example: 4 items give 4, and 0 items give 1.
                int count = sections.get(groupIndex).getItems().size();
                return count == 0 ? 1 : count;
        }

        @Override
        public int getSectionCount(SectionedAdapter adapter) {
                // Only reached after setupAdapter, which runs once sections is non-null.
                return sections.size();
        }

        /* ----- Adapter Binding ----- */

        @Override
        public void bindHeader(LineupAdapter adapter, int position, View container) {
                // position is a section index here, not an adapter row. A header layout without
                // the title view is left unbound.
                final UWSustainabilitySection section = sections.get(position);

                TextView mHeaderTitleTextView = container.findViewById(R.id.travel_section_title);
                if (mHeaderTitleTextView == null) {
                        return;
                }

                mHeaderTitleTextView.setText(section.getTitle());
        }

        @Override
        public void bindItemView(SectionedAdapter.ChildViewHolder holder, SectionedAdapter.ChildPosition position) {
                if (position.section > sections.size()) {
                        return;
                }

                final UWSustainabilitySection section = sections.get(position.section);
                if (position.row > section.getItems().size()) {
                        return;
                }

                // ColorStateList picks the first spec that matches. Pressed and focused therefore
                // come before the empty default spec, which matches every state. Pressed or
                // focused rows take the theme's secondary colour, and all other rows are white.
                final ColorStateList colorStateList = new ColorStateList(
                        new int[][] {
                                new int[]{ android.R.attr.state_pressed },
                                new int[]{ android.R.attr.state_focused },
                                new int[] {/* default */}
                        },
                        new int[] {
                                UWThemeManager.getInstance().getActiveTheme().getSecondaryColor(),
                                UWThemeManager.getInstance().getActiveTheme().getSecondaryColor(),
                                Color.WHITE
                        }
                );

                final View container = holder.findViewById(R.id.info_item_container);
                final View accessory = holder.findViewById(R.id.info_item_accessory);

                // Starts as the placeholder and is replaced by the item title when the section has
                // items. For an empty section no item is read.
                String text = comingSoonText;

                if (section.getItems().size() > 0) {
                        text = section.getItems().get(position.row).getTitle();
                        if (accessory != null) {
                                accessory.setVisibility(View.VISIBLE);
                        }
                        if (container != null) {
                                container.setBackgroundTintList(colorStateList);
                        }
                } else {
                        if (accessory != null) {
                                accessory.setVisibility(View.GONE);
                        }
                        if (container != null) {
                                // Placeholder rows get a plain white tint with no pressed state
                                // and no accessory, which matches onItemClicked ignoring taps on
                                // them.
                                container.setBackgroundTintList(new ColorStateList(new int[][] { new int[] { } }, new int[] { Color.WHITE}));
                        }
                }

                final TextView mTitleView = (TextView) holder.findViewById(R.id.info_item_title);
                // Tint and accessory visibility are set before this check, so a layout missing the
                // title view still receives them.
                if (mTitleView == null) return;

                mTitleView.setText(text);
        }

        @Override
        public boolean isStageGrouped(int position) {
                // Every header position is treated as grouped.
                return true;
        }

        @Override
        public int getHeaderLayout(LineupAdapter adapter) {
                return R.layout.lv_header_is_section;
        }

        @Override
        public void onStickyStateChanged(int position, RecyclerView.ViewHolder viewHolder, LineupAdapter.StickyState previousState, LineupAdapter.StickyState state) {
                if (getContext() == null) return;

                // Leaving the undefined state is acted on only when the header goes straight to
                // sticky. Any other first state is ignored, and the header's background stays as
                // it is.
                if (previousState == LineupAdapter.StickyState.UNDEFINED && state != LineupAdapter.StickyState.STICKY) return;

                if (state == LineupAdapter.StickyState.STICKY) {
                        // A header that becomes sticky fades from transparent to
                        // headerSectionAlpha over 130 ms when it was hiding or undefined. From any
                        // other state it takes the colour immediately.
                        if (previousState == LineupAdapter.StickyState.HIDING || previousState == LineupAdapter.StickyState.UNDEFINED) {
                                final ObjectAnimator bgAnimator = ObjectAnimator.ofObject(viewHolder.itemView, "backgroundColor", new ArgbEvaluator(),  Color.TRANSPARENT,                                            ContextCompat.getColor(getContext(), R.color.headerSectionAlpha));
                                bgAnimator.setDuration(130);
                                bgAnimator.setStartDelay(0);
                                bgAnimator.start();
                        }

                        else {
                                viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.headerSectionAlpha));
                        }
                }

                else if (state == LineupAdapter.StickyState.NORMAL) {
                        // Returning to normal fades the colour back to transparent over 130 ms.
                        // After hiding, the background is instead cleared at once to 0, which is
                        // fully transparent. A change into any state other than sticky or normal
                        // does nothing.
                        if (previousState != LineupAdapter.StickyState.HIDING) {
                                final ObjectAnimator bgAnimator = ObjectAnimator.ofObject(viewHolder.itemView, "backgroundColor", new ArgbEvaluator(),  ContextCompat.getColor(getContext(), R.color.headerSectionAlpha),   Color.TRANSPARENT);
                                bgAnimator.setDuration(130);
                                bgAnimator.setStartDelay(0);
                                bgAnimator.start();
                        }

                        else {
                                viewHolder.itemView.setBackgroundColor(0);
                        }
                }
        }

        /* ----- Datasource ----- */

        @Override
        public String getIdentifier() {
                return "sustainability";
        }

        @Override
        public String getTitle(Context context) {
                // Prefers the given context and falls back to the fragment's own while it is
                // attached. It returns null only when neither context exists.
                if (context == null) {
                        if (getContext() != null)
                                return getString(R.string.faq_tab_sustainability_title);
                        else
                                return null;
                } else
                        return context.getString(R.string.faq_tab_sustainability_title);
        }

        /* ----- Adapter Interaction ----- */

        @Override
        public void onItemClicked(RecyclerView rv, SectionedAdapter.ChildPosition position, View view) {
                // Without a navigator, a click is dropped; this includes a click from a deep link.
                if (navigator == null) {
                        return;
                }

                final UWSustainabilitySection section = sections.get(position.section);

                // An empty section's single row is the placeholder, so there is no item to open.
                if (section.getItems().size() == 0) {
                        return;
                }

                final UWSustainabilityItem item = section.getItems().get(position.row);

                // The detail fragment gets the row, the item and its section. hostFragment points
                // back here before the navigator shows the fragment titled with the item's name.
                final BaseFragment fragment = UWHelpSustainabilityItemFragment.newInstance(position.row, item, section);
                fragment.hostFragment = this;

                navigator.showFragment(fragment, item.getTitle(), null, true);
        }

        /* ----- Deep Linking ----- */

        @Override
        public void handleLink(LinkEvent e, DeepLinkData request) {
                // Only events whose class is exactly MainActivity are accepted. The request is
                // stored first, so if the sections have not loaded yet, the load completion can
                // retry it.
                if (e.getClass() != MainActivity.class) return;

                this.pendingRequest = request;
                scrollToRequestedItem();
        }

        public final void scrollToRequestedItem() {
                // Needs both a link and loaded sections, so whichever of the two arrives second
                // triggers the match.
                if (pendingRequest == null || sections == null) return;

                final String item = (String) pendingRequest.getParameter("item");
                if (item == null) return;

                SectionedAdapter.ChildPosition pos = null;
                // Searches sections in order and stops at the first match. It compares the link's
                // item value, lowercased, with each title lowercased and with every space turned
                // into a hyphen. Example: the title Water Refill Points becomes
                // water-refill-points, which matches an item value of Water-Refill-Points.
                for (int ii = 0; pos == null && ii < sections.size(); ii++) {
                        final UWSustainabilitySection section = sections.get(ii);

                        //find the position of the requested item

                        for (int jj = 0; jj < section.getItems().size(); jj++) {
                                final UWSustainabilityItem possible = section.getItems().get(jj);
                                if (possible.getTitle().toLowerCase().replace(" ", "-").equals(item.toLowerCase())) {
                                        pos = new SectionedAdapter.ChildPosition(ii, jj);
                                        break;
                                }
                        }
                }

                // With no match, the request stays pending and unhandled, so a later call with
                // reloaded sections can still satisfy it.
                if (pos == null) return;

                // if we haven't already returned, the item exists so show it to the user

                pendingRequest.handled = true;
                pendingRequest = null;

                onItemClicked(mRecyclerView, pos, null);
        }

        @Override
        public Filter getFilter() {
                // The sustainability list is not filtered.
                return null;
        }
}
