/*
 * Checks that clearing chat data for one bot id deletes that bot's stored message and its layout
 * links while another bot's message and links survive. Both messages are seeded on one background
 * thread, clearData is called with a callback that releases a latch, and the result is read back
 * two ways: through the chat data store and through a raw count on the link table. Every database
 * call goes through the same executor, so the calls run one at a time and never on the test
 * thread.
 */
package com.zoho.desk.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory;
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface;
import com.zoho.desk.conversation.chat.database.ZDChatDb;
import com.zoho.gc.gc_base.ZDChatCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ZDChatSDKTest {
    /**
     * One worker thread runs seeding, lookups and the raw query in submission order.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();

    /**
     * Writes one outgoing LAYOUT message whose appId is the given bot id, a button layout row
     * 'b1', and a chatLayout row linking 'b1' to that message.
     */
    private static void insertMessage(SupportSQLiteDatabase db, String messageId, String botId) {
        db.execSQL("INSERT INTO newchats (`index`, sessionId, messageId, createdTime, message, type, direction, status, typeObject, actorId, appId, meta) VALUES (1, 's1', ?, '0', '', 'LAYOUT', 'OUT', 'SENT', '{}', 'a1', ?, '')",
                new Object[]{messageId, botId});
        // Both calls write layout id 'b1', and OR REPLACE swaps in the new row where a conflicting
        // one exists, so the second call does not fail.
        db.execSQL("INSERT OR REPLACE INTO newlayout (id, type, rowIndex, arrangement, content) VALUES ('b1', 'BUTTON', 0, NULL, '{\"text\":\"Yes\"}')");
        // This link is what clearData must drop for m-clear-1 and keep for m-keep-1.
        db.execSQL("INSERT INTO chatLayout (id, messageId, value, isSelected) VALUES ('b1', ?, NULL, 0)", new Object[]{messageId});
    }

    @Test
    public void clearDataRemovesOnlyThatBotsMessagesWithTheirLayouts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // get() blocks until both messages are written, so clearData finds them.
        background.submit(() -> {
            SupportSQLiteDatabase db = ZDChatDb.Companion.getInstance(context).getOpenHelper().getWritableDatabase();
            insertMessage(db, "m-clear-1", "bot-clear");
            insertMessage(db, "m-keep-1", "bot-keep");
            return null;
        }).get();

        CountDownLatch cleared = new CountDownLatch(1);
        // onFailed does nothing, so a failed clear shows up as the latch timing out below.
        ZDChatSDK.Companion.clearData("bot-clear", context, new ZDChatCallback.ZDClearDataCallback() {
            @Override
            public void onSuccess() {
                cleared.countDown();
            }

            @Override
            public void onFailed(Exception exception) {
            }
        });
        // await returns false if onSuccess has not run within 10 seconds.
        assertTrue(cleared.await(10, TimeUnit.SECONDS));

        NewChatDataStoreInterface store = NewChatDataStoreFactory.Companion.create(context);
        assertNull(background.submit(() -> store.findMessage("m-clear-1")).get());
        assertNotNull(background.submit(() -> store.findMessage("m-keep-1")).get());
        assertEquals(1, background.submit(() -> store.findMessage("m-keep-1").getChatLayouts().size()).get().intValue());
        // The store cannot return a deleted message, so link rows left behind for it are counted
        // straight from the table.
        int orphanLayouts = background.submit(() -> {
            try (Cursor cursor = ZDChatDb.Companion.getInstance(context).getOpenHelper().getReadableDatabase()
                    .query("SELECT COUNT(*) FROM chatLayout WHERE messageId = ?", new Object[]{"m-clear-1"})) {
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        }).get();
        assertEquals(0, orphanLayouts);
        // Reached only when every assertion above has passed.
        background.shutdownNow();
    }
}
