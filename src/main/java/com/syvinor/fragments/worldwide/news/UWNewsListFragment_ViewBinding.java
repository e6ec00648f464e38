/*
 * Connects the news list fragment's public view fields to views found by id in its inflated
 * layout, and clears them again on unbind. Every lookup is required: a missing view or a view of
 * the wrong type makes the constructor throw, with the field name in the message. Clearing the
 * fields is what lets NewsCompletionHandler detect, through its null checks, that the views are
 * gone.
 */
package com.syvinor.fragments.worldwide.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvinor.R;

public class UWNewsListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is null after unbind, which makes a second unbind throw.
   */
  public UWNewsListFragment target;

  public UWNewsListFragment_ViewBinding(UWNewsListFragment target, View source) {
    this.target = target;

    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'mHeaderLayout'", RelativeLayout.class);
    target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.header_image_view, "field 'mHeaderImageView'", ImageView.class);
    target.mHeaderTitleView = Utils.findRequiredViewAsType(source, R.id.header_title_view, "field 'mHeaderTitleView'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoticeTextView = Utils.findRequiredViewAsType(source, R.id.news_notice_text_view, "field 'mNoticeTextView'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.news_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UWNewsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later unbind fails at the
    // check above.
    this.target = null;

    target.mHeaderLayout = null;
    target.mHeaderImageView = null;
    target.mHeaderTitleView = null;
    target.mRecyclerView = null;
    target.mNoticeTextView = null;
    target.mRefreshLayout = null;
  }
}
