/*
 * Lists events whose passport has subscriptions enabled and lets a logged-in user toggle a
 * subscription for each. onStart starts fetchSubscriptions, which GETs me/subscription and passes
 * the result to loadSubscriptions. That method caches the result in subscribedItems, then
 * fetchRegistrations GETs me/registration, and refreshEventList finally rebuilds events and
 * subscriptionCodes from AppSession and sets or refreshes the SectionedAdapter. The adapter calls
 * back into getSectionCount, getItemCount and bindItemView, and each row's button leads to
 * toggleSubscription, whose response lands in onSubscriptionResponse. onViewCreated must run
 * before any fetch, because it creates the imageLoader, the loadingIndicator and the recycler
 * setup that later steps use without checks.
 */
package com.syvinor.fragments.passport;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import com.syvinor.R;
import com.syvinor.objects.UWEvent;
import com.syvinor.objects.UWEventData;
import com.syvinor.objects.UWEventDate;
import com.syvinor.objects.UWEventPassport;

import d.f.a.e.e.q.e_2;

import unnamed.PassportClient;
import unnamed.AppSession;
import com.syvinor.uwcore.adapters.SectionedAdapter;
import unnamed.BaseActivity;
import com.syvinor.uwcore.fragments.base.BaseFragment;
import com.syvinor.uwcore.images.ImageLoader;
import unnamed.ImageOutline;
import com.syvinor.uwcore.images.ImageScrollListener;
import com.syvinor.uwcore.requests.UWURLRequestMethod;
import com.syvinor.uwcore.utils.DeviceUtils;
import unnamed.DurationParts;
import unnamed.DurationUnit;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator$AnimationType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class UWPassportUpdatesFragment extends BaseFragment implements SectionedAdapter.HeaderBinder {

    /**
     * Maps each event code to its subscription code; refreshEventList fills it, and bindItemView
     * only checks whether a code is present. While it is empty, fetchSubscriptions treats the load
     * as the first one.
     */
    public JsonObject subscriptionCodes = new JsonObject();
    /**
     * Subscription records, each matched by its "code" entry. A successful fetch replaces the
     * whole list, and single toggle responses add or remove entries.
     */
    public List<Map<String, Object>> subscribedItems = new ArrayList<>();
    /**
     * Null until refreshEventList runs. The adapter is created only after it is set, which keeps
     * getItemCount from reading null.
     */
    public List<UWEvent> events = null;
    @BindView(android.R.id.list)
    public RecyclerView mRecyclerView;
    public ImageLoader imageLoader = null;
    public UWActivityIndicator loadingIndicator = null;


    public UWPassportUpdatesFragment() {
    }

    public static Fragment newInstance(int uniqueId) {
        Bundle args = new Bundle();
        args.putInt("uniqueId", uniqueId);

        Fragment fragment = new UWPassportUpdatesFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * A success whose result is a non-empty object counts as subscribed, and the record is added
     * unless its code is already listed. Any other success counts as unsubscribed, and the
     * matching record is removed. On failure, subscribedItems and the selected state stay as they
     * were, but the button is re-enabled in every case.
     */
    public void onSubscriptionResponse(
            final String eventCode,
            final ImageButton action,
            boolean wasCallSuccessful,
            JsonValue result,
            Error response
    ) {
        if (wasCallSuccessful) {
           if (result.isObject() && result.asObject().size() > 0) {
               Map<String, Object> apiResult = DeviceUtils.toMap(result.asObject());
               // indexOfCode gives -1 when no record has this value under "code", which prevents
               // duplicate entries.
               int index = DeviceUtils.indexOfCode(this.subscribedItems, eventCode, "code");
               if (index == -1) {
                   this.subscribedItems.add(apiResult);
               }
               action.setSelected(true);
           }
           else {
               int index = DeviceUtils.indexOfCode(this.subscribedItems, eventCode, "code");
               if (index != -1) { this.subscribedItems.remove(index); }
               action.setSelected(false);
           }
        }

        // -- Update UI
        action.setEnabled(true);
        // Restores the full opacity that toggleSubscription lowered to 0.35 while the request was
        // pending.
        action.setAlpha(1.0F);

        // Rebinding every row recomputes each button's isSubscribed from the updated
        // subscribedItems.
        if (this.mRecyclerView != null && this.mRecyclerView.getAdapter() != null) {
            this.mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Unverified users get only a snackbar whose action requests a verification message, and no
     * subscription request is sent. Otherwise a subscribed event sends DELETE and an unsubscribed
     * one sends PUT, and the button stays disabled until onSubscriptionResponse runs.
     */
    public final void toggleSubscription(View view, String eventCode, boolean isSubscribed) {
        if (!PassportClient.getInstance().verified) {
            String message = getString(R.string.notice_user_not_verified_subscribe);
            View.OnClickListener listener = (sender) -> {
                PassportClient.getInstance().requestVerification((sent, status) -> {
                    if (sent) {
                        showMessage(null, getString(R.string.notice_subscribe_verification_send));
                    }
                    else {
                        showMessage(null, getString(R.string.notice_subscribe_verification_send_failed));
                    }
                });
            };
            // The snackbar appears only inside a BaseActivity that has a content view; otherwise
            // the tap does nothing visible.
            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) getActivity();
                View rootView = activity.findViewById(android.R.id.content);
                if (rootView != null) {
                    activity.showSnackbar(rootView, null, message, null, null, listener);
                }
            }
           return;
        }

        UWURLRequestMethod method = isSubscribed ? UWURLRequestMethod.DELETE : UWURLRequestMethod.PUT;
        // Callers pass the row's subscribe button, so the cast holds for clicks wired in
        // bindItemView.
        ImageButton target = (ImageButton) view;
        // Disabling and dimming the button blocks repeat taps while the request is in flight.
        target.setEnabled(false);
        target.setAlpha(0.35F);

        // For example, the code "ABC" gives the path "me/subscription/ABC".
        String path = String.format("me/subscription/%s", eventCode);
        PassportClient.getInstance()
                .requestAuthorized(
                        path,
                        null,
                        method,
                        (wasCallSuccessful, result, response) -> this.onSubscriptionResponse(
                            eventCode, target, wasCallSuccessful, result, response
                        )
                );
    }

    @Override
    public void bindItemView(SectionedAdapter.ChildViewHolder childView, SectionedAdapter.ChildPosition position) {
        // There is only one section, so the row number indexes events directly.
        int localPosition = position.row;
        // -- Basic Integrity Test
        if ( localPosition < 0 || localPosition >= this.events.size()) {
            return;
        }

        UWEvent event = this.events.get(localPosition);
        String eventName = event.get(UWEvent.Key.TITLE);
        UWEventDate eventDate = event.getDate();

        String eventDateLabel = "";
        // An absent or empty label leaves "", so a recycled row's text is still overwritten.
        if (eventDate != null && eventDate.getLabel() != null && !eventDate.getLabel().equalsIgnoreCase(""))
            eventDateLabel = event.getDate().getLabel();

        String eventLocationCity = "";
        if (event.getLocation() != null && event.getLocation().getCity() != null && !event.getLocation().getCity().equalsIgnoreCase("")) {
            eventLocationCity = event.getLocation().getCity();
        }

        // -- General


        TextView eventNameTextView = (TextView) childView.findViewById(R.id.lv_event_title);
        // Each view is null-checked, so a row layout without one of these ids still binds the
        // rest.
        if (eventNameTextView != null) eventNameTextView.setText(eventName);
        TextView eventDateTextView = (TextView) childView.findViewById(R.id.lv_event_date);
        if (eventDateTextView != null) eventDateTextView.setText(eventDateLabel);
        TextView eventLocationTextView = (TextView) childView.findViewById(R.id.lv_event_location);
        if (eventLocationTextView != null) eventLocationTextView.setText(eventLocationCity);
        TextView eventCountdownTextView = (TextView) childView.findViewById(R.id.lv_event_countdown);
        // Cleared first, so a recycled row whose countdown can't be computed shows nothing instead
        // of the previous event's value.
        if (eventCountdownTextView != null) eventCountdownTextView.setText(null);

        /** Apply countdown with Date */
        // -- init
        UWEventDate eventDateObj = event.getDate();
        // A countdown is attempted only when there is at least one day and a time zone.
        boolean isNullOrEmptyDays = eventDateObj == null || eventDateObj.getDays() == null || eventDateObj.getDays().size() <= 0 || eventDateObj.getTimeZone() == null;
        if (!isNullOrEmptyDays) {
            List<UWEventDate.EventDay> eventDays = eventDateObj.getDays();
            TimeZone timezone = eventDateObj.getTimeZone();
            // The first listed day serves as the countdown target; a null formatted date skips the
            // countdown.
            Date firstDay = eventDays.get(0).getFormattedDate();
            if (firstDay != null) {
                try {
                    Date today = new Date();
                    // The current time, the first day, the zone and six units from years to
                    // seconds go to e_2.A, and e_2.E0 turns its result into the label. Any
                    // exception is printed and leaves the countdown empty.
                    DurationParts difference = e_2.A(
                        new DurationUnit[] {
                            DurationUnit.YEARS,
                            DurationUnit.MONTHS,
                            DurationUnit.DAYS,
                            DurationUnit.HOURS,
                            DurationUnit.MINUTES,
                            DurationUnit.SECONDS
                        },
                        today,
                        firstDay,
                        timezone
                    );

                    String countdownLabel = e_2.E0(getResources(), difference, true);
                    if (eventCountdownTextView != null) eventCountdownTextView.setText(countdownLabel);
                }  catch (Exception ex) { ex.printStackTrace(); }
            }
        }


        ImageView avatarImageView = (ImageView) childView.findViewById(R.id.lv_event_artwork);
        // Without an artwork view the method stops here, which also skips the subscription button
        // setup.
        if (avatarImageView == null) return;

        // -- Artwork
        if (event.getData() != null && event.getData().getAssetLink(UWEventData.Asset.AVATAR) != null) {
            String imageUrl = event.getData().getAssetLink(UWEventData.Asset.AVATAR);
            // Clearing the drawable first keeps a recycled row from showing the previous event's
            // image while the new one loads.
            avatarImageView.setImageDrawable(null);
            // One shared loader is reconfigured for each row, so all fields are set before load is
            // called.
            ImageLoader imageLoader = this.imageLoader;
            imageLoader.url = imageUrl;
            imageLoader.outline = new ImageOutline(true, -1, this.getResources().getDimensionPixelSize(R.dimen.round_image_outline));
            imageLoader.target = avatarImageView;
            imageLoader.autoLoad = true;
            imageLoader.load(-1);
        }

        // -- Subscription button

        ImageButton subscriptionButton = (ImageButton) childView.findViewById(R.id.lv_event_subscribe);
        if (subscriptionButton == null) return;

        // Logged-out users see no subscribe button at all.
        if (!PassportClient.getInstance().isLoggedIn()) {
            subscriptionButton.setVisibility(View.GONE);
            return;
        }
        subscriptionButton.setVisibility(View.VISIBLE);

        UWEventPassport eventPassport = event.getPassport();
        if (eventPassport == null) return;

        String targetEventSubsCode = eventPassport.getSubscriptionCode();
        String eventCode = event.get(UWEvent.Key.CODE);
        if (eventCode == null) return;

        // The button is enabled only for events that refreshEventList recorded as
        // subscription-enabled.
        subscriptionButton.setEnabled(this.subscriptionCodes.get(eventCode) != null);
        // The state is matched on the event's subscription code, the same value toggleSubscription
        // later sends and onSubscriptionResponse matches against.
        final boolean isSubscribed = DeviceUtils.containsCode(this.subscribedItems, targetEventSubsCode, "code");
        subscriptionButton.setSelected(isSubscribed);
        // The listener captures isSubscribed at bind time. The response handler's rebind installs
        // a fresh listener with the updated value, so the next tap sends the opposite method.
        subscriptionButton.setOnClickListener(
            (sender) -> {
                try {
                    // A NullPointerException from the toggle is swallowed, so the tap simply does
                    // nothing.
                    toggleSubscription(sender, targetEventSubsCode, isSubscribed);
                } catch (NullPointerException ignore) { }
            }
        );
    }

    @Override
    public int getSectionCount(SectionedAdapter adapter) {
        return 1;
    }

    @Override
    public int getItemCount(SectionedAdapter adapter, int section) {
        // Safe only because the adapter exists only after refreshEventList has set events.
        return this.events.size();
    }

    /**
     * Fetch user event subscriptions
     */
    public final void fetchSubscriptions() {
        // The indicator shows only while attached and before any codes are known, so later
        // refreshes run silently.
        if (this.isAdded() && (this.subscriptionCodes.size() == 0)) {
            this.loadingIndicator.show();
        }

        RegistrationCallback callback = this::loadSubscriptions;
        // Logged-out users skip the request; loadSubscriptions(null) keeps the cached items and
        // still refreshes the list.
        if (!PassportClient.getInstance().isLoggedIn()) {
            callback.onResult(null);
            return;
        }

        String path = "me/subscription";
        PassportClient.getInstance()
            .requestAuthorized(
                path,
                null,
                UWURLRequestMethod.GET,
                (wasCallSuccessful, result, response) -> {
                    // A failed call or a non-array result is passed on as null.
                    if (wasCallSuccessful && result.isArray()) { callback.onResult(result.asArray()); }
                    else {
                        callback.onResult(null);
                    }
                }
            );
    }

    public void loadSubscriptions(JsonArray subscriptions) {
        // -- Load into cache
        if (subscriptions != null) {
            // A null result leaves the previous cache untouched.
            this.subscribedItems = DeviceUtils.toList(subscriptions);
        }

        /** Fetch event registrations */
        RegistrationCallback callback = (onResult) -> {
            if (onResult != null) {
                DeviceUtils.toList(onResult);
            }

            // The list refreshes whether or not the registration request succeeded.
            this.refreshEventList();
        };

        this.fetchRegistrations(callback);
    }

    public final void refreshEventList() {
        // Dismissed before the early returns, so the indicator never stays on screen when the list
        // can't be rebuilt.
        this.loadingIndicator.dismiss();

        if (this.getContext() == null) return;

        // With no stored events the method returns and leaves the current list and adapter
        // unchanged.
        Map<String, UWEvent> storedEvents = AppSession.getInstance().getEvents();
        if (storedEvents == null) return;

        List<UWEvent> filteredEvents = new ArrayList<>();
        // Events without passport data, or with subscriptions disabled, are dropped; the kept
        // events also get their codes recorded.
        for (UWEvent eachEvent : storedEvents.values()) {
            if (eachEvent.getPassport() == null) continue;
            UWEventPassport eventPassport = eachEvent.getPassport();
            if (eventPassport.isSubscriptionEnabled()) {
                this.subscriptionCodes.add(eachEvent.get(UWEvent.Key.CODE), eventPassport.getSubscriptionCode());
            }

            if (eventPassport.isSubscriptionEnabled()) {
                filteredEvents.add(eachEvent);
            }
        }

        List<UWEvent> targetList = new ArrayList<>();
        targetList.addAll(filteredEvents);
        this.events = targetList;


        // The adapter is created once with the row layout, its view ids and this fragment as
        // binder; later calls only notify it.
        if (this.mRecyclerView.getAdapter() == null) {
            SectionedAdapter adapter = new SectionedAdapter(
                R.layout.lv_item_event,
                new int[]{
                    R.id.lv_event_artwork,
                    R.id.lv_event_title,
                    R.id.lv_event_date,
                    R.id.lv_event_location,
                    R.id.lv_event_subscribe,
                    R.id.lv_event_countdown
                },
                this,
                null
            );

            this.mRecyclerView.setAdapter(adapter);
        }
        else{
            this.mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getView() != null) {
            // Posting to the view defers the fetch to a later message on the main thread. Without
            // a view the fetch runs immediately.
            getView().post(this::fetchSubscriptions);
        }
        else{ this.fetchSubscriptions(); }
    }

    /**
     *  Fetches the events registrations
     *  Callback must receive an array or null
     * @param callback RegistrationCallback
     */
    public final void fetchRegistrations(RegistrationCallback callback) {
        // Logged-out users get null at once, matching the failed-request path.
        if (!PassportClient.getInstance().isLoggedIn()) {
            callback.onResult(null);
            return;
        }

        String eventsPath = "me/registration";
        PassportClient.getInstance()
            .requestAuthorized(
                eventsPath,
                null,
                UWURLRequestMethod.GET,
                (wasCallSuccessful, result, response) -> {
                    if (wasCallSuccessful && result.isArray()) { callback.onResult(result.asArray()); }
                    else { callback.onResult(null); }
                }
            );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // With no context, nothing is initialised, and later steps that use the loader or
        // indicator depend on these fields.
        if (getContext() == null) return;

        // -- Init image loader
        Context ctx = this.getContext();
        this.imageLoader = new ImageLoader(ctx);

        // -- Init loading indicator
        Context context = this.getContext();
        UWActivityIndicator$AnimationType animation = UWActivityIndicator$AnimationType.HEARTBEAT;
        int theme = com.syvinor.R.style.Widget_UWCore_UWActivityIndicator;
        Drawable icon = ContextCompat.getDrawable(this.getContext(), com.syvinor.R.drawable.ic_ultra_logo_icon_black_24dp);
        String loadingMessage = this.getString(com.syvinor.R.string.loading_message_events);
        this.loadingIndicator
            = new UWActivityIndicator(
                context,
                icon,
                null,
                animation,
                false,
                loadingMessage,
                theme,
                null
        );

        // Attached to the window's root view, so the indicator overlays the whole activity rather
        // than just this fragment.
        this.loadingIndicator.attachTo((ViewGroup) this.getActivity().getWindow().getDecorView().getRootView());


        // ========== Recycler View
        this.mRecyclerView.addItemDecoration(new SectionedAdapter.DividerDecoration(this.getResources().getDimensionPixelSize(R.dimen.lv_divider_height), 0));
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // The scroll listener receives the same loader that bindItemView reconfigures for each
        // row.
        this.mRecyclerView.addOnScrollListener(new ImageScrollListener(this.imageLoader));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the base call so the base class inflates the events layout.
        this.layoutResId = com.syvinor.R.layout.fragment_events;

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {

    }

    /**
     * Receives a JSON array, or null when the request failed
     */
    public interface RegistrationCallback {
        void onResult(JsonArray result);
    }
}
