/*
 * Applies the outcome of a news request to the news list fragment. On every call it stops the
 * pull-to-refresh spinner. On failure it shows the notice text and hides the list. On success it
 * stores the items on the fragment, then creates the list adapter on the first load or refreshes
 * it on later loads. Last, it opens any deep link that was waiting for data. It reads and writes
 * the fragment's public fields directly.
 */
package com.syvinor.fragments.worldwide.news;

import android.view.View;

import com.syvinor.R;
import com.syvinor.managers.UWAppDataManagerInterface;
import com.syvinor.objects.UWNewsItem;

import com.syvinor.uwcore.adapters.SectionedAdapter;

import java.util.LinkedList;
import java.util.List;

public class NewsCompletionHandler implements UWAppDataManagerInterface.NewsCompletion {

    /**
     * Fragment whose views and fields every completion updates.
     */
    private final UWNewsListFragment newsFragment;

    public NewsCompletionHandler(UWNewsListFragment fragment) {
        this.newsFragment = fragment;
    }

    @Override
    public void onCompletion(boolean success, List<UWNewsItem> newsItems) {
        // The spinner is stopped before the view checks, so a pull-to-refresh ends even when the
        // list views are gone.
        if(newsFragment.mRefreshLayout != null) {
            newsFragment.mRefreshLayout.setRefreshing(false);
        }
        // Null views mean the bindings were cleared by the view binding's unbind, so there is
        // nothing left to show.
        if(newsFragment.mNoticeTextView == null || newsFragment.mRecyclerView == null) { return; }
        if(!success || newsItems == null) {
            newsFragment.mNoticeTextView.setVisibility(View.VISIBLE);
            newsFragment.mRecyclerView.setVisibility(View.GONE);
        } else {
            newsFragment.mNoticeTextView.setVisibility(View.GONE);
            newsFragment.mRecyclerView.setVisibility(View.VISIBLE);
            // store
            newsFragment.newsItems = (LinkedList<UWNewsItem>) newsItems;
            // init adapter
            if(newsFragment.getContext() == null) { return; }
            if(newsFragment.mRecyclerView != null) {
                // The adapter is created only once, taking the row layout, the row's child view
                // ids and the fragment as the binder that counts and fills rows; later successful
                // loads just notify it that the data changed.
                if(newsFragment.mRecyclerView.getAdapter() == null) {
                    SectionedAdapter adapter = new SectionedAdapter(
                            R.layout.lv_item_news,
                            new int[]{
                                    R.id.news_item_title,
                                    R.id.news_item_image,
                                    R.id.news_item_summary,
                                    R.id.news_item_read_more},
                            newsFragment,
                            null
                    );
                    newsFragment.mRecyclerView.setAdapter(adapter);
                } else {
                    // refresh
                    newsFragment.mRecyclerView.getAdapter().notifyDataSetChanged();
                }
                // handle pending request
                if(newsFragment.pendingRequest != null) {
                    // A link stored by handleLink before the data arrived is opened now and then
                    // cleared, so a later refresh does not open it again.
                    newsFragment.openNewsItemById(newsFragment.pendingRequest);
                    newsFragment.pendingRequest = null;
                }
            }
        }
    }

}
