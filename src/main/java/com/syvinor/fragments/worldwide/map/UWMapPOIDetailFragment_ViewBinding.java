/*
 * Binds the POI detail fragment's header, text, image and social views into its fields, and routes
 * clicks to its handlers through debounced listeners. The image button calls onImageClick. The
 * four social buttons each call onSocialClicked and pass themselves as the argument. The map
 * marker view calls onShowOnMapClick and has no field of its own. Every lookup is required, so a
 * layout missing any id fails at bind time. unbind() clears the fields, removes all six listeners,
 * and throws if called a second time.
 */
package com.syvinor.fragments.worldwide.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.buttons.UWImageButton;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;

public class UWMapPOIDetailFragment_ViewBinding implements Unbinder {
    public UWMapPOIDetailFragment target;
    /**
     * Views that carry click listeners, held so unbind() can remove them.
     */
    public View imageButtonView;
    public View facebookButtonView;
    public View twitterButtonView;
    public View instagramButtonView;
    public View websiteButtonView;
    public View mapMarkerView;

    public UWMapPOIDetailFragment_ViewBinding(final UWMapPOIDetailFragment target, View source) {
        this.target = target;
        target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'mHeaderLayout'", RelativeLayout.class);
        target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.header_image_view, "field 'mHeaderImageView'", ImageView.class);
        target.mHeaderTitleView = Utils.findRequiredViewAsType(source, R.id.header_title_view, "field 'mHeaderTitleView'", AppCompatTextView.class);
        target.mIconView = Utils.findRequiredViewAsType(source, R.id.poi_image, "field 'mIconView'", ImageView.class);
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.poi_text, "field 'mTextView'", UWHTMLTextView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.poi_name, "field 'mTitleView'", AppCompatTextView.class);
        target.mImageHolder = Utils.findRequiredViewAsType(source, R.id.poi_image_holder, "field 'mImageHolder'", RelativeLayout.class);
        // One lookup serves both the field and the listener, and the error message names both
        // uses.
        View view = Utils.findRequiredView(source, R.id.poi_image_button, "field 'mImageButton' and method 'onImageClick'");
        target.mImageButton = Utils.castView(view, R.id.poi_image_button, "field 'mImageButton'", UWImageButton.class);
        this.imageButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The cast result is discarded: it only checks that the clicked view is a
                // UWImageButton before calling onImageClick, which takes no argument.
                Utils.castParam(clickedView, "doClick", 0, "onImageClick", 0, UWImageButton.class);
                target.onImageClick();
            }
        });
        target.mSocialHolder = Utils.findRequiredViewAsType(source, R.id.poi_social_holder, "field 'mSocialHolder'", LinearLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.poi_social_facebook, "field 'mFacebookButton' and method 'onSocialClicked'");
        target.mFacebookButton = Utils.castView(view2, R.id.poi_social_facebook, "field 'mFacebookButton'", UWImageButton.class);
        this.facebookButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on, so onSocialClicked tells the four buttons apart
                // by their ids.
                target.onSocialClicked(Utils.castParam(clickedView, "doClick", 0, "onSocialClicked", 0, UWImageButton.class));
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.poi_social_twitter, "field 'mTwitterButton' and method 'onSocialClicked'");
        target.mTwitterButton = Utils.castView(view3, R.id.poi_social_twitter, "field 'mTwitterButton'", UWImageButton.class);
        this.twitterButtonView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSocialClicked(Utils.castParam(clickedView, "doClick", 0, "onSocialClicked", 0, UWImageButton.class));
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.poi_social_instagram, "field 'mInstagramButton' and method 'onSocialClicked'");
        target.mInstagramButton = Utils.castView(view4, R.id.poi_social_instagram, "field 'mInstagramButton'", UWImageButton.class);
        this.instagramButtonView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSocialClicked(Utils.castParam(clickedView, "doClick", 0, "onSocialClicked", 0, UWImageButton.class));
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.poi_social_website, "field 'mWebsiteButton' and method 'onSocialClicked'");
        target.mWebsiteButton = Utils.castView(view5, R.id.poi_social_website, "field 'mWebsiteButton'", UWImageButton.class);
        this.websiteButtonView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSocialClicked(Utils.castParam(clickedView, "doClick", 0, "onSocialClicked", 0, UWImageButton.class));
            }
        });
        // This view only gets a listener: the fragment has no field for it, so it is neither cast
        // nor assigned.
        View view6 = Utils.findRequiredView(source, R.id.poi_marker_map, "method 'onShowOnMapClick'");
        this.mapMarkerView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // This check is against UWButton, not UWImageButton, and the click fails if the
                // marker view is not a UWButton.
                Utils.castParam(clickedView, "doClick", 0, "onShowOnMapClick", 0, UWButton.class);
                target.onShowOnMapClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and set to null before clearing, so a repeated unbind()
        // throws instead of running twice.
        UWMapPOIDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mHeaderLayout = null;
        target.mHeaderImageView = null;
        target.mHeaderTitleView = null;
        target.mIconView = null;
        target.mTextView = null;
        target.mTitleView = null;
        target.mImageHolder = null;
        target.mImageButton = null;
        target.mSocialHolder = null;
        target.mFacebookButton = null;
        target.mTwitterButton = null;
        target.mInstagramButton = null;
        target.mWebsiteButton = null;
        // Listeners are removed because each anonymous listener holds the fragment as its target.
        this.imageButtonView.setOnClickListener(null);
        this.imageButtonView = null;
        this.facebookButtonView.setOnClickListener(null);
        this.facebookButtonView = null;
        this.twitterButtonView.setOnClickListener(null);
        this.twitterButtonView = null;
        this.instagramButtonView.setOnClickListener(null);
        this.instagramButtonView = null;
        this.websiteButtonView.setOnClickListener(null);
        this.websiteButtonView = null;
        this.mapMarkerView.setOnClickListener(null);
        this.mapMarkerView = null;
    }
}
