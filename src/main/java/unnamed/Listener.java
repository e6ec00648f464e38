/*
 * One object implements many single-method callback interfaces, and each method casts the stored
 * target to the type it expects and forwards the call to it. Where one interface serves several
 * target types, kind picks the branch: only runCleanup, dispatchResult, execute2 and
 * setPanelVisible read it, and every other method ignores it. The target's runtime type must match
 * the cast made by whichever method is called, otherwise a ClassCastException is thrown, since the
 * constructor checks nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;

import com.syvinor.R;
import com.syvinor.uwcore.ui.players.UWVideoPlayerView;
import com.syvinor.uwcore.ui.selector.UWTextViewSelector;
import com.syvinor.uwcore.ui.textfield.UWTextField;
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo;
import com.zoho.desk.asap.asap_community.repositorys.NonEmptyListForwarder;
import com.zoho.desk.platform.sdk.NavigationHost;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

public final class Listener implements JsonResponseCallback, SelectionCallbacks, KeyboardVisibilityListener, ResultCallback, SelectionDelegate, PickerDelegate, DataSourceFactory, TaskCompleteListener, TaskContinuation, TimedMessageConsumer, GuardedWork, OpenHelperFactory, HostFactory, ValueConsumer {

    // Selects which behaviour applies where one callback is shared by several targets.
    public final int kind;
    public final Object target;

    /**
     * No validation happens here, so a wrong target or kind only fails later, when a callback
     * casts the target.
     */
    public Listener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each call lowers the latch count by one, whatever the task holds, so anything waiting on the
     * latch resumes once enough callbacks have run.
     */
    @Override
    public Object releaseLatch(TaskResult task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }

    @Override
    public void onArrayResult(boolean success, JsonData json, RequestInfo info) {
        ListLoadReceiver receiver = (ListLoadReceiver) target;
        // Failure and a non-array body both give the receiver null rather than an empty list, so
        // the receiver can tell a failed load apart from an empty array.
        if (!success || !json.isArray()) {
            receiver.onListLoaded(null);
            return;
        }
        LinkedList linkedList = new LinkedList();
        // Non-object elements are skipped and order is kept, so [{"a":1}, 5, {"b":2}] yields two
        // items.
        for (JsonData item : (Iterable<JsonData>) json.asArray()) {
            if (item.isObject()) {
                linkedList.add(new JsonListItem(item.asObject()));
            }
        }
        receiver.onListLoaded(linkedList);
    }

    @Override
    public void accept(Object o) {
        CommunityAPIRepo.deliverResult((NonEmptyListForwarder) this.target, o);
    }

    public void refreshSelector() {
        UWTextViewSelector selector = (UWTextViewSelector) target;
        // touched is set before the redisplay, so the selector is already marked when showValue
        // runs.
        selector.touched = true;
        selector.showValue(selector.picker.getValue());
    }

    @Override
    public ComponentHost asHost(HostContext context) {
        return (ComponentHost) target;
    }

    /**
     * Kind 12 reports the intent, kind 13 completes the pending request's callback with null, and
     * any other kind cancels the future without interrupting a run already in progress.
     */
    @Override
    public void runCleanup(TaskResult task) {
        switch (kind) {
            case 12:
                ExceptionReporter.report((Intent) target);
                break;
            case 13:
                ((PendingRequest) target).callback.complete(null);
                break;
            default:
                ((ScheduledFuture) target).cancel(false);
                break;
        }
    }

    @Override
    public void dispatchResult(Object o) {
        switch (kind) {
            case 4:
                NotificationSettingsFragment notificationSettingsFragment = (NotificationSettingsFragment) target;
                // Unboxing fails with a NullPointerException if o is null, and only true applies
                // the pending switch.
                if ((Boolean) o) {
                    notificationSettingsFragment.updatePushSettings(notificationSettingsFragment.pendingSwitch);
                }
                // The pending switch is cleared on both outcomes, so a later result cannot reapply
                // a stale choice.
                notificationSettingsFragment.pendingSwitch = null;
                break;
            default:
                NavigationHost.handleResult((NavigationHost) target, o);
                break;
        }
    }

    @Override
    public OpenHelper openDatabase(OpenHelperConfig config) {
        Context context = (Context) target;
        String name = config.name;
        OpenHelperCallback callback = config.callback;
        // getClass() throws a NullPointerException on a null callback before the name is checked.
        callback.getClass();
        // A null or empty name reports an error and returns null instead of a helper.
        if (name == null || name.length() == 0) {
            IllegalStateHelper.reportArgumentError("Must set a non-null database name to a configuration that uses the no backup directory.");
            return null;
        }
        return new DatabaseOpenHelper(context, name, callback, true, true);
    }

    @Override
    public void highlightCheckmark(ItemInfo itemInfo, View view) {
        // The entry stored for the current eventStatus must be non-null, or the equals call below
        // throws.
        LineupSortSheet lineupSortSheet = (LineupSortSheet) ((GroupedListAdapter) this.target).binder;
        HashMap map = lineupSortSheet.selectionMap;
        // Tapping the already-selected item for this status changes nothing.
        if (((ItemInfo) map.get(lineupSortSheet.eventStatus)).equals(itemInfo)) {
            return;
        }
        // The checkmark moves to the tapped row and the selection map is updated before the
        // delegate check, so the choice is recorded even when no delegate is set.
        lineupSortSheet.checkmarkView.setVisibility(View.GONE);
        ImageView imageView = (ImageView) view.findViewById(R.id.lineup_sort_checkmark);
        imageView.setVisibility(View.VISIBLE);
        lineupSortSheet.checkmarkView = imageView;
        map.put(lineupSortSheet.eventStatus, itemInfo);
        if (lineupSortSheet.adapter == null) {
            IllegalStateHelper.reportStateError(StringHelper.buildThreeString("[", "ki8", "] Delegate not set, which is required on this sheet."));
            return;
        }
        HashMap hashMap = LineupSortSheet.sortOptions;
        if (hashMap.containsKey(lineupSortSheet.eventStatus)) {
            // itemInfo.position indexes the option list for the status, so position 2 reads the
            // third option map, and a missing map or missing "type" entry pushes nothing.
            Map map2 = (Map) ((List) hashMap.get(lineupSortSheet.eventStatus)).get(itemInfo.position);
            Object obj = null;
            if (map2 != null) {
                LineupSortSheet.SortType sortType = (LineupSortSheet.SortType) map2.get("type");
                if (sortType != null) {
                    obj = sortType;
                }
            }
            if (obj != null) {
                ((LineupContainerFragment) lineupSortSheet.adapter).getViewModel().sortTypeState.update((LineupSortSheet.SortType) obj);
            }
        }
    }

    @Override
    public void dispatchMessage(long time, ParsableBytes data) {
        EnumEntriesFactory.consume(time, data, ((CaptionReader) this.target).outputs);
    }

    @Override
    public Object execute2() {
        // Kind 9 deletes the dropped-event rows and stamps the upload time in one transaction, and
        // endTransaction in finally rolls both back if either statement throws.
        switch (kind) {
            case 9:
                EventStore store = (EventStore) ((EventStoreOwner) target).store;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The clock's time is concatenated into the statement text as a number, not
                    // bound as a parameter.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            default:
                XmlValueReader xmlValueReader = (XmlValueReader) target;
                // Every loaded context is scheduled with the same arguments 1 and false.
                Iterable<EventContext> contexts = (Iterable<EventContext>) ((EventStore) xmlValueReader.store).loadContexts(new ThrowingHelper(17));
                for (EventContext eventContext : contexts) {
                    MasterKeyBuilder callbackSet = (MasterKeyBuilder) xmlValueReader.scheduler;
                    callbackSet.schedule(eventContext, 1, false);
                }
                return null;
        }
    }

    @Override
    public void setPanelVisible(int size, boolean shown) {
        switch (kind) {
            case 2:
                TextEntryFragment entryFragment = (TextEntryFragment) target;
                // Hiding the panel refreshes the text field, then the bottom view returns and the
                // saved bottom padding is restored, while showing it hides the view and sets the
                // padding to zero.
                if (!shown) {
                    UWTextField textField = entryFragment.textField;
                    if (textField != null) {
                        textField.updateState();
                    }
                }
                // Unlike the default branch, this branch does not null-check its views.
                entryFragment.bottomView.setVisibility(shown ? View.GONE : View.VISIBLE);
                entryFragment.contentLayout.setPadding(entryFragment.contentLayout.getPaddingLeft(), entryFragment.contentLayout.getPaddingTop(), entryFragment.contentLayout.getPaddingRight(), shown ? 0 : entryFragment.bottomPadding);
                break;
            default:
                LaunchRestoreFragment launchRestoreFragment = (LaunchRestoreFragment) target;
                if (!shown) {
                    UWTextField textField = launchRestoreFragment.textField;
                    if (textField != null) {
                        textField.updateState();
                    }
                }
                View view = launchRestoreFragment.restoreButton;
                if (view != null) {
                    view.setVisibility(shown ? View.GONE : View.VISIBLE);
                }
                View view2 = launchRestoreFragment.contentLayout;
                if (view2 != null) {
                    view2.setPadding(view2.getPaddingLeft(), launchRestoreFragment.contentLayout.getPaddingTop(), launchRestoreFragment.contentLayout.getPaddingRight(), shown ? 0 : launchRestoreFragment.bottomPadding);
                }
                break;
        }
    }

    @Override
    public StreamSource asPlayer() {
        // The stored target is returned as the player, whatever value defaultFlags holds.
        PlayerStreamSource streamSource = (PlayerStreamSource) this.target;
        int flags = UWVideoPlayerView.defaultFlags;
        return streamSource;
    }

    @Override
    public void onFocusChange(boolean hasFocus) {
        // Only gaining focus refreshes the field, and losing focus does nothing.
        if (hasFocus) {
            UWTextField textField = ((SettingsUserFragment) target).textField;
            if (textField != null) {
                textField.updateState();
            }
        }
    }
}
