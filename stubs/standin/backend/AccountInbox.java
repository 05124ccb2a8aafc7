/*
 * Part of the backend stand-in (see Backend).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The comms service (CommsAPI): devices registered for pushes by tracking id, and the inbox of the
 * pushes sent, seeded from data/pushes.json. A push without "_user_id" went to every device; one
 * with it only to that account. The inbox of a tracking id and user id lists the pushes to every
 * device plus, for a user id, that user's; each pair keeps which of them it has read.
 */
final class AccountInbox {
    /** Pushes per page of the push list. */
    static final int PAGE_SIZE = 10;
    /** A recommendation push shows this many matching listings. */
    private static final int RECOMMENDED = 4;

    private final State state;
    private final List<JsonObject> pushes = new ArrayList<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** Read push ids per tracking id and user id. */
    private final Map<String, Set<String>> read = new HashMap<>();

    AccountInbox(State state) {
        this.state = state;
        for (JsonElement push : state.seed("pushes.json").getAsJsonArray()) pushes.add(push.getAsJsonObject());
        pushes.sort(Comparator.comparing((JsonObject p) -> p.get("created_on").getAsString()).reversed());
    }

    void register(Backend backend) {
        backend.route("POST", "comms/{lang}/device", call -> {
            String trackingId = call.form("tracking_id");
            requireCaller(call, call.form("user_id"));
            if (AccountRoutes.blank(trackingId)) throw Reply.fail(400, "The device has no tracking id.");
            devices.put(trackingId, State.fields(call));
            return Reply.ok();
        });
        backend.route("PUT", "comms/{lang}/device/{trackingId}", call -> {
            requireCaller(call, call.form("user_id"));
            JsonObject device = devices.get(call.path("trackingId"));
            if (device == null) throw Reply.fail(404, "This device is not registered.");
            for (String field : new String[]{"gaid", "user_id", "token"})
                if (call.form(field) != null) device.addProperty(field, call.form(field));
            return Reply.ok();
        });
        backend.route("GET", "comms/{lang}/notification/push", call -> {
            String trackingId = call.query("tracking_id"), userId = call.query("user_id") == null ? "" : call.query("user_id");
            requireCaller(call, userId);
            if (AccountRoutes.blank(trackingId)) throw Reply.fail(400, "The device has no tracking id.");
            int page = call.queryInt("page", 1);
            if (page < 1) throw Reply.fail(400, "Pages start at 1.");
            List<JsonObject> inbox = inbox(userId);
            Set<String> seen = read.getOrDefault(trackingId + "|" + userId, new HashSet<>());
            int unread = 0;
            for (JsonObject push : inbox) if (!seen.contains(push.get("push_id").getAsString())) unread++;
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(inbox.size(), page * PAGE_SIZE); i++) items.add(inbox.get(i));
            JsonObject answer = new JsonObject();
            answer.addProperty("unread_count", unread);
            answer.add("items", items);
            return Reply.json(answer);
        });
        backend.route("PUT", "comms/{lang}/notification/push", call -> {
            String trackingId = call.form("tracking_id"), userId = call.form("user_id") == null ? "" : call.form("user_id");
            requireCaller(call, userId);
            if (AccountRoutes.blank(trackingId)) throw Reply.fail(400, "The device has no tracking id.");
            Set<String> seen = read.computeIfAbsent(trackingId + "|" + userId, k -> new HashSet<>());
            for (JsonObject push : inbox(userId)) seen.add(push.get("push_id").getAsString());
            return Reply.ok();
        });
    }

    /** A session; for a user id, that user's. */
    private void requireCaller(Call call, String userId) {
        if (AccountRoutes.blank(userId)) state.requireSession(call);
        else state.requireUser(call, userId);
    }

    /** The pushes a user id sees, newest first, in their wire form. */
    private List<JsonObject> inbox(String userId) {
        List<JsonObject> inbox = new ArrayList<>();
        for (JsonObject push : pushes) {
            String to = State.text(push, "_user_id");
            if (!to.isEmpty() && !to.equals(userId)) continue;
            JsonObject item = new JsonObject();
            for (Map.Entry<String, JsonElement> e : push.entrySet())
                if (!e.getKey().startsWith("_")) item.add(e.getKey(), e.getValue().deepCopy());
            if (push.get("push_type").getAsString().equals("ctr-recommendation") && !recommend(item.getAsJsonObject("data"))) continue;
            inbox.add(item);
        }
        return inbox;
    }

    /**
     * Fills a recommendation push with the listings of its make and model now on sale (ids and their
     * first photos); false when there are none, and the push is left out.
     */
    private boolean recommend(JsonObject data) {
        List<String> ids = new ArrayList<>();
        for (JsonObject listing : state.listings.values()) {
            if (ids.size() == RECOMMENDED) break;
            if (!State.text(listing, "make").equalsIgnoreCase(State.text(data, "make"))
                    || !State.text(listing, "model").equalsIgnoreCase(State.text(data, "model"))) continue;
            ids.add(State.text(listing, "id"));
            JsonArray images = listing.has("images") ? listing.getAsJsonArray("images") : new JsonArray();
            JsonObject path = images.size() == 0 ? null : images.get(0).getAsJsonObject().getAsJsonObject("path");
            String image = path == null ? "" : State.text(path, "main-s");
            data.addProperty("image_url_" + ids.size(), image);
        }
        data.addProperty("listing_ids", String.join(",", ids));
        return !ids.isEmpty();
    }
}
