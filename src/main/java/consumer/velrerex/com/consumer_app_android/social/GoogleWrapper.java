/*
 * Wraps Google sign-in through a GoogleApiClient used in one of two modes. The constructor that
 * takes an operation connects in optional sign-in mode, and once connected it either signs out or
 * silently refreshes the token. The constructor that takes an activity connects for interactive
 * sign-in: onSignIn launches the sign-in screen, and the activity must pass its result to
 * handleOnActivityResult. Every successful path ends in the GetAccessToken task, which fetches an
 * OAuth token for the account's email on a background thread and stores it in
 * ConsumerApplication.profileData. The task then retries the GsonRequest given to
 * setCarlistGsonrRequest through VelreRexHttpClient, or, with no request, reports success to
 * OnGoogleSuccessSignIn.
 */
package consumer.velrerex.com.consumer_app_android.social;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.plus.Plus;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.network.GsonRequest;
import consumer.velrerex.com.consumer_app_android.network.VelreRexHttpClient;

import java.io.IOException;

public class GoogleWrapper {
    /**
     * Operation codes for the first constructor. Any other value, including the default 0, makes
     * onConnected do nothing.
     */
    public static final int SIGN_OUT = 1;
    public static final int REFRESH_TOKEN = 2;
    private static final String TAG = "GooglePlusICar";
    private Context context;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Set only by the operation constructor and read only in onConnected, so the activity
     * constructor leaves it at 0.
     */
    private int operation = 0;
    //CallBack handler
    private OnGoogleSuccessSignIn mOnGoogleSuccessSignIn;
    private GsonRequest carlistGsonrRequest;
    /**
     * Added only by the operation constructor, so a client built for interactive sign-in never
     * runs signOut or refreshToken on connect.
     */
    private GoogleApiClient.ConnectionCallbacks connectionCallbacks=new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(@Nullable Bundle bundle) {

            switch (operation){
                case SIGN_OUT:
                    signOut();
                    break;
                case REFRESH_TOKEN:

                    Log.d(TAG, "onConnected: Refresh token on connected");
                    refreshToken();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onConnectionSuspended(int i) {

        }
    };
    /**
     * Added only by the activity constructor. It logs the failure and notifies no caller.
     */
    private final GoogleApiClient.OnConnectionFailedListener OnConnectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
        @Override
        public void onConnectionFailed(ConnectionResult connectionResult) {
            Log.d(TAG, "onConnectionFailed: " + connectionResult.toString());

        }
    };

    public GoogleWrapper(Context context,int operation){
        this.operation=operation;
        this.context=context;
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addApi(Auth.GOOGLE_SIGN_IN_API, getGoogleSignInOptions())
                .addApi(Plus.API)
                .addConnectionCallbacks(connectionCallbacks)

                .build();
        // Optional mode connects even when no account is signed in. onConnected then dispatches on
        // operation, for example REFRESH_TOKEN (2) leads to refreshToken.
        mGoogleApiClient.connect(GoogleApiClient.SIGN_IN_MODE_OPTIONAL);
    }


    public GoogleWrapper(AppCompatActivity context, OnGoogleSuccessSignIn mOnGoogleSuccessSignIn) {
        this.context = context;
        this.mOnGoogleSuccessSignIn = mOnGoogleSuccessSignIn;
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addOnConnectionFailedListener(OnConnectionFailedListener)

                .addApi(Auth.GOOGLE_SIGN_IN_API, getGoogleSignInOptions())
                .addApi(Plus.API)
                .build();
        mGoogleApiClient.connect();
    }

    public void setCarlistGsonrRequest(GsonRequest carlistGsonrRequest) {
        this.carlistGsonrRequest = carlistGsonrRequest;
    }

    /**
     * Call this method to log user in.
     * @param activityContext - activity that receives the sign-in result.
     */
    public void onSignIn(AppCompatActivity activityContext) {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        // Request code 9001 must match the check in handleOnActivityResult, or the result is
        // ignored.
        activityContext.startActivityForResult(signInIntent, 9001);
    }


    /**
     * Call this method from <code>onActivityResult</code> in the calling
     * activity.
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public final void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 9001) {
            // Other request codes and failed results end here silently, and no callback is
            // invoked.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                GoogleSignInAccount acct = result.getSignInAccount();

                // Email, id and display name come from the chosen account. Only the email is used
                // to get the token; id and name go to onSuccess.
                new GetAccessToken(acct.getEmail(),acct.getId(),acct.getDisplayName()).execute();
            }
        }
    }

    /**
     * Calls Google Sdk to obtain access token
     */
    private void refreshToken() {
        // isDone is true when a cached sign-in is available, which is handled at once. Otherwise
        // the result arrives later through the callback below.
        OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(mGoogleApiClient);
        if (opr.isDone()) {
            Log.d(TAG, "Got cached sign-in");
            GoogleSignInResult result = opr.get();
            handleSignInResult(result);
        } else {
            // No cached sign-in: wait for the silent sign-in, falling back to the stored profile.

            opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                @Override
                public void onResult(GoogleSignInResult googleSignInResult) {
                    Log.d(TAG, "Callback " + googleSignInResult.isSuccess() + " - " + googleSignInResult.getSignInAccount());
                    if (googleSignInResult.isSuccess()){
                        handleSignInResult(googleSignInResult);
                    }else{

                        Log.d(TAG, "onResult of refresh token: Get Access Token Called");
                        // Falls back to the stored profile, using first_name as the name, so a
                        // token fetch is still tried when silent sign-in fails.
                        String email=ConsumerApplication.profileData.email;
                        String id=ConsumerApplication.profileData.userid;
                        String name=ConsumerApplication.profileData.first_name;
                        new GetAccessToken(email,id,name).execute();
                    }


                }
            });
        }
    }

    /**
     * Fetches an access token for the signed-in account.
     * @param result
     */
    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            new GetAccessToken(acct.getEmail(),acct.getId(),acct.getDisplayName()).execute();
        }
    }

    @NonNull
    private GoogleSignInOptions getGoogleSignInOptions() {
        // Requests two Plus scopes plus profile and email. The token fetched later in
        // GetAccessToken asks only for the plus.login scope.
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(new Scope("https://www.googleapis.com/auth/plus.me"))
                .requestScopes(new Scope("https://www.googleapis.com/auth/plus.login"))

                .requestProfile()
                .requestEmail()
                .build();
    }

    public final void signOut() {
        // Revoke and sign-out are both issued without waiting for either result.
        Auth.GoogleSignInApi.revokeAccess(mGoogleApiClient);
        Auth.GoogleSignInApi.signOut(mGoogleApiClient);

    }

    /**
     *  Obtains an OAuth access token for the account in the background and
     *  either refreshes the pending request or reports the sign-in.
     */
    class GetAccessToken extends AsyncTask<Void, Void, Void> {

        private String email;
        /**
         * Records the last outcome for logging. getAccessToken overwrites it on each failure path.
         */
        private String status;
        private final String id;
        private final String name;
        /**
         * The "oauth2:" prefix followed by a scope URL is the scope-string format
         * GoogleAuthUtil.getToken expects.
         */
        private final String scopes = "oauth2:https://www.googleapis.com/auth/plus.login";
        private String accessToken;

        public GetAccessToken(String email,String id,String name) {
            this.email = email;
            this.id=id;
            this.name=name;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {

                // GoogleAuthUtil.getToken blocks on the network, which is why it runs in
                // doInBackground instead of on the main thread.
                accessToken = getAccessToken(context, email, scopes);
                if (accessToken!=null){
                    status="Access Token Acquired";
                    Log.d(TAG, "doInBackground: " + status);

                    // The token is written to the shared profile before the branch, so it is
                    // stored even when no request is retried.
                    ConsumerApplication.profileData.accessToken=accessToken;
                    if (carlistGsonrRequest!=null) {
                        Log.d(TAG, "doInBackground: Regresh token");
                        ConsumerApplication.setProfileData(ConsumerApplication.profileData);
                        VelreRexHttpClient httpClient=new VelreRexHttpClient(ConsumerApplication.app);
                        httpClient.refreshTokens(carlistGsonrRequest);
                    }else {
                        // Runs on the background thread, so the listener must switch threads
                        // itself before touching UI.
                        mOnGoogleSuccessSignIn.onSuccess(email,id,name,accessToken);
                    }
                }
            } catch (final Exception e) {
               // Any exception, including one from the listener or the HTTP client, is caught
               // here. It is recorded in status only and not reported further.
               status = e.getMessage();
            }
            return null;
        }

        private String getAccessToken(Context context, String email, String scopes) {

            String accountName = email;
            try {
                // Builds the account from the email with the "com.google" account type, so the
                // email must match an account on the device.
                Account account = new Account(accountName, "com.google");

                String token = GoogleAuthUtil.getToken(context,account, scopes);
                return token;
            } catch (UserRecoverableAuthException userRecoverableEx) {
                status="User Recoverable Error";

                if (ConsumerApplication.MAIN_ACTIVITY!=null){
                    // Passes the exception and the pending request to the main activity, which can
                    // then show the consent screen. Without a main activity, the error is only
                    // logged.
                    ConsumerApplication.MAIN_ACTIVITY.callGoogleRefreshToken(userRecoverableEx,carlistGsonrRequest);
                  }

            } catch (GoogleAuthException e) {

                status="Google Auth Exception";

            } catch (IOException e) {

                status="IO Exception";

            }
            Log.d(TAG, "getAccessToken: "+status);
            // Every failure path returns null, and doInBackground then skips storing the token and
            // both follow-up actions.
            return null;
        }

    }

    /**
     *  Handle the Callback for Activity using Google::login
     */
    public interface OnGoogleSuccessSignIn {
        /**
         * Called from GetAccessToken's background thread once a non-null token is obtained and no
         * pending request is set.
         */
        void onSuccess(String email, String id, String name, String accessToken);
    }
}
