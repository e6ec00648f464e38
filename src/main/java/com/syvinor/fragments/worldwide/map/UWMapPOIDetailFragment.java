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

import app.navigation.params.ParamsBuilder;
import app.common.main.MainActivity;
import app.common.core.text.links.LinkMovement;
import app.common.core.util.DeviceUtils;
import app.common.core.fragments.base.BaseFragment;
import app.common.core.drawable.HeaderDrawableBuilder;
import app.common.core.image.ImageLoader;

import java.net.URI;
import java.util.Set;

/**
 * Detail screen for one sitemap item, read from the "item" argument. It fills title, HTML text,
 * icon, image and social buttons, and themes the header.
 */
public class UWMapPOIDetailFragment extends BaseFragment {
    public UWSitemapItem sitemapItem;
    @BindView
    public UWImageButton mFacebookButton;
    @BindView
    public ImageView mHeaderImageView;
    @BindView
    public RelativeLayout mHeaderLayout;
    @BindView
    public AppCompatTextView mHeaderTitleView;
    @BindView
    public ImageView mIconView;
    @BindView
    public UWImageButton mImageButton;
    @BindView
    public RelativeLayout mImageHolder;
    @BindView
    public UWImageButton mInstagramButton;
    @BindView
    public LinearLayout mSocialHolder;
    @BindView
    public UWHTMLTextView mTextView;
    @BindView
    public AppCompatTextView mTitleView;
    @BindView
    public UWImageButton mTwitterButton;
    @BindView
    public UWImageButton mWebsiteButton;

    /**
     * The type goes under "uniqueId" and the item under "item". onViewCreated reads only "item",
     * so the item must be Serializable.
     */
    public static Fragment newInstance(int type, UWSitemapItem sitemapItem) {
        Bundle arguments = new Bundle();
        arguments.putInt("uniqueId", type);
        arguments.putSerializable("item", sitemapItem);
        Fragment fragment = new UWMapPOIDetailFragment();
        fragment.b1(arguments);
        return fragment;
    }

    /**
     * Routes taps on links in the HTML text. Order matters: the image check runs first, so an http
     * link to a .jpg opens in the photo viewer, not the web view.
     */
    public void setupHtmlText() {
        LinkMovement linkMovementMethod = LinkMovement.getInstance();
        // Sets the listener on the instance returned by getInstance, replacing whatever listener
        // it held before.
        linkMovementMethod.linkClickListener = (movementMethod, widget, userStringUrl) -> {
            // contains, not endsWith: "a.jpg?w=1" also counts as an image.
            if (userStringUrl.contains(".jpg") || userStringUrl.contains(".png")) {
                Intent intent = new Intent(R(), UWPhotoActivity.class);
                intent.putExtra("UWPhotoUri", userStringUrl);
                startActivity(intent);
                return;
            }
            if (userStringUrl.startsWith("http")) {
                Intent intent = new Intent(R(), UWWebViewActivity.class);
                intent.putExtra("url", userStringUrl);
                startActivity(intent);
                return;
            }

            // In-app link: the URI fragment holds the view path and its parameters
            try {
                URI uri1 = new URI(userStringUrl);
                String fragment = uri1.getFragment();

                Uri uri = Uri.parse(fragment);
                String view = uri.getPath();

                Set<String> keys = uri.getQueryParameterNames();
                ParamsBuilder paramsBuilder = new ParamsBuilder();
                paramsBuilder.add("view", view);
                for (String key : keys) {
                    String value = uri.getQueryParameter(key);
                    // Keys with no value are skipped rather than passed on as null.
                    if (value == null) {
                        continue;
                    }
                    paramsBuilder.add(key, value);
                }

                MainActivity.getInstance().navigate(paramsBuilder);
            } catch (Exception ex) {
                // Bad links are only logged; the tap does nothing.
                ex.printStackTrace();
            }

        };

        mTextView.setLinksClickable(true);
        this.mTextView.setMovementMethod(linkMovementMethod);
        this.mTextView.setHtmlText(this.sitemapItem.getText());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Item-dependent setup is skipped when the argument is missing or of another type. The
        // header theming below still runs.
        if (this.f != null && this.f.containsKey("item") && (this.f.getSerializable("item") instanceof UWSitemapItem)) {
            UWSitemapItem sitemapItem = (UWSitemapItem) this.f.getSerializable("item");
            this.sitemapItem = sitemapItem;
            if (sitemapItem != null) {
                this.mTitleView.setText(sitemapItem.getTitle());
                // Runs later on the UI thread, after this method returns. sitemapItem is assigned
                // above so the deferred call sees it.
                this.mTextView.post(() -> {
                    setupHtmlText();
                });
                String icon = this.sitemapItem.getIcon();
                if (icon != null && !"".equalsIgnoreCase(this.sitemapItem.getIcon())) {
                    ImageLoader iconLoader = new ImageLoader(V());
                    iconLoader.url = this.sitemapItem.getIcon();
                    iconLoader.imageView = this.mIconView;
                    iconLoader.isIcon = true;
                    iconLoader.load(-1);
                }
                String image = this.sitemapItem.getImage();
                if (image != null && !"".equals(this.sitemapItem.getImage())) {
                    // 0 makes the image holder visible; it is shown only when the item has a
                    // non-empty image URL.
                    this.mImageHolder.setVisibility(0);
                    ImageLoader imageLoader = new ImageLoader(V());
                    imageLoader.url = this.sitemapItem.getImage();
                    imageLoader.imageView = this.mImageButton;
                    imageLoader.load(-1);
                }
                String twitter = this.sitemapItem.getTwitter();
                String facebook = this.sitemapItem.getFacebook();
                String instagram = this.sitemapItem.getInstagram();
                String website = this.sitemapItem.getWebsite();
                // Empty strings count as missing, and each missing link disables its button.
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
                // The social row is shown (0) if at least one link is present, otherwise removed
                // from layout (8).
                boolean isSocial = !(twitter == null || "".equalsIgnoreCase(twitter)) || !(facebook == null || "".equalsIgnoreCase(facebook)) || !(instagram == null || "".equalsIgnoreCase(instagram)) || !(website == null || "".equalsIgnoreCase(website));
                this.mSocialHolder.setVisibility(isSocial ? 0 : 8);
            }
        }
        Drawable headerImage = UWThemeManager.getInstance().getCurrentTheme().getHeader();
        // With no theme header drawable, the header keeps its layout look and the title color is
        // not applied either.
        if (headerImage == null) {
            return;
        }
        Resources resources = e0();
        HeaderDrawableBuilder headerBuilder = new HeaderDrawableBuilder(resources);
        headerBuilder.setDrawable(headerImage);
        headerBuilder.setHeight(e0().getDimensionPixelSize(R.dimen.header_height));
        headerBuilder.setLeftInset(e0().getDimensionPixelSize(R.dimen.header_left_inset));
        headerBuilder.setRightInset(e0().getDimensionPixelSize(R.dimen.header_right_inset));
        NinePatchDrawable ninePatchHeaderDrawable = headerBuilder.build();

        this.mHeaderImageView.setImageDrawable(ninePatchHeaderDrawable);
        int headerTitleColor = UWThemeManager.getInstance().getCurrentTheme().getTertiaryColor();
        // A tertiary color of 0 counts as unset, so fully transparent black is never applied.
        if (headerTitleColor != 0) {
            this.mHeaderTitleView.setTextColor(headerTitleColor);
        }
    }

    @Override
    public void onSuspend() {

    }

    @Override
    public void onRestore() {

    }

    @OnClick
    public void onImageClick() {
        // Opens the photo viewer only for a non-empty image URL.
        if (this.sitemapItem.getImage() != null && !"".equals(this.sitemapItem.getImage())) {
            Intent intent = new Intent(R(), UWPhotoActivity.class);
            intent.putExtra("UWPhotoUri", this.sitemapItem.getImage());
            startActivity(intent, null);
        }
    }

    @OnClick
    public void onShowOnMapClick() {
        Fragment mapFragment;
        // Acts only when the item, b0 and Y are set and Y is a UWMapFragment; then it shows the
        // item, closes the POI list and calls b0.e().
        if (this.sitemapItem != null && this.b0 != null && (mapFragment = this.Y) != null && (mapFragment instanceof UWMapFragment)) {
            ((UWMapFragment) mapFragment).showItem(this.sitemapItem, -1.0D);
            ((UWMapFragment) this.Y).closePoiList(null);
            this.b0.e();
        }
    }

    @OnClick
    public void onSocialClicked(UWImageButton button) {

        UWSitemapItem itemItem = this.sitemapItem;
        if (itemItem == null || button == null) {
            return;
        }

        String url = null;
        String appUrl = null;
        switch (button.getId()) {
            case R.id.poi_social_facebook:
                url = itemItem.getFacebook();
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
                if (appUrl != null) {
                    Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
                    appIntent.setPackage("com.instagram.android");

                    if (DeviceUtils.canHandleIntent(V(), appIntent)) {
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

                    if (DeviceUtils.canHandleIntent(V(), appIntent)) {
                        startActivity(appIntent, null);
                        return;
                    }
                }
                break;
            case R.id.poi_social_website:
                url = itemItem.getWebsite();
                break;
        }

        // Missing or empty link: nothing opens.
        if (url == null || "".equalsIgnoreCase(url)) {
            return;
        }

        if (R() == null) {
            return;
        }

        // Only http(s) URLs open in the web view; a website without that prefix is ignored.
        if (url.startsWith("http")) {
            Intent intent = new Intent(R(), UWWebViewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent, null);
        }
    }

    /**
     * Create POI Detail view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // The layout id must be set before super builds the view.
        this.f0 = R.layout.fragment_map_poi_detail;
        return super.onCreateView(inflater, container, savedInstance);
    }
}
