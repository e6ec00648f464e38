/*
 * Shows one news item on a detail screen and lets the user step to the previous or next item.
 * newInstance packs the starting position, the item and the list of item ids into the arguments.
 * onViewCreated calls bindNewsItem, which reads those arguments once into newsItemPosition and
 * newsItemIds, fills the title, image, video button and browse buttons, then posts bindContent to
 * render the HTML body. The back and next handlers move newsItemPosition, take the item at that
 * index from the target UWNewsListFragment and bind again. bindContent installs a link listener on
 * the shared LinkMovement instance, and onDestroyView clears it again.
 */
package com.syvinor.fragments.worldwide.news;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.syvinor.R;
import com.syvinor.activities.global.UWWebViewActivity;
import com.syvinor.activities.global.UWYouTubeVideoActivity;
import com.syvinor.objects.UWHTMLEmbedElement;
import com.syvinor.objects.UWHTMLIframeElement;
import com.syvinor.objects.UWNewsItem;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.ui.buttons.UWImageButton;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;

import unnamed.HeaderDrawableBuilder;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import com.syvinor.uwcore.images.ImageLoader;
import com.syvinor.uwcore.ui.text.LinkMovement;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class UWNewsItemFragment extends BaseFragment
{
    @BindView(R.id.header_container)
    public RelativeLayout mHeaderLayout;
    @BindView(R.id.header_image_view)
    public ImageView mHeaderImageView;
    @BindView(R.id.header_title_view)
    public AppCompatTextView mHeaderTitleView;
    @BindView(R.id.news_item_title)
    public AppCompatTextView mNewsItemTitle;
    @BindView(R.id.news_item_image)
    public ImageView mImageView;
    @BindView(R.id.news_content_container)
    public FrameLayout mNewsItemContainer;
    @BindView(R.id.news_item_content)
    public UWHTMLTextView mNewsItemContent;
    @BindView(R.id.news_item_youtube)
    public UWImageButton mNewsItemVideoButton;
    @BindView(R.id.news_item_back)
    public UWImageButton mNewsBackButton;
    @BindView(R.id.news_item_next)
    public UWImageButton mNewsNextButton;
    // Index of the shown item in newsItemIds; -1 until read from the arguments
    public int newsItemPosition = -1;
    /**
     * Read once from the arguments; only its size is used, to bound newsItemPosition and to decide
     * which browse buttons show.
     */
    public LinkedList<Integer> newsItemIds;
    /**
     * The item on screen; null until bindNewsItem copies it from the arguments, then replaced by
     * onNewsBrowseClick while browsing.
     */
    public UWNewsItem newsItem;
    /**
     * Web views that are detached from their parents at the start of each bind, after which the
     * list is emptied.
     */
    public List<WebView> webViews = new LinkedList<>();
    /** The listener this fragment set on the shared LinkMovement, cleared with the view. */
    public LinkMovement.LinkListener linkListener;

    /**
     * selectedItem is an index into newsItemIds, stored under "uniqueId" and read back as
     * newsItemPosition; the item and the id list travel as Serializable extras.
     */
    public static Fragment newInstance(int selectedItem, UWNewsItem newsItem, LinkedList<Integer> newsItemIds)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("uniqueId", selectedItem);
        bundle.putSerializable("newsItem", newsItem);
        bundle.putSerializable("newsItemIds", newsItemIds);
        Fragment fragment = new UWNewsItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onDestroyView()
    {
        // Cleared before the view goes, so the shared LinkMovement stops calling back into this
        // fragment, whose listener starts activities and reads the context.
        LinkMovement.getInstance().clearListener(linkListener);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        layoutId = R.layout.fragment_news_item;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        bindNewsItem();

        // Without a theme header the method returns here, which leaves the header image and the
        // title colour at their layout defaults.
        Drawable headerDrawable = UWThemeManager.getInstance().getActiveTheme().getHeader();
        if (headerDrawable == null)
            return;
        HeaderDrawableBuilder headerDrawableBuilder = new HeaderDrawableBuilder(getResources());
        headerDrawableBuilder.setDrawable(headerDrawable);
        headerDrawableBuilder.setHeight(getResources().getDimensionPixelSize(R.dimen.header_height));
        headerDrawableBuilder.setLeftInset(getResources().getDimensionPixelSize(R.dimen.header_left_inset));
        headerDrawableBuilder.setRightInset(getResources().getDimensionPixelSize(R.dimen.header_right_inset));
        headerDrawable = headerDrawableBuilder.build();
        mHeaderImageView.setImageDrawable(headerDrawable);

        int headerTextColor = UWThemeManager.getInstance().getActiveTheme().getTertiaryColor();
        // A colour of 0 counts as unset and keeps the layout's text colour.
        if (headerTextColor != 0)
        {
            mHeaderTitleView.setTextColor(headerTextColor);
        }
    }

    /**
     * Reports the shown item's title under "news_item"; if building the map throws, for example
     * while newsItem is still null, the caller gets null instead of an exception.
     */
    @Override
    public Map<String, Object> getTrackingProperties()
    {
        try
        {
            Map<String, Object> stringObjectMap = new LinkedHashMap<>();
            stringObjectMap.put("news_item", newsItem.getTitle());
            return stringObjectMap;
        } catch (Exception e)
        {
            return null;
        }
    }

    @Override
    public void onFragmentHidden()
    {
    }

    @Override
    public void onFragmentShown()
    {
    }

    public final void bindNewsItem()
    {
        // Skipped while the fragment is detached, since the image loader and the later steps need
        // a context.
        if (getContext() == null)
            return;

        Bundle bundle = getArguments();
        // Nothing is bound unless the arguments hold an item, even when browsing has already set
        // newsItem.
        if (bundle == null || bundle.getSerializable("newsItem") == null)
            return;

        // Each tracked web view is removed from its parent before the list is cleared, so every
        // bind starts from an empty set.
        for (WebView webView : webViews)
        {
            ViewGroup vg = ((ViewGroup) webView.getParent());
            vg.removeView(webView);
        }
        webViews.clear();

        // The arguments seed the position only on the first bind; after that browsing owns it, so
        // binding again does not jump back to the starting item.
        if (newsItemPosition == -1)
        {
            newsItemPosition = bundle.getInt("uniqueId", 0);
        }

        if (newsItemIds == null)
        {
            // The instanceof test guards the cast of the list itself; its elements are not
            // checked.
            if (bundle.getSerializable("newsItemIds") instanceof LinkedList)
            {
                try
                {
                    newsItemIds = (LinkedList<Integer>) bundle.getSerializable("newsItemIds");
                } catch (ClassCastException cce)
                {
                    cce.printStackTrace();
                }
            }
        }

        // Returns when no list could be read or the position lies outside it, e.g. position 3 with
        // three ids, where the valid range is 0 to 2.
        if (newsItemPosition < 0 || newsItemIds == null || newsItemPosition > newsItemIds.size() - 1)
            return;

        // An item chosen by browsing takes precedence over the one from the arguments
        UWNewsItem tempNewsItem = (UWNewsItem) bundle.getSerializable("newsItem");
        if (tempNewsItem == null && newsItem == null)
            return;
        if (newsItem == null)
            newsItem = tempNewsItem;
        // From here on, tempNewsItem and newsItem name the same object.
        tempNewsItem = newsItem;

        mNewsItemTitle.setText(tempNewsItem.getTitle());

        mNewsBackButton.setVisibility(View.GONE);
        mNewsNextButton.setVisibility(View.GONE);
        // With three ids, position 0 shows only next, 1 shows both and 2 shows only back; a single
        // id hides both.
        if (newsItemPosition == 0)
        {
            mNewsBackButton.setVisibility(View.GONE);
        } else
        {
            mNewsBackButton.setVisibility(View.VISIBLE);
        }
        if (newsItemPosition == newsItemIds.size() - 1)
        {
            mNewsNextButton.setVisibility(View.GONE);
        } else
        {
            mNewsNextButton.setVisibility(View.VISIBLE);
        }

        if (tempNewsItem.getContent() != null)
        {
            // Rendering is deferred with post, so bindContent runs later from the view's message
            // queue and reads newsItem at that time.
            mNewsItemContent.post(() -> bindContent());
        }

        String newsImage = tempNewsItem.getImage();
        // A missing or empty main image falls back to the thumbnail; only values starting with
        // "http" are loaded, and any other value skips loading.
        if (newsImage == null || newsImage.equalsIgnoreCase(""))
            newsImage = tempNewsItem.getThumbnail();
        if (newsImage != null && newsImage.startsWith("http"))
        {
            ImageLoader loader = new ImageLoader(getContext());
            loader.url = newsImage;
            loader.placeholderResId = R.drawable.ic_placeholder_layer_list;
            loader.target = mImageView;
            loader.load(-1);
        }


        String youtubeEmbed = tempNewsItem.getYoutubeEmbed();

        // The embed string is stored in the button's tag, where the click handler for
        // news_item_youtube reads it as the video key; a null tag makes that handler do nothing.
        if (youtubeEmbed != null && !youtubeEmbed.equalsIgnoreCase(""))
        {
            mNewsItemVideoButton.setVisibility(View.VISIBLE);
            mNewsItemVideoButton.setTag(youtubeEmbed);
        } else
        {
            mNewsItemVideoButton.setVisibility(View.GONE);
            mNewsItemVideoButton.setTag(null);
        }
    }

    // Web links open in the in-app browser, youtube links in the video player
    public void bindContent()
    {
        // The listener goes on the single shared LinkMovement and is also kept in linkListener, so
        // onDestroyView can pass this same one to clearListener.
        LinkMovement linkMovement = LinkMovement.getInstance();
        linkMovement.listener = linkListener = (textView, view, clickedUrl) ->
        {
            if (clickedUrl.startsWith("http"))
            {
                Intent intent = new Intent(getActivity(), UWWebViewActivity.class);
                intent.putExtra("url", clickedUrl);
                startActivity(intent);
            } else if (clickedUrl.startsWith("youtube"))
            {
                if (YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(getContext()) != YouTubeInitializationResult.SUCCESS)
                {
                    showMessage(null, getString(R.string.note_youtube_unavailable_text));
                } else
                {
                    Uri uri = Uri.parse(clickedUrl);
                    String videoCode = uri.getHost();
                    Intent intent = new Intent(getActivity(), UWYouTubeVideoActivity.class);
                    intent.putExtra("UWYoutubeVideoKey", videoCode);
                    startActivity(intent);
                }
            }
        };
        mNewsItemContent.setLinksClickable(true);
        mNewsItemContent.setMovementMethod(linkMovement);
        // The custom tags are registered before setHtml parses the markup, so embed and iframe
        // elements are built with these classes.
        mNewsItemContent.customElements.put("emb", UWHTMLEmbedElement.class);
        mNewsItemContent.customElements.put("iframe", UWHTMLIframeElement.class);
        mNewsItemContent.setHtml(newsItem.getContent(), true);
    }
    @OnClick({R.id.news_item_back, R.id.news_item_next})
    public void onNewsBrowseClick(UWImageButton buttonView)
    {
        if (buttonView.getId() == R.id.news_item_back)
        {
            // The position moves first and is checked afterwards; the item comes from the target
            // fragment's newsItems list at the new index, so that list has to line up with
            // newsItemIds.
            newsItemPosition--;
        } else
        {
            newsItemPosition++;
        }
        if (newsItemPosition < 0 || newsItemPosition > newsItemIds.size() - 1)
            return;
        Fragment newsFeedFragment = getTargetFragment();

        // The item is replaced and bound again only when the target fragment is a
        // UWNewsListFragment.
        if (newsFeedFragment != null && newsFeedFragment instanceof UWNewsListFragment)
        {
            UWNewsListFragment uwNewsListFragment = (UWNewsListFragment) newsFeedFragment;
            newsItem = uwNewsListFragment.newsItems.get(newsItemPosition);

            bindNewsItem();
        }
    }
}
