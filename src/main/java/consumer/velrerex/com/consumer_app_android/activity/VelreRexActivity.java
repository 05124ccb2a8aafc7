/*
 * Base activity that the app's screens extend: it inflates the subclass layout, tracks
 * connectivity and reports changes, and manages fragments in one shared container. Connectivity
 * changes arrive through a receiver registered between onStart and onStop, which updates the
 * connected flag, calls the abstract hooks and the replaceable informer, and sends local
 * broadcasts. Logout and social-app-removed broadcasts, received between onResume and onPause,
 * show a dialog whose OK action clears the session and starts an anonymous login. A single static
 * progress dialog is shared by all subclasses, and the login callbacks dismiss it.
 */
package consumer.velrerex.com.consumer_app_android.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.transition.Slide;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.analytics.leanplum.ICarAnalyticEventSender;
import consumer.velrerex.com.consumer_app_android.calculator.CalculatorFragment;
import consumer.velrerex.com.consumer_app_android.data.AuthResponseJson;
import consumer.velrerex.com.consumer_app_android.data.ProfileData;
import consumer.velrerex.com.consumer_app_android.detail.fragments.SearchResultDetailFragment;
import consumer.velrerex.com.consumer_app_android.fragment.ICarFragment;
import consumer.velrerex.com.consumer_app_android.fragment.OnFocusListener;
import consumer.velrerex.com.consumer_app_android.fragment.SearchFragment;
import consumer.icarasia.com.consumer_app_android.helper.MessageDialog;
import consumer.velrerex.com.consumer_app_android.interfaces.INetworkInformer;
import consumer.velrerex.com.consumer_app_android.network.VelreRexHttpClient;
import consumer.velrerex.com.consumer_app_android.network.VelreRexHttpErrorHandler;
import consumer.velrerex.com.consumer_app_android.savecar.fragment.SavedCarFragment;
import consumer.velrerex.com.consumer_app_android.savesearch.savesearcdialog.db.SavedSearchDBContract;
import consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch.SaveSearchFragment;
import consumer.velrerex.com.consumer_app_android.searchresult.SearchResultFragment;
import consumer.velrerex.com.consumer_app_android.social.FacebookWrapper;
import consumer.velrerex.com.consumer_app_android.social.GoogleWrapper;
import consumer.velrerex.com.consumer_app_android.social.LoginSignupWrapper;
import consumer.velrerex.com.consumer_app_android.utility.VelreRexPreferenceUtility;
import consumer.velrerex.com.consumer_app_android.utility.NetworkInfoUtility;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public abstract class VelreRexActivity extends AppCompatActivity implements LoginSignupWrapper.IloginResponse {
    /**
     * Created in onCreate and registered only while the activity is started, so connectivity
     * callbacks never run while the activity is stopped.
     */
    private NetworkReceiver mNetworkReceiver;
    private FacebookWrapper mFacebookWrapper;
    /**
     * Last known connectivity state, seeded in onCreate. A connect event is acted on only when
     * this is false, so repeated connected broadcasts give one notification.
     */
    private boolean isConnected;
    /**
     * Static, so every activity built on this class shares one dialog; showing a new one first
     * dismisses any dialog left open by another instance.
     */
    private static ProgressDialog mProgressDialog = null;

    /**
     * Starts as a no-op so the network receiver can call it unconditionally until a caller
     * supplies its own through setINetwork.
     */
    private INetworkInformer mINetworkInformer = new INetworkInformer() {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected() {
        }
    };
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass must return a valid layout, and that layout is expected to hold the
        // fragment container used by the add and replace methods.
        setContentView(getLayoutId());
        isConnected = NetworkInfoUtility.isNetworkAvailable();
        mNetworkReceiver = new NetworkReceiver();
        mFacebookWrapper = new FacebookWrapper(getApplicationContext());
        // Set up once per activity so the logout flow can call logout on this wrapper for Facebook
        // sessions.
        mFacebookWrapper.init(null);
        // Registered here so the toolbar and title are refreshed every time a back-stack entry is
        // pushed or popped.
        getSupportFragmentManager().addOnBackStackChangedListener(onBackStackChangedListener);
    }



    /**
     * Replaces the default no-op informer; the receiver calls the new one on each connect or
     * disconnect transition after its abstract hooks.
     */
    public void setINetwork(INetworkInformer iNetworkInformer) {
        mINetworkInformer = iNetworkInformer;
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart; the receiver must be unregistered before it can
        // be registered again on the next start.
        unregisterReceiver(mNetworkReceiver);
    }

    public abstract void onInternetConnected();

    public abstract void onInternetDisconnected();

    /**
     * Limits disconnect notifications to one per outage: set to 1 on the first disconnect and
     * reset to 0 only when a connection comes back.
     */
    private int internetCount = 0;

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("my.carlist.www.ACTION_SOCIAL_APP_REMOVED");
        intentFilter.addAction("my.carlist.www.ACTION_APP_LOG_OUT");
        // Registered on every resume and unregistered in onPause, so the logout dialogs appear
        // only on the screen in the foreground.
        registerReceiver(mLogoutReciever, intentFilter);
        // Records this activity as the app-wide current activity each time it comes to the
        // foreground.
        ConsumerApplication.mAppActivity = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mLogoutReciever != null) {
            unregisterReceiver(mLogoutReciever);
        }
    }

    private class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                // Two cases are handled. For example, with isConnected false a connect event sets
                // it true, clears internetCount and notifies. A first disconnect then notifies and
                // sets internetCount to 1, and a second disconnect event is ignored until the next
                // connect.
                if (NetworkInfoUtility.isNetworkAvailable() && !isConnected) {
                    isConnected = true;
                    internetCount = 0;
                    onInternetConnected();
                    mINetworkInformer.onConnected();
                    // Local broadcasts let components without a reference to this activity react
                    // to the same transition.
                    LocalBroadcastManager.getInstance(VelreRexActivity.this).sendBroadcast(new Intent("icar.intent.action.INTERNET_CONNECTED"));
                } else if (!NetworkInfoUtility.isNetworkAvailable() && internetCount == 0) {
                    internetCount++;
                    isConnected = false;
                    onInternetDisconnected();
                    mINetworkInformer.onDisconnected();
                    LocalBroadcastManager.getInstance(VelreRexActivity.this).sendBroadcast(new Intent("icar.intent.action.INTERNET_DISCONNECTED"));
                }
            }
        }
    }

    protected void hideToolbar() {

    }

    protected void showToolbar() {

    }

    public void setToolbar() {

    }

    public void setToolbarTitle(String title) {
    }

    public void showProgressDialog() {
        try {
            // The old dialog is dismissed only while this activity is not finishing, and any
            // exception from the dismiss is swallowed so the finally block always runs.
            if (mProgressDialog != null && mProgressDialog.isShowing() && !isFinishing()) {
                mProgressDialog.dismiss();
            }
        } catch (final IllegalArgumentException e) {
        } catch (final Exception e) {
        } finally {
            // Always runs, so each call replaces the shared dialog with a new non-cancelable one
            // bound to this activity.
            mProgressDialog = null;
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getString(R.string.loading));
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.show();
        }
    }

    /**
     * Safe to call when no dialog exists. The field is cleared so a later showProgressDialog
     * starts fresh.
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }
    }

    /**
     * Swaps the menu item's default view for an uppercased text view with 16dp of right padding.
     * Because an action view replaces the item's normal click handling, the click is routed back
     * through performMenuItemClick.
     */
    protected void setMenuItemPrimary(Menu menu, int resId, int color) {
        MenuItem menuItem = menu.findItem(resId);
        TextView menuView = new TextView(this);
        int marginRightPixel = getPixels(16);
        menuView.setPadding(0, 0, marginRightPixel, 0);
        menuView.setTextColor(ContextCompat.getColor(this, R.color.pricePrimary));
        menuView.setText(menuItem.getTitle().toString().toUpperCase());
        menuView.setOnClickListener(getOnMenuItemClickListener(menuItem));
        menuItem.setActionView(menuView);
    }

    /**
     * Empty hook that subclasses override to handle clicks on items set up by setMenuItemPrimary.
     */
    protected void performMenuItemClick(MenuItem item) {
    }

    public View.OnClickListener getOnMenuItemClickListener(final MenuItem item) {
        View.OnClickListener menuitemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performMenuItemClick(item);
            }
        };
        return menuitemClickListener;
    }

    /**
     * Converts density-independent pixels to pixels using the display density.
     */
    public int getPixels(int dp) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale - 0.5f);
    }

    /**
     * Copies the object by writing it to an in-memory stream and reading it back, so the whole
     * object graph must be Serializable. Any failure prints the stack trace and returns null.
     */
    public Object deepClone(Object object) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bais);
            return ois.readObject();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Adds the specified fragment with out provide add to back stack
     */
    public void addFragment( final Fragment fragment) {
        // Adds the fragment without a back-stack entry, so pressing back will not remove it by
        // itself.
        addFragment(fragment,false);
    }
    public void addFragment( final Fragment fragment,boolean isAddToBackStack) {

        // Slide transitions need API 21, so older devices add the fragment with no enter
        // animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Slide slide = new Slide(Gravity.RIGHT);
            slide.setDuration(300);
            fragment.setEnterTransition(slide);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Kept so window focus changes can be forwarded to the fragment most recently added or
        // replaced through this class.
        currentFragment = fragment;
        // The tag is the fragment's simple class name, which lets callers find it again with
        // findFragmentByTag.
        fragmentTransaction.add(R.id.container_framelayout, fragment, fragment.getClass().getSimpleName());
        if(isAddToBackStack)
            fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }


    /**
     * Only set by addFragment(Fragment, boolean) and replaceFragment. The two-fragment addFragment
     * leaves it unchanged.
     */
    private android.support.v4.app.Fragment currentFragment;

    /**
     * Adds both fragments; only the second one is added to the back stack
     */
    public void addFragment(final Fragment fragment1, final Fragment fragment2) {

        // Only the second fragment gets the slide, since it is the one placed on top.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Slide slide = new Slide(Gravity.RIGHT);
            slide.setDuration(300);
            fragment2.setEnterTransition(slide);
        }

        // Two separate transactions: the first is committed with no back-stack entry, so pressing
        // back pops only the second fragment and leaves the first showing.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container_framelayout,
                        fragment1, fragment1.getClass().getSimpleName()).commit();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container_framelayout,
                        fragment2, fragment2.getClass().getSimpleName()).addToBackStack(null).commit();
    }
    /**
     * Replaces whatever is in the container. When isAddToBackStack is true, pressing back restores
     * the previous fragments.
     */
    public void replaceFragment(Fragment fragment,boolean isAddToBackStack) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Slide slide = new Slide(Gravity.RIGHT);
            slide.setDuration(300);
            fragment.setEnterTransition(slide);
        }

        currentFragment = fragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container_framelayout, fragment, fragment.getClass().getSimpleName());
        if(isAddToBackStack)
            fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The instanceof check alone excludes null. Only fragments that implement OnFocusListener
        // receive the event.
        if (currentFragment != null && currentFragment instanceof OnFocusListener) {
            ((OnFocusListener) currentFragment).onWindowFocusChanged(hasFocus);
        }
    }

    /**
     * Registered in onCreate
     */
    private FragmentManager.OnBackStackChangedListener onBackStackChangedListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            // Reads the fragment now on top of the container after a push or pop and casts it to
            // ICarFragment.
            ICarFragment iCarFragment = ((ICarFragment) getSupportFragmentManager().findFragmentById(R.id.container_framelayout));

            // Restores the title the fragment saved, because a popped fragment does not set its
            // own title again.
            if (iCarFragment != null && iCarFragment.getSaveTitle() != null) {
                iCarFragment.setTitle(iCarFragment.getSaveTitle());

            }
            // Each known screen type owns a toolbarUtility, and rebuilding it makes the toolbar
            // match the fragment that is now visible.
            if (iCarFragment instanceof SearchFragment) {
                ((SearchFragment) iCarFragment).toolbarUtility.setupToolbar();
            } else if (iCarFragment instanceof SearchResultFragment) {
                ((SearchResultFragment) iCarFragment).toolbarUtility.setupToolbar();
            } else if (iCarFragment instanceof SearchResultDetailFragment) {
                ((SearchResultDetailFragment) iCarFragment).toolbarUtility.setupToolbar();
            }else if (iCarFragment instanceof SearchResultDetailFragment) {
                ((SearchResultDetailFragment) iCarFragment).toolbarUtility.setupToolbar();
            }else if (iCarFragment instanceof CalculatorFragment) {
                ((CalculatorFragment) iCarFragment).toolbarUtility.setupToolbar();
            }else if (iCarFragment instanceof SaveSearchFragment) {
                ((SaveSearchFragment) iCarFragment).toolbarUtility.setupToolbar();
            }else if (iCarFragment instanceof SavedCarFragment) {
                ((SavedCarFragment) iCarFragment).toolbarUtility.setupToolbar();
            }
        }
    };

    /**
     * Call when login/signup is sucess
     *
     * @param profileData
     */
    @Override
    public void onSignIn(ProfileData profileData) {
        // Dismisses the dialog only when online; otherwise the dialog stays open.
        if (NetworkInfoUtility.isNetworkAvailable()) {
            dismissProgressDialog();
        }
    }

    /**
     * Call when login/signup is failed
     */
    @Override
    public void onSignInFailed(VolleyError errorCode) {
        dismissProgressDialog();
    }

    /**
     * Call while login annanymous
     */
    protected void loginAnanymous() {
        AuthResponseJson authResponseJson = ConsumerApplication
                .getLoginResponseFromPreferences();
        // Runs only when there is no profile token and a stored auth response exists whose token
        // is also null. With no stored response at all, nothing is requested.
        if (ConsumerApplication.profileData.token == null && authResponseJson != null && authResponseJson.token == null) {
            AuthResponseJson authResponseJson1 = new AuthResponseJson()
                    .build();
            ConsumerApplication.authResponseJson = authResponseJson1;
            // Passes this activity as the callback target, so a success or failure reaches
            // onSignIn or onSignInFailed here and dismisses the progress dialog.
            VelreRexHttpClient mVelreRexHttpClient = new VelreRexHttpClient(
                    ConsumerApplication.app);
            mVelreRexHttpClient.getToken(
                    authResponseJson1, VelreRexActivity.this);
            ICarAnalyticEventSender.skipLeanPlum();
        }
    }

    /**
     * Empty hook for subclasses to refresh their menu after a logout.
     */
    protected void updateLogoutMenu(){

    }


    /**
     * Logout action used by both broadcast dialogs.
     */
    DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The username is read before the profile is reset so the analytics logout event still
            // gets the old name.
            String userName=ConsumerApplication.profileData.username;
            showProgressDialog();
            // Signs the user out of the social provider the profile came from, "google" or "fb";
            // other profile types skip this step.
            if (ConsumerApplication.profileData != null && ConsumerApplication.profileData.type != null && "google".equals(ConsumerApplication.profileData.type)) {
                new GoogleWrapper(VelreRexActivity.this, 1);
            } else if (ConsumerApplication.profileData != null && ConsumerApplication.profileData.type != null && "fb".equals(ConsumerApplication.profileData.type)) {
                mFacebookWrapper.logout();
            }

            // The stored auth response and profile are overwritten, so any later session check
            // sees a logged-out user.
            ConsumerApplication.setLoginResponseToPrefrences(new AuthResponseJson(20));
            ConsumerApplication.setProfileData(new ProfileData());
            // Offline there is no anonymous login to dismiss the dialog, so it is dismissed here
            // instead.
            if (NetworkInfoUtility.isNetworkAvailable()) {
                loginAnanymous();
            } else {
                dismissProgressDialog();
            }
            updateLogoutMenu();
            ICarAnalyticEventSender.logoutLeanPlum(userName);
            // Saved searches and two usage preferences are cleared so the next user starts without
            // this user's data.
            SavedSearchDBContract.SavedSearch savedSearch = new SavedSearchDBContract.SavedSearch();
            savedSearch.flushTable(VelreRexActivity.this);
            VelreRexPreferenceUtility.removeAppTimeUseStarted();
            VelreRexPreferenceUtility.removeOneTimeAllSearchesAPIUCalledSuccessfully();
        }
    };
    /**
     * No-op, so choosing cancel only closes the dialog and leaves the session intact.
     */
    DialogInterface.OnClickListener cancelClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
    };
    BroadcastReceiver mLogoutReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // An app removed from the social network only gets an OK dialog. An explicit logout
            // offers OK and cancel, and both OK paths run okClickListener.
            if (intent.getAction() != null && "my.carlist.www.ACTION_SOCIAL_APP_REMOVED".equals(intent.getAction())) {
                MessageDialog.showMessageDialog(VelreRexActivity.this,
                        "You have removed the application from facebook/G+, please login through facebook/G+ to search cars", okClickListener);

            } else if (intent.getAction() != null && "my.carlist.www.ACTION_APP_LOG_OUT".equals(intent.getAction())) {
                MessageDialog.showMessageDialogWithCancel(VelreRexActivity.this,
                        getString(R.string.logged_out), R.string.profile_logout, okClickListener, cancelClickListener);
            }
        }
    };

    /**
     * Builds a new HTTP client and error handler on every call, so each caller gets its own
     * handler tied to its notifier.
     */
    public VelreRexHttpErrorHandler getErrorListener( VelreRexHttpErrorHandler.IErrorNotifier error){
        VelreRexHttpClient mHttpClient = new VelreRexHttpClient(ConsumerApplication.app);
        VelreRexHttpErrorHandler notifier = new VelreRexHttpErrorHandler(
                mHttpClient, error);
        return notifier;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // No extra handling; permission results go to the framework, which passes them on to the
        // fragments.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
