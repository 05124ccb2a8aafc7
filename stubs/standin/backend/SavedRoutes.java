/*
 * Part of the backend stand-in (see Backend): each user's saved cars and saved searches, and the
 * leads, counters and reports sent about listings.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SavedRoutes {
    /** Search-form flags the app sends as "1"/"true" strings and reads back as booleans. */
    private static final String[] FLAGS = {"is_search", "hasModelGroup", "hotdeal", "inspected", "registration_card", "video", "free_downpayment"};
    /** Search fields compared with the listing field of the same name (case ignored). */

    private final State state;
    private final ListingSellers sellers;
    /** Saved cars by saved id: "account_uuid", "listing_id", "listing_title", "last_called_on", "last_messaged_on". */
    private final Map<Long, JsonObject> savedCars = new LinkedHashMap<>();
    /** Saved searches by id: "account_uuid", "title", "parameters" (the search form as the app sends it). */
    private final Map<Long, JsonObject> savedSearches = new LinkedHashMap<>();

    SavedRoutes(State state) {
        this.state = state;
        this.sellers = new ListingSellers(state);
    }

    void register(Backend backend) {
        backend.route("GET", "icar/{lang}/account/saved_car/{sellerId}", this::favoriteList);
        backend.route("POST", "icar/{lang}/account/saved_car/{sellerId}", this::saveFavorite);
        backend.route("DELETE", "icar/{lang}/account/saved_car/{sellerId}/{carSavedId}", this::deleteFavorite);
        backend.route("PUT", "icar/{lang}/account/saved_car/{sellerId}/{carSavedId}", this::updateFavoriteContact);
        backend.route("GET", "icar/{lang}/account/saved_search/{sellerId}", this::savedSearchList);
        backend.route("POST", "icar/{lang}/account/saved_search/{sellerId}", this::saveSearch);
        backend.route("PUT", "icar/{lang}/account/saved_search/{sellerId}/{saveId}", this::updateSavedSearch);
        backend.route("DELETE", "icar/{lang}/account/saved_search/{sellerId}/{saveId}", this::deleteSavedSearch);
        backend.route("POST", "icar/{lang}/counter", this::sendLeadStats);
        backend.route("POST", "icar/{lang}/lead", this::sendMessage);
        backend.route("POST", "icar/{lang}/listing/{listingId}/report", this::postReport);
    }

    // <editor-fold desc="Saved cars">
    /**
     * The caller's saved cars as listing rows marked saved. A saved car whose listing is gone has no
     * row to show but still counts in "count".
     */
    private Reply favoriteList(Call call) {
        String owner = owner(call);
        JsonArray result = new JsonArray();
        int count = 0;
        for (Map.Entry<Long, JsonObject> entry : savedCars.entrySet()) {
            JsonObject saved = entry.getValue();
            if (!owner.equals(text(saved, "account_uuid"))) continue;
            count++;
            JsonObject listing = state.listings.get(saved.get("listing_id").getAsLong());
            if (listing == null) continue;
            JsonObject row = new JsonObject();
            listing.entrySet().forEach(e -> { if (!e.getKey().startsWith("_")) row.add(e.getKey(), e.getValue().deepCopy()); });
            row.addProperty("is_saved", true);
            row.addProperty("saved_id", entry.getKey());
            JsonObject contact = new JsonObject();
            contact.addProperty("last_called_on", text(saved, "last_called_on"));
            contact.addProperty("last_messaged_on", text(saved, "last_messaged_on"));
            contact.add("listing_id", saved.get("listing_id"));
            row.add("saved", contact);
            result.add(row);
        }
        JsonObject body = new JsonObject();
        body.add("result", result);
        body.addProperty("count", count);
        return Reply.json(body);
    }

    /** Saves a listing for the caller; saving one already saved gives its existing saved id. */
    private Reply saveFavorite(Call call) {
        String owner = owner(call);
        long listingId = listingId(required(call, "listing_id", "Please choose a car to save."));
        Long savedId = null;
        for (Map.Entry<Long, JsonObject> entry : savedCars.entrySet()) {
            JsonObject saved = entry.getValue();
            if (owner.equals(text(saved, "account_uuid")) && saved.get("listing_id").getAsLong() == listingId) savedId = entry.getKey();
        }
        if (savedId == null) {
            savedId = state.nextId();
            JsonObject saved = new JsonObject();
            saved.addProperty("account_uuid", owner);
            saved.addProperty("listing_id", listingId);
            saved.addProperty("listing_title", text(call.form("listing_title")));
            saved.addProperty("last_called_on", "");
            saved.addProperty("last_messaged_on", "");
            savedCars.put(savedId, saved);
        }
        JsonObject body = new JsonObject();
        body.addProperty("CreateSavedCarResult", savedId);
        return Reply.json(body);
    }

    private Reply deleteFavorite(Call call) {
        savedCars.remove(ownSaved(call, savedCars, "carSavedId", "This car is not in your saved list."));
        return Reply.ok();
    }

    /** Stores the contact times sent; a field left out (the app's null) keeps its value. */
    private Reply updateFavoriteContact(Call call) {
        JsonObject saved = savedCars.get(ownSaved(call, savedCars, "carSavedId", "This car is not in your saved list."));
        for (String field : new String[]{"last_called_on", "last_messaged_on"}) {
            if (call.form(field) != null) saved.addProperty(field, call.form(field));
        }
        return Reply.ok();
    }
    // </editor-fold>

    // <editor-fold desc="Saved searches">
    /** The caller's saved searches, each with its parameters and the number of listings it matches now. */
    private Reply savedSearchList(Call call) {
        String owner = owner(call);
        JsonArray results = new JsonArray();
        savedSearches.forEach((id, saved) -> {
            if (!owner.equals(text(saved, "account_uuid"))) return;
            JsonObject parameters = saved.getAsJsonObject("parameters");
            JsonObject parameter = parameters.deepCopy();
            for (String flag : FLAGS) if (parameter.has(flag)) parameter.addProperty(flag, isOn(parameter.get(flag)));
            int count = 0;
            for (JsonObject listing : state.listings.values()) if (matches(listing, parameters)) count++;
            JsonObject row = new JsonObject();
            row.addProperty("save_search_id", id);
            row.addProperty("title", text(saved, "title"));
            row.add("parameter", parameter);
            row.addProperty("listing_count", count);
            results.add(row);
        });
        JsonObject body = new JsonObject();
        body.add("results", results);
        body.addProperty("count", results.size());
        return Reply.json(body);
    }

    private Reply saveSearch(Call call) {
        JsonObject saved = new JsonObject();
        saved.addProperty("account_uuid", owner(call));
        fillSearch(call, saved);
        long id = state.nextId();
        savedSearches.put(id, saved);
        JsonObject body = new JsonObject();
        body.addProperty("save_search_id", id);
        return Reply.json(body);
    }

    private Reply updateSavedSearch(Call call) {
        fillSearch(call, savedSearches.get(ownSaved(call, savedSearches, "saveId", "This saved search no longer exists.")));
        return Reply.ok();
    }

    private Reply deleteSavedSearch(Call call) {
        savedSearches.remove(ownSaved(call, savedSearches, "saveId", "This saved search no longer exists."));
        return Reply.ok();
    }

    /** Takes the title and the search form (JSON text in "parameters") of a save or update. */
    private static void fillSearch(Call call, JsonObject saved) {
        String title = required(call, "title", "Please enter a name for this search.").trim();
        JsonObject parameters;
        try {
            parameters = JsonParser.parseString(required(call, "parameters", "The search to save is missing.")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw Reply.fail(400, "The search to save could not be read.");
        }
        saved.addProperty("title", title);
        saved.add("parameters", parameters);
    }

    /**
     * Whether a published listing meets a search given by the query names of the listing search
     * (SearchRemote's form map, which are also the JSON names of the saved search form): the
     * listing search's own filter, fed from the saved parameters.
     */
    private boolean matches(JsonObject listing, JsonObject search) {
        ListingSearch filter = new ListingSearch(name -> {
            JsonElement value = search.get(name);
            if (value == null || value.isJsonNull() || value.isJsonArray() && value.getAsJsonArray().isEmpty()) return "";
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }, sellers, state.now);
        return ListingSearch.isPublished(listing) && filter.matches(listing);
    }
    // </editor-fold>

    // <editor-fold desc="Leads, counters and reports">
    /** Records one counter per event label; the listing field holds listing id, car type and username in that order. */
    private Reply sendLeadStats(Call call) {
        state.requireSession(call);
        String listingField = required(call, "listing_id", "The listing is missing.");
        String eventField = required(call, "event_type", "The event is missing.");
        JsonArray data, events;
        try {
            data = JsonParser.parseString(listingField).getAsJsonArray();
            events = JsonParser.parseString(eventField).getAsJsonArray();
            data.get(0).getAsLong();
        } catch (RuntimeException e) {
            throw Reply.fail(400, "The counter could not be read.");
        }
        for (JsonElement event : events) {
            JsonObject counter = new JsonObject();
            counter.addProperty("listing_id", data.get(0).getAsLong());
            counter.addProperty("car_type", data.size() > 1 ? data.get(1).getAsString() : "");
            counter.addProperty("username", data.size() > 2 ? data.get(2).getAsString() : "");
            counter.addProperty("event_type", event.getAsString());
            counter.addProperty("date", text(call.form("date")));
            counter.addProperty("visitor_user_id", text(call.header("visitor_user_id")));
            state.record("counter", counter);
        }
        return Reply.ok();
    }

    /** A message to a listing's seller, recorded as a lead. */
    private Reply sendMessage(Call call) {
        state.requireSession(call);
        listingId(required(call, "listing_ref_id", "Please choose the car you are asking about."));
        required(call, "name", "Please enter your name.");
        required(call, "contact_no", "Please enter your contact number.");
        required(call, "further_question", "Please enter your message.");
        required(call, "seller_id", "The seller of this car is missing.");
        state.record("lead", State.fields(call));
        return Reply.ok();
    }

    private Reply postReport(Call call) {
        state.requireSession(call);
        knownListing(call.pathLong("listingId"));
        required(call, "type", "Please choose a reason.");
        required(call, "name", "Please enter your name.");
        required(call, "email", "Please enter your email.");
        JsonObject report = State.fields(call);
        report.addProperty("listing_id", call.pathLong("listingId"));
        state.record("report", report);
        return Reply.ok();
    }
    // </editor-fold>

    /** The caller's account id, which the path's seller id must be (401 / 403 otherwise). */
    private String owner(Call call) {
        return state.requireUser(call, call.path("sellerId")).get("account_uuid").getAsString();
    }

    /** The id in the path of a saved entry of the caller; 404 when there is none. */
    private long ownSaved(Call call, Map<Long, JsonObject> store, String idName, String missing) {
        String owner = owner(call);
        long id = call.pathLong(idName);
        JsonObject saved = store.get(id);
        if (saved == null || !owner.equals(text(saved, "account_uuid"))) throw Reply.fail(404, missing);
        return id;
    }

    private void knownListing(long listingId) {
        if (!state.listings.containsKey(listingId)) throw Reply.fail(404, "This listing is no longer available.");
    }

    /** A known listing's id from a form field; 400 when it is no number, 404 when there is no such listing. */
    private long listingId(String value) {
        long id;
        try {
            id = Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw Reply.fail(400, "The listing id is not valid.");
        }
        knownListing(id);
        return id;
    }

    /** A form field that must not be blank; 400 with the message otherwise. */
    private static String required(Call call, String field, String message) {
        String value = call.form(field);
        if (value == null || value.isBlank()) throw Reply.fail(400, message);
        return value;
    }

    private static boolean isOn(JsonElement value) {
        if (value == null || !value.isJsonPrimitive()) return false;
        String text = value.getAsString();
        return text.equalsIgnoreCase("true") || text.equals("1");
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || !value.isJsonPrimitive() ? "" : value.getAsString();
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

}
