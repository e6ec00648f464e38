/*
 * Shows one news item out of a list that is navigated by index. The item, its index and the id
 * list come from the fragment arguments, and each is cached in a field after the first bind.
 * onViewCreated caches the binding's views, attaches click listeners, binds, and then observes
 * theme data. The YouTube embed key passes from bind to click through the video button's tag.
 */
package unnamed;

import com.syvinor.uwcore.base.fragments.UWBaseFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.syvinor.R;
import com.syvinor.uwcore.images.ImageLoader;
import com.syvinor.activities.global.UWYouTubeVideoActivity;
import com.syvinor.databinding.FragmentNewsItemBinding;
import com.syvinor.objects.UWNewsItem;
import com.syvinor.uwcore.ui.buttons.UWImageButton;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

public class NewsItemFragment extends UWBaseFragment<FragmentNewsItemBinding>
{
    public static final int            DEFAULT_VALUE = 0;
    
    /**
     * Cached item, and once set bindNewsItem uses it in place of the "newsItem" argument.
     */
    public UWNewsItem                newsItem;
    /**
     * Ids in navigation order, and their count bounds currentIndex and sets button visibility.
     * They are read from the "newsItemIds" argument only while this is null.
     */
    public LinkedList                newsItemIds;

    /** Header's image */
    public ImageView headerImage;
    /** Header's title */
    public AppCompatTextView headerTitle;
    /** News item's title */
    public AppCompatTextView newsTitle;
    /** News item's image */
    public ImageView newsImage;
    /** News item's content */
    public UWHTMLTextView newsContent;
    /** News item's YouTube button */
    public UWImageButton youtubeButton;
    /** Back button */
    public UWImageButton backButton;
    /** Next button */
    public UWImageButton nextButton;

    /** The index of the current news item in {@link #newsItemIds} */
    public int               currentIndex = -1;

    /**
     * WebViews detached from their parents and dropped at the start of each bind that passes its
     * argument checks.
     */
    public final LinkedList webViews    = new LinkedList();
    
    @Override
    public final void initViews()
    {
    }
    
    @Override
    public final Map getUsageExtras()
    {
        // Any exception while building the map, such as a null newsItem, makes this return null
        // instead of a map.
        try
        {
            Map extrasMap = new LinkedHashMap();
            extrasMap.put("news_item", newsItem.getTitle());
            return extrasMap;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    void removeWebView(WebView view)
    {
        ViewGroup parent = (ViewGroup)view.getParent();
        parent.removeView(view);
    }

    public final void bindNewsItem()
    {
        // Nothing is bound unless the fragment has a context and its arguments hold a "newsItem"
        // entry, even when the item is already cached.
        if (getContext() != null && getArguments() != null && getArguments().getSerializable("newsItem") != null) {
            LinkedList webViews = this.webViews;
            Iterator iterator = webViews.iterator();

            while(iterator.hasNext()) {
                WebView webView = (WebView)iterator.next();
                removeWebView(webView);
            }

            this.webViews.clear();
            // -1 means no index has been read yet. The "uniqueId" argument, which defaults to 0,
            // is used only then, so a later value in currentIndex is kept when the item is bound
            // again.
            if (this.currentIndex == -1) {
                this.currentIndex = getArguments().getInt("uniqueId", 0);
            }

            // The instanceof check skips a missing or non-LinkedList value, which leaves the ids
            // null and the item unbound.
            if (this.newsItemIds == null && getArguments().getSerializable("newsItemIds") instanceof LinkedList) {
                try {
                    this.newsItemIds = (LinkedList)getArguments().getSerializable("newsItemIds");
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
            }

            if (this.currentIndex >= 0) {
                LinkedList ids = this.newsItemIds;
                // The index must lie in 0..size-1. For example, with 3 ids an index of 3 binds
                // nothing.
                if (ids != null && this.currentIndex <= ids.size() - 1) {
                    UWNewsItem newsItem = (UWNewsItem)getArguments().getSerializable("newsItem");
                    // Goes ahead if either the argument or the cached item exists. The cached item
                    // wins, and the argument fills the cache only when it is empty.
                    if (newsItem != null || this.newsItem != null) {
                        UWNewsItem _newsItem = this.newsItem;
                        if (_newsItem == null) {
                            _newsItem = this.newsItem = newsItem;
                        }

                        newsTitle.setText(_newsItem.getTitle());
                        // Both buttons are hidden first, then shown according to the item's position.
                        backButton.setVisibility(View.GONE);
                        nextButton.setVisibility(View.GONE);
                        // With 3 ids, index 0 shows only next, index 1 shows both buttons and
                        // index 2 shows only back. With a single id both stay hidden.
                        if (this.currentIndex == 0) {
                            backButton.setVisibility(View.GONE);
                        } else {
                            backButton.setVisibility(View.VISIBLE);
                        }

                        if (this.currentIndex == this.newsItemIds.size() - 1) {
                            nextButton.setVisibility(View.GONE);
                        } else {
                            nextButton.setVisibility(View.VISIBLE);
                        }

                        if (!_newsItem.getContent().isEmpty()) {
                            // Posted, so HideControlsTask with selector 5 runs later from the
                            // view's message queue, after this bind has returned.
                            newsContent.post(new HideControlsTask(this, 5));
                        }

                        String imageUrl = _newsItem.getImage();
                        // An empty main image falls back to the thumbnail. The URL is loaded only
                        // if it begins with "http", which also covers "https", and otherwise the
                        // image view is left unchanged.
                        if (imageUrl.isEmpty()) {
                            imageUrl = _newsItem.getThumbnail();
                        }

                        if (imageUrl.startsWith("http")) {
                            ImageLoader request = new ImageLoader(getContext());
                            request.url = imageUrl;
                            request.placeholderResId = R.drawable.ic_placeholder_layer_list;
                            request.target = newsImage;
                            request.load(-1);
                        }

                        // The key is stored in the button's tag for onVideoPlayClicked. A missing
                        // or empty key hides the button and clears the tag, so a view that is
                        // bound again cannot play the previous item's video.
                        String youTubEmbedKey = _newsItem.getYoutubeEmbed();
                        if (youTubEmbedKey != null && !youTubEmbedKey.equalsIgnoreCase("")) {
                            youtubeButton.setVisibility(View.VISIBLE);
                            youtubeButton.setTag(youTubEmbedKey);
                        } else {
                            youtubeButton.setVisibility(View.GONE);
                            youtubeButton.setTag(null);
                        }

                    }
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        bindingClass = FragmentNewsItemBinding.class;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Called when the YouTube play button is clicked.
     */
    public void onVideoPlayClicked(View view)
    {
        // A null tag, set when the item has no embed key, makes the click do nothing.
        if (view.getTag() != null) {
            // If the network is unavailable, a banner is shown instead of starting the video
            // activity.
            if (NetworkStatusChecker.checkAvailability(getContext()) != ErrorCode.SUCCESS) {
                showActionBanner(null, getString(R.string.note_youtube_unavailable_text), null, null);
            } else {
                String lastAssignedEmbedId = (String)view.getTag();
                Intent i = (new Intent(getActivity(), UWYouTubeVideoActivity.class)).setAction("android.intent.action.VIEW");
                int flags = UWYouTubeVideoActivity.NO_FLAGS;
                i.putExtra("UWYoutubeVideoKey", lastAssignedEmbedId);
                startActivity(i);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        RelativeLayout headerContainer = this.binding.headerContainer;
        this.headerImage      = this.binding.headerImageView;
        this.headerTitle      = this.binding.headerTitleView;
        this.newsTitle        = this.binding.newsItemTitle;
        this.newsImage        = this.binding.newsItemImage;
        this.newsContent      = this.binding.newsItemContent;
        FrameLayout newsContentContainer = this.binding.newsContentContainer;
        this.youtubeButton = this.binding.newsItemYoutube;
        // The video button gets selector 0, and back and next are both given selector 1.
        this.youtubeButton.setOnClickListener(new NewsItemClickListener(this, 0));
        this.backButton = this.binding.newsItemBack;
        this.backButton.setOnClickListener(new NewsItemClickListener(this, 1));
        this.nextButton = this.binding.newsItemNext;
        this.nextButton.setOnClickListener(new NewsItemClickListener(this, 1));
        // Binding comes after every view field is assigned, because bindNewsItem dereferences
        // them.
        bindNewsItem();
        observePromotionEvents();
    }

    private void observePromotionEvents() {
        AppContainer.Companion appState = AppContainer.Companion;
        // The observer is tied to the view's lifecycle owner rather than the fragment, so it
        // follows the view's creation and destruction.
        AppContainer.getInstance().themeData.observe(this.getViewLifecycleOwner(), new ViewUpdateDispatcher(this, 6));
    }
}
