/*
 * Keeps the user's saved cars on the server in step with the app. Every method reads the stored
 * session and fills the account id (plus a listing id for a single car) into a WebServiceUtils
 * address. It sends the token as a header, queues the request on the shared Volley queue and
 * returns it, so an error handler can resend it after a token renewal. Saves and contact updates
 * carry form-encoded bodies; the list and deletes carry none.
 */
package consumer.velrerex.com.consumer_app_android.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.JsonObject;

import consumer.velrerex.com.consumer_app_android.data.AuthResponseJson;
import consumer.velrerex.com.consumer_app_android.json.CarlistSearchListResponse;
import consumer.velrerex.com.consumer_app_android.json.Result;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The user's saved cars on the server: save, delete, list, and the date of the last call or
 * message to a saved car's seller. Like the other clients it sends nothing (and returns null)
 * without a stored session.
 */
public class SaveCarClient extends VelreRexHttpClient {

    /**
     * Passed as updateType to updateCallDateTime to record a call; every other value is sent as a
     * message.
     */
    public static final int UPDATE_CALL_DATE = 1;

    public SaveCarClient(Context context) {
        super(context);
    }

    public GsonRequest saveCar(Result result, Response.Listener<JsonObject> successListener, VelreRexHttpErrorHandler errorListener) {
        AuthResponseJson session = getCurrentSession();
        if (session == null) {
            return null;
        }
        String url = WebServiceUtils.SAVED_CARS_URL.replace("${accountid}", encode(session.account_uuid));
        Map<String, String> requestHeaders = sessionHeaders(session);
        // The content type goes on this request's own header copy, because the body below is a
        // form string.
        requestHeaders.put("Content-Type", "application/x-www-form-urlencoded");
        // Example: a listing_id of "A 1" is sent as listing_id=A+1; a null id sends an empty
        // value.
        String body = "listing_id=" + encode(result.listing_id);
        GsonRequest request = new GsonRequest<JsonObject>(Request.Method.POST, url, JsonObject.class, null, requestHeaders, successListener, errorListener, body, null);
        queue.add(request);
        return request;
    }

    public GsonRequest deleteCar(Result result, Response.Listener<JsonObject> successListener, VelreRexHttpErrorHandler errorListener) {
        AuthResponseJson session = getCurrentSession();
        if (session == null) {
            return null;
        }
        String url = WebServiceUtils.SAVED_CAR_URL.replace("${accountid}", encode(session.account_uuid))
                .replace("${listingid}", encode(result.saved_id != null ? result.saved_id : result.listing_id));
        GsonRequest request = new GsonRequest<JsonObject>(Request.Method.DELETE, url, JsonObject.class, null, sessionHeaders(session), successListener, errorListener, null, null);
        queue.add(request);
        return request;
    }

    /**
     * The same delete as deleteCar, sent when the row was swiped away.
     */
    public GsonRequest deleteCarFromSwipe(Result result, Response.Listener<JsonObject> successListener, VelreRexHttpErrorHandler errorListener) {
        // Same session check, address and callbacks as deleteCar; only the caller differs.
        return deleteCar(result, successListener, errorListener);
    }

    public GsonRequest getSavedCars(Response.Listener<CarlistSearchListResponse> successListener, VelreRexHttpErrorHandler errorListener) {
        AuthResponseJson session = getCurrentSession();
        if (session == null) {
            return null;
        }
        // Same address as saveCar; this GET lists the favourites instead of adding one.
        String url = WebServiceUtils.SAVED_CARS_URL.replace("${accountid}", encode(session.account_uuid));
        GsonRequest request = new GsonRequest<CarlistSearchListResponse>(Request.Method.GET, url, CarlistSearchListResponse.class, null, sessionHeaders(session), successListener, errorListener, null, null);
        queue.add(request);
        return request;
    }

    /**
     * Stores now as the last call (UPDATE_CALL_DATE) or, for any other type, message to the
     * seller of a saved car.
     */
    public GsonRequest updateCallDateTime(Result result, Response.Listener<JsonObject> successListener, VelreRexHttpErrorHandler errorListener, int updateType) {
        AuthResponseJson session = getCurrentSession();
        if (session == null) {
            return null;
        }
        String url = WebServiceUtils.SAVED_CAR_CONTACT_URL.replace("${accountid}", encode(session.account_uuid))
                .replace("${listingid}", encode(result.listing_id));
        Map<String, String> requestHeaders = sessionHeaders(session);
        requestHeaders.put("Content-Type", "application/x-www-form-urlencoded");
        // The time comes from the device clock in its default time zone; Locale.US keeps the
        // digits ASCII whatever the user's language.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        // Encoding turns the space into + and each colon into %3A, so the body has the shape
        // type=call&date=yyyy-MM-dd+HH%3Amm%3Ass with the real values filled in.
        String body = "type=" + (updateType == UPDATE_CALL_DATE ? "call" : "message") + "&date=" + encode(date);
        GsonRequest request = new GsonRequest<JsonObject>(Request.Method.PUT, url, JsonObject.class, null, requestHeaders, successListener, errorListener, body, null);
        queue.add(request);
        return request;
    }

    /**
     * A fresh copy of the base headers plus the token for every request, so callers may add
     * entries, such as Content-Type, without touching the shared map.
     */
    private Map<String, String> sessionHeaders(AuthResponseJson session) {
        Map<String, String> requestHeaders = new HashMap<String, String>(headers);
        requestHeaders.put("token", session.token);
        return requestHeaders;
    }
}
