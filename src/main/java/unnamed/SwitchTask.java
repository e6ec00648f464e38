/*
 * A Function0 whose invoke runs one of several unrelated actions on target, chosen by kind; target
 * must be of the type that case casts to. Cases cover flushing snapshot change notifications,
 * fragment and handler lookups, enqueuing a work continuation after a cycle check, and cancelling
 * all jobs before rescheduling. Any other kind runs a Worker. Results are Unit, Boolean.TRUE, a
 * built object, or null when case 11 finds a cycle.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Worker;
import androidx.work.impl.WorkDatabase;

import com.syvinor.databinding.FragmentLineupPreviousBinding;
import com.syvinor.fragments.worldwide.dashboard.UWDashboardFragment;
import com.syvinor.fragments.worldwide.map.UWMapPOIContainerFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class SwitchTask implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Unit unit = null;
        switch (this.kind) {
            case 0: {
                ConcurrentSnapshot snapshot = (ConcurrentSnapshot) this.target;
                // Passes repeat as long as drainChanges returns true.
                do {
                    synchronized (snapshot.lock) {
                        // Java's monitor is reentrant, so an onChanged callback on the same thread
                        // could get back in; the flag stops it from starting a second pass, and
                        // the finally block resets the flag even if a callback throws.
                        if (!snapshot.sendingNotifications) {
                            snapshot.sendingNotifications = true;
                            try {
                                ObjectVector scopeMaps = snapshot.scopeMaps;
                                Object[] content = scopeMaps.content;
                                int size = scopeMaps.size;
                                for (int index = 0; index < size; index++) {
                                    ScopeMap scopeMap = (ScopeMap) content[index];
                                    FlatHashSet invalidated = scopeMap.invalidated;
                                    Function1 onChanged = scopeMap.onChanged;
                                    Object[] elements = invalidated.elements;
                                    long[] metadata = invalidated.metadata;
                                    // Metadata holds one byte per slot and eight slots per long;
                                    // the scan stops at index length - 2.
                                    int lastGroup = metadata.length - 2;
                                    if (lastGroup >= 0) {
                                        int group = 0;
                                        while (true) {
                                            long slots = metadata[group];
                                            // skip groups whose slots are all empty or deleted
                                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                                // Before lastGroup, group - lastGroup is negative,
                                                // its complement is non-negative, and >>> 31 gives
                                                // 0, so 8 slots. At lastGroup the complement of 0 is
                                                // -1 and >>> 31 gives 1, so 7 slots, and the break
                                                // below then ends the scan.
                                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                                for (int slot = 0; slot < slotCount; slot++) {
                                                    // a clear high bit marks an occupied slot
                                                    if ((slots & 0xffL) < 128L) {
                                                        // The element index is group * 8 + slot, e.g. group
                                                        // 2, slot 3 reads elements[19].
                                                        onChanged.invoke(elements[(group << 3) + slot]);
                                                    }
                                                    slots >>= 8;
                                                }
                                                if (slotCount != 8) {
                                                    break;
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break;
                                            }
                                            group++;
                                        }
                                    }
                                    // Cleared after its callbacks, so each invalidated element is
                                    // reported once per pass.
                                    invalidated.clear();
                                }
                            } finally {
                                snapshot.sendingNotifications = false;
                            }
                        }
                    }
                } while (snapshot.drainChanges());
                return Unit.INSTANCE;
            }
            case 1:
                ViewTask viewTask = (ViewTask) this.target;
                // Clears the callback before handing the task to the three helpers; this case
                // always returns Boolean.TRUE.
                viewTask.callback = null;
                AppContainer.register(viewTask);
                Bytes.register(viewTask);
                JsonUtils.release(viewTask);
                return Boolean.TRUE;
            case 2:
                ((UWDashboardFragment) this.target).requestLocationPermissions(null);
                return Unit.INSTANCE;
            case 3:
                Fragment fragment = (LineupSheetFilterFragment) this.target;
                // Resolves to the parent fragment, or to the fragment itself when it has no
                // parent; case 6 does the same.
                Fragment parentFragment = fragment.getParentFragment();
                return parentFragment != null ? parentFragment : fragment;
            case 4:
                LineupGridFragment lineupGridFragment = (LineupGridFragment) this.target;
                return new NotificationPromptHandler(
                    InternalUtils.getLifecycleScope(lineupGridFragment),
                    (LineupFilterViewModel) lineupGridFragment.parentFragment.getValue());
            case 5:
                // The context comes from the manager's provider, and the client is built with the
                // default options and settings.
                Object obj = ((LocationManager) this.target).contextProvider.get();
                Context context = (Context) obj;
                int versionCode = VersionCode.CURRENT;
                LocationOptions locationOptions = LocationClient.DEFAULT_OPTIONS;
                return new LocationClient(
                    context, null, locationOptions,
                    Callbacks.INSTANCE, ClientSettings.DEFAULT);
            case 6:
                Fragment fragment2 = (UWMapPOIContainerFragment) this.target;
                Fragment parentFragment2 = fragment2.getParentFragment();
                return parentFragment2 != null ? parentFragment2 : fragment2;
            case 7:
                ((MapSelectionSheetFragment) this.target).hideSheet(false, false, true);
                return Unit.INSTANCE;
            case 8:
                LivesetListFragment livesetListFragment = (LivesetListFragment) this.target;
                return new LivesetSelectionHandler(livesetListFragment);
            case 9:
                RecyclerView recyclerView =
                    ((FragmentLineupPreviousBinding) ((PreviousLineupFragment) this.target).binding).luPreviousGrid;
                return recyclerView;
            case 10:
                LivesetAdapter livesetAdapter = (LivesetAdapter) this.target;
                return new LivesetItemCallback(livesetAdapter);
            case 11:
                WorkContinuationImpl workContinuationImpl = (WorkContinuationImpl) this.target;
                int i = WorkEnqueueUtils.INIT;
                WorkManagerImpl workManagerImpl = workContinuationImpl.manager;
                HashSet hashSet = new HashSet();
                hashSet.addAll(workContinuationImpl.ids);
                HashSet allPrerequisites =
                    WorkContinuationImpl.allPrerequisites(workContinuationImpl);
                // The set starts as this continuation's own ids. A hit in allPrerequisites stops
                // the loop with the set intact. Otherwise removeAll empties it.
                Iterator it = hashSet.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        hashSet.removeAll(workContinuationImpl.ids);
                        break;
                    }
                    if (allPrerequisites.contains((String) it.next())) {
                        break;
                    }
                }
                // the set is left non-empty only when a cycle was found
                if (!hashSet.isEmpty()) {
                    TaskDispatcher.reportError("WorkContinuation has cycles (", workContinuationImpl, ")");
                    // Returns null here rather than Unit, and nothing is written to the database.
                    return unit;
                }
                WorkDatabase workDatabase = workManagerImpl.database;
                WorkSpec workSpec = workManagerImpl.configuration;
                // Marking and enqueueing share one transaction; endTransaction in finally commits
                // only if setTransactionSuccessful was reached, so a throw rolls both back.
                workDatabase.beginTransaction();
                boolean enqueueCollection;
                try {
                    RequestHelper.markEnqueued(workDatabase, workSpec, workContinuationImpl);
                    enqueueCollection = WorkEnqueueUtils.enqueueCollection(workContinuationImpl);
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                // Scheduling runs after the commit, and only when enqueueCollection returned true.
                if (enqueueCollection) {
                    SchedulerUtils.scheduleWork(
                        workSpec, workManagerImpl.database, workManagerImpl.scheduler);
                }
                unit = Unit.INSTANCE;
                return unit;
            case 12:
                WorkManagerImpl workManagerImpl2 = (WorkManagerImpl) this.target;
                WorkDatabase workDatabase2 = workManagerImpl2.database;
                Context context2 = workManagerImpl2.context;
                int i2 = JobSchedulerUtil.INIT;
                // On API 34 and above, every job is first cancelled through JobSchedulerApi; the
                // pending-job loop below runs on all versions.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerApi.from(context2).cancelAll();
                }
                JobScheduler jobScheduler =
                    (JobScheduler) context2.getSystemService("jobscheduler");
                ArrayList pendingJobs = JobSchedulerUtil.getPendingJobs(context2, jobScheduler);
                // A null result from getPendingJobs is treated as nothing to cancel.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    Iterator it2 = pendingJobs.iterator();
                    while (it2.hasNext()) {
                        JobSchedulerUtil.cancelJob(jobScheduler, ((JobInfo) it2.next()).getId());
                    }
                }
                ((Number) DatabaseUtils.performBlocking(
                    workDatabase2.workSpecDao().database, false, true,
                    new CancelAllAction(13))).intValue();
                // Runs after the blocking CancelAllAction on the work spec database, whose int
                // result is discarded.
                SchedulerUtils.scheduleWork(
                    workManagerImpl2.configuration, workDatabase2, workManagerImpl2.scheduler);
                unit = Unit.INSTANCE;
                return unit;
            default:
                // Any kind above 12 lands here, so target must then be a Worker.
                return ((Worker) this.target).doWork();
        }
    }
}
