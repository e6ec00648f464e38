/*
 * Connects UWNewsItemFragment to its inflated layout. The constructor looks up each required view
 * by id, casts it, assigns it to the matching fragment field and installs debounced click
 * listeners on the video, back and next buttons. The back and next listeners forward to
 * onNewsBrowseClick, while the video listener opens the player itself, using the key that
 * bindNewsItem left in the button's tag. The three button views are kept in fields so unbind can
 * remove their listeners; unbind also nulls every view field on the fragment and may run only
 * once.
 */
package com.syvinor.fragments.worldwide.news;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.syvinor.R;
import com.syvinor.activities.global.UWYouTubeVideoActivity;
import com.syvinor.uwcore.ui.buttons.UWImageButton;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;

public class UWNewsItemFragment_ViewBinding implements Unbinder
{
    /**
     * Null after unbind, which lets unbind reject a second call.
     */
    public UWNewsItemFragment target;
    public View videoButtonView;
    public View backButtonView;
    public View nextButtonView;

    public UWNewsItemFragment_ViewBinding(UWNewsItemFragment fragment, View view)
    {
        target = fragment;
        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type, so the layout must contain every one of these ids.
        fragment.mHeaderLayout = Utils.findRequiredViewAsType(view, R.id.header_container, "field 'mHeaderLayout'", RelativeLayout.class);
        fragment.mHeaderImageView = Utils.findRequiredViewAsType(view, R.id.header_image_view, "field 'mHeaderImageView'", ImageView.class);
        fragment.mHeaderTitleView = Utils.findRequiredViewAsType(view, R.id.header_title_view, "field 'mHeaderTitleView'", AppCompatTextView.class);
        fragment.mNewsItemTitle = Utils.findRequiredViewAsType(view, R.id.news_item_title, "field 'mNewsItemTitle'", AppCompatTextView.class);
        fragment.mImageView = Utils.findRequiredViewAsType(view, R.id.news_item_image, "field 'mImageView'", ImageView.class);
        fragment.mNewsItemContainer = Utils.findRequiredViewAsType(view, R.id.news_content_container, "field 'mNewsItemContainer'", FrameLayout.class);
        fragment.mNewsItemContent = Utils.findRequiredViewAsType(view, R.id.news_item_content, "field 'mNewsItemContent'", UWHTMLTextView.class);
        View videoView = Utils.findRequiredView(view, R.id.news_item_youtube, "field 'mNewsItemVideoButton' and method 'onVideoPlayClicked'");
        fragment.mNewsItemVideoButton = Utils.castView(videoView,
                R.id.news_item_youtube, "field 'mNewsItemVideoButton'", UWImageButton.class);
        // Kept so unbind can detach the listener later.
        videoButtonView = videoView;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the player
        // once.
        videoView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                UWNewsItemFragment newsFragment = fragment;
                ImageButton button = Utils.castParam(clickedView, "doClick", 0, "onVideoPlayClicked", 0, UWImageButton.class);

                // A null tag means the current item has no embed, so the click is ignored.
                if (button.getTag() != null)
                {
                    // When the YouTube service is missing or unusable, an alert is shown instead
                    // of starting the player activity.
                    if (YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(newsFragment.getContext()) != YouTubeInitializationResult.SUCCESS)
                    {
                        newsFragment.showAlert(null, newsFragment.getString(R.string.note_youtube_unavailable_text), null, null);
                    } else
                    {
                        // The tag holds the news item's raw embed string, passed on unchanged as
                        // the video key.
                        String videoCode = (String)button.getTag();
                        Intent intent = new Intent(newsFragment.getActivity(), UWYouTubeVideoActivity.class);
                        intent.putExtra("UWYoutubeVideoKey", videoCode);
                        newsFragment.startActivity(intent, null);
                    }
                }
            }
        });
        View backView = Utils.findRequiredView(view, R.id.news_item_back, "field 'mNewsBackButton' and method 'onNewsBrowseClick'");
        fragment.mNewsBackButton = Utils.castView(backView,
                R.id.news_item_back, "field 'mNewsBackButton'", UWImageButton.class);
        backButtonView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                // Back and next share one handler, which tells them apart by the view id.
                fragment.onNewsBrowseClick(Utils.castParam(clickedView, "doClick", 0, "onNewsBrowseClick", 0, UWImageButton.class));
            }
        });
        View nextView = Utils.findRequiredView(view, R.id.news_item_next, "field 'mNewsNextButton' and method 'onNewsBrowseClick'");
        fragment.mNewsNextButton = Utils.castView(nextView,
                R.id.news_item_next, "field 'mNewsNextButton'", UWImageButton.class);
        nextButtonView = nextView;
        nextView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                fragment.onNewsBrowseClick(Utils.castParam(clickedView, "doClick", 0, "onNewsBrowseClick", 0, UWImageButton.class));
            }
        });
    }

    @Override
    public void unbind()
    {
        UWNewsItemFragment fragment = target;
        // A second unbind throws instead of clearing again.
        if (fragment == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        fragment.mHeaderLayout = null;
        fragment.mHeaderImageView = null;
        fragment.mHeaderTitleView = null;
        fragment.mNewsItemTitle = null;
        fragment.mImageView = null;
        fragment.mNewsItemContainer = null;
        fragment.mNewsItemContent = null;
        fragment.mNewsItemVideoButton = null;
        fragment.mNewsBackButton = null;
        fragment.mNewsNextButton = null;
        // The listeners are removed so the button views stop holding the fragment through these
        // anonymous classes.
        videoButtonView.setOnClickListener(null);
        videoButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
