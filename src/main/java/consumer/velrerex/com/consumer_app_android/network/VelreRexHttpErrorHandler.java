/*
 * Decides what happens when a client request fails. The request a client method returns is handed
 * to setRequest. On an auth failure, the handler asks its client to log in again and resend that
 * request, at most once per setRequest call. Every other failure, including a second auth failure,
 * becomes a user-facing text for the notifier. Without a notifier, such errors are dropped
 * silently.
 */
package consumer.velrerex.com.consumer_app_android.network;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;

/**
 * The error listener of a client request: an expired token (401) logs in again and sends the
 * request set here once more; any other failure is reported to the notifier as a message.
 */
public class VelreRexHttpErrorHandler implements Response.ErrorListener {

    private final VelreRexHttpClient mHttpClient;
    private final IErrorNotifier mErrorNotifier;
    private GsonRequest mRequest;
    /**
     * Reset by setRequest; stops a request that fails authentication again after the refresh from
     * looping through new logins.
     */
    private boolean mRetried;

    public VelreRexHttpErrorHandler(VelreRexHttpClient httpClient, IErrorNotifier errorNotifier) {
        mHttpClient = httpClient;
        mErrorNotifier = errorNotifier;
    }

    public void setRequest(GsonRequest request) {
        mRequest = request;
        mRetried = false;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Volley reports 401 and 403 answers as AuthFailureError; without a stored request there
        // is nothing to resend, so the error is reported instead.
        if (error instanceof AuthFailureError && mRequest != null && !mRetried) {
            mRetried = true;
            mHttpClient.refreshTokens(mRequest);
            return;
        }
        if (mErrorNotifier == null) {
            return;
        }
        String message;
        if (error instanceof NoConnectionError || error instanceof TimeoutError) {
            // Lost connections and timeouts both get the same no-internet text from the app's
            // resources.
            message = ConsumerApplication.app.getString(R.string.internet_not_available);
        } else if (error.getMessage() != null) {
            // A message carried by the error is shown verbatim; an error without one, such as a
            // UserAlreadyExistError built with no message, gets the generic text below.
            message = error.getMessage();
        } else {
            message = ConsumerApplication.app.getString(R.string.some_thing_went_wrong_please_try_later);
        }
        mErrorNotifier.notifyOnError(message);
    }

    public interface IErrorNotifier {
        void notifyOnError(String error);
    }
}
