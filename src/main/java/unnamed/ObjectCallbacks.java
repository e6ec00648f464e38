/*
 * Several unrelated callback interfaces are implemented in one class whose constructor stores an
 * int branch and three untyped references: target, extra and holder. Each interface method casts
 * those references to the types it needs, so the caller must build an instance whose objects match
 * the method that will later run; otherwise a ClassCastException follows. onResult and apply
 * switch on branch to pick a variant, while the other methods ignore it. storeEvent builds a
 * second instance with branch 6 and hands it to the store's runInTransaction, so event rows are
 * written through apply case 6 before the scheduler is called.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.collect.ImmutableList;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mapbox.bindgen.Expected;
import com.mapbox.maps.SnapshotCompleteCallback;
import com.mapbox.maps.SnapshotOverlayCallback;
import com.mapbox.maps.SnapshotResultCallback;
import com.mapbox.maps.Snapshotter;
import com.mapbox.maps.ViewAnnotationOptions;
import com.mapbox.maps.viewannotation.ViewAnnotationManagerImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.json.JSONException;
import org.json.JSONObject;

// Shared callback; the branch value selects which behaviour runs.
public final class ObjectCallbacks implements OnTaskCompleteListener, Mapper, ViewAttachCallback, BatchFactory, CoroutineLauncher, EventStorer, SnapshotCompleteCallback, RequestCallback, TokenSaver, SnapshotTask {
    /**
     * Read only by onResult (10, 11, otherwise the default case) and by apply (6, 7, otherwise the
     * default case); every other callback method ignores it.
     */
    public final int branch;
    /**
     * The meaning of these three references depends on the method and branch: in apply case 6, for
     * example, target is the EventStore, extra the TransportEvent and holder the TransportContext.
     */
    public final Object target;
    public final Object extra;
    public final Object holder;

    /**
     * The parameter order is target, branch, extra, holder, which is not the order of the field
     * declarations, so callers such as storeEvent pass the branch second.
     */
    public ObjectCallbacks(Object target, int branch, Object extra, Object holder) {
        this.branch = branch;
        this.target = target;
        this.extra = extra;
        this.holder = holder;
    }

    /**
     * Hands a task's outcome to the CompletionSource: a successful result wins, then any
     * exception; only when there is neither does the shared AtomicBoolean come into play. The
     * method always returns an already completed task holding null.
     */
    @Override
    public Object onTaskComplete(PendingTask task) {
        CompletionSource source = (CompletionSource) this.target;
        AtomicBoolean completed = (AtomicBoolean) this.extra;
        SharedDelegate sharedDelegate = (SharedDelegate) this.holder;
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            source.trySetException(task.getException());
        } else if (completed.getAndSet(true)) {
            CallbackHolder callbackHolder = (CallbackHolder) sharedDelegate.delegate;
            callbackHolder.callback.complete(null);
        }

        return PendingTask.forResult(null);
    }

    /**
     * Handles a JSON response whose meaning depends on branch: 10 checks event attendance, 11
     * stores a login token and then loads the user, and any other value logs in with the stored
     * credentials once the email check passes.
     */
    @Override
    public void onResult(boolean success, JsonValue value, Error info) {
        int branch = this.branch;
        Object holder = this.holder;
        Object extra = this.extra;
        Object target = this.target;
        // These defaults reach the completion block unchanged when nothing sets them; a success
        // whose body is not a JSON object ends as (false, null).
        ErrorResult error = null;
        boolean isValid = false;
        switch (branch) {
            case 10: {
                UserEventRepository userEventRepository = (UserEventRepository) target;
                Map parameters = (LinkedHashMap) extra;
                Function2 completionBlock = (Function2) holder;
                if (success) {
                    Map response;
                    if (value != null && value.isObject()) {
                        // Only a non-null JSON object is turned into a map; any other body leaves
                        // response null, so neither the check nor an error follows.
                        response = com.syvinor.uwcore.utils.DeviceUtils.toMap(value.asObject());
                    } else {
                        response = null;
                    }
                    if (response != null) {
                        if (response.containsKey("attendance")) {
                            Map attendance = (Map) response.get("attendance");
                            // getClass throws a NullPointerException when the map or is_new is
                            // missing, so an incomplete attendance body stops here and the
                            // completion block is never called.
                            attendance.getClass();
                            Object isNew = attendance.get("is_new");
                            isNew.getClass();
                            // Unboxing the cast value means is_new must be a Boolean; is_new equal
                            // to true is the only path that reports success.
                            isValid = (Boolean) isNew;
                            if (!isValid) {
                                ErrorMessage message = new ErrorMessage("Already earned points for attending event.");
                                // A repeated attendance yields code 400 with isValid still false.
                                error = new ErrorResult(400, message);
                            }
                        } else {
                            ErrorMessage message = new ErrorMessage("Not at a festival.");
                            // A success body without an attendance key yields code 401.
                            error = new ErrorResult(401, message);
                        }
                    }
                } else {
                    // The request hands a failure's details over as JSON in the error's message.
                    try {
                        // A message that is not JSON makes the parser throw a RuntimeException,
                        // which is swallowed, so value keeps the argument it was given.
                        value = Json.parse(info.getMessage());
                    } catch (RuntimeException notJson) {
                    }
                    // Only a JSON object that holds networkTime counts as a timeout (code 100);
                    // any other failure reaches the completion block as (false, null).
                    if (value != null && value.isObject() &&
                        value.asObject().get("networkTime") != null) {
                            ErrorMessage timeoutMessage = new ErrorMessage("Request timed out");
                            error = new ErrorResult(100, timeoutMessage);

                            // The usage entry is written only when the request parameters hold
                            // both coordinates, and its key is today's date.
                            if (parameters.containsKey("lat") && parameters.containsKey("long")) {
                                // A fixed locale keeps the yyyy-MM-dd key in the same digits and
                                // format whatever the device locale is.
                                Locale locale = Locale.forLanguageTag("en-US-POSIX");
                                SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", locale);
                                String eventDay = dateFormatter.format(new Date());
                                UsageLogger.getInstance().log(eventDay, parameters, null);
                            }
                    }
                }
                completionBlock.invoke(isValid, error);
                // The loading flag is cleared on every path that gets this far, both after success
                // and after failure.
                userEventRepository.getLoadingState().setValue(Boolean.FALSE);
                break;

            }
            case 11: {
                PassportClient loginClient = (PassportClient) target;
                String accountName = (String) extra;
                LoginCallback completion = (LoginCallback) holder;
                // A failed request, or a body that is not a JSON object, goes back to the caller
                // with false and the raw value, and no user load starts.
                if (!success) {
                    completion.onResult(false, value);
                    return;
                }
                if (!value.isObject()) {
                    completion.onResult(false, value);
                    return;
                }
                JsonObject json = value.asObject();
                // A response without a token skips storage, leaving isValid false, but the user
                // load below still runs.
                if (json.get("token") != null) {
                    Context mContext = loginClient.contextRef.get();
                    String token = json.get("token").asString();
                    TokenRecord keychain = new TokenRecord(15, (byte) 0);
                    // store stays null unless the token is saved, and at the end a non-null store
                    // is what marks the login as valid.
                    keychain.store = null;
                    keychain.token = token;
                    // With a missing token or account name the method reports the failure state
                    // and returns without calling completion or loading the user.
                    if (token == null || accountName == null) {
                        IllegalStateHelper.failState(StringHelper.buildThreeString("[", "yi5",
                                "] Access token and/or Account name are null, can't store login info."));
                        return;
                    }
                    keychain.store = new PrefsEditor(mContext, 13, accountName, false);
                    try {
                        if (false) {
                            throw (KeychainException) null;
                        }
                        // commit writes synchronously and returns whether it succeeded; the
                        // account name is recorded, through the asynchronous apply, only after the
                        // token itself has been committed.
                        boolean saved = mContext.getSharedPreferences("UWPassportKeychainService", Context.MODE_PRIVATE).edit()
                                .putString(accountName, token).commit();
                        if (saved) {
                            SharedPreferences.Editor editor = mContext.getSharedPreferences("UWPassportKeychainService",
                                    0).edit();
                            editor.putString("UWPassportAccount", accountName);
                            editor.apply();
                        }
                        if (!saved) {
                            // A failed commit clears store, so isValid stays false even though
                            // tokenHolder is still replaced below.
                            keychain.store = null;
                        }
                    } catch (KeychainException e) {
                        e.printStackTrace();
                    }
                    loginClient.tokenHolder = keychain;
                    if (keychain.store != null)
                        isValid = true;
                }
                // The user load receives both the validity flag and the raw response, so the
                // caller learns the result through that callback, not here.
                loginClient.loadUser(true, new UserLoadCallback(loginClient, isValid, completion, value));
                break;

            }
            default: {
                PassportClient loginClient = (PassportClient) target;
                HashMap credentials = (HashMap) extra;
                LoginCallback completion = (LoginCallback) holder;
                loginClient.getClass();
                // Only a successful JSON object with a non-empty email leads to a login using the
                // email and password from the credentials map.
                if (success && value instanceof JsonObject) {
                    JsonObject json = value.asObject();
                    if (json.get("email") != null && !json.get("email").asString().equalsIgnoreCase("")) {
                        loginClient.login((String) credentials.get("email"), (String) credentials.get("password"),
                                new TaskRouter(loginClient, 24, completion));
                    } else {
                        // An object without an email, or with an empty one, is returned with false
                        // and the parsed object.
                        completion.onResult(false, json);
                    }
                } else {
                    // Failures, and successful bodies that are not JSON objects, pass the success
                    // flag through with a null body, so a non-object success reaches the caller as
                    // (true, null).
                    completion.onResult(success, null);
                }
            }
        }
    }

    /**
     * Turns a database handle or cursor into a result according to branch: 6 inserts one event and
     * returns its row id, 7 reads event rows into the list in extra and returns null, and any
     * other value builds a drop summary snapshot.
     */
    @Override
    public Object apply(Object input) {
        int branch = this.branch;
        Object holder = this.holder;
        Object extra = this.extra;
        Object target = this.target;

        switch (branch) {
            case 6: {
                EventStore sqliteEventStore = (EventStore) target;
                TransportEvent event = (TransportEvent) extra;
                EncodedPayload payload = event.payload;
                String transportName = event.transportName;
                TransportContext transportContext = (TransportContext) holder;
                SQLiteDatabase db = (SQLiteDatabase) input;
                Integer zero = 0;
                // Storage size is page_size times page_count; with 4096-byte pages and 2500 pages
                // that is 10,240,000 bytes, compared below with the configured maximum.
                long pageCount = sqliteEventStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long storageSize = sqliteEventStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                EventStoreConfig config = sqliteEventStore.config;
                Long rowId;
                // Reaching the limit exactly also counts as full: the drop is recorded under
                // CACHE_FULL, nothing is written and -1 is returned.
                if (storageSize >= config.maxStorageSizeInBytes) {
                    sqliteEventStore.recordLogEventDropped(1L, DropReason.CACHE_FULL, transportName);
                    rowId = -1L;
                } else {
                    long contextId;
                    // An existing context row is reused; otherwise a new one is inserted with the
                    // mapped priority, next_request_ms set to zero, and extras as Base64 text only
                    // when present.
                    Long existingContextId = EventStore.findTransportContextId(db, transportContext);
                    if (existingContextId != null) {
                        contextId = existingContextId;
                    } else {
                        ContentValues values = new ContentValues();
                        values.put("backend_name", transportContext.name);
                        values.put("priority", Integer.valueOf(PriorityMapper.toInt(transportContext.priority)));
                        values.put("next_request_ms", zero);
                        byte[] extras = transportContext.extras;
                        if (extras != null) {
                            values.put("extras", Base64.encodeToString(extras, 0));
                        }
                        contextId = db.insert("transport_contexts", null, values);
                    }
                    int maxBlobSize = config.maxBlobByteSizePerRow;
                    byte[] bytes = payload.bytes;
                    // A payload of exactly maxBlobSize bytes still stays inline; anything larger
                    // leaves an empty payload in the events row and goes to event_payloads
                    // instead.
                    boolean inlinePayload = bytes.length <= maxBlobSize;
                    ContentValues values = new ContentValues();
                    values.put("context_id", Long.valueOf(contextId));
                    values.put("transport_name", transportName);
                    values.put("timestamp_ms", Long.valueOf(event.timestampMs));
                    values.put("uptime_ms", Long.valueOf(event.uptimeMs));
                    values.put("payload_encoding", payload.encoding.name);
                    values.put("code", event.code);
                    values.put("num_attempts", zero);
                    values.put("inline", Boolean.valueOf(inlinePayload));
                    values.put("payload", inlinePayload ? bytes : new byte[0]);
                    values.put("product_id", event.productId);
                    values.put("pseudonymous_id", event.pseudonymousId);
                    values.put("experiment_ids_clear_blob", event.experimentIdsClearBlob);
                    values.put("experiment_ids_encrypted_blob", event.experimentIdsEncryptedBlob);
                    long eventId = db.insert("events", null, values);
                    if (!inlinePayload) {
                        // Payloads too large for one row are split into sequenced chunks.
                        int chunkCount = (int) Math.ceil((double) bytes.length / maxBlobSize);
                        for (int seqNum = 1; seqNum <= chunkCount; seqNum++) {
                            byte[] chunk = Arrays.copyOfRange(bytes, (seqNum - 1) * maxBlobSize, Math.min(seqNum * maxBlobSize, bytes.length));
                            ContentValues chunkValues = new ContentValues();
                            chunkValues.put("event_id", Long.valueOf(eventId));
                            chunkValues.put("sequence_num", Integer.valueOf(seqNum));
                            chunkValues.put("bytes", chunk);
                            db.insert("event_payloads", null, chunkValues);
                        }
                    }
                    // Each metadata entry becomes its own row, linked to the event by the row id
                    // returned from the insert above.
                    Iterator metadataIterator = Collections.unmodifiableMap(event.metadata).entrySet().iterator();
                    while (metadataIterator.hasNext()) {
                        Map.Entry metadata = (Map.Entry) metadataIterator.next();
                        ContentValues metadataValues = new ContentValues();
                        metadataValues.put("event_id", Long.valueOf(eventId));
                        metadataValues.put("name", (String) metadata.getKey());
                        metadataValues.put("value", (String) metadata.getValue());
                        db.insert("event_metadata", null, metadataValues);
                    }
                    // The new event's row id is the result, which storeEvent expects to be
                    // non-null.
                    rowId = eventId;
                }
                return rowId;
            }
            case 7: {
                EventStore eventStore = (EventStore) target;
                ArrayList result = (ArrayList) extra;
                TransportContext transportContext = (TransportContext) holder;
                Cursor cursor = (Cursor) input;
                // The cursor columns, in order, are: row id, transport name, timestamp, uptime,
                // encoding, inline payload, code, inline flag, product id, pseudonymous id and the
                // two experiment blobs.
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    boolean inline = cursor.getInt(7) != 0;
                    EventRecordBuilder builder = new EventRecordBuilder();
                    builder.metadata = new HashMap<>();
                    String transportName = cursor.getString(1);
                    // A null transport name is reported and ends the loop, so rows already read
                    // stay in the result and later rows are not read.
                    if (transportName == null) {
                        Checks.reportNull("Null transportName");
                        break;
                    }
                    builder.transportName = transportName;
                    builder.eventMillis = cursor.getLong(2);
                    builder.uptimeMillis = cursor.getLong(3);
                    Encoding encoding;
                    // A null encoding falls back to EventStore.EMPTY in both branches; inline rows
                    // take the payload straight from their own blob column.
                    if (inline) {
                        String encodingString = cursor.getString(4);
                        // A null encoding falls back to EventStore.EMPTY.
                        if (encodingString == null) {
                            encoding = EventStore.EMPTY;
                        } else {
                            encoding = new Encoding(encodingString);
                        }
                        byte[] bytes = cursor.getBlob(5);
                        builder.payload = new EncodedPayload(encoding, bytes);
                    } else {
                        String encodingString = cursor.getString(4);
                        if (encodingString == null) {
                            encoding = EventStore.EMPTY;
                        } else {
                            encoding = new Encoding(encodingString);
                        }
                        // Ordering by sequence_num restores the chunk order that case 6 wrote.
                        Cursor payloadCursor = eventStore.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                        byte[] totalBytes;
                        try {
                            ArrayList byteList = new ArrayList();
                            int totalSize = 0;
                            // Two passes: first sum the chunk sizes, then copy each chunk at a
                            // running offset; chunks of 1000, 1000 and 500 bytes fill a 2500-byte
                            // array at offsets 0, 1000 and 2000.
                            while (payloadCursor.moveToNext()) {
                                byte[] bytes = payloadCursor.getBlob(0);
                                byteList.add(bytes);
                                totalSize += bytes.length;
                            }
                            totalBytes = new byte[totalSize];
                            int offset = 0;
                            int n = 0;
                            while (n < byteList.size()) {
                                byte[] bytes = (byte[]) byteList.get(n);
                                System.arraycopy(bytes, 0, totalBytes, offset, bytes.length);
                                offset += bytes.length;
                                ++n;
                            }
                        } finally {
                            // The chunk cursor is closed even if reading or copying throws.
                            payloadCursor.close();
                        }
                        builder.payload = new EncodedPayload(encoding, totalBytes);
                    }
                    // Optional columns are set only when they are not SQL NULL, so the builder
                    // keeps its own defaults for missing values.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6);
                    }
                    if (!cursor.isNull(8)) {
                        builder.productId = cursor.getInt(8);
                    }
                    if (!cursor.isNull(9)) {
                        builder.pseudonymousId = cursor.getString(9);
                    }
                    if (!cursor.isNull(10)) {
                        builder.experimentIdsClearBlob = cursor.getBlob(10);
                    }
                    if (!cursor.isNull(11)) {
                        builder.experimentIdsEncryptedBlob = cursor.getBlob(11);
                    }
                    TransportEvent event = builder.build();
                    // Every event read is paired with its row id and with the single
                    // TransportContext held by this callback.
                    result.add(new StoredEvent(eventId, transportContext, event));
                }
                return null;
            }
            default: {
                EventStore eventStore = (EventStore) target;
                HashMap summaryByBackend = (HashMap) extra;
                DropHolder bundle = (DropHolder) holder;
                ArrayList drops = (ArrayList) bundle.drops;
                // The cursor columns are backend name, numeric drop reason and count.
                Cursor cursor = (Cursor) input;
                eventStore.getClass();
                while (cursor.moveToNext()) {
                    String backendName = cursor.getString(0);
                    int dropReasonCode = cursor.getInt(1);
                    // The code is compared with each known reason's number in turn; CACHE_FULL's
                    // number, for instance, stops at the third check, and a code matching none of
                    // them logs a warning and stays REASON_UNKNOWN.
                    DropReason reason = DropReason.REASON_UNKNOWN;
                    if (dropReasonCode != reason.getNumber()) {
                        DropReason candidate = DropReason.MESSAGE_TOO_OLD;
                        if (dropReasonCode != candidate.getNumber()) {
                            candidate = DropReason.CACHE_FULL;
                            if (dropReasonCode != candidate.getNumber()) {
                                candidate = DropReason.PAYLOAD_TOO_BIG;
                                if (dropReasonCode != candidate.getNumber()) {
                                    candidate = DropReason.MAX_RETRIES_REACHED;
                                    if (dropReasonCode != candidate.getNumber()) {
                                        candidate = DropReason.INVALID_PAYLOD;
                                        if (dropReasonCode != candidate.getNumber()) {
                                            candidate = DropReason.SERVER_ERROR;
                                            if (dropReasonCode != candidate.getNumber()) {
                                                LogTags.logWarning("SQLiteEventStore",
                                                                        "%d is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", dropReasonCode);
                                            } else {
                                                reason = candidate;
                                            }
                                        } else {
                                            reason = candidate;
                                        }
                                    } else {
                                        reason = candidate;
                                    }
                                } else {
                                    reason = candidate;
                                }
                            } else {
                                reason = candidate;
                            }
                        } else {
                            reason = candidate;
                        }
                    }
                    long count = cursor.getLong(2);
                    // Entries are grouped by backend, with each list created the first time that
                    // backend appears.
                    if (!summaryByBackend.containsKey(backendName)) {
                        summaryByBackend.put(backendName, new ArrayList());
                    }
                    ((List) summaryByBackend.get(backendName)).add(new DropEntry(count, reason));
                }
                // Every backend becomes one DropGroup with a read-only list; because
                // summaryByBackend is a HashMap, the order of the groups is not defined.
                Iterator iterator = summaryByBackend.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    int defaultCount = DropGroup.DEFAULT_COUNT;
                    new ArrayList();
                    String key = (String) entry.getKey();
                    List entries = Collections.unmodifiableList((List) entry.getValue());
                    drops.add(new DropGroup(key, entries));
                }
                long now = eventStore.clock.getTime();
                // The time window is computed in its own transaction from the clock's current
                // time.
                bundle.windowStart = (TimeWindow) eventStore.runInTransaction(new TransactionFunction(now));
                long pageCount = eventStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long storageSize = eventStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                // The current size is paired with the maximum from EventStoreConfig.DEFAULT, not
                // with the store's own config that case 6 checks.
                long maxStorageSize = EventStoreConfig.DEFAULT.maxStorageSizeInBytes;
                TimestampPair storageSpace = new TimestampPair(storageSize, maxStorageSize);
                bundle.window = new WindowSpec(storageSpace);
                bundle.packageName = eventStore.packageNameProvider.get();
                // The window, storage figures and package name are first stored on the bundle and
                // then read back from it to build the snapshot.
                return new DropSnapshot((TimeWindow) bundle.windowStart, Collections.unmodifiableList(drops),
                        (WindowSpec) bundle.window, (String) bundle.packageName);
            }
        }
    }

    @Override
    public void attachView(int index, View childView, ViewGroup parentView) {
        // All three stored references and the view arguments are forwarded, in a different order,
        // to the manager class's static method b.
        ViewAnnotationManagerImpl manager = (ViewAnnotationManagerImpl) this.target;
        ViewAnnotationOptions options = (ViewAnnotationOptions) this.extra;
        Function1 callback = (Function1) this.holder;
        ViewAnnotationManagerImpl.b(manager, options, callback, childView, index, parentView);
    }

    @Override
    public ImmutableList buildBatch(int id, Batch instruction, int[] results) {
        BatchContext batchContext = (BatchContext) this.target;
        String firstLabel = (String) this.extra;
        String secondLabel = (String) this.holder;
        ImmutableList.Builder builder = ImmutableList.builder();

        for (int index = 0; index < instruction.size; ++index) {
            builder.add(new BatchEntry(id, instruction, index, batchContext, results[index], firstLabel, secondLabel));
        }

        return builder.build();
    }

    @Override
    public Object launchInScope(LaunchScope launchScope) {
        CoroutineContext context = (CoroutineContext) this.target;
        CoroutineStart start = (CoroutineStart) this.extra;
        Function2 block = (Function2) this.holder;
        Job job = context.get(Job.Key);
        UserTask cancelHandler = new UserTask(job, 2);
        NoOpAction noOp = NoOpAction.INSTANCE;
        CancelRegistry registry = launchScope.registry;
        if (registry != null) {
            registry.register(cancelHandler, noOp);
        }

        return CoroutineLauncher.launch(EnumEntriesFactory.createScope(context), null, start, new LaunchBlock(block, launchScope, null), 1);
    }

    @Override
    public Object storeEvent() {
        EventSaver eventSaver = (EventSaver) target;
        TransportContext transportContext = (TransportContext) extra;
        TransportEvent event = (TransportEvent) holder;
        EventStore store = eventSaver.store;
        store.getClass();
        Priority transportPriority = transportContext.priority;
        // The message is built only when the store's tag is loggable at level 3, which is
        // Log.DEBUG.
        if (Log.isLoggable(LogTags.tag("SQLiteEventStore"), 3)) {
            StringBuilder message = new StringBuilder("Storing event with priority=");
            message.append(transportPriority);
        }
        ((Long) store.runInTransaction(new ObjectCallbacks(store, 6, event, transportContext))).getClass();
        eventSaver.scheduler.schedule(transportContext, 1, false);
        return null;
    }

    @Override
    public PendingTask saveToken(Object o) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.target;
        String senderId = (String) this.extra;
        LastToken lastToken = (LastToken) this.holder;
        String token = (String) o;

        WrappedDelegate tokenStore = FirebaseMessaging.d(messaging.b);
        AppHandle app = messaging.a;
        app.ensureActive();
        // The default app uses an empty prefix, so with sender id 123 the key becomes "|T|123|*";
        // any other app puts its storage key in front.
        String appIdentifier = "[DEFAULT]".equals(app.name) ? "" : app.getStorageKey();
        String appVersion = messaging.h.getAppVersion();
        // Locking on the token store keeps the timestamp, JSON and preference write of one save
        // from interleaving with another save.
        synchronized (tokenStore) {
            long currentTime = System.currentTimeMillis();
            String json;
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", token);
                jsonObject.put("appVersion", appVersion);
                jsonObject.put("timestamp", currentTime);
                json = jsonObject.toString();
            } catch (JSONException e) {
                e.toString();
                json = null;
            }

            // If building the JSON failed, nothing is written, but the broadcast check below still
            // runs.
            if (json != null) {
                SharedPreferences.Editor editor = ((SharedPreferences) tokenStore.target).edit();
                editor.putString(appIdentifier + "|T|"
                        + senderId + "|" + "*", json);
                editor.commit();
            }
        }

        // A broadcast happens only when there is no previous token or its value differs, and only
        // for the default app.
        if (lastToken == null || !token.equals(lastToken.token)) {
            AppHandle defaultApp = messaging.a;
            defaultApp.ensureActive();
            if ("[DEFAULT]".equals(defaultApp.name)) {
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    defaultApp.ensureActive();
                }

                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                RendererSetup rendererSetup = new RendererSetup(messaging.b, 1);
                rendererSetup.send(intent);
            }
        }

        return PendingTask.forResult(token);
    }

    @Override
    public void run(Expected result) {
        Snapshotter snapshotter = (Snapshotter) this.target;
        SnapshotResultCallback resultCallback = (SnapshotResultCallback) this.extra;
        SnapshotOverlayCallback overlayCallback = (SnapshotOverlayCallback) this.holder;
        Snapshotter.b(snapshotter, resultCallback, overlayCallback, result);
    }

}
