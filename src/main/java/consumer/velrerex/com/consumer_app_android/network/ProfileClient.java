/*
 * Asks the server for the signed-in account's profile and its recommended car list. Each call
 * reads the stored session afresh, puts the session's account id into the address and its token
 * into a header, and queues a GET on the shared Volley queue. It hands the request back, so the
 * caller can pass it to VelreRexHttpErrorHandler.setRequest and have an expired token renewed and
 * the call sent again.
 */
package consumer.velrerex.com.consumer_app_android.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import consumer.velrerex.com.consumer_app_android.data.AuthResponseJson;
import consumer.velrerex.com.consumer_app_android.data.ProfileData;
import consumer.velrerex.com.consumer_app_android.json.CarlistSearchListResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * The logged-in user's account details and the cars recommended for them. Sends nothing (and
 * returns null) without a stored session.
 */
public class ProfileClient extends VelreRexHttpClient {

    public ProfileClient(Context context) {
        super(context);
    }

    public GsonRequest obtainUserDetails(Response.Listener<ProfileData> successListener, VelreRexHttpErrorHandler errorListener) {
        AuthResponseJson session = getCurrentSession();
        if (session == null) {
            return null;
        }
        // The account id is URL-encoded before it replaces the ${accountid} marker; a null id
        // becomes an empty path segment, because encode maps null to "".
        String url = WebServiceUtils.USER_DETAILS_URL.replace("${accountid}", encode(session.account_uuid));
        GsonRequest request = new GsonRequest<ProfileData>(Request.Method.GET, url, ProfileData.class, null, sessionHeaders(session), successListener, errorListener, null, null);
        queue.add(request);
        return request;
    }

    public GsonRequest getUserRecommendedCars(Response.Listener<CarlistSearchListResponse> successListener, VelreRexHttpErrorHandler errorListener) {
        AuthResponseJson session = getCurrentSession();
        if (session == null) {
            return null;
        }
        String url = WebServiceUtils.RECOMMENDED_URL.replace("${accountid}", encode(session.account_uuid));
        GsonRequest request = new GsonRequest<CarlistSearchListResponse>(Request.Method.GET, url, CarlistSearchListResponse.class, null, sessionHeaders(session), successListener, errorListener, null, null);
        queue.add(request);
        return request;
    }

    /**
     * Copies this instance's base headers (Accept) and adds the token to the copy only, so the
     * token never lands in the map that login requests also copy.
     */
    private Map<String, String> sessionHeaders(AuthResponseJson session) {
        Map<String, String> requestHeaders = new HashMap<String, String>(headers);
        requestHeaders.put("token", session.token);
        return requestHeaders;
    }
}
