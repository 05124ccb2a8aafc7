/*
 * Part of the backend stand-in (see Backend): each signed-in user's garage of own cars
 * (IntentioAPI: add, list, delete; the body is data.garage.req.MyGarageReq, the answers
 * data.garage.resp.MyGarageResp, wrapped under "data").
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class SellerGarage {
    private static final String[] TEXT_FIELDS = {"car", "make", "model", "variant", "transmission", "icar_vcode", "remarks", "plate_number"};
    private static final String[] NUMBER_FIELDS = {"year", "engine", "mileage"};

    private final State state;
    private final SellerTaxonomy taxonomy;
    /** Every garage car, in the order added; "user_id" is its owner's account_uuid. */
    private final List<JsonObject> cars = new ArrayList<>();

    SellerGarage(State state, SellerTaxonomy taxonomy) {
        this.state = state;
        this.taxonomy = taxonomy;
    }

    void register(Backend backend) {
        backend.route("POST", "intentio/{lang}/garages", this::add);
        backend.route("GET", "intentio/{lang}/garages", call -> {
            String owner = State.text(state.requireUser(call), "account_uuid");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject car : cars) if (State.text(car, "user_id").equals(owner)) mine.add(car);
            JsonObject body = new JsonObject();
            body.add("data", State.array(mine));
            return Reply.json(body);
        });
        backend.route("DELETE", "intentio/{lang}/garages/{id}", call -> {
            String owner = State.text(state.requireUser(call), "account_uuid");
            for (JsonObject car : cars) {
                if (car.get("id").getAsLong() != call.pathLong("id")) continue;
                if (!State.text(car, "user_id").equals(owner)) throw Reply.fail(403, "This car isn't in your garage.");
                cars.remove(car);
                return wrap(car);
            }
            throw Reply.fail(404, "This car is no longer in your garage.");
        });
    }

    /** Adds a car of the taxonomy (by its icar_vcode) to the caller's garage, under a new id. */
    private Reply add(Call call) {
        JsonObject user = state.requireUser(call);
        JsonObject req;
        try {
            req = call.json().getAsJsonObject();
        } catch (RuntimeException e) {
            throw Reply.fail(400, "The car could not be read.");
        }
        if (taxonomy.vehicle(State.text(req, "icar_vcode")) == null) throw Reply.fail(400, "Please choose your car again.");
        JsonObject car = new JsonObject();
        car.addProperty("id", state.nextId());
        car.addProperty("project", String.valueOf(call.header("platform")));
        car.addProperty("user_id", State.text(user, "account_uuid"));
        for (String field : TEXT_FIELDS) car.addProperty(field, State.text(req, field));
        for (String field : NUMBER_FIELDS) {
            JsonElement value = req.get(field);
            car.addProperty(field, value == null || value.isJsonNull() ? 0 : value.getAsInt());
        }
        cars.add(car);
        return wrap(car);
    }

    private static Reply wrap(JsonObject car) {
        JsonObject body = new JsonObject();
        body.add("data", car);
        return Reply.json(body);
    }
}
