/*
 * Shows one sitemap point of interest: its title, HTML text, icon, optional image and a row of
 * social link buttons, under a header built from the active theme. newInstance stores the item as
 * a serializable argument, and onViewCreated reads it back and fills the bound views. The HTML
 * text is set up in a post, which also installs this fragment's link handler on the shared
 * LinkMovement instance; onDestroyView removes that handler. Button clicks open the photo viewer
 * or web view, a social app, or the map, where the item is shown.
 */
package com.syvinor.fragments.worldwide.map;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvinor.R;
import com.syvinor.activities.global.UWPhotoActivity;
import com.syvinor.activities.global.UWWebViewActivity;
import com.syvinor.objects.UWSitemapItem;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.ui.buttons.UWImageButton;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;

import unnamed.ParamsBuilder;
import unnamed.MainActivity;
import com.syvinor.uwcore.ui.text.LinkMovement;
import com.syvinor.uwcore.utils.DeviceUtils;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import unnamed.HeaderDrawableBuilder;
import com.syvinor.uwcore.images.ImageLoader;

import java.net.URI;
import java.util.Set;

public class UWMapPOIDetailFragment extends BaseFragment {
    /**
     * Set in onViewCreated from the arguments and read by the click handlers; the show-on-map and
     * social handlers check it for null.
     */
    public UWSitemapItem sitemapItem;
    @BindView(R.id.poi_social_facebook)
    public UWImageButton mFacebookButton;
    @BindView(R.id.header_image_view)
    public ImageView mHeaderImageView;
    @BindView(R.id.header_container)
    public RelativeLayout mHeaderLayout;
    @BindView(R.id.header_title_view)
    public AppCompatTextView mHeaderTitleView;
    @BindView(R.id.poi_image)
    public ImageView mIconView;
    @BindView(R.id.poi_image_button)
    public UWImageButton mImageButton;
    @BindView(R.id.poi_image_holder)
    public RelativeLayout mImageHolder;
    @BindView(R.id.poi_social_instagram)
    public UWImageButton mInstagramButton;
    @BindView(R.id.poi_social_holder)
    public LinearLayout mSocialHolder;
    @BindView(R.id.poi_text)
    public UWHTMLTextView mTextView;
    @BindView(R.id.poi_name)
    public AppCompatTextView mTitleView;
    @BindView(R.id.poi_social_twitter)
    public UWImageButton mTwitterButton;
    @BindView(R.id.poi_social_website)
    public UWImageButton mWebsiteButton;
    /**
     * The listener this fragment set on the shared LinkMovement, kept so onDestroyView can pass it
     * to clearListener.
     */
    private Object mLinkListener;

    /**
     * The int is stored under "uniqueId" and the item under "item"; onViewCreated reads only
     * "item" back.
     */
    public static Fragment newInstance(int type, UWSitemapItem sitemapItem) {
        Bundle arguments = new Bundle();
        arguments.putInt("uniqueId", type);
        arguments.putSerializable("item", sitemapItem);
        Fragment fragment = new UWMapPOIDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public void setupHtmlText() {
        // LinkMovement is a shared instance, so assigning its listener here replaces whatever
        // listener was set before.
        LinkMovement linkMovementMethod = LinkMovement.getInstance();
        linkMovementMethod.listener = (movementMethod, widget, userStringUrl) -> {
            if (userStringUrl.contains(".jpg") || userStringUrl.contains(".png")) {
                Intent intent = new Intent(getActivity(), UWPhotoActivity.class);
                intent.putExtra("UWPhotoUri", userStringUrl);
                startActivity(intent);
                return;
            }
            // Any other link starting with "http", including https, opens the in-app web view.
            if (userStringUrl.startsWith("http")) {
                Intent intent = new Intent(getActivity(), UWWebViewActivity.class);
                intent.putExtra("url", userStringUrl);
                startActivity(intent);
                return;
            }

            // In-app link: the URI fragment holds the view path and its parameters
            try {
                URI linkUri = new URI(userStringUrl);
                String fragment = linkUri.getFragment();

                Uri uri = Uri.parse(fragment);
                String view = uri.getPath();

                Set<String> keys = uri.getQueryParameterNames();
                ParamsBuilder paramsBuilder = new ParamsBuilder();
                paramsBuilder.set("view", view);
                for (String key : keys) {
                    String value = uri.getQueryParameter(key);
                    // A key whose value comes back null is skipped, not stored.
                    if (value == null) {
                        continue;
                    }
                    paramsBuilder.set(key, value);
                }

                // The collected params are passed to the navigate method of the MainActivity
                // instance.
                MainActivity.getInstance().navigate(paramsBuilder.object);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        };

        // Kept so that onDestroyView clears this exact listener.
        mLinkListener = linkMovementMethod.listener;
        mTextView.setLinksClickable(true);
        this.mTextView.setMovementMethod(linkMovementMethod);
        // The movement method is set before the HTML, so links in the text are handled by the
        // listener above when they are first shown.
        this.mTextView.setHtmlText(this.sitemapItem.getText());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // If the argument is missing or is not a UWSitemapItem, the content views keep their
        // layout defaults, but the header is still themed below.
        if (getArguments() != null && getArguments().containsKey("item") && (getArguments().getSerializable("item") instanceof UWSitemapItem)) {
            UWSitemapItem sitemapItem = (UWSitemapItem) getArguments().getSerializable("item");
            this.sitemapItem = sitemapItem;
            if (sitemapItem != null) {
                this.mTitleView.setText(sitemapItem.getTitle());
                // Posting runs the HTML setup later on the UI thread, after onViewCreated has
                // returned.
                this.mTextView.post(() -> {
                    setupHtmlText();
                });
                String icon = this.sitemapItem.getIcon();
                // A null or empty icon URL skips loading and leaves the icon view as laid out; the
                // icon is loaded without a placeholder.
                if (icon != null && !"".equalsIgnoreCase(this.sitemapItem.getIcon())) {
                    ImageLoader iconLoader = new ImageLoader(getContext());
                    iconLoader.url = this.sitemapItem.getIcon();
                    iconLoader.target = this.mIconView;
                    iconLoader.usePlaceholder = false;
                    iconLoader.load(-1);
                }
                String image = this.sitemapItem.getImage();
                if (image != null && !"".equals(this.sitemapItem.getImage())) {
                    // The image holder is shown only when the item has a non-empty image URL.
                    this.mImageHolder.setVisibility(View.VISIBLE);
                    ImageLoader imageLoader = new ImageLoader(getContext());
                    imageLoader.url = this.sitemapItem.getImage();
                    imageLoader.target = this.mImageButton;
                    imageLoader.load(-1);
                }
                String twitter = this.sitemapItem.getTwitter();
                String facebook = this.sitemapItem.getFacebook();
                String instagram = this.sitemapItem.getInstagram();
                String website = this.sitemapItem.getWebsite();
                // Each missing or empty link disables its button, and isSocial repeats the same
                // four checks; for example, if only a website is set, the row stays visible and
                // three of its buttons are disabled.
                if (twitter == null || "".equalsIgnoreCase(twitter)) {
                    this.mTwitterButton.setEnabled(false);
                }

                if (facebook == null || "".equalsIgnoreCase(facebook)) {
                    this.mFacebookButton.setEnabled(false);
                }
                if (instagram == null || "".equalsIgnoreCase(instagram)) {
                    this.mInstagramButton.setEnabled(false);
                }
                if (website == null || "".equalsIgnoreCase(website)) {
                    this.mWebsiteButton.setEnabled(false);
                }
                // The social row is shown if at least one link is present, otherwise removed
                // from layout.
                boolean isSocial = !(twitter == null || "".equalsIgnoreCase(twitter)) || !(facebook == null || "".equalsIgnoreCase(facebook)) || !(instagram == null || "".equalsIgnoreCase(instagram)) || !(website == null || "".equalsIgnoreCase(website));
                this.mSocialHolder.setVisibility(isSocial ? View.VISIBLE : View.GONE);
            }
        }
        // Without a theme header drawable the method returns here, so the title colour is not
        // changed either.
        Drawable headerImage = UWThemeManager.getInstance().getActiveTheme().getHeader();
        if (headerImage == null) {
            return;
        }
        Resources resources = getResources();
        // The theme drawable is rebuilt as a nine-patch sized by the header height and the left
        // and right inset dimensions.
        HeaderDrawableBuilder headerBuilder = new HeaderDrawableBuilder(resources);
        headerBuilder.setDrawable(headerImage);
        headerBuilder.setHeight(getResources().getDimensionPixelSize(R.dimen.header_height));
        headerBuilder.setLeftInset(getResources().getDimensionPixelSize(R.dimen.header_left_inset));
        headerBuilder.setRightInset(getResources().getDimensionPixelSize(R.dimen.header_right_inset));
        NinePatchDrawable ninePatchHeaderDrawable = headerBuilder.build();

        this.mHeaderImageView.setImageDrawable(ninePatchHeaderDrawable);
        int headerTitleColor = UWThemeManager.getInstance().getActiveTheme().getTertiaryColor();
        // A colour of 0 is taken to mean the theme sets none, so the layout's title colour stays.
        if (headerTitleColor != 0) {
            this.mHeaderTitleView.setTextColor(headerTitleColor);
        }
    }

    @Override
    public void onDestroyView() {
        // The listener is cleared before the base class tears the view down, so the shared
        // LinkMovement stops using this fragment's listener.
        LinkMovement.getInstance().clearListener(mLinkListener);
        mLinkListener = null;
        super.onDestroyView();
    }

    /**
     * Empty overrides: this fragment takes no action on BaseFragment's pause and resume callbacks.
     */
    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentResume() {

    }

    @OnClick(R.id.poi_image_button)
    public void onImageClick() {
        // Opens the item's image with the same "UWPhotoUri" extra that the HTML link handler uses;
        // a null or empty image does nothing.
        if (this.sitemapItem.getImage() != null && !"".equals(this.sitemapItem.getImage())) {
            Intent intent = new Intent(getActivity(), UWPhotoActivity.class);
            intent.putExtra("UWPhotoUri", this.sitemapItem.getImage());
            startActivity(intent, null);
        }
    }

    @OnClick(R.id.poi_marker_map)
    public void onShowOnMapClick() {
        Fragment mapFragment;
        // Acts only when the item, navigator and hostFragment are set and hostFragment is a
        // UWMapFragment; then it shows the item, closes the POI list and goes back.
        if (this.sitemapItem != null && this.navigator != null && (mapFragment = this.hostFragment) != null && (mapFragment instanceof UWMapFragment)) {
            ((UWMapFragment) mapFragment).showItem(this.sitemapItem, -1.0D);
            ((UWMapFragment) this.hostFragment).hidePoiList(null);
            // goBack runs last, after the map has been told to show the item and to close the
            // list.
            this.navigator.goBack();
        }
    }

    @OnClick({R.id.poi_social_facebook, R.id.poi_social_twitter, R.id.poi_social_instagram, R.id.poi_social_website})
    public void onSocialClicked(UWImageButton button) {

        UWSitemapItem itemItem = this.sitemapItem;
        // All four social buttons arrive here; a missing item or button ends the click.
        if (itemItem == null || button == null) {
            return;
        }

        String url = null;
        String appUrl = null;
        switch (button.getId()) {
            case R.id.poi_social_facebook:
                url = itemItem.getFacebook();
                // Values that already start with http are used as they are; anything else is added
                // to the end of the site's base URL.
                if (url != null && !url.startsWith("http")) {
                    url = String.format("%s%s", "https://facebook.com/", url);
                }
                break;
            case R.id.poi_social_instagram:
                url = itemItem.getInstagram();
                if (url != null && !url.startsWith("http")) {
                    appUrl = String.format("instagram://user?username=%s", url);
                    url = String.format("%s%s", "https://instagram.com/", url);
                }
                // An app link exists only for a bare handle; if the named package can handle it,
                // the app opens and the web fallback is skipped.
                if (appUrl != null) {
                    Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
                    appIntent.setPackage("com.instagram.android");

                    if (DeviceUtils.canHandleIntent(getContext(), appIntent)) {
                        startActivity(appIntent, null);
                        return;
                    }
                }
                break;
            case R.id.poi_social_twitter:
                url = itemItem.getTwitter();
                if (url != null && !url.startsWith("http")) {
                    appUrl = String.format("twitter://user?screen_name=%s", url);
                    url = String.format("%s%s", "https://twitter.com/", url);
                }
                if (appUrl != null) {
                    Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
                    appIntent.setPackage("com.twitter.android");

                    if (DeviceUtils.canHandleIntent(getContext(), appIntent)) {
                        startActivity(appIntent, null);
                        return;
                    }
                }
                break;
            case R.id.poi_social_website:
                url = itemItem.getWebsite();
                if (url != null && !url.equalsIgnoreCase("") && !url.startsWith("http")) {
                    url = String.format("%s%s", "http://", url);
                }
                break;
        }

        // Null or empty links stop here; in the other three cases an empty handle has already
        // become a base URL, so that URL is opened.
        if (url == null || "".equalsIgnoreCase(url)) {
            return;
        }

        // getActivity() is null when the fragment is detached, and then no intent is started.
        if (getActivity() == null) {
            return;
        }

        // Only http(s) URLs open in the web view.
        if (url.startsWith("http")) {
            Intent intent = new Intent(getActivity(), UWWebViewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent, null);
        }
    }

    /**
     * Create POI Detail view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // layoutResId is set before the call to the base class, so the base onCreateView sees this
        // fragment's layout.
        this.layoutResId = R.layout.fragment_map_poi_detail;
        return super.onCreateView(inflater, container, savedInstance);
    }
}
