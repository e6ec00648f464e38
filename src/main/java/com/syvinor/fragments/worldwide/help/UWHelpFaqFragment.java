/*
 * Lists the active FAQ entries as an accordion. loadFaqs runs a database query through
 * AsyncQueryTask, and AppDataStore turns the result into FaqEntry items, which are stored and
 * shown through a one-column SectionedAdapter. bindItemView fills each row's question and HTML
 * answer and shows the answer only for the expanded row. onItemClick moves that expansion, keeping
 * the open row's view and position in shared fields. Links tapped in an answer come back through
 * onLinkClicked and open in the in-app web view.
 */
package com.syvinor.fragments.worldwide.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syvinor.R;
import com.syvinor.activities.global.UWWebViewActivity;
import com.syvinor.managers.UWAppDataManagerInterface;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;

import unnamed.BundleUtils;
import com.syvinor.uwcore.ui.text.LinkMovement;
import com.syvinor.uwcore.ui.text.LinkMovement.LinkListener;
import unnamed.TextTrimmer;
import com.syvinor.uwcore.adapters.SectionedAdapter;
import com.syvinor.uwcore.adapters.SectionedAdapter.ChildPosition;
import com.syvinor.uwcore.adapters.SectionedAdapter.ChildViewHolder;
import com.syvinor.uwcore.adapters.SectionedAdapter.HeaderBinder;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import unnamed.AsyncQueryTask;
import unnamed.SqlQuery;
import unnamed.RecyclerHelper;
import unnamed.RecyclerHelper.HelperListener;
import unnamed.AppDataStore;
import unnamed.FaqEntry;

import java.util.List;

public class UWHelpFaqFragment extends BaseFragment implements HelperListener, HeaderBinder, LinkListener
{

    public static BaseFragment newInstance(int uniqueId)
    {
        final Bundle args = BundleUtils.intBundle("uniqueId", uniqueId);
        final UWHelpFaqFragment fragment = new UWHelpFaqFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(android.R.id.list)
    public RecyclerView mRecyclerView;

    /**
     * Null until the first query returns items; while it is null the adapter shows no rows, and
     * the tab tries loading again each time it becomes visible.
     */
    public List<FaqEntry> faqItems;
    public View expandedView = null;
    /**
     * Starts at row 0, so the first question is shown open before any tap.
     */
    public ChildPosition expandedPosition = new ChildPosition(0, 0);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        layoutResId = R.layout.fragment_default_recycler;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView()
    {
        // Detaches this fragment from the shared LinkMovement so the singleton does not keep a
        // reference to a destroyed view.
        LinkMovement.getInstance().clearListener(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        final int hPad = getResources().getDimensionPixelSize(R.dimen.default_row_padding);
        // Top and bottom padding with clipping turned off lets the first and last rows scroll into
        // the padding instead of being cut at its edge.
        this.mRecyclerView.setPaddingRelative(0, hPad, 0, hPad);
        this.mRecyclerView.setClipToPadding(false);
        this.mRecyclerView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        this.mRecyclerView.setLayoutManager(layoutManager);
        this.mRecyclerView.setHasFixedSize(false);

        RecyclerHelper.attach(this.mRecyclerView).listener = this;

        loadFaqs();
    }

    @Override
    public void onFragmentResume() { }

    @Override
    public void onFragmentPause() { }

    @Override
    public void setUserVisibleHint(boolean visible) {
        // Calls super only on a real change, but checks for missing data on every visible call, so
        // a tab shown after a null result loads again.
        if (getUserVisibleHint() != visible) {
            super.setUserVisibleHint(visible);
        }

        if (visible && this.faqItems == null) {
            loadFaqs();
        }
    }

    public final void refreshAdapter() {
        if (this.mRecyclerView == null) return;

        // The adapter is built once with the row layout and the ids it looks up; later loads only
        // notify it, and the item count is then read again from faqItems.
        if (this.mRecyclerView.getAdapter() == null) {
            SectionedAdapter adapter = new SectionedAdapter(
                    R.layout.lv_item_faq,
                    new int[]{R.id.lv_faq_title, R.id.lv_faq_content, R.id.lv_faq_content_container},
                    this, null);
            this.mRecyclerView.setAdapter(adapter);
        } else {
            this.mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public final void loadFaqs() {
        AppDataStore.getInstance();
        UWAppDataManagerInterface.FAQCompletion callback = items -> {
            // A null result keeps any earlier list, so a failed reload does not blank the screen.
            if (items == null) return;
            this.faqItems = items;
            refreshAdapter();
        };

        SqlQuery query = new SqlQuery("faq", "SELECT * FROM faq WHERE faq_active = 1");
        // The query result goes to AppDataStore.onFaqQueryFinished along with the callback above,
        // which receives the converted items.
        new AsyncQueryTask((result, error) -> AppDataStore.onFaqQueryFinished(callback, result, error))
                .execute(new SqlQuery[]{query});
    }

    @Override
    public int getSpanCount(SectionedAdapter adapter) {
        return 1;
    }

    @Override
    public int getItemCount(SectionedAdapter adapter, int section) {
        if (this.faqItems != null) return this.faqItems.size();

        return 0;
    }

    @Override
    public void onLinkClicked(TextView info, View widget, String url) {
        // Links that do not start with "http" are ignored; the same test also lets "https"
        // through.
        if (!url.startsWith("http")) return;

        Intent webIntent = new Intent(getActivity(), UWWebViewActivity.class);
        startActivity(webIntent.putExtra("url", url), null);
    }

    @Override public void bindItemView(ChildViewHolder holder, ChildPosition position)
    {
        if (this.faqItems == null) return;

        FaqEntry faq = this.faqItems.get(position.row);
        LinearLayout contentContainer = (LinearLayout)holder.findViewById(R.id.lv_faq_content_container);
        if (contentContainer == null) return;

        // Rows are recycled, so visibility is set both ways on every bind, and expandedView is
        // refreshed because the row view holding the expanded item can change.
        if (position.row == this.expandedPosition.row) {
            contentContainer.setVisibility(View.VISIBLE);
            this.expandedView = (View)contentContainer.getParent();
        } else {
            contentContainer.setVisibility(View.GONE);
        }

        TextView title;
        UWHTMLTextView content;

        title = (TextView)holder.findViewById(R.id.lv_faq_title);
        content = (UWHTMLTextView)holder.findViewById(R.id.lv_faq_content);
        if (title == null || content == null) return;

        LinkMovement movement = LinkMovement.getInstance();
        // The listener is set on the shared instance at each bind, so link taps reach whichever
        // fragment bound a row last.
        movement.listener = this;
        Spanned fromHtml = Html.fromHtml(faq.question);

        // The question is shown as plain styled text, converted from HTML and passed through
        // TextTrimmer, while the answer keeps its HTML and links.
        title.setText(TextTrimmer.trim(fromHtml));

        content.setMovementMethod(movement);
        content.setHtmlText(faq.answer);
    }

    @Override
    public void onItemClick(RecyclerView view, ChildPosition position, View expandedView)
    {
        // A tap on the open row does nothing, so one answer stays open at all times.
        if (position.row == this.expandedPosition.row) return;

        // Hides the previously open answer through its stored row view before showing the tapped
        // one.
        if (this.expandedView != null) {
            LinearLayout contentContainer = this.expandedView.findViewById(R.id.lv_faq_content_container);
            contentContainer.setVisibility(View.GONE);
        }

        LinearLayout contentContainer = expandedView.findViewById(R.id.lv_faq_content_container);
        contentContainer.setVisibility(View.VISIBLE);

        this.expandedPosition = position;
        this.expandedView = expandedView;
    }

    @Override public String getTitle(Context context)
    {
        if (context == null) {
            if (getContext() != null) {
                return getString(R.string.faq_tab_faq_title);
            }

            return null;
        }

        return context.getString(R.string.faq_tab_faq_title);
    }
}
