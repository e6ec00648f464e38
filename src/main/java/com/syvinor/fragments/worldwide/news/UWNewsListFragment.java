/*
 * Shows a pull-to-refresh list of news items under a themed header, and opens a detail screen for
 * a tapped item or a deep-linked id. When the view is created it starts a news request, or reports
 * failure at once when offline, and the result goes to a NewsCompletionHandler. That handler fills
 * newsItems and attaches a SectionedAdapter, and the fragment then acts as the adapter's binder:
 * it supplies the row count and fills each row's title, styled excerpt, image and read-more
 * button. Links that arrive before the items are loaded wait in pendingRequest until the handler
 * replays them.
 */
package com.syvinor.fragments.worldwide.news;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.syvinor.R;
import com.syvinor.objects.UWNewsItem;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.ui.buttons.UWButton;

import d.f.a.e.e.q.e_2;
import unnamed.MainActivity;
import unnamed.NewsApi;
import com.syvinor.uwcore.utils.DeviceUtils;
import unnamed.HtmlUtils;
import com.syvinor.uwcore.adapters.SectionedAdapter;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import unnamed.HeaderDrawableBuilder;
import com.syvinor.uwcore.images.ImageLoader;
import com.syvinor.uwcore.images.ImageScrollListener;
import unnamed.FragmentNavigator;
import unnamed.DeepLinkData;
import unnamed.LinkEvent;
import unnamed.AppDataHolder;
import unnamed.AppDataStore;

import java.util.LinkedList;

/**
 * Фрагмент списка новостей, работает с фрагментом UWNewsItemFragment
 */
public class UWNewsListFragment extends BaseFragment implements SectionedAdapter.HeaderBinder, View.OnClickListener {

    /**
     * These view fields are public because the view binding class assigns them and
     * NewsCompletionHandler reads them; they become null again on unbind.
     */
    @BindView(R.id.header_container)
    public RelativeLayout mHeaderLayout;
    @BindView(R.id.header_image_view)
    public ImageView mHeaderImageView;
    @BindView(R.id.header_title_view)
    public AppCompatTextView mHeaderTitleView;
    @BindView(android.R.id.list)
    public RecyclerView mRecyclerView;
    @BindView(R.id.news_notice_text_view)
    public TextView mNoticeTextView;
    @BindView(R.id.news_refresh_layout)
    public SwipeRefreshLayout mRefreshLayout;

    /**
     * Items from the last successful load, in display order, and null before it. Row positions,
     * button tags and detail indexes all index into this list.
     */
    public LinkedList<UWNewsItem> newsItems;
    /**
     * One loader, created in onViewCreated, is reconfigured for each row that is bound and is also
     * handed to the scroll listener.
     */
    public ImageLoader imageLoader;
    /**
     * Link waiting for data, set by handleLink and consumed and cleared by NewsCompletionHandler.
     */
    public DeepLinkData pendingRequest;

    /**
     * Both values go into the arguments bundle, so the system can restore them when it recreates
     * the fragment.
     */
    public static Fragment newInstance(int uniqueId, boolean keepInHistory) {
        Bundle args = new Bundle();
        args.putInt("uniqueId", uniqueId);
        args.putBoolean("keepInHistory", keepInHistory);
        Fragment fragment = new UWNewsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Linear search for the item whose id equals the link's 'id' parameter. i counts the items
     * passed over, so it ends as the match's position: for ids 7, 9, 12 and id 12, i is 2. With no
     * match nothing opens but the link is still marked handled; a missing id returns early and
     * leaves it unhandled.
     */
    public final void openNewsItemById(DeepLinkData data) {
        Integer id = (Integer) data.getParameter("id");
        if(id == null) { return; }
        int i = 0;
        UWNewsItem item = null;
        for(UWNewsItem news : newsItems) {
            if(news.getId() == id) {
                item = news;
                break;
            }
            i++;
        }
        if(item != null) {
            openItemDetail(i, item);
        }

        // mark link as handled
        data.handled = true;
    }

    /**
     * Pull-to-refresh entry point, repeating the request made in onViewCreated with a new handler.
     * When offline, the handler gets a failure at once, which stops the spinner and shows the
     * notice.
     */
    public final void loadNews() {
        NewsCompletionHandler completion = new NewsCompletionHandler(this);
        AppDataHolder dataHolder = AppDataStore.getInstance();
        if(!DeviceUtils.isNetworkAvailable()) {
            completion.onCompletion(false, null);
        } else {
            // The response is handed, together with the completion handler, to
            // AppDataStore.handleNewsResponse.
            NewsApi.request(
                    dataHolder.contextRef.get(),
                    dataHolder.contextRef.get().getString(R.string.news_url),
                    null,
                    (status, response, error) -> AppDataStore.handleNewsResponse(completion, status, response, error));
        }
    }

    /**
     * Builds the detail fragment from the position, the item and the ids of all loaded items in
     * list order, then shows it through the navigator under the item's title. Without a navigator
     * nothing opens.
     */
    public final void openItemDetail(int i, UWNewsItem item) {
        FragmentNavigator navigator = this.navigator;
        if(navigator == null) { return; }
        // send IDs
        LinkedList<Integer> ids = new LinkedList<>();
        for(UWNewsItem newsItem : newsItems) {
            ids.add(newsItem.getId());
        }
        Fragment frag = UWNewsItemFragment.newInstance(i, item, ids);
        if(frag instanceof BaseFragment) {
            // Sets this list as the target fragment of the detail screen.
            frag.setTargetFragment(this, 0);
        }
        navigator.showFragment(frag, item.getTitle(), null, true);
    }

    @Override
    public void onFragmentShown() {

    }

    @Override
    public void onFragmentHidden() {

    }

    @Override
    public String getIdentifier() {
        return "news";
    }

    @Override
    public void handleLink(LinkEvent event, DeepLinkData data) {
        if(event.getClass() != MainActivity.class) { return; }
        // A link opens at once only when items are loaded and the fragment is visible. Otherwise
        // it is stored, replacing any earlier waiting link, until the next successful load.
        if(newsItems != null && newsItems.size() != 0 && isVisible()) {
            openNewsItemById(data);
            return;
        }
        // handle once the news are loaded
        pendingRequest = data;
    }

    @Override
    public void bindItemView(@NonNull SectionedAdapter.ChildViewHolder holder, @NonNull SectionedAdapter.ChildPosition position) {
        if(getContext() == null) { return; }
        if(newsItems == null || position.row > newsItems.size()) { return; }
        // get data
        UWNewsItem item = newsItems.get(position.row);
        // set data
        AppCompatTextView titleView = (AppCompatTextView)holder.findViewById(R.id.news_item_title);
        if(titleView != null) {
            titleView.setText(item.getTitle());
        }
        AppCompatTextView summaryView = (AppCompatTextView)holder.findViewById(R.id.news_item_summary);
        // The excerpt is HTML: it is styled with the dark text colour, turned into spanned text
        // and shown. A null excerpt leaves the view unchanged.
        if(summaryView != null && item.getExcerpt() != null) {
            String htmlText = HtmlUtils.applyStyle(
                    item.getExcerpt(),
                    ContextCompat.getColor(getContext(), R.color.DarkTextColor),
                    false,
                    false,
                    false,
                    null);
            CharSequence summary = HtmlUtils.toSpanned(htmlText);
            summaryView.setText(summary);
        }
        ImageView imageView = (ImageView)holder.findViewById(R.id.news_item_image);
        if(imageView != null) {
            // Row views are recycled, so the old picture is cleared first and does not show while
            // the new one loads.
            imageView.setImageDrawable(null);
            String url = item.getThumbnail();
            // The thumbnail is preferred. A null or empty thumbnail falls back to the full image,
            // and only URLs starting with "http" are loaded.
            if(url == null || url.equalsIgnoreCase("")) {
                url = item.getImage();
            }
            if(url != null && url.startsWith("http")) {
                // The shared loader is reconfigured with this row's URL, target and placeholder,
                // so its fields describe only the row bound most recently.
                ImageLoader imageLoader = this.imageLoader;
                imageLoader.url = url;
                imageLoader.target = imageView;
                imageLoader.placeholderResId = R.drawable.ic_placeholder_layer_list;
                imageLoader.cacheEnabled = true;
                // While the list is scrolling, the load for this row is queued with loadLater
                // instead of being started.
                if(mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    this.imageLoader.loadLater(position.row);
                } else {
                    this.imageLoader.load(position.row);
                }
            }
        }
        // theme
        UWButton readMore = (UWButton)holder.findViewById(R.id.news_item_read_more);
        // Focused and pressed states use the colour derived from the primary colour, and every
        // other state uses the primary colour. The row index is stored as the tag so that onClick
        // can find the item.
        if(readMore != null) {
            int primaryColor = UWThemeManager.getInstance().getActiveTheme().getPrimaryColor();
            int disabledColor = e_2.t(primaryColor, 0.85f);
            // button tint
            readMore.setBackgroundTintList(new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_focused},
                            new int[]{android.R.attr.state_pressed},
                            new int[]{}
                    },
                    new int[]{
                            disabledColor,
                            disabledColor,
                            primaryColor
                    }
            ));
            // click listener
            readMore.setTag(position.row);
            readMore.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount(@NonNull SectionedAdapter adapter, int section) {
        // The same count is returned for every section: the whole list, or 0 before the first
        // load.
        if(newsItems != null) {
            return newsItems.size();
        }
        return 0;
    }

    @Override
    public int getSpanCount(@NonNull SectionedAdapter adapter) {
        return 1;
    }

    // OnClickListener

    @Override
    public void onClick(View view) {
        // The tag is the row index set in bindItemView. Untagged views are ignored, and an index
        // past the end of the list does nothing.
        if(view.getTag() == null) { return; }
        int index = (int)view.getTag();
        if(newsItems != null && index < newsItems.size()) {
            UWNewsItem item = newsItems.get(index);
            if(item == null) { return; }
            // open detail
            openItemDetail(index, item);
        }
    }

    // Fragment

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // layoutId must be set before the super call, which inflates the view.
        this.layoutId = R.layout.fragment_news_list;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if(getContext() == null) { return; }
        // news
        NewsCompletionHandler completion = new NewsCompletionHandler(this);
        AppDataHolder dataHolder = AppDataStore.getInstance();
        if(!DeviceUtils.isNetworkAvailable()) {
            completion.onCompletion(false, null);
        } else {
            NewsApi.request(
                    dataHolder.contextRef.get(),
                    dataHolder.contextRef.get().getString(R.string.news_url),
                    null,
                    (status, response, error) -> AppDataStore.handleNewsResponse(completion, status, response, error));
        }
        // image loader
        imageLoader = new ImageLoader(getContext());
        // config
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // The list's size may change as the items load.
        mRecyclerView.setHasFixedSize(false);
        // scroll listener
        ImageScrollListener listener = new ImageScrollListener(imageLoader);
        mRecyclerView.addOnScrollListener(listener);
        // refresh
        mRefreshLayout.setOnRefreshListener(this::loadNews);
        // The spinner cycles between the theme's primary and secondary colours.
        mRefreshLayout.setColorSchemeColors(
                UWThemeManager.getInstance().getActiveTheme().getPrimaryColor(),
                UWThemeManager.getInstance().getActiveTheme().getSecondaryColor());
        // header
        Drawable header = UWThemeManager.getInstance().getActiveTheme().getHeader();
        // Without a theme header drawable, the header image and title colour stay as the layout
        // defines them.
        if(header == null) { return; }

        Resources resources = getResources();
        // The header drawable is wrapped into a nine-patch using the header height and the left
        // and right insets from resources.
        HeaderDrawableBuilder builder = new HeaderDrawableBuilder(resources);
        builder.setDrawable(header);
        builder.setHeight(getResources().getDimensionPixelSize(R.dimen.header_height));
        builder.setLeftInset(getResources().getDimensionPixelSize(R.dimen.header_left_inset));
        builder.setRightInset(getResources().getDimensionPixelSize(R.dimen.header_right_inset));
        NinePatchDrawable drawable = builder.build();
        mHeaderImageView.setImageDrawable(drawable);
        // text color
        int headerTextColor = UWThemeManager.getInstance().getActiveTheme().getTertiaryColor();
        // A tertiary colour of 0 is treated as unset and keeps the layout's title colour.
        if(headerTextColor != 0) {
            mHeaderTitleView.setTextColor(headerTextColor);
        }
    }

}
