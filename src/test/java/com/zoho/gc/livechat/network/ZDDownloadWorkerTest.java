/*
 * Runs ZDDownloadWorker.doWork directly against a JDK HttpServer on a loopback port that serves
 * one small file. An ATTACHMENT message whose typeObject url points at that file is seeded, then
 * the worker runs with input naming the url, file name, message id and app id. The test polls the
 * stored message until its url changes to a saved file path, then checks the path and compares the
 * file's bytes with what was served. Seeding, the worker's background executor and every database
 * read share one single-thread executor.
 */
package com.zoho.gc.livechat.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory;
import com.zoho.desk.conversation.chat.database.ZDChatDb;
import com.zoho.desk.conversation.pojo.Message;
import com.zoho.desk.conversation.pojo.ZDAttachment;
import com.zoho.gc.gc_base.ZohoGCUtil;
import com.zoho.gc.livechat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class ZDDownloadWorkerTest {
    /**
     * Runs seeding, the worker's background work and the polling reads one at a time.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private HttpServer server;

    @After
    public void tearDown() {
        // stop(0) closes the server at once, without waiting for open exchanges.
        if (server != null) server.stop(0);
        background.shutdownNow();
    }

    @Test
    public void attachmentIsSavedAndItsMessagePointsAtTheFile() throws Exception {
        byte[] content = "photo bytes".getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, read back when the url is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/photo.png", exchange -> {
            // The length is known up front: 11 bytes, the same size recorded in typeObject.
            exchange.sendResponseHeaders(200, content.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(content); }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/photo.png";

        Context context = RuntimeEnvironment.getApplication();
        ZohoGCUtil.setDomain(context.getString(R.string.zoho_gc_domain));
        String typeObject = "{\"name\":\"photo.png\",\"size\":\"11\",\"url\":\"" + url + "\"}";
        background.submit(() -> ZDChatDb.Companion.getInstance(context).getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO newchats (`index`, sessionId, messageId, createdTime, message, type, direction, status, typeObject, actorId, appId, meta) VALUES (1, 's1', 'm-download', '0', '', 'ATTACHMENT', 'IN', 'SENT', ?, 'a1', 'bot-1', '')",
                new Object[]{typeObject})).get();

        Data input = new Data.Builder().putString("url", url).putString("fileName", "photo.png")
                .putString("messageId", "m-download").putString("appId", "bot-1")
                .putString("downloadFor", "ATTACHMENT").build();
        // Parameters built by hand: no tags, zero run attempts, and the shared executor as the
        // background executor, with the other collaborators left null.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, background, null, null, null, null);
        // Runs on the test thread, so the result is known when it returns.
        ListenableWorker.Result result = new ZDDownloadWorker(context, params).doWork();
        assertEquals(ListenableWorker.Result.success(), result);

        String savedUrl = url;
        // The message row can change after doWork returns, so the url is re-read up to 100 times,
        // 50 ms apart (about five seconds), with the main looper idled each round, until it
        // differs from the download url.
        for (int i = 0; i < 100 && savedUrl.equals(url); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            Message message = background.submit(() -> NewChatDataStoreFactory.Companion.create(context).findMessage("m-download")).get();
            savedUrl = new Gson().fromJson(message.getChat().getTypeObject(), ZDAttachment.class).getUrl();
        }
        // Saved under filesDir/zd_gc/<appId>/<fileName>, here bot-1 and photo.png.
        assertEquals(context.getFilesDir() + "/zd_gc/bot-1/photo.png", savedUrl);
        // The saved file holds exactly the bytes the server sent.
        assertArrayEquals(content, Files.readAllBytes(Paths.get(savedUrl)));
    }
}
