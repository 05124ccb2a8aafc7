/*
 * Part of the backend stand-in (see Backend): the site's search pages, "[en/]for-sale/..." (the
 * links country/DeepLinkFlavor reads as a search). With return_json=true, as the app's
 * getSearchQueryParams asks, a page answers with its search as data.search.resp.DeepLinkSearchResp:
 * the path segments name a condition, make, model, state, area or city by their slug
 * ("for-sale/used/toyota/vios/selangor"), the query gives the other filters under the same names.
 */
package standin.backend;

import static standin.backend.State.text;

import com.google.gson.JsonObject;

import java.util.List;

final class ListingWebSearch {
    private static final String[] TEXTS = {"keyword", "make", "model_group", "model", "nickname_label", "variant", "type",
            "vehicle_type", "body_type", "color", "transmission", "greater_area", "state", "city", "area", "driven_wheel",
            "profile_type", "fuel_type", "dealer_vanity_name", "seller_id", "badge_operator"};
    private static final String[] NUMBERS = {"min_price", "max_price", "min_year", "max_year", "min_registered_year",
            "max_registered_year", "min_mileage", "max_mileage"};
    private static final String[] FLAGS = {"hotdeal", "video", "inspected", "registration_card", "carsome", "carsomecertified",
            "certifiedpreowned", "auc", "auccertified", "free_downpayment", "bmw"};
    private static final List<String> CONDITIONS = List.of("new", "used", "recon");
    /** How many path segments after "for-sale" a search page may have. */
    private static final int MAX_SEGMENTS = 5;

    private final State state;

    ListingWebSearch(State state) {
        this.state = state;
    }

    void register(Backend backend) {
        for (String prefix : new String[]{"", "en/"}) {
            StringBuilder pattern = new StringBuilder(prefix + "for-sale");
            backend.route("GET", pattern.toString(), this::page);
            for (int i = 1; i <= MAX_SEGMENTS; i++) {
                backend.route("GET", pattern.append("/{s").append(i).append('}').toString(), this::page);
            }
        }
    }

    private Reply page(Call call) {
        if (!"true".equals(call.query("return_json"))) throw Reply.fail(404, "This page is only served as JSON here.");
        JsonObject search = new JsonObject();
        for (String name : TEXTS) search.addProperty(name, query(call, name));
        if (search.get("vehicle_type").getAsString().isEmpty()) search.addProperty("vehicle_type", "car");
        for (String name : NUMBERS) {
            try {
                search.addProperty(name, query(call, name).isEmpty() ? 0 : Integer.parseInt(query(call, name)));
            } catch (NumberFormatException e) {
                throw Reply.fail(400, "Invalid " + name + ": " + query(call, name));
            }
        }
        for (String name : FLAGS) search.addProperty(name, query(call, name).equals("1") || query(call, name).equalsIgnoreCase("true"));
        for (int i = 1; i <= MAX_SEGMENTS && call.path("s" + i) != null; i++) {
            String segment = call.path("s" + i);
            if (!place(search, segment)) throw Reply.fail(404, "No search page for-sale/.../" + segment);
        }
        return Reply.json(search);
    }

    /** Puts the value a path segment names into the search; false when it names nothing known. */
    private boolean place(JsonObject search, String segment) {
        if (CONDITIONS.contains(segment)) {
            search.addProperty("type", segment);
            return true;
        }
        String make = search.get("make").getAsString();
        for (JsonObject listing : state.listings.values()) {
            if (segment.equals(slug(text(listing, "make")))) return set(search, "make", text(listing, "make"));
            boolean ofMake = make.isEmpty() || make.equalsIgnoreCase(text(listing, "make"));
            if (ofMake && segment.equals(slug(text(listing, "model")))) {
                search.addProperty("make", text(listing, "make"));
                return set(search, "model", text(listing, "model"));
            }
            if (segment.equals(slug(text(listing, "state")))) return set(search, "state", text(listing, "state"));
            if (segment.equals(slug(text(listing, "area")))) return set(search, "area", text(listing, "area"));
            if (segment.equals(slug(text(listing, "city")))) return set(search, "city", text(listing, "city"));
        }
        return false;
    }

    private static boolean set(JsonObject search, String name, String value) {
        search.addProperty(name, value);
        return true;
    }

    /** "3 Series" → "3-series", "Kuala Lumpur" → "kuala-lumpur". */
    static String slug(String value) {
        return value.toLowerCase().replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    private static String query(Call call, String name) {
        String value = call.query(name);
        return value == null ? "" : value.trim();
    }
}
