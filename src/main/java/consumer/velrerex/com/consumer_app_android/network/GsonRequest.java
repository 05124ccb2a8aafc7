/*
 * Each request carries its own headers, body, content type and target class. Volley calls
 * getHeaders, getBodyContentType and getBody when it sends the request. It calls
 * parseNetworkResponse on a worker thread, and the result then reaches deliverResponse or the
 * error listener. Parse failures become ParseError, so they go to the error listener, not the
 * success listener.
 */
package consumer.velrerex.com.consumer_app_android.network;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * A Volley request whose answer is parsed with Gson into clazz (a String class gives the raw
 * text). params are sent as a form when there is no body; headers go with every attempt, so a
 * retry after a token refresh sends the new token.
 */
public class GsonRequest<T> extends Request<T> {

    /**
     * Each request has its own Gson instance with default settings.
     */
    private final Gson gson = new Gson();
    private final Class<T> clazz;
    private final Map<String, String> params;
    private final Map<String, String> headers;
    private final Response.Listener<T> listener;
    private final Response.ErrorListener errorListener;
    private final String body;
    private final String contentType;

    public GsonRequest(int method, String url, Class<T> clazz, Map<String, String> params, Map<String, String> headers,
                       Response.Listener<T> listener, Response.ErrorListener errorListener, String body, String contentType) {
        super(method, url, errorListener);
        this.clazz = clazz;
        this.params = params;
        this.headers = headers;
        this.listener = listener;
        this.errorListener = errorListener;
        this.body = body;
        this.contentType = contentType;
    }

    public Map<String, String> getHeaders() throws AuthFailureError {
        // A null map falls back to Volley's default headers.
        return headers != null ? headers : super.getHeaders();
    }

    public Response.ErrorListener getErrorListener() {
        return errorListener;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return params;
    }

    @Override
    public String getBodyContentType() {
        // The precedence is: the explicit contentType, then a header spelled exactly
        // "Content-Type", then Volley's default form content type.
        if (contentType != null) {
            return contentType;
        }
        if (headers != null && headers.containsKey("Content-Type")) {
            return headers.get("Content-Type");
        }
        return super.getBodyContentType();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        if (body != null) {
            try {
                // The body is always sent as UTF-8. The platform default charset is used only if
                // UTF-8 is unavailable.
                return body.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                return body.getBytes();
            }
        }
        // With no body, Volley builds one from getParams. Null params leave the body empty.
        return super.getBody();
    }

    @Override
    protected void deliverResponse(T response) {
        // A null listener means a successful response is dropped without notice.
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the response's Content-Type header, with Volley's default
            // used when none is given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            if (clazz == String.class) {
                // This unchecked cast is valid only because clazz is String, which makes T String.
                return Response.success((T) json, HttpHeaderParser.parseCacheHeaders(response));
            }
            // Cache headers from the response go into Volley's cache entry for this request.
            return Response.success(gson.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }
}
