// Stand-in for pronto.sdk's API host and log host (host stand-in, not served): endpoints added to the
// CMS stand-in (CmsServer), whose token endpoint also issues the SDK's tokens (form or JSON). It keeps
// push device registrations and their notification segments, answers the newest app version from
// stubs/hosts/data/sdk.json, and stores the SDK's (encrypted) log entries as received.
package stubs.cms;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves the SDK routes from one handler that first rejects any request without a valid access
 * token from CmsServer, then picks a route by path segments and method. Devices with their
 * subscribed segment ids, and the posted log entries, live only in the public map and list, so
 * nothing outlasts the process. Each device's subscribed array is the same object stored in the
 * map, so updateSegments changes it in place.
 */
public class SdkApi {
    public final CmsServer server;
    /** Registered devices by identifier: token, name, extraData and the subscribed segment ids. */
    public final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    /** Log entries as posted: type, data (Base64 AES-CBC ciphertext), iv. */
    public final List<JsonObject> logs = new CopyOnWriteArrayList<>();
    private final JsonArray mSegments;
    private final JsonArray mVersions;

    public SdkApi(CmsServer server) throws IOException {
        this.server = server;
        JsonObject data = JsonParser.parseString(Files.readString(
                Paths.get(System.getProperty("sdk.data", "stubs/hosts/data/sdk.json")))).getAsJsonObject();
        mSegments = data.getAsJsonArray("segments");
        mVersions = data.getAsJsonArray("app_versions");
        server.register("/api/v1/sdk/", this::api);
        server.register("/logs.json", this::log);
    }

    /** A CMS server on a free port with these endpoints; the SDK's two base-URL settings point at it. */
    public static SdkApi start() throws IOException {
        SdkApi api = new SdkApi(CmsServer.start(0));
        System.setProperty("pronto.api", api.server.getBaseUrl());
        System.setProperty("pronto.log", api.server.getBaseUrl());
        return api;
    }

    private void api(HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getPath().substring("/api/v1/sdk/".length()).split("/");
        String method = ex.getRequestMethod();
        JsonObject device = path.length > 1 && path[0].equals("devices") ? devices.get(path[1]) : null;
        if (server.token(ex) == null) {
            CmsServer.sendError(ex, 401, "Invalid or expired access token");
        } else if (path[0].equals("devices") && path.length == 1 && method.equals("POST")) {
            register(ex, CmsServer.readJson(ex));
        } else if (path[0].equals("devices") && path.length > 1 && device == null) {
            CmsServer.sendError(ex, 404, "No device " + path[1]);
        } else if (path.length == 2 && method.equals("DELETE")) {
            devices.remove(path[1]);
            CmsServer.send(ex, 200, wrap("device", identifier(device)));
        } else if (path.length == 3 && path[2].equals("segments") && method.equals("GET")) {
            CmsServer.send(ex, 200, wrap("data", segments(device)));
        } else if (path[0].equals("segments") && method.equals("PUT")) {
            updateSegments(ex, CmsServer.readJson(ex));
        } else if (path[0].equals("versions") && method.equals("GET")) {
            latestVersion(ex, CmsServer.query(ex.getRequestURI().getRawQuery()).get("current"));
        } else {
            CmsServer.sendError(ex, 404, "Not found");
        }
    }

    /** A token registered before keeps its device identifier; the request replaces the rest. */
    private void register(HttpExchange ex, JsonObject body) throws IOException {
        if (!body.has("token") || body.get("token").isJsonNull()) {
            CmsServer.sendError(ex, 400, "token is required");
            return;
        }
        String identifier = UUID.randomUUID().toString();
        JsonArray subscribed = new JsonArray();
        for (JsonObject old : devices.values()) {
            if (old.get("token").equals(body.get("token"))) {
                identifier = old.get("identifier").getAsString();
                subscribed = old.getAsJsonArray("subscribed");
            }
        }
        body.addProperty("identifier", identifier);
        body.add("subscribed", subscribed);
        devices.put(identifier, body);
        CmsServer.send(ex, 201, wrap("device", identifier(body)));
    }

    private JsonArray segments(JsonObject device) {
        JsonArray result = new JsonArray();
        for (JsonElement segment : mSegments) {
            JsonObject copy = segment.getAsJsonObject().deepCopy();
            copy.addProperty("subscribed", device.getAsJsonArray("subscribed").contains(copy.get("identifier")));
            result.add(copy);
        }
        return result;
    }

    /** Sets the subscription of each listed segment; segments not listed keep theirs. */
    private void updateSegments(HttpExchange ex, JsonObject body) throws IOException {
        JsonElement id = body.get("deviceIdentifier");
        JsonObject device = id == null || id.isJsonNull() ? null : devices.get(id.getAsString());
        JsonArray segments = body.has("segments") ? body.getAsJsonArray("segments") : new JsonArray();
        if (device == null) {
            CmsServer.sendError(ex, 404, "No device " + id);
            return;
        }
        for (JsonElement element : segments) {
            JsonElement segment = element.getAsJsonObject().get("identifier");
            boolean known = false;
            for (JsonElement each : mSegments) {
                known |= each.getAsJsonObject().get("identifier").equals(segment);
            }
            if (!known) {
                CmsServer.sendError(ex, 400, "No segment " + segment);
                return;
            }
        }
        JsonArray subscribed = device.getAsJsonArray("subscribed");
        for (JsonElement element : segments) {
            JsonObject segment = element.getAsJsonObject();
            subscribed.remove(segment.get("identifier"));
            if (segment.has("subscribed") && segment.get("subscribed").getAsBoolean()) {
                subscribed.add(segment.get("identifier"));
            }
        }
        CmsServer.send(ex, 200, wrap("data", segments(device)));
    }

    /** The newest version above the current one, required when any version above it is; else 404. */
    private void latestVersion(HttpExchange ex, String current) throws IOException {
        JsonObject latest = null;
        boolean required = false;
        for (JsonElement element : mVersions) {
            JsonObject version = element.getAsJsonObject();
            if (compare(version.get("version").getAsString(), current) > 0) {
                required |= version.get("required").getAsBoolean();
                if (latest == null || compare(version.get("version").getAsString(), latest.get("version").getAsString()) > 0) {
                    latest = version;
                }
            }
        }
        if (latest == null) {
            CmsServer.sendError(ex, 404, "No version newer than " + current);
        } else {
            JsonObject result = latest.deepCopy();
            result.addProperty("required", required);
            CmsServer.send(ex, 200, result);
        }
    }

    /** Compares dotted version numbers part by part; a missing part counts as 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    // the log host: a realtime-database style POST that answers the new entry's name
    private void log(HttpExchange ex) throws IOException {
        if (!ex.getRequestMethod().equals("POST")) {
            CmsServer.sendError(ex, 405, "Method not allowed");
            return;
        }
        logs.add(CmsServer.readJson(ex));
        JsonObject name = new JsonObject();
        name.addProperty("name", "-" + UUID.randomUUID());
        CmsServer.send(ex, 200, name);
    }

    private static JsonObject identifier(JsonObject device) {
        JsonObject result = new JsonObject();
        result.add("identifier", device.get("identifier"));
        return result;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject result = new JsonObject();
        result.add(key, value);
        return result;
    }
}
