/*
 * Shares one Volley request queue and one bitmap cache across every client in the process, holds
 * the base headers each request copies, and runs login and sign-up. send posts form-encoded
 * credentials and, on success, stores the returned token and account as the session that
 * getCurrentSession feeds to the subclasses' requests. refreshTokens joins the two:
 * VelreRexHttpErrorHandler calls it after an auth failure, and it logs in again and re-queues the
 * failed request with the new token. Login failures are mapped to typed errors before the caller's
 * listener sees them.
 */
package consumer.velrerex.com.consumer_app_android.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.LruCache;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.data.AuthResponseJson;
import consumer.velrerex.com.consumer_app_android.data.ProfileData;
import consumer.velrerex.com.consumer_app_android.social.LoginSignupWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the listing API clients: one Volley queue and image loader for the whole process, the
 * headers every request carries, and the login calls that obtain the session token.
 */
public class VelreRexHttpClient {

    private static final String TAG = "VelreRexHttpClient";
    /**
     * These two statuses become typed errors in toLoginError; every other status passes through
     * unchanged.
     */
    private static final int HTTP_BAD_REQUEST = 400;
    private static final int HTTP_USER_ALREADY_EXIST = 422;

    /**
     * Created by the first constructor call and reused by every later instance of any subclass.
     */
    private static RequestQueue sQueue;
    /**
     * Set together with sQueue, so it stays null until some client has been constructed.
     */
    public static ImageLoader mImageLoader;

    protected Context mContext;
    protected RequestQueue queue;
    protected Map<String, String> headers = new HashMap<String, String>();

    public VelreRexHttpClient(Context context) {
        mContext = context;
        // Locking on the class makes concurrent first constructions create only one queue.
        synchronized (VelreRexHttpClient.class) {
            if (sQueue == null) {
                // The application context keeps the process-wide queue from holding on to
                // whichever Activity or other context created it.
                sQueue = Volley.newRequestQueue(context.getApplicationContext());
                mImageLoader = new ImageLoader(sQueue, new ImageLoader.ImageCache() {
                    // LruCache's default sizeOf counts entries, so at most 20 bitmaps stay cached
                    // whatever their byte size.
                    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);

                    @Override
                    public Bitmap getBitmap(String url) {
                        return cache.get(url);
                    }

                    @Override
                    public void putBitmap(String url, Bitmap bitmap) {
                        cache.put(url, bitmap);
                    }
                });
            }
        }
        queue = sQueue;
        // Each instance starts with its own map holding only Accept; the request helpers copy it
        // rather than change it.
        headers.put("Accept", "application/json");
    }

    /**
     * The stored login (token, account and user type) of the app user.
     */
    public AuthResponseJson getCurrentSession() {
        // Null when no login has been stored, in which case the subclasses' calls send nothing.
        return ConsumerApplication.getLoginResponseFromPreferences();
    }

    /**
     * Logs in with the user name and password of the given login (the guest login for an
     * anonymous user) and stores the answer as the current session.
     */
    public GsonRequest getToken(AuthResponseJson authResponseJson, LoginSignupWrapper.IloginResponse loginResponse) {
        // Only the credentials and user type are copied; the login answer writes token and
        // account_uuid into this new ProfileData, not into authResponseJson.
        ProfileData profileData = new ProfileData();
        profileData.username = authResponseJson.username;
        profileData.password = authResponseJson.password;
        profileData.userType = authResponseJson.userType;
        return getToken(profileData, loginResponse);
    }

    /**
     * Logs in with the profile's credentials: its social access token when it has one, else its
     * user name (or e-mail) and password.
     */
    public GsonRequest getToken(final ProfileData profileData, final LoginSignupWrapper.IloginResponse loginResponse) {
        return send(WebServiceUtils.LOGIN_URL, loginBody(profileData), profileData, loginResponse);
    }

    public GsonRequest signUp(final ProfileData profileData, final LoginSignupWrapper.IloginResponse loginResponse) {
        String body = loginBody(profileData)
                + "&first_name=" + encode(profileData.first_name)
                + "&last_name=" + encode(profileData.last_name)
                + "&mobile_phone=" + encode(profileData.mobile_phone);
        return send(WebServiceUtils.SIGN_UP_URL, body, profileData, loginResponse);
    }

    /**
     * Logs in again with the stored credentials and sends the request once more with the new
     * token.
     */
    public void refreshTokens(final GsonRequest request) {
        AuthResponseJson session = getCurrentSession();
        // The stored profile object itself is reused, so a successful login writes the new token
        // and account straight into ConsumerApplication.profileData.
        ProfileData profileData = ConsumerApplication.profileData != null
                ? ConsumerApplication.profileData : new ProfileData();
        // Credentials come from the session only when the profile has no token. With neither a
        // profile nor a session, the login goes out with an empty username and password.
        if (profileData.token == null && session != null) {
            profileData.username = session.username;
            profileData.password = session.password;
            profileData.userType = session.userType;
        }
        getToken(profileData, new LoginSignupWrapper.IloginResponse() {
            @Override
            public void onSignIn(ProfileData signedIn) {
                if (request == null) {
                    return;
                }
                try {
                    // Writes the new token into the failed request's header map in place; if that
                    // map can't be read or changed, the error is logged and the request is still
                    // queued with its old headers.
                    request.getHeaders().put("token", signedIn.token);
                } catch (AuthFailureError e) {
                    Log.e(TAG, "no headers to refresh", e);
                } catch (UnsupportedOperationException e) {
                    Log.e(TAG, "headers cannot be changed", e);
                }
                // The same request object goes back on the queue, so its listeners, including the
                // handler that started this refresh, stay attached.
                queue.add(request);
            }

            @Override
            public void onSignInFailed(VolleyError error) {
                // A failed re-login is reported through the original request's error listener;
                // VelreRexHttpErrorHandler has already set its retry flag, so it reports the error
                // instead of refreshing again.
                if (request != null && request.getErrorListener() != null) {
                    request.getErrorListener().onErrorResponse(error);
                }
            }
        });
    }

    private GsonRequest send(String url, String body, final ProfileData profileData,
                             final LoginSignupWrapper.IloginResponse loginResponse) {
        // Login headers copy the base headers and add the form content type; they carry no token.
        Map<String, String> loginHeaders = new HashMap<String, String>(headers);
        loginHeaders.put("Content-Type", "application/x-www-form-urlencoded");
        GsonRequest<AuthResponseJson> request = new GsonRequest<AuthResponseJson>(Request.Method.POST, url,
                AuthResponseJson.class, null, loginHeaders, new Response.Listener<AuthResponseJson>() {
            @Override
            public void onResponse(AuthResponseJson response) {
                profileData.token = response.token;
                profileData.account_uuid = response.account_uuid;
                // NO_USER in the answer means the server named no user type, so the one sent with
                // the credentials is kept.
                if (response.userType != AuthResponseJson.NO_USER) {
                    profileData.userType = response.userType;
                }
                // Stored before any listener runs, so getCurrentSession already returns the new
                // token inside onSignIn.
                ConsumerApplication.setLoginResponseToPrefrences(profileData.getAuthResponseJson());
                // Anonymous (guest) logins update only the session; the stored profile is left as
                // it was.
                if (profileData.userType != AuthResponseJson.USER_TYPE_ANONYMOUS) {
                    ConsumerApplication.setProfileData(profileData);
                }
                if (loginResponse != null) {
                    loginResponse.onSignIn(profileData);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (loginResponse != null) {
                    loginResponse.onSignInFailed(toLoginError(error));
                }
            }
        }, body, null);
        queue.add(request);
        return request;
    }

    private String loginBody(ProfileData profileData) {
        String user = profileData.username != null ? profileData.username : profileData.email;
        String body = "username=" + encode(user) + "&password=" + encode(profileData.password);
        // The social fields are added only when an access token exists; type is sent as given, or
        // empty if null.
        if (profileData.accessToken != null) {
            body += "&access_token=" + encode(profileData.accessToken) + "&type=" + encode(profileData.type);
        }
        return body;
    }

    /**
     * 422 means the account exists already; 400 carries the server's reason as text.
     */
    private static VolleyError toLoginError(VolleyError error) {
        if (error.networkResponse != null) {
            if (error.networkResponse.statusCode == HTTP_USER_ALREADY_EXIST) {
                return new UserAlreadyExistError();
            }
            if (error.networkResponse.statusCode == HTTP_BAD_REQUEST) {
                // The response body bytes are decoded with the platform default charset to form
                // the error's text.
                return new BadParameterError(new String(error.networkResponse.data));
            }
        }
        // Everything else, including errors without a network response such as timeouts, is
        // returned unchanged.
        return error;
    }

    protected static String encode(String value) {
        try {
            // Form encoding in UTF-8: null becomes an empty string and a space becomes +, so "a
            // b&c" gives a+b%26c.
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available on Java, so this branch is not expected to run; if it did,
            // the raw value would be returned.
            return value;
        }
    }
}
