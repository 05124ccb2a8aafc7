/*
 * Part of the backend stand-in (see Backend): a private seller's own ads (ICarAPI's listing
 * calls: create, edit, photos, price, status, delete, the seller's list with its stats and
 * scheduled bumps). An ad is kept in state.listings in the wire form of data.search.resp.ListingResp
 * with "_owner" (the seller's account_uuid) and "_status" (its status), so the search sees it once
 * published; only its owner may change it. The choices of the ad form are SellerTaxonomy's, the ad
 * packages SellerPackages', the garage SellerGarage's.
 */
package standin.backend;

import static standin.backend.State.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

final class SellerRoutes {
    static final long DAY_MS = 24L * 60 * 60 * 1000;
    /** How long a published ad stays on sale. */
    private static final int PUBLISHED_DAYS = 60;
    /** Listings on one page of the search, for an ad's page rank. */
    private static final int SEARCH_PAGE_SIZE = 10;
    private static final long MIN_PRICE = 2, MAX_PRICE = 99_999_999;
    private static final int MIN_MILEAGE = 100, MAX_MILEAGE = 5_000_000, MAX_TITLE = 150, MAX_DESCRIPTION = 7000;

    private final State state;
    private final SellerTaxonomy taxonomy;

    SellerRoutes(State state) {
        this.state = state;
        this.taxonomy = new SellerTaxonomy(state);
    }

    void register(Backend backend) {
        taxonomy.register(backend);
        new SellerPackages(state, this).register(backend);
        new SellerGarage(state, taxonomy).register(backend);
        backend.route("GET", "icar/{lang}/listing/all", this::listingList);
        backend.route("POST", "icar/{lang}/listing", this::createListing);
        backend.route("PUT", "icar/{lang}/listing/{listingId}", this::updateListing);
        backend.route("DELETE", "icar/{lang}/listing/{listingId}", call -> {
            JsonObject listing = owned(call, call.pathLong("listingId"));
            state.listings.remove(call.pathLong("listingId"));
            return Reply.json(mine(listing));
        });
        backend.route("POST", "icar/{lang}/listing/action", this::editAction);
        backend.route("PUT", "icar/{lang}/listing/{listingId}/price", call -> {
            JsonObject listing = owned(call, call.pathLong("listingId"));
            listing.addProperty("price", price(call.form("price")));
            touch(listing);
            return Reply.ok();
        });
        backend.route("PUT", "icar/{lang}/listing/{listingId}/status", this::updateStatus);
        backend.route("POST", "icar/{lang}/listing/{listingId}/image", this::uploadImage);
        backend.route("PUT", "icar/{lang}/listing/{listingId}/images", this::reorderImages);
        backend.route("DELETE", "icar/{lang}/listing/{listingId}/images", call -> {
            JsonObject listing = owned(call, call.pathLong("listingId"));
            List<String> uuids = new ArrayList<>();
            for (JsonElement uuid : jsonArray(call.header("image_uuids"), "The photos to delete could not be read.")) uuids.add(uuid.getAsString());
            for (String uuid : uuids) photo(listing, uuid);
            for (String uuid : uuids) removePhoto(listing, uuid);
            touch(listing);
            return Reply.ok();
        });
        backend.route("DELETE", "icar/{lang}/listing/{listingId}/image/{imageUuid}", call -> {
            JsonObject listing = owned(call, call.pathLong("listingId"));
            photo(listing, call.path("imageUuid"));
            removePhoto(listing, call.path("imageUuid"));
            touch(listing);
            return Reply.ok();
        });
    }

    // <editor-fold desc="The seller's ads">
    /** The caller's ads, newest first, with their stats and scheduled bumps. */
    private Reply listingList(Call call) {
        JsonObject user = state.requireUser(call, String.valueOf(call.query("seller_id")));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject listing : state.listings.values())
            if (text(listing, "_owner").equals(text(user, "account_uuid"))) mine.add(0, mine(listing));
        JsonObject body = new JsonObject();
        body.add("result", State.array(mine));
        return Reply.json(body);
    }

    private Reply createListing(Call call) {
        JsonObject user = state.requireUser(call);
        long id = state.nextId();
        JsonObject listing = new JsonObject();
        listing.addProperty("id", id);
        listing.addProperty("listing_id", id);
        listing.addProperty("_owner", text(user, "account_uuid"));
        setStatus(listing, "Draft");
        listing.addProperty("creation_date", utc(state.now));
        listing.add("images", new JsonArray());
        listing.add("registration_cards", new JsonArray());
        listing.addProperty("registration_card", false);
        seller(listing, user, call.form("seller_profile_id"));
        for (String field : new String[]{"icar_vcode", "type", "state", "color", "mileage", "price"})
            if (blank(call.form(field))) throw Reply.fail(400, missing(field));
        apply(listing, call);
        state.listings.put(id, listing);
        return Reply.json(mine(listing));
    }

    /** A full edit, of an ad in draft only (the app first takes a live ad back to draft). */
    private Reply updateListing(Call call) {
        JsonObject listing = owned(call, call.pathLong("listingId"));
        if (!status(listing).equals("Draft"))
            throw Reply.fail(400, "This ad is " + status(listing).toLowerCase(Locale.ROOT) + " and can't be edited now.");
        apply(listing, call);
        return Reply.json(mine(listing));
    }

    /** Takes the live ads of listing_ids (a JSON array) back to draft for editing. */
    private Reply editAction(Call call) {
        state.requireUser(call);
        if (!"Edit Listing".equals(call.form("action"))) throw Reply.fail(400, "Unknown action: " + call.form("action"));
        List<JsonObject> listings = new ArrayList<>();
        for (JsonElement id : jsonArray(call.form("listing_ids"), "The ads to edit could not be read.")) {
            JsonObject listing = owned(call, id.getAsLong());
            if (status(listing).equals("Sold")) throw Reply.fail(400, "This ad is sold and can't be edited.");
            listings.add(listing);
        }
        for (JsonObject listing : listings) {
            setStatus(listing, "Draft");
            touch(listing);
        }
        return Reply.ok();
    }

    /** What a seller may do: publish, take back to draft, mark sold; a sold ad stays sold. */
    private Reply updateStatus(Call call) {
        JsonObject listing = owned(call, call.pathLong("listingId"));
        String status = String.valueOf(call.form("status"));
        if (!List.of("Published", "Draft", "Sold").contains(status)) throw Reply.fail(400, "Unknown status: " + status);
        if (status(listing).equals("Sold")) throw Reply.fail(400, "This ad is sold and can't be changed.");
        if (status.equals("Published")) {
            listing.addProperty("publish_date", utc(state.now));
            listing.addProperty("expiry_date", utc(state.now + PUBLISHED_DAYS * DAY_MS));
        }
        setStatus(listing, status);
        touch(listing);
        return Reply.ok();
    }

    /**
     * The caller's ad of that id: 404 for an unknown one, 403 for another seller's (a guest gets
     * 403 too, a missing or expired token 401).
     */
    JsonObject owned(Call call, long id) {
        JsonObject user = state.requireUser(call);
        JsonObject listing = state.listings.get(id);
        if (listing == null) throw Reply.fail(404, "This ad no longer exists.");
        if (!text(listing, "_owner").equals(text(user, "account_uuid"))) throw Reply.fail(403, "This ad isn't yours.");
        return listing;
    }

    /** The seller's name and contacts in the ad, from the account. */
    private static void seller(JsonObject listing, JsonObject user, String profileId) {
        listing.addProperty("seller_id", text(user, "account_uuid"));
        JsonArray profiles = user.has("profiles") && user.get("profiles").isJsonArray() ? user.getAsJsonArray("profiles") : new JsonArray();
        listing.addProperty("seller_profile_id", !blank(profileId) ? profileId
                : profiles.size() > 0 ? text(profiles.get(0).getAsJsonObject(), "profile_id") : "");
        listing.addProperty("profile_type", "Private");
        listing.addProperty("username", text(user, "username"));
        listing.addProperty("first_name", text(user, "firstname"));
        listing.addProperty("last_name", text(user, "lastname"));
        listing.addProperty("full_name", (text(user, "firstname") + " " + text(user, "lastname")).trim());
        listing.addProperty("mobile_phone", text(user, "mobile_phone"));
        listing.addProperty("main_phone", text(user, "main_phone"));
        listing.addProperty("other_phone", text(user, "other_phone"));
        listing.addProperty("whatsapp", text(user, "whatsapp_number"));
    }

    /** The ad form's fields (ListingDraft.buildDataMap) that the call carries, checked. */
    private void apply(JsonObject listing, Call call) {
        Map<String, String> f = new HashMap<>();
        call.formMap().forEach((k, v) -> f.put(k, v.isEmpty() ? "" : v.get(0)));
        if (f.containsKey("icar_vcode")) {
            SellerTaxonomy.Vehicle vehicle = taxonomy.vehicle(f.get("icar_vcode"));
            if (vehicle == null) throw Reply.fail(400, "Please choose your car again.");
            vehicle.copyTo(listing);
        }
        if (f.containsKey("type")) {
            String type = f.get("type").toLowerCase(Locale.ROOT);
            if (!type.equals("used") && !type.equals("recon")) throw Reply.fail(400, "Please choose used or recon.");
            listing.addProperty("type", type);
        }
        if (f.containsKey("state")) {
            String area = f.getOrDefault("area", ""), city = f.getOrDefault("city", "");
            if (!taxonomy.isPlace(f.get("state"), area, city)) throw Reply.fail(400, "Please choose the car's location from the list.");
            listing.addProperty("state", f.get("state"));
            listing.addProperty("area", area);
            listing.addProperty("city", city);
        }
        if (f.containsKey("color")) {
            String hex = taxonomy.colorHex(f.get("color"));
            if (hex == null) throw Reply.fail(400, "Please choose the car's colour from the list.");
            listing.addProperty("color", f.get("color"));
            listing.addProperty("color_hex_value", hex);
        }
        if (f.containsKey("mileage")) {
            int mileage = (int) whole(f.get("mileage"), "Please enter the mileage in km.");
            if (mileage < MIN_MILEAGE || mileage > MAX_MILEAGE) throw Reply.fail(400, "The mileage must be between 100 and 5,000,000 km.");
            listing.addProperty("mileage", mileage);
        }
        if (f.containsKey("mileage_range")) listing.addProperty("mileage_range", f.get("mileage_range"));
        if (f.containsKey("price")) listing.addProperty("price", price(f.get("price")));
        if (f.containsKey("title")) {
            if (f.get("title").length() > MAX_TITLE) throw Reply.fail(400, "The title can't be longer than 150 characters.");
            listing.addProperty("title", f.get("title"));
        }
        if (f.containsKey("description")) {
            if (f.get("description").length() > MAX_DESCRIPTION) throw Reply.fail(400, "The description can't be longer than 7,000 characters.");
            listing.addProperty("description", f.get("description"));
        }
        if (f.containsKey("registered_year")) listing.addProperty("registered_year", (int) whole(f.get("registered_year"), "Please choose the registration year."));
        if (f.containsKey("unique_identifier")) listing.addProperty("unique_identifier", f.get("unique_identifier"));
        if (f.containsKey("ref_no")) listing.addProperty("ref_no", whole(f.get("ref_no"), "The reference number must be a number."));
        touch(listing);
    }

    private static long price(String text) {
        long price = whole(text, "Please enter the price in RM.");
        if (price < MIN_PRICE || price > MAX_PRICE) throw Reply.fail(400, "The price must be between RM 2 and RM 99,999,999.");
        return price;
    }

    private static long whole(String text, String message) {
        try {
            return Long.parseLong(String.valueOf(text).trim());
        } catch (NumberFormatException e) {
            throw Reply.fail(400, message);
        }
    }

    private static String missing(String field) {
        switch (field) {
            case "icar_vcode": return "Please choose your car.";
            case "type": return "Please choose used or recon.";
            case "state": return "Please choose the car's location.";
            case "color": return "Please choose the car's colour.";
            case "mileage": return "Please enter the mileage.";
            default: return "Please enter the price.";
        }
    }

    /**
     * An ad as its seller sees it (data.search.resp.MyAdListingResp): bumps that fell due are
     * counted in (bump_date), later ones are scheduled; ended featured and highlight periods are
     * cleared; stats from the recorded counters ("counter": one per event, with listing_id and
     * event_type) and the ad's page in a search for its make and model.
     */
    private JsonObject mine(JsonObject listing) {
        refresh(listing);
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : listing.entrySet()) if (!e.getKey().startsWith("_")) o.add(e.getKey(), e.getValue().deepCopy());
        long id = number(listing, "id");
        o.addProperty("listing_id", id);
        JsonArray scheduled = new JsonArray();
        if (listing.has("_bumps")) for (JsonElement at : listing.getAsJsonArray("_bumps")) if (at.getAsLong() > state.now) scheduled.add(utc(at.getAsLong()));
        JsonObject bumps = new JsonObject();
        bumps.addProperty("count", scheduled.size());
        bumps.add("occurrences", scheduled);
        o.add("scheduled_bumps", bumps);
        int views = 0, clicks = 0, leads = 0;
        for (JsonObject counter : state.records("counter")) {
            if (number(counter, "listing_id") != id) continue;
            String event = text(counter, "event_type");
            if (event.equals("ctr")) clicks++;
            if (event.equals("ctr") || event.equals("ctr2")) views++;
            else leads++;
        }
        o.addProperty("ctr", clicks);
        o.addProperty("page_views", views);
        o.addProperty("leads", leads);
        o.addProperty("page_rank", pageRank(listing));
        return o;
    }

    /** Applies what time has done to an ad's package: bumps due, featured and highlight periods ended. */
    private void refresh(JsonObject listing) {
        if (listing.has("_bumps")) {
            long last = 0;
            for (JsonElement at : listing.getAsJsonArray("_bumps")) if (at.getAsLong() <= state.now) last = Math.max(last, at.getAsLong());
            if (last > 0) listing.addProperty("bump_date", utc(last));
            listing.addProperty("bump", true);
        }
        for (String[] period : new String[][]{{"featured", "featured_expiry_date"}, {"highlighted", "highlight_expiry_date"}})
            if (listing.has("_" + period[1]) && listing.get("_" + period[1]).getAsLong() <= state.now) listing.addProperty(period[0], false);
    }

    /** The search page (of SEARCH_PAGE_SIZE, latest bumped or published first) a published ad is on among those of its make and model; 0 when not published. */
    private int pageRank(JsonObject listing) {
        if (!status(listing).equals("Published")) return 0;
        List<JsonObject> same = new ArrayList<>();
        for (JsonObject other : state.listings.values())
            if (ListingSearch.isPublished(other) && text(other, "make").equalsIgnoreCase(text(listing, "make"))
                    && text(other, "model").equalsIgnoreCase(text(listing, "model"))) same.add(other);
        same.sort(Comparator.comparing(SellerRoutes::latest).reversed());
        return same.indexOf(listing) / SEARCH_PAGE_SIZE + 1;
    }

    private static String latest(JsonObject listing) {
        String bump = text(listing, "bump_date"), published = text(listing, "publish_date");
        return bump.compareTo(published) > 0 ? bump : published;
    }
    // </editor-fold>

    // <editor-fold desc="Photos">
    /** A photo (multipart "image", with "position" and "image_type" text parts); a registration card replaces the one before. */
    private Reply uploadImage(Call call) {
        JsonObject listing = owned(call, call.pathLong("listingId"));
        Call.Part file = call.part("image");
        if (file == null && !call.files().isEmpty()) file = call.files().get(0);
        if (file == null || file.data.length == 0) throw Reply.fail(400, "The photo could not be read. Please choose another one.");
        String name = String.valueOf(file.fileName);
        String url = state.storeFile(file.data, name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "jpg");
        boolean card = "registration_card".equals(call.form("image_type"));
        JsonObject path = new JsonObject();
        for (String size : card ? new String[]{"rcard_gallery", "rcard_main", "rcard_thumb"} : new String[]{"gallery", "main-l", "main-m", "main-s"})
            path.addProperty(size, url);
        JsonObject photo = new JsonObject();
        photo.addProperty("uuid", UUID.randomUUID().toString());
        photo.addProperty("position", String.valueOf(whole(call.form("position"), "The photo's position is missing.")));
        photo.addProperty("image_type", card ? "registration_card" : null);
        photo.add("path", path);
        if (card) {
            JsonArray cards = new JsonArray();
            cards.add(photo);
            listing.add("registration_cards", cards);
            listing.addProperty("registration_card", true);
        } else {
            listing.getAsJsonArray("images").add(photo);
            sortPhotos(listing);
        }
        touch(listing);
        return Reply.json(photo);
    }

    /** New positions for photos: image_uuids and positions are JSON arrays paired by index. */
    private Reply reorderImages(Call call) {
        JsonObject listing = owned(call, call.pathLong("listingId"));
        JsonArray uuids = jsonArray(call.form("image_uuids"), "The photos to move could not be read.");
        JsonArray positions = jsonArray(call.form("positions"), "The new photo positions could not be read.");
        if (uuids.size() != positions.size()) throw Reply.fail(400, "Each photo needs one new position.");
        for (int i = 0; i < uuids.size(); i++) photo(listing, uuids.get(i).getAsString());
        for (int i = 0; i < uuids.size(); i++) photo(listing, uuids.get(i).getAsString()).addProperty("position", positions.get(i).getAsString());
        sortPhotos(listing);
        touch(listing);
        return Reply.ok();
    }

    private static JsonObject photo(JsonObject listing, String uuid) {
        for (String list : new String[]{"images", "registration_cards"})
            if (listing.has(list)) for (JsonElement photo : listing.getAsJsonArray(list))
                if (text(photo.getAsJsonObject(), "uuid").equals(uuid)) return photo.getAsJsonObject();
        throw Reply.fail(404, "This photo no longer exists.");
    }

    private static void removePhoto(JsonObject listing, String uuid) {
        JsonObject photo = photo(listing, uuid);
        listing.getAsJsonArray("images").remove(photo);
        if (listing.getAsJsonArray("registration_cards").remove(photo)) listing.addProperty("registration_card", false);
    }

    private static void sortPhotos(JsonObject listing) {
        List<JsonElement> photos = new ArrayList<>();
        listing.getAsJsonArray("images").forEach(photos::add);
        photos.sort(Comparator.comparingLong(p -> number(p.getAsJsonObject(), "position")));
        listing.add("images", State.array(photos));
    }
    // </editor-fold>

    // <editor-fold desc="Helpers">
    private static JsonArray jsonArray(String text, String message) {
        try {
            return JsonParser.parseString(String.valueOf(text)).getAsJsonArray();
        } catch (RuntimeException e) {
            throw Reply.fail(400, message);
        }
    }

    private static String status(JsonObject listing) {
        return text(listing, "status");
    }

    private static void setStatus(JsonObject listing, String status) {
        listing.addProperty("status", status);
        listing.addProperty("_status", status);
    }

    void touch(JsonObject listing) {
        listing.addProperty("modification_date", utc(state.now));
    }


    static long number(JsonObject o, String field) {
        try {
            return Long.parseLong(text(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean blank(String text) {
        return text == null || text.isBlank();
    }

    /** The app's date form (util.icar.DateUtils: "yyyy-MM-dd HH:mm:ss", UTC). */
    static String utc(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
    // </editor-fold>
}
