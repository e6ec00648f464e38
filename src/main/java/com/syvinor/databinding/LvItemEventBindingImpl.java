/*
 * Concrete binding for lv_item_event. setHandler sets dirty bit 0x1 and setItem sets bit 0x2, and
 * each requests a rebind. executeBindings reads the row's subscription, visible flag and event,
 * then sets the artwork, location, title, the subscribe button's selected state, visibility and
 * content description. The button's listener, a BindingClickListener with source id 1, is attached
 * on a full invalidation and routes clicks to _internalCallbackOnClick. That callback checks
 * passport verification and sends a PUT or DELETE subscription request.
 */
package com.syvinor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.R;

import java.util.Arrays;

import unnamed.ClickCallback;
import unnamed.BindingClickListener;
import androidx.databinding.DataBindingComponent;
import unnamed.EventHandler;
import unnamed.EventRow;
import unnamed.EventsFragment;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import com.syvinor.uwcore.requests.UWURLRequestMethod;
import unnamed.PassportClient;
import unnamed.SwitchClickListener;
import unnamed.Subscription;
import unnamed.TaskRouter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds an EventRow and an EventHandler to lv_item_event. It also serves as the CallbackListener
 * that routes the subscribe button's click back here.
 */
public class LvItemEventBindingImpl extends LvItemEventBinding implements ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Date and countdown get no binding expressions and are located by id; mapBindings places them
     * at slots 5 and 6, matching the constructor's casts.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_event_date, 5);
        sViewsWithIds.put(R.id.lv_event_countdown, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 is the handler, 0x2 the item and 0x4 a full invalidation; the field starts with
     * every bit set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback6;

    public LvItemEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 to 4 are the artwork, title, location and subscribe views,
        // and 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LvItemEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Tags are cleared only on views found by binding tag; date and countdown were found
        // through sViewsWithIds.
        this.lvEventArtwork.setTag(null);
        this.lvEventLocation.setTag(null);
        this.lvEventSubscribe.setTag(null);
        this.lvEventTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new BindingClickListener(this, 1);
        // Runs after mCallback6 is built, so the first executeBindings, with bit 0x4 set, attaches
        // a non-null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4; both masks in executeBindings include 0x4, so
                // every view is rebound.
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
        // Id 2 is the handler and id 5 the item; any other id returns false and nothing is set.
        if (2 == variableId) {
            setHandler((EventHandler) variable);
        }
        else if (5 == variableId) {
            setItem((EventRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is in neither executeBindings mask, so a handler change alone updates no view; the
     * click callback reads mHandler at click time.
     */
    public void setHandler(@Nullable EventHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItem(@Nullable EventRow Item) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lvEventSubscribeAndroidStringAccessibilitySubscribeItemEventTitle = null;
        boolean itemIsSubscribed = false;
        com.syvinor.uwcore.ktx.objects.UWAppEvent.AppData itemEventGetAppData = null;
        com.syvinor.uwcore.ktx.objects.UWAppEvent itemEvent = null;
        java.lang.String itemEventGetAppDataGetAvatar = null;
        EventRow item = mItem;
        java.lang.String itemEventGetTitle = null;
        boolean itemVisible = false;
        Subscription itemSubscription = null;

        // Mask 0x6 means the item changed or a full invalidation occurred; for example, setItem
        // gives 0x2, and 0x2 & 0x6 is nonzero, so values are recomputed, while setHandler alone
        // gives 0x1 and skips this block.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item the defaults stand: not subscribed, not visible, and a null
                // event, so the title and avatar stay null too.
                if (item != null) {
                    // read item.subscription
                    itemSubscription = item.subscription;
                    // read item.visible
                    itemVisible = item.visible;
                    // read item.event
                    itemEvent = item.event;
                }


                // the item counts as subscribed when it has a subscription
                itemIsSubscribed = itemSubscription != null;


                // A null event leaves the title null, so the accessibility string below is
                // formatted with a null argument.
                if (itemEvent != null) {
                    // read item.event.appData
                    itemEventGetAppData = itemEvent.getAppData();
                    // read item.event.title
                    itemEventGetTitle = itemEvent.getTitle();
                }


                if (itemEventGetAppData != null) {
                    // read item.event.appData.avatar
                    itemEventGetAppDataGetAvatar = itemEventGetAppData.getAvatar();
                }


                // read @string/accessibility_subscribe with item.event.title
                lvEventSubscribeAndroidStringAccessibilitySubscribeItemEventTitle = lvEventSubscribe.getResources().getString(R.string.accessibility_subscribe, itemEventGetTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The avatar is read only when both the event and its app data are non-null; otherwise
            // null is passed.
            BindingAdapters.setImage(this.lvEventArtwork, itemEventGetAppDataGetAvatar, 0, null);
            BindingAdapters.setVenueString(this.lvEventLocation, itemEvent);
            BindingAdapters.setIsSelected(this.lvEventSubscribe, itemIsSubscribed);
            BindingAdapters.setIsVisible(this.lvEventSubscribe, itemVisible);
            TextViewBindingAdapter.setText(this.lvEventTitle, itemEventGetTitle);
            // The content description is set only when the build SDK level is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.lvEventSubscribe.setContentDescription(lvEventSubscribeAndroidStringAccessibilitySubscribeItemEventTitle);
            }
        }
        // Bit 0x4 comes only from invalidateAll, so the listener is attached on a full
        // invalidation and not on each item change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.lvEventSubscribe.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        EventHandler handler = mHandler;
        // item
        EventRow item = mItem;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // With no handler the click does nothing, and the button keeps its alpha and enabled
        // state.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            EventsFragment fragment = handler.fragment;
            // dim and lock the button while the request is pending
            callbackArg_0.setAlpha(0.5F);
            callbackArg_0.setEnabled(false);
            // An unverified user gets a banner with a SwitchClickListener, and the button is
            // restored to full alpha and re-enabled before returning without a request.
            if (!PassportClient.getInstance().verified) {
                fragment.showBanner(fragment.getString(R.string.notice_user_not_verified_subscribe), new SwitchClickListener(fragment, 6));
                callbackArg_0.setAlpha(1.0F);
                callbackArg_0.setEnabled(true);
                return;
            }
            // subscribe when there is no subscription yet, otherwise unsubscribe
            UWURLRequestMethod method = item.subscription == null ? UWURLRequestMethod.PUT : UWURLRequestMethod.DELETE;
            // The path is "me/subscription/" followed by the event's passport subscription code.
            // Arrays.copyOf here only builds a one-element format-arguments array. The button
            // stays dimmed and disabled as the request goes out, and the view is handed to
            // TaskRouter with 11 and the fragment.
            PassportClient.getInstance().requestAuthorized(String.format("me/subscription/%s",
                    Arrays.copyOf(new Object[]{item.event.getPassport().getSubscriptionCode()}, 1)), null, method,
                    new TaskRouter(callbackArg_0, 11, fragment));
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
