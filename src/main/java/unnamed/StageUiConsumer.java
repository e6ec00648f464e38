/*
 * Observes values for a NewsListFragment, with kind picking the payload. Kind 0 applies a UWTheme
 * to the refresh spinner, header image and header title; any other kind receives a list of items.
 * The list path stops the refresh indicator and switches between the notice view and the
 * RecyclerView. It also appends mapped items to pendingItems and submits the list to an adapter
 * created on first use. A pending deep link is marked processed and cleared after a non-empty list
 * is submitted.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvinor.R;
import com.syvinor.uwcore.ktx.objects.UWTheme;

import java.util.List;
import java.util.stream.Collectors;

public final class StageUiConsumer implements ValueObserver {
    public final int kind;
    public final NewsListFragment fragment;

    public StageUiConsumer(NewsListFragment newsListFragment, int kind) {
        this.kind = kind;
        this.fragment = newsListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        NewsListFragment newsListFragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    UWTheme uWTheme = (UWTheme) obj;
                    // Theme updates are ignored while the fragment is not added; getResources
                    // below needs an attached fragment.
                    if (newsListFragment.isAdded()) {
                        SwipeRefreshLayout swipeRefreshLayout = newsListFragment.refreshLayout;
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setColorSchemeColors(uWTheme.getPrimaryColor(), uWTheme.getSecondaryColor());
                        }
                        Drawable header = uWTheme.getHeader();
                        if (header != null) {
                            try {
                                // The header is turned into a nine-slice drawable using the left
                                // and right inset dimensions from resources.
                                NineSliceDrawable nineSlice = DrawableUtils.createHeaderDrawable(header,
                                        newsListFragment.getResources().getDimensionPixelSize(R.dimen.header_left_inset),
                                        newsListFragment.getResources().getDimensionPixelSize(R.dimen.header_right_inset));
                                ImageView imageView = newsListFragment.headerImageView;
                                if (imageView != null) {
                                    imageView.setImageDrawable(nineSlice);
                                }
                            } catch (IllegalStateException ignored) {
                                // the header image is left unchanged
                            }
                        }
                        int tertiaryColor = uWTheme.getTertiaryColor();
                        // A tertiary color of 0 leaves the title text color as it is.
                        if (tertiaryColor != 0) {
                            TextView titleView = newsListFragment.headerTitleView;
                            if (titleView != null) {
                                titleView.setTextColor(tertiaryColor);
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    List list = (List) obj;
                    boolean isEmpty = list.isEmpty();
                    SwipeRefreshLayout swipeRefreshLayout = newsListFragment.refreshLayout;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    View view = newsListFragment.noticeView;
                    // Nothing is toggled unless both the notice view and the list exist.
                    if (view != null && newsListFragment.recyclerView != null) {
                        if (!isEmpty) {
                            view.setVisibility(View.GONE);
                            newsListFragment.recyclerView.setVisibility(View.VISIBLE);
                            // Mapped items are appended to pendingItems, so it grows with each
                            // non-empty update rather than being replaced.
                            List mappedItems = (List) list.stream().map(new ItemMapper(13)).collect(Collectors.toList());
                            newsListFragment.pendingItems.addAll(mappedItems);
                            if (newsListFragment.getContext() != null) {
                                RecyclerView recyclerView = newsListFragment.recyclerView;
                                if (recyclerView != null) {
                                    // The adapter is created on the first non-empty list and kept
                                    // in viewModel, which submitList uses next.
                                    if (recyclerView.getAdapter() == null) {
                                        ListAdapterController listAdapterController = new ListAdapterController(newsListFragment);
                                        newsListFragment.viewModel = listAdapterController;
                                        newsListFragment.recyclerView.setAdapter(listAdapterController);
                                    }
                                    // The adapter receives the raw list, not the mapped items.
                                    newsListFragment.viewModel.submitList(list, null);
                                    DeepLink deepLink = newsListFragment.deepLink;
                                    if (deepLink != null) {
                                        LoadRequest.getInstance();
                                        // Marking and clearing the deep link makes it apply to
                                        // only one delivered list.
                                        deepLink.processed = true;
                                        newsListFragment.deepLink = null;
                                    }
                                }
                            }
                        } else {
                            // An empty list shows the notice view and hides the list; pendingItems
                            // is left as it is.
                            view.setVisibility(View.VISIBLE);
                            newsListFragment.recyclerView.setVisibility(View.GONE);
                        }
                    }
                    return;
                }
        }
    }
}
