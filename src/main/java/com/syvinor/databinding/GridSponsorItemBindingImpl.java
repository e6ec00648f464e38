/*
 * Binds one sponsor grid cell: a Sponsor item drives the logo image and its formatted
 * accessibility description, and a SponsorHandler supplies the fragment that opens the sponsor's
 * url in UWWebViewActivity when the cell is tapped. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and touches
 * only the views whose inputs changed. Bit 0x1 marks the handler, 0x2 the item and 0x4 a full
 * refresh; the handler is read only at click time, never during binding.
 */
package com.syvinor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvinor.R;
import com.syvinor.activities.global.UWWebViewActivity;
import com.syvinor.uwcore.ktx.database.entities.Sponsor;

import unnamed.CallbackListener;
import unnamed.ClickCallback;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import unnamed.SponsorHandler;

public class GridSponsorItemBindingImpl extends GridSponsorItemBinding implements ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no views bound by plain id,
        // so mapBindings locates the three views itself.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;

    // State
    private long mDirtyFlags = -1L;

    public GridSponsorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 counts the bound views: bindings[0] is the FrameLayout root, bindings[1] the
        // ConstraintLayout and bindings[2] the sponsor image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private GridSponsorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.sponsorImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new CallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the initial full-refresh bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 routes to the handler and id 5 to the item; any other id returns false, so
        // the caller learns that this layout has no such variable.
        if (2 == variableId) {
            setHandler((SponsorHandler) variable);
        }
        else if (5 == variableId) {
            setItem((Sponsor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable SponsorHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Only the handler bit is set, and no mask tested in executeBindings contains 0x1, so
            // a new handler changes no view. It takes effect at the next click, because
            // _internalCallbackOnClick reads mHandler at that moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable Sponsor Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: after the first bind, setItem leaves the flags at 0x2. Since 0x2 & 0x6 is
            // nonzero, the logo and description refresh; since 0x2 & 0x4 is zero, the listener is
            // not set again.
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
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        SponsorHandler handler = mHandler;
        // item
        Sponsor item = mItem;

        // Without a handler there is no fragment to start the activity from, so the click is
        // ignored.
        if (!(handler != null)) { return; }

        // getClass() on a null item throws NullPointerException, so a click that has a handler but
        // no item stops here before the intent is built.
        item.getClass();
        // requireActivity() throws IllegalStateException when the fragment is not attached; the
        // sponsor url travels under the extra key "url".
        handler.fragment.startActivity(new android.content.Intent(handler.fragment.requireActivity(), UWWebViewActivity.class).putExtra("url", item.getUrl()));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter called during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        Sponsor item = mItem;
        // item.logo
        java.lang.String itemLogo = null;
        // item.name
        java.lang.String itemName = null;
        // item != null ? item.name : null
        java.lang.String itemNameJavaLangStringNull = null;
        // sponsorImage.resources.getString(item != null ? item.name : null)
        java.lang.String androidXSponsorImageResourcesGetStringItemNameJavaLangStringNull = null;

        // Runs for an item change or a full refresh. With a null item, logo and name stay null,
        // and the description string is still formatted with a null name.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.logo
                    itemLogo = item.getLogo();
                    // read item.name
                    itemName = item.getName();
                }


                // read item != null ? item.name : null
                itemNameJavaLangStringNull = itemName;
                // read sponsorImage.resources.getString(item != null ? item.name : null)
                androidXSponsorImageResourcesGetStringItemNameJavaLangStringNull = ((sponsorImage).getResources().getString(R.string.accessibility_sponsor, itemNameJavaLangStringNull));
        }
        // Only a full refresh reattaches the listener, since mCallback7 never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The content description is set only when getBuildSdkInt() reports at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.sponsorImage.setContentDescription(androidXSponsorImageResourcesGetStringItemNameJavaLangStringNull);
            }
            // The logo is passed even when null, so clearing the item still calls setImage for the
            // image view.
            BindingAdapters.setImage(this.sponsorImage, itemLogo, 0, null);
        }
    }
}
