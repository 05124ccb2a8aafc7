/*
 * Part of the backend stand-in (see Backend): the car and place choices of the create-ad and
 * check-price screens (data/taxonomy.json, data/locations.json, data/colors.json), served to the
 * ad form (icar: ICarAPI's year/make/model/vehicle, state/area/city, colours, popular makes) and to
 * the garage (vehicle: VehicleAPI), and the average price of a car.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

final class SellerTaxonomy {
    /** The last model year on sale, the year new_price stands for. */
    private static final int CURRENT_YEAR = 2024;
    private static final double YEARLY_DEPRECIATION = 0.9;
    private static final int YEARLY_MILEAGE = 15000;
    private static final int POPULAR_MAKES = 4;

    /** One car on sale: a model generation in one year, with one variant and transmission. */
    static final class Vehicle {
        final String vcode, make, model, group, nickname, variant, body, type, fuel, transmission, drivenWheel, vehicleName;
        final int year, month, engineCc;
        final long newPrice;

        Vehicle(JsonObject model, JsonObject generation, JsonObject variant, String make, int year, String transmission) {
            this.make = make;
            this.model = model.get("name").getAsString();
            this.group = model.get("group").getAsString();
            this.nickname = generation.get("nickname").getAsString();
            this.month = generation.has("month") ? generation.get("month").getAsInt() : 0;
            this.variant = variant.get("variant").getAsString();
            this.body = model.get("body").getAsString();
            this.type = model.get("type").getAsString();
            this.fuel = (variant.has("fuel") ? variant : model).get("fuel").getAsString();
            this.engineCc = variant.get("engine_cc").getAsInt();
            this.drivenWheel = variant.get("driven_wheel").getAsString();
            this.newPrice = variant.get("new_price").getAsLong();
            this.year = year;
            this.transmission = transmission;
            this.vehicleName = make + " " + this.model + " " + this.variant + " " + transmission;
            this.vcode = slug(make + " " + this.model + " " + year + " " + nickname + " " + this.variant + " " + transmission.charAt(0));
        }

        /** The wire form of privateseller.resp.VehicleResp (engine in cc). */
        JsonObject forAd() {
            JsonObject o = common();
            o.addProperty("variant_facet", variant);
            o.addProperty("engine_cc", engineCc);
            JsonObject wheel = new JsonObject();
            wheel.addProperty("Driven Wheel", drivenWheel);
            JsonObject spec = new JsonObject();
            spec.add("transmission", wheel);
            o.add("specification", spec);
            return o;
        }

        /** The wire form of garage.resp.VehicleDetailResp (engine in litres, as text). */
        JsonObject forGarage() {
            JsonObject o = common();
            o.addProperty("variant_facet_unique", variant);
            o.addProperty("engine_cc", String.format(Locale.US, "%.1f", engineCc / 1000.0));
            return o;
        }

        private JsonObject common() {
            JsonObject o = new JsonObject();
            o.addProperty("icar_vcode", vcode);
            o.addProperty("make", make);
            o.addProperty("model", model);
            o.addProperty("group", group);
            o.addProperty("month", month);
            o.addProperty("year", year);
            o.addProperty("variant", variant);
            o.addProperty("body", body);
            o.addProperty("transmission", transmission);
            o.addProperty("vehicle_name", vehicleName);
            o.addProperty("type", type);
            o.addProperty("nickname", nickname);
            return o;
        }

        /** The car's fields in a listing (data.search.resp.ListingResp names). */
        void copyTo(JsonObject listing) {
            listing.addProperty("icar_vcode", vcode);
            listing.addProperty("make", make);
            listing.addProperty("model", model);
            listing.addProperty("model_group", group);
            listing.addProperty("nickname", nickname);
            listing.addProperty("variant", variant);
            listing.addProperty("variant_facet", variant);
            listing.addProperty("body", body);
            listing.addProperty("year", year);
            listing.addProperty("month", month);
            listing.addProperty("transmission", transmission);
            listing.addProperty("engine_cc", engineCc);
            listing.addProperty("vehicle_name", vehicleName);
            listing.addProperty("vehicle_type", type);
            listing.addProperty("fuel_type", fuel);
        }
    }

    private final State state;
    private final Map<String, String> logos = new LinkedHashMap<>();
    private final List<Vehicle> vehicles = new ArrayList<>();
    private final JsonArray locations;
    private final JsonArray colors;

    SellerTaxonomy(State state) {
        this.state = state;
        for (JsonElement m : state.seed("taxonomy.json").getAsJsonObject().getAsJsonArray("makes")) {
            JsonObject make = m.getAsJsonObject();
            String name = make.get("name").getAsString();
            logos.put(name, make.get("logo").getAsString());
            for (JsonElement model : make.getAsJsonArray("models"))
                for (JsonElement generation : model.getAsJsonObject().getAsJsonArray("generations")) {
                    JsonObject g = generation.getAsJsonObject();
                    for (int year = g.get("from").getAsInt(); year <= g.get("to").getAsInt(); year++)
                        for (JsonElement variant : model.getAsJsonObject().getAsJsonArray("variants"))
                            for (JsonElement transmission : variant.getAsJsonObject().getAsJsonArray("transmissions"))
                                vehicles.add(new Vehicle(model.getAsJsonObject(), g, variant.getAsJsonObject(), name, year, transmission.getAsString()));
                }
        }
        locations = state.seed("locations.json").getAsJsonArray();
        colors = state.seed("colors.json").getAsJsonArray();
    }

    void register(Backend backend) {
        for (String service : new String[]{"icar", "vehicle"}) {
            backend.route("GET", service + "/{lang}/year", this::years);
            backend.route("GET", service + "/{lang}/year/{year}", this::makes);
            backend.route("GET", service + "/{lang}/year/{year}/{make}", this::models);
        }
        backend.route("GET", "icar/{lang}/year/{year}/{make}/{model}", call -> {
            JsonArray list = new JsonArray();
            for (Vehicle v : vehicles(call)) list.add(v.forAd());
            return Reply.json(list);
        });
        backend.route("GET", "vehicle/{lang}/year/{year}/{make}/{model}", call -> {
            JsonArray list = new JsonArray();
            for (Vehicle v : vehicles(call)) list.add(v.forGarage());
            JsonObject body = new JsonObject();
            body.add("vehicles", list);
            return Reply.json(body);
        });
        backend.route("GET", "icar/{lang}/make/popular", this::popularMakes);
        backend.route("GET", "icar/{lang}/state", call -> {
            state.requireSession(call);
            return names(locations);
        });
        backend.route("GET", "icar/{lang}/state/{state}", call -> {
            state.requireSession(call);
            return names(place(call).getAsJsonArray("areas"));
        });
        backend.route("GET", "icar/{lang}/state/{state}/{area}", call -> {
            state.requireSession(call);
            JsonObject area = child(place(call).getAsJsonArray("areas"), call.path("area"));
            if (area == null) throw Reply.fail(404, "Unknown area: " + call.path("area"));
            return names(area.getAsJsonArray("cities"));
        });
        backend.route("GET", "icar/{lang}/listing/color", call -> {
            state.requireSession(call);
            return Reply.json(colors);
        });
        backend.route("GET", "icar/{lang}/vehicle/averageprice", this::averagePrice);
    }

    // <editor-fold desc="Cars">
    Vehicle vehicle(String vcode) {
        for (Vehicle v : vehicles) if (v.vcode.equals(vcode)) return v;
        return null;
    }

    private Reply years(Call call) {
        state.requireSession(call);
        TreeSet<Integer> years = new TreeSet<>(Comparator.reverseOrder());
        for (Vehicle v : vehicles) years.add(v.year);
        JsonArray list = new JsonArray();
        for (int year : years) {
            JsonObject o = new JsonObject();
            o.addProperty("year", year);
            o.addProperty("month", 0);
            list.add(o);
        }
        return Reply.json(list);
    }

    private Reply makes(Call call) {
        TreeSet<String> names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        for (Vehicle v : vehicles(call)) names.add(v.make);
        return names(names);
    }

    private Reply models(Call call) {
        TreeSet<String> names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        for (Vehicle v : vehicles(call)) names.add(v.model);
        return names(names);
    }

    /** The cars of the path's year, and make and model where the path has them. */
    private List<Vehicle> vehicles(Call call) {
        state.requireSession(call);
        int year;
        try {
            year = Integer.parseInt(call.path("year"));
        } catch (NumberFormatException e) {
            throw Reply.fail(400, "Please choose a year.");
        }
        List<Vehicle> list = new ArrayList<>();
        for (Vehicle v : vehicles)
            if (v.year == year && same(call.path("make"), v.make) && same(call.path("model"), v.model)) list.add(v);
        return list;
    }

    private static boolean same(String wanted, String value) {
        return wanted == null || wanted.equalsIgnoreCase(value);
    }

    /** The makes with the most cars on sale first (in taxonomy order when even), for the make picker's top row. */
    private Reply popularMakes(Call call) {
        state.requireSession(call);
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String make : logos.keySet()) counts.put(make, 0);
        for (JsonObject listing : state.listings.values())
            if (ListingSearch.isPublished(listing)) counts.computeIfPresent(State.text(listing, "make"), (k, n) -> n + 1);
        List<String> makes = new ArrayList<>(counts.keySet());
        makes.sort(Comparator.comparing(counts::get, Comparator.reverseOrder()));
        JsonArray list = new JsonArray();
        for (String make : makes.subList(0, Math.min(POPULAR_MAKES, makes.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("name", make);
            o.addProperty("logo", logos.get(make));
            list.add(o);
        }
        return Reply.json(list);
    }

    /**
     * The price range of a car: the lowest and highest asking price of the published listings of
     * the same year, make, model and variant; without any, the seeded price new, less a tenth a year
     * and a percent per 10,000 km off the usual mileage for its age (at most a tenth), within 5%.
     */
    private Reply averagePrice(Call call) {
        state.requireSession(call);
        Vehicle v = vehicle(String.valueOf(call.query("icar_vcode")));
        if (v == null) throw Reply.fail(404, "We have no price for this car yet.");
        long min = Long.MAX_VALUE, max = 0;
        for (JsonObject listing : state.listings.values()) {
            if (!ListingSearch.isPublished(listing) || SellerRoutes.number(listing, "year") != v.year
                    || !v.make.equalsIgnoreCase(State.text(listing, "make"))
                    || !v.model.equalsIgnoreCase(State.text(listing, "model"))
                    || !v.variant.equalsIgnoreCase(State.text(listing, "variant"))) continue;
            long price = SellerRoutes.number(listing, "price");
            min = Math.min(min, price);
            max = Math.max(max, price);
        }
        if (max == 0) {
            double average = v.newPrice * Math.pow(YEARLY_DEPRECIATION, CURRENT_YEAR - v.year);
            int usual = YEARLY_MILEAGE * (CURRENT_YEAR + 1 - v.year);
            double offset = (call.queryInt("mileage", usual) - usual) / 10000.0 * 0.01;
            average *= 1 - Math.max(-0.1, Math.min(0.1, offset));
            min = Math.round(average * 0.95 / 100) * 100;
            max = Math.round(average * 1.05 / 100) * 100;
        }
        JsonObject data = new JsonObject();
        data.addProperty("min", min);
        data.addProperty("max", max);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return Reply.json(body);
    }
    // </editor-fold>

    // <editor-fold desc="Places and colours">
    private JsonObject place(Call call) {
        JsonObject place = child(locations, call.path("state"));
        if (place == null) throw Reply.fail(404, "Unknown state: " + call.path("state"));
        return place;
    }

    /** The entry of a list of names, or of objects with a name, that has the given name. */
    private static JsonObject child(JsonArray list, String name) {
        for (JsonElement e : list) {
            JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : named(e.getAsString());
            if (o.get("name").getAsString().equalsIgnoreCase(name)) return o;
        }
        return null;
    }

    /** Whether the state, area (may be blank) and city (may be blank, needs an area) are a known place. */
    boolean isPlace(String stateName, String area, String city) {
        JsonObject place = child(locations, stateName);
        if (place == null) return false;
        if (area.isBlank()) return city.isBlank();
        JsonObject a = child(place.getAsJsonArray("areas"), area);
        return a != null && (city.isBlank() || child(a.getAsJsonArray("cities"), city) != null);
    }

    /** The colour's hex value, or null for an unknown colour. */
    String colorHex(String name) {
        JsonObject color = child(colors, name);
        return color == null ? null : color.get("hex_value").getAsString();
    }
    // </editor-fold>

    private static Reply names(Iterable<?> items) {
        JsonArray list = new JsonArray();
        for (Object item : items) {
            String name = item instanceof JsonElement && ((JsonElement) item).isJsonObject()
                    ? ((JsonElement) item).getAsJsonObject().get("name").getAsString()
                    : item instanceof JsonElement ? ((JsonElement) item).getAsString() : item.toString();
            list.add(named(name));
        }
        return Reply.json(list);
    }

    private static JsonObject named(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        return o;
    }

    private static String slug(String text) {
        return text.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9.]+", "-");
    }
}
