/*
 * Binds one point-of-interest list row: the annotation's title goes into the text view, and the
 * icon is shown only when the annotation has no stage id. Setters store their variable, set a
 * dirty bit and request a rebind, and executeBindings applies the changed bits after clearing them
 * under the lock. There are two click sources. Tapping the row (id 1) selects the item on the
 * enclosing map and hides the list. Tapping the icon (id 2) pushes a detail fragment for the
 * annotation. Both work only when the handler's fragment sits two levels below a MapFragment.
 */
package com.syvinor.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvinor.R;
import com.syvinor.uwcore.ktx.database.entities.Annotation;

import unnamed.AnnotationWithGroup;
import com.syvinor.uwcore.base.fragments.UWBaseFragment;
import unnamed.BindingClickListener;
import androidx.databinding.DataBindingComponent;
import unnamed.ClickCallback;
import unnamed.FragmentStackHelper;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import unnamed.MapFragment;
import unnamed.PoiDetailFragment;
import unnamed.PoiHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LvItemPoiBindingImpl extends LvItemPoiBinding implements ClickCallback {

  private static final IncludedLayouts sIncludes = null;

  /**
   * poi_image has no binding expression, so it is found by id and placed in slot 3, which the
   * constructor casts to the ImageView.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.poi_image, 3);
  }

  private final LinearLayout mboundView0;

  private final View.OnClickListener mCallback10;

  private final View.OnClickListener mCallback9;

  private long mDirtyFlags = -1L;

  public LvItemPoiBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: root at 0, text at 1, icon at 2 and the image at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LvItemPoiBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.syvinor.uwcore.ui.buttons.UWImageButton) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
    );
    this.icon.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.text1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback10 = new BindingClickListener(this, 2);
    mCallback9 = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Dirty bits: 0x1 handler, 0x2 item, 0x4 full invalidate. Setting only 0x4 makes the next
      // pass reattach the listeners and redo the text and icon.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (2 == variableId) {
      setHandler((PoiHandler) variable);
    } else if (5 == variableId) {
      setItem((AnnotationWithGroup) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable PoiHandler Handler) {
    this.mHandler = Handler;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable AnnotationWithGroup Item) {
    this.mItem = Item;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemAnnotationTitle = null;
    java.lang.Object itemAnnotationStageId = null;
    com.syvinor.uwcore.ktx.database.entities.Annotation itemAnnotation = null;
    AnnotationWithGroup item = mItem;
    boolean boolean_ = false;

    // 0x6 is item (0x2) or full invalidate (0x4). A handler-only change (0x1) updates nothing.
    if ((dirtyFlags & 0x6L) != 0) {



        if (item != null) {
          // read item.annotation
          itemAnnotation = item.getAnnotation();
        }


        if (itemAnnotation != null) {
          // read item.annotation.stageId
          itemAnnotationStageId = itemAnnotation.getStageId();
          // read item.annotation.title
          itemAnnotationTitle = itemAnnotation.getTitle();
        }


        // read item.annotation.stageId == null
        boolean_ = (itemAnnotationStageId) == (null);
    }
    // The listeners never change, so they are set only on a full invalidate.
    if ((dirtyFlags & 0x4L) != 0) {

      this.icon.setOnClickListener(mCallback10);
      this.mboundView0.setOnClickListener(mCallback9);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      com.syvinor.databinding.BindingAdapters.setIsVisible(this.icon, boolean_);
      TextViewBindingAdapter.setText(this.text1, itemAnnotationTitle);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    if(sourceId == 1) {
      // Select the annotation on the map and close the list.
      // handler
      PoiHandler handler = mHandler;
      // item
      AnnotationWithGroup item = mItem;

      if (handler != null) {
        // The grandparent of the handler's fragment is looked up null-safely. Anything other than
        // a MapFragment means nothing happens.
        Fragment parentFragment = handler.fragment.getParentFragment();
        Fragment grandParentFragment;
        if (parentFragment != null) {
          grandParentFragment = parentFragment.getParentFragment();
        } else {
          grandParentFragment = null;
        }
        MapFragment mapFragment;
        if (grandParentFragment instanceof MapFragment) {
          mapFragment = (MapFragment) grandParentFragment;
        } else {
          mapFragment = null;
        }
        if (mapFragment != null) {
          // The map is first asked about this item, then the list is hidden.
          mapFragment.queryPoisAt(item);
        }
        if (mapFragment != null) {
          mapFragment.hidePoiList(null);
        }
      }
    }
    else if(sourceId == 2) {
      // Annotation details.
      // handler
      PoiHandler handler = mHandler;
      // item
      AnnotationWithGroup item = mItem;

      if (handler != null) {
        // item and its annotation must be non-null here because their ids are read without checks.
        Annotation itemAnnotation = item.getAnnotation();
        int itemAnnotationId = itemAnnotation.getId();
        Bundle bundle = new Bundle();
        // uniqueId is always 1 for this screen. annotationId identifies the annotation to show.
        bundle.putInt("uniqueId", 1);
        bundle.putInt("annotationId", itemAnnotationId);
        PoiDetailFragment detailFragment = new PoiDetailFragment();
        detailFragment.setArguments(bundle);
        Fragment handlerFragment = handler.fragment;
        Fragment parentFragment = handlerFragment.getParentFragment();
        // The target is set to the grandparent even when that is not a MapFragment.
        detailFragment.targetFragment = parentFragment != null ? parentFragment.getParentFragment() : null;
        Fragment parentFragment1 = handlerFragment.getParentFragment();
        Fragment grandParentFragment;
        if (parentFragment1 != null) {
          grandParentFragment = parentFragment1.getParentFragment();
        } else {
          grandParentFragment = null;
        }
        UWBaseFragment hostFragment;
        if (grandParentFragment instanceof MapFragment) {
          hostFragment = (MapFragment) grandParentFragment;
        } else {
          hostFragment = null;
        }
        // The detail fragment is pushed, titled with the annotation title and with no tag, only
        // when the grandparent is a MapFragment that has a stack helper. Otherwise it is
        // discarded.
        if (hostFragment != null) {
          FragmentStackHelper stackHelper = hostFragment.manager;
          if (stackHelper != null) {
            stackHelper.pushFragment(detailFragment, itemAnnotation.getTitle(), null);
            return;
          }
        }
      }
    }
  }
}
