/*
 * ButterKnife binding for the item detail fragment: the constructor looks up each required view by
 * id, casts it to the field's type and stores it on the target, failing if a view is missing or of
 * the wrong type. The back and next buttons share one handler, onItemBrowseClick, wired through
 * debouncing click listeners. Their views are kept so unbind can remove those listeners. unbind
 * clears every field and may run only once.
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

public class UWHelpInfoItemFragment_ViewBinding implements Unbinder {
  public UWHelpInfoItemFragment target;

  /**
   * Held only so unbind can detach the back button's click listener.
   */
  public View backButtonView;

  public View nextButtonView;

  public UWHelpInfoItemFragment_ViewBinding(final UWHelpInfoItemFragment target, View source) {
    this.target = target;

    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'mHeaderLayout'", RelativeLayout.class);
    target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.header_image_view, "field 'mHeaderImageView'", ImageView.class);
    target.mHeaderTitleView = Utils.findRequiredViewAsType(source, R.id.header_title_view, "field 'mHeaderTitleView'", AppCompatTextView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.info_item_content, "field 'mTextView'", UWHTMLTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.info_item_back, "field 'mBackButton' and method 'onItemBrowseClick'");
    target.mBackButton = Utils.castView(view, R.id.info_item_back, "field 'mBackButton'", UWImageButton.class);
    backButtonView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks; the clicked view is cast to
    // UWImageButton before the fragment method is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemBrowseClick(Utils.castParam(clickedView, "doClick", 0, "onItemBrowseClick", 0, UWImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.info_item_next, "field 'mNextButton' and method 'onItemBrowseClick'");
    target.mNextButton = Utils.castView(view, R.id.info_item_next, "field 'mNextButton'", UWImageButton.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemBrowseClick(Utils.castParam(clickedView, "doClick", 0, "onItemBrowseClick", 0, UWImageButton.class));
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    UWHelpInfoItemFragment target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderLayout = null;
    target.mHeaderImageView = null;
    target.mHeaderTitleView = null;
    target.mTextView = null;
    target.mBackButton = null;
    target.mNextButton = null;
    target.mScrollView = null;

    // Listeners are removed as well as the fields, so the views no longer call into the fragment.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
