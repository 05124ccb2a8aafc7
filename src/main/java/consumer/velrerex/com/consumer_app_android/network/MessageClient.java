/*
 * Builds a form-encoded POST from the enquiry fields and sends it with the session token as a
 * header. The base client's queue runs it. The response is delivered as raw text to the success
 * listener, and failures go to VelreRexHttpErrorHandler. The request is returned so the caller can
 * cancel it.
 */
package consumer.velrerex.com.consumer_app_android.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import consumer.velrerex.com.consumer_app_android.data.AuthResponseJson;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the buyer's enquiry about a listing to its seller. Sends nothing (and returns null)
 * without a stored session.
 */
public class MessageClient extends VelreRexHttpClient {

    public MessageClient(Context context) {
        super(context);
    }

    public GsonRequest sendMessage(String listingId, String name, String phone, String message, String sellerId,
                                   String sellerProfileId, Response.Listener successListener, VelreRexHttpErrorHandler errorListener) {
        AuthResponseJson session = getCurrentSession();
        if (session == null) {
            // The caller has to handle null, because no request exists to cancel or track.
            return null;
        }
        // The shared base headers are copied, so adding the token and content type does not change
        // them for other requests.
        Map<String, String> requestHeaders = new HashMap<String, String>(headers);
        requestHeaders.put("token", session.token);
        // GsonRequest gets a null contentType below, so this header sets the body's content type.
        requestHeaders.put("Content-Type", "application/x-www-form-urlencoded");
        // Field order is listing_id, name, phone, message, seller_id, seller_profile_id, and each
        // value goes through encode first.
        String body = "listing_id=" + encode(listingId) + "&name=" + encode(name) + "&phone=" + encode(phone)
                + "&message=" + encode(message) + "&seller_id=" + encode(sellerId)
                + "&seller_profile_id=" + encode(sellerProfileId);
        // With String.class the response body is delivered unparsed. Params are null because the
        // body is sent directly.
        GsonRequest request = new GsonRequest<String>(Request.Method.POST, WebServiceUtils.MESSAGE_URL, String.class, null, requestHeaders, successListener, errorListener, body, null);
        queue.add(request);
        return request;
    }
}
