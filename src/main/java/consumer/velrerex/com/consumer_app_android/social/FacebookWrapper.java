/*
 * Wraps the Facebook SDK for login, token renewal and profile lookup. One of the init overloads
 * must run before handleOnActivityResult, because it creates the callback manager that receives
 * the login activity's results. login starts the SDK login flow, and getUserInfo asks the Graph
 * API for the user's basic profile fields. The renewJsonObject callback is the shared link to the
 * rest of the app: on success it copies the current Facebook token into
 * ConsumerApplication.profileData. If a GsonRequest was set with setCarlistGsonRequest, it also
 * asks VelreRexHttpClient to refresh tokens for that request.
 */
package consumer.velrerex.com.consumer_app_android.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.network.GsonRequest;
import consumer.velrerex.com.consumer_app_android.network.VelreRexHttpClient;

import java.util.Arrays;

import org.json.JSONObject;

public class FacebookWrapper {

    /**
     * Stays null until an init overload runs, and handleOnActivityResult dereferences it without a
     * check.
     */
    private CallbackManager mFacebookCallbackManager;
    private Context mApplicationContext;
    private GsonRequest carlistGsonrRequest;
    /**
     * Graph callback handed out by getRenewJsonObject, for example to pass to getUserInfo. A null
     * JSON object sends a broadcast instead of touching the profile.
     */
    private GraphRequest.GraphJSONObjectCallback renewJsonObject=new GraphRequest.GraphJSONObjectCallback() {
        @Override
        public void onCompleted(JSONObject jsonObject, GraphResponse graphResponse) {
            if (jsonObject==null){
                // Sent through the application object, so any receiver registered for this action
                // string hears it.
                Intent socialAppDenyIntent = new Intent("my.carlist.www.ACTION_SOCIAL_APP_REMOVED");
                ConsumerApplication.app.sendBroadcast(socialAppDenyIntent);
            }else{
                VelreRexHttpClient httpClient=new VelreRexHttpClient(ConsumerApplication.app);
                // The token comes from the SDK's current AccessToken, not from the Graph response,
                // so it reflects whatever token the SDK now holds.
                ConsumerApplication.profileData.accessToken= AccessToken.getCurrentAccessToken().getToken();
                ConsumerApplication.setProfileData(ConsumerApplication.profileData);
                // With no request set, the profile still gets the new token but nothing is
                // retried.
                if (carlistGsonrRequest!=null) {
                    httpClient.refreshTokens(carlistGsonrRequest);
                }
            }
        }
    };


    public FacebookWrapper(Context applicationContext) {
        mApplicationContext = applicationContext;
    }

    public void setCarlistGsonRequest(GsonRequest carlistGsonRequest) {
        this.carlistGsonrRequest = carlistGsonRequest;
    }

    public final void init() {
        FacebookSdk.sdkInitialize(mApplicationContext);
        mFacebookCallbackManager = CallbackManager.Factory.create();
    }

    /**
     * Does the same as init() and also registers the callback with the LoginManager singleton.
     * Results forwarded through handleOnActivityResult then reach facebookLoginCallback.
     */
    public final void init(FacebookCallback<LoginResult> facebookLoginCallback) {
        FacebookSdk.sdkInitialize(mApplicationContext);
        mFacebookCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mFacebookCallbackManager, facebookLoginCallback);
    }


    public final void handleOnActivityResult(int requestCode, int returnCode, Intent data) {
        mFacebookCallbackManager.onActivityResult(requestCode, returnCode, data);
    }

    /**
     * Calls the specified activity to retrieve authorization from user.
     *
     * @param activity    activityContext. This is need for <code>
     *                    LoginManager.getInstance().logInWithReadPermissions</code>
     */
    public final void login(Activity activity) {
        // Requests only the "email" read permission. The outcome comes back through
        // onActivityResult, which must be forwarded to handleOnActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email"));
    }

    /**
     * Calls Facebook sdk to obtain access token
     */
    public final void refreshTokens() {
        // Calls init() again, so a new callback manager replaces any one that init(callback)
        // created earlier.
        init();
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // The refresh is asynchronous, and this method returns before it completes.
        AccessToken.refreshCurrentAccessTokenAsync();

    }

    public final void logout() {
        LoginManager.getInstance().logOut();
    }

    public final void getUserInfo(AccessToken accessToken, GraphRequest.GraphJSONObjectCallback getUserInfoCallback) {
        final GraphRequest request = GraphRequest.newMeRequest(accessToken, getUserInfoCallback);
        Bundle bundle = new Bundle();
        // Limits the "me" request to these five fields, so the callback's JSON holds only them.
        bundle.putString("fields", "id,name,email,first_name,last_name");
        request.setParameters(bundle);
        // Runs off the calling thread, and the callback fires later with the JSON object or null.
        request.executeAsync();
    }

    public GraphRequest.GraphJSONObjectCallback getRenewJsonObject() {
        return renewJsonObject;
    }
}
