/*
 * Sends the shared ConsumerApplication.profileData to the backend as a login or a sign-up through
 * VelreRexHttpClient. The IloginResponse given to the constructor receives the outcome through
 * onSignIn or onSignInFailed. The error constants are HTTP status codes: 400 bad request, 422 user
 * already exists, 401 authentication failed.
 */
package consumer.velrerex.com.consumer_app_android.social;

import android.content.Context;

import com.android.volley.VolleyError;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.data.ProfileData;
import consumer.velrerex.com.consumer_app_android.network.VelreRexHttpClient;

public class LoginSignupWrapper {

    public static final int ERROR_BAD_REQUEST=400;
    public static final int ERROR_USER_ALREADY_EXIST=422;
    public static final int ERROR_AUTH_FAILED=401;

    private VelreRexHttpClient httpClient;
    private IloginResponse loginresponse;
    private Context mContext;

    public LoginSignupWrapper(Context applicationContext, IloginResponse loginResponse) {
        httpClient=new VelreRexHttpClient(applicationContext);
        this.loginresponse=loginResponse;
    }

    public final void login() {

        // Each call builds a new client from ConsumerApplication.app, replacing the one made in
        // the constructor.
        httpClient=new VelreRexHttpClient(ConsumerApplication.app);
        httpClient.getToken(ConsumerApplication.profileData, loginresponse);


    }

    public final void signUp () {

        httpClient=new VelreRexHttpClient(ConsumerApplication.app);
        // profileData must already hold the sign-up details, because the client reads them from
        // the shared object.
        httpClient.signUp(ConsumerApplication.profileData,loginresponse);
    }



    public interface IloginResponse {
        void onSignIn(ProfileData profileData);

        void onSignInFailed(VolleyError error);
    }

}
