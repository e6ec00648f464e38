package com.syvinor.journey;

import static com.syvinor.UserJourney.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvinor.AppTestRunner;
import com.syvinor.R;
import com.syvinor.ServersUp;
import com.syvinor.UWApplication;
import com.syvinor.UWTabHolderActivity;
import com.syvinor.UWTabHolderActivityTest;
import com.syvinor.UserJourney;
import com.syvinor.activities.worldwide.UWLineupGridActivity;
import com.syvinor.fragments.worldwide.lineup.v2.UWLineupContainerFragment;
import com.syvinor.uwcore.receivers.UWNotificationReceiver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/** D1 and E2 from the launcher: a set put in the schedule from the line-up grid. */
@RunWith(AppTestRunner.class)
@Config(application = UWApplication.class)
public class LineupJourneyTest extends ServersUp {
    @Test
    public void aScheduledSetGetsItsReminderAndTheGridsScheduleToggleShowsItAlone() throws Exception {
        UWTabHolderActivity tabs = EventContentJourneyTest.logIn(3);
        tabs.tabBar.selectTab(UWTabHolderActivityTest.tab(tabs, R.id.tab_lineup), false);
        settle(500);
        ((UWLineupContainerFragment) UWTabHolderActivityTest.shown(tabs, R.id.tab_content_5)).mGridButton.performClick();
        UWLineupGridActivity grid = UserJourney.open(UWLineupGridActivity.class);
        settle(500);
        assertEquals(Arrays.asList("Aurora Lane", "Kai Mendes"), names(grid));

        // Aurora Lane's set goes in the schedule, with a reminder at its start.
        grid.findViewById(R.id.lu_set_time_schedule_button).performClick();
        settle(0);
        AlarmManager alarms = (AlarmManager) tabs.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm reminder = shadowOf(alarms).getScheduledAlarms().get(0);
        new UWNotificationReceiver().onReceive(tabs, shadowOf(reminder.operation).getSavedIntent());
        Notification note = shadowOf((NotificationManager) tabs.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Aurora Lane", note.extras.getString(Notification.EXTRA_TITLE));

        // The schedule toggle leaves the scheduled set alone on the grid, and brings all back.
        grid.findViewById(R.id.bar_button_schedule_toggle).performClick();
        settle(300);
        assertEquals(Arrays.asList("Aurora Lane"), names(grid));
        grid.findViewById(R.id.bar_button_schedule_toggle).performClick();
        settle(300);
        assertEquals(Arrays.asList("Aurora Lane", "Kai Mendes"), names(grid));
    }

    // The artists of the sets on the grid's page on screen, stage by stage.
    static List<String> names(UWLineupGridActivity grid) {
        List<String> names = new ArrayList<>();
        ViewGroup content = grid.findViewById(R.id.lineup_grid_content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ViewGroup) {
                ViewGroup stage = (ViewGroup) content.getChildAt(i);
                for (int j = 0; j < stage.getChildCount(); j++) {
                    names.add(((TextView) stage.getChildAt(j).findViewById(R.id.lu_artist_name)).getText().toString());
                }
            }
        }
        return names;
    }
}
