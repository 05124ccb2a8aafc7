/*
 * Part of the backend stand-in (see Backend): one listing search, from the query the app's
 * data.search.repo.SearchRemote builds out of a SearchForm (make, model, price/year/mileage ranges,
 * location, fuel, transmission, colour, condition, keyword, seller, badges, sort, page ...).
 * It filters the published listings, sorts, pages and counts them, and gives the facet counts
 * (data.search.resp.FacetResp), the title and the keyword suggestions of the answer.
 */
package standin.backend;

import static standin.backend.State.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Function;

final class ListingSearch {
    /** Query name → listing field compared as text, ignoring case. */
    private static final String[][] EXACT = {
            {"vehicle_type", "vehicle_type"}, {"make", "make"}, {"model_group", "model_group"}, {"model", "model"},
            {"variant", "variant"}, {"nickname_label", "nickname"}, {"state", "state"}, {"greater_area", "greater_area"},
            {"area", "area"}, {"city", "city"}, {"type", "type"}, {"body_type", "body"}, {"driven_wheel", "driven_wheel"},
            {"color", "color"}, {"fuel_type", "fuel_type"}, {"seller_id", "seller_id"}};
    /** Query bound → listing number field. */
    private static final String[][] RANGES = {
            {"min_price", "max_price", "price"}, {"min_registered_year", "max_registered_year", "registered_year"},
            {"min_mileage", "max_mileage", "mileage"}};
    /** Facet name (FacetResp) → listing field. */
    private static final String[][] FACETS = {
            {"make", "make"}, {"model_group", "model_group"}, {"model", "model"}, {"variant", "variant"},
            {"nickname_label", "nickname"}, {"type", "type"}, {"state", "state"}, {"greater_area", "greater_area"},
            {"city", "city"}, {"area", "area"}, {"body", "body"}, {"driven_wheel", "driven_wheel"}, {"color", "color"}};
    private static final Set<String> SORT_FIELDS = Set.of("price", "registered_year", "mileage", "modification_date");

    private final Function<String, String> query;
    private final ListingSellers sellers;
    private final String now;

    ListingSearch(Call call, ListingSellers sellers, long now) {
        this(call::query, sellers, now);
    }

    /** A search whose query values come from elsewhere (a saved search's parameters). */
    ListingSearch(Function<String, String> query, ListingSellers sellers, long now) {
        this.query = query;
        this.sellers = sellers;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.now = format.format(new Date(now));
    }

    /** Published listings (a seeded one without a status counts), the only ones a search shows. */
    static List<JsonObject> published(Collection<JsonObject> listings) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject listing : listings) if (isPublished(listing)) list.add(listing);
        return list;
    }

    /** On sale: status "Published", or none (a seeded listing). */
    static boolean isPublished(JsonObject listing) {
        String status = text(listing, "status");
        return status.isEmpty() || status.equalsIgnoreCase("Published");
    }

    /** The published listings that match every filter of the query, sorted as asked. */
    List<JsonObject> results(Collection<JsonObject> listings) {
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject listing : published(listings)) if (matches(listing)) matches.add(listing);
        matches.sort(order());
        return matches;
    }

    boolean matches(JsonObject listing) {
        for (String[] f : EXACT) {
            String wanted = param(f[0]);
            if (!wanted.isEmpty() && !wanted.equalsIgnoreCase(text(listing, f[1]))) return false;
        }
        for (String[] r : RANGES) {
            long value = listing.has(r[2]) ? listing.get(r[2]).getAsLong() : 0;
            if (!param(r[0]).isEmpty() && value < number(r[0])) return false;
            if (!param(r[1]).isEmpty() && value > number(r[1])) return false;
        }
        if (!param("transmission").isEmpty()
                && !transmission(param("transmission")).equals(transmission(text(listing, "transmission")))) return false;
        if (!param("keyword").isEmpty()) {
            String text = (text(listing, "title") + " " + text(listing, "make") + " " + text(listing, "model") + " "
                    + text(listing, "variant") + " " + text(listing, "body") + " " + text(listing, "color")).toLowerCase();
            for (String word : param("keyword").toLowerCase().split("\\s+")) if (!text.contains(word)) return false;
        }
        if (!param("listing_ids").isEmpty() && !array("listing_ids").contains(listing.get("id"))) return false;
        if (!param("profile_type").isEmpty() && !strings(array("profile_type")).contains(sellers.profileType(listing))) return false;
        if (!param("dealer_vanity_name").isEmpty() && !param("dealer_vanity_name").equalsIgnoreCase(sellers.username(listing))) return false;
        if (!param("badges").isEmpty()) {
            Set<String> wanted = strings(array("badges"));
            wanted.retainAll(strings(listing.has("badges") ? listing.getAsJsonArray("badges") : new JsonArray()));
            if (wanted.isEmpty()) return false;
        }
        if (on("hotdeal") && !hotDeal(listing)) return false;
        if (on("inspected") && !flag(listing, "inspected")) return false;
        if (on("registration_card") && !flag(listing, "registration_card")) return false;
        if (on("free_downpayment") && !flag(listing, "free_downpayment")) return false;
        return !on("video") || (listing.has("videos") && !listing.getAsJsonArray("videos").isEmpty());
    }

    /** A hot deal on now: flagged, and today between its start and expiry. */
    boolean hotDeal(JsonObject listing) {
        return flag(listing, "hotdeal") && now.compareTo(text(listing, "hotdeal_start_date")) > 0
                && now.compareTo(text(listing, "hotdeal_expiry_date")) < 0;
    }

    /**
     * The sort of the query ({"price":"asc"} ...); without one (best match) boosted listings come
     * first when boss=1, then featured ones, then the latest updated.
     */
    Comparator<JsonObject> order() {
        Comparator<JsonObject> byId = Comparator.comparingLong(l -> l.get("id").getAsLong());
        String sort = param("sort");
        if (sort.isEmpty()) {
            boolean boss = "1".equals(param("boss"));
            Comparator<JsonObject> best = Comparator.comparing((JsonObject l) -> !(boss && flag(l, "is_boss")));
            return best.thenComparing(l -> !flag(l, "featured"))
                    .thenComparing((JsonObject l) -> text(l, "modification_date"), Comparator.reverseOrder())
                    .thenComparing(byId);
        }
        JsonObject fields;
        try {
            fields = JsonParser.parseString(sort).getAsJsonObject();
        } catch (RuntimeException e) {
            throw Reply.fail(400, "Invalid sort: " + sort);
        }
        Comparator<JsonObject> order = null;
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            String field = e.getKey();
            if (!SORT_FIELDS.contains(field)) throw Reply.fail(400, "Cannot sort by " + field);
            Comparator<JsonObject> c = field.equals("modification_date")
                    ? Comparator.comparing(l -> text(l, field))
                    : Comparator.comparingLong(l -> l.has(field) ? l.get(field).getAsLong() : 0);
            if ("desc".equalsIgnoreCase(e.getValue().getAsString())) c = c.reversed();
            order = order == null ? c : order.thenComparing(c);
        }
        return order == null ? byId : order.thenComparing(byId);
    }

    int pageNumber() {
        int page = intParam("page_number", 1);
        if (page < 1) throw Reply.fail(400, "page_number starts at 1");
        return page;
    }

    int pageSize() {
        int size = intParam("page_size", 10);
        if (size < 1) throw Reply.fail(400, "page_size must be at least 1");
        return size;
    }

    /** One page of the results. */
    List<JsonObject> page(List<JsonObject> results) {
        int from = (int) Math.min((long) (pageNumber() - 1) * pageSize(), results.size());
        return results.subList(from, Math.min(from + pageSize(), results.size()));
    }

    /** Counts per value for each facet of FacetResp, most listings first. */
    static JsonObject facets(List<JsonObject> results) {
        JsonObject facets = new JsonObject();
        for (String[] f : FACETS) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject listing : results) {
                String value = text(listing, f[1]);
                if (!value.isBlank()) counts.merge(value, 1, Integer::sum);
            }
            JsonObject facet = new JsonObject();
            counts.entrySet().stream()
                    .sorted(Map.Entry.<String, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()))
                    .forEach(e -> facet.addProperty(e.getKey(), e.getValue()));
            facets.add(f[0], facet);
        }
        return facets;
    }

    /** The heading of the results, e.g. "Used Toyota Vios for sale in Selangor". */
    String title() {
        StringBuilder title = new StringBuilder();
        String type = param("type");
        if (!type.isEmpty()) title.append(Character.toUpperCase(type.charAt(0))).append(type.substring(1)).append(' ');
        String vehicle = (param("make") + " " + (param("model").isEmpty() ? param("model_group") : param("model"))).trim();
        title.append(vehicle.isEmpty() ? (title.length() == 0 ? "Cars" : "cars") : vehicle).append(" for sale");
        for (String place : new String[]{param("city"), param("area"), param("state"), param("greater_area")}) {
            if (!place.isEmpty()) return title.append(" in ").append(place).toString();
        }
        return title.toString();
    }

    /**
     * For a keyword that found nothing: the makes and models of the listings on sale that share
     * a word beginning with any typed word (e.g. "camri" suggests "Toyota Camry").
     */
    JsonArray suggestions(Collection<JsonObject> listings, int count) {
        JsonArray suggestions = new JsonArray();
        if (count > 0 || param("keyword").isEmpty()) return suggestions;
        Set<String> names = new LinkedHashSet<>();
        for (JsonObject listing : published(listings)) {
            String name = text(listing, "make") + " " + text(listing, "model");
            for (String word : param("keyword").toLowerCase().split("\\s+")) {
                String stem = word.substring(0, Math.min(3, word.length()));
                for (String part : name.toLowerCase().split("\\s+")) if (part.startsWith(stem)) names.add(name);
            }
        }
        for (String name : names) {
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("keyword", name);
            suggestions.add(suggestion);
        }
        return suggestions;
    }

    /** Whether the query only asks for the count (fields_return=["count"]). */
    boolean countOnly() {
        return param("fields_return").contains("count");
    }

    String param(String name) {
        String value = query.apply(name);
        return value == null ? "" : value.trim();
    }

    private boolean on(String name) {
        String value = param(name);
        return value.equals("1") || value.equalsIgnoreCase("true");
    }

    private long number(String name) {
        try {
            return Long.parseLong(param(name));
        } catch (NumberFormatException e) {
            throw Reply.fail(400, "Invalid " + name + ": " + param(name));
        }
    }

    private int intParam(String name, int fallback) {
        return param(name).isEmpty() ? fallback : (int) number(name);
    }

    private JsonArray array(String name) {
        try {
            return JsonParser.parseString(param(name)).getAsJsonArray();
        } catch (RuntimeException e) {
            throw Reply.fail(400, "Invalid " + name + ": " + param(name));
        }
    }

    private static Set<String> strings(JsonArray array) {
        Set<String> set = new LinkedHashSet<>();
        for (JsonElement e : array) set.add(e.getAsString().toLowerCase());
        return set;
    }

    private static boolean flag(JsonObject listing, String key) {
        JsonElement value = listing.get(key);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    /** "Automatic", "Auto", "AT" and "manual", "Manual", "MT" compare as the same two values. */
    private static String transmission(String value) {
        String v = value.toLowerCase();
        if (v.startsWith("auto") || v.equals("at")) return "automatic";
        if (v.startsWith("man") || v.equals("mt")) return "manual";
        return v;
    }
}
