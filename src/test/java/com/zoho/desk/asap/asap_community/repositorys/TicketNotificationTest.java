/*
 * Calls the desk's ticket notifier twice for the same ticket and checks the notifications posted
 * under the tag deskPortalNotificationTag. The ticket's notification takes the ticket's number as
 * its id and its subject as its title, and lists both messages newest first. A second
 * notification, id 105, carries the same lines. The notification's tap intent is then replayed
 * into the desk's entry activity, which starts the platform activity on that ticket's details. The
 * desk init must finish before the notifier runs.
 */
package com.zoho.desk.asap.asap_community.repositorys;

import static com.zoho.desk.asap.ZDPortalHomeTest.screenUid;
import static com.zoho.desk.asap.ZDPortalHomeTest.text;
import static com.zoho.desk.asap.ZDPortalHomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zoho.desk.asap.HelpDeskServerUp;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.common.activities.ZDPBaseActivity;
import com.zoho.desk.platform.sdk.ZPlatformMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * A ticket's push messages as the help desk shows them (no push service reaches them in this
 * version, so the notifier is run directly): each message of the ticket is listed newest first,
 * and tapping the notification opens the ticket.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketNotificationTest extends HelpDeskServerUp {
    /**
     * A stored token lets the ticket details opened from the notification load as a signed-in
     * user.
     */
    @Before
    public void setUp() {
        ZohoDeskPrefUtil.getInstance(RuntimeEnvironment.getApplication()).setAccessToken("token-anna");
    }

    @Test
    public void ticketMessagesAreListedNewestFirstAndTheNotificationOpensTheTicket() {
        Application app = RuntimeEnvironment.getApplication();
        ZohoDeskPortalSDK.getInstance(app).initDesk(700001L, "asap-app-1", ZohoDeskPortalSDK.DataCenter.EU);
        waitFor(() -> ZohoDeskPrefUtil.getInstance(app).isInitFetchDone());
        // Built directly on the application.
        PortalCallbackDispatcher notifier = new PortalCallbackDispatcher(app);
        notifier.showTicketNotification(app, message("We are looking into it"), android.R.drawable.ic_dialog_info);
        // The second message for the same ticket is added to the first notification, not posted as
        // a new one.
        notifier.showTicketNotification(app, message("Your wristband works again"), android.R.drawable.ic_dialog_info);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id 101 matches the ticketNumber in each message's addInfo.
        Notification ticket = shadowOf(manager).getNotification("deskPortalNotificationTag", 101);
        assertEquals("Wristband not activating", ticket.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Newest first: the message sent second is the top line.
        assertEquals(List.of("Your wristband works again", "We are looking into it"), lines(ticket));
        assertEquals(lines(ticket), lines(shadowOf(manager).getNotification("deskPortalNotificationTag", 105)));

        // Robolectric keeps the intent that was wrapped in the PendingIntent; starting the entry
        // activity with it acts as a tap.
        Intent tapped = shadowOf(ticket.contentIntent).getSavedIntent();
        Activity entry = Robolectric.buildActivity(ZDPBaseActivity.class, tapped).setup().get();
        // The entry activity only starts the platform activity, which is built from the intent it
        // started.
        Intent started = shadowOf(entry).getNextStartedActivity();
        ZPlatformMainActivity activity = Robolectric.buildActivity(ZPlatformMainActivity.class, started).setup().get();
        waitFor(() -> screenUid(activity).equals("ticketDetails") && !text(activity, "zpTicketNumber").isEmpty());
        assertEquals("#101", text(activity, "zpTicketNumber"));
    }

    /**
     * msg carries the shown line. addInfo is a JSON string that gives the ticket number (the
     * notification id), the id and the subject (the notification title).
     */
    private static HashMap<String, Object> message(String text) {
        HashMap<String, Object> message = new HashMap<>();
        message.put("msg", text);
        message.put("addInfo", "{\"ticketNumber\":\"101\",\"ticketId\":\"1\",\"ticketSubject\":\"Wristband not activating\"}");
        return message;
    }

    private static List<String> lines(Notification notification) {
        // Reads the inbox-style lines array; it fails if the notification has no text lines.
        return Arrays.stream(notification.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)).map(CharSequence::toString).toList();
    }
}
