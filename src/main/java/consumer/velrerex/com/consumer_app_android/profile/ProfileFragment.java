/*
 * Shows the user's profile tab. Anonymous users see a login button; signed-in users see a progress
 * bar while their details load, and then an info block that scales in. onCreateView binds the
 * views, calls init to pick one of these states, and registers four local broadcast receivers that
 * onDestroyView unregisters. Those receivers rerun init after login or logout and replay a
 * staggered entrance animation when the tab is selected. The delay field is shared between the
 * receivers and applyAnimation. Logout also empties the saved car and saved search tables.
 */
package consumer.velrerex.com.consumer_app_android.profile;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.analytics.AnalyticsUtility;
import consumer.velrerex.com.consumer_app_android.analytics.ICarMixPanel;
import consumer.velrerex.com.consumer_app_android.data.AuthResponseJson;
import consumer.velrerex.com.consumer_app_android.data.ProfileData;
import consumer.velrerex.com.consumer_app_android.fragment.ICarFragment;
import consumer.velrerex.com.consumer_app_android.loginsignup.SplashLoginSignUpActivity;
import consumer.velrerex.com.consumer_app_android.network.GsonRequest;
import consumer.velrerex.com.consumer_app_android.network.VelreRexHttpErrorHandler;
import consumer.velrerex.com.consumer_app_android.network.ProfileClient;
import consumer.velrerex.com.consumer_app_android.savecar.db.SavedCarDBContract;
import consumer.velrerex.com.consumer_app_android.savesearch.savesearcdialog.db.SavedSearchDBContract;
import consumer.velrerex.com.consumer_app_android.social.GoogleWrapper;
import consumer.velrerex.com.consumer_app_android.utility.FeedbackUtility;
import consumer.velrerex.com.consumer_app_android.utility.RateUsUtility;

/**
 * A simple {@link ICarFragment} subclass. Use the
 * {@link ProfileFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ProfileFragment extends ICarFragment {


    @Bind(R.id.profileLogin_button)
    Button loginButton;
    @Bind(R.id.profileEmail_text_view)
    TextView emailTextView;
    @Bind(R.id.profileUsername_text_view)
    TextView usernameTextView;
    @Bind(R.id.profileMobile_text_view)
    TextView mobileTextView;

    @Bind(R.id.profileRateUs_card_view)
    CardView rateUsCardView;
    @Bind(R.id.profileSendUsFeedback_card_view)
    CardView sendUsFeedbackCardView;

    @Bind(R.id.profileShareThisApp_card_view)
    CardView shareThisAppCardView;

    //Two container
    @Bind(R.id.profileLogin_button_container_framelayout)
    FrameLayout loginButtonFrameLayout;

    @Bind(R.id.profileLogout_button)
    Button logoutButton;

    //internet dependent views
    @Bind(R.id.profileInfoContainer_linear_layout)
    LinearLayout infoContainerLinearLayout;
    @Bind(R.id.profileInfoContainer_progress)
    ProgressBar progressBar;

    /**
     * Duration in milliseconds of every scale animation, including the overshoot on the info
     * block.
     */
    final int longAnimationTotalTime = 300;

    /**
     * Stagger offset in milliseconds, increased by 50 for each view that applyAnimation scales in.
     * The unselect, login and logout receivers reset it to 0. A tab selection with no reset starts
     * from the value left by the previous run.
     */
    int delay = 0;
    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment ProfileFragment.
     */
    public static ProfileFragment newInstance() {

        ProfileFragment fragment = new ProfileFragment();
        return fragment;
    }
    private ProfileClient profileClient;
    public ProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //don't re-create when orientation change
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reports the screen name each time the view is created, including after the view is
        // rebuilt for a retained instance.
        AnalyticsUtility.sendScreenName(mActivity.getString(R.string.ga_screen_name_profile));

        //inflate the layout
        mRootView  = inflater.inflate(R.layout.fragment_profile, container, false);
        // Must run before init, because init reads and changes the bound views.
        ButterKnife.bind(this, mRootView);
        //initialize view's content
        init();

        // Selection is matched on this class's simple name and unselection on that name plus
        // "UnSelected", so the sender must build exactly these strings.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(tabSelectedBroadcastReceiver, new IntentFilter(this.getClass().getSimpleName()));
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(tabUnSelectedReceiver, new IntentFilter(this.getClass().getSimpleName() + "UnSelected"));
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(loginSuccessFulReceiver, new IntentFilter("icar.intent.action.LOGIN_SUCCESSFUL"));
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(logoutSuccessFulReceiver, new IntentFilter("icar.intent.action.LOGOUT_SUCCESSFUL"));
        return mRootView;
    }

    /**
     * Called from onCreateView and again by the login and logout receivers, so it resets the
     * visibility of every view it touches rather than assuming a starting state. The anonymous
     * check picks between a static logged-out layout and an asynchronous profile fetch.
     */
    private void init(){
        //anonymous user
        if(AuthResponseJson.isCurrentUserAnonymous() == AuthResponseJson.USER_TYPE_ANONYMOUS){
            //set view visibility
            infoContainerLinearLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);

            logoutButton.setVisibility(View.GONE);
            loginButtonFrameLayout.setVisibility(View.VISIBLE);
        }
        else{
            //intialize the error listener
            VelreRexHttpErrorHandler errorListener = ICarFragment.getErrorListener(new VelreRexHttpErrorHandler.IErrorNotifier() {
                // The error text is ignored here; in this class only onResponse hides the progress
                // bar.
                @Override
                public void notifyOnError(String errorString) {
                }
            });

            //set visibility
            progressBar.setVisibility(View.VISIBLE);
            infoContainerLinearLayout.setVisibility(View.GONE);

            logoutButton.setVisibility(View.VISIBLE);
            loginButtonFrameLayout.setVisibility(View.GONE);
            //obtain profile
            profileClient = new ProfileClient(mActivity);
            GsonRequest gsonRequest = profileClient.obtainUserDetails(new Response.Listener<ProfileData>() {
                @Override
                public void onResponse(ProfileData response) {
                    emailTextView.setText(response.email);
                    ICarMixPanel.setEmail(response.email);
                    String tempFirstName = "";
                    String tempLastName = "";
                    // A name part counts as absent when it is null, empty or the literal text
                    // "null". For example, first "Ann" and last "null" display as "Ann " with a
                    // trailing space. The username is shown only when both parts are absent.
                    if(response.first_name != null && !response.first_name.isEmpty() && !response.first_name.equals("null"))
                        tempFirstName = response.first_name;
                    if(response.last_name != null && !response.last_name.isEmpty() && !response.last_name.equals("null"))
                        tempLastName = response.last_name;

                    if(tempFirstName.isEmpty() && tempLastName.isEmpty()){
                        usernameTextView.setText(response.username);
                    }
                    else{
                        usernameTextView.setText(tempFirstName + " " + tempLastName);
                    }
                    mobileTextView.setText(response.mobile_phone);


                    //set visibility
                    progressBar.setVisibility(View.GONE);
                    infoContainerLinearLayout.setVisibility(View.VISIBLE);

                    //now begin animation
                    scaleAnimator(infoContainerLinearLayout, longAnimationTotalTime, 0,true);
                }
            }, errorListener);

            //set request to error
            errorListener.setRequest(gsonRequest);

        }
    }

    @Override
    protected void performMenuItemClick(MenuItem item){
        //no menu
    }

    @Override
    public void onDestroyView() {
        // Mirrors the four registrations in onCreateView. The instance is retained but its view is
        // rebuilt, so without this each new view would add another registration.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(tabSelectedBroadcastReceiver);
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(tabUnSelectedReceiver);
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(loginSuccessFulReceiver);
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(logoutSuccessFulReceiver);
        super.onDestroyView();
    }

    /**
     * Has no body; the feedback card's work happens in feedbackClick, which is bound to the same
     * id.
     */
    @OnClick(R.id.profileSendUsFeedback_card_view)
    public void sendUsFeedbackClick(View view){
    }

    @OnClick(R.id.profileLogin_button)
    public void loginClick(View view){
        // The login button is the shared element of the scene transition, under a transition name
        // taken from resources. A layout resource id is sent as an int under EXTRA_TEXT, so the
        // receiving activity has to read it as an int.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, loginButton, mActivity.getString(R.string.transition_from_profile_login_button_click));
        Intent i = new Intent(mActivity, SplashLoginSignUpActivity.class);
        i.putExtra(Intent.EXTRA_TEXT, R.layout.activity_splash_login_signup_for_profile);
        ActivityCompat.startActivity(mActivity, i, options.toBundle());
    }

    @OnClick(R.id.profileLogout_button)
    public void logoutClick(View view){
        // Sent as a system-wide broadcast through the application object, not through
        // LocalBroadcastManager. This fragment resets its views only when the separate
        // LOGOUT_SUCCESSFUL local broadcast arrives.
        Intent logOutIntent = new Intent("my.carlist.www.ACTION_APP_LOG_OUT");
        ConsumerApplication.app.sendBroadcast(logOutIntent);
    }

    @OnClick(R.id.profileRateUs_card_view)
    public void rateUsClick(View view){
        RateUsUtility rateUs = new RateUsUtility();
        rateUs.rateUs(mActivity);
        // The GoogleWrapper is created and immediately discarded, so only its constructor has any
        // effect.
        new GoogleWrapper(getActivity(), 1);
    }

    @OnClick(R.id.profileSendUsFeedback_card_view)
    public void feedbackClick(View view){
        FeedbackUtility feedbackUtility = new FeedbackUtility();
        feedbackUtility.sendFeedback(mActivity);
    }

    @OnClick(R.id.profileShareThisApp_card_view)
    public void shareThisAppClick(View view){
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBodyText = mActivity.getString(R.string.profile_this_app_is_awesome_check_it_out_on_google_play) + "\n";
        // The store link is built from the running package name, so it points at whichever package
        // is installed. Concatenation uses the Uri's string form.
        String shareBody = shareBodyText +  Uri.parse("http://play.google.com/store/apps/details?id=" + view.getContext().getPackageName());
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The chooser throws ActivityNotFoundException when nothing can handle the share intent;
        // in that case a toast is shown instead.
        try {
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }
        catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), R.string.there_is_no_shareable_applications_installed, Toast.LENGTH_SHORT).show();
        }
    }

    private BroadcastReceiver tabSelectedBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Replays the entrance animation each time this tab is selected.
            applyAnimation();
        }
    };

    private BroadcastReceiver tabUnSelectedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Hides the root view so that the next selection reveals it from the collapsed start
            // state set in applyAnimation.
            mRootView.setVisibility(View.GONE);
            //set to zero
            delay = 0;
        }
    };

    /**
     * After login, init now takes the signed-in branch and fetches the profile. The delay is reset
     * before the animation so the stagger starts at 0.
     */
    private BroadcastReceiver loginSuccessFulReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //re-init
            init();
            //set to zero
            delay = 0;
            applyAnimation();
        }
    };

    private BroadcastReceiver logoutSuccessFulReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            init();
            //set to zero
            delay = 0;
            applyAnimation();
            //flush table
            SavedCarDBContract.SavedCar savedCar = new SavedCarDBContract.SavedCar();
            savedCar.flushTable(context);
            SavedSearchDBContract.SavedSearch savedSearch = new SavedSearchDBContract.SavedSearch();
            savedSearch.flushTable(context);
        }
    };

    /**
     * Makes the root visible, then synchronously collapses the cards and buttons to scale 0 and
     * fades the texts to alpha 0, so nothing flashes at full size before the posted animators run.
     */
    private void applyAnimation(){
        mRootView.setVisibility(View.VISIBLE);

        //set zero scale to selected subview
        scaleToZero(rateUsCardView, sendUsFeedbackCardView, shareThisAppCardView, loginButton, logoutButton);

        //set alfa to all
        alphaToZero(emailTextView, usernameTextView, mobileTextView);


        // Each text fades in over 600 ms without a stagger.
        alphaAnimator(emailTextView);
        alphaAnimator(usernameTextView);
        alphaAnimator(mobileTextView);

        //apply animation if and only if login button visible
        if(loginButton.getVisibility() == View.VISIBLE){
            scaleAnimator(loginButton, longAnimationTotalTime, delay, false);
            delay += 50;
        }
        scaleAnimator(sendUsFeedbackCardView, longAnimationTotalTime, delay, false);
        delay += 50;
        scaleAnimator(rateUsCardView, longAnimationTotalTime, delay, false);
        delay += 50;
        scaleAnimator(shareThisAppCardView, longAnimationTotalTime, delay, false);
        delay += 50;
        // The logout button is animated whatever its visibility; when it is gone, the animation
        // has no visible effect.
        scaleAnimator(logoutButton, longAnimationTotalTime, delay, false);

    }

    /**
     * Sets both scale axes to 0 on each view passed; an empty argument list does nothing.
     */
    private void scaleToZero(View...subView){
        for(int i=0;i<subView.length;i++){
            subView[i].setScaleX(0);
            subView[i].setScaleY(0);
        }
    }

    private void alphaToZero(View...subView){
        for(int i=0;i<subView.length;i++){
            subView[i].setAlpha(0);
        }
    }

    private void alphaAnimator(final View view){
        // Posting runs the animator later on the view's UI queue, after the synchronous alpha
        // reset has already been applied.
        view.post(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
                fadeIn.setDuration(600);
                fadeIn.start();
            }
        });

    }

    /**
     * The delay parameter shadows the field, so the runnable captures the value passed at call
     * time, not later changes to the field. Both axes scale from 0 to 1 over totalTime, and the
     * overshoot interpolator is added only when requested.
     */
    private void scaleAnimator(final View subView, final int totalTime, final int delay, final boolean isOvershootInterpolator){
        subView.post(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator scaleDown = ObjectAnimator.ofPropertyValuesHolder(subView,
                        PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
                        PropertyValuesHolder.ofFloat("scaleY",0f, 1f));
                scaleDown.setDuration(totalTime);
                scaleDown.setStartDelay(delay);
                if(isOvershootInterpolator)
                    scaleDown.setInterpolator(new OvershootInterpolator());
                scaleDown.start();
            }
        });
    }
}
