/*
 * Part of the backend stand-in (see Backend): the ad packages a private seller may buy for an ad
 * (data/packages.json: basic, advanced, premium), their payment page and enquiries. Paying on the
 * page gives the ad the package: featured and highlighted for some days and bumps every few days.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class SellerPackages {
    private final State state;
    private final SellerRoutes listings;
    private final JsonObject seed;
    /** Payment pages by their code: listing_id, package, account_uuid and whether paid. */
    private final Map<String, JsonObject> payments = new HashMap<>();
    private Backend backend;

    SellerPackages(State state, SellerRoutes listings) {
        this.state = state;
        this.listings = listings;
        this.seed = state.seed("packages.json").getAsJsonObject();
    }

    void register(Backend backend) {
        this.backend = backend;
        backend.route("GET", "icar/{lang}/account/private_seller_packages", call -> {
            state.requireSession(call);
            JsonObject body = new JsonObject();
            body.add("images", seed.get("images"));
            return Reply.json(body);
        });
        backend.route("GET", "icar/{lang}/account/{sellerId}/private_login_url", this::paymentUrl);
        backend.route("POST", "icar/{lang}/account/{sellerId}/private_seller_package_enquiry", call -> {
            state.requireUser(call, call.path("sellerId"));
            long listingId = SellerRoutes.number(State.fields(call), "listing_id");
            listings.owned(call, listingId);
            JsonObject enquiry = new JsonObject();
            enquiry.addProperty("account_uuid", call.path("sellerId"));
            enquiry.addProperty("listing_id", listingId);
            enquiry.addProperty("package_name", pkg(call.form("package_name")).get("name").getAsString());
            state.record("package_enquiry", enquiry);
            return Reply.ok();
        });
        backend.route("GET", "pay/{package}", call -> page(payment(call), false));
        backend.route("POST", "pay/{package}", call -> {
            JsonObject payment = payment(call);
            if (!payment.get("paid").getAsBoolean()) {
                JsonObject listing = state.listings.get(payment.get("listing_id").getAsLong());
                if (listing == null) throw Reply.fail(404, "This ad no longer exists.");
                apply(listing, pkg(payment.get("package").getAsString()));
                payment.addProperty("paid", true);
                state.record("package_payment", payment.deepCopy());
            }
            return page(payment, true);
        });
    }

    /** A payment page on the stand-in for one of the caller's ads and a paid package. */
    private Reply paymentUrl(Call call) {
        state.requireUser(call, call.path("sellerId"));
        long listingId;
        try {
            listingId = Long.parseLong(String.valueOf(call.query("listingId")));
        } catch (NumberFormatException e) {
            throw Reply.fail(400, "Please choose the ad to upgrade.");
        }
        listings.owned(call, listingId);
        JsonObject pkg = pkg(call.query("package"));
        if (pkg.get("price").getAsLong() == 0) throw Reply.fail(400, "The " + title(pkg) + " package is free: nothing to pay.");
        String code = UUID.randomUUID().toString().replace("-", "");
        JsonObject payment = new JsonObject();
        payment.addProperty("listing_id", listingId);
        payment.addProperty("package", pkg.get("name").getAsString());
        payment.addProperty("account_uuid", call.path("sellerId"));
        payment.addProperty("paid", false);
        payments.put(code, payment);
        JsonObject body = new JsonObject();
        body.addProperty("url", backend.baseUrl() + "pay/" + pkg.get("name").getAsString() + "?listing=" + listingId + "&code=" + code);
        return Reply.json(body);
    }

    private JsonObject payment(Call call) {
        String code = call.query("code") != null ? call.query("code") : call.form("code");
        JsonObject payment = code == null ? null : payments.get(code);
        if (payment == null || !payment.get("package").getAsString().equals(call.path("package")))
            throw Reply.fail(404, "This payment link is not valid. Please start again from the app.");
        return payment;
    }

    private JsonObject pkg(String name) {
        for (JsonElement p : seed.getAsJsonArray("packages"))
            if (p.getAsJsonObject().get("name").getAsString().equalsIgnoreCase(String.valueOf(name))) return p.getAsJsonObject();
        throw Reply.fail(400, "Unknown package: " + name);
    }

    private static String title(JsonObject pkg) {
        return pkg.get("title").getAsString();
    }

    /** Gives an ad a package from now: featured and highlighted until their days end, bumps from now on every few days. */
    private void apply(JsonObject listing, JsonObject pkg) {
        long now = state.now;
        int featured = pkg.get("featured_days").getAsInt(), highlight = pkg.get("highlight_days").getAsInt();
        if (featured > 0) {
            listing.addProperty("featured", true);
            listing.addProperty("featured_expiry_date", SellerRoutes.utc(now + featured * SellerRoutes.DAY_MS));
            listing.addProperty("_featured_expiry_date", now + featured * SellerRoutes.DAY_MS);
        }
        if (highlight > 0) {
            listing.addProperty("highlighted", true);
            listing.addProperty("highlight_expiry_date", SellerRoutes.utc(now + highlight * SellerRoutes.DAY_MS));
            listing.addProperty("_highlight_expiry_date", now + highlight * SellerRoutes.DAY_MS);
        }
        JsonArray bumps = new JsonArray();
        for (int i = 0; i < pkg.get("bumps").getAsInt(); i++) bumps.add(now + i * pkg.get("bump_interval_days").getAsInt() * SellerRoutes.DAY_MS);
        if (bumps.size() > 0) listing.add("_bumps", bumps);
        listing.addProperty("_package", pkg.get("name").getAsString());
        listings.touch(listing);
    }

    /** The plain HTML payment page: what the package gives, and a button to pay (or that it is paid). */
    private Reply page(JsonObject payment, boolean justPaid) {
        JsonObject pkg = pkg(payment.get("package").getAsString());
        JsonObject listing = state.listings.get(payment.get("listing_id").getAsLong());
        String ad = listing == null ? "Ad " + payment.get("listing_id").getAsLong() : State.text(listing, "title");
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(title(pkg))).append(" package</title></head><body><h1>").append(escape(title(pkg)))
                .append(" package</h1><p>For your ad: ").append(escape(ad)).append("</p><ul>");
        if (pkg.get("featured_days").getAsInt() > 0) html.append("<li>Featured for ").append(pkg.get("featured_days").getAsInt()).append(" days</li>");
        if (pkg.get("highlight_days").getAsInt() > 0) html.append("<li>Highlighted for ").append(pkg.get("highlight_days").getAsInt()).append(" days</li>");
        if (pkg.get("bumps").getAsInt() > 0) html.append("<li>").append(pkg.get("bumps").getAsInt()).append(" bumps, one every ")
                .append(pkg.get("bump_interval_days").getAsInt()).append(" days</li>");
        String price = String.format(Locale.US, "RM %,.2f", pkg.get("price").getAsDouble());
        html.append("</ul><p>Price: ").append(price).append("</p>");
        if (payment.get("paid").getAsBoolean()) {
            html.append("<p>").append(justPaid ? "Payment received." : "This package is paid.")
                    .append(" You can go back to the app.</p>");
        } else {
            html.append("<form method=\"post\"><button type=\"submit\">Pay ").append(price).append("</button></form>");
        }
        html.append("</body></html>");
        return Reply.bytes("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
