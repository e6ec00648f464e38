// A small working replacement for the help desk's live chat server (the bot chat the SDK under
// com.zoho.gc.livechat talks to), which can't be had here. It runs on 127.0.0.1 (port 8095: the
// setting zoho_gc_domain), keeps each session's messages in memory and answers the three APIs
// the chat screens use: the help desk's (imapi/integrations/imtalk.do, the action in the query),
// the guided-conversation service's (api/v1/gc/public/...) and the bots' (api/v1/bots/public/...).
// A session starts with the bot's greeting; each message the user sends is kept, and the bot
// answers it with what it understood.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

/**
 * Every session and message lives only in one in-memory map, so all chats vanish when the server
 * stops. Unlike a real bot, the reply to each message is a fixed text that quotes the user's words
 * back, and a skip gets a fixed acknowledgement.
 */
public final class ChatServer {
    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private int nextId = 1;

    public ChatServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public ChatServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = HelpDeskServer.parseQuery(ex.getRequestURI().getRawQuery());
        JsonObject body = readBody(ex);
        boolean asap = path.endsWith("/imapi/integrations/imtalk.do");
        String action = asap ? q.getOrDefault("action", "") : path.substring(path.lastIndexOf('/') + 1);
        if (path.endsWith("/sessions/variables")) {
            // The variables reach the bot's sessions.
            for (JsonObject session : sessions.values()) {
                if (session.get("appId").getAsString().equals(q.get("botId"))) {
                    session.add("variables", body.get("sessionVariables"));
                }
            }
            HelpDeskServer.send(ex, 200, null);
            return;
        }
        if (action.equals("initiate")) {
            HelpDeskServer.send(ex, 200, initiate(q, body, asap ? "ASAP" : path.contains("/bots/") ? "ZIA" : "GC"));
            return;
        }
        JsonObject session = sessions.get(q.get("sessionId"));
        if (session == null) {
            error(ex, 404, "no session " + q.get("sessionId"));
            return;
        }
        if (action.equals("conversation")) {
            HelpDeskServer.send(ex, 200, conversation(session));
        } else if (action.equals("chat")) {
            String text = body.has("message") ? body.get("message").getAsString().trim() : "";
            if (text.isEmpty()) {
                error(ex, 400, "empty message");
                return;
            }
            JsonObject sent = add(session, "IN", "TEXT", text, user());
            // The bot's answer is stored at once, in the same call as the user's message, and no
            // agent ever joins the session.
            add(session, "OUT", "LAYOUT", "You wrote: \"" + text + "\". An agent will answer you here.", bot());
            HelpDeskServer.send(ex, 200, asap ? chatReply(session, sent) : conversation(session));
        } else if (action.equals("skip")) {
            JsonObject skipped = add(session, "OUT", "LAYOUT", "No problem, we skipped that question.", bot());
            HelpDeskServer.send(ex, 200, asap ? chatReply(session, skipped) : conversation(session));
        } else {
            error(ex, 404, "no action " + action);
        }
    }

    private JsonObject initiate(Map<String, String> q, JsonObject body, String type) {
        JsonObject session = new JsonObject();
        String id = "s-" + (nextId++);
        session.addProperty("sessionId", id);
        session.addProperty("scopeId", q.getOrDefault("orgId", ""));
        session.addProperty("appId", q.getOrDefault("botId", ""));
        session.addProperty("wmsId", "wms-" + id);
        session.addProperty("type", type);
        if (body.has("sessionVariables")) {
            session.add("variables", body.get("sessionVariables"));
        }
        session.add("messages", new JsonArray());
        sessions.put(id, session);
        add(session, "OUT", "LAYOUT", "Hi! How can we help you today?", bot());
        JsonObject started = session.deepCopy();
        started.remove("messages");
        started.remove("variables");
        return started;
    }

    /** Keeps a message of the session: the user's (IN) as text, the bot's (OUT) as a text layout. */
    private JsonObject add(JsonObject session, String direction, String type, String text, JsonObject actor) {
        JsonArray messages = session.getAsJsonArray("messages");
        JsonObject message = new JsonObject();
        String id = "m-" + (nextId++);
        message.addProperty("messageId", id);
        message.addProperty("index", messages.size() + 1);
        message.addProperty("createdTime", Instant.now().toString());
        message.addProperty("direction", direction);
        message.addProperty("type", type);
        message.addProperty("message", text);
        message.addProperty("status", "SENT");
        message.add("actor", actor);
        JsonArray layouts = new JsonArray();
        if (type.equals("LAYOUT")) {
            JsonObject layout = new JsonObject();
            layout.addProperty("id", id + "-text");
            layout.addProperty("type", "TEXT");
            layout.addProperty("rowIndex", 0);
            JsonObject content = new JsonObject();
            content.addProperty("text", text);
            layout.add("content", content);
            layouts.add(layout);
        }
        message.add("layouts", layouts);
        messages.add(message);
        return message;
    }

    private static JsonObject conversation(JsonObject session) {
        JsonObject conversation = new JsonObject();
        conversation.add("sessionId", session.get("sessionId"));
        conversation.add("messages", session.get("messages"));
        return conversation;
    }

    private static JsonObject chatReply(JsonObject session, JsonObject message) {
        JsonObject reply = new JsonObject();
        reply.add("sessionId", session.get("sessionId"));
        reply.add("messageId", message.get("messageId"));
        reply.addProperty("status", "SENT");
        return reply;
    }

    private static JsonObject bot() {
        return actor("bot", "Festival bot", "BOT");
    }

    private static JsonObject user() {
        return actor("visitor", "You", "USER");
    }

    private static JsonObject actor(String id, String name, String type) {
        JsonObject actor = new JsonObject();
        actor.addProperty("id", id);
        actor.addProperty("name", name);
        actor.addProperty("type", type);
        actor.addProperty("service", "GC");
        actor.addProperty("photoUrl", "");
        return actor;
    }

    private JsonObject readBody(HttpExchange ex) throws IOException {
        try (InputStreamReader in = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject body = gson.fromJson(in, JsonObject.class);
            return body == null ? new JsonObject() : body;
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private void error(HttpExchange ex, int code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        HelpDeskServer.send(ex, code, error);
    }
}
