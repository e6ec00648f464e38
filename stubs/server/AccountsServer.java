// Stand-in for the portal's accounts (identity) server, the outside OAuth service that the sign-in
// SDK (com.zoho.accounts) talks to. Runs on 127.0.0.1 (port 8096 for the app: the setting
// asap_iam_server_url); IAMClientSDK.init's base URL points at it. Its sign-in page signs its one
// account in at once and sends the browser back to the redirect address with a one-time code; it
// hands out tokens for every well-formed request (a code only once) and refuses requests that lack
// the value their grant needs; the user info call returns the account; a revoked token is
// refused from then on.
package com.zoho.accounts.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import stubs.server.HelpDeskServer;

/**
 * Unlike a real OAuth server, nothing here lapses and nothing outlives the process: codes, access
 * tokens and revoked tokens sit only in these in-memory sets, and an access token stays valid for
 * the user info call until it is revoked, whatever expires_in says.
 */
public final class AccountsServer {
    public static final long EXPIRES_IN = 3600000L;
    private final HttpServer server;
    private final Set<String> accessTokens = ConcurrentHashMap.newKeySet();
    private final Set<String> revoked = ConcurrentHashMap.newKeySet();
    private final Set<String> codes = ConcurrentHashMap.newKeySet();
    private final String zuid;
    private final String email;
    private final String displayName;

    public AccountsServer(String zuid, String email, String displayName) throws IOException {
        this(0, zuid, email, displayName);
    }

    public AccountsServer(int port, String zuid, String email, String displayName) throws IOException {
        this.zuid = zuid;
        this.email = email;
        this.displayName = displayName;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.server.createContext("/accounts/op/", this::handle);
        this.server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject body;
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith("/oauth/v2/auth")) {
                signIn(exchange, HelpDeskServer.parseQuery(exchange.getRequestURI().getRawQuery()));
                return;
            } else if (path.endsWith("/oauth/v2/token/revoke") && "POST".equals(exchange.getRequestMethod())) {
                String token = HelpDeskServer.parseQuery(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("token");
                if (token == null) {
                    body = new JSONObject().put("error", "invalid_token");
                } else {
                    revoked.add(token);
                    accessTokens.remove(token);
                    body = new JSONObject().put("status", "success");
                }
            } else if (path.endsWith("/oauth/v2/token") && "POST".equals(exchange.getRequestMethod())) {
                body = token(HelpDeskServer.parseQuery(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            } else if (path.endsWith("/oauth/v2/user/info")) {
                body = userInfo(exchange.getRequestHeaders().getFirst("authorization"));
            } else {
                body = new JSONObject().put("error", "invalid_request");
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject token(Map<String, String> params) throws JSONException {
        String grantType = params.get("grant_type");
        String needed = "refresh_token".equals(grantType) ? "refresh_token" : "id_token".equals(grantType) ? "id_token" : "code";
        if (params.get("client_id") == null) {
            return new JSONObject().put("error", "invalid_client");
        }
        if (params.get(needed) == null || ("code".equals(needed) && !codes.remove(params.get(needed)))
                || ("refresh_token".equals(needed) && revoked.contains(params.get(needed)))) {
            return new JSONObject().put("error", "refresh_token".equals(needed) ? "inactive_refreshtoken" : "invalid_code");
        }
        String accessToken = UUID.randomUUID().toString();
        accessTokens.add(accessToken);
        JSONObject json = new JSONObject().put("access_token", accessToken).put("expires_in", EXPIRES_IN).put("token_type", "Zoho-oauthtoken");
        if (!"refresh_token".equals(grantType)) {
            json.put("refresh_token", UUID.randomUUID().toString());
        }
        return json;
    }

    private JSONObject userInfo(String authorization) throws JSONException {
        String prefix = "Zoho-oauthtoken ";
        if (authorization == null || !authorization.startsWith(prefix) || !accessTokens.contains(authorization.substring(prefix.length()))) {
            return new JSONObject().put("error", "invalid_oauthtoken");
        }
        return new JSONObject().put("zuid", zuid).put("email", email).put("display_name", displayName);
    }

    /** The sign-in page: the account signs in at once and the browser goes back with a code. */
    private void signIn(HttpExchange exchange, Map<String, String> params) throws IOException {
        // A code is issued at once, without asking for credentials or checking client_id, scope or
        // state, whereas a real authorization server first authenticates the user before it
        // redirects with a code.
        String redirect = params.get("redirect_uri");
        String code = UUID.randomUUID().toString();
        codes.add(code);
        String location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code + "&location=" + URLEncoder.encode(baseUrl(), StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Location", location);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }
}
