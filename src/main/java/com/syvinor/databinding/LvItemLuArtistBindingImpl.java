/*
 * Binds one artist row of a lineup list. Five variables, set through typed setters or setVariable,
 * mark bits in mDirtyFlags and request a rebind. executeBindings later copies and clears those
 * bits, derives name, image, favorite state, schedule state and time visibility from the item, and
 * pushes them to the views through BindingAdapters. Clicks on the favorite and schedule buttons
 * pass through two BindingClickListener instances into _internalCallbackOnClick, which hands the
 * current item and the clicked view to the handler. mDirtyFlags is shared between the setters and
 * the binding pass and is only read or written inside a lock on this object.
 */
package com.syvinor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import com.syvinor.uwcore.ktx.database.entities.Performance;
import com.syvinor.uwcore.ktx.database.entities.Scheduled;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.buttons.UWImageButton;

import androidx.databinding.DataBindingComponent;
import unnamed.ClickCallback;
import unnamed.BindingClickListener;
import unnamed.CoroutineBuildersKt;
import unnamed.EventItem;
import unnamed.ItemClickAction;
import unnamed.NotificationPromptHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

public class LvItemLuArtistBindingImpl extends LvItemLuArtistBinding implements ClickCallback {

    /**
     * Null because the layout has no included layouts; it is passed to mapBindings together with
     * sViewsWithIds.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to slots 6 to 8 of the array built by
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView0;
    /**
     * Listener for the favorite button; its source id 1 selects the first case of
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback4;
    /**
     * Listener for the schedule button; its source id 2 selects the second case of
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback5;

    /**
     * Bits of pending changes: 0x1 item, 0x2 inLocalTime, 0x4 isTimesVisible, 0x8 event, 0x10
     * handler and 0x20 full rebind. Bits 0x40 to 0x800 are only added to the local copy inside
     * executeBindings, where they steer its branches. The field starts with all bits set, and the
     * constructor's invalidateAll replaces that with 0x20.
     */
    private long mDirtyFlags = -1L;

    /**
     * Routes a variable id to its typed setter and returns false for any id other than 1 to 5; a
     * value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (5 ==  variableId) {
            setItem((EventItem) variable);
        }
        else if (3 ==  variableId) {
            setInLocalTime((Boolean) variable);
        }
        else if (4 ==  variableId) {
            setIsTimesVisible((Boolean) variable);
        }
        else if (1 ==  variableId) {
            setEvent((UWAppEvent) variable);
        }
        else if (2 ==  variableId) {
            setHandler((NotificationPromptHandler) variable);
        }
        else {
            return false;
        }
        return true;
    }

    /**
     * Each setter runs the same steps in the same order: store the value, set its dirty bit under
     * the lock, notify observers of the property id, then schedule executeBindings.
     */
    @Override
    public void setItem(@Nullable final EventItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setInLocalTime(@Nullable final Boolean inLocalTime) {
        this.mInLocalTime = inLocalTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setIsTimesVisible(@Nullable final Boolean isTimesVisible) {
        this.mIsTimesVisible = isTimesVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable final UWAppEvent event) {
        this.mEvent = event;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in none of the masks that executeBindings tests, so a new handler changes no
     * view; the handler is read only when a click arrives.
     */
    @Override
    public void setHandler(@Nullable final NotificationPromptHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Source id 1 comes from the favorite button and source id 2 from the schedule button; neither
     * case does anything while no handler is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                View view2 = callbackArg_0;
                EventItem item1 = mItem;
                NotificationPromptHandler handler = mHandler;

                if (handler != null) {
                    // event trigger
                    item1.getClass();
                    view2.getClass();
                    CoroutineBuildersKt.launch(handler.scope, null, null, new ItemClickAction(item1, view2, null), 3);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                EventItem item1 = mItem;
                View view2 = callbackArg_0;
                NotificationPromptHandler handler = mHandler;

                if (handler != null) {
                    // event trigger
                    handler.showNotificationPrompt(item1, view2);
                }
                break;
            }
        }
    }
    static {
        sIncludes = null;
        // The five bound views fill slots 1 to 5 and the root fills slot 0, so these three unbound
        // views take slots 6 to 8 and mapBindings is asked for 9 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.syvinor.R.id.guideline, 6);
        sViewsWithIds.put(com.syvinor.R.id.lu_details_container, 7);
        sViewsWithIds.put(com.syvinor.R.id.lu_button_container, 8);
    }

    public LvItemLuArtistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LvItemLuArtistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable fields are watched, then the views taken
        // from their slots.
        super(bindingComponent, root, 0
            , (Guideline) bindings[6]
            , (ImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (RelativeLayout) bindings[8]
            , (LinearLayout) bindings[7]
            , (UWImageButton) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (UWButton) bindings[5]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.luArtistImage.setTag(null);
        this.luArtistName.setTag(null);
        this.luFavoriteButton.setTag(null);
        this.luSetTime.setTag(null);
        this.luSetTimeScheduleButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback4 = new BindingClickListener(this, 1);
        mCallback5 = new BindingClickListener(this, 2);
        // Makes the first binding pass run every branch, including the one that attaches click
        // listeners, which runs only when bit 0x20 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x20 alone already matches every mask tested in
            // executeBindings.
            mDirtyFlags = 0x20L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a setter called during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        EventItem item = mItem;
        Boolean inLocalTime = mInLocalTime;
        Boolean isTimesVisible = mIsTimesVisible;
        UWAppEvent event = mEvent;
        Performance performance;
        boolean inLocalTime_1;
        boolean itemIsScheduled;
        String lineupSetTimeScheduleButtonTextRes;
        String itemPerformanceName;
        String itemPerformanceImage;
        boolean itemIsFavorite;

        // Mask 0x2b covers item, inLocalTime, event and full rebind, which are the inputs of
        // setPerformanceTime at the end.
        if ((dirtyFlags & 0x2bL) != 0) {
            if (item != null) {
                // read item.performance
                performance = item.performance;
            }
            else {
                performance = null;
            }
            // read inLocalTime
            inLocalTime_1 = safeUnbox(inLocalTime);

            // Name and image are read only when the item changed (mask 0x21). A change of event or
            // inLocalTime alone leaves them null, but they are then not applied, because the view
            // update uses the same mask.
            if ((dirtyFlags & 0x21L) != 0 && performance != null) {
                itemPerformanceName = performance.getName();
                itemPerformanceImage = performance.getImage();
            }
            else {
                itemPerformanceName = null;
                itemPerformanceImage = null;
            }
            if ((dirtyFlags & 0x21L) != 0) {
                Scheduled itemScheduled;
                if (item != null) {
                    // read item.isFavorite()
                    itemIsFavorite = item.isFavorite();
                    itemScheduled = item.scheduled;
                }
                else {
                    itemIsFavorite = false;
                    itemScheduled = null;
                }
                // An item counts as scheduled when its scheduled entry is non-null; a non-null
                // entry selects the lu_set_time_schedule_remove label, and null selects
                // lu_set_time_schedule_add.
                itemIsScheduled = itemScheduled != null;
                if(itemIsScheduled) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
                lineupSetTimeScheduleButtonTextRes = luSetTimeScheduleButton.getResources().getString(itemIsScheduled ? com.syvinor.R.string.lu_set_time_schedule_remove : com.syvinor.R.string.lu_set_time_schedule_add);
            }
            else {
                itemIsScheduled = false;
                lineupSetTimeScheduleButtonTextRes = null;
                itemIsFavorite = false;
            }
        }
        else {
            inLocalTime_1 = false;
            itemIsScheduled = false;
            performance = null;
            lineupSetTimeScheduleButtonTextRes = null;
            itemPerformanceName = null;
            itemPerformanceImage = null;
            itemIsFavorite = false;
        }

        boolean setTimeVis;
        boolean isFavoriteVis;
        // Mask 0x25 covers item, isTimesVisible and full rebind; a null isTimesVisible unboxes to
        // false.
        if ((dirtyFlags & 0x25L) != 0) {
            // read safeUnbox(isTimesVisible)
            setTimeVis = safeUnbox(isTimesVisible);
            if(setTimeVis) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
            // The favorite button is shown exactly when times are hidden: with isTimesVisible
            // true, isFavoriteVis is false and only the schedule button is shown.
            isFavoriteVis = (dirtyFlags & 0x24L) != 0 ? !(setTimeVis) : false;
        }
        else {
            setTimeVis = false;
            isFavoriteVis = false;
        }

        boolean performanceStartTimeBoolean;
        // Bit 0x200 was set above only when times are visible. performance is read again here
        // because the 0x2b block may have been skipped; for example, when only isTimesVisible
        // changed (flags 0x4), performance is still null at this point.
        if ((dirtyFlags & 0x200L) != 0) {
            if (item != null) {
                performance = item.performance;
            }
            // read performance.getStartTime() != null
            performanceStartTimeBoolean = performance != null && performance.getStartTime() != null;
        }
        else {
            performanceStartTimeBoolean = false;
        }
        // A present start time sets 0x80, which gates the end-time check below; when the start
        // time is absent, 0x40 is set and the end time is never read.
        if ((dirtyFlags & 0x25L) != 0) {
            if(!setTimeVis) {
                performanceStartTimeBoolean = false;
            }
            if(performanceStartTimeBoolean) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
        }
        else {
            performanceStartTimeBoolean = false;
        }

        boolean performanceEndTimeBoolean;
        if ((dirtyFlags & 0x80L) != 0) {
            if (item != null) {
                performance = item.performance;
            }
            // read performance.getEndTime() != null
            performanceEndTimeBoolean = performance != null && performance.getEndTime() != null;
        }
        else {
            performanceEndTimeBoolean = false;
        }
        // read safeUnbox(isTimesVisible) && (performance.getStartTime() != null) && (performance.getEndTime() != null)
        boolean luSetTimeVisible = (dirtyFlags & 0x25L) != 0 && performanceStartTimeBoolean && performanceEndTimeBoolean;

        if ((dirtyFlags & 0x21L) != 0) {
            BindingAdapters.setImage(this.luArtistImage, itemPerformanceImage, 0, null);
            BindingAdapters.setStrippedText(this.luArtistName, itemPerformanceName);
            BindingAdapters.setIsSelected(this.luFavoriteButton, itemIsFavorite);
            TextViewBindingAdapter.setText(this.luSetTimeScheduleButton, lineupSetTimeScheduleButtonTextRes);
            BindingAdapters.setIsSelected(this.luSetTimeScheduleButton, itemIsScheduled);
        }
        // Listeners are attached only on a full rebind, which the constructor triggers through
        // invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            this.luFavoriteButton.setOnClickListener(mCallback4);
            this.luSetTimeScheduleButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            BindingAdapters.setIsVisible(this.luFavoriteButton, isFavoriteVis);
            BindingAdapters.setIsVisible(this.luSetTimeScheduleButton, setTimeVis);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            BindingAdapters.setIsVisible(this.luSetTime, luSetTimeVisible);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            // Runs when the item, event or inLocalTime changed; performance is null here whenever
            // the item or its performance is null.
            BindingAdapters.setPerformanceTime(this.luSetTime, performance, event, inLocalTime_1);
        }
    }
}
