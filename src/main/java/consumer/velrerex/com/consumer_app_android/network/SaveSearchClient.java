/*
 * Keeps the user's saved searches on the server. saveSearch serialises the search parameters to
 * JSON and posts them with a title as a form body, using the account from the stored session.
 * Listing and deleting take the account id from the caller and only the token from the session.
 * Each call needs a stored session, queues on the shared Volley queue and returns the request for
 * the error handler's retry.
 */
package consumer.velrerex.com.consumer_app_android.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import consumer.velrerex.com.consumer_app_android.data.AuthResponseJson;
import consumer.velrerex.com.consumer_app_android.json.SaveSearchJson;
import consumer.velrerex.com.consumer_app_android.savesearch.SaveSearchModel;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's saved searches on the server: save one under a title, list them, delete one. Sends
 * nothing (and returns null) without a stored session.
 */
public class SaveSearchClient extends VelreRexHttpClient {

    public SaveSearchClient(Context context) {
        super(context);
    }

    public GsonRequest saveSearch(SaveSearchModel saveSearchModel, String title, Response.Listener<JsonObject> successListener, VelreRexHttpErrorHandler errorListener) {
        AuthResponseJson session = getCurrentSession();
        if (session == null) {
            return null;
        }
        String url = WebServiceUtils.SAVED_SEARCHES_URL.replace("${accountid}", encode(session.account_uuid));
        Map<String, String> requestHeaders = sessionHeaders(session);
        requestHeaders.put("Content-Type", "application/x-www-form-urlencoded");
        // Gson turns the parameter object into JSON, then encode makes it form-safe, so
        // {"make":"x"} travels as parameter=%7B%22make%22%3A%22x%22%7D.
        String body = "title=" + encode(title) + "&parameter=" + encode(new Gson().toJson(saveSearchModel.parameter));
        GsonRequest request = new GsonRequest<JsonObject>(Request.Method.POST, url, JsonObject.class, null, requestHeaders, successListener, errorListener, body, null);
        queue.add(request);
        return request;
    }

    public GsonRequest getAllSavedSearch(String accountUuid, Response.Listener<SaveSearchJson> successListener, VelreRexHttpErrorHandler errorListener) {
        AuthResponseJson session = getCurrentSession();
        if (session == null) {
            return null;
        }
        // The path uses the accountUuid argument, not session.account_uuid; the session must still
        // exist, because it supplies the token.
        String url = WebServiceUtils.SAVED_SEARCHES_URL.replace("${accountid}", encode(accountUuid));
        GsonRequest request = new GsonRequest<SaveSearchJson>(Request.Method.GET, url, SaveSearchJson.class, null, sessionHeaders(session), successListener, errorListener, null, null);
        queue.add(request);
        return request;
    }

    public GsonRequest deleteSavedSearch(SaveSearchModel saveSearchModel, String accountUuid, Response.Listener<Object> successListener, VelreRexHttpErrorHandler errorListener) {
        AuthResponseJson session = getCurrentSession();
        if (session == null) {
            return null;
        }
        String url = WebServiceUtils.SAVED_SEARCH_URL.replace("${accountid}", encode(accountUuid))
                .replace("${searchid}", encode(saveSearchModel.id));
        // The answer is typed only as Object, so listeners get no fixed shape.
        GsonRequest request = new GsonRequest<Object>(Request.Method.DELETE, url, Object.class, null, sessionHeaders(session), successListener, errorListener, null, null);
        queue.add(request);
        return request;
    }

    private Map<String, String> sessionHeaders(AuthResponseJson session) {
        Map<String, String> requestHeaders = new HashMap<String, String>(headers);
        requestHeaders.put("token", session.token);
        return requestHeaders;
    }
}
