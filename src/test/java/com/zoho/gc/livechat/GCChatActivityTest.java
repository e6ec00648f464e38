/*
 * Runs live chat end to end from the portal home against stub help desk and chat servers, started
 * before each test on fixed ports 8081 and 8095 and stopped after it. Clicking the home's
 * zpLiveChat view starts an activity; the test checks that the intent targets GCChatActivity and
 * then builds that activity from it. messages() reads the chat list as row texts and send() types
 * into the input and taps send. The expected texts are the greeting and echo replies that the stub
 * chat server sends.
 */
package com.zoho.gc.livechat;

import static com.zoho.desk.asap.ZDPortalHomeTest.rowTitles;
import static com.zoho.desk.asap.ZDPortalHomeTest.screen;
import static com.zoho.desk.asap.ZDPortalHomeTest.showHome;
import static com.zoho.desk.asap.ZDPortalHomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.platform.sdk.ZPlatformMainActivity;
import com.zoho.desk.platform.sdk.ZPlatformUIManager;
import com.zoho.desk.platform.sdk.ui.classic.ViewFinder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.server.ChatServer;
import stubs.server.HelpDeskServer;

/**
 * Live chat from the help desk's chat entry: two messages are sent and show with the bot's
 * answers, and an empty one is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class GCChatActivityTest {

    private HelpDeskServer helpDesk;
    private ChatServer chat;

    @Before
    public void setUp() throws Exception {
        // Fixed ports: setUp fails if either one is already taken.
        helpDesk = new HelpDeskServer(8081);
        helpDesk.start();
        chat = new ChatServer(8095).start();
    }

    @After
    public void tearDown() {
        helpDesk.stop();
        chat.stop();
        // Clears the platform UI manager so the next test builds its screens anew.
        ZPlatformUIManager.Companion.clear();
    }

    /** The texts of the chat list's rows, top to bottom. */
    private static List<String> messages(GCChatActivity activity) {
        List<String> texts = new ArrayList<>();
        // Null before the chat layout is in place; an empty list then keeps waitFor polling.
        RecyclerView list = activity.findViewById(com.zoho.desk.conversation.R.id.chat_list);
        if (list == null) {
            return texts;
        }
        // Laid out at 1080 x 1920 so the list creates views for its rows; only rows that fit are
        // counted.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            // One entry per row: the first visible, non-empty text in it, or null if it has none.
            texts.add(text(list.getChildAt(i)));
        }
        return texts;
    }

    private static String text(View view) {
        // Skips the input field, hidden views and empty text, and searches child views
        // depth-first.
        if (view instanceof TextView && !(view instanceof EditText) && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = text(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    private static void send(GCChatActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.zd_gc_chat_input)).setText(text);
        activity.findViewById(R.id.zd_gc_chat_send).performClick();
    }

    @Test
    public void twoMessagesShowWithTheBotsAnswersAndAnEmptyOneIsNotSent() {
        ZPlatformMainActivity home = showHome();
        waitFor(() -> !rowTitles(home).isEmpty());
        ViewFinder.findViewWithKey(screen(home).requireView(), "zpLiveChat").performClick();
        // Robolectric records the started intent instead of opening the activity.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GCChatActivity.class.getName(), opened.getComponent().getClassName());
        GCChatActivity activity = Robolectric.buildActivity(GCChatActivity.class, opened).setup().get();
        // Only the greeting has arrived yet: one row.
        waitFor(() -> messages(activity).size() == 1);
        assertEquals("Hi! How can we help you today?", messages(activity).get(0));

        send(activity, "When do the gates open?");
        // Each sent message adds two rows, the user's text and the bot's reply: 1, then 3, then 5.
        waitFor(() -> messages(activity).size() == 3);
        send(activity, "Is there a cloakroom?");
        waitFor(() -> messages(activity).size() == 5);
        assertEquals(List.of("Hi! How can we help you today?", "When do the gates open?",
                "You wrote: \"When do the gates open?\". An agent will answer you here.", "Is there a cloakroom?",
                "You wrote: \"Is there a cloakroom?\". An agent will answer you here."), messages(activity));

        // A blank message stays in the field, unsent.
        send(activity, "   ");
        // Checked right after the click: the blank text is still in the field and no row was
        // added.
        assertEquals("   ", ((EditText) activity.findViewById(R.id.zd_gc_chat_input)).getText().toString());
        assertEquals(5, messages(activity).size());
    }
}
