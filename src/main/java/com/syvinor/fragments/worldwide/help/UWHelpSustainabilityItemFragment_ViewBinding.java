/*
 * Connects the sustainability item fragment to its layout. The constructor looks up each view by
 * id, casts it, stores it in a fragment field, and makes both back and next call
 * onSustainabilityBrowseClick with the clicked button. unbind clears those fields and both
 * listeners, and may run only once.
 */
package com.syvinor.fragments.worldwide.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWImageButton;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;

public class UWHelpSustainabilityItemFragment_ViewBinding implements Unbinder {
    public UWHelpSustainabilityItemFragment target;
    /**
     * These stored views are how unbind removes the listeners after the button fields are nulled.
     */
    public View backButtonView;
    public View nextButtonView;

    public UWHelpSustainabilityItemFragment_ViewBinding (UWHelpSustainabilityItemFragment target, View source) {
        this.target = target;
        // Each required lookup throws, naming the field, when the view is missing or of the wrong
        // type.
        target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'mHeaderLayout'", RelativeLayout.class);
        target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.header_image_view, "field 'mHeaderImageView'", ImageView.class);
        target.mHeaderTitleView = Utils.findRequiredViewAsType(source, R.id.header_title_view, "field 'mHeaderTitleView'", AppCompatTextView.class);
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.sustainability_item_content, "field 'mTextView'", UWHTMLTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.sustainability_item_back, "field 'mBackButton' and method 'onSustainabilityBrowseClick'");
        target.mBackButton = Utils.castView(view, R.id.sustainability_item_back, "field 'mBackButton'", UWImageButton.class);
        backButtonView = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
        // moves only one item.
        view.setOnClickListener(new DebouncingOnClickListener () {
            @Override public void doClick(View p0) {
                // castParam checks that the clicked view is a UWImageButton; the handler tells
                // back from next by its id.
                target.onSustainabilityBrowseClick(Utils.castParam(p0, "doClick", 0, "onSustainabilityBrowseClick", 0, UWImageButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.sustainability_item_next, "field 'mNextButton' and method 'onSustainabilityBrowseClick'");
        target.mNextButton = Utils.castView(view, R.id.sustainability_item_next, "field 'mNextButton'", UWImageButton.class);
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener () {
            @Override public void doClick(View p0) {
                target.onSustainabilityBrowseClick(Utils.castParam(p0, "doClick", 0, "onSustainabilityBrowseClick", 0, UWImageButton.class));
            }
        });
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    }

    @Override public void unbind() {
        UWHelpSustainabilityItemFragment target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mHeaderLayout = null;
        target.mHeaderImageView = null;
        target.mHeaderTitleView = null;
        target.mTextView = null;
        target.mBackButton = null;
        target.mNextButton = null;
        target.mScrollView = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
