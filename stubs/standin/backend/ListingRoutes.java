/*
 * Part of the backend stand-in (see Backend): the buyer's side of the listings (ICarAPI). Search,
 * count and facets, listing details, similar and recommended listings, make/model suggestions,
 * popular states, featured dealers and a dealer's hub, the chatbot dealers, and the site's search
 * pages that deep links open (ListingWebSearch).
 */
package standin.backend;

import static standin.backend.State.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class ListingRoutes {
    /** How many listings a recommendation list holds. */
    private static final int RECOMMENDED = 10;
    /**
     * The fields of data.search.resp.ListingResp by kind: ListingDetailResp has no no-arg
     * constructor, so Gson leaves its defaults unset and a detail answer carries every field.
     */
    private static final String[] TEXT_FIELDS = {"state", "area", "greater_area", "city", "language", "make", "model",
            "model_group", "variant", "variant_facet", "nickname", "body", "color", "color_hex_value", "mileage_range",
            "icar_vcode", "vehicle_name", "type", "vehicle_type", "unique_identifier", "status", "title", "description",
            "rejection_reason", "creation_date", "publish_date", "modification_date", "expiry_date", "inspection_file",
            "hotdeal_start_date", "hotdeal_expiry_date", "bump_date", "featured_expiry_date", "highlight_expiry_date",
            "seller_id", "seller_profile_id", "profile_pic_url"};
    private static final String[] NUMBER_FIELDS = {"listing_id", "mileage", "year", "month", "ref_no", "price",
            "discount_percentage", "hotdeal_average_price", "registered_year", "saved_id"};
    private static final String[] FLAG_FIELDS = {"registration_card", "free_downpayment", "inspected", "hotdeal", "hide_price",
            "bump", "featured", "highlighted", "is_viewstore", "is_verified", "is_saved"};
    private static final String[] LIST_FIELDS = {"images", "registration_cards", "badges"};
    private static final String[] MAP_FIELDS = {"inspection", "equipment", "equipment_categories"};

    private final State state;
    private final ListingSellers sellers;

    ListingRoutes(State state) {
        this.state = state;
        this.sellers = new ListingSellers(state);
    }

    void register(Backend backend) {
        // The seeded listings carry their seller's fields, as every list that returns them shows.
        state.listings.values().forEach(sellers::decorate);
        backend.route("GET", "icar/{lang}/listing", this::search);
        backend.route("GET", "icar/{lang}/listing/{listingId}", this::details);
        backend.route("GET", "icar/{lang}/listing/{listingId}/similar", this::similar);
        backend.route("GET", "icar/{lang}/account/recommendations", this::anonRecommended);
        backend.route("GET", "icar/{lang}/account/recommendations/{uuid}/{profileId}", this::recommended);
        backend.route("GET", "icar/{lang}/model/all", this::models);
        backend.route("GET", "icar/{lang}/popular", this::popularStates);
        backend.route("GET", "icar/{lang}/account/featured_dealers", call -> featuredDealers(call, null));
        backend.route("GET", "icar/{lang}/account/featured_dealers/{uuid}",
                call -> featuredDealers(call, state.requireUser(call, call.path("uuid"))));
        // Shares its path with ICarAPI.userDetails (the account routes answer the caller's own account).
        backend.route("GET", "icar/{lang}/account/{dealerId}", this::dealerDetails);
        backend.route("GET", "icar/{lang}/chatbot", this::chatbotDealers);
        new ListingWebSearch(state).register(backend);
    }

    /** searchList and searchCount: one page of results with facets, or just the count. */
    private Reply search(Call call) {
        state.requireSession(call);
        ListingSearch search = new ListingSearch(call, sellers, state.now);
        List<JsonObject> results = search.results(state.listings.values());
        JsonObject answer = new JsonObject();
        answer.addProperty("count", results.size());
        if (search.countOnly()) return Reply.json(answer);
        answer.addProperty("page_size", search.pageSize());
        answer.addProperty("page_number", search.pageNumber());
        answer.add("facets", ListingSearch.facets(results));
        answer.addProperty("title", search.title());
        answer.add("suggestions", search.suggestions(state.listings.values(), results.size()));
        answer.add("result", rows(search.page(results), "1".equals(search.param("boss"))));
        return Reply.json(answer);
    }

    /** listingDetails: the public view of one listing with its specification and seller account. */
    private Reply details(Call call) {
        state.requireSession(call);
        JsonObject listing = listing(call);
        JsonObject detail = ListingSellers.withoutBookkeeping(listing);
        sellers.decorate(detail);
        JsonObject specification = new JsonObject();
        specification.addProperty("transmission", text(listing, "transmission"));
        specification.addProperty("engine_cc", listing.has("engine_cc") ? listing.get("engine_cc").getAsInt() : 0);
        specification.addProperty("fuel_type", text(listing, "fuel_type"));
        if (listing.has("specification")) listing.getAsJsonObject("specification").entrySet().forEach(e -> specification.add(e.getKey(), e.getValue()));
        detail.add("specification", specification);
        for (String key : TEXT_FIELDS) if (!detail.has(key)) detail.addProperty(key, "");
        for (String key : NUMBER_FIELDS) if (!detail.has(key)) detail.addProperty(key, 0);
        for (String key : FLAG_FIELDS) if (!detail.has(key)) detail.addProperty(key, false);
        for (String key : LIST_FIELDS) if (!detail.has(key)) detail.add(key, new JsonArray());
        for (String key : MAP_FIELDS) if (!detail.has(key)) detail.add(key, new JsonObject());
        JsonObject account = sellers.account(ListingSellers.sellerId(listing));
        JsonObject accountList = new JsonObject();
        accountList.add("account", account != null ? account : new JsonObject());
        detail.add("account", accountList);
        // Views feed the recommendations of the viewer (a signed-in user) and of everyone.
        JsonObject view = new JsonObject();
        view.addProperty("listing_id", listing.get("id").getAsLong());
        view.addProperty("visitor_user_id", call.header("visitor_user_id") == null ? "" : call.header("visitor_user_id"));
        state.record("listing_view", view);
        return Reply.json(detail);
    }

    /**
     * similarList: listings on sale of the same make and model, then of the same body type,
     * nearest in price first; never the listing itself. The app's filters and paging apply.
     */
    private Reply similar(Call call) {
        state.requireSession(call);
        JsonObject listing = listing(call);
        ListingSearch search = new ListingSearch(call, sellers, state.now);
        long price = listing.get("price").getAsLong();
        List<JsonObject> similar = new ArrayList<>();
        for (JsonObject other : search.results(state.listings.values())) {
            if (other.get("id").equals(listing.get("id"))) continue;
            if (sameModel(other, listing) || text(other, "body").equalsIgnoreCase(text(listing, "body"))) similar.add(other);
        }
        similar.sort(Comparator.comparing((JsonObject l) -> !sameModel(l, listing))
                .thenComparingLong(l -> Math.abs(l.get("price").getAsLong() - price))
                .thenComparingLong(l -> l.get("id").getAsLong()));
        JsonObject answer = new JsonObject();
        answer.add("result", rows(search.page(similar), false));
        return Reply.json(answer);
    }

    /**
     * recommendedList: for a signed-in user, listings like the ones they viewed (same make and
     * model counts twice, same body type once), not yet viewed, not their own; topped up with
     * the latest listings.
     */
    private Reply recommended(Call call) {
        String uuid = call.path("uuid");
        state.requireUser(call, uuid);
        List<JsonObject> viewed = new ArrayList<>();
        for (JsonObject view : state.records("listing_view")) {
            JsonObject listing = state.listings.get(view.get("listing_id").getAsLong());
            if (uuid.equals(text(view, "visitor_user_id")) && listing != null) viewed.add(listing);
        }
        Map<JsonObject, Integer> scores = new HashMap<>();
        for (JsonObject listing : forSale(call)) {
            if (viewed.contains(listing) || uuid.equals(ListingSellers.sellerId(listing))) continue;
            int score = 0;
            for (JsonObject seen : viewed) {
                if (sameModel(listing, seen)) score += 2;
                if (text(listing, "body").equalsIgnoreCase(text(seen, "body"))) score += 1;
            }
            scores.put(listing, score);
        }
        List<JsonObject> list = new ArrayList<>(scores.keySet());
        list.sort(Comparator.comparing((JsonObject l) -> -scores.get(l)).thenComparing(latest()));
        return recommendations(list);
    }

    /** anonRecommendedList: the most viewed listings on sale, then the latest. */
    private Reply anonRecommended(Call call) {
        state.requireSession(call);
        Map<Long, Integer> views = new HashMap<>();
        for (JsonObject view : state.records("listing_view")) views.merge(view.get("listing_id").getAsLong(), 1, Integer::sum);
        List<JsonObject> list = forSale(call);
        list.sort(Comparator.comparing((JsonObject l) -> -views.getOrDefault(l.get("id").getAsLong(), 0)).thenComparing(latest()));
        return recommendations(list);
    }

    private Reply recommendations(List<JsonObject> ranked) {
        List<JsonObject> top = ranked.subList(0, Math.min(RECOMMENDED, ranked.size()));
        JsonObject answer = new JsonObject();
        answer.addProperty("count", top.size());
        answer.addProperty("page_size", RECOMMENDED);
        answer.addProperty("page_number", 1);
        answer.addProperty("title", "Recommended for you");
        answer.add("result", rows(top, false));
        return Reply.json(answer);
    }

    /** searchSuggestions: every make and model on sale of the vehicle type, with its count. */
    private Reply models(Call call) {
        state.requireSession(call);
        Map<String, JsonObject> models = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (JsonObject listing : forSale(call)) {
            String key = text(listing, "make") + "\n" + text(listing, "model");
            JsonObject item = models.computeIfAbsent(key, k -> {
                JsonObject o = new JsonObject();
                o.addProperty("make", text(listing, "make"));
                o.addProperty("model", text(listing, "model"));
                o.addProperty("model_group", text(listing, "model_group"));
                o.addProperty("count", 0);
                return o;
            });
            item.addProperty("count", item.get("count").getAsInt() + 1);
        }
        JsonObject answer = new JsonObject();
        answer.add("result", State.array(new ArrayList<>(models.values())));
        return Reply.json(answer);
    }

    /** popularStateList: the states with listings on sale, most listings first. */
    private Reply popularStates(Call call) {
        state.requireSession(call);
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject listing : ListingSearch.published(state.listings.values())) counts.merge(text(listing, "state"), 1, Integer::sum);
        JsonArray states = new JsonArray();
        counts.entrySet().stream()
                .filter(e -> !e.getKey().isBlank())
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()))
                .forEach(e -> {
                    JsonObject item = new JsonObject();
                    item.addProperty("state", e.getKey());
                    item.addProperty("count", e.getValue());
                    states.add(item);
                });
        JsonObject answer = new JsonObject();
        answer.add("state", states);
        return Reply.json(answer);
    }

    /**
     * featuredDealers / anonFeaturedDealers: the featured dealers, most listings first; for a
     * signed-in user, the dealers of the user's own state come first.
     */
    private Reply featuredDealers(Call call, JsonObject user) {
        state.requireSession(call);
        String userState = user == null ? "" : text(user, "State").isEmpty() ? text(user, "state") : text(user, "State");
        Map<String, Integer> counts = new HashMap<>();
        for (JsonObject listing : ListingSearch.published(state.listings.values())) counts.merge(ListingSellers.sellerId(listing), 1, Integer::sum);
        List<JsonObject> dealers = new ArrayList<>();
        for (JsonObject dealer : sellers.dealerList()) if (dealer.has("_featured") && dealer.get("_featured").getAsBoolean()) dealers.add(dealer);
        dealers.sort(Comparator.comparing((JsonObject d) -> userState.isEmpty() || !userState.equalsIgnoreCase(text(d, "state")))
                .thenComparing(d -> -counts.getOrDefault(text(d, "id"), 0)));
        JsonArray result = new JsonArray();
        for (JsonObject dealer : dealers) result.add(sellers.dealerRow(dealer, counts.getOrDefault(text(dealer, "id"), 0)));
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return Reply.json(answer);
    }

    /**
     * dealerDetails: a seller's public account (AccountDetailResp), with company details for a
     * dealer; the seller hub opens it for private sellers too.
     */
    private Reply dealerDetails(Call call) {
        state.requireSession(call);
        JsonObject account = sellers.account(call.path("dealerId"));
        if (account == null) throw Reply.fail(404, "This seller is no longer available.");
        return Reply.json(account);
    }

    /** chatbotDealers: the ids of the dealers who answer through the chatbot. */
    private Reply chatbotDealers(Call call) {
        state.requireSession(call);
        JsonArray ids = new JsonArray();
        for (JsonObject dealer : sellers.dealerList()) if (dealer.has("_chatbot") && dealer.get("_chatbot").getAsBoolean()) ids.add(text(dealer, "id"));
        return Reply.json(ids);
    }

    private JsonObject listing(Call call) {
        long id;
        try {
            id = call.pathLong("listingId");
        } catch (NumberFormatException e) {
            throw Reply.fail(400, "This listing is no longer available.");
        }
        JsonObject listing = state.listings.get(id);
        if (listing == null) throw Reply.fail(400, "This listing is no longer available.");
        return listing;
    }

    /** The published listings of the call's vehicle_type (all of them without one). */
    private List<JsonObject> forSale(Call call) {
        String type = call.query("vehicle_type");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject listing : ListingSearch.published(state.listings.values())) {
            if (type == null || type.isEmpty() || type.equalsIgnoreCase(text(listing, "vehicle_type"))) list.add(listing);
        }
        return list;
    }

    /** Search rows (SearchListingResp): the listing with its seller's fields, without the detail-only parts. */
    private JsonArray rows(List<JsonObject> listings, boolean boss) {
        JsonArray rows = new JsonArray();
        for (JsonObject listing : listings) {
            JsonObject row = ListingSellers.withoutBookkeeping(listing);
            sellers.decorate(row);
            row.remove("equipment");
            row.remove("equipment_categories");
            row.remove("specification");
            row.addProperty("is_boss", boss && row.has("is_boss") && row.get("is_boss").getAsBoolean());
            rows.add(row);
        }
        return rows;
    }

    private static boolean sameModel(JsonObject a, JsonObject b) {
        return text(a, "make").equalsIgnoreCase(text(b, "make")) && text(a, "model").equalsIgnoreCase(text(b, "model"));
    }

    private static Comparator<JsonObject> latest() {
        return Comparator.comparing((JsonObject l) -> text(l, "modification_date"), Comparator.reverseOrder())
                .thenComparing(l -> l.get("id").getAsLong());
    }
}
