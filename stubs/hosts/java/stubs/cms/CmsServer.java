// Stand-in for the CMS server (host stand-in, not served): a local HTTP server on 127.0.0.1 that does
// the work of the CMS from its own state: OAuth tokens (client_credentials, password, refresh_token),
// app users and profiles, password resets, device registrations, collections read from
// stubs/hosts/data/cms/*.json, and file download from stubs/hosts/data/cms/files/.
// Other stand-ins add endpoints with register(path, handler) and check tokens with token(exchange).
package stubs.cms;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class CmsServer {
    public static final String CLIENT_ID = "YOUR_CLIENT_ID";
    public static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    static final int TOKEN_SECONDS = 3600;

    /** An issued access token: the client it was issued to and the user (null for a client token). */
    public static final class Token {
        public final String clientId;
        public final String userId;
        final long expiresAt;

        Token(String clientId, String userId) {
            this.clientId = clientId;
            this.userId = userId;
            expiresAt = System.currentTimeMillis() + TOKEN_SECONDS * 1000L;
        }
    }

    static final class User {
        final String id = UUID.randomUUID().toString();
        final String activationToken = UUID.randomUUID().toString();
        String password;
        JsonObject profile;
    }

    private final HttpServer mServer;
    private final Path mData;
    private final Map<String, String> mClients = new ConcurrentHashMap<>();
    private final Map<String, Token> mTokens = new ConcurrentHashMap<>();
    private final Map<String, Token> mRefreshTokens = new ConcurrentHashMap<>();
    private final Map<String, User> mUsers = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> mDevices = new ConcurrentHashMap<>();
    private final Map<String, JsonArray> mCollections = new ConcurrentHashMap<>();
    /** Reset tokens by email: what the mail to the user would carry. */
    public final Map<String, String> passwordResets = new ConcurrentHashMap<>();
    /** Headers of the latest request, for checks by the caller. */
    public volatile Headers lastRequestHeaders;

    public CmsServer(int port) throws IOException {
        this(port, Paths.get(System.getProperty("cms.data", "stubs/hosts/data/cms")));
    }

    public CmsServer(int port, Path data) throws IOException {
        mData = data;
        mClients.put(CLIENT_ID, CLIENT_SECRET);
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.setExecutor(Executors.newCachedThreadPool());
        register("/oauth/v2/token", this::tokenEndpoint);
        register("/api/v1/users/app/", this::users);
        register("/api/v1/devices/registration", this::devices);
        register("/api/v1/collections/", this::collections);
        register("/files/", this::file);
    }

    /** Starts a server on the port (0: a free one). */
    public static CmsServer start(int port) throws IOException {
        CmsServer server = new CmsServer(port);
        server.mServer.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        CmsServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8085);
        System.out.println("CMS stand-in listening on " + server.getBaseUrl());
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public HttpServer getServer() {
        return mServer;
    }

    public void stop() {
        mServer.stop(0);
    }

    /** Adds a handler for a path prefix; what it throws answers 400 or 500 in the API error shape. */
    public void register(String path, HttpHandler handler) {
        mServer.createContext(path, exchange -> {
            lastRequestHeaders = exchange.getRequestHeaders();
            try {
                handler.handle(exchange);
            } catch (JsonParseException | IllegalArgumentException | IllegalStateException e) {
                sendError(exchange, 400, "Bad request: " + e.getMessage());
            } catch (RuntimeException e) {
                sendError(exchange, 500, e.toString());
            } finally {
                exchange.close();
            }
        });
    }

    /** The valid, unexpired token of the request's "Authorization: Bearer" header, or null. */
    public Token token(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        // Only the exact prefix "Bearer " is matched, although HTTP treats the scheme name without
        // regard to case, so a header such as "bearer abc" gives null here and the handlers answer
        // 401.
        Token token = header != null && header.startsWith("Bearer ") ? mTokens.get(header.substring(7)) : null;
        return token != null && token.expiresAt > System.currentTimeMillis() ? token : null;
    }

    /** Issues an access token (and a refresh token for a user) as the token endpoint answers it. */
    public JsonObject issue(String clientId, String userId) {
        String access = UUID.randomUUID().toString();
        mTokens.put(access, new Token(clientId, userId));
        JsonObject session = new JsonObject();
        session.addProperty("access_token", access);
        session.addProperty("expires_in", TOKEN_SECONDS);
        session.addProperty("token_type", "bearer");
        if (userId != null) {
            String refresh = UUID.randomUUID().toString();
            mRefreshTokens.put(refresh, new Token(clientId, userId));
            session.addProperty("refresh_token", refresh);
        }
        return session;
    }

    // OAuth2 token endpoint; takes form or JSON parameters.
    private void tokenEndpoint(HttpExchange ex) throws IOException {
        // OAuth 2.0 token requests carry their parameters in a form-encoded body; params() takes
        // that body and also takes a JSON body when the Content-Type starts with application/json.
        Map<String, String> p = params(ex);
        String client = p.get("client_id");
        String grant = String.valueOf(p.get("grant_type"));
        if (client == null || !mClients.getOrDefault(client, "").equals(p.get("client_secret"))) {
            sendOauthError(ex, "invalid_client", "Invalid client credentials");
        } else if (grant.equals("client_credentials")) {
            send(ex, 200, issue(client, null));
        } else if (grant.equals("password")) {
            User user = userByEmail(p.get("username"));
            if (user == null || !user.password.equals(p.get("password"))) {
                sendOauthError(ex, "invalid_grant", "Invalid username and password combination");
            } else {
                send(ex, 200, issue(client, user.id));
            }
        } else if (grant.equals("refresh_token")) {
            Token old = p.get("refresh_token") == null ? null : mRefreshTokens.remove(p.get("refresh_token"));
            if (old == null || !old.clientId.equals(client) || !mUsers.containsKey(old.userId)) {
                sendOauthError(ex, "invalid_grant", "Invalid refresh token");
            } else {
                send(ex, 200, issue(client, old.userId));
            }
        } else {
            sendOauthError(ex, "unsupported_grant_type", "Unsupported grant type " + grant);
        }
    }

    // registration, profile and password reset of app users
    private void users(HttpExchange ex) throws IOException {
        Token token = token(ex);
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        if (token == null) {
            sendError(ex, 401, "Invalid or expired access token");
        } else if (path.equals("/api/v1/users/app/registration") && method.equals("POST")) {
            register(ex, readJson(ex));
        } else if (path.equals("/api/v1/users/app/password/reset") && method.equals("POST")) {
            JsonObject body = readJson(ex);
            String email = body.has("email") ? body.get("email").getAsString() : null;
            if (userByEmail(email) == null) {
                sendError(ex, 404, "No user with this email address");
            } else {
                passwordResets.put(email, UUID.randomUUID().toString());
                JsonObject data = new JsonObject();
                data.addProperty("email", email);
                send(ex, 200, wrap(data));
            }
        } else if (path.equals("/api/v1/users/app/profile")) {
            User user = token.userId == null ? null : mUsers.get(token.userId);
            if (user == null) {
                sendError(ex, 403, "This call needs a user's access token");
            } else if (method.equals("GET")) {
                send(ex, 200, wrap(profile(user)));
            } else if (method.equals("PUT")) {
                JsonObject body = readJson(ex);
                if (!body.has("email") || body.get("email").isJsonNull()) {
                    body.add("email", user.profile.get("email"));
                }
                User other = userByEmail(body.get("email").getAsString());
                if (other != null && other != user) {
                    sendError(ex, 409, "This email address is already registered");
                    return;
                }
                body.remove("password");
                user.profile = body;
                send(ex, 200, wrap(profile(user)));
            } else {
                sendError(ex, 405, "Method not allowed");
            }
        } else {
            sendError(ex, 404, "Not found");
        }
    }

    private void register(HttpExchange ex, JsonObject body) throws IOException {
        String email = body.has("email") && !body.get("email").isJsonNull() ? body.get("email").getAsString() : "";
        String password = body.has("password") && !body.get("password").isJsonNull() ? body.get("password").getAsString() : "";
        if (!email.contains("@") || password.isEmpty()) {
            sendError(ex, 400, "A valid email address and a password are required");
        } else if (userByEmail(email) != null) {
            sendError(ex, 409, "This email address is already registered");
        } else {
            User user = new User();
            user.password = password;
            body.remove("password");
            user.profile = body;
            mUsers.put(user.id, user);
            send(ex, 201, wrap(profile(user)));
        }
    }

    // device registrations: POST adds, DELETE .../{id} removes
    private void devices(HttpExchange ex) throws IOException {
        Token token = token(ex);
        String path = ex.getRequestURI().getPath();
        String id = path.startsWith("/api/v1/devices/registration/") ? path.substring(29) : "";
        if (token == null) {
            sendError(ex, 401, "Invalid or expired access token");
        } else if (id.isEmpty() && ex.getRequestMethod().equals("POST")) {
            JsonObject body = readJson(ex);
            if (!body.has("firebase_token")) {
                sendError(ex, 400, "firebase_token is required");
                return;
            }
            JsonObject device = new JsonObject();
            device.addProperty("id", UUID.randomUUID().toString());
            device.addProperty("app_user", token.userId);
            device.add("firebase_token", body.get("firebase_token"));
            device.add("request", body);
            mDevices.put(device.get("id").getAsString(), device);
            send(ex, 201, wrap(registration(device)));
        } else if (!id.isEmpty() && ex.getRequestMethod().equals("DELETE")) {
            JsonObject device = mDevices.remove(id);
            if (device == null) {
                sendError(ex, 404, "No device registration " + id);
            } else {
                send(ex, 200, wrap(registration(device)));
            }
        } else {
            sendError(ex, 405, "Method not allowed");
        }
    }

    public Map<String, JsonObject> devices() {
        return mDevices;
    }

    private static JsonObject registration(JsonObject device) {
        JsonObject copy = device.deepCopy();
        copy.remove("request");
        return copy;
    }

    // collections/{version}/{identifier}[/{id}] with offset, limit, order_by, direction, field
    private void collections(HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getPath().substring("/api/v1/collections/".length()).split("/");
        JsonArray items = parts.length >= 2 && parts[0].equalsIgnoreCase("V1") ? collection(parts[1]) : null;
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        if (token(ex) == null) {
            sendError(ex, 401, "Invalid or expired access token");
        } else if (items == null || parts.length > 3) {
            sendError(ex, 404, "No collection " + String.join("/", parts));
        } else if (parts.length == 3) {
            for (JsonElement item : items) {
                if (item.getAsJsonObject().get("id").getAsString().equals(parts[2])) {
                    send(ex, 200, wrap(project(item.getAsJsonObject(), q.get("field"))));
                    return;
                }
            }
            sendError(ex, 404, "No entry " + parts[2] + " in " + parts[1]);
        } else {
            List<JsonObject> list = new ArrayList<>();
            items.forEach(item -> list.add(item.getAsJsonObject()));
            String orderBy = q.get("order_by");
            if (orderBy != null) {
                Comparator<JsonObject> order = Comparator.comparing(o -> o.get(orderBy), CmsServer::compare);
                list.sort("desc".equalsIgnoreCase(q.get("direction")) ? order.reversed() : order);
            }
            int offset;
            int limit;
            try {
                offset = Math.max(0, Integer.parseInt(q.getOrDefault("offset", "0")));
                limit = Math.max(0, Integer.parseInt(q.getOrDefault("limit", String.valueOf(list.size()))));
            } catch (NumberFormatException e) {
                sendError(ex, 400, "offset and limit must be numbers");
                return;
            }
            JsonArray data = new JsonArray();
            for (int i = offset; i < Math.min(list.size(), offset + limit); i++) {
                data.add(project(list.get(i), q.get("field")));
            }
            JsonObject pagination = new JsonObject();
            pagination.addProperty("offset", offset);
            pagination.addProperty("limit", limit);
            pagination.addProperty("total", list.size());
            JsonObject result = new JsonObject();
            result.add("data", data);
            result.add("pagination", pagination);
            send(ex, 200, result);
        }
    }

    /** A collection read from its data file, "${base}" replaced by this server's base URL. */
    public JsonArray collection(String identifier) throws IOException {
        JsonArray items = mCollections.get(identifier);
        Path file = mData.resolve(identifier + ".json");
        if (items == null && identifier.matches("[a-z_]+") && Files.isRegularFile(file)) {
            String text = Files.readString(file).replace("${base}", getBaseUrl());
            items = JsonParser.parseString(text).getAsJsonArray();
            mCollections.put(identifier, items);
        }
        return items;
    }

    /** Keeps only the comma-separated fields (and the id) when a field list is given. */
    private static JsonObject project(JsonObject item, String fields) {
        if (fields == null) {
            return item;
        }
        JsonObject result = new JsonObject();
        result.add("id", item.get("id"));
        for (String field : fields.split(",")) {
            if (item.has(field)) {
                result.add(field, item.get(field));
            }
        }
        return result;
    }

    /** Orders missing values last, numbers by value, anything else by its JSON text. */
    private static int compare(JsonElement a, JsonElement b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        if (a.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber() && b.isJsonPrimitive() && b.getAsJsonPrimitive().isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return (a.isJsonPrimitive() ? a.getAsString() : a.toString()).compareTo(b.isJsonPrimitive() ? b.getAsString() : b.toString());
    }

    // the files that download_urls name
    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        Path file = mData.resolve("files").resolve(name);
        if (!name.matches("[\\w.-]+") || !Files.isRegularFile(file)) {
            sendError(ex, 404, "No file " + name);
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private User userByEmail(String email) {
        for (User user : mUsers.values()) {
            if (user.profile.has("email") && user.profile.get("email").getAsString().equalsIgnoreCase(String.valueOf(email))) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject profile(User user) {
        JsonObject data = user.profile.deepCopy();
        if (!data.has("extra_data") || !data.get("extra_data").isJsonObject()) {
            data.add("extra_data", new JsonObject());
        }
        data.addProperty("id", user.id);
        data.addProperty("activation_token", user.activationToken);
        return data;
    }

    private static JsonObject wrap(JsonElement data) {
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    public static JsonObject readJson(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement json = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
        if (!json.isJsonObject()) {
            throw new IllegalArgumentException("JSON object expected");
        }
        return json.getAsJsonObject();
    }

    /** Parameters of a form or JSON body, as strings. */
    public static Map<String, String> params(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (!type.startsWith("application/json")) {
            return query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        }
        Map<String, String> result = new HashMap<>();
        readJson(ex).entrySet().forEach(e -> result.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString()));
        return result;
    }

    public static Map<String, String> query(String raw) {
        Map<String, String> result = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                String key = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                result.put(key, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return result;
    }

    public static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** API error: {"error":{"code":status,"message":…}}. */
    public static void sendError(HttpExchange ex, int status, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", status);
        error.addProperty("message", message);
        JsonObject result = new JsonObject();
        result.add("error", error);
        send(ex, status, result);
    }

    /** OAuth error: 400 {"error":…,"error_description":…}. */
    public static void sendOauthError(HttpExchange ex, String error, String description) throws IOException {
        JsonObject result = new JsonObject();
        result.addProperty("error", error);
        result.addProperty("error_description", description);
        send(ex, 400, result);
    }
}
