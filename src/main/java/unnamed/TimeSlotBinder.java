/*
 * One adapter class answers many unrelated callback interfaces by casting a single stored target
 * and forwarding the call to it. Both fields are set once in the constructor. In the JSON,
 * keyboard, feed and link callbacks, the kind code picks the branch and the type that target is
 * cast to. Each other callback ignores kind and casts target to one fixed type, except apply,
 * which returns target as it is. A binder whose target does not match the type its callback
 * expects fails with ClassCastException when that callback fires.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mapbox.bindgen.Expected;
import com.mapbox.maps.CameraChangedCoalesced;
import com.mapbox.maps.CameraChangedCoalescedCallback;
import com.mapbox.maps.RenderFrameFinished;
import com.mapbox.maps.RenderFrameFinishedCallback;
import com.mapbox.maps.extension.style.types.PromoteId;
import com.mapbox.maps.renderer.MapboxRenderer;
import com.syvinor.activities.global.UWPhotoActivity;
import com.syvinor.activities.global.UWWebViewActivity;
import com.syvinor.activities.global.UWYouTubeVideoActivity;
import com.syvinor.databinding.FragmentMediaLivesetsBinding;
import com.syvinor.databinding.GridLuItemTimeBinding;
import com.syvinor.uwcore.ui.textfield.UWTextField;

import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TimeSlotBinder implements RenderFrameFinishedCallback, JsonResultListener, Expected.Transformer,
        SingleArgFunction, CameraChangedCoalescedCallback, SeiConsumer, InsetsListener, ValueConsumer, ValueMapper,
        ValuesListener, ViewInflatedListener, FeedResultListener, KeyboardVisibilityListener,
        TabConfigurationListener, ValueObserver, LinkListener, UserResultListener {

    /**
     * Read only by the callbacks that switch on it; a value with no case of its own goes to that
     * switch's default branch, so target must then have the default branch's type.
     */
    public final int kind;
    /**
     * The object every callback casts and forwards to; it is never reassigned.
     */
    public final Object target;

    /**
     * Fixes kind at 12 for a RefreshRequest target and does not store feedSource. Kind 12 has no
     * case in onFeedResult, so it reaches the default branch there, which is the RefreshRequest
     * path.
     */
    public TimeSlotBinder(final FeedSource feedSource, final RefreshRequest target) {
        this.kind = 12;
        this.target = target;
    }

    public TimeSlotBinder(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;

    }

    @Override
    public void run(final RenderFrameFinished p0) {
        // Passes the finished-frame event, together with the renderer held as target, to a static
        // helper on the renderer class.
        MapboxRenderer.c((MapboxRenderer) target, p0);
    }

    /**
     * Kinds 27, 24, 26, 21 and 20 have their own branches; any other kind treats target as a
     * JsonResultCallback and passes all three arguments on unchanged.
     */
    @Override
    public void onJsonResult(final boolean success, final JsonValue jsonValue, final RequestError fo) {
        switch (kind) {
            case 27: {
                BackendFeedHandler listener = (BackendFeedHandler) target;
                if (!success) {
                    Objects.toString(jsonValue);
                }
                // The feed handler hears about success and failure alike, but the error object is
                // not passed to it.
                listener.onFeedResult(success, jsonValue);
            }
            break;
            case 24: {
                MediaVideosFragment fragment = (MediaVideosFragment) target;
                // A failed call, a null value or a value that is not an array leaves the
                // fragment's current items and adapter as they were.
                if (success && jsonValue != null && jsonValue.isArray()) {
                    ArrayList<MediaVideoItem> mediaVideoItemsList = new ArrayList<>();
                    for (JsonValue item : (Iterable<JsonValue>) jsonValue.asArray()) {
                        // Entries that are not objects are skipped, and items that parse but are
                        // not marked valid are dropped.
                        if (item.isObject()) {
                            MediaVideoItem mvi = new MediaVideoItem(item.asObject());
                            if (mvi.valid) {
                                mediaVideoItemsList.add(mvi);
                            }
                        }
                    }

                    // If filtering leaves nothing, the items already shown are kept rather than
                    // cleared.
                    if (!mediaVideoItemsList.isEmpty()) {
                        fragment.videoItems = mediaVideoItemsList;
                        if (fragment.recyclerView != null) {
                            // The adapter is created only once. Later results replace videoItems
                            // and notify the existing adapter.
                            if (fragment.recyclerView.getAdapter() == null) {
                                // The adapter is built from the row layout, the ids of the three
                                // child views it binds, and the fragment itself.
                                GroupedListAdapter adapter = new GroupedListAdapter(com.syvinor.R.layout.lv_item_media_video, new int[]{com.syvinor.R.id.media_item_title, com.syvinor.R.id.media_item_thumbnail, com.syvinor.R.id.media_item_play}, fragment, null);

                                fragment.recyclerView.setAdapter(adapter);
                            } else {
                                fragment.recyclerView.getAdapter().notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
            break;
            case 26: {
                final ObjectCallbacks objectCallbacks = (ObjectCallbacks) target;
                // This branch forwards the error object as well, unlike the feed handler branch.
                objectCallbacks.onResult(success, jsonValue, fo);
            }
            break;
            case 21: {
                RetryingSender sender = (RetryingSender) target;

                // Pending items are cleared only after a successful send; after a failure they are
                // kept.
                if (success)
                    sender.pendingItems.clear();

                // Whatever the outcome, the failure count and retry delay go back to their base
                // values and the next run is posted 5000 ms later, so this path always waits 5000
                // ms.
                sender.failureCount = 0;
                sender.retryDelay = 5000;
                sender.handler.postDelayed(sender.sendRunnable, 5000L);
            }
            break;
            case 20: {
                StatusCallback statusCallback = (StatusCallback) target;
                // Anything the status callback throws is printed and swallowed, so it never
                // propagates to whoever delivered the JSON result.
                try {
                    statusCallback.onResult(success);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            break;
            default: {
                final JsonResultCallback listener = (JsonResultCallback) target;
                listener.onJsonResult(success, jsonValue, fo);
            }
            break;
        }
    }

    /**
     * Always sets the client's needsLogin and fromCache flags first, then sets the logged-in state
     * holder. It is set to true on success, or on failure when no error object is given; with an
     * error object it changes only when the message mentions 401 or 404.
     */
    @Override
    public void onUserResult(final boolean b, final PassportUser user, final RequestError fo) {
        final PassportClient passportClient = (PassportClient) target;
        final StateHolder needsLogin = passportClient.loggedInState;
        passportClient.needsLogin = true;
        passportClient.fromCache = true;

        if (b)
            needsLogin.update(true);
        else if (fo != null) {
            final String message;
            // Example: for a message containing "401", a stored token plus a logged-in client
            // gives update(false), while a missing token gives update(true). Any other message, or
            // a null one, leaves the state unchanged.
            if ((message = fo.getMessage()) != null && (message.contains("401") || message.contains("404"))) {
                final boolean authenticated = passportClient.mTokenHolder.hasToken();
                needsLogin.update(!(authenticated && passportClient.isLoggedIn()));
            }
        } else
            needsLogin.update(true);

    }

    @Override
    public void onConfigureTab(final TabItem tab, final int position) {
        // target must be the list of DaySection entries that back the tabs; a position past its
        // end returns early and leaves the tab text unset.
        final List days = (ArrayList) target;
        final Date date;
        try {
            date = ((DaySection) days.get(position)).event.getDate();
        } catch (IndexOutOfBoundsException ex) {
            return;
        }
        String dayName = null;
        try {
            // Formats the event time as the full weekday name, reading its epoch milliseconds in
            // UTC rather than the device zone; if formatting throws, dayName stays null and the
            // tab gets null text.
            dayName = DatePatternFormatter.forPattern("EEEE").format(ZonedTime.ofInstant(TimeInstant.ofEpochMilli(date.getTime()), TimeZoneOffset.UTC));
        } catch (Exception ex) {
        }
        try {
            tab.setText(dayName);
        } catch (IndexOutOfBoundsException ex) {
        }
    }

    @Override
    public void onValuesReceived(final Map map) {
        final ViewContainer container = (ContentViewContainer) target;
        // A null or empty map triggers nothing; any non-empty map invalidates the container's view
        // and lays it out again.
        if (map != null && map.size() != 0) {
            final View view = container.view;
            if (view != null) {
                view.invalidate();
                // forceLayout marks the view itself as needing layout, so the pass that
                // requestLayout schedules measures it again instead of reusing its previous
                // measurement.
                container.view.forceLayout();
                container.view.requestLayout();
            }
        }
    }

    @Override
    public void onViewInflated(final int resId, final View view, final ViewGroup parent) {
        // The root's layout params are cast to FrameLayout params, so the item must have been
        // inflated against a FrameLayout parent; the start margin comes from the grid item.
        final TimeGridItem timeItem = (TimeGridItem) target;
        final GridLuItemTimeBinding binding = GridLuItemTimeBinding.bind(view);
        final View root = binding.getRoot();
        final ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        ((FrameLayout.LayoutParams) layoutParams).setMarginStart(timeItem.marginStart);
        // With no parent, the view is bound but is not attached anywhere.
        if (parent != null) {
            parent.addView(root);
        }
        binding.setItem(timeItem.item);
        // Runs the pending data bindings at once, so the view shows the item before it is next
        // drawn rather than on a later frame.
        binding.executePendingBindings();
    }

    @Override
    public void onValueChanged(final Object value) {
        // Any value change counts as a press of the fragment's next button; the value itself is
        // ignored.
        final NextStepFragment fragment = (NextStepFragment) target;
        fragment.onNextClicked(fragment.nextButton);
    }

    @Override
    public void consume(final long timeUs, final ParsableBytes data) {
        // Passes the sample time and payload bytes, along with the reader's outputs, to a static
        // consumer.
        EnumEntriesFactory.consume(timeUs, data, ((CaptionReader) target).outputs);
    }

    @Override
    public Object apply(final Object o) {
        // Ignores its input and always returns target, so it acts as a constant function.
        return target;
    }

    /**
     * Adds each received value to the target builder; the value must be a ListEntry, or the cast
     * throws.
     */
    @Override
    public void accept(final Object o) {
        ((ImmutableListBuilder) target).add((ListEntry) o);
    }

    /**
     * Forwards only the camera state taken from the coalesced camera-change event.
     */
    @Override
    public void run(CameraChangedCoalesced p0) {
        ((CameraStateListener) target).onCameraStateChanged(p0.getCameraState());
    }

    @Override
    public WindowInsetsData onInsetsApplied(final View view, final WindowInsetsData insets) {
        final InsetsDispatcher dispatcher = (InsetsDispatcher) target;
        final ArrayList consumers = dispatcher.consumers;
        // System insets join the visible insets of two type masks, while stable insets use the
        // same masks but ignore visibility, so hidden bars still count.
        final EdgeInsets systemInsets = EdgeInsets.combine(insets.source.typeInsets(519), insets.source.typeInsets(64));
        final EdgeInsets stableInsets = EdgeInsets.combine(insets.source.ignoringVisibilityInsets(519), insets.source.ignoringVisibilityInsets(64));
        // Consumers are updated only when either value differs from the one stored last time, so
        // repeated passes with equal insets do nothing. The stored values are replaced before the
        // loop runs.
        if (!systemInsets.equals(dispatcher.systemInsets) || !stableInsets.equals(dispatcher.stableInsets)) {
            dispatcher.systemInsets = systemInsets;
            dispatcher.stableInsets = stableInsets;
            // Runs from the last index down, so a consumer that removes itself during applyInsets
            // does not shift an unvisited consumer into an index the loop has already passed.
            for (int i = consumers.size() - 1; i >= 0; --i) {
                final InsetsConsumer consumer = (InsetsConsumer) consumers.get(i);
                consumer.systemInsets = systemInsets;
                consumer.stableInsets = stableInsets;
                consumer.applyInsets();
            }
        }
        // The insets go back unchanged, so views further down still receive them in full.
        return insets;
    }

    /**
     * Copies the shared content into a JSON object, parses that text again with the project's
     * parser, and routes any "$custom_data" entry through the LoadRequest held as target. Nothing
     * happens when content is null or sentinel is non-null.
     */
    public void handleBranchData(final ShareableContent content, final ShareLinkProperties linkProperties, final Sentinel sentinel) {
        final LoadRequest jd  = (LoadRequest) target;
        final HashMap params = jd.params;
        if (content != null) {
            Objects.toString(linkProperties);
            if (sentinel == null) {
                final ArrayList keywords = content.keywords;
                final JSONObject jsonObject = new JSONObject();
                try {
                    final JSONObject metadata = content.metadata.toJson();
                    final Iterator<String> keys = metadata.keys();
                    // Metadata keys are copied first, so any named field written afterwards
                    // replaces a metadata entry that has the same key.
                    while (keys.hasNext()) {
                        final String next = keys.next();
                        jsonObject.put(next, metadata.get(next));
                    }
                    // Each text field is written only when it is non-empty, the keywords only when
                    // there is at least one, and the expiration only when it is positive.
                    if (!TextUtils.isEmpty(content.title)) {
                        jsonObject.put(ContentJsonKey.ContentTitle.getKey(), content.title);
                    }
                    if (!TextUtils.isEmpty(content.canonicalIdentifier)) {
                        jsonObject.put(ContentJsonKey.CanonicalIdentifier.getKey(), content.canonicalIdentifier);
                    }
                    if (!TextUtils.isEmpty(content.canonicalUrl)) {
                        jsonObject.put(ContentJsonKey.CanonicalUrl.getKey(), content.canonicalUrl);
                    }
                    if (keywords.size() > 0) {
                        final JSONArray jsonArray = new JSONArray();
                        for (final String keyword : (ArrayList<String>) keywords) {
                            jsonArray.put(keyword);
                        }
                        jsonObject.put(ContentJsonKey.ContentKeyWords.getKey(), jsonArray);
                    }
                    if (!TextUtils.isEmpty(content.description)) {
                        jsonObject.put(ContentJsonKey.ContentDesc.getKey(), content.description);
                    }
                    if (!TextUtils.isEmpty(content.imageUrl)) {
                        jsonObject.put(ContentJsonKey.ContentImgUrl.getKey(), content.imageUrl);
                    }
                    if (content.expirationTime > 0L) {
                        jsonObject.put(ContentJsonKey.ContentExpiryTime.getKey(), content.expirationTime);
                    }
                    // Both index flags are compared against PUBLIC, so any other mode writes
                    // false.
                    jsonObject.put(ContentJsonKey.PublicallyIndexable.getKey(), content.publicIndexMode == IndexMode.PUBLIC);
                    jsonObject.put(ContentJsonKey.LocallyIndexable.getKey(), content.localIndexMode == IndexMode.PUBLIC);
                    jsonObject.put(ContentJsonKey.CreationTimestamp.getKey(), content.creationTimestamp);
                } catch (JSONException ex) {
                    ex.getMessage();
                    UWCoreLogger.log();
                }
                final JsonValue parsed = JsonParsing.parse(jsonObject.toString());
                if (parsed.isObject()) {
                    final JsonObject2 asObject = parsed.asObject();
                    // When custom data is found, the request is marked as having it, and its
                    // router is stored under "router" unless a value is already there.
                    if (asObject.get("$custom_data") != null) {
                        jd.hasCustomData = true;
                        if (!params.containsKey("router")) {
                            params.put("router", jd.router);
                        }
                        final JsonValue value = asObject.get("$custom_data");
                        if (value != null) {
                            JsonObject2 asObject2;
                            // Custom data may be an object or a string that holds JSON. Any other
                            // type, or a string that does not parse to an object, returns without
                            // routing, although the flag and the router are already set.
                            if (value.isObject()) {
                                asObject2 = value.asObject();
                            } else {
                                if (!value.isString()) {
                                    return;
                                }
                                final JsonValue parsedCustomData = JsonParsing.parse(value.asString());
                                if (!parsedCustomData.isObject()) {
                                    return;
                                }
                                asObject2 = parsedCustomData.asObject();
                            }
                            jd.route(asObject2);
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onKeyboardVisibilityChanged(final int height, final boolean b) {
        // Kind 13 only clears the text field's inner focus when the keyboard hides; every other
        // kind treats target as the liveset list fragment.
        switch (kind) {
            case 13: {
                final BaseBindingFragment fragment = (BaseBindingFragment) target;
                if (!b) {
                    final UWTextField bindingUWTextField = fragment.textField;
                    if (bindingUWTextField != null)
                        bindingUWTextField.clearInnerFocus();
                }
            }
            break;
            default: {
                final LivesetListFragment fragment2 = (LivesetListFragment) target;

                View headerSearchTextView = ((FragmentMediaLivesetsBinding) fragment2.binding).listHeaderInclude.headerSearchTextField;

                View list = ((FragmentMediaLivesetsBinding) fragment2.binding).list;
                if (!b) {
                    headerSearchTextView.clearFocus();
                    // On hide, the list's bottom padding goes back to the value saved when the
                    // keyboard appeared.
                    list.setPaddingRelative(list.getPaddingStart(), list.getPaddingTop(), list.getPaddingEnd(), fragment2.cachedIndex);
                } else {
                    // On show, the current bottom padding is saved first and then replaced by the
                    // keyboard height minus the navigation view's height. Example: a height of 800
                    // with a 150-pixel navigation view gives a bottom padding of 650.
                    fragment2.cachedIndex = list.getPaddingBottom();
                    HostActivity2 ha = fragment2.getHostActivity();

                    int navHeight = 0;

                    // Without a host activity or a navigation view, navHeight stays 0 and the full
                    // keyboard height is used.
                    if (ha != null) {
                        View navView = ha.navigationView;
                        if (navView != null) navHeight = navView.getHeight();

                    }

                    list.setPaddingRelative(list.getPaddingStart(), list.getPaddingTop(), list.getPaddingEnd(), height - navHeight);
                }
            }
            break;
        }
    }

    @Override
    public void onFeedResult(final boolean b, final JsonValue jsonValue) {
        // Kind 3 shows a sent or failed snackbar on the subscribe fragment; any other kind
        // refreshes the owner of the RefreshRequest.
        switch (kind) {
            case 3: {
                final SubscribeFragment listener = (SubscribeFragment) target;
                try {
                    // The snackbar appears only while the fragment is added; an
                    // IllegalStateException from the string lookup or the snackbar is swallowed.
                    if (listener.isAdded()) {
                        if (b) {
                            listener.showSnackbar(listener.getString(com.syvinor.R.string.notice_subscribe_verification_send), null);
                        } else {
                            listener.showSnackbar(listener.getString(com.syvinor.R.string.notice_subscribe_verification_send_failed), null);
                        }
                    }
                } catch (IllegalStateException e) {
                }
            }
            break;
            default: {
                final RefreshRequest request = (RefreshRequest) target;
                final RefreshableFragment parent = request.owner;
                // Mode 1 refreshes the parent even when the call failed; every other mode
                // refreshes only on success.
                switch (request.mode) {
                    default:
                        if (b) {
                            parent.refreshParent();
                        }
                        break;
                    case 1:
                        parent.refreshParent();
                        break;
                }
            }
            break;
        }
    }

    @Override
    public void onLinkClicked(final String value) {
        switch (kind) {
            case 22: {
                ContentPageFragment th = (ContentPageFragment) target;

                // The checks run in order: a value containing .jpg or .png opens the photo viewer
                // even if it starts with http, other values starting with http open the web view,
                // and anything else is treated as an in-app route.
                if (value.contains(".jpg") || value.contains(".png") ) {
                    final Intent intent = new Intent(th.getActivity(), UWPhotoActivity.class);
                    intent.putExtra("UWPhotoUri", value);
                    th.startActivity(intent);
                } else if (value.startsWith("http")) {
                    final Intent intent = new Intent(th.getActivity(), UWWebViewActivity.class);
                    intent.putExtra("url", value);
                    th.startActivity(intent);
                } else {
                    try {
                        // Only the URI fragment is used, read as a path plus a query. Example: a
                        // fragment of news?id=5 gives view "news" and an id of "5". A value with
                        // no fragment, or one that cannot be parsed, throws, and the exception is
                        // only printed.
                        Uri uri = Uri.parse(new URI(value).getFragment());
                        String view = uri.getPath();
                        Set<String> params = uri.getQueryParameterNames();

                        JsonObject2 jsonObject = new JsonObject2();
                        jsonObject.add("view", view);

                        for(String param : params){
                            String paramValue = uri.getQueryParameter(param);
                            if(paramValue == null) continue;

                            jsonObject.add(param, paramValue);
                        }

                        LoadRequest loadRequest = LoadRequest.getInstance();
                        // Here the shared LoadRequest always gets its router written under
                        // "router", replacing any earlier value, whereas the custom-data path
                        // keeps an existing one.
                        loadRequest.params.put("router", loadRequest.router);
                        loadRequest.route(jsonObject);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }

            }
            break;
            default: {
                // Links that start with neither http nor youtube are ignored.
                final NewsItemFragment f = (NewsItemFragment) target;

                if (value.startsWith("http")) {
                    final Intent intent = new Intent(f.getActivity(), UWWebViewActivity.class);
                    intent.putExtra("url", value);
                    f.startActivity(intent);
                } else if (value.startsWith("youtube")) {
                    // The video opens only when the availability check returns SUCCESS; otherwise
                    // a snackbar says it is unavailable.
                    if (NetworkStatusChecker.checkAvailability(f.getContext()) != ErrorCode.SUCCESS) {
                        f.showSnackbarWithActions(null, f.getString(com.syvinor.R.string.note_youtube_unavailable_text), null, null);
                    } else {
                        final String path = Uri.parse(value).getHost();
                        final Intent intent2 = new Intent(f.getActivity(), UWYouTubeVideoActivity.class);
                        intent2.putExtra("UWYoutubeVideoKey", path);
                        f.startActivity(intent2);
                    }
                }
            }
        }
    }

    @Override
    public Object invoke(final Object p0) {
        // Passes the string argument and the target to a static helper on the promote-id type; the
        // argument must be a String, or the cast throws.
        return PromoteId.a((PromoteId) target, (String) p0);
    }
}
