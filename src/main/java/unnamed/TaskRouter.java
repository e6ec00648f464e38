/*
 * Routes many unrelated callbacks through one class: each instance carries an int tag plus two
 * untyped payloads, and whichever interface method the caller invokes casts those payloads to the
 * types that role expects. Where several roles share one method signature (evaluate, the two
 * onResult overloads with JSON, runTask), the tag picks the branch, so the payload types passed to
 * the constructor must match the tag or the casts throw ClassCastException. The branches cover
 * passport and login request results that update fragments and a cached user file, batch loading
 * of stored events with their metadata from SQLite, codec matching, playback metrics aggregation
 * and reporting, a Room table observer feeding a Flowable, and picking a map feature for an
 * annotation. Some roles hand work to further TaskRouter instances built with another tag, for
 * example the FAQ fallback request and the activation result display.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import com.syvinor.uwcore.requests.UWURLRequestMethod;
import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.DeniedByServerException;
import android.media.MediaCodec;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.room.InvalidationTracker;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.mapbox.common.location.BaseDeviceLocationProvider;
import com.mapbox.common.location.GetLocationCallback;
import com.mapbox.common.location.GoogleDeviceLocationProvider;
import com.mapbox.common.location.PermissionStatus;
import com.mapbox.maps.interactions.FeaturesetFeature;
import com.mapbox.maps.interactions.QueryRenderedFeaturesetFeaturesCallback;
import com.syvinor.R;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator;
import com.syvinor.fragments.passport.UWPassportHelpFaqFragment;
import com.syvinor.fragments.worldwide.UWLoginFragment;
import com.syvinor.fragments.worldwide.dashboard.UWDashboardFragment;
import com.syvinor.fragments.worldwide.activation.UWActivationFormFragment;
import com.syvinor.fragments.worldwide.activation.UWActivationSuccessSheetFragment;
import com.syvinor.uwcore.providers.UWContextProvider;
import com.google.common.base.Preconditions;
import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase_Impl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.FlowableEmitter;

/**
 * One object serves whichever interface the receiver calls it through; nothing checks that the
 * payloads fit that role, so each construction site fixes the meaning of primary and secondary for
 * its tag.
 */
public final class TaskRouter implements InstanceFactory, FailureListener, CompletionListener, ListenerEvent,
        IterationFinishedListener, CompleterResolver, ScoreFunction, ValueConsumer, EventSink, RequestCallback,
        TaskContinuation, DatabaseFunction, LoginCallback, QueryRenderedFeaturesetFeaturesCallback,
        EmitterSubscriber, BooleanCallback {
    /**
     * Read only by the methods that branch on it; an unlisted tag value falls into each method's
     * default branch rather than failing.
     */
    public final int tag;
    /**
     * Meaning depends on the role: a name string in evaluate, a fragment or client in the result
     * handlers, an EventStore in apply, and so on; stored as given.
     */
    public final Object primary;
    /**
     * Companion payload whose type is likewise fixed by the role; it may legitimately be null in
     * branches that check it, such as the activity indicators.
     */
    public final Object secondary;

    public TaskRouter(Object primary, int tag, Object secondary) {
        this.tag = tag;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The cast makes the call resolve to the Object constructor; without it the call would resolve
     * to this same constructor.
     */
    public TaskRouter(String url, int tag, Object secondary) {
        this((Object) url, tag, secondary);
    }

    /**
     * Both branches read primary as a name; tag 0 times a component factory inside a trace
     * section, every other tag builds a VersionEntry from a value read off the Context the
     * registry supplies.
     */
    @Override
    public Object evaluate(DependencyContainer registry) {
        String tagName = (String) this.primary;
        switch (this.tag) {
            case 0 -> {
                ComponentEntry source = (ComponentEntry) this.secondary;
                try {
                    // The section label is the name in primary, so traces show which factory ran.
                    Trace.beginSection(tagName);
                    return source.factory.evaluate(registry);
                } finally {
                    Trace.endSection();
                }
            }
            default -> {
                // The dispatcher's kind decides which Context fact is read; kinds other than 10,
                // 11 and 12 fall into the installer lookup.
                TaskDispatcher dispatcher = (TaskDispatcher) this.secondary;
                Context context = (Context) registry.get(Context.class);
                // Stays empty whenever a lookup finds nothing: no installer package, no
                // ApplicationInfo, or no matching hardware feature.
                String version = "";
                switch (dispatcher.kind) {
                    default -> {
                        PackageManager pm = context.getPackageManager();
                        String packageName = context.getPackageName();
                        // A null installer name, as for apps not installed through a store, skips
                        // the conversion and leaves the value empty.
                        String installerPackageName = pm.getInstallerPackageName(packageName);
                        if (installerPackageName != null) {
                            version = FirebaseCommonRegistrar.a(installerPackageName);
                        }
                    }
                    // The integer is written in decimal, for example a targetSdkVersion of 30
                    // becomes "30".
                    case 10 -> {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            int targetSdkVersion = applicationInfo.targetSdkVersion;
                            version = String.valueOf(targetSdkVersion);
                        }
                    }
                    case 11 -> {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            int minSdkVersion = applicationInfo.minSdkVersion;
                            version = String.valueOf(minSdkVersion);
                        }
                    }
                    // Features are tested in order and the first match wins, so a device that
                    // reports both television and watch yields "tv"; the embedded check only runs
                    // on Android O or later.
                    case 12 -> {
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            version = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            version = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            version = "auto";
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            version = "embedded";
                        }
                    }
                }

                // The entry pairs the name from primary with the computed string, empty when
                // nothing matched.
                return new VersionEntry(tagName, version);
            }
        }
    }

    /**
     * Removes the pending entry keyed by primary and hands back the same Task unchanged, so a
     * chained continuation still sees the original result.
     */
    @Override
    public Object removeKey(Task it) {
        ListUpdateCallback listener = (ListUpdateCallback) this.secondary;
        String tag = (String) this.primary;
        // The removal happens while holding the listener's monitor, so it is serialized with any
        // other code that locks that same listener.
        synchronized (listener) {
            ((KeyedMap) listener.pendingRequests).remove(tag);
            return it;
        }
    }

    /**
     * Handles request results with an optional error; the tag picks the screen or client being
     * updated.
     */
    @Override
    public void onResult(boolean succeeded, JsonValue value, Error error) {
        View view;
        PassportUser user;
        switch (this.tag) {
            // The view is restored to full opacity and enabled on both outcomes, while the
            // subscriptions reload only on success.
            case 11 -> {
                view = (View) this.primary;
                EventsFragment events = (EventsFragment) this.secondary;
                view.setAlpha(1f);
                view.setEnabled(true);
                if (succeeded) {
                    events.loadSubscriptions();
                }
            }
            // On failure, or when the payload is not a JSON object, the listener receives the
            // previously cached user (possibly null) and nothing is written; on success the new
            // user is cached in memory and serialized to the user file.
            case 21 -> {
                PassportClient passportClient = (PassportClient) this.primary;
                UserCallback listener = (UserCallback) this.secondary;
                if (!succeeded || value == null || !value.isObject()) {
                    PassportUser userObject = passportClient.userObject;
                    if (userObject != null) {
                        user = userObject;
                    }
                    else {
                        user = null;
                    }
                }
                else {
                    user = new PassportUser(value);
                    // The verified flag is refreshed from each fresh user before it is cached.
                    passportClient.verified = user.isVerified();
                    File passportDir = passportClient.passportDir;
                    File f = passportClient.userFile;
                    // The directory is created only when missing; the same flag is then reused to
                    // track whether the file exists or could be created.
                    boolean dirFound = passportDir.exists();
                    if (!dirFound) {
                        dirFound = passportDir.mkdirs();
                    }
                    if (dirFound) {
                        dirFound = f.exists();
                        try {
                            if (!dirFound) {
                                dirFound = f.createNewFile();
                            }
                            // The write is skipped when the file cannot be created, yet the
                            // in-memory cache below is still updated.
                            if (dirFound) {
                                // FileOutputStream truncates the previous contents, and
                                // try-with-resources closes the stream even if writeObject throws.
                                try (ObjectOutputStream oOs = new ObjectOutputStream(new FileOutputStream(f))) {
                                    oOs.writeObject(user);
                                }
                            }
                        } catch (IOException e) {
                            // I/O failures are only printed, so the caller still receives the new
                            // user and a true success flag.
                            e.printStackTrace();
                        }
                    }
                    passportClient.userObject = user;
                }
                // The succeeded flag is forwarded unchanged, so a failed request may arrive
                // together with a stale cached user.
                listener.onUserResult(succeeded, user, error);
            }
            case 22 -> {

                PassportClient client = (PassportClient) this.primary;
                LogoutCallback binder = (LogoutCallback) this.secondary;
                // Token presence is read before the cached user is cleared, because that captured
                // value decides the reported outcome below.
                boolean loggedParentIn = client.tokenHolder.hasToken();
                client.clearCachedUser();

                if (!succeeded) {
                    // A failed logout request still counts as success when a token existed, e.g.
                    // failure with token gives onComplete(true), failure without token gives
                    // false.
                    succeeded = loggedParentIn;
                }
                // The logged-in state turns false on every outcome, before the callback runs.
                client.loggedInState.setValue(Boolean.FALSE);
                binder.onComplete(succeeded, null);
            }
            case 23 -> {
                PassportClient client2 = (PassportClient) this.primary;
                // secondary is a router whose showActivationResult expects an ActivationFragment as
                // primary and a View as secondary.
                TaskRouter router = (TaskRouter) this.secondary;

                // Three outcomes: request error forwarded as is, a JSON object wrapped in
                // SubscriptionStatus, or any other payload reported with the client's
                // missingResultError.
                if (!succeeded) {
                    router.showActivationResult(false, null, error);
                }
                else if (value != null && value.isObject()) {
                    JsonObject response = value.asObject();
                    router.showActivationResult(true, new SubscriptionStatus(response), null);
                }
                else {
                    router.showActivationResult(false, null, client2.missingResultError);
                }
            }
            case 25 -> {
                HashMap<String, String> headers = (HashMap<String, String>) this.secondary;
                PassportHelpFaqFragment fragment = (PassportHelpFaqFragment) this.primary;
                // A JSON array replaces the FAQ items; anything else triggers a second request for
                // the base FAQ URL.
                if (succeeded && value != null && value.isArray()) {
                    fragment.items = value.asArray();
                    fragment.refreshFaqList();
                }
                // If not, use base passport help faq link
                else try {
                    // The URL comes from a string resource formatted with "en"; getString throws
                    // IllegalStateException when the fragment is detached, which the catch below
                    // swallows so no fallback request is sent.
                    String url = fragment.getString(R.string.passport_faq_url, "en");
                    fragment.getContext();
                    // Tag 26 lands in the default branch, which reads primary as the URL and
                    // secondary as the fragment, matching this construction.
                    TaskRouter router = new TaskRouter(url, 26, fragment);
                    new UWUrlRequest(url, headers, UWURLRequestMethod.GET, router, false).startRequest();
                } catch (IllegalStateException ignored) {
                }

            }
            // Default branch, used with tag 26: an array shows the native list and hides the web
            // view, otherwise the web view loads the URL held in primary.
            default -> {
                PassportHelpFaqFragment fragment = (PassportHelpFaqFragment) this.secondary;
                String API_URL = (String) this.primary;
                if (succeeded && value != null && value.isArray()) {
                    fragment.binding.helpFaqList.setVisibility(View.VISIBLE);
                    fragment.binding.webView.setVisibility(View.GONE);
                    fragment.items = value.asArray();
                    fragment.refreshFaqList();
                } else {
                    fragment.binding.helpFaqList.setVisibility(View.GONE);
                    fragment.binding.webView.setVisibility(View.VISIBLE);
                    fragment.binding.webView.loadUrl(API_URL);
                }
            }
        }
    }

    /**
     * Passes the two values of the stored pair and the load data to the listener supplied as the
     * argument.
     */
    @Override
    public void accept(Object obj) {
        EventPair component;
        LoadData component2;
        component = (EventPair) this.primary;
        component2 = (LoadData) this.secondary;
        ((LoadEventListener) obj).onLoadEvent(component.first, component.second, component2);
    }

    /**
     * Loads up to loadBatchSize events for the destination, first at its own priority and then
     * topping up from the other priorities in enum order, and finally attaches each event's
     * metadata rows.
     */
    @Override
    public Object apply(Object obj) {
        EventStore store;
        List<StoredEvent> list;
        store = (EventStore) this.primary;
        TransportContext destination = (TransportContext) this.secondary;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        list = store.loadEvents(database, destination, store.config.loadBatchSize);
        for (Priority priority : Priority.values()) {
            // The destination's own priority was already loaded above, so it is skipped.
            if (priority != destination.priority) {
                // Remaining capacity, e.g. a batch size of 100 with 70 loaded asks the next
                // priority for at most 30; once it reaches 0 the loop stops.
                int size = store.config.loadBatchSize - list.size();
                if (size > 0) {
                    list.addAll(store.loadEvents(database, destination.withPriority(priority), size));
                } else {
                    break;
                }
            }
        }
        HashMap<Long, Set<MetadataEntry>> metadataById = new HashMap<>();
        // Builds a comma-separated id list, e.g. ids 5 and 9 give "event_id IN (5,9)".
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).id);
            if (i < list.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // Column order here fixes the indexes read below: 0 is the event id, 1 the name, 2 the
        // value.
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                Set<MetadataEntry> set = metadataById.get(eventId);
                // Metadata is grouped per event id in a set, so identical name/value rows for one
                // event collapse into one entry.
                if (set == null) {
                    set = new HashSet<>();
                    metadataById.put(eventId, set);
                }
                set.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closes the cursor even if reading a row throws.
            cursor.close();
        }
        // Events with metadata are rebuilt in place through the list iterator, keeping their
        // order; events without metadata are left as loaded.
        ListIterator<StoredEvent> listIterator = list.listIterator();
        while (listIterator.hasNext()) {
            StoredEvent storedEvent = listIterator.next();
            long eventId = storedEvent.id;
            if (!metadataById.containsKey(eventId)) {
                continue;
            }
            EventRecordBuilder builder = storedEvent.record.toBuilder();
            for (MetadataEntry entry : metadataById.get(eventId)) {
                builder.addMetadata(entry.key, entry.value);
            }
            listIterator.set(new StoredEvent(eventId, storedEvent.destination, builder.build()));
        }
        return list;
    }

    /**
     * Scores a codec 1 or 0: the codec's MIME type must equal the format's sample MIME type or its
     * alternative, and the codec must both support the format and be compatible with it.
     */
    @Override
    public int matchesItem(Object obj) {
        Context context = (Context) this.primary;
        Format format = (Format) this.secondary;
        CodecInfo codecInfo = (CodecInfo) obj;
        if (codecInfo.mimeType.equals(format.sampleMimeType) || codecInfo.mimeType.equals(CodecUtil.alternativeMimeType(format))) {
            if (codecInfo.isFormatSupported(context, format, false) && codecInfo.isCompatible(format)) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Processes one batch of flagged playback events: collects a segment per flagged key, updates
     * the session tracker, then derives DRM type, underruns, errors, track formats, network type
     * and playback state, posting a report whenever a value changes.
     */
    @Override
    public void updatePlaybackState(Object obj, EventFlags events) {
        AnalyticsCollector collector = (AnalyticsCollector) this.primary;
        PlayerControl player = (PlayerControl) this.secondary;
        MetricsRecorder recorder = (MetricsRecorder) obj;
        SparseArray segments = collector.eventTimes;
        // Copies the segment stored for each flagged key out of the collector; getClass forces a
        // NullPointerException when a flagged key has no segment.
        SparseArray<Segment> eventSegments = new SparseArray<>(events.flags.size());
        for (int i = 0; i < events.flags.size(); i++) {
            SparseBooleanArray flags = events.flags;
            Preconditions.checkElementIndex(i, flags.size());
            int keyAt = flags.keyAt(i);
            Segment segment = (Segment) segments.get(keyAt);
            segment.getClass();
            eventSegments.append(keyAt, segment);
        }
        recorder.getClass();
        // An empty flag set returns here, so no error, network or state event is reported for that
        // call.
        if (events.flags.size() == 0) {
            return;
        }
        for (int i = 0; i < events.flags.size(); i++) {
            SparseBooleanArray flags = events.flags;
            Preconditions.checkElementIndex(i, flags.size());
            int keyAt = flags.keyAt(i);
            Segment segment = eventSegments.get(keyAt);
            segment.getClass();
            PlaybackSessionTracker tracker = recorder.sessionTracker;
            // Key 0 swaps in the new timeline and drops sessions that are no longer valid after
            // the change or have finished at this segment, all under the tracker lock.
            if (keyAt == 0) {
                synchronized (tracker) {
                    tracker.listener.getClass();
                    Interval previous = tracker.currentTimeline;
                    tracker.currentTimeline = segment.startOffset;
                    Iterator iterator = tracker.sessions.values().iterator();
                    while (iterator.hasNext()) {
                        SessionRecord session = (SessionRecord) iterator.next();
                        if (session.isValidAfterTimelineChange(previous, tracker.currentTimeline) && !session.isFinishedAt(segment)) {
                            continue;
                        }
                        iterator.remove();
                        // Clearing the current session before notifying keeps the tracker from
                        // pointing at a removed record.
                        if (session.id.equals(tracker.currentSessionId)) {
                            tracker.clearCurrentSession(session);
                        }
                        // Only sessions marked created are reported as finished; others disappear
                        // silently.
                        if (session.created) {
                            tracker.listener.onSessionFinished(segment, session.id);
                        }
                    }
                    tracker.updateSessions(segment);
                }
            } else if (keyAt == 11) {
                int reason = recorder.discontinuityReason;
                synchronized (tracker) {
                    tracker.listener.getClass();
                    boolean automatic = reason == 0;
                    Iterator iterator = tracker.sessions.values().iterator();
                    while (iterator.hasNext()) {
                        SessionRecord session = (SessionRecord) iterator.next();
                        if (session.isFinishedAt(segment)) {
                            iterator.remove();
                            boolean isCurrent = session.id.equals(tracker.currentSessionId);
                            if (isCurrent) {
                                tracker.clearCurrentSession(session);
                            }
                            if (session.created) {
                                if (automatic && isCurrent) {
                                    boolean transitioned = session.transitioned;
                                }
                                tracker.listener.onSessionFinished(segment, session.id);
                            }
                        }
                    }
                    tracker.updateSessions(segment);
                }
            } else {
                // All other keys are handed to the tracker's general handler.
                tracker.handleEvent(segment);
            }
        }
        // One timestamp is shared by every event built in this call, so their times since creation
        // agree.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Timeline metrics are updated only while a metrics builder exists.
        if (events.flags.get(0)) {
            Segment segment = eventSegments.get(0);
            segment.getClass();
            if (recorder.metricsBuilder != null) {
                recorder.updateTimelineMetrics(segment.startOffset, segment.style);
            }
        }
        // Searches the selected tracks for the first format carrying DRM init data; the labeled
        // break leaves both loops as soon as one is found.
        if (events.flags.get(2) && recorder.metricsBuilder != null) {
            Iterator iterator = ((ExoPlayerImpl) player).getCurrentTracks().groups.iterator();
            DrmData drmData;
            search:
            while (true) {
                if (!iterator.hasNext()) {
                    drmData = null;
                    break;
                }
                TrackGroupInfo group = (TrackGroupInfo) iterator.next();
                for (int i = 0; i < group.length; i++) {
                    if (group.selected[i]) {
                        drmData = group.group.formats[i].drmInitData;
                        if (drmData != null) {
                            break search;
                        }
                    }
                }
            }
            if (drmData != null) {
                PlaybackMetrics.Builder builder = (PlaybackMetrics.Builder) recorder.metricsBuilder;
                // Starts at 1 and takes the value of the first scheme that matches one of the
                // three UUIDs, e.g. schemes [other, PlayReady] give 2; with no match it stays 1.
                int drmType = 1;
                for (int i = 0; i < drmData.schemeDataCount; i++) {
                    UUID uuid = drmData.schemeData[i].uuid;
                    if (uuid.equals(DrmSchemes.WIDEVINE_UUID)) {
                        drmType = 3;
                        break;
                    }
                    if (uuid.equals(DrmSchemes.PLAYREADY_UUID)) {
                        drmType = 2;
                        break;
                    }
                    if (uuid.equals(DrmSchemes.CLEARKEY_UUID)) {
                        drmType = 6;
                        break;
                    }
                }
                MetricsCompat.setDrmType(builder, drmType);
            }
        }
        // Counts key 1011 events on the recorder.
        if (events.flags.get(1011)) {
            recorder.audioUnderrunCount++;
        }
        // A pending error is mapped to an error code and sub-code by ordered checks where the
        // first match wins, reported once, then cleared.
        PlaybackError error = recorder.pendingError;
        if (error != null) {
            Context context = recorder.context;
            boolean connectionLost = recorder.connectionState == 4;
            ErrorInfo info;
            // Error code 1001 is decided before the cause is inspected, so that path never reads
            // the cause.
            if (error.errorCode == 1001) {
                info = new ErrorInfo(20, 0, 2);
            } else {
                int rendererFormatSupport = 0;
                boolean rendererError = false;
                if (error instanceof RendererError) {
                    RendererError renderer = (RendererError) error;
                    rendererError = renderer.type == 1;
                    rendererFormatSupport = renderer.rendererFormatSupport;
                }
                Throwable cause = error.getCause();
                // From here on a null cause throws NullPointerException.
                cause.getClass();
                if (cause instanceof IOException) {
                    // The HTTP response code becomes the sub-code.
                    if (cause instanceof HttpResponseException) {
                        info = new ErrorInfo(5, ((HttpResponseException) cause).responseCode, 2);
                    } else if ((cause instanceof ContentTypeException) || (cause instanceof MalformedContentException)) {
                        // The code depends on whether the recorder's connection state is 4: 10 if
                        // so, otherwise 11.
                        info = new ErrorInfo(connectionLost ? 10 : 11, 0, 2);
                    } else {
                        boolean isDataSourceError = cause instanceof DataSourceException;
                        if (isDataSourceError || (cause instanceof ConnectionException)) {
                            // When the network type reads 1 the code is 3 whatever the inner
                            // cause; otherwise the inner cause decides.
                            if (LifecycleObserverHandle.getInstance(context).getNetworkType() == 1) {
                                info = new ErrorInfo(3, 0, 2);
                            } else {
                                Throwable innerCause = cause.getCause();
                                if (innerCause instanceof UnknownHostException) {
                                    info = new ErrorInfo(6, 0, 2);
                                } else if (innerCause instanceof SocketTimeoutException) {
                                    info = new ErrorInfo(7, 0, 2);
                                } else if (isDataSourceError && ((DataSourceException) cause).type == 1) {
                                    info = new ErrorInfo(4, 0, 2);
                                } else {
                                    info = new ErrorInfo(8, 0, 2);
                                }
                            }
                        } else if (error.errorCode == 1002) {
                            info = new ErrorInfo(21, 0, 2);
                        } else if (cause instanceof DrmSessionException) {
                            Throwable drmCause = cause.getCause();
                            drmCause.getClass();
                            if (drmCause instanceof MediaDrm.MediaDrmStateException) {
                                // The diagnostic string is reduced to a numeric sub-code, whose
                                // category then picks the error code.
                                int subCode = MimeTypes.diagnosticErrorCode(((MediaDrm.MediaDrmStateException) drmCause).getDiagnosticInfo());
                                int errorCode;
                                // Categories map as listed, e.g. 6003 gives 28, and any unlisted
                                // category gives 27; the crypto branch below uses the same table.
                                switch (MimeTypes.errorCodeCategory(subCode)) {
                                    case 6002 -> errorCode = 24;
                                    case 6003 -> errorCode = 28;
                                    case 6004 -> errorCode = 25;
                                    case 6005 -> errorCode = 26;
                                    default -> errorCode = 27;
                                }
                                info = new ErrorInfo(errorCode, subCode, 2);
                            } else if (drmCause instanceof MediaDrmResetException) {
                                info = new ErrorInfo(27, 0, 2);
                            } else if (drmCause instanceof NotProvisionedException) {
                                info = new ErrorInfo(24, 0, 2);
                            } else if (drmCause instanceof DeniedByServerException) {
                                info = new ErrorInfo(29, 0, 2);
                            } else if (drmCause instanceof UnsupportedSchemeException) {
                                info = new ErrorInfo(23, 0, 2);
                            } else if (drmCause instanceof KeysExpiredException) {
                                info = new ErrorInfo(28, 0, 2);
                            } else {
                                info = new ErrorInfo(30, 0, 2);
                            }
                        } else if ((cause instanceof FileSourceException) && cause.getCause() instanceof FileNotFoundException) {
                            Throwable fileCause = cause.getCause();
                            fileCause.getClass();
                            Throwable osCause = fileCause.getCause();
                            if ((osCause instanceof ErrnoException) && ((ErrnoException) osCause).errno == OsConstants.EACCES) {
                                info = new ErrorInfo(32, 0, 2);
                            } else {
                                info = new ErrorInfo(31, 0, 2);
                            }
                        } else {
                            info = new ErrorInfo(9, 0, 2);
                        }
                    }
                } else if (rendererError && (rendererFormatSupport == 0 || rendererFormatSupport == 1)) {
                    info = new ErrorInfo(35, 0, 2);
                } else if (rendererError && rendererFormatSupport == 3) {
                    info = new ErrorInfo(15, 0, 2);
                } else if (rendererError && rendererFormatSupport == 2) {
                    info = new ErrorInfo(23, 0, 2);
                } else if (cause instanceof DecoderFailure) {
                    int subCode = MimeTypes.diagnosticErrorCode(((DecoderFailure) cause).diagnosticInfo);
                    info = new ErrorInfo(13, subCode, 2);
                } else if (cause instanceof DecoderInitFailure) {
                    info = new ErrorInfo(14, ((DecoderInitFailure) cause).errorCode, 2);
                } else if (cause instanceof OutOfMemoryError) {
                    // Shares code 14 with decoder initialization failures but always carries
                    // sub-code 0.
                    info = new ErrorInfo(14, 0, 2);
                } else if (cause instanceof AudioInitException) {
                    info = new ErrorInfo(17, ((AudioInitException) cause).audioTrackState, 2);
                } else if (cause instanceof AudioWriteException) {
                    info = new ErrorInfo(18, ((AudioWriteException) cause).errorCode, 2);
                } else if (cause instanceof MediaCodec.CryptoException) {
                    int cryptoCode = ((MediaCodec.CryptoException) cause).getErrorCode();
                    int errorCode;
                    switch (MimeTypes.errorCodeCategory(cryptoCode)) {
                        case 6002 -> errorCode = 24;
                        case 6003 -> errorCode = 28;
                        case 6004 -> errorCode = 25;
                        case 6005 -> errorCode = 26;
                        default -> errorCode = 27;
                    }
                    info = new ErrorInfo(errorCode, cryptoCode, 2);
                } else {
                    info = new ErrorInfo(22, 0, 2);
                }
            }
            // Time since creation is now minus the recorder's start, e.g. start 1000 and now 4500
            // give 3500 ms.
            PlaybackErrorEvent errorEvent = MetricsEvents.newErrorEventBuilder()
                    .setTimeSinceCreatedMillis(elapsedRealtime - recorder.startTimeMs)
                    .setErrorCode(info.errorCode)
                    .setSubErrorCode(info.subErrorCode)
                    .setException(error)
                    .build();
            // The report runs on the recorder's executor; clearing pendingError stops the same
            // error from being reported on the next call.
            recorder.executor.execute(new ReportTask(recorder, 10, errorEvent));
            recorder.reportPending = true;
            recorder.pendingError = null;
        }
        // When a track change leaves at least one of video, audio or text selected, each absent
        // type with a current format is reset and a null change reported; when none is selected
        // nothing is reset.
        if (events.flags.get(2)) {
            TrackSelectionInfo tracks = ((ExoPlayerImpl) player).getCurrentTracks();
            boolean hasVideo = tracks.hasSelectedType(2);
            boolean hasAudio = tracks.hasSelectedType(1);
            boolean hasText = tracks.hasSelectedType(3);
            if (hasVideo || hasAudio || hasText) {
                if (!hasVideo && !Objects.equals(recorder.currentVideoFormat, null)) {
                    recorder.currentVideoFormat = null;
                    recorder.reportTrackChange(1, elapsedRealtime, null);
                }
                if (!hasAudio && !Objects.equals(recorder.currentAudioFormat, null)) {
                    recorder.currentAudioFormat = null;
                    recorder.reportTrackChange(0, elapsedRealtime, null);
                }
                if (!hasText && !Objects.equals(recorder.currentTextFormat, null)) {
                    recorder.currentTextFormat = null;
                    recorder.reportTrackChange(2, elapsedRealtime, null);
                }
            }
        }
        // A pending video format is reported only once its height is known (not -1); until then it
        // stays pending for a later call.
        if (recorder.canReportFormat(recorder.pendingVideoFormat)) {
            Format format = (Format) recorder.pendingVideoFormat.format;
            if (format.height != -1) {
                if (!Objects.equals(recorder.currentVideoFormat, format)) {
                    recorder.currentVideoFormat = format;
                    recorder.reportTrackChange(1, elapsedRealtime, format);
                }
                recorder.pendingVideoFormat = null;
            }
        }
        // Audio and text pending formats are cleared whenever reportable, and a change is reported
        // only when the format differs from the current one.
        if (recorder.canReportFormat(recorder.pendingAudioFormat)) {
            Format format = (Format) recorder.pendingAudioFormat.format;
            if (!Objects.equals(recorder.currentAudioFormat, format)) {
                recorder.currentAudioFormat = format;
                recorder.reportTrackChange(0, elapsedRealtime, format);
            }
            recorder.pendingAudioFormat = null;
        }
        if (recorder.canReportFormat(recorder.pendingTextFormat)) {
            Format format = (Format) recorder.pendingTextFormat.format;
            if (!Objects.equals(recorder.currentTextFormat, format)) {
                recorder.currentTextFormat = format;
                recorder.reportTrackChange(2, elapsedRealtime, format);
            }
            recorder.pendingTextFormat = null;
        }
        int networkType;
        // Translates the observed network type, with any unlisted value becoming 1; a network
        // event is posted only when the result changes.
        switch (LifecycleObserverHandle.getInstance(recorder.context).getNetworkType()) {
            case 0 -> networkType = 0;
            case 1 -> networkType = 9;
            case 2 -> networkType = 2;
            case 3 -> networkType = 4;
            case 4 -> networkType = 5;
            case 5 -> networkType = 6;
            case 7 -> networkType = 3;
            case 9 -> networkType = 8;
            case 10 -> networkType = 7;
            default -> networkType = 1;
        }
        if (networkType != recorder.currentNetworkType) {
            recorder.currentNetworkType = networkType;
            NetworkEvent networkEvent = MetricsEvents.newNetworkEventBuilder()
                    .setNetworkType(networkType)
                    .setTimeSinceCreatedMillis(elapsedRealtime - recorder.startTimeMs)
                    .build();
            Executor executor = recorder.executor;
            executor.execute(new ReportTask(recorder, 9, networkEvent));
        }
        ExoPlayerImpl exoPlayer = (ExoPlayerImpl) player;
        // The seeking flag clears once the player state is no longer 2.
        if (exoPlayer.getPlaybackState() != 2) {
            recorder.isSeeking = false;
        }
        // The thread check runs before playbackInfo is read.
        exoPlayer.verifyApplicationThread();
        // The fatal flag clears when the player has no error and is set only when key 10 arrives
        // while an error is present; otherwise it keeps its previous value.
        if (exoPlayer.playbackInfo.playbackError == null) {
            recorder.hasFatalError = false;
        } else if (events.flags.get(10)) {
            recorder.hasFatalError = true;
        }
        // Precedence is seeking, then fatal error, then player state, e.g. state 3 with
        // playWhenReady true gives 3 when the suppression reason is 0 and 9 otherwise.
        int playbackState = exoPlayer.getPlaybackState();
        int state;
        if (recorder.isSeeking) {
            state = 5;
        } else if (recorder.hasFatalError) {
            state = 13;
        } else if (playbackState == 4) {
            state = 11;
        } else if (playbackState == 2) {
            int current = recorder.currentState;
            // While in state 2, a recorder state of 0, 2 or 12 maps to 2; any other state depends
            // on playWhenReady and suppression.
            if (current == 0 || current == 2 || current == 12) {
                state = 2;
            } else if (!exoPlayer.getPlayWhenReady()) {
                state = 7;
            } else if (exoPlayer.getSuppressionReason() == 0) {
                state = 6;
            } else {
                state = 10;
            }
        } else if (playbackState == 3) {
            if (!exoPlayer.getPlayWhenReady()) {
                state = 4;
            } else if (exoPlayer.getSuppressionReason() == 0) {
                state = 3;
            } else {
                state = 9;
            }
        } else if (playbackState == 1 && recorder.currentState != 0) {
            state = 12;
        } else {
            // Player state 1 with recorder state 0, or an unlisted player state, leaves the state
            // unchanged and so reports nothing.
            state = recorder.currentState;
        }
        // A state event is posted only on change, and reportPending marks that something was sent.
        if (recorder.currentState != state) {
            recorder.currentState = state;
            recorder.reportPending = true;
            PlaybackStateEvent stateEvent = MetricsEvents.newStateEventBuilder()
                    .setState(recorder.currentState)
                    .setTimeSinceCreatedMillis(elapsedRealtime - recorder.startTimeMs)
                    .build();
            recorder.executor.execute(new ReportTask(recorder, 12, stateEvent));
        }
        // Key 1028 ends every session: the current one is cleared first, then each record is
        // removed and, if created, reported when a listener is set.
        if (events.flags.get(1028)) {
            PlaybackSessionTracker tracker = recorder.sessionTracker;
            Segment segment = eventSegments.get(1028);
            segment.getClass();
            synchronized (tracker) {
                String currentId = tracker.currentSessionId;
                if (currentId != null) {
                    SessionRecord current = tracker.sessions.get(currentId);
                    current.getClass();
                    tracker.clearCurrentSession(current);
                }
                Iterator iterator = tracker.sessions.values().iterator();
                while (iterator.hasNext()) {
                    SessionRecord session = (SessionRecord) iterator.next();
                    iterator.remove();
                    if (session.created) {
                        MetricsRecorder listener = tracker.listener;
                        if (listener != null) {
                            listener.onSessionFinished(segment, session.id);
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards to primary then secondary; an exception from the first stops the event reaching the
     * second.
     */
    @Override
    public void forwardEvent(EventData event) {
        EventSink first = (EventSink) this.primary;
        EventSink second = (EventSink) this.secondary;
        first.forwardEvent(event);
        second.forwardEvent(event);
    }

    /**
     * Only a failure is logged, sending the settings map in secondary to the log URL with "/user"
     * appended; success does nothing.
     */
    @Override
    public void onResult(boolean succeeded) {
        NotificationSettingsFragment fragment = (NotificationSettingsFragment) this.primary;
        HashMap<String, Boolean> tempMap = (HashMap<String, Boolean>) this.secondary;
        if (!succeeded) {
            String url = StringUtil.concat(UWContextProvider.context.getString(R.string.log_url), "/user");
            UsageLogger.getInstance().log("SettingsPush", tempMap, url);
        }
    }

    @Override
    public void runTask(Task task) {

        switch (this.tag) {
            // Tag 3 passes the Intent in secondary to the service's method a; every other tag
            // calls the provider's static h with the cancelable, the callback and the task.
            case 3 -> ((FirebaseMessagingService) this.primary).a((Intent) this.secondary);
            default -> GoogleDeviceLocationProvider.h((BaseDeviceLocationProvider.LocationCancelable) this.primary, (GetLocationCallback) this.secondary, task);
        }
    }

    /**
     * Handles results without a separate error; the tag picks the fragment, and most branches
     * first dismiss the activity indicator in secondary.
     */
    @Override
    public void onResult(boolean succeeded, JsonValue value) {
        switch (this.tag) {
            case 16 -> {
                UWDashboardFragment dashboardFragment = (UWDashboardFragment) this.primary;
                View view = (View) this.secondary;
                // getString throws IllegalStateException on a detached fragment; the catch then
                // also skips re-enabling the view.
                try {
                    if (succeeded) {
                        dashboardFragment.showActionBanner(null, dashboardFragment.getString(R.string.notice_verification_send), null, null);
                    } else {
                        dashboardFragment.showActionBanner(null, dashboardFragment.getString(R.string.notice_verification_send_failed), null, null);
                    }
                    view.setClickable(true);
                } catch (IllegalStateException ignored) {
                }

            }
            // On success with a dialog parent, the dialog closes and a refresh broadcast goes out;
            // on failure the error text shows and the host dialog becomes cancelable again.
            case 17 -> {
                RegisterDialogFragment registerFragment = (RegisterDialogFragment) this.primary;
                UWActivityIndicator holder = (UWActivityIndicator) this.secondary;
                try {
                    if (holder != null) {
                        holder.dismiss();
                    }
                    if (succeeded) {
                        if (registerFragment.getParentFragment() != null && registerFragment.getParentFragment() instanceof androidx.fragment.app.DialogFragment) {
                            ((androidx.fragment.app.DialogFragment) registerFragment.getParentFragment()).dismiss();
                            if (registerFragment.getContext() != null) {
                                LocalBroadcastManager.getInstance(registerFragment.getContext()).sendBroadcast(new Intent("UWViewRefresh"));
                            }
                        }
                    } else {
                        if (registerFragment.errorText != null) {
                            registerFragment.errorText.setText(registerFragment.getString(R.string.signup_email_error_text));
                            registerFragment.errorText.setVisibility(View.VISIBLE);
                        }
                        if (registerFragment.hostFragment != null) {
                            registerFragment.hostFragment.setCancelable(true);
                        }
                    }
                } catch (IllegalStateException ignored) {
                }

            }
            case 18 -> {
                LoginDialogFragment fragment = (LoginDialogFragment) this.primary;
                UWActivityIndicator pdh = (UWActivityIndicator) this.secondary;
                if (pdh != null) {
                    pdh.dismiss();
                }
                if (succeeded) {
                    // Exactly one refresh broadcast is sent on success when a context exists: here
                    // when there is no dialog parent (including no parent at all, since instanceof
                    // is false for null), below after dismissing a dialog parent.
                    if (fragment.getContext() != null && !(fragment.getParentFragment() instanceof androidx.fragment.app.DialogFragment)) {
                        LocalBroadcastManager.getInstance(fragment.getContext()).sendBroadcast(new Intent("UWViewRefresh"));
                    }
                    if (fragment.getParentFragment() != null && fragment.getParentFragment() instanceof androidx.fragment.app.DialogFragment) {
                        ((androidx.fragment.app.DialogFragment) fragment.getParentFragment()).dismiss();
                        if (fragment.getContext() != null) {
                            LocalBroadcastManager.getInstance(fragment.getContext()).sendBroadcast(new Intent("UWViewRefresh"));
                        }
                    }
                    // Only logs a reminder when the repository instance is missing; the login flow
                    // continues either way.
                    if (UserEventRepository.instance == null) {
                        UWLogger.log("Make sure to call UWPreferencesManager.create from your custom application");
                    }
                } else {
                    // Each failure marker is applied only if its view exists.
                    if (fragment.loginErrorView != null) {
                        fragment.loginErrorView.setVisibility(View.VISIBLE);
                    }
                    if (fragment.usernameField != null) {
                        fragment.usernameField.updateBorderState(true);
                    }
                    if (fragment.passwordField != null) {
                        fragment.passwordField.updateBorderState(true);
                    }
                }
            }
            case 19 -> {
                UWLoginFragment loginFragment = (UWLoginFragment) this.primary;
                UWActivityIndicator pdh = (UWActivityIndicator) this.secondary;
                try {
                    // A null indicator throws here and is swallowed, so the result still gets
                    // handled.
                    pdh.dismiss();
                } catch (NullPointerException ignored) {
                }

                if (succeeded) {
                    loginFragment.continueToApp();
                } else {
                    if (loginFragment.loginErrorView != null) {
                        loginFragment.loginErrorView.setVisibility(View.VISIBLE);
                    }
                    if (loginFragment.usernameField != null) {
                        loginFragment.usernameField.updateBorderState(true);
                    }
                    if (loginFragment.passwordField != null) {
                        loginFragment.passwordField.updateBorderState(true);
                    }
                }
            }
            case 24 -> {
                LoginCallback listener = (LoginCallback) this.secondary;
                PassportClient client = (PassportClient) this.primary;
                // Success chains into a verification request with the same listener, so that
                // listener receives the final result; failure goes straight to it with the raw
                // value.
                if (succeeded) {
                    client.requestVerification(listener);
                } else {
                    client.getClass();
                    listener.onResult(false, value);
                }
            }
            case 27 -> {

                ResultFeedbackFragment fragment = (ResultFeedbackFragment) this.primary;
                UWActivityIndicator progressDialogHolder = (UWActivityIndicator) this.secondary;
                if (progressDialogHolder != null) {
                    progressDialogHolder.dismiss();
                }
                // Nothing changes, and no reset is scheduled, unless both views exist.
                if (fragment.failureView != null && fragment.successView != null) {

                    if (succeeded) {
                        fragment.failureView.setVisibility(View.GONE);
                        fragment.successView.setVisibility(View.VISIBLE);
                    } else {
                        fragment.successView.setVisibility(View.INVISIBLE);
                        fragment.failureView.setVisibility(View.VISIBLE);
                    }
                    // The no-argument Handler uses the calling thread's Looper; the reset task
                    // runs about 5000 ms later.
                    new Handler().postDelayed(new FeedbackResetTask(fragment, 1), 5000);
                }

            }
            // Default branch for the restore screen: success hides the restore button, failure
            // shows it again next to the error text, and a follow-up runs after 5000 ms.
            default -> {
                LaunchRestoreFragment fragment = (LaunchRestoreFragment) this.primary;
                UWActivityIndicator progressDialogHolder = (UWActivityIndicator) this.secondary;
                if (progressDialogHolder != null) {
                    progressDialogHolder.dismiss();
                }
                if (fragment.successText != null && fragment.errorText != null && fragment.restoreButton != null) {

                    if (succeeded) {
                        fragment.errorText.setVisibility(View.GONE);
                        fragment.successText.setVisibility(View.VISIBLE);
                        fragment.restoreButton.setVisibility(View.GONE);
                    } else {
                        fragment.successText.setVisibility(View.GONE);
                        fragment.errorText.setVisibility(View.VISIBLE);
                        fragment.restoreButton.setVisibility(View.VISIBLE);
                    }
                    new Handler().postDelayed(new FragmentRunnable(fragment, 1), 5000);
                }

            }
        }
    }

    /**
     * On failure, reads an error code from the error message parsed as JSON and shows a matching
     * snackbar; on success with an activated subscription, opens the success sheet.
     */
    public void showActivationResult(boolean success, SubscriptionStatus subscription, Error error) {
        UWActivationFormFragment sheet = (UWActivationFormFragment) this.primary;
        View sender = (View) this.secondary;
        if (!success) {
            String message = error.getMessage();
            // An empty message skips parsing, so no snackbar appears.
            if (!message.equals("")) {
                try {
                    JsonValue jsonValue = Json.parse(message);

                    if (jsonValue.isObject()) {
                        JsonObject response = jsonValue.asObject();
                        // A missing top-level "code" throws and lands in the catch below, so no
                        // snackbar is shown.
                        int code = response.get("code").asInt();
                        // A numeric "code" inside "message", given as an object or as a string
                        // holding JSON, overrides the top-level one, e.g.
                        // {"code":400,"message":"{\"code\":409}"} gives 409.
                        if (response.get("message") != null) {
                            if (response.get("message").isObject()) {
                                JsonObject messageObject = response.get("message").asObject();
                                if (messageObject.get("code") != null && messageObject.get("code").isNumber()) {
                                    code = messageObject.get("code").asInt();
                                }
                            } else if (response.get("message").isString() && !response.get("message").asString().equals("")) {
                                JsonValue val = Json.parse(response.get("message").asString());
                                if (val.isObject()) {
                                    JsonObject messageObject = val.asObject();
                                    if (messageObject.get("code") != null && messageObject.get("code").isNumber()) {
                                        code = messageObject.get("code").asInt();
                                    }
                                }
                            }
                        }

                        String eMsg;
                        // Codes 0, 404, 403 and 409 have their own strings; any other code shows a
                        // snackbar with an empty message.
                        if (code == 0) {
                            eMsg = sheet.getString(R.string.activation_no_internet_connection);
                        }
                        else if (code == 404) {
                            eMsg = sheet.getString(R.string.activation_error_404);
                        }
                        else if (code == 403) {
                            eMsg = sheet.getString(R.string.activation_error_403);
                        }
                        else if (code == 409) {
                            eMsg = sheet.getString(R.string.activation_error_409);
                        }
                        else {
                            eMsg = "";
                        }
                        sheet.showSnackbarWithActions(null, eMsg, null, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (subscription != null && subscription.isActivated()) {
            SessionManager.getInstance().addCallback(true, null);

            // The sender is disabled even when no activity is attached, in which case no sheet
            // appears.
            sender.setEnabled(false);
            if (sheet.getActivity() != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("uniqueId", 1);
                // The subscription travels to the sheet as a Serializable argument under "result".
                bundle.putSerializable("result", subscription);

                UWActivationSuccessSheetFragment sheetF = new UWActivationSuccessSheetFragment();
                sheetF.setArguments(bundle);
                sheetF.dismissListener = new SuccessSheetCallback(sheet);

                sheetF.t1(sheet.getChildFragmentManager(), "SuccessSheet");
            }
        }
    }

    /**
     * Hands the same AtomicBoolean to a task registered on the cancellation future and to the task
     * dispatched on the given executor, then returns a fixed label.
     */
    @Override
    public Object setForegroundAsync(FutureCompleter foregroundInfo) {
        Executor executor = (Executor) this.primary;
        ForegroundUpdater ForegroundWorker = (ForegroundUpdater) this.secondary;
        final AtomicBoolean success = new AtomicBoolean(false);
        CancelFlagTask runnable = new CancelFlagTask(success, 0);
        DirectExecutor executor2 = DirectExecutor.INSTANCE;
        ListenableResult cancellation = foregroundInfo.cancellationFuture;
        if (cancellation != null) {
            // DirectExecutor runs the listener on whichever thread completes the cancellation
            // future; with no future no listener is added.
            cancellation.addListener(runnable, executor2);
        }
        executor.execute(new DispatchTask(success, 7, foregroundInfo, ForegroundWorker));
        return "setForegroundAsync";
    }

    /**
     * Registers a table observer for the given table names and emits one initial EMPTY value so
     * subscribers get a first signal without waiting for a change.
     */
    public void subscribe(FlowableEmitter emitter) {
        DeskCommunityDatabase_Impl db = (DeskCommunityDatabase_Impl) this.primary;
        String[] tempTableNames = (String[]) this.secondary;
        TableObserver observer = new TableObserver(tempTableNames, emitter, 1);
        // Each step is skipped once the emitter is cancelled, so a cancelled subscriber registers
        // no observer and receives no value.
        if (!emitter.isCancelled()) {
            InvalidationTracker pausingDispatcher = db.getInvalidationTracker();
            // Room syncs its triggers itself when addObserver adds the observer anew.
            pausingDispatcher.addObserver(observer);
            ObserverRemoval removal = new ObserverRemoval(db, observer);
            // Disposing the emitter runs the removal, which detaches the observer from the
            // database it was added to.
            emitter.setDisposable(new ActionDisposable(removal));
        }
        if (!emitter.isCancelled()) {
            emitter.onNext(MapCapacityKt.EMPTY);
        }
    }

    /**
     * Records the load's track format as pending for its track type, tagged with the tracker's
     * session id; updatePlaybackState later reports it through canReportFormat.
     */
    @Override
    public void invoke(Object obj) {
        Segment segment;
        LoadData component2;
        segment = (Segment) this.primary;
        component2 = (LoadData) this.secondary;
        MetricsRecorder recorder = (MetricsRecorder) obj;
        Objects.requireNonNull(recorder);
        ItemMarker style = segment.style;
        // Without a style nothing is recorded.
        if (style != null) {
            Format format = (Format) component2.trackFormat;
            format.getClass();
            PlaybackSessionTracker tracker = recorder.sessionTracker;
            Interval timeline = segment.startOffset;
            style.getClass();
            String sessionId = tracker.getSessionId(timeline, style);
            FormatHolder holder = new FormatHolder(format, 26, sessionId, false);
            int trackType = component2.trackType;
            // Track types 0 and 2 both land on the video slot below, 1 on audio, 3 on text; any
            // other type is ignored.
            if (trackType != 0) {
                if (trackType == 1) {
                    recorder.pendingAudioFormat = holder;
                    return;
                }
                if (trackType != 2) {
                    if (trackType != 3) {
                        return;
                    }
                    recorder.pendingTextFormat = holder;
                    return;
                }
            }
            recorder.pendingVideoFormat = holder;
        }
    }

    /**
     * Picks the feature for the annotation in three passes: exact "reference-id", then exact
     * "stage-id", then a "stage-ids" list containing the id; within a pass the first feature in
     * list order wins, and nothing is shown when all passes miss.
     */
    @Override
    public void onQueryRenderedFeatures(List features) {
        try {
            MapFragment mapFragment = (MapFragment) this.primary;
            AnnotationWithGroup annotation = (AnnotationWithGroup) this.secondary;
            FeaturesetFeature byReferenceId = null;
            for (Object item : features) {
                FeaturesetFeature feature = (FeaturesetFeature) item;
                if (feature.getProperties().has("reference-id") && feature.getProperties().getInt("reference-id") == annotation.getAnnotation().getId()) {
                    byReferenceId = feature;
                    break;
                }
            }
            if (byReferenceId != null) {
                mapFragment.showPoiAnnotation(byReferenceId);
            }
            else {
                FeaturesetFeature byStageId = null;
                for (Object item : features) {
                    FeaturesetFeature feature = (FeaturesetFeature) item;
                    if (feature.getProperties().has("stage-id") && feature.getProperties().getInt("stage-id") == annotation.getAnnotation().getId()) {
                        byStageId = feature;
                        break;
                    }
                }
                if (byStageId != null) {
                    mapFragment.showPoiAnnotation(byStageId);
                }
                else {
                    FeaturesetFeature byStageIds = null;
                    for (Object item : features) {
                        FeaturesetFeature feature = (FeaturesetFeature) item;
                        if (feature.getProperties().has("stage-ids")) {
                            String stageIdsString = feature.getProperties().getString("stage-ids");
                            // The list is split on "|" and parts that are not integers are
                            // skipped, e.g. "3|x|7" gives [3, 7], so an annotation id of 7
                            // matches.
                            Iterable<String> parts = (Iterable<String>) StringSplitUtil.split(stageIdsString, new String[]{"|"});
                            List<Integer> stageIds = new ArrayList<>();
                            for (String stageId : parts) {
                                Integer id = NumberParsing.toIntOrNull(stageId);
                                if (id != null) {
                                    stageIds.add(id);
                                }
                            }
                            if (stageIds.contains(annotation.getAnnotation().getId())) {
                                byStageIds = feature;
                                break;
                            }
                        }
                    }
                    if (byStageIds != null) {
                        mapFragment.showPoiAnnotation(byStageIds);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onError(Exception e) {
        // Passes the permission status, the provider and the exception to the provider's static b.
        GoogleDeviceLocationProvider.b((PermissionStatus) this.primary, (GoogleDeviceLocationProvider) this.secondary, e);
    }

    // Rethrows checked exceptions (such as JSON property lookups) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and the
        // method never returns.
        throw (T) thrown;
    }
}
