/*
 * Part of the backend stand-in (see Backend): the state every area shares, in memory. Listings,
 * users and their sessions, stored files and recorded events; the seed files in
 * stubs/standin/backend/data are read from the classpath, with "${base}" replaced by the
 * stand-in's own base URL so that photo URLs point back at it.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class State {
    /** How long a token stays valid; a call with an older one gets 401. */
    public static final long TOKEN_LIFETIME_MS = 24L * 60 * 60 * 1000;

    private static final class Session {
        final JsonObject user; // null for a guest (anonymous) token
        final long issued;

        Session(JsonObject user, long issued) {
            this.user = user;
            this.issued = issued;
        }
    }

    private final Backend backend;
    /** Every listing by id, in seed and creation order (the wire form of data.search.resp.ListingResp). */
    public final Map<Long, JsonObject> listings = new LinkedHashMap<>();
    /** Accounts (the fields of the login answer, plus "password"). */
    public final List<JsonObject> users = new ArrayList<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    private long lastId = 1_000_000;
    /** The clock sessions are checked against; tests may move it. */
    public volatile long now = System.currentTimeMillis();
    /** While set, every call gets this answer (a maintenance 512 or a force-update 410); tests set it. */
    public volatile Reply outage;

    State(Backend backend) {
        this.backend = backend;
        for (JsonElement listing : seed("listings.json").getAsJsonArray()) {
            JsonObject object = listing.getAsJsonObject();
            listings.put(object.get("id").getAsLong(), object);
        }
        for (JsonElement user : seed("users.json").getAsJsonArray()) users.add(user.getAsJsonObject());
        backend.route("GET", "files/{name}", call -> {
            byte[] data = files.get(call.path("name"));
            return Reply.bytes("image/png", data != null ? data : resource("photo.png"));
        });
    }

    /** A seed file of stubs/standin/backend/data, parsed. */
    public JsonElement seed(String name) {
        String text = new String(resource(name), StandardCharsets.UTF_8).replace("${base}", backend.baseUrl());
        return JsonParser.parseString(text);
    }

    private static byte[] resource(String name) {
        try (InputStream in = State.class.getResourceAsStream("data/" + name)) {
            if (in == null) throw new IllegalStateException("No seed file data/" + name);
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A new id, larger than every seeded one. */
    public long nextId() {
        return ++lastId;
    }

    // <editor-fold desc="Sessions">
    /** A new token for the user, or for a guest when user is null. */
    public String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(user, now));
        return token;
    }

    private Session session(Call call) {
        String token = call.header("token");
        Session session = token == null ? null : sessions.get(token);
        if (session == null || now - session.issued > TOKEN_LIFETIME_MS) throw Reply.fail(401, "Your session has expired. Please log in again.");
        return session;
    }

    /** Checks the call's token (a guest's will do), else answers 401. */
    public void requireSession(Call call) {
        session(call);
    }

    /** The signed-in user of the call's token; 401 for a wrong or expired token, 403 for a guest. */
    public JsonObject requireUser(Call call) {
        JsonObject user = session(call).user;
        if (user == null) throw Reply.fail(403, "Please log in to continue.");
        return user;
    }

    /** The signed-in user whose account_uuid is the path's id; 403 for another one's. */
    public JsonObject requireUser(Call call, String uuid) {
        JsonObject user = requireUser(call);
        if (!user.get("account_uuid").getAsString().equals(uuid)) throw Reply.fail(403, "Not your account.");
        return user;
    }

    public synchronized JsonObject findUser(String field, String value) {
        for (JsonObject user : users) {
            JsonElement v = user.get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equalsIgnoreCase(value)) return user;
        }
        return null;
    }
    // </editor-fold>

    /** Stores a file under a new name and gives its URL on the stand-in. */
    public String storeFile(byte[] data, String extension) {
        String name = UUID.randomUUID() + "." + extension;
        files.put(name, data);
        return backend.baseUrl() + "files/" + name;
    }

    /** Records an event (lead, counter, report, tracking ...) for later calls and for tests. */
    public synchronized void record(String kind, JsonObject event) {
        records.computeIfAbsent(kind, k -> new ArrayList<>()).add(event);
    }

    /**
     * The events of a kind so far, a copy taken under the lock the server's handlers hold, so a test
     * can read it while the server thread records more.
     */
    public synchronized List<JsonObject> records(String kind) {
        return new ArrayList<>(records.getOrDefault(kind, List.of()));
    }

    /** The form fields of a call as one JSON object (first values), for recording. */
    public static JsonObject fields(Call call) {
        JsonObject object = new JsonObject();
        call.formMap().forEach((k, v) -> object.addProperty(k, v.isEmpty() ? "" : v.get(0)));
        return object;
    }

    /** A field of a stored JSON object as text; "" when the object or the field is missing or null. */
    public static String text(JsonObject object, String key) {
        if (object == null) return "";
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    public static JsonArray array(List<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }
}
