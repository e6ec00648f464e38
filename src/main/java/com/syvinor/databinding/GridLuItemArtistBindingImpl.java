/*
 * Binds one artist row of a lineup grid from four variables: an item, an in-local-time flag, an
 * event and a click handler. Each setter stores its value, ORs its own bit into mDirtyFlags (item
 * 0x1, inLocalTime 0x2, event 0x4, handler 0x8) and requests a rebind. invalidateAll sets the
 * full-rebind bit 0x10. executeBindings later takes and clears those bits under the instance lock
 * and refreshes only the views whose inputs changed. Clicks on the schedule button go through a
 * ClickCallback to _internalCallbackOnClick, which reads the handler and item current at click
 * time.
 */
package com.syvinor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syvinor.R;
import com.syvinor.uwcore.ktx.database.entities.Performance;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.layouts.UWMaskedFrameLayout;

import unnamed.ClickCallback;
import unnamed.ClickCallbackListener;
import androidx.databinding.DataBindingComponent;
import unnamed.EventItem;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import unnamed.NotificationPromptHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class GridLuItemArtistBindingImpl extends GridLuItemArtistBinding implements ClickCallbackListener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expressions get fixed slots 5 to 8 in the mapped
        // bindings array; slots 1 to 4 hold the bound views and slot 0 the root.
        sViewsWithIds.put(R.id.lu_artist_main, 5);
        sViewsWithIds.put(R.id.lu_artist_image_container, 6);
        sViewsWithIds.put(R.id.lu_details_container, 7);
        sViewsWithIds.put(R.id.lu_button_container, 8);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // General
    private long mDirtyFlags;

    public GridLuItemArtistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private GridLuItemArtistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts take views from the array by slot number, so the order of these arguments must
        // match the slots set by sViewsWithIds and the mapping of the bound views.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (UWMaskedFrameLayout) bindings[6], (ConstraintLayout) bindings[5], (AppCompatTextView) bindings[2], (RelativeLayout) bindings[8], (LinearLayout) bindings[7], (AppCompatTextView) bindings[3], (UWButton) bindings[4]
        );
        // This all-bits value is replaced almost at once, because invalidateAll assigns 0x10 to
        // the flags.
        this.mDirtyFlags = -1;
        this.luArtistImage.setTag(null);
        this.luArtistName.setTag(null);
        this.luSetTime.setTag(null);
        this.luSetTimeScheduleButton.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 0x10 alone forces every branch in executeBindings, since
            // each mask tested there (0x17, 0x11, 0x10) includes it.
            mDirtyFlags = 0x10L;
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
        // The ids map to properties as 5 item, 3 inLocalTime, 1 event and 2 handler. Any other id
        // returns false and changes nothing, while a value of the wrong type fails the cast.
        if (5 == variableId) {
            setItem((EventItem) variable);
        } else if (3 == variableId) {
            setInLocalTime((Boolean) variable);
        } else if (1 == variableId) {
            setEvent((UWAppEvent) variable);
        } else if (2 == variableId) {
            setHandler((NotificationPromptHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable EventItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The property id sent to observers is the same id that setVariable uses for this
        // variable.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setInLocalTime(@Nullable Boolean InLocalTime) {
        this.mInLocalTime = InLocalTime;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setEvent(@Nullable UWAppEvent Event) {
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable NotificationPromptHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Bit 0x8 is in none of the masks tested by executeBindings, so changing the handler
            // redraws nothing; the new handler is simply read on the next click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        NotificationPromptHandler handler = mHandler;
        // item
        EventItem item = mItem;

        // With no handler the click does nothing; a null item is still passed to
        // showNotificationPrompt together with the clicked view.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.showNotificationPrompt(item, callbackArg_0);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter running during binding sets
        // its bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field item
        EventItem Item = mItem;
        // field isInLocalTime
        Boolean isInLocalTime = mInLocalTime;
        // field event
        UWAppEvent Event = mEvent;
        // variable name
        String javaLangStringName = null;
        // variable isScheduled
        boolean isScheduled = false;
        // variable scheduleText
        String scheduleText = null;
        // variable imageUrl
        String imageUrl = null;
        // variable performance
        Performance performance = null;
        // variable safeUnbox
        boolean safeUnbox = false;

        // 0x17 covers item, inLocalTime, event and full rebind. For example, setEvent alone gives
        // 0x4, which passes this test but fails 0x11, so only the time text is refreshed.
        if ((dirtyFlags & 0x17L) != 0) {

            if (Item != null) {
                // read item.performance
                performance = Item.performance;
            }

            // read safeUnbox(isInLocalTime)
            safeUnbox = ViewDataBinding.safeUnbox(isInLocalTime);

            if ((dirtyFlags & 0x11L) != 0) {

                if (performance != null) {
                    // read performance.name
                    javaLangStringName = performance.getName();
                    // read performance.image
                    imageUrl = performance.getImage();
                }

                // read item.scheduleEntry != null
                isScheduled = (Item != null ? Item.scheduleEntry : null) != (null);
                if ((dirtyFlags & 0x11L) != 0) {
                    if (isScheduled) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // read item.scheduleEntry != null ? @string/lu_set_time_schedule_remove : @string/lu_set_time_schedule_add
                scheduleText = ((isScheduled) ? (luSetTimeScheduleButton.getResources().getString(R.string.lu_set_time_schedule_remove)) : (luSetTimeScheduleButton.getResources().getString(R.string.lu_set_time_schedule_add)));
            }
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // This runs only for an item change or a full rebind. With a null item or performance,
            // the image URL and name stay null and isScheduled is false, so the add label is
            // shown.
            BindingAdapters.setImage(this.luArtistImage, imageUrl, 0, null);
            com.syvinor.databinding.BindingAdapters.setStrippedText(this.luArtistName, javaLangStringName);
            TextViewBindingAdapter.setText(this.luSetTimeScheduleButton, scheduleText);
            BindingAdapters.setIsSelected(this.luSetTimeScheduleButton, isScheduled);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            BindingAdapters.setPerformanceTime(this.luSetTime, performance, Event, safeUnbox);
        }
        // The click listener is attached only on a full rebind, meaning the first pass after
        // construction or after invalidateAll, since mCallback1 never changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.luSetTimeScheduleButton.setOnClickListener(mCallback1);
        }
    }
}
