/*
 * Part of the backend stand-in (see Backend), registered by NewsRoutes: NewCarAPI, the new car
 * service with its own clients and Bearer tokens (api/api-login), the latest model years and the
 * owners' reviews of each make and model. Seeded from data/newcar.json.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class NewCarRoutes {
    /** The rating fields of a review that the stats average, with their titles. */
    private static final String[][] RATINGS = {
            {"overal_rating", "Overall rating"}, {"performance", "Performance"}, {"interior_design", "Interior design"},
            {"safety", "Safety"}, {"exterior_design", "Exterior design"}};

    private final State state;
    private final List<JsonObject> clients = new ArrayList<>();
    private final List<JsonObject> modelYears = new ArrayList<>();
    private final List<JsonObject> reviews = new ArrayList<>();
    private final Set<String> tokens = new HashSet<>();

    NewCarRoutes(State state) {
        this.state = state;
        JsonObject seed = state.seed("newcar.json").getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("clients")) clients.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("model_years")) modelYears.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("reviews")) reviews.add(e.getAsJsonObject());
        reviews.sort(Comparator.comparing((JsonObject r) -> r.get("created_at").getAsString()).reversed());
    }

    void register(Backend backend) {
        backend.route("POST", "newcar/api/api-login", this::login);
        backend.route("GET", "newcar/cms-api/get-latest-model-years", this::latestModelYears);
        backend.route("GET", "newcar/cms-api/get-review-stats", this::reviewStats);
        backend.route("GET", "newcar/cms-api/get-reviews", this::reviewPage);
        backend.route("PUT", "newcar/cms-api/helpful-review/{reviewId}", call -> {
            requireToken(call);
            JsonObject review = review(call.pathLong("reviewId"));
            int count = review.get("helpful_count").getAsInt();
            switch (String.valueOf(call.form("action"))) {
                case "increment": count++; break;
                case "decrement": count = Math.max(0, count - 1); break;
                default: throw Reply.fail(400, "The action must be increment or decrement.");
            }
            review.addProperty("helpful_count", count);
            return Reply.json(review);
        });
        backend.route("POST", "newcar/cms-api/report-review", call -> {
            requireToken(call);
            review(Long.parseLong(call.form("review_id")));
            state.record("review-reports", State.fields(call));
            return Reply.ok();
        });
    }

    private Reply login(Call call) {
        for (JsonObject client : clients) {
            if (client.get("email").getAsString().equals(call.form("email")) && client.get("password").getAsString().equals(call.form("password"))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.add(token);
                JsonObject body = new JsonObject();
                body.add("id", client.get("id"));
                body.addProperty("token", token);
                return Reply.json(body);
            }
        }
        throw Reply.fail(401, "These credentials do not match our records.");
    }

    private void requireToken(Call call) {
        String header = call.header("Authorization");
        if (header == null || !header.startsWith("Bearer ") || !tokens.contains(header.substring(7))) throw Reply.fail(401, "Unauthenticated.");
    }

    /** The newest model year of each make and model, newest years first, as many as asked. */
    private Reply latestModelYears(Call call) {
        requireToken(call);
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        for (JsonObject entry : modelYears) {
            String key = entry.get("make").getAsString() + "/" + entry.get("model").getAsString();
            JsonObject known = latest.get(key);
            if (known == null || entry.get("year").getAsInt() > known.get("year").getAsInt()) latest.put(key, entry);
        }
        List<JsonObject> list = new ArrayList<>(latest.values());
        list.sort(Comparator.comparing((JsonObject e) -> e.get("year").getAsInt()).thenComparing(e -> e.get("id").getAsLong()).reversed());
        JsonObject body = new JsonObject();
        body.add("model_years", State.array(list.subList(0, Math.min(list.size(), call.queryInt("model_years_count", 5)))));
        return Reply.json(body);
    }

    private List<JsonObject> reviewsOf(Call call) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject review : reviews) {
            if (review.get("make").getAsString().equalsIgnoreCase(call.query("make"))
                    && review.get("model").getAsString().equalsIgnoreCase(call.query("model"))) list.add(review);
        }
        return list;
    }

    private JsonObject review(long id) {
        for (JsonObject review : reviews) if (review.get("id").getAsLong() == id) return review;
        throw Reply.fail(404, "This review could not be found.");
    }

    private Reply reviewStats(Call call) {
        requireToken(call);
        List<JsonObject> list = reviewsOf(call);
        JsonObject body = new JsonObject();
        for (String[] rating : RATINGS) {
            double sum = 0;
            for (JsonObject review : list) sum += review.get(rating[0]).getAsInt();
            JsonObject item = new JsonObject();
            item.addProperty("avg", list.isEmpty() ? "0" : String.format(Locale.US, "%.1f", sum / list.size()));
            item.addProperty("title", rating[1]);
            body.add(rating[0], item);
        }
        body.addProperty("total", list.size());
        return Reply.json(body);
    }

    private Reply reviewPage(Call call) {
        requireToken(call);
        List<JsonObject> list = reviewsOf(call);
        int page = Math.max(call.queryInt("page", 1), 1);
        int size = call.queryInt("size", 10);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) data.add(list.get(i));
        JsonObject body = new JsonObject();
        body.addProperty("current_page", page);
        if (page * size < list.size()) {
            body.addProperty("next_page_url", "http://" + call.header("Host") + "/newcar/cms-api/get-reviews?make="
                    + URLEncoder.encode(call.query("make"), StandardCharsets.UTF_8) + "&model="
                    + URLEncoder.encode(call.query("model"), StandardCharsets.UTF_8) + "&page=" + (page + 1) + "&size=" + size);
        }
        body.addProperty("total", list.size());
        body.add("data", data);
        return Reply.json(body);
    }
}
