/*
 * Part of the backend stand-in (see Backend).
 */
package standin.backend;

import static standin.backend.State.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Accounts: the authentication calls (guest, e-mail and social login and sign-up, forgotten
 * password), the signed-in user's own account (details, photo, documents, password, phone TAC,
 * deletion), the device registrations of the icar service and the timeline's tracking events. The
 * comms service's devices and inbox are in AccountInbox.
 *
 * Users are kept in State.users in the wire form of the login answer; besides "password" they carry
 * "_identification_no", "_documents" (listing id → document name → URL), "_social" (auth_type,
 * user_id, auth_token) and "_tac" (the code last sent and the phone it was sent to).
 */
final class AccountRoutes {
    /** The document names the app uploads (CadImageUploadPresenter), and the user-details keys that give them back. */
    private static final String ID_CARD = "Identification Card";
    private static final String REG_CARD = "Car Registration Card";

    private final State state;
    private final JsonArray guests;
    private final SecureRandom random = new SecureRandom();

    AccountRoutes(State state) {
        this.state = state;
        this.guests = state.seed("guests.json").getAsJsonArray();
        for (JsonObject user : state.users) withDefaults(user);
    }

    void register(Backend backend) {
        // <editor-fold desc="Authentication (AuthAPI, ICarAPI.forgotPassword)">
        backend.route("POST", "icar/{lang}/authentication/token", call -> {
            String key = call.form("user_key"), secret = call.form("user_secret");
            for (JsonElement guest : guests) {
                JsonObject g = guest.getAsJsonObject();
                if (g.get("user_key").getAsString().equals(key) && g.get("user_secret").getAsString().equals(secret)) {
                    JsonObject answer = new JsonObject();
                    answer.addProperty("username", key);
                    answer.addProperty("token", state.issueToken(null));
                    return Reply.json(answer);
                }
            }
            throw Reply.fail(401, "This app could not be signed in. Please try again later.");
        });
        // login and socialLogin share the path: auth_type "email" carries a password, the others a social token
        backend.route("POST", "icar/{lang}/authentication/login", call -> {
            String authType = String.valueOf(call.form("auth_type"));
            JsonObject user;
            if (authType.equals("email")) {
                user = byName(call.form("user_name"));
                if (user == null || !user.has("password") || !user.get("password").getAsString().equals(call.form("password")))
                    throw Reply.fail(401, "The e-mail or password you entered is incorrect.");
            } else {
                user = socialUser(authType, call.form("user_id"));
                if (user == null || blank(call.form("auth_token")))
                    throw Reply.fail(401, "No account is linked to this social login. Please sign up first.");
                user.getAsJsonObject("_social").addProperty("auth_token", call.form("auth_token"));
            }
            return Reply.json(logIn(user));
        });
        // signUp and socialSignUp share the path; a social sign-up of a known social user logs it in
        backend.route("POST", "icar/{lang}/authentication/signup", call -> {
            String authType = String.valueOf(call.form("auth_type"));
            String email = String.valueOf(call.form("email")).trim();
            String username = blank(call.form("user_name")) ? email : call.form("user_name").trim();
            JsonObject user;
            if (authType.equals("email")) {
                if (email.isEmpty() || blank(call.form("password"))) throw Reply.fail(400, "Please enter your e-mail and a password.");
                if (state.findUser("email", email) != null || byName(username) != null)
                    throw Reply.fail(409, "An account with this e-mail already exists. Please log in instead.");
                user = newUser(username, email, call.form("first_name"), call.form("last_name"));
                user.addProperty("mobile_phone", String.valueOf(call.form("phone_number")).trim());
                user.addProperty("password", call.form("password"));
            } else {
                String userId = call.form("user_id");
                if (blank(userId) || blank(call.form("auth_token"))) throw Reply.fail(400, "The social login did not complete. Please try again.");
                user = socialUser(authType, userId);
                if (user == null) {
                    if (!email.isEmpty() && state.findUser("email", email) != null)
                        throw Reply.fail(409, "An account with this e-mail already exists. Please log in with your e-mail and password.");
                    user = newUser(username, email, call.form("first_name"), call.form("last_name"));
                    JsonObject social = new JsonObject();
                    social.addProperty("auth_type", authType);
                    social.addProperty("user_id", userId);
                    user.add("_social", social);
                }
                user.getAsJsonObject("_social").addProperty("auth_token", call.form("auth_token"));
            }
            return Reply.json(logIn(user));
        });
        // Sends a temporary password by e-mail or SMS; the account must change it after logging in with it
        backend.route("POST", "icar/{lang}/authentication/forgotpassword", call -> {
            JsonObject user = byName(call.form("user_name"));
            if (user == null) throw Reply.fail(404, "No account was found with this e-mail address.");
            String email = text(user, "email"), phone = text(user, "mobile_phone");
            String recovery = String.valueOf(call.form("recovery_type"));
            boolean byPhone = recovery.equals("sms") || (!recovery.equals("email") && email.isEmpty());
            String sentTo = byPhone ? phone : email;
            if (!sentTo.isEmpty()) {
                String temporary = code("abcdefghjkmnpqrstuvwxyz23456789", 8);
                user.addProperty("password", temporary);
                user.addProperty("is_reset_password", true);
                JsonObject sent = new JsonObject();
                sent.addProperty("account_uuid", text(user, "account_uuid"));
                sent.addProperty("sent_to", sentTo);
                sent.addProperty("password", temporary);
                state.record("password-reset", sent);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("emailaddress", email);
            answer.addProperty("phone", phone);
            answer.addProperty("sendResult", !sentTo.isEmpty());
            answer.addProperty("sendType", byPhone ? "phone" : "email");
            answer.addProperty("username", text(user, "username"));
            return Reply.json(answer);
        });
        // </editor-fold>

        // <editor-fold desc="The signed-in user's account (ICarAPI, AccountAPI)">
        // Shares its path with ICarAPI.dealerDetails: only the caller's own account is answered here,
        // any other id is left to the route for other accounts' public details.
        backend.route("GET", "icar/{lang}/account/{uuid}", call -> {
            if (state.findUser("account_uuid", call.path("uuid")) == null) return null;
            state.requireSession(call);
            JsonObject user;
            try {
                user = state.requireUser(call, call.path("uuid"));
            } catch (Reply.Failure notOwn) {
                return null;
            }
            JsonObject documents = documents(user, call.query("listing_id"));
            JsonObject answer = new JsonObject();
            answer.addProperty("id", text(user, "account_uuid"));
            answer.addProperty("username", text(user, "username"));
            answer.addProperty("email", text(user, "email"));
            answer.addProperty("first_name", text(user, "firstname"));
            answer.addProperty("last_name", text(user, "lastname"));
            answer.addProperty("mobile_phone", text(user, "mobile_phone"));
            answer.addProperty("other_phone", text(user, "other_phone"));
            answer.add("phone_number_verified", user.get("phone_number_verified"));
            answer.addProperty("profile_pic_url", text(user, "profile_pic_url"));
            answer.addProperty("identification_no", text(user, "_identification_no"));
            answer.addProperty("consumer_ic", text(documents, ID_CARD));
            answer.addProperty("car_registration_card", text(documents, REG_CARD));
            answer.add("subscribedProducts", user.get("subscribedProducts"));
            return Reply.json(answer);
        });
        // An empty field keeps its value (the app's ProfileRepository keeps its cached copy the same way)
        backend.route("PUT", "icar/{lang}/account/{uuid}", call -> {
            JsonObject user = state.requireUser(call, call.path("uuid"));
            String email = call.form("email");
            if (!blank(email)) {
                JsonObject other = state.findUser("email", email.trim());
                if (other != null && other != user) throw Reply.fail(409, "This e-mail is already used by another account.");
                if (text(user, "username").equalsIgnoreCase(text(user, "email"))) user.addProperty("username", email.trim());
            }
            String phone = call.form("mobile_phone");
            if (!blank(phone) && !phone.trim().equals(text(user, "mobile_phone"))) user.addProperty("phone_number_verified", false);
            String[][] fields = {{"first_name", "firstname"}, {"last_name", "lastname"}, {"email", "email"},
                    {"mobile_phone", "mobile_phone"}, {"other_phone", "other_phone"}, {"identification_no", "_identification_no"}};
            for (String[] field : fields) {
                String value = call.form(field[0]);
                if (!blank(value)) user.addProperty(field[1], value.trim());
            }
            return Reply.ok();
        });
        backend.route("POST", "icar/{lang}/account/{uuid}/profile_picture", call -> {
            JsonObject user = state.requireUser(call, call.path("uuid"));
            Call.Part photo = call.part("profile_picture");
            if (photo == null || photo.data.length == 0) throw Reply.fail(400, "The photo could not be read. Please choose another one.");
            String url = state.storeFile(photo.data, extension(photo.fileName));
            user.addProperty("profile_pic_url", url);
            JsonObject answer = new JsonObject();
            answer.addProperty("path", url);
            return Reply.json(answer);
        });
        backend.route("POST", "icar/{lang}/account/{uuid}/document", call -> {
            JsonObject user = state.requireUser(call, call.path("uuid"));
            String name = call.form("document_name");
            Call.Part file = call.part("document_attachment");
            long listingId;
            try {
                listingId = Long.parseLong(String.valueOf(call.form("document_listing_id")).trim());
            } catch (NumberFormatException e) {
                throw Reply.fail(400, "The document is not for a listing.");
            }
            if (blank(name) || file == null || file.data.length == 0) throw Reply.fail(400, "The document could not be read. Please choose another photo.");
            JsonObject listing = state.listings.get(listingId);
            if (listing == null) throw Reply.fail(404, "No such listing.");
            if (listing.has("_owner") && !listing.get("_owner").getAsString().equals(text(user, "account_uuid")))
                throw Reply.fail(403, "This listing is not yours.");
            if (!user.has("_documents")) user.add("_documents", new JsonObject());
            JsonObject all = user.getAsJsonObject("_documents");
            if (!all.has(String.valueOf(listingId))) all.add(String.valueOf(listingId), new JsonObject());
            all.getAsJsonObject(String.valueOf(listingId)).addProperty(name, state.storeFile(file.data, extension(file.fileName)));
            return Reply.ok();
        });
        backend.route("PUT", "icar/{lang}/account/{sellerId}/password/change", call -> {
            JsonObject user = state.requireUser(call, call.path("sellerId"));
            if (!user.has("password") || !user.get("password").getAsString().equals(call.form("old_password")))
                throw Reply.fail(400, "Your current password is incorrect.");
            if (blank(call.form("new_password"))) throw Reply.fail(400, "Please enter a new password.");
            user.addProperty("password", call.form("new_password"));
            user.addProperty("is_reset_password", false);
            JsonObject answer = new JsonObject();
            answer.addProperty("ChangePasswordResult", true);
            return Reply.json(answer);
        });
        // A new code is sent by SMS to the account's mobile phone (recorded as "tac"); none without a phone
        backend.route("PUT", "icar/{lang}/account/{sellerId}/taccode/request", call -> {
            JsonObject user = state.requireUser(call, call.path("sellerId"));
            String phone = text(user, "mobile_phone");
            if (!phone.isEmpty()) {
                JsonObject tac = new JsonObject();
                tac.addProperty("account_uuid", text(user, "account_uuid"));
                tac.addProperty("mobile_phone", phone);
                tac.addProperty("tac_code", code("0123456789", 6));
                user.add("_tac", tac);
                state.record("tac", tac);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("TACCodeRequestResult", !phone.isEmpty());
            return Reply.json(answer);
        });
        // The last code sent verifies the phone it was sent to, once
        backend.route("PUT", "icar/{lang}/account/{sellerId}/taccode/verify", call -> {
            JsonObject user = state.requireUser(call, call.path("sellerId"));
            JsonObject tac = user.getAsJsonObject("_tac");
            boolean verified = tac != null && String.valueOf(call.form("tac_code")).trim().equals(text(tac, "tac_code"))
                    && text(tac, "mobile_phone").equals(text(user, "mobile_phone"));
            if (verified) {
                user.addProperty("phone_number_verified", true);
                user.remove("_tac");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("TACCodeVerifyResult", verified);
            return Reply.json(answer);
        });
        backend.route("DELETE", "account/{lang}/account/{sellerId}", call -> {
            state.users.remove(state.requireUser(call, call.path("sellerId")));
            return Reply.ok();
        });
        // </editor-fold>

        // <editor-fold desc="Device registrations of the icar service: the details travel in headers">
        backend.route("POST", "icar/{lang}/account/mobiledevice", call -> {
            state.requireSession(call);
            state.record("mobiledevice", headers(call, "visitor_tracking_id", "device_registration_id", "device_type", "platform", "app_version", "seller_id"));
            JsonObject answer = new JsonObject();
            answer.addProperty("RegisterDeviceResult", true);
            return Reply.json(answer);
        });
        backend.route("POST", "icar/{lang}/account/{dealerId}/push", call -> {
            state.requireSession(call);
            JsonObject push = headers(call, "visitor_tracking_id", "device_registration_id", "seller_id", "visitor_user_id");
            push.addProperty("dealer_id", call.path("dealerId"));
            state.record("dealer-push", push);
            return Reply.ok();
        });
        // </editor-fold>

        // Tracking events of the timeline service: any token will do (a session's or the app's own)
        backend.route("POST", "timeline/{lang}/activity", call -> {
            if (blank(call.header("token"))) throw Reply.fail(401, "Missing token.");
            state.record("track", call.json().getAsJsonObject());
            return Reply.ok();
        });

        new AccountInbox(state).register(backend);
    }

    // <editor-fold desc="Users">
    /** The user logging in with this name: its username or its e-mail. */
    private JsonObject byName(String name) {
        if (blank(name)) return null;
        JsonObject user = state.findUser("username", name.trim());
        return user != null ? user : state.findUser("email", name.trim());
    }

    private JsonObject socialUser(String authType, String userId) {
        if (blank(userId)) return null;
        for (JsonObject user : state.users) {
            JsonObject social = user.getAsJsonObject("_social");
            if (social != null && text(social, "auth_type").equals(authType) && text(social, "user_id").equals(userId)) return user;
        }
        return null;
    }

    private JsonObject newUser(String username, String email, String firstName, String lastName) {
        long id = state.nextId();
        JsonObject user = new JsonObject();
        user.addProperty("account_uuid", "acc-" + id);
        user.addProperty("username", username);
        user.addProperty("email", email);
        user.addProperty("firstname", String.valueOf(firstName == null ? "" : firstName).trim());
        user.addProperty("lastname", String.valueOf(lastName == null ? "" : lastName).trim());
        user.addProperty("is_new_user", true);
        JsonObject profile = new JsonObject();
        profile.addProperty("profile_id", "prf-" + id);
        profile.addProperty("profile_type", "Private");
        profile.addProperty("profile_type_id", "1");
        JsonArray profiles = new JsonArray();
        profiles.add(profile);
        user.add("profiles", profiles);
        state.users.add(withDefaults(user));
        return user;
    }

    /** The fields of the login answer a user lacks, at their empty values. */
    private static JsonObject withDefaults(JsonObject user) {
        for (String key : new String[]{"Address", "Area", "City", "Country", "State", "Suburb", "app_key", "business_phone",
                "car_registration_number", "credit_expiry_date", "email", "firstname", "last_login", "lastname", "main_phone",
                "mobile_phone", "other_phone", "package_name", "profile_pic_url", "whatsapp_number", "username"})
            if (!user.has(key)) user.addProperty(key, "");
        for (String key : new String[]{"Latitude", "Longitude", "PostalCode", "credits"})
            if (!user.has(key)) user.addProperty(key, 0);
        for (String key : new String[]{"email_verified", "is_bp_loggedIn", "is_new_user", "is_reset_password", "is_trusted", "phone_number_verified"})
            if (!user.has(key)) user.addProperty(key, false);
        for (String key : new String[]{"badges", "profiles", "subscribedProducts"})
            if (!user.has(key)) user.add(key, new JsonArray());
        return user;
    }

    /**
     * The login answer: the user's wire fields with a new token. A user stays new (is_new_user) until
     * its first login after signing up.
     */
    private JsonObject logIn(JsonObject user) {
        JsonObject answer = new JsonObject();
        for (Map.Entry<String, JsonElement> e : user.entrySet())
            if (!e.getKey().startsWith("_") && !e.getKey().equals("password")) answer.add(e.getKey(), e.getValue().deepCopy());
        answer.addProperty("token", state.issueToken(user));
        user.addProperty("is_new_user", false);
        user.addProperty("last_login", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(state.now)));
        return answer;
    }

    /** The documents the user uploaded for a listing (name → URL), empty without a listing. */
    private static JsonObject documents(JsonObject user, String listingId) {
        JsonObject all = user.getAsJsonObject("_documents");
        if (all == null || blank(listingId) || !all.has(listingId.trim())) return new JsonObject();
        return all.getAsJsonObject(listingId.trim());
    }
    // </editor-fold>

    private static JsonObject headers(Call call, String... names) {
        JsonObject object = new JsonObject();
        for (String name : names) if (call.header(name) != null) object.addProperty(name, call.header(name));
        return object;
    }

    private String code(String alphabet, int length) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) code.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return code.toString();
    }

    private static String extension(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? "jpg" : fileName.substring(dot + 1).toLowerCase(Locale.US);
    }

    static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
