/*
 * Runs one crash-report pass on a background thread. The constructor only stores its
 * collaborators, records the start time and creates a TaskQueue. finalizeReport creates a marker
 * file named by pendingReportFile and registers a ResourceHolder on the background worker. It then
 * prepares the event recorder, closes open sessions and submits reports with the current settings
 * task, deleting the marker in its finally block. pendingReportFile and eventRecorder are not
 * assigned here and must be set before finalizeReport runs.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

public final class CrashReportController {
    public final FileStore directories;
    public final Context context;
    public CrashController eventRecorder;
    public final WorkerThreads errorHandler;
    public final EventSource backgroundWorker;
    public final EventSource blockingWorker;
    public final NativeComponent settingsProvider;
    public final WrappedDelegate delegate;
    public final TaskQueue taskQueue;
    public DiffDispatcher pendingReportFile;
    public DiffDispatcher sessionFile;
    public final long startTimeMillis;
    public final PrefsHolder idManager;
    public final DataCollectionArbiter reportSender;
    public final ParentLookup fileStore;

    public CrashReportController(AppInstance appInstance, DataCollectionArbiter dataCollectionArbiter, ParentLookup parentLookup, PrefsHolder prefsHolder, EventSource eventSource, EventSource eventSource2, FileStore store, NativeComponent nativeComponent, WrappedDelegate wrappedDelegate, WorkerThreads workerThreads) {
        this.idManager = prefsHolder;
        // checkNotDeleted runs before the application context is read from the instance.
        appInstance.checkNotDeleted();
        this.context = appInstance.applicationContext;
        this.reportSender = dataCollectionArbiter;
        this.fileStore = parentLookup;
        this.backgroundWorker = eventSource;
        this.blockingWorker = eventSource2;
        this.directories = store;
        this.settingsProvider = nativeComponent;
        this.delegate = wrappedDelegate;
        this.errorHandler = workerThreads;
        this.startTimeMillis = System.currentTimeMillis();
        this.taskQueue = new TaskQueue(3);
    }

    public final void finalizeReport(SettingsController settingsController) {
        WorkerThreads.checkBackgroundThread();
        WorkerThreads.checkBackgroundThread();
        final DiffDispatcher diffDispatcher = this.pendingReportFile;
        try {
            final FileStore markerStore = (FileStore) diffDispatcher.fileStore;
            String str = (String) diffDispatcher.markerName;
            // The empty marker file is created in the files directory under markerName; if
            // creating it fails, the error is ignored and the pass goes on.
            new File((File) markerStore.filesDir, str).createNewFile();
        } catch (IOException unused) {
        }
        try {
            this.backgroundWorker.register(new ResourceHolder(this));
            this.eventRecorder.prepare();
            // Disabled collection is raised as an exception, so the remaining steps are skipped
            // and control goes straight to the marker cleanup.
            if (!settingsController.getSettings().featureFlags.collectReports) {
                throw new RuntimeException("Collection of crash reports disabled in Crashlytics settings.");
            }
            CrashController crashController = this.eventRecorder;
            WorkerThreads.checkBackgroundThread();
            ExceptionHandler handler = crashController.exceptionHandler;
            // Sessions are closed only when there is no handler or it is not handling an
            // exception; a failure while closing is swallowed, so submission still runs.
            if (handler == null || !handler.handlingException.get()) {
                try {
                    crashController.closeSessions(true, settingsController, true);
                } catch (Exception unused) {
                }
            }
            // The settings task is read from an AtomicReference, so submission uses whichever
            // TaskHolder is current at that moment.
            this.eventRecorder.submitReports(((TaskHolder) ((AtomicReference) settingsController.settingsTask).get()).task);
        } catch (Exception unused2) {
            // Initialization failures are ignored; the marker file is removed below.
        } finally {
            // The marker is deleted whether the pass succeeded, was disabled or threw, and a
            // failure to delete it is ignored.
            WorkerThreads.checkBackgroundThread();
            try {
                final DiffDispatcher diffDispatcher2 = this.pendingReportFile;
                FileStore markerStore2 = (FileStore) diffDispatcher2.fileStore;
                String str2 = (String) diffDispatcher2.markerName;
                new File((File) markerStore2.filesDir, str2).delete();
            } catch (Exception unused3) {
            }
        }
    }

}
