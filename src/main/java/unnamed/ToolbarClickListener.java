/*
 * Handles toolbar clicks for the lineup container fragment, branching on actionId. Action 1 shows
 * the filter sheet, action 0 shows the sort sheet, and any other id opens the lineup grid activity
 * with the local-time flag. Each sheet is shown only when the child fragment manager holds no
 * fragment with its tag, so repeated taps do not stack copies.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.syvinor.activities.worldwide.UWLineupGridActivity;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;
import com.syvinor.uwcore.ktx.objects.UWEventArtistStatus;

import java.util.Date;

public final class ToolbarClickListener implements View.OnClickListener {

    public final int actionId;
    public final LineupContainerFragment fragment;

    public ToolbarClickListener(LineupContainerFragment lineupContainerFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = lineupContainerFragment;
    }

    @Override
    public final void onClick(View view) {
        boolean inLocalTime = false;
        LineupContainerFragment fragment = this.fragment;
        switch (this.actionId) {
            default: {
                Intent intent = new Intent(fragment.requireContext(), UWLineupGridActivity.class);
                Boolean aBoolean = fragment.getViewModel().inLocalTime.getValue();
                // A null LiveData value leaves the flag false, so the grid opens without local
                // time.
                if (aBoolean != null) inLocalTime = aBoolean;
                intent.putExtra("inLocalTime", inLocalTime);
                fragment.startActivity(intent);
                break;
            }
            case 1: {
                if (fragment.getChildFragmentManager().findFragmentByTag("FilterSheet") == null) {
                    LineupSheetFilterFragment lineupSheetFilterFragment = fragment.filterSheet.getValue();
                    Date date = null;
                    NotificationHelper helper = fragment.notificationHelper;
                    // The date stays null when no notification helper is set.
                    if (helper != null) date = helper.entry.getDate();

                    // The sheet's date is touched only when it differs from the helper's date. The
                    // sheet is rebound on screen only if it is attached and the date is non-null,
                    // but its stored date is replaced either way, possibly with null.
                    if (!Intrinsics.areEqual(date, lineupSheetFilterFragment.selectedDate)) {
                        if (lineupSheetFilterFragment.isAdded() && date != null) {
                            lineupSheetFilterFragment.bindSelectedDate(date);
                        }
                        lineupSheetFilterFragment.selectedDate = date;
                    }
                    // show can throw IllegalStateException, as when the fragment's state has
                    // already been saved. The exception is reported, and the sheet is not shown.
                    try {
                        fragment.filterSheet.getValue().show(fragment.getChildFragmentManager(), "FilterSheet");
                    }
                    catch (IllegalStateException illegalStateException) {
                        CrashReporter.getInstance().recordException(illegalStateException);
                    }
                }
                break;
            }
            case 0: {
                if (fragment.getChildFragmentManager().findFragmentByTag("SortSheet") != null) break;
                AppEventHolder appEventHolder = UserEventRepository.instance;
                if (appEventHolder != null) {
                    UWAppEvent value = appEventHolder.currentEvent.getValue();
                    UWAppEvent.AppData appData = value == null ? null : value.getAppData();

                    UWEventArtistStatus status = appData == null
                            ? null
                            : appData.getArtistsStatus();

                    // With no current event, no app data or no status, the sort sheet falls back
                    // to the List status.
                    if (status == null) status = UWEventArtistStatus.List;
                    fragment.sortSheet.getValue().eventStatus = status;
                    fragment.sortSheet.getValue().show(fragment.getChildFragmentManager(), "SortSheet");
                } else {
                    // Without a repository instance the sort sheet is not shown, and only an error
                    // is logged.
                    UWLogger.error("Make sure to call UWPreferencesManager.create from your custom application");
                }
            }
        }
    }
}
