package unnamed;

import android.view.View;

import com.syvinor.R;
import com.syvinor.objects.UWNewsItem;

/**
 * A news item's buttons: kind 0 plays its YouTube video; kind 1 is back or next (by the button),
 * which shows the list's previous or next item.
 */
public final class NewsItemClickListener implements View.OnClickListener {
    public final NewsItemFragment fragment;
    public final int kind;

    public NewsItemClickListener(NewsItemFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            fragment.onVideoPlayClicked(view);
            return;
        }
        int index = fragment.currentIndex + (view.getId() == R.id.news_item_back ? -1 : 1);
        // The item comes from the list that opened this one, at the same place as its id.
        if (fragment.newsItemIds == null || index < 0 || index >= fragment.newsItemIds.size()
                || !(fragment.targetFragment instanceof NewsListFragment)) {
            return;
        }
        Object id = fragment.newsItemIds.get(index);
        for (Object item : ((NewsListFragment) fragment.targetFragment).viewModel.getState().items) {
            if (id.equals(((UWNewsItem) item).getId())) {
                fragment.newsItem = (UWNewsItem) item;
                fragment.currentIndex = index;
                fragment.bindNewsItem();
                return;
            }
        }
    }
}
