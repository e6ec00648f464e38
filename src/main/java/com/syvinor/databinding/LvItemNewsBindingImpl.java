/*
 * Binds one news list row: the item's title, excerpt and thumbnail go into the row's views, and a
 * tap on the read-more button opens a detail fragment for that item. Each setter stores its
 * variable, sets one dirty bit and asks for a rebind. executeBindings later reads and clears the
 * bits under the lock, then updates only the views whose inputs changed. The click callback reads
 * the handler, item and position fields at the moment of the tap, so they must already be set by
 * then.
 */
package com.syvinor.databinding;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;

import unnamed.BindingClickListener;
import androidx.databinding.DataBindingComponent;
import unnamed.ClickCallback;
import unnamed.FragmentStackHelper;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import unnamed.NewsItemFragment;
import unnamed.NewsListFragment;
import androidx.databinding.adapters.TextViewBindingAdapter;
import unnamed.WrappedHolder;

public class LvItemNewsBindingImpl extends LvItemNewsBinding implements ClickCallback {

  private static final IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds = null;

  private final android.widget.LinearLayout mboundView0;

  private final android.view.View.OnClickListener mCallback8;

  /**
   * Dirty bits: 0x1 handler, 0x2 item, 0x4 position, 0x8 full invalidate. Starting at -1 sets
   * every bit until the constructor's invalidateAll replaces it.
   */
  private long mDirtyFlags = -1L;

  public LvItemNewsBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots are mapped, root plus four views, and the private constructor reads them by index
    // 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LvItemNewsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (com.syvinor.uwcore.ui.buttons.UWButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tags that the layout left on the bound views, so these views start with no tag.
    this.mboundView0.setTag(null);
    this.newsItemImage.setTag(null);
    this.newsItemReadMore.setTag(null);
    this.newsItemSummary.setTag(null);
    this.newsItemTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback8 = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only the invalidate bit is set. Both masks in executeBindings include it (0xa and 0x8), so
      // the next pass redoes the text, the image and the click listener.
      mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any remaining bit, even one from a variable that no view reads, such as position, counts
      // as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 2, 5 and 6 select handler, item and position. Any other id returns false so the caller
    // knows the variable was not taken.
    if (2 == variableId) {
      setHandler((WrappedHolder) variable);
    } else if (5 == variableId) {
      setItem((com.syvinor.objects.UWNewsItem) variable);
    } else if (6 == variableId) {
      setPosition((Integer) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable WrappedHolder Handler) {
    this.mHandler = Handler;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Uses the same id as setVariable, so observers of property 2 hear about the change.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable com.syvinor.objects.UWNewsItem Item) {
    this.mItem = Item;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, matching the local field count of 0 passed to super, so
    // field changes never trigger a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.syvinor.objects.UWNewsItem item = mItem;
    java.lang.String itemExcerpt = null;
    java.lang.String itemThumbnail = null;
    java.lang.String itemTitle = null;

    // 0xa is item (0x2) or full invalidate (0x8). For example, after only setHandler the flags are
    // 0x1, 0x1 & 0xa is 0, and no view is touched.
    if ((dirtyFlags & 0xaL) != 0) {



        // A null item leaves all three strings null, so the views are updated with null values.
        if (item != null) {
          // read item.title
          itemTitle = item.getTitle();
          // read item.excerpt
          itemExcerpt = item.getExcerpt();
          // read item.thumbnail
          itemThumbnail = item.getThumbnail();
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {

      com.syvinor.databinding.BindingAdapters.setImage(this.newsItemImage, itemThumbnail, 0, null);
      TextViewBindingAdapter.setText(this.newsItemSummary, itemExcerpt);
      TextViewBindingAdapter.setText(this.newsItemTitle, itemTitle);
    }
    // mCallback8 never changes, so it is attached only on a full invalidate.
    if ((dirtyFlags & 0x8L) != 0) {

      this.newsItemReadMore.setOnClickListener(mCallback8);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // handler
    WrappedHolder handler = mHandler;
    // handler != null
    boolean handlerJavaLangObjectNull = false;
    // item
    com.syvinor.objects.UWNewsItem item = mItem;
    // position
    java.lang.Integer position = mPosition;



    handlerJavaLangObjectNull = (handler) != (null);
    // With no handler the tap does nothing.
    if (handlerJavaLangObjectNull) {
      // unbox position
      int positionInt = position;

      NewsListFragment newsListFragment = handler.wrapped;
      FragmentStackHelper stackHelper = newsListFragment.manager;
      // The detail screen opens only when the list fragment has a stack helper.
      if (stackHelper != null) {
        LinkedList newsItemIds = newsListFragment.pendingItems;
        Bundle bundle = new Bundle();
        bundle.putInt("uniqueId", positionInt);
        bundle.putSerializable("newsItem", item);
        // The detail fragment gets the tapped position, the item itself and the list fragment's
        // pending item list.
        bundle.putSerializable("newsItemIds", newsItemIds);
        NewsItemFragment newsItemFragment = new NewsItemFragment();
        newsItemFragment.setArguments(bundle);
        newsItemFragment.targetFragment = newsListFragment;
        // item must be non-null here because its title and id are read. An item with id 42 is
        // pushed under the tag "news_item_42".
        stackHelper.pushFragment(newsItemFragment, item.getTitle(), "news_item_" + item.getId());
      }
    }
  }
}
