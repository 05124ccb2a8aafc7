/*
 * Part of the backend stand-in (see Backend): the sellers behind the listings. Dealers come from
 * data/dealers.json (the wire form of data.search.resp.AccountDetailResp, plus "_featured" and
 * "_chatbot"); private sellers are the accounts of State.users. From either, the account block of a
 * listing detail (AccountResp) and the seller fields of a search row (ListingListResp) are built.
 */
package standin.backend;

import static standin.backend.State.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ListingSellers {
    private final State state;
    /** Every dealer account by id, in seed order. */
    private final Map<String, JsonObject> dealers = new LinkedHashMap<>();

    ListingSellers(State state) {
        this.state = state;
        for (JsonElement dealer : state.seed("dealers.json").getAsJsonArray()) {
            JsonObject object = dealer.getAsJsonObject();
            dealers.put(object.get("id").getAsString(), object);
        }
    }

    /** The seller account id of a listing. */
    static String sellerId(JsonObject listing) {
        String id = text(listing, "seller_id");
        return id.isEmpty() ? text(listing, "_owner") : id;
    }

    /**
     * The seller as data.search.resp.AccountResp (a dealer's whole account, or one built from a
     * private seller's login fields), or null for an unknown account.
     */
    JsonObject account(String sellerId) {
        JsonObject dealer = dealers.get(sellerId);
        if (dealer != null) return withoutBookkeeping(dealer);
        JsonObject user = state.findUser("account_uuid", sellerId);
        if (user == null) return null;
        JsonObject account = new JsonObject();
        account.addProperty("id", sellerId);
        account.addProperty("username", text(user, "username"));
        account.addProperty("first_name", either(user, "first_name", "firstname"));
        account.addProperty("last_name", either(user, "last_name", "lastname"));
        account.addProperty("state", either(user, "state", "State"));
        account.addProperty("area", either(user, "area", "Area"));
        account.addProperty("city", either(user, "city", "City"));
        account.addProperty("mobile_phone", text(user, "mobile_phone"));
        account.addProperty("main_phone", text(user, "main_phone"));
        account.addProperty("other_phone", text(user, "other_phone"));
        account.addProperty("business_phone", text(user, "business_phone"));
        account.addProperty("whatsapp", either(user, "whatsapp", "whatsapp_number"));
        account.addProperty("profile_pic_url", text(user, "profile_pic_url"));
        account.addProperty("is_verified", user.has("phone_number_verified") && user.get("phone_number_verified").getAsBoolean());
        JsonArray profiles = new JsonArray();
        JsonObject loginProfile = firstProfile(user);
        if (loginProfile != null) { // an account without profiles keeps an empty list
            JsonObject profile = new JsonObject();
            profile.addProperty("profile_id", text(loginProfile, "profile_id"));
            profile.addProperty("profile_type", text(loginProfile, "profile_type"));
            profile.addProperty("dealership_name", "");
            profile.add("user_contacts", new JsonObject());
            profiles.add(profile);
        }
        account.add("profiles", profiles);
        JsonArray badges = new JsonArray();
        if (user.has("badges") && user.get("badges").isJsonArray()) {
            for (JsonElement badge : user.getAsJsonArray("badges")) {
                JsonObject b = new JsonObject();
                b.addProperty("badge_type", badge.isJsonObject() ? text(badge.getAsJsonObject(), "badge_type") : badge.getAsString());
                badges.add(b);
            }
        }
        account.add("badges", badges);
        return account;
    }

    /** The profile type of a listing's seller as the search filter compares it ("dealer", "private" ...). */
    String profileType(JsonObject listing) {
        JsonObject account = account(sellerId(listing));
        return account == null ? "" : text(firstProfile(account), "profile_type").toLowerCase();
    }

    String username(JsonObject listing) {
        JsonObject account = account(sellerId(listing));
        return account == null ? "" : text(account, "username");
    }

    /**
     * Writes the seller fields of a search row (data.search.resp.ListingListResp and
     * SearchListingResp) into the listing: names, phones, contacts, profile and the account's
     * badges beside the listing's own.
     */
    void decorate(JsonObject listing) {
        JsonObject account = account(sellerId(listing));
        if (account == null) return;
        JsonObject profile = firstProfile(account);
        for (String key : new String[]{"first_name", "last_name", "username", "main_phone", "mobile_phone", "other_phone",
                "forwarding_number", "business_phone", "line", "whatsapp", "profile_pic_url"}) {
            listing.addProperty(key, text(account, key));
        }
        listing.addProperty("full_name", (text(account, "first_name") + " " + text(account, "last_name")).trim());
        listing.addProperty("profile_phone_number", text(account, "mobile_phone"));
        listing.addProperty("profile_type", text(profile, "profile_type"));
        listing.addProperty("profile_dealership_name", text(profile, "dealership_name"));
        listing.addProperty("seller_profile_id", text(profile, "profile_id"));
        listing.add("user_contacts", profile != null && profile.has("user_contacts") ? profile.get("user_contacts") : new JsonObject());
        listing.addProperty("is_viewstore", account.has("is_viewstore") && account.get("is_viewstore").getAsBoolean());
        JsonArray badges = listing.has("badges") ? listing.getAsJsonArray("badges") : new JsonArray();
        for (JsonElement badge : account.getAsJsonArray("badges")) {
            JsonElement type = badge.getAsJsonObject().get("badge_type");
            if (!badges.contains(type)) badges.add(type);
        }
        listing.add("badges", badges);
    }

    /** Dealers as data.search.resp.DealerResp rows, with their number of listings on sale. */
    JsonObject dealerRow(JsonObject dealer, int listingCount) {
        JsonObject row = new JsonObject();
        row.addProperty("seller_id", text(dealer, "id"));
        row.addProperty("profile_pic_url", text(dealer, "profile_pic_url"));
        row.addProperty("username", text(dealer, "username"));
        row.addProperty("first_name", text(dealer, "first_name"));
        row.addProperty("last_name", text(dealer, "last_name"));
        row.addProperty("profile_type", text(firstProfile(dealer), "profile_type"));
        row.addProperty("listing_count", listingCount);
        return row;
    }

    List<JsonObject> dealerList() {
        return new ArrayList<>(dealers.values());
    }

    static JsonObject withoutBookkeeping(JsonObject object) {
        JsonObject copy = new JsonObject();
        object.entrySet().forEach(e -> {
            if (!e.getKey().startsWith("_")) copy.add(e.getKey(), e.getValue().deepCopy());
        });
        return copy;
    }

    private static JsonObject firstProfile(JsonObject account) {
        JsonElement profiles = account.get("profiles");
        if (profiles == null || !profiles.isJsonArray() || profiles.getAsJsonArray().isEmpty()) return null;
        return profiles.getAsJsonArray().get(0).getAsJsonObject();
    }

    private static String either(JsonObject object, String key, String other) {
        String value = text(object, key);
        return value.isEmpty() ? text(object, other) : value;
    }
}
