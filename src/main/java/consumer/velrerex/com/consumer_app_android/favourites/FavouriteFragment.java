/*
 * Shows the favourites screen: a login prompt for a signed-out user, or two cards whose buttons
 * show how many cars and searches are saved. The fragment is the passive view of a presenter
 * created in onCreate. Clicks, local broadcasts, content-provider changes and the
 * network-connected callback are all forwarded to that presenter. The presenter calls back through
 * the contract to switch between the two layouts, register or unregister receivers and observers,
 * set the count texts and run the animations. Views are bound in onCreateView before
 * presenter.initialize, and onDestroyView reports to the presenter before the view is torn down.
 */
package consumer.velrerex.com.consumer_app_android.favourites;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.PluralsRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.favourites.repository.FavouriteRepoImpl;
import consumer.velrerex.com.consumer_app_android.fragment.ICarFragment;
import consumer.velrerex.com.consumer_app_android.interfaces.INetworkInformer;
import consumer.velrerex.com.consumer_app_android.loginsignup.SplashLoginSignUpActivity;
import consumer.velrerex.com.consumer_app_android.savecar.activity.SaveCarActivity;
import consumer.velrerex.com.consumer_app_android.savecar.db.SavedCarDBContract;
import consumer.velrerex.com.consumer_app_android.savesearch.SaveSearchesActivity;
import consumer.velrerex.com.consumer_app_android.savesearch.savesearcdialog.db.SavedSearchDBContract;

public class FavouriteFragment extends ICarFragment implements FavouriteFragmentContract.View
{

    @Bind(R.id.FavouriteFragment_login__container_relative_layout)
    RelativeLayout loginContainerRelativeLayout;

    @Bind(R.id.FavouriteFragment_login_button)
    Button loginButton;

    @Bind(R.id.FavouriteFragment_login_description_text_view)
    TextView loginDescriptionTextView;

    @Bind(R.id.FavouriteFragment_save_car_icon_image_view)
    ImageView saveCarImageView;

    @Bind(R.id.FavouriteFragment_save_cars_title_text_view)
    TextView saveCarTitleTextView;

    @Bind(R.id.FavouriteFragment_save_cars_description_text_view)
    TextView saveCarDescriptionTextView;

    @Bind(R.id.FavouriteFragment_save_car_button)
    Button saveCarsButton;

    @Bind(R.id.FavouriteFragment_save_car_button_progress_bar)
    ProgressBar saveCarProgressBar;

    @Bind(R.id.FavouriteFragment_save_search_icon_image_view)
    ImageView saveSearchImageView;

    @Bind(R.id.FavouriteFragment_save_search_title_text_view)
    TextView saveSearchTitleTextView;

    @Bind(R.id.FavouriteFragment_save_search_description_text_view)
    TextView saveSearchDescriptionTextView;

    @Bind(R.id.FavouriteFragment_save_searches_button)
    Button saveSearchButton;

    @Bind(R.id.FavouriteFragment_save_searches_button_progress_bar)
    ProgressBar saveSearchProgressBar;

    /**
     * Decides whether loginViewAnimate plays the full entrance of both cards or only pops the two
     * count buttons. It is a fragment field, so it stays false when the view is destroyed and
     * recreated for the same instance.
     */
    private boolean isFirstTimeSelected = true;

    /**
     * Created in onCreate; every callback below dereferences it, so none of them may be registered
     * before onCreate has run.
     */
    private FavouriteFragmentContract.UserActions presenter;

//---------------------------------------------Broadcast Receiver for Login , Logout and Tab-Selection----------------------------------//

    private BroadcastReceiver tabSelectedBroadcastReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Fires for a local broadcast whose action equals this class's simple name, as set up
            // in registerTabSelectionBroadcastReceiver.
            presenter.tabSelected();
        }
    };

    private BroadcastReceiver tabUnSelectedReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {

        }
    };

    private BroadcastReceiver loginSuccessFulReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Fires for the login-successful action registered in registerLoginBroadcastReceiver.
            presenter.loginReceiverCalled();
        }
    };

    private BroadcastReceiver logoutSuccessFulReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Fires for the logout-successful action registered in
            // registerLogoutBroadcastReceiver.
            presenter.logoutReceiverCalled();
        }
    };

//------------------------------------Content Observers----------------------------------------------------//

    private ContentObserver observerForSaveSearches = new ContentObserver(new Handler())
    {
        // The Handler is created with the Looper of the thread that constructs the fragment, so
        // onChange is delivered on that thread and not on the thread of the provider that made the
        // change.
        @Override
        public void onChange(boolean selfChange)
        {
            super.onChange(selfChange);
            // Runs for changes under the saved-search content URI or any of its child URIs,
            // because the registration passes true for descendants.
            presenter.saveSearchObserverCalled();
        }
    };

    private ContentObserver observerForSaveCar = new ContentObserver(new Handler())
    {
        @Override
        public void onChange(boolean selfChange)
        {
            super.onChange(selfChange);
            // Same as the saved-search observer, but for the saved-car content URI.
            presenter.saveCarObserverCalled();
        }
    };

    //get connected with internet
    private INetworkInformer iNetworkInformer = new INetworkInformer() {
        @Override
        public void onConnected() {
            // Forwards the host's connection callback, which is handed over in onAttach, to the
            // presenter.
            presenter.onInternetConnected();
        }

        @Override
        public void onDisconnected() {

        }
    };

    /**
     * Takes no arguments, and the fragment reads no arguments bundle.
     */
    public static Fragment newInstance()
    {
        return new FavouriteFragment();
    }

    //overriden method of fragment to set the interface of internet
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Gives iNetworkInformer to the host so that its connectivity callbacks reach onConnected
        // above.
        mActivity.setINetwork(iNetworkInformer);
    }

    @Override
    protected void performMenuItemClick(MenuItem item)
    {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The repository gets the context available at onCreate; the two contract objects are new
        // instances passed to the presenter along with it.
        presenter = new FavouriteFragmentPresenter(this, new FavouriteRepoImpl(getContext()), new SavedCarDBContract.SavedCar(), new SavedSearchDBContract.SavedSearch());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflating with attachToRoot false leaves adding the view to the container to the
        // fragment framework.
        mRootView = inflater.inflate(R.layout.fragment_favourite, container, false);
        // Binding must come before initialize, because any View method the presenter calls from
        // there reads the bound fields, as loginFlowManager does for the layout switch.
        ButterKnife.bind(this, mRootView);
        presenter.initialize();
        return mRootView;
    }

    @Override
    public void onDestroyView()
    {
        // The presenter is told first, while the activity and the views still exist, so the
        // unregister methods it may call can still reach them.
        presenter.onDestroyView();
        super.onDestroyView();
    }

    /**
     * This button and the card container around it (saveCarContainerClick) trigger the same
     * presenter action, so a tap anywhere on the card behaves the same way.
     */
    @OnClick(R.id.FavouriteFragment_save_car_button)
    public void saveCarClicked(View view)
    {
        presenter.savCarsClicked();
    }

    @OnClick(R.id.FavouriteFragment_save_car_container_linear_layout)
    public void saveCarContainerClick(View view)
    {
        presenter.savCarsClicked();
    }

    /**
     * Same pairing for saved searches, shared with saveSearchContainerClick.
     */
    @OnClick(R.id.FavouriteFragment_save_searches_button)
    public void saveSearchesClicked(View view)
    {
        presenter.saveSearchesClicked();
    }

    @OnClick(R.id.FavouriteFragment_save_searchcontainer_linear_layout)
    public void saveSearchContainerClick(View view)
    {
        presenter.saveSearchesClicked();
    }

    @OnClick(R.id.FavouriteFragment_login_button)
    public void loginClick(View view)
    {
        presenter.loginClicked();
    }

    @Override
    public void startSaveCarsActivity()
    {
        // A plain launch with no extras and no result expected.
        Intent intent = new Intent(mActivity, SaveCarActivity.class);
        startActivity(intent);
    }

    @Override
    public void startSaveSearchesActivity()
    {
        Intent intent = new Intent(mActivity, SaveSearchesActivity.class);
        startActivity(intent);
    }

    @Override
    public void startLoginFlow()
    {
        loginFlowManager();
    }

    @Override
    public void startNotLoginFlow()
    {
        notLoginFlowManager();
    }

    @Override
    public void registerTabSelectionBroadcastReceiver()
    {
        // The filter action is the runtime class's simple name, so a sender must broadcast that
        // exact string through LocalBroadcastManager; such broadcasts stay inside the app's
        // process.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(tabSelectedBroadcastReceiver, new IntentFilter(getClass().getSimpleName()));
    }

    @Override
    public void registerTabUnSelectionBroadcastReceiver()
    {
        // The action here is the simple name with "UnSelected" appended.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(tabUnSelectedReceiver, new IntentFilter(getClass().getSimpleName() + "UnSelected"));
    }

    @Override
    public void registerLoginBroadcastReceiver()
    {
        // Listens for the fixed login-successful action string; a sender using a global broadcast
        // instead of LocalBroadcastManager would not reach this receiver.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(loginSuccessFulReceiver, new IntentFilter("icar.intent.action.LOGIN_SUCCESSFUL"));
    }

    @Override
    public void registerLogoutBroadcastReceiver()
    {
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(logoutSuccessFulReceiver, new IntentFilter("icar.intent.action.LOGOUT_SUCCESSFUL"));
    }

    @Override
    public void registerContentObserverForSaveSearchesCount()
    {
        // Passing true also reports changes to URIs below CONTENT_URI, for example a single
        // saved-search row, and not just the table URI itself.
        mActivity.getContentResolver().registerContentObserver(SavedSearchDBContract.SavedSearch.CONTENT_URI, true, observerForSaveSearches);
    }

    @Override
    public void registerContentObserverForSaveCarsCount()
    {
        mActivity.getContentResolver().registerContentObserver(SavedCarDBContract.SavedCar.CONTENT_URI, true, observerForSaveCar);
    }

    @Override
    public void unregisterTabSelectionBroadcastReceiver()
    {
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(tabSelectedBroadcastReceiver);
    }

    @Override
    public void unregisterTabUnSelectionBroadcastReceiver()
    {
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(tabUnSelectedReceiver);
    }

    @Override
    public void unregisterLoginBroadcastReceiver()
    {
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(loginSuccessFulReceiver);
    }

    @Override
    public void unregisterLogoutBroadcastReceiver()
    {
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(logoutSuccessFulReceiver);
    }

    /**
     * Swaps the spinner for the button, sets the text the presenter built and replays the 300 ms
     * overshoot pop. The animator restarts from scale 0, so the button shrinks away and grows back
     * on every update.
     */
    @Override
    public void updateCountOnSaveCarButton(String saveCarCount)
    {
        saveCarProgressBar.setVisibility(View.GONE);
        saveCarsButton.setVisibility(View.VISIBLE);
        saveCarsButton.setText(saveCarCount);
        saveCarButtonAnimation();
    }

    /**
     * Same sequence as updateCountOnSaveCarButton, but for the saved-searches button.
     */
    @Override
    public void updateCountOnSaveSearchesButton(String saveSearchesCount)
    {
        saveSearchProgressBar.setVisibility(View.GONE);
        saveSearchButton.setVisibility(View.VISIBLE);
        saveSearchButton.setText(saveSearchesCount);
        saveSearchButtonAnimation();
    }

//-------------------------Here we are starting login flow Activity with other options as login to that screen--------------------------//

    @Override
    public void startLoginActivity()
    {
        // Animates loginButton into the login screen as a shared element under the transition name
        // from the string resource; the target layout needs a view with the same transition name
        // for the motion to show.
        ActivityOptionsCompat optionsCompat=ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, loginButton, getString(R.string.transition_from_favourite_login_button_click));
        Intent intent = new Intent(mActivity, SplashLoginSignUpActivity.class);
        // The layout resource id travels as an int extra under EXTRA_TEXT, so the receiving
        // activity must read it with getIntExtra and not as text.
        intent.putExtra(Intent.EXTRA_TEXT, R.layout.activity_splash_login_signup_for_profile);
        ActivityCompat.startActivity(mActivity, intent, optionsCompat.toBundle());
    }

    @Override
    public String giveMeResourcePluralString(@PluralsRes int id, int count) {
        // Picks the singular or plural form for count from the plurals resource, then lowercases
        // it with the default locale; for example, a resolved form "Saved Cars" comes back as
        // "saved cars".
        return getResources().getQuantityString(id, count).toLowerCase();
    }

//----------------------------Unregister Content Observers(Custom Events)----------------------------------//

    @Override
    public void unregisterSaveCarContentObserver()
    {
        mActivity.getContentResolver().unregisterContentObserver(observerForSaveCar);
    }

    @Override
    public void unregisterSaveSearchContentObserver()
    {
        mActivity.getContentResolver().unregisterContentObserver(observerForSaveSearches);
    }

//-----------------------------------Animation Implementations--------------------------------------------//

    @Override
    public void notLoginViewAnimate()
    {
        // The button's scale is set to 0 before the posted animator runs, so it never shows at
        // full size for a frame. The description then fades from 0 to 1 over 500 ms, and the
        // button grows in over 500 ms with overshoot.
        scaleToZero(loginButton);
        alphaAnimator(loginDescriptionTextView, 500);
        scaleAnimator(loginButton, 500, 0, true);
    }

    @Override
    public void loginViewAnimate()
    {
        // The first call plays the whole entrance of both cards; later calls only replay the two
        // count-button pops.
        if (isFirstTimeSelected)
        {
            isFirstTimeSelected = false;
            // Every view is forced to scale 0 or alpha 0 at once. The animators start only on a
            // later pass of the message queue through post, so without this the views would show
            // for a frame at full size.
            scaleToZero(saveCarImageView, saveSearchImageView, saveSearchButton, saveCarsButton);
            alphaToZero(saveCarTitleTextView, saveCarDescriptionTextView, saveSearchTitleTextView, saveSearchDescriptionTextView);
            scaleAnimator(saveCarImageView, 500, 0, true);
            alphaAnimator(saveCarTitleTextView, 500);
            alphaAnimator(saveCarDescriptionTextView, 500);
            saveCarButtonAnimation();
            scaleAnimator(saveSearchImageView, 500, 0, true);
            alphaAnimator(saveSearchTitleTextView, 500);
            alphaAnimator(saveSearchDescriptionTextView, 500);
            saveSearchButtonAnimation();
        }
        else
        {
            saveCarButtonAnimation();
            saveSearchButtonAnimation();
        }
    }

    /**
     * Does nothing when called with no views.
     */
    private void scaleToZero(View... views)
    {
        for (int i = 0; i < views.length; i++)
        {
            views[i].setScaleX(0);
            views[i].setScaleY(0);
        }
    }

    private void alphaToZero(View... views)
    {
        for (int i = 0; i < views.length; i++)
        {
            views[i].setAlpha(0F);
        }
    }

    //-----------------------------------------Method with post as it should be animated after screen loaded------------------------------//

    private void alphaAnimator(final View view, final int animTime)
    {
        // Posting delays the start until the view's queue runs the task, usually after layout, so
        // the fade plays on a drawn screen. The fade always starts from alpha 0, whatever the
        // current alpha is.
        view.post(new Runnable()
        {
            @Override
            public void run()
            {
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0F, 1F);
                alphaAnimator.setDuration(animTime);
                alphaAnimator.start();
            }
        });
    }

    private void scaleAnimator(final View view, final int totalTime, final int delay, final boolean interpolatorApply)
    {
        view.post(new Runnable()
        {
            @Override
            public void run()
            {
                ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                        PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
                        PropertyValuesHolder.ofFloat("scaleY", 0f, 1f)
                );
                scaleAnimator.setDuration(totalTime);
                // Every caller in this class passes 0, so no delay is applied in practice.
                scaleAnimator.setStartDelay(delay);
                if (interpolatorApply)
                {
                    // OvershootInterpolator carries the scale past 1 before it settles back at 1,
                    // which gives the pop effect.
                    scaleAnimator.setInterpolator(new OvershootInterpolator());
                }
                scaleAnimator.start();
            }
        });
    }

    private void saveSearchButtonAnimation()
    {
        // 300 ms, shorter than the 500 ms used for the card entrance.
        scaleAnimator(saveSearchButton, 300, 0, true);
    }

    private void saveCarButtonAnimation()
    {
        scaleAnimator(saveCarsButton, 300, 0, true);
    }

    private void loginFlowManager()
    {
        // The buttons become INVISIBLE rather than GONE, so they keep their layout space while the
        // spinners show, until the updateCount methods reveal them with their counts.
        loginContainerRelativeLayout.setVisibility(View.GONE);
        saveCarProgressBar.setVisibility(View.VISIBLE);
        saveCarsButton.setVisibility(View.INVISIBLE);
        saveSearchProgressBar.setVisibility(View.VISIBLE);
        saveSearchButton.setVisibility(View.INVISIBLE);
    }

    private void notLoginFlowManager()
    {
        // Only the login container is shown; the spinners and count buttons are hidden but still
        // take up space.
        loginContainerRelativeLayout.setVisibility(View.VISIBLE);
        saveSearchProgressBar.setVisibility(View.INVISIBLE);
        saveCarProgressBar.setVisibility(View.INVISIBLE);
        saveCarsButton.setVisibility(View.INVISIBLE);
        saveSearchButton.setVisibility(View.INVISIBLE);
    }
}
