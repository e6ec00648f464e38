/*
 * Shows one help-info item: a themed header, its title and its HTML content, with back and next
 * buttons that step through the other items of the same section. onViewCreated calls
 * loadArguments, which reads the section and start position, sets the buttons and title, and posts
 * loadContent to render the HTML. loadContent installs the link handler on the shared LinkMovement
 * instance, and onDestroyView clears it again. Browsing changes item and position and then reruns
 * loadArguments, so the arguments supply only the starting state.
 */
package com.syvinor.fragments.worldwide.help;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvinor.R;
import com.syvinor.activities.global.UWPhotoActivity;
import com.syvinor.activities.global.UWWebViewActivity;
import com.syvinor.activities.global.UWYouTubeVideoActivity;
import com.syvinor.objects.UWHTMLEmbedElement;
import com.syvinor.objects.UWInfoItem;
import com.syvinor.objects.UWInfoSection;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.ui.buttons.UWImageButton;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;

import unnamed.ParamsBuilder;
import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import unnamed.MainActivity;
import com.syvinor.uwcore.ui.text.LinkMovement;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import unnamed.HeaderDrawableBuilder;

import java.net.URI;
import java.util.Set;

public class UWHelpInfoItemFragment extends BaseFragment
{
    @BindView(R.id.header_image_view) public ImageView     mHeaderImageView;
    @BindView(R.id.header_title_view) public AppCompatTextView mHeaderTitleView;
    @BindView(R.id.info_item_content) public UWHTMLTextView mTextView;
    @BindView(R.id.info_item_back) public UWImageButton mBackButton;
    @BindView(R.id.info_item_next) public UWImageButton mNextButton;
    @BindView(R.id.scrollView) public ScrollView mScrollView;
    @BindView(R.id.header_container) public RelativeLayout mHeaderLayout;

    public UWInfoItem item;
    public UWInfoSection section;
    /**
     * -1 means not yet read from the arguments; loadArguments takes the "uniqueId" value only
     * while it is -1, so later browsing is not reset.
     */
    public int position = -1;

    /** The listener this fragment last set on the shared LinkMovement. */
    private Object mLinkListener;

    /**
     * Item and section travel as Serializable extras, so both types must be serializable for
     * putSerializable to accept them.
     */
    public static UWHelpInfoItemFragment newInstance(int uniqueId, UWInfoItem item, UWInfoSection section) {
        Bundle bundle = new Bundle();

        bundle.putInt("uniqueId", uniqueId);
        bundle.putSerializable("item", item);
        bundle.putSerializable("section", section);

        UWHelpInfoItemFragment fragment = new UWHelpInfoItemFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutResId = R.layout.fragment_help_info_detail;
        View view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs before the header checks, so content still loads when the theme has no header
        // drawable.
        loadArguments();

        Drawable headerDrawable = UWThemeManager.getInstance().getActiveTheme().getHeader();

        if (headerDrawable == null) {
            return;
        }

        final Resources res = getResources();

        HeaderDrawableBuilder builder = new HeaderDrawableBuilder(res);
        builder.setDrawable(headerDrawable);
        // The theme header is rebuilt as a nine-patch of header_height with the left and right
        // insets taken from dimens.
        builder.setHeight(getResources().getDimensionPixelSize(R.dimen.header_height));
        builder.setLeftInset(getResources().getDimensionPixelSize(R.dimen.header_left_inset));
        builder.setRightInset(getResources().getDimensionPixelSize(R.dimen.header_right_inset));

        final NinePatchDrawable ninePatchDrawable = builder.build();
        mHeaderImageView.setImageDrawable(ninePatchDrawable);

        @ColorInt int tertiaryColor = UWThemeManager.getInstance().getActiveTheme().getTertiaryColor();
        // A theme colour of 0 keeps the layout's own title colour.
        if (tertiaryColor != 0)
            mHeaderTitleView.setTextColor(tertiaryColor);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // LinkMovement comes from getInstance and is shared, so the fragment clears the handler it
        // installed instead of leaving one that calls back into this fragment.
        LinkMovement.getInstance().clearListener(mLinkListener);
        mLinkListener = null;
    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void onPageShown() {

    }

    public void loadContent()
    {
        LinkMovement mLinkMovementMethod = LinkMovement.getInstance();
        // Links are routed in order: any text containing ".jpg" or ".png" opens the photo viewer
        // first, so an http link to an image goes there rather than to the web view.
        mLinkMovementMethod.listener = ((movement, textView, clickedText) -> {
            if (clickedText.contains(".jpg") || clickedText.contains(".png")) { // Open photo
                final Intent uwPhotoIntent = new Intent(getActivity(), UWPhotoActivity.class);
                uwPhotoIntent.putExtra("UWPhotoUri", clickedText);
                startActivity(uwPhotoIntent);
            } else if (clickedText.startsWith("http")) { // Open webview
                final Intent uwWebviewIntent = new Intent(getActivity(), UWWebViewActivity.class);
                uwWebviewIntent.putExtra("url", clickedText);
                startActivity(uwWebviewIntent);
            } else if(clickedText.startsWith("youtube")) { // Open native youtube player
                // Check YouTube availability first
                final YouTubeInitializationResult status = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(getContext());
                if (status != YouTubeInitializationResult.SUCCESS) {
                    showAlert(null, getString(R.string.note_youtube_unavailable_text));
                    return;
                }

                // Open native YouTube video
                final Uri uri = Uri.parse(clickedText);
                final String videoId = uri.getHost();
                final Intent uwYoutubeIntent = new Intent(getActivity(), UWYouTubeVideoActivity.class);
                uwYoutubeIntent.putExtra("UWYoutubeVideoKey", videoId);
                startActivity(uwYoutubeIntent);
            } else { // Open action item with parameters
                try {
                    final URI uri = new URI(clickedText);
                    final Uri frag = Uri.parse(uri.getFragment());
                    final String action = frag.getPath();
                    final Set<String> queryNames = frag.getQueryParameterNames();

                    final ParamsBuilder builder = new ParamsBuilder();
                    builder.set("view", action);

                    for (final String name : queryNames) {
                        final String value = frag.getQueryParameter(name);

                        if (value == null) continue;

                        builder.set(name, value);
                    }

                    final MainActivity activity = MainActivity.getInstance();
                    activity.handleLink(builder.object);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mLinkListener = mLinkMovementMethod.listener;

        mTextView.setLinksClickable(true);
        mTextView.setMovementMethod(mLinkMovementMethod);
        // The "emb" and "iframe" tags are registered before setHtml renders the content.
        mTextView.customElements.put("emb", UWHTMLEmbedElement.class);
        mTextView.customElements.put("iframe", UWHTMLEmbedElement.class);
        mTextView.setHtml(item.getContent(), true);
    }

    public final void loadArguments() {
        // Returns early when detached, without arguments, or without an "item" argument; the item
        // check reads the arguments even after browsing has set item.
        if(getContext() == null)
            return;

        Bundle bundle = this.getArguments();
        if (bundle == null) {
            return;
        }

        if (bundle.getSerializable("item") == null) {
            return;
        }

        // Each load, including each back or next step, scrolls the content back to the top.
        mScrollView.smoothScrollTo(0, 0);

        if(position == -1) {
            position = this.getArguments().getInt("uniqueId", 0);
        }

        section = (UWInfoSection) this.getArguments().getSerializable("section");
        if(section == null)
            return;

        // Both buttons are hidden first and then shown according to position; for a section of
        // three items, position 0 shows only next, 1 shows both and 2 shows only back. A one-item
        // section shows neither.
        mBackButton.setVisibility(View.GONE);
        mNextButton.setVisibility(View.GONE);

        if(position == 0) {
            mBackButton.setVisibility(View.GONE);
        } else {
            mBackButton.setVisibility(View.VISIBLE);
        }

        if (position == section.getItems().size() - 1) {
            mNextButton.setVisibility(View.GONE);
        } else {
            mNextButton.setVisibility(View.VISIBLE);
        }

        final UWInfoItem tmpInfoItem = (UWInfoItem) this.getArguments().getSerializable("item");

        // The argument item is used only until item is set; after browsing, item already holds the
        // chosen entry and the argument is ignored.
        if(tmpInfoItem == null && item == null) {
            return;
        } else if (item == null) {
            item = tmpInfoItem;
        }

        mHeaderTitleView.setText(item.getTitle());

        // Posted to the text view's queue, so the HTML is rendered later on the UI thread rather
        // than inside this call.
        mTextView.post(this::loadContent);
    }

    @OnClick({R.id.info_item_back, R.id.info_item_next})
    public void onItemBrowseClick(UWImageButton button) {
        // Any button other than back counts as next.
        if (button.getId() != R.id.info_item_back)
            position = position + 1;
        else
            position = position - 1;

        // Make sure position is in array
        if (section != null && (position >= 0 && position <= section.getItems().size() - 1)) {
            //noinspection ConstantConditions
            item = section.getItems().get(position);
            // Reached only when the new position lies within the section; loadArguments then
            // refreshes the buttons, title and content for it.
            loadArguments();
        }
    }
}
