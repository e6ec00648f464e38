/*
 * Binds one row of a stage filter list, with a label showing the row's stage name and a switch
 * showing whether that stage is checked. Setting the handler or the item sets a dirty bit and asks
 * for a rebind. executeBindings later copies the item's fields into the views and, in the pass
 * after invalidateAll, installs the switch listener. When the switch flips, the callback writes
 * the new state into the row and rebuilds the checked stages from the fragment's stage rows. It
 * then pushes those stages to the container view model's selected stages, turning every stage back
 * on if none remain checked.
 */
package com.syvinor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.uwcore.ktx.database.entities.Stage;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import unnamed.LineupContainerFragment;
import unnamed.FilterListener;
import unnamed.LineupSheetFilterFragment;
import unnamed.StageRow;
import unnamed.CheckedChangeCallback;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LvItemFilterStageBindingImpl extends LvItemFilterStageBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final CompoundButton.OnCheckedChangeListener mCallback2;
    // ExecuteBindings: dirty flag
    private long mDirtyFlags = -1L;

    public LvItemFilterStageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots, matching the casts in the private constructor: slot 0 is
        // the root ConstraintLayout, 1 the label and 2 the switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LvItemFilterStageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        // The tags used to find the views during mapping are cleared once the views are held in
        // fields.
        this.lineupFilterStageLabel.setTag(null);
        this.lineupFilterStageSwitch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new CheckedChangeCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than ORing them, so only 0x4 remains.
                // executeBindings tests the 0x6 mask, so this still refreshes the label and switch
                // and also reattaches the listener.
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
        // Variable id 2 goes to the handler and 5 to the item, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false, telling the caller this layout has no
        // such variable.
        if (2 == variableId) {
            setHandler((unnamed.FilterStageHandler) variable);
        }
        else if (5 == variableId) {
            setItem((StageRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable unnamed.FilterStageHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Only bit 0x1 is set, and executeBindings tests no mask containing it. A new handler
            // therefore changes no view; it is read only when the switch is toggled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable StageRow Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass rewrites both the label text and
            // the switch state.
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
        synchronized(this) {
            // The flags are read and cleared under the same lock. A setter running during this
            // pass sets fresh bits that cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStageName = null;
        boolean itemChecked = false;
        com.syvinor.uwcore.ktx.database.entities.Stage itemStageValue = null;
        StageRow item = mItem;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null item leaves the name null and the switch unchecked, so a cleared row
                // shows blank and off.
                if (item != null) {
                    // read item.checked
                    itemChecked = item.checked;
                    // read item.stage
                    itemStageValue = item.stage;
                }
                if (itemStageValue != null) {
                    // read item.stage.name
                    itemStageName = itemStageValue.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.lineupFilterStageLabel, itemStageName);
            CompoundButtonBindingAdapter.setChecked(this.lineupFilterStageSwitch, itemChecked);
        }
        // The listener is attached only when bit 0x4 is set, so ordinary item updates don't
        // register it again.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setOnValueChanged(this.lineupFilterStageSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // handler
        unnamed.FilterStageHandler handler = mHandler;
        // item
        StageRow item = mItem;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // With no handler set, a toggle changes nothing, not even the row's checked field.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            LineupSheetFilterFragment fragment = handler.fragment;
            // indexOf relies on the row's equals. If the row is not in the fragment's list, its
            // checked flag is still updated but nothing is written back to the list.
            int index = fragment.stageRows.indexOf(item);
            item.checked = callbackArg_1;
            if (index != -1) {
                fragment.stageRows.set(index, item);
            }
            ArrayList<StageRow> rows = fragment.stageRows;
            ArrayList<StageRow> checkedRows = new ArrayList<>();
            // Collects the rows that are still checked. For example, with three rows of which two
            // are on, stages receives those two Stage values in list order.
            for (StageRow row : rows) {
                if (row.checked) {
                    checkedRows.add(row);
                }
            }
            // The checked list's size is used only as the new list's initial capacity.
            ArrayList<Stage> stages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(checkedRows, 10));
            for (StageRow row : checkedRows) {
                stages.add(row.stage);
            }
            // with every stage switched off, switch them all back on
            if (stages.isEmpty()) {
                // Every row in the fragment is set to checked and handed to setStageRows. Turning
                // off the only checked row of four therefore ends with all four rows checked and
                // all four stages sent.
                ArrayList<StageRow> allRows = fragment.stageRows;
                ArrayList<StageRow> resetRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allRows, 10));
                for (StageRow row : allRows) {
                    row.checked = true;
                    resetRows.add(row);
                }
                fragment.setStageRows(resetRows);
                stages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(resetRows, 10));
                for (StageRow row : resetRows) {
                    stages.add(row.stage);
                }
            }
            // The cast means the listener must be a LineupContainerFragment. When the listener is
            // null, the computed stages are not published anywhere.
            FilterListener listener = fragment.filterListener;
            if (listener != null) {
                ((LineupContainerFragment) listener).getViewModel().selectedStages.update(stages);
            }
        }
    }
}
