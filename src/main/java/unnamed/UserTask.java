/*
 * Runs one unit of work chosen by an integer code: the constructor stores a target and a code, and
 * run() casts the target to the type that code expects and acts on it. The codes cover moving
 * three values out of encrypted preferences into a plain store, resetting a bandwidth estimator
 * when the network type changes, sending process pause and stop events, saving a string queue, and
 * uploading pending stamps and posting the returned event ids to the main thread. Most other codes
 * make a single UI call, such as a layout request, showing the keyboard or releasing a video
 * surface. Codes with no case of their own fire the target as a deferred callback. Each code must
 * be paired with a target of the matching type, since every case casts it.
 */
package unnamed;

import com.syvinor.uwcore.base.fragments.UWBaseFragment;
import com.syvinor.uwcore.requests.UWURLRequestMethod;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.media3.ui.PlayerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.mapbox.maps.NativeMapImpl;
import com.syvinor.R;
import com.syvinor.UWTabHolderActivity;
import com.syvinor.activities.worldwide.UWFirstLaunchActivity;
import com.syvinor.databinding.FragmentLineupGridBinding;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;
import com.syvinor.uwcore.ktx.providers.UWContextProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/* Runs one of several small tasks, selected by taskType, on the given target. */
public final class UserTask implements Runnable {
    /**
     * Selects the case run() executes; values 0 to 28 have their own cases and every other value
     * reaches the default.
     */
    public final int taskType;
    /**
     * Cast in run() to the type the chosen case expects; a target of another type makes that cast
     * throw ClassCastException.
     */
    public final Object target;

    /**
     * Takes the target first and the type code second.
     */
    public UserTask(Object obj, int i) {
        this.taskType = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.taskType;
        // Only case 24 assigns this; it stays null when there are no stamps, the upload was
        // cancelled or no event id came back.
        String[] pin = null;
        switch (i) {
            case 0:
                // In this case primary holds the Context, secondary the destination store and
                // extra the completion callback.
                PrefsHolder prefsHolder = (PrefsHolder) this.target;
                Context context = (Context) prefsHolder.primary;
                SecurePreferences securePreferences = null;
                try {
                    // Any exception while building the key or opening the encrypted preferences is
                    // swallowed and leaves securePreferences null, which the next branch reports
                    // as a migration error.
                    MasterKeyBuilder masterKeyBuilder = new MasterKeyBuilder(context, 19);
                    list_holo_collapsed scheme = list_holo_collapsed.AES256_GCM;
                    if (scheme.ordinal() != 0) {
                        TaskDispatcher.throwUnsupported(scheme, "Unsupported scheme: ");
                    } else if (((KeyGenParameterSpec) masterKeyBuilder.keyGenParameterSpec) == null) {
                        masterKeyBuilder.keyScheme = scheme;
                    } else {
                        IllegalStateHelper.raise("KeyScheme set after setting a KeyGenParamSpec");
                    }
                    // Opens the encrypted preferences file under the built master key's alias,
                    // using AES256_SIV for keys and AES256_GCM for values.
                    securePreferences = SecurePreferences.create("iterable-encrypted-shared-preferences", masterKeyBuilder.build().alias, context, PrefKeyScheme.AES256_SIV, PrefValueScheme.AES256_GCM);
                } catch (Exception unused) {
                }
                // On failure the migration is marked finished first, then the callback, if
                // present, receives a MigrationError.
                if (securePreferences == null) {
                    prefsHolder.finishMigration();
                    MigrationError migrationError = new MigrationError("Failed to load EncryptedSharedPreferences", null, 2, null);
                    ResultCallback callback = (MigrationCallback) prefsHolder.extra;
                    if (callback != null) {
                        callback.invoke(migrationError);
                    }
                    break;
                } else {
                    PreferencesEditorHolder prefsStore = (PreferencesEditorHolder) prefsHolder.secondary;
                    SecurePreferencesEditor editor = securePreferences.edit();
                    // Each of the three keys is copied to the plain store and removed from the
                    // encrypted one only when present; a missing key is left alone and only
                    // logged.
                    String string = securePreferences.getString("iterable-email", null);
                    if (string != null) {
                        prefsStore.put("iterable-email", string);
                        editor.remove("iterable-email");
                        AppContainer.logAtLevel(3);
                    } else {
                        AppContainer.logAtLevel(3);
                    }
                    String string2 = securePreferences.getString("iterable-user-id", null);
                    if (string2 != null) {
                        prefsStore.put("iterable-user-id", string2);
                        editor.remove("iterable-user-id");
                        AppContainer.logAtLevel(3);
                    } else {
                        AppContainer.logAtLevel(5);
                    }
                    String string3 = securePreferences.getString("iterable-auth-token", null);
                    if (string3 != null) {
                        prefsStore.put("iterable-auth-token", string3);
                        editor.remove("iterable-auth-token");
                        AppContainer.logAtLevel(3);
                    } else {
                        AppContainer.logAtLevel(3);
                    }
                    // The removals are written in one apply() after all three copies, then the
                    // migration is marked finished and the callback receives null to signal
                    // success.
                    editor.apply();
                    prefsHolder.finishMigration();
                    ResultCallback callback2 = (MigrationCallback) prefsHolder.extra;
                    if (callback2 != null) {
                        callback2.invoke(null);
                        return;
                    }
                    return;
                }
            case 1:
                ((com.iterable.iterableapi.a) this.target).N();
                return;
            case 2:
                PendingJob pendingJob = (PendingJob) this.target;
                // A null target is tolerated here; otherwise the job is cancelled with a null
                // argument.
                if (pendingJob != null) {
                    pendingJob.cancel(null);
                    return;
                }
                return;
            case 3:
                MaterialButton.a((MaterialButton) this.target);
                return;
            case 4:
                NativeMapImpl.a((NativeMapImpl) this.target);
                return;
            case 5:
                ((RefreshTrigger) this.target).trigger(true);
                return;
            case 6:
                NetworkTypeNotifier notifier = (NetworkTypeNotifier) this.target;
                // The estimator is reached through a weak reference; once that reference is
                // cleared this case does nothing.
                EstimatorHandle handle = (EstimatorHandle) notifier.listenerRef.get();
                if (handle != null) {
                    int networkType = notifier.observer.getNetworkType();
                    BandwidthEstimator estimator = handle.estimator;
                    // Locking the estimator makes the type change, the counter reset and the
                    // window clear one step relative to other code that locks it.
                    synchronized (estimator) {
                        int previousType = estimator.networkType;
                        // Proceeds only when no type has been recorded yet (0) or the estimator
                        // resets on every change, and then only if the type differs or the country
                        // code is still unknown. Example: previous 0, new 2, country null passes;
                        // previous 2, new 2, country known stops here.
                        if (previousType == 0 || estimator.resetOnNetworkTypeChange) {
                            if (previousType != networkType || estimator.countryCode == null) {
                                estimator.networkType = networkType;
                                // Types 0, 1 and 8 update the stored type but keep the current
                                // estimate and samples.
                                if (networkType != 1 && networkType != 0 && networkType != 8) {
                                    if (estimator.countryCode == null) {
                                        Context appContext = estimator.context;
                                        String str = PlatformUtil.deviceTag;
                                        TelephonyManager telephonyManager;
                                        String networkCountryIso;
                                        // The country code comes from the telephony network
                                        // country ISO, falling back to the default locale's
                                        // country when the context, the TelephonyManager or the
                                        // ISO string is missing or empty; either is upper-cased.
                                        estimator.countryCode = (appContext == null || (telephonyManager = (TelephonyManager) appContext.getSystemService("phone")) == null || TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) ? EnumEntriesFactory.toUpperInvariant(Locale.getDefault().getCountry()) : EnumEntriesFactory.toUpperInvariant(networkCountryIso);
                                    }
                                    // The estimate restarts from the initial value for the new
                                    // type, and the bytes gathered so far are reported with it
                                    // before the counters are cleared.
                                    estimator.bitrateEstimate = estimator.initialBitrateEstimate(networkType);
                                    long nowMs = SystemClock.elapsedRealtime();
                                    // Elapsed time is measured only while at least one stream is
                                    // active; with none the sample is reported with 0 ms.
                                    int elapsedMs = estimator.streamCount > 0 ? (int) (nowMs - estimator.sampleStartTimeMs) : 0;
                                    estimator.notifyBandwidthSample(estimator.sampleBytesTransferred, estimator.bitrateEstimate, elapsedMs);
                                    estimator.sampleStartTimeMs = nowMs;
                                    estimator.sampleBytesTransferred = 0L;
                                    estimator.totalBytesTransferred = 0L;
                                    estimator.totalElapsedTimeMs = 0L;
                                    // Emptying the window's samples, weight and index and setting
                                    // sortOrder to -1 leaves later estimates with only samples
                                    // taken after this reset.
                                    PercentileWindow percentile = estimator.percentile;
                                    ((ArrayList) percentile.samples).clear();
                                    percentile.sortOrder = -1;
                                    percentile.nextSampleIndex = 0;
                                    percentile.totalWeight = 0;
                                }
                            }
                        }
                    }
                }
                return;
            case 7:
                ((BusyCounter) this.target).pending--;
                return;
            case 8:
                ((androidx.media3.ui.k) this.target).s();
                return;
            case 9:
                ((PlayerView) this.target).invalidate();
                return;
            case 10:
                ProcessLifecycleTracker tracker = (ProcessLifecycleTracker) this.target;
                EventRegistry registry = tracker.registry;
                // Pause is sent when no activity is resumed, and stop only when none is started
                // and pauseSent is already true, so in this method ON_STOP never comes before
                // ON_PAUSE. Example: resumed 0, started 0 sends both; resumed 0, started 1 sends
                // only ON_PAUSE.
                if (tracker.resumedCount == 0) {
                    tracker.pauseSent = true;
                    registry.handleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (tracker.startedCount == 0 && tracker.pauseSent) {
                    registry.handleEvent(LifecycleEvent.ON_STOP);
                    tracker.stopSent = true;
                    return;
                }
                return;
            case 11:
                ((ViewUpdater) this.target).update();
                return;
            case 12:
                DelayedAction.execute((DelayedAction) this.target);
                return;
            case 13:
                RefreshCoordinator coordinator = (RefreshCoordinator) this.target;
                // compareAndSet runs before the observer test, so the pending flag becomes true
                // even with zero observers, and then no job is launched; with observers, only the
                // run that flips the flag launches RefreshJob.
                boolean hasObservers = coordinator.observerCount > 0;
                if (coordinator.refreshPending.compareAndSet(false, true) && hasObservers) {
                    CoroutineBuildersKt.launch(coordinator.owner.getCoroutineScope(), coordinator.refreshContext, null, new RefreshJob(coordinator, null), 2);
                    return;
                }
                return;
            case 14:
                ((PendingLayoutView) this.target).requestLayout();
                return;
            case 15:
                PrefsHolder prefsHolder2 = (PrefsHolder) this.target;
                // Holds the deque's lock for the whole rewrite, so other code that locks it cannot
                // change the queue between iteration and commit.
                synchronized (((ArrayDeque) prefsHolder2.extra)) {
                    SharedPreferences.Editor prefsEditor = ((SharedPreferences) prefsHolder2.primary).edit();
                    // In this case primary is the SharedPreferences, key the preference name,
                    // extra the queued strings and secondary the separator.
                    String key = (String) prefsHolder2.key;
                    StringBuilder sb = new StringBuilder();
                    Iterator it = ((ArrayDeque) prefsHolder2.extra).iterator();
                    // The separator follows every element, including the last: queue a, b with
                    // separator comma is stored as a,b, and an empty queue stores an empty string.
                    while (it.hasNext()) {
                        sb.append((String) it.next());
                        sb.append((String) prefsHolder2.secondary);
                    }
                    // commit() writes synchronously, so the value is persisted before the lock is
                    // released.
                    prefsEditor.putString(key, sb.toString()).commit();
                }
                return;
            case 16:
                SettleTracker settleTracker = (SettleTracker) this.target;
                // Cleared before any work, so it is false whichever branch follows.
                settleTracker.settlePosted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleTracker.behavior;
                DragHelper dragHelper = sideSheetBehavior.T;
                // While the drag helper still reports settling, the tracker keeps moving toward
                // the same target state; with no helper, or once settling stops, the other branch
                // runs.
                if (dragHelper != null && dragHelper.shouldContinueSettling()) {
                    settleTracker.continueSettlingToState(settleTracker.targetState);
                    return;
                } else {
                    if (sideSheetBehavior.S == 2) {
                        sideSheetBehavior.b(settleTracker.targetState);
                        return;
                    }
                    return;
                }
            case 17:
                // Asks the input method service to show the soft keyboard for this view, with no
                // flags.
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 18:
                VideoSurfaceHolder surfaceHolder = (VideoSurfaceHolder) this.target;
                Surface surface = surfaceHolder.surface;
                // Every listener's player is detached from the surface before the texture and
                // surface are released. Iterating the CopyOnWriteArrayList walks a snapshot, so
                // listeners added or removed meanwhile do not break the loop.
                if (surface != null) {
                    Iterator it2 = ((CopyOnWriteArrayList) surfaceHolder.surfaceListeners).iterator();
                    while (it2.hasNext()) {
                        ((SurfaceListener) it2.next()).player.setVideoSurface(null);
                    }
                }
                SurfaceTexture surfaceTexture = surfaceHolder.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Both fields are nulled, so a second run finds nothing to release and does
                // nothing.
                surfaceHolder.surfaceTexture = null;
                surfaceHolder.surface = null;
                return;
            case 19:
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.target;
                int[] layoutAttrs = SwipeRefreshLayout.I;
                swipeRefreshLayout.f();
                return;
            case 20:
                View view2 = ((ViewWrapper) this.target).view;
                ViewParent parent = view2.getParent();
                // Only a ViewGroup parent can remove a child; a view with no parent or another
                // kind of parent is left where it is.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view2);
                    return;
                }
                return;
            case 21:
                ((TextInputLayout) this.target).e.requestLayout();
                return;
            case 22:
                ActivationHowtoFragment activationFragment = (ActivationHowtoFragment) this.target;
                LinkHighlightMovement linkHighlightMovementGetInstance = LinkHighlightMovement.getInstance();
                // The link movement method gets a listener bound to this fragment before it and
                // the HTML contact text are applied to the text view.
                linkHighlightMovementGetInstance.listener = new ContactLinkListener(activationFragment);
                activationFragment.contactText.setLinksClickable(true);
                activationFragment.contactText.setMovementMethod(linkHighlightMovementGetInstance);
                activationFragment.contactText.setHtmlText(activationFragment.getString(R.string.activation_howto_contact));
                return;
            case 23:
                UserEventRepository userEventRepository = (UserEventRepository) this.target;
                // Looks the current event up again by its code; only when a non-null version that
                // is not equal to it is found is that version applied and the UWViewRefresh
                // broadcast sent.
                UWAppEvent uWAppEvent = (UWAppEvent) userEventRepository.currentEvent.getValue();
                if (uWAppEvent != null) {
                    UWAppEvent updatedEvent = userEventRepository.findEventByCode(uWAppEvent.getCode());
                    if (updatedEvent != null && !updatedEvent.equals(uWAppEvent)) {
                        try {
                            // A StopSignal thrown while applying or broadcasting is swallowed; if
                            // applying throws, the broadcast is skipped.
                            userEventRepository.applyEvent(updatedEvent);
                            WeakReference providerRef = UWContextProvider.contextRef;
                            PrefsHolder.getInstance(AppContext.getContext()).sendBroadcast(new Intent("UWViewRefresh"));
                        } catch (StopSignal unused2) {
                        }
                    }
                }
                return;
            case 24:
                StampUploader uploader = (StampUploader) this.target;
                TimeUnit timeUnit = TimeUnit.SECONDS;
                List stamps = uploader.stamps;
                // With no stamps the loop is skipped and a null pin is still posted to the main
                // thread.
                if (!stamps.isEmpty()) {
                    ArrayList events = new ArrayList();
                    ArrayList sentStamps = new ArrayList();
                    int size = stamps.size();
                    // Each stamp goes either to its own log URL or to the /stamp endpoint.
                    for (int position = 0; position < size; position++) {
                        // Checked before each stamp, so a cancelled upload stops before the next
                        // stamp; stamps already counted stay in sentStamps.
                        Future task = uploader.task;
                        if (task != null && task.isCancelled()) {
                            break;
                        }
                        // Bounds are rechecked against the list's current size, since size was
                        // read once before the loop.
                        if (position >= 0 && position < stamps.size()) {
                            Stamp stamp = (Stamp) stamps.get(position);
                            // For stamps with log_url, that entry is removed from the extras map,
                            // the rest is POSTed to that URL and the response is awaited up to 5
                            // seconds. The stamp counts as sent whatever the response.
                            if (stamp.getExtras().containsKey("log_url")) {
                                ResponseFuture logFuture = new ResponseFuture();
                                logFuture.resultReceived = false;
                                Map<String, String> logExtras = stamp.getExtras();
                                String logUrl = (String) stamp.getExtras().get("log_url");
                                logExtras.remove("log_url");
                                Context logContext = (Context) uploader.contextRef.get();
                                new ApiRequest(logUrl, logExtras, UWURLRequestMethod.POST, logFuture).send();
                                JsonNode logResponse;
                                try {
                                    // Interruption, failure or timeout is printed and treated as
                                    // no response.
                                    logResponse = (JsonNode) logFuture.get(5L, timeUnit);
                                } catch (InterruptedException | ExecutionException | TimeoutException e) {
                                    e.printStackTrace();
                                    logResponse = null;
                                }
                                if (logResponse != null && logResponse.isObject()) {
                                    JsonObjectNode logObject = logResponse.asObject();
                                    if (logObject.get("user") != null) {
                                        logObject.get("user").asObject().get("add_update");
                                    }
                                }
                            } else {
                                // Other stamps are POSTed to /stamp with a passport_token header,
                                // waiting up to 10 seconds.
                                ApiClient apiClient = ApiClient.getInstance();
                                Map<String, String> extras = stamp.getExtras();
                                ResponseFuture stampFuture = new ResponseFuture();
                                stampFuture.resultReceived = false;
                                String stampUrl = ApiClient.buildUrl("/stamp");
                                Context clientContext = (Context) apiClient.contextRef.get();
                                ApiRequest request = new ApiRequest(stampUrl, extras, UWURLRequestMethod.POST, stampFuture);
                                request.setHeader(HeaderType.CUSTOM, "passport_token " + apiClient.getPassportToken());
                                request.prepare();
                                request.send();
                                JsonNode stampResponse;
                                try {
                                    stampResponse = (JsonNode) stampFuture.get(10L, timeUnit);
                                } catch (InterruptedException | ExecutionException | TimeoutException e) {
                                    e.printStackTrace();
                                    stampResponse = null;
                                }
                                String eventId;
                                // Only a status of true yields an event id; false marks the stamp
                                // failed in the store, and a missing status, a non-object or no
                                // response yields null. Example: status true with event e1 adds
                                // e1; status false marks the stamp failed.
                                if (stampResponse != null && stampResponse.isObject()) {
                                    JsonObjectNode stampObject = stampResponse.asObject();
                                    if (stampObject.get("status") != null) {
                                        if (stampObject.get("status").asBoolean()) {
                                            eventId = stampObject.get("event").asString();
                                        } else {
                                            PendingStampStore.getInstance().markFailed(stamp);
                                            eventId = null;
                                        }
                                    } else {
                                        eventId = null;
                                    }
                                } else {
                                    eventId = null;
                                }
                                // Without an event id the stamp is not added to sentStamps, so it
                                // is not removed from the pending list below.
                                if (eventId == null) {
                                    continue;
                                }
                                events.add(eventId);
                            }
                            sentStamps.add(stamp);
                        }
                    }
                    PendingStampStore stampStore = PendingStampStore.getInstance();
                    try {
                        ((ArrayList) stampStore.pending).removeAll(sentStamps);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Future future = uploader.task;
                    // The main thread receives the event ids as an array, or null if the upload
                    // was cancelled or no id was collected.
                    pin = (future != null && future.isCancelled()) || events.isEmpty() ? null : (String[]) events.toArray(new String[0]);
                }
                // Results go back through the main handler as a TaskRunnable2 with code 24.
                StampUploader.mainHandler.post(new TaskRunnable2(uploader, 24, pin));
                return;
            case 25:
                ((UWBaseFragment) this.target).trackingEnabled = true;
                return;
            case 26:
                ((PassportDashboardFragment) this.target).refreshDashboard();
                return;
            case 27:
                UWFirstLaunchActivity uWFirstLaunchActivity = (UWFirstLaunchActivity) this.target;
                int defaultIndex = UWFirstLaunchActivity.defaultIndex;
                Intent intent = new Intent(uWFirstLaunchActivity, UWTabHolderActivity.class);
                // Starts the tab holder with a scene transition; if building or applying the
                // animation throws, the same intent is started without it.
                try {
                    uWFirstLaunchActivity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(uWFirstLaunchActivity).toBundle());
                    return;
                } catch (Exception unused3) {
                    uWFirstLaunchActivity.startActivity(intent);
                    return;
                }
            case 28:
                LineupGridFragment lineupGridFragment = (LineupGridFragment) this.target;
                // Does nothing unless the fragment is added and performanceStart is set.
                if (lineupGridFragment.isAdded()) {
                    // An IllegalStateException anywhere in the update ends it without
                    // rescheduling.
                    try {
                        if (lineupGridFragment.performanceStart != null) {
                            Date date = new Date();
                            Date date2 = lineupGridFragment.performanceStart;
                            if (date2 == null) {
                                PropertyChecks.throwUninitialized("performanceStart");
                                throw null;
                            }
                            // The indicator's start margin is the pixel distance from performance
                            // start to now plus the grid's start padding; the other margins are
                            // read and written back unchanged.
                            int marginStart = lineupGridFragment.pixelOffsetBetween(date2, date) + lineupGridFragment.getResources().getDimensionPixelSize(R.dimen.lineup_grid_start_padding);
                            FragmentLineupGridBinding fragmentLineupGridBinding = lineupGridFragment.binding;
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fragmentLineupGridBinding.lineupGridIndicator.getLayoutParams();
                            int topMargin = layoutParams.topMargin;
                            int marginEnd = layoutParams.getMarginEnd();
                            int bottomMargin = layoutParams.bottomMargin;
                            layoutParams.setMarginStart(marginStart);
                            layoutParams.topMargin = topMargin;
                            layoutParams.setMarginEnd(marginEnd);
                            layoutParams.bottomMargin = bottomMargin;
                            FragmentLineupGridBinding fragmentLineupGridBinding2 = lineupGridFragment.binding;
                            fragmentLineupGridBinding2.lineupGridIndicator.setLayoutParams(layoutParams);
                            FragmentLineupGridBinding fragmentLineupGridBinding3 = lineupGridFragment.binding;
                            fragmentLineupGridBinding3.lineupGridIndicator.requestLayout();
                            Date date3 = lineupGridFragment.performanceStart;
                            if (date3 == null) {
                                PropertyChecks.throwUninitialized("performanceStart");
                                throw null;
                            }
                            // Reschedules itself after updateIntervalMs unless now equals the
                            // start exactly or is past performanceEnd, so the indicator stops
                            // updating once the performance is over.
                            if (!date.equals(date3)) {
                                Date date4 = lineupGridFragment.performanceEnd;
                                if (date4 == null) {
                                    PropertyChecks.throwUninitialized("performanceEnd");
                                    throw null;
                                }
                                if (!date.after(date4)) {
                                    lineupGridFragment.handler.postDelayed(lineupGridFragment.indicatorUpdater, lineupGridFragment.updateIntervalMs);
                                    return;
                                }
                            }
                            return;
                        }
                        return;
                    } catch (IllegalStateException unused4) {
                        return;
                    }
                }
                return;
            // Every code without a case of its own, negative ones included, treats the target as a
            // DeferredCallback and fires it.
            default:
                ((DeferredCallback) this.target).fire();
                return;
        }
    }
}
