/*
 * Implements the liveset row binding. It maps ten views out of the inflated layout and copies the
 * Liveset's image, title, date and stage name into them when the item changes. Clicks on the inner
 * ConstraintLayout are forwarded to the selection handler. Setters mark dirty bits and request a
 * rebind, and executeBindings applies only the parts whose bits are set. The click listener is
 * attached in the pass following invalidateAll, which the constructor calls.
 */
package com.syvinor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.R;
import com.syvinor.uwcore.ktx.database.entities.Liveset;

import unnamed.BindingClickListener;
import unnamed.ClickCallback;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

public class LvItemLivesetBindingImpl extends LvItemLivesetBinding implements ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are found by id and stored at fixed slots 6 to 9.
        // Slots 0 to 5 hold the tagged views the constructor reads, giving the ten slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.ls_details_container, 7);
        sViewsWithIds.put(R.id.ls_button_container, 8);
        sViewsWithIds.put(R.id.lu_favorite_button, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    // ExecuteBindings: dirty flag
    private long mDirtyFlags = -1L;

    public LvItemLivesetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LvItemLivesetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.syvinor.uwcore.ui.buttons.UWImageButton) bindings[9]
            );
        // The tags used to find the bound views during mapping are cleared once the views are held
        // in fields.
        this.lsArtistImage.setTag(null);
        this.lsArtistName.setTag(null);
        this.lsDayInfo.setTag(null);
        this.lsStageName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops the other bits, but the 0x6 content mask still matches. A
                // full refresh therefore updates the text, image and day visibility, and
                // reattaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the handler and id 5 the item, the same numbers the setters pass to
        // notifyPropertyChanged. Any other id returns false.
        if (2 == variableId) {
            setHandler((unnamed.LivesetSelectionHandler) variable);
        }
        else if (5 == variableId) {
            setItem((Liveset) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable unnamed.LivesetSelectionHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // executeBindings never tests this bit. The handler is read fresh at click time, so
            // changing it needs no view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable Liveset Item) {
        this.mItem = Item;
        synchronized(this) {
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
        // Taking and clearing the flags under the lock means a setter that runs mid-pass sets new
        // bits for another pass instead of having them erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null item leaves every value null and the date flag false, so the row shows empty text
        // and hides the day info.
        java.lang.String itemStageName = null;
        java.util.Date itemDate = null;
        boolean itemDateJavaLangObjectNull = false;
        java.lang.String itemTitle = null;
        java.lang.String itemImage = null;
        Liveset item = mItem;

        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.stageName
                    itemStageName = item.getStageName();
                    // read item.date
                    itemDate = item.getDate();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.image
                    itemImage = item.getImage();
                }

                // read item.date != null
                itemDateJavaLangObjectNull = (itemDate) != (null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setImage(this.lsArtistImage, itemImage, 0, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lsArtistName, itemTitle);
            BindingAdapters.setStringFromDate(this.lsDayInfo, itemDate);
            // The day info is shown only when the item has a date. For example, a liveset with a
            // null date still shows its title and stage but no day line.
            BindingAdapters.setIsVisible(this.lsDayInfo, itemDateJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lsStageName, itemStageName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener goes on mboundView1, the inner ConstraintLayout, not on the
            // RelativeLayout root.
            this.mboundView1.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        unnamed.LivesetSelectionHandler handler = mHandler;
        // item
        Liveset item = mItem;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // Clicks are ignored while no handler is set. The item passed on may be null if none was
        // ever set.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onSelected(item);
        }
    }
}
