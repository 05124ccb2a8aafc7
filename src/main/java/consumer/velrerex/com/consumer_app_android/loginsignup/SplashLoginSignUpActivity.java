/*
 * Runs the entry screen for login and sign-up, with Facebook, Google, email login, email sign-up
 * and skip-as-anonymous paths. Social sign-ins fill the shared ConsumerApplication.profileData,
 * show a blocking progress dialog and send a login through LoginSignupWrapper. The outcome comes
 * back through onSignIn or onSignInFailed. The layout comes from the launching intent and picks
 * the styles and description text. Buttons and texts animate in once onCreate has run. A local
 * broadcast finishes the screen when a login elsewhere succeeds, registered in onCreate and
 * unregistered in onDestroy.
 */
package consumer.velrerex.com.consumer_app_android.loginsignup;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.analytics.leanplum.ICarAnalyticEventSender;
import consumer.velrerex.com.consumer_app_android.data.AuthResponseJson;
import consumer.velrerex.com.consumer_app_android.data.ProfileData;
import consumer.icarasia.com.consumer_app_android.helper.MessageDialog;
import consumer.velrerex.com.consumer_app_android.loginsignup.login.LoginActivity;
import velrerex.consumer.loginsignup.signup.SignUpActivity;
import consumer.velrerex.com.consumer_app_android.main.MainActivity;
import consumer.velrerex.com.consumer_app_android.managers.AppFlowManager;
import consumer.velrerex.com.consumer_app_android.network.BadParameterError;
import consumer.velrerex.com.consumer_app_android.network.VelreRexHttpClient;
import consumer.velrerex.com.consumer_app_android.network.UserAlreadyExistError;
import consumer.velrerex.com.consumer_app_android.social.FacebookWrapper;
import consumer.velrerex.com.consumer_app_android.social.GoogleWrapper;
import consumer.velrerex.com.consumer_app_android.social.LoginSignupWrapper;
import consumer.velrerex.com.consumer_app_android.utility.Logger;
import consumer.velrerex.com.consumer_app_android.utility.NetworkInfoUtility;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashLoginSignUpActivity extends AppCompatActivity implements LoginSignupWrapper.IloginResponse
{
    @Bind(R.id.activitySplashLoginSignUpContainer_linear_layout)
    RelativeLayout containerLinearLayout;
    @Bind(R.id.activitySplashLoginSignUpFacebookButton)
    Button mSignInWithFacebookButton;
    @Bind(R.id.activitySplashLoginSignUpGButton)
    Button mSignInWithGooglePlusButton;
    @Bind(R.id.activitySplashLoginSignUpLoginButton)
    Button mLoginButton;
    @Bind(R.id.activitySplashLoginSignUpSignUpTextView)
    TextView mSignUpButton;
    @Bind(R.id.activitySplashLoginSignUpSkipTextView)
    TextView mSkipTextView;
    @Bind(R.id.activitySplashLoginSignUpLogo_image_view)
    ImageView logoImageView;
    @Bind(R.id.activitySplashLoginDescription_text_view)
    TextView descriptionTextView;
    @Bind(R.id.activitySplashLoginCreateANewEmail_text_view)
    TextView createANewEmailTextView;
    @Bind(R.id.activitySplashLoginSignUpBack_image_button)
    ImageButton backImagebutton;

    /**
     * Layout resource read from the intent. onCreate compares it against the known layouts to
     * choose styles and text.
     */
    private int mLayoutId;
    /**
     * Set in onCreate and read in onSignIn to decide whether a successful login opens MainActivity
     * or just returns to the previous screen.
     */
    private boolean isNoUser = false;
    private FacebookWrapper mFacebookWrapper;
    private GoogleWrapper mGoogleWrapper;
    /**
     * Static, so one dialog reference is shared across all instances of this activity rather than
     * held per screen.
     */
    private static ProgressDialog mProgressDialog;
    /**
     * Duration in ms of the logo scale-in and of every fade-in.
     */
    int longAnimationTotalTime = 1250;
    /**
     * Start delay in ms for the Facebook button's scale-in. animationApply then raises it by 50
     * for each following button.
     */
    int delay = 200;

    /**
     * Callback handed to FacebookWrapper.init. On success it fetches the user's profile and then
     * logs in against the app's backend.
     */
    private FacebookCallback<LoginResult> mFacebookLoginCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult pLoginResult) {
            // The login is abandoned with a message if the user has just declined the email
            // permission.
            if (!pLoginResult.getRecentlyDeniedPermissions().contains("email")) {
                mFacebookWrapper.getUserInfo(pLoginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // The profile request runs asynchronously. Everything below happens once
                        // the profile JSON arrives.
                        Logger.showLog(object.toString(), getClass());
                        LoginSignupWrapper loginSignupWrapper = new LoginSignupWrapper(ConsumerApplication.app, SplashLoginSignUpActivity.this);
                        try {
                            Log.d("id", object.get("id").toString());
                            // The Facebook id also serves as username, so the backend account is
                            // keyed by it rather than by email.
                            ConsumerApplication.profileData.userid = object.get("id").toString();

                            // Email stays whatever profileData already held when the profile
                            // returns it as null.
                            if (!object.isNull("email"))
                                ConsumerApplication.profileData.email = object.get("email").toString();
                            ConsumerApplication.profileData.username = ConsumerApplication.profileData.userid;
                            ConsumerApplication.profileData.type = "fb";
                            // get throws JSONException when a key is absent. The catch below then
                            // only prints the trace: no dialog is shown and no login is sent.
                            ConsumerApplication.profileData.first_name = object.get("first_name").toString();
                            ConsumerApplication.profileData.last_name = object.get("last_name").toString();
                            ConsumerApplication.profileData.userType = 22;
                            // The Facebook access token is stored so the login request can pass it
                            // on.
                            ConsumerApplication.profileData.accessToken = pLoginResult.getAccessToken().getToken();

                            if (NetworkInfoUtility.isNetworkAvailable()) {
                                showProgressDialog();
                                // The request reports back through onSignIn or onSignInFailed,
                                // because this activity was passed as the response listener.
                                loginSignupWrapper.login();
                            } else {
                                NetworkInfoUtility.showNoConnectionDialog(SplashLoginSignUpActivity.this);

                            }
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
            }
            else
            {
                // Shown when the email permission was declined, since the backend login needs an
                // email.
                MessageDialog.showMessageDialog(SplashLoginSignUpActivity.this, getString(R.string.email_required));
            }
        }

        // A cancelled Facebook dialog leaves the screen as it is, with no message.
        @Override
        public void onCancel() {
        }

        @Override
        public void onError(FacebookException exception) {
            Log.e("fb", "error", exception);
            // A Facebook error with a null message is only logged, not shown.
            if(exception.getMessage()!=null) {
                MessageDialog.showMessageDialog(SplashLoginSignUpActivity.this, exception.getMessage());
            }
        }
    };

    /**
     * Passed to GoogleWrapper in initSocial. It receives the Google account details after a
     * sign-in.
     */
    private GoogleWrapper.OnGoogleSuccessSignIn onGoogleSuccessSignIn = new GoogleWrapper.OnGoogleSuccessSignIn() {
        @Override
        public void onSuccess(String email, String id, String displayName, String accessToken) {
            if (accessToken != null) {
                // The dialog is shown only when a login request is actually sent.
                LoginSignupWrapper loginSignupWrapper = new LoginSignupWrapper(ConsumerApplication.app, SplashLoginSignUpActivity.this);
                Logger.showLog(email, getClass());
                // For Google the email doubles as username and the display name fills first_name.
                // last_name is left unchanged.
                ConsumerApplication.profileData.userid = id;
                ConsumerApplication.profileData.email = email;
                ConsumerApplication.profileData.username = email;
                ConsumerApplication.profileData.first_name = displayName;
                ConsumerApplication.profileData.accessToken = accessToken;
                ConsumerApplication.profileData.type = "google";
                ConsumerApplication.profileData.userType = 22;
                if (NetworkInfoUtility.isNetworkAvailable()) {
                    showProgressDialog();
                    loginSignupWrapper.login();
                } else {
                    NetworkInfoUtility.showNoConnectionDialog(SplashLoginSignUpActivity.this);
                }
            }else{
                // Without an access token the Google session is signed out and no backend login is
                // attempted.
                mGoogleWrapper.signOut();
            }
        }
    };

    /**
     * Closes this screen when another screen, such as LoginActivity, broadcasts a successful
     * login.
     */
    private BroadcastReceiver loginSuccessful = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the NO_USER state counts here. Any other answer, anonymous or signed in, leaves
        // isNoUser false.
        if(AuthResponseJson.isCurrentUserAnonymous()==AuthResponseJson.NO_USER)
            isNoUser = true;
        else
            isNoUser = false;
        // Must run before the Google button can be clicked, because onGooglePlusClick and
        // onActivityResult use mGoogleWrapper without a null check.
        initSocial();
        // An int extra chooses the layout. Without it the default splash layout is used.
        mLayoutId = getIntent().getIntExtra(Intent.EXTRA_TEXT, R.layout.activity_splash_login_signup);
        setContentView(mLayoutId);
        // Binding has to follow setContentView so the ids resolve in the chosen layout.
        ButterKnife.bind(this);
        if (mLayoutId == R.layout.activity_splash_login_signup) {
            // API 23 added setTextAppearance(int). Older devices need the overload that takes a
            // Context.
            if (Build.VERSION.SDK_INT >= 23) {
                createANewEmailTextView.setTextAppearance(R.style.SubHeadLight);
                descriptionTextView.setTextAppearance(R.style.HeaderLight);
            } else {
                createANewEmailTextView.setTextAppearance(this, R.style.SubHeadLight);
                descriptionTextView.setTextAppearance(this, R.style.HeaderLight);
            }
            descriptionTextView.setText(R.string.splash_login_sign_up_description_for_splash_screen);
        }
            else
            {
                if(Build.VERSION.SDK_INT >= 23) {
                    createANewEmailTextView.setTextAppearance(R.style.SubHeadDefault);
                    descriptionTextView.setTextAppearance(R.style.LoginTitle);
                }else{
                    createANewEmailTextView.setTextAppearance(this,R.style.SubHeadDefault);
                    descriptionTextView.setTextAppearance(this, R.style.LoginTitle);
                }
                // Any layout other than the splash and profile ones gets the saved-and-search
                // description.
                if(mLayoutId==R.layout.activity_splash_login_signup_for_profile)
                {
                    descriptionTextView.setText(R.string.splash_login_sign_up_description_for_profile_screen);
                }
                else {
                    descriptionTextView.setText(R.string.splash_login_sign_up_description_for_saved_and_search_screen);
                }
            }
        // Views start fully transparent or at zero scale so nothing flashes at full size before
        // the animations start.
        alphaToZero(mSignUpButton ,createANewEmailTextView ,descriptionTextView, mSkipTextView);
        scaleToZero(logoImageView,mSignInWithFacebookButton,mSignInWithFacebookButton,mSignInWithGooglePlusButton,mLoginButton);
        animationApply();

        // Paired with the unregister in onDestroy. Without it the receiver would keep a reference
        // to this finished activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(loginSuccessful,
                new IntentFilter("icar.intent.action.LOGIN_SUCCESSFUL"));
    }

    @Override
    protected void onDestroy()
    {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginSuccessful);
        super.onDestroy();
    }
    @OnClick (R.id.activitySplashLoginSignUpBack_image_button)
    public void onNavBackClick(View v)
    {
        // Routed through onBackPressed so the AppFlowManager cleanup below also runs for the
        // on-screen back button.
        onBackPressed();
    }

    /**
     * Schedules the entrance animations. Example: the logo scales over 1250 ms with overshoot and
     * no delay, Facebook over 500 ms after 200 ms, Google after 250 ms and Login after 300 ms. The
     * four texts fade in over 1250 ms.
     */
    private void animationApply() {
        scaleToZero(logoImageView,mSignInWithFacebookButton,mSignInWithFacebookButton,mSignInWithGooglePlusButton,mLoginButton);
        alphaToZero(mSignUpButton ,createANewEmailTextView ,descriptionTextView );
        alphaAnimator(mSignUpButton);
        alphaAnimator(createANewEmailTextView);
        alphaAnimator(descriptionTextView);
        alphaAnimator(mSkipTextView);

        scaleAnimator(logoImageView, longAnimationTotalTime ,0 ,true);
        scaleAnimator(mSignInWithFacebookButton, 500 ,delay ,false);
        // delay is a field, so the increments pile up. A second call in the same instance would
        // start the buttons from 300 ms, not 200.
        delay = delay + 50;
        scaleAnimator(mSignInWithGooglePlusButton, 500, delay, false);
        delay = delay + 50;
        scaleAnimator(mLoginButton, 500 , delay, false);

    }

    private void scaleToZero(View... views) {
        for (int i = 0 ; i < views.length ; i++)
        {
            views[i].setScaleX(0);
            views[i].setScaleY(0);
        }
    }

    private void alphaToZero(View... views) {
        for (int i = 0 ; i < views.length ; i++)
        {
            views[i].setAlpha(0);
        }
    }

    /**
     * Posting the animator to the view defers its start until the view runs its queued actions,
     * after onCreate has returned.
     */
    private void alphaAnimator(final View view) {
        view.post(new Runnable() {
            public void run() {
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha",  0f, 1f);
                alphaAnimator.setDuration(longAnimationTotalTime);
                alphaAnimator.start();
            }
        });
    }

    /**
     * The delay parameter shadows the field, so the runnable uses the value passed in at
     * scheduling time.
     */
    private void scaleAnimator(final View view, final int totalTime, final int delay, final boolean interpolatorApply)
    {
        view.post(new Runnable() {
            public void run() {
                ObjectAnimator scaleAnimatorX = ObjectAnimator.ofPropertyValuesHolder(view,
                        PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
                        PropertyValuesHolder.ofFloat("scaleY", 0f, 1f));
                scaleAnimatorX.setDuration(totalTime);
                scaleAnimatorX.setStartDelay(delay);

                // Only the logo gets the overshoot, which makes it grow slightly past full size
                // before settling.
                if (interpolatorApply)
                    scaleAnimatorX.setInterpolator(new OvershootInterpolator());

                scaleAnimatorX.start();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook wrapper exists only after a Facebook click, so results can arrive before it
        // is created.
        if (mFacebookWrapper!= null)
            mFacebookWrapper.handleOnActivityResult(requestCode, resultCode, data);
        // Every result also goes to the Google wrapper, which receives the request code to
        // identify its own sign-in result.
        mGoogleWrapper.handleOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // Cleanup runs only when AppFlowManager reports a screen id other than -1.
        if (AppFlowManager.getScreenId()!=-1) {
            AppFlowManager.clean();
        }
        super.onBackPressed();
    }

    @OnClick(R.id.activitySplashLoginSignUpFacebookButton)
    public void onFacebookClick(View v)
    {

        if (!NetworkInfoUtility.isNetworkAvailable())
        {
            NetworkInfoUtility.showNoConnectionDialog(this);
        }
        else
        {
            // Initiate facebook login
            mFacebookWrapper = new FacebookWrapper(getApplicationContext());
            mFacebookWrapper.init(mFacebookLoginCallback);
            mFacebookWrapper.login(this);
        }
    }

    @OnClick(R.id.activitySplashLoginSignUpGButton)
    public void onGooglePlusClick(View v)
    {

        if(!NetworkInfoUtility.isNetworkAvailable())
        {
            NetworkInfoUtility.showNoConnectionDialog(this);
        }
        else
        {
            // The outcome reaches onGoogleSuccessSignIn through GoogleWrapper.
            mGoogleWrapper.onSignIn(this);
        }
    }

    @OnClick(R.id.activitySplashLoginSignUpLoginButton)
    public void onLoginClick(View v)
    {
        // The login button is the shared element of the transition, under the transition name
        // taken from the app_name string.
        ActivityOptionsCompat options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                        (View)mLoginButton,
                        getString(R.string.app_name));
        // start the new activity
        Intent intent = new Intent(this, LoginActivity.class);
        ActivityCompat.startActivity(this, intent, options.toBundle());
    }

    @OnClick(R.id.activitySplashLoginSignUpSignUpTextView)
    public void onSignUpClick(View v)
    {
        // Same shared-element transition as login, using the sign-up text view.
        ActivityOptionsCompat options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                        (View)mSignUpButton,
                        getString(R.string.app_name));
        // start the new activity
        Intent intent = new Intent(this, SignUpActivity.class);
        ActivityCompat.startActivity(this, intent, options.toBundle());
    }

    @OnClick(R.id.activitySplashLoginSignUpSkipTextView)
    public void onClick(View v)
    {
        // The stored response decides the path: a fresh anonymous token request, or going straight
        // to MainActivity.
        AuthResponseJson localAuthResponse = ConsumerApplication.getLoginResponseFromPreferences();
        if (NetworkInfoUtility.isNetworkAvailable()) {
            // A token is requested only if neither memory nor the stored response has one and a
            // stored response exists. With no stored response at all, control goes to MainActivity
            // directly.
            if (ConsumerApplication.profileData.token== null && localAuthResponse!=null && localAuthResponse.token==null) {
                ICarAnalyticEventSender.skipLeanPlum();
                showProgressDialog();
                AuthResponseJson authResponseJson = new AuthResponseJson();
                // Anonymous credentials are placed in ConsumerApplication.authResponseJson before
                // getToken, with this activity passed as the listener.
                authResponseJson.userType = 20;
                authResponseJson.username = "anonymous@anonymous.com";
                authResponseJson.password = "ANONYMOUS_PASSWORD";
                ConsumerApplication.authResponseJson = authResponseJson;
                VelreRexHttpClient iCarClient = new VelreRexHttpClient(ConsumerApplication.app);
                iCarClient.getToken( authResponseJson , this );
            }
            else
            {
                if(localAuthResponse!=null )
                {
                    // A stored response with a token whose type is not USER_TYPE_ANONYMOUS is
                    // rewritten with userType 20 and saved before moving on.
                    if (localAuthResponse.token != null && localAuthResponse.userType != AuthResponseJson.USER_TYPE_ANONYMOUS) {
                        localAuthResponse.userType = 20;
                        ConsumerApplication.setLoginResponseToPrefrences(localAuthResponse);
                    }
                }
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            }
            // This runs in both online branches, so the token-request branch sends it twice.
            ICarAnalyticEventSender.skipLeanPlum();
        }
        else
        {
            // The stored response, when one exists, is marked anonymous before moving on.
            if (localAuthResponse != null && localAuthResponse.userType != AuthResponseJson.USER_TYPE_ANONYMOUS) {
                // Offline there is no token request, so the stored response gets userType 20 and
                // the anonymous credentials, is saved, and MainActivity opens.
                localAuthResponse.userType = 20;
                localAuthResponse.username = "anonymous@anonymous.com";
                localAuthResponse.password = "ANONYMOUS_PASSWORD";
                ConsumerApplication.setLoginResponseToPrefrences(localAuthResponse);
            }
            ICarAnalyticEventSender.skipLeanPlum();
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Called on a successful backend login. A null profile is recorded as a skip, not as a social
     * sign-up.
     */
    @Override
    public void onSignIn(ProfileData profileData) {
        if (profileData != null) {
            // Compared without case, so the "fb" and "google" types set above match "Fb" and
            // "Google".
            if ("Fb".equalsIgnoreCase(profileData.type)) {
                ICarAnalyticEventSender.sendSignUpEvent("Facebook");
            } else if ("Google".equalsIgnoreCase(profileData.type)) {
                ICarAnalyticEventSender.sendSignUpEvent("Google");
            }
            ICarAnalyticEventSender.loginLeanPlum(profileData.username);
            Logger.showLog("Leanplum set user Social", getClass());
        } else {
            ICarAnalyticEventSender.skipLeanPlum();
        }

        // Only a screen opened with no user goes on to MainActivity. Otherwise finish() returns to
        // the screen that opened this one.
        if(isNoUser==true)
        {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
        dismissProgressDialog();
    }

    /**
     * Failed login: the dialog is dismissed and the social session is dropped, so the next attempt
     * starts a fresh provider sign-in.
     */
    @Override
    public void onSignInFailed(VolleyError error) {
        dismissProgressDialog();
        if (ConsumerApplication.profileData != null && ConsumerApplication.profileData.type != null && "fb".equals(ConsumerApplication.profileData.type)) {
            mFacebookWrapper.logout();
        } else if (ConsumerApplication.profileData != null && ConsumerApplication.profileData.type != null &&  "google".equals(ConsumerApplication.profileData.type)) {
            mGoogleWrapper.signOut();
        }
        // Only these three error types produce a message. Any other VolleyError closes the dialog
        // silently.
        if(error instanceof AuthFailureError) {
            MessageDialog.showMessageDialog(SplashLoginSignUpActivity.this, getString(R.string.username_or_password_is_incorrect));
        }
        else if(error instanceof UserAlreadyExistError)
        {
            MessageDialog.showMessageDialog(SplashLoginSignUpActivity.this, getString(R.string.user_already_exists));
        }
        else if(error instanceof BadParameterError)
        {
            MessageDialog.showMessageDialog(SplashLoginSignUpActivity.this, error.getMessage());
        }
    }

    /**
     * Any existing dialog is dismissed and dropped first, so two dialogs are never stacked. Any
     * exception while showing is printed and ignored.
     */
    public void showProgressDialog()
    {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                mProgressDialog = null;
            }
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getString(R.string.loading));
            // Neither back nor touching outside closes it, so the user waits until a response
            // handler dismisses it.
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.show();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

    }

    /**
     * Clears the reference whether or not the dialog was showing. dismiss is skipped while the
     * activity is finishing.
     */
    public void dismissProgressDialog()
    {
        if(mProgressDialog!=null){
            if(!isFinishing()&&mProgressDialog.isShowing())
                mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }
    private void initSocial(){
        // The wrapper keeps onGoogleSuccessSignIn, which is why this field must already be
        // initialized when onCreate calls this.
        mGoogleWrapper = new GoogleWrapper(this, onGoogleSuccessSignIn);
    }
}
