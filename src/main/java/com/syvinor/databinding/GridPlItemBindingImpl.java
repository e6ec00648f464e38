/*
 * Concrete binding for one previous-lineup entry, whose root UWButton shows the lineup name and,
 * when clicked, opens the lineup image in UWPhotoActivity. setHandler sets bit 0x1, setItem sets
 * bit 0x2 and invalidateAll sets the full-rebind bit 0x4. executeBindings takes and clears these
 * bits under the lock, then updates the text and the listener. The click path reads the handler
 * and item current at click time, so a new handler needs no rebind.
 */
package com.syvinor.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.o;

import com.syvinor.activities.global.UWPhotoActivity;
import com.syvinor.uwcore.ktx.database.entities.PreviousLineup;
import com.syvinor.uwcore.ui.buttons.UWButton;

import unnamed.ClickCallback;
import unnamed.ClickCallbackListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import unnamed.PreviousLineupHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class GridPlItemBindingImpl extends GridPlItemBinding implements ClickCallbackListener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final UWButton mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    // General
    private long mDirtyFlags;

    public GridPlItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one slot is mapped: the root button at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private GridPlItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        this.mboundView0 = (UWButton) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, replacing the initial all-bits value; 0x4 is in both
            // masks tested by executeBindings.
            mDirtyFlags = 0x4L;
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
    @SuppressWarnings({"unchecked", "StatementWithEmptyBody"})
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the handler and 5 the item, the same ids sent through notifyPropertyChanged; any
        // other id returns false.
        if (2 == variableId) {
            setHandler((PreviousLineupHandler) variable);
        } else if (5 == variableId) {
            setItem((PreviousLineup) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable PreviousLineupHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable PreviousLineup Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        PreviousLineupHandler handler = mHandler;
        // item
        PreviousLineup item = mItem;
        // intent
        Intent intent = null;

        handlerJavaLangObjectNull = (handler) != (null);
        // Both the handler and the item must be present; otherwise the click is ignored and no
        // activity starts.
        if (handlerJavaLangObjectNull && (item) != (null)) {
            // open the lineup image full screen from the handler's fragment
            o fragment = handler.fragment;
            intent = new Intent(fragment.requireContext(), UWPhotoActivity.class);
            // The image from item.getImage() goes under the extra key "UWPhotoUri"; the receiving
            // side has to use the same key to find it.
            intent.putExtra("UWPhotoUri", item.getImage());
            fragment.startActivity(intent);
        }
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
        // field item
        PreviousLineup Item = mItem;
        // variable name
        String javaLangStringName = null;

        // 0x6 means an item change or a full rebind, so a handler change alone (0x1) leaves the
        // text as it is. With a null item the name is null and setText receives null.
        if ((dirtyFlags & 0x6L) != 0) {

            if (Item != null) {
                // read item.name
                javaLangStringName = Item.getName();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, javaLangStringName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is set only on a full rebind, since mCallback11 never changes after
            // construction.
            this.mboundView0.setOnClickListener(mCallback11);
        }
    }
}
