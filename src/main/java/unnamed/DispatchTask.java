/*
 * Runnable that bundles a kind code with three untyped slots (target, payload, extra) and, in
 * run(), casts those slots to the types that kind expects and performs one small job. The jobs
 * include releasing an AudioTrack, loading an emoji font configuration, finishing a messaging
 * intent, guarded invocations that feed a ResultSink, pushing a playback queue into analytics
 * state, syncing a SurfaceView frame, and the start and finish of background work. Kind 12 starts
 * work through enqueueWork, which creates a kind-11 task and registers it as the completion
 * listener for the launched worker. The creator must put objects of the expected type in each
 * slot, or the casts in run() fail.
 */
package unnamed;

import android.content.Intent;
import android.location.Location;
import android.media.AudioTrack;
import android.os.Handler;
import android.util.Pair;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.window.SurfaceSyncGroup;

import androidx.work.impl.model.WorkSpec;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.mapbox.common.LifecycleMonitorAndroid;
import com.mapbox.common.LifecycleMonitoringState;
import com.mapbox.common.location.AndroidDeviceLocationProvider;
import com.mapbox.common.location.BaseDeviceLocationProvider;
import com.mapbox.common.location.GetLocationCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(); 0 through 12 have their own cases and any other value falls to
     * the default branch.
     */
    public final int kind;
    /**
     * The meaning and type of payload, target and extra depend entirely on kind; each case casts
     * them.
     */
    public final Object payload;
    public final Object target;
    public final Object extra;

    public DispatchTask(Object target, int kind, Object payload, Object extra) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Kind 12: starts the work named by the StartToken in payload on the WorkProcessor behind
     * target, or reports it as not started.
     */
    private final void enqueueWork() {
        WorkStartRequest request = (WorkStartRequest) this.target;
        StartToken startToken = (StartToken) this.payload;
        WorkProcessor processor = (WorkProcessor) request.processor;
        processor.getClass();
        GenerationalWorkId workId = startToken.id;
        String workSpecId = workId.workSpecId;
        // Filled or read by the transaction callable and later handed to the WorkerRunnerBuilder,
        // so both steps see the same list.
        ArrayList arrayList = new ArrayList();
        TaskDatabase database = processor.database;
        WorkSpec workSpec = (WorkSpec) database.runInTransaction(new ProcessorCallable(processor, 1, arrayList, workSpecId));
        // No WorkSpec was returned for this id, so there is nothing to run.
        if (workSpec == null) {
            MultiUtility logger = MultiUtility.get();
            workId.toString();
            logger.getClass();
            processor.reportNotStarted(workId);
            return;
        }
        // Everything from the running-worker check to the registration below happens under one
        // hold of processor.lock, so two start requests for the same spec cannot both pass the
        // check; the inner synchronized re-enters the same monitor.
        synchronized (processor.lock) {
            boolean z = false;
            synchronized (processor.lock) {
                if (processor.getRunningWorker(workSpecId) != null) {
                    z = true;
                }
            }
            // A worker is already running for this spec id; the request either joins it or is
            // rejected, and no second worker is launched.
            if (z) {
                Object obj = processor.tokensByWorkId.get(workSpecId);
                GenerationalWorkId runningId = ((StartToken) ((Set) obj).iterator().next()).id;
                // Same generation means the same work; the token is added to the running worker's
                // set. For example, a running generation 2 accepts a second token for generation 2
                // but reports generation 3 as not started.
                if (runningId.generation == workId.generation) {
                    ((Set) obj).add(startToken);
                    MultiUtility logger = MultiUtility.get();
                    workId.toString();
                    logger.getClass();
                } else {
                    processor.reportNotStarted(workId);
                }
                return;
            }
            // The stored spec has moved to another generation than the one requested, so the
            // requested generation is stale or not yet stored.
            if (workSpec.generation != workId.generation) {
                processor.reportNotStarted(workId);
                return;
            }
            WorkerRunnerBuilder builder = new WorkerRunnerBuilder(processor.context, processor.configuration, processor.taskExecutor, processor, processor.database, workSpec, arrayList);
            WorkerRunner workerRunner = new WorkerRunner(builder);
            // Launches the worker block on the task executor's dispatcher combined with the IO
            // dispatcher and returns a handle whose future completes with the worker's result.
            FutureHandle futureHandle = FutureLauncher.launch(workerRunner.taskExecutor.dispatcher.plus(DispatchersIo.get()), new WorkerLaunchBlock(workerRunner, null));
            // Kind 11 is the completion step; it runs on the main-thread executor once the future
            // finishes.
            DispatchTask dispatchTask = new DispatchTask(processor, 11, futureHandle, workerRunner);
            MainThreadExecutor mainThreadExecutor = processor.taskExecutor.mainThreadExecutor;
            futureHandle.future.addListener(dispatchTask, mainThreadExecutor);
            // The worker and a fresh token set are recorded before the lock is released, so the
            // completion step and later start requests find them.
            processor.runningWorkers.put(workSpecId, workerRunner);
            HashSet hashSet = new HashSet();
            hashSet.add(startToken);
            processor.tokensByWorkId.put(workSpecId, hashSet);
        }
        MultiUtility logger = MultiUtility.get();
        workId.toString();
        logger.getClass();
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case takes its inputs from the three slots; the casts throw ClassCastException if a
        // slot holds the wrong type.
        switch (this.kind) {
            case 0:
                // Kind 0 forwards the cancelable, callback and location to the static method on
                // AndroidDeviceLocationProvider.
                AndroidDeviceLocationProvider.d((BaseDeviceLocationProvider.LocationCancelable) this.target, (GetLocationCallback) this.payload, (Location) this.extra);
                return;
            // Kind 1: flushes and releases the track; the finally block runs even if release
            // throws.
            case 1:
                AudioTrack audioTrack = (AudioTrack) this.target;
                Handler handler = (Handler) this.payload;
                ReleaseListener releaseListener = (ReleaseListener) this.extra;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    // The listener task is posted only while the handler's looper thread is alive,
                    // since a post to a dead thread would not run.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new ListenerTask(releaseListener, 8));
                    }
                    // The pending release count is shared; when it reaches zero the shared
                    // executor is shut down and cleared.
                    synchronized (AudioReleaseTracker.releaseLock) {
                        int i = AudioReleaseTracker.pendingReleaseCount - 1;
                        AudioReleaseTracker.pendingReleaseCount = i;
                        if (i == 0) {
                            ExecutorService executorService = AudioReleaseTracker.releaseExecutor;
                            executorService.getClass();
                            executorService.shutdown();
                            AudioReleaseTracker.releaseExecutor = null;
                        }
                    }
                }
            // Kind 2 ends the transition of view in viewGroup; getClass() throws
            // NullPointerException on a null group first.
            case 2:
                ViewGroup viewGroup = (ViewGroup) this.target;
                View view = (View) this.payload;
                androidx.fragment.app.c transitionInfo = (androidx.fragment.app.c) this.extra;
                viewGroup.getClass();
                viewGroup.endViewTransition(view);
                transitionInfo.c.a.c(transitionInfo);
                return;
            case 3:
                androidx.fragment.app.f0 fromState = (androidx.fragment.app.f0) this.target;
                androidx.fragment.app.f0 toState = (androidx.fragment.app.f0) this.payload;
                androidx.fragment.app.g transitionSet = (androidx.fragment.app.g) this.extra;
                androidx.fragment.app.o fromFragment = fromState.c;
                androidx.fragment.app.o toFragment = toState.c;
                boolean isPop = transitionSet.o;
                TransitionBridge transitionBridge = TransitionBridges.platform;
                fromFragment.getClass();
                toFragment.getClass();
                // On a pop the enter-transition callback is read from toState's fragment,
                // otherwise from fromState's.
                if (isPop) {
                    toFragment.getEnterTransitionCallback();
                } else {
                    fromFragment.getEnterTransitionCallback();
                }
                return;
            // Kind 4 builds the font configuration and starts metadata loading on the given
            // executor.
            case 4:
                FontLoaderTask fontLoaderTask = (FontLoaderTask) this.target;
                LoaderCallback loaderCallback = (LoaderCallback) this.payload;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.extra;
                try {
                    FontConfig fontConfig = AppDatabaseHolder.createFontConfig(fontLoaderTask.context);
                    // The exception is caught below, so a missing provider reaches onFailed and
                    // shuts the executor down.
                    if (fontConfig == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader metadataLoader = (FontMetadataLoader) fontConfig.metadataLoader;
                    // The executor is set under the loader's lock before load() is called, so
                    // loading uses it.
                    synchronized (metadataLoader.lock) {
                        metadataLoader.executor = threadPoolExecutor;
                    }
                    // LoadResultRelay is given both the callback and the executor to relay the
                    // loading result.
                    fontConfig.metadataLoader.load(new LoadResultRelay(loaderCallback, threadPoolExecutor));
                    return;
                } catch (Throwable th) {
                    loaderCallback.onFailed(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            // Kind 5: the completion source is always set to null in finally, even when handling
            // the intent throws.
            case 5:
                FirebaseMessagingService firebaseMessagingService = (FirebaseMessagingService) this.target;
                Intent intent = (Intent) this.payload;
                CompletionSource completionSource = (CompletionSource) this.extra;
                try {
                    firebaseMessagingService.b(intent);
                    return;
                } finally {
                    completionSource.setResult(null);
                }
            case 6:
                // Kind 6 forwards the map entry, lifecycle state and string to the static method
                // on LifecycleMonitorAndroid.
                LifecycleMonitorAndroid.c((Map.Entry) this.target, (LifecycleMonitoringState) this.payload, (String) this.extra);
                return;
            // Kind 7 runs a no-result action and reports to the sink.
            case 7:
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.target;
                ResultSink resultSink = (ResultSink) this.payload;
                Invokable invokable = (Invokable) this.extra;
                // When the flag is already true, nothing is invoked and the sink is neither
                // completed nor failed.
                if (!atomicBoolean.get()) {
                    try {
                        invokable.invoke();
                        resultSink.complete(null);
                        return;
                    } catch (Throwable th2) {
                        resultSink.fail(th2);
                        return;
                    }
                }
                return;
            // Kind 8 copies a newly built item list into the connection holder and refreshes its
            // timelines.
            case 8:
                AnalyticsBridge analyticsBridge = (AnalyticsBridge) this.target;
                ImmutableListBuilder immutableListBuilder = (ImmutableListBuilder) this.payload;
                ItemMarker itemMarker = (ItemMarker) this.extra;
                PlaybackAnalytics playbackAnalytics = analyticsBridge.analytics;
                List items = immutableListBuilder.build();
                ConnectionHolder connectionHolder = playbackAnalytics.connectionHolder;
                GlobalState globalState = playbackAnalytics.player;
                globalState.getClass();
                connectionHolder.getClass();
                connectionHolder.queue = com.google.common.collect.g.copyOf(items);
                // An empty list leaves playingItem and readingItem unchanged; otherwise the first
                // item becomes playingItem, and itemMarker must be non-null.
                if (!items.isEmpty()) {
                    connectionHolder.playingItem = (ItemMarker) items.get(0);
                    itemMarker.getClass();
                    connectionHolder.readingItem = itemMarker;
                }
                // currentItem is computed from the queue, playing item and period only while it is
                // still null; an existing value is kept.
                if (((ItemMarker) connectionHolder.currentItem) == null) {
                    connectionHolder.currentItem = ConnectionHolder.findCurrentItem(globalState, (com.google.common.collect.g) connectionHolder.queue, (ItemMarker) connectionHolder.playingItem, (PeriodInfo) connectionHolder.period);
                }
                connectionHolder.updateTimelines(((PlayerCore) globalState).getCurrentTimeline());
                return;
            // Kind 9 forwards the pair's integer and item together with the load data to the
            // analytics item-event handler.
            case 9:
                EventRelay eventRelay = (EventRelay) this.target;
                Pair pair = (Pair) this.payload;
                LoadData loadData = (LoadData) this.extra;
                ((PlaybackAnalytics) eventRelay.owner.analytics).onItemEvent((Integer) pair.first, (ItemMarker) pair.second, loadData);
                return;
            // Kind 10 synchronizes the user task's drawing with the surface's root surface
            // control.
            case 10:
                ObjectPool objectPool = (ObjectPool) this.target;
                SurfaceView surfaceView = (SurfaceView) this.payload;
                UserTask userTask = (UserTask) this.extra;
                objectPool.getClass();
                AttachedSurfaceControl rootSurfaceControl = surfaceView.getRootSurfaceControl();
                // Without a root surface control (for example, when the view is not attached),
                // userTask is not run at all.
                if (rootSurfaceControl != null) {
                    SurfaceSyncGroup syncGroup = SurfaceSyncCompat.newSyncGroup();
                    objectPool.syncGroup = syncGroup;
                    // The result of adding the root control to the sync group goes to
                    // RelationUtil.checkState, and the group is kept in objectPool.
                    RelationUtil.checkState(syncGroup.add(rootSurfaceControl, new SyncCallback(4)));
                    userTask.run();
                    SurfaceControlCompat.applyTransaction(rootSurfaceControl, TransactionFactory.create());
                    return;
                }
                return;
            // Kind 11 is the completion step created by enqueueWork and runs after the worker's
            // future finishes.
            case 11:
                WorkProcessor processor = (WorkProcessor) this.target;
                FutureHandle futureHandle = (FutureHandle) this.payload;
                WorkerRunner workerRunner = (WorkerRunner) this.extra;
                processor.getClass();
                // Starts as true, so an interrupted or failed future is reported to listeners as
                // needing reschedule.
                boolean needsReschedule = true;
                try {
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    needsReschedule = (Boolean) futureHandle.future.get();
                } catch (InterruptedException | ExecutionException unused) {
                }
                synchronized (processor.lock) {
                    GenerationalWorkId finishedId = WorkSpecIds.generationalIdOf(workerRunner.workSpec);
                    String finishedSpecId = finishedId.workSpecId;
                    // The entry is removed only if it is still this runner, so a newer runner
                    // registered under the same spec id stays.
                    if (processor.getRunningWorker(finishedSpecId) == workerRunner) {
                        processor.removeRunningWorker(finishedSpecId);
                    }
                    MultiUtility.get().getClass();
                    // Listeners are called while processor.lock is held, with the worker's
                    // generational id and the reschedule flag.
                    for (WorkExecutionListener listener : (ArrayList<WorkExecutionListener>) processor.listeners) {
                        listener.onExecuted(finishedId, needsReschedule);
                    }
                }
                return;
            case 12:
                enqueueWork();
                return;
            // Any kind other than 0 to 12: like kind 7, but the sink is completed with the
            // producer's return value.
            default:
                AtomicBoolean atomicBoolean2 = (AtomicBoolean) this.target;
                ResultSink resultSink2 = (ResultSink) this.payload;
                Producer producer = (Producer) this.extra;
                if (!atomicBoolean2.get()) {
                    try {
                        resultSink2.complete(producer.invoke());
                        return;
                    } catch (Throwable th3) {
                        resultSink2.fail(th3);
                        return;
                    }
                }
                return;
        }
    }
}
