/*
 * Runs the main screen: a search button, a tab strip and a view pager whose page count, titles and
 * icons come from one MainRepoImpl. onCreate publishes the activity in static ConsumerApplication
 * fields, builds the presenter, binds views, animates them in, links the tabs to the pager and may
 * show a feedback dialog. Local broadcasts tell fragments when a tab is selected or unselected and
 * when the connection returns. A static TextSwitcher slides a no-internet banner in and out. A
 * search click goes through the presenter back to startSearchActivity, and a Google auth recovery
 * started by callGoogleRefreshToken comes back through onActivityResult with request code 2.
 */
package consumer.velrerex.com.consumer_app_android.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.UserRecoverableAuthException;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.activity.VelreRexActivity;
import consumer.velrerex.com.consumer_app_android.analytics.ICarMixPanel;
import consumer.velrerex.com.consumer_app_android.analytics.fabric.ICarFabricAnswers;
import consumer.velrerex.com.consumer_app_android.analytics.leanplum.ICarAnalyticEventSender;
import consumer.velrerex.com.consumer_app_android.helper.KeyboardVisibilityHelper;
import consumer.velrerex.com.consumer_app_android.home.repository.HomeFragmentRepositoryImpl;
import consumer.velrerex.com.consumer_app_android.main.adapter.MainFragmentStatePagerAdapter;
import consumer.velrerex.com.consumer_app_android.main.repository.MainRepoImpl;
import consumer.velrerex.com.consumer_app_android.network.GsonRequest;
import consumer.velrerex.com.consumer_app_android.network.VelreRexHttpClient;
import consumer.icarasia.com.consumer_app_android.reviewfeedback.presenters.QuestionFragmentDialogPresenter;
import consumer.icarasia.com.consumer_app_android.reviewfeedback.view.QuestionFragmentDialog;
import velrerex.consumer.search.main.SearchActivity;
import consumer.velrerex.com.consumer_app_android.utility.NetworkInfoUtility;

public class MainActivity extends VelreRexActivity implements MainContract.View {
    public static final String PROFILE_FRAGMENT_SELECTED_ACTION = "icar.intent.action.PROFILE_SELECTED";
    private MainRepoImpl repo;
    private MainContract.UserActions presenter;
    /**
     * This is the request waiting for a fresh token. Only callGoogleRefreshToken sets it, and
     * onActivityResult replays it after recovery succeeds.
     */
    private GsonRequest carlistGsonrRequest;
    private KeyboardVisibilityHelper keyboardVisibilityHelper = new KeyboardVisibilityHelper();
    private HomeFragmentRepositoryImpl homeFragmentRepository;

    @Bind(R.id.NewHomeActivity_search_button)
    Button searchButton;

    @Bind(R.id.NewHomeActivity_tab_layout)
    TabLayout tab;

    @Bind(R.id.NewHomeActivity_view_pager)
    ViewPager viewPager;
    /**
     * Static so code outside this class can reach the banner; onCreate assigns it, and the
     * connectivity callbacks and setInternetNotAvailableTextSwitcher use it.
     */
    public static TextSwitcher internetNotAvailableTextSwitcher;
    /**
     * Only callGoogleRefreshToken increments this, and it launches recovery only while the value
     * is 0, so each instance starts the recovery screen at most once.
     */
    private int count = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        internetNotAvailableTextSwitcher = (TextSwitcher) findViewById(R.id.internetNotAvailable_text_switcher);

        // Both static fields point at this instance, but onDestroy clears only MAIN_ACTIVITY.
        ConsumerApplication.mAppActivity = this;
        ConsumerApplication.MAIN_ACTIVITY = this;
        repo = new MainRepoImpl();
        // The same repo feeds the presenter, the pager adapter and setTabs, so the page count,
        // titles and icons stay in step.
        presenter = new MainPresenter(this, repo);

        // Binding must come before the animation and init steps, which dereference searchButton,
        // tab and viewPager.
        ButterKnife.bind(this);
        setUpAndStartViewsAnimation();
        init();
        showReviewFeedbackDialog();
    }

    @Override
    protected void onDestroy() {
        ICarMixPanel.flush();
        ConsumerApplication.MAIN_ACTIVITY = null;
        super.onDestroy();
    }

    private void init() {

        sendEventIfOpenFromGCMNotification();

        viewPager.setAdapter(new MainFragmentStatePagerAdapter(getSupportFragmentManager(), repo));
        // Setting the limit to the page count keeps every page's fragment alive, so switching tabs
        // doesn't recreate them.
        viewPager.setOffscreenPageLimit(repo.getCount());
        // This syncs the tab indicator with the pager; the tab listener below handles the other
        // direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab));
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch turns off swiping, so pages change only when a tab is
                // selected.
                return true; // Disable scrolling
            }
        });

        tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());

                viewPager.getCurrentItem();

                // The adapter's page name becomes the broadcast action. If a page is named X,
                // selecting it sends X and leaving it sends XUnSelected.
                String selectedFragmentName = ((MainFragmentStatePagerAdapter) viewPager.getAdapter()).getSelectedFragmentName(tab.getPosition());

                Intent in = new Intent(selectedFragmentName);

                LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(in);

                // The keyboard is hidden on each switch so it doesn't cover the newly shown page.
                keyboardVisibilityHelper.hide(MainActivity.this);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                String unSelectedFragmentName = ((MainFragmentStatePagerAdapter) viewPager.getAdapter()).getSelectedFragmentName(tab.getPosition());

                Intent in = new Intent(unSelectedFragmentName+"UnSelected");

                LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(in);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        setTabs();

        setInternetNotAvailableTextSwitcher();
    }

    private void sendEventIfOpenFromGCMNotification() {
        // The extra defaults to false, so a normal launch skips the notification analytics and the
        // refresh.
        boolean fromGCM = getIntent().getBooleanExtra("from_gcm", false);

        if(fromGCM){

            ICarAnalyticEventSender.sendEvent("Notification Open");
            ICarFabricAnswers.sendGCMNotificationOpenEvent("Notification Open");


            homeFragmentRepository = HomeFragmentRepositoryImpl.getInstance();
            // getInstance can return null here, and the forced category download is then skipped.
            if(homeFragmentRepository!=null){
                homeFragmentRepository.forceDownloadAllCategories();
            }
        }
    }

    private void setInternetNotAvailableTextSwitcher() {
        // A TextSwitcher calls makeView for each of its two children, so both text views get the
        // same centred, single-line, 10 dip white style.
        internetNotAvailableTextSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            public View makeView() {
                TextView myText = new TextView(MainActivity.this);
                myText.setGravity(Gravity.CENTER);
                myText.setSingleLine(true);
                myText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10);
                myText.setTextColor(getResources().getColor(android.R.color.white));
                return myText;
            }
        });

        // New text drops in from the top while the old text fades out.
        internetNotAvailableTextSwitcher.setInAnimation(MainActivity.this, R.anim.top_to_bottom);
        internetNotAvailableTextSwitcher.setOutAnimation(MainActivity.this, android.R.anim.fade_out);
    }

    private void setTabs() {
        // Tabs are added in repo order, so tab position i matches pager page i and adapter name i.
        for (int i = 0; i < repo.getCount(); i++) {
            tab.addTab(tab.newTab()
                            .setText(repo.getTitle(i))
                            .setIcon(repo.getIconId(i))
            );
        }

        tab.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    @Override
    public void onInternetConnected() {
        // The height is read when this runs. After a 500 ms delay the banner slides up by that
        // height over 300 ms, then GONE removes it from layout.
        int height = internetNotAvailableTextSwitcher.getHeight();
        internetNotAvailableTextSwitcher.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                internetNotAvailableTextSwitcher.setVisibility(View.GONE);
            }
        }).translationY(-height).setDuration(300).setStartDelay(500).start();

        // The connection's return is announced to any local receiver for this action.
        Intent in = new Intent("action.internet.CONNECTED");

        LocalBroadcastManager.getInstance(this).sendBroadcast(in);
    }

    @Override
    public void onInternetDisconnected() {
        // The banner is made visible and parked one height above its resting place, so animating
        // to 0 slides it down into view.
        internetNotAvailableTextSwitcher.setVisibility(View.VISIBLE);
        int height = internetNotAvailableTextSwitcher.getHeight();
        internetNotAvailableTextSwitcher.setTranslationY(-height);
        internetNotAvailableTextSwitcher.animate().translationY(0).setDuration(300).setStartDelay(500).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                internetNotAvailableTextSwitcher.setVisibility(View.VISIBLE);
            }
        }).start();
        // The text is set right away, while the slide waits out its 500 ms delay.
        internetNotAvailableTextSwitcher.setText(getString(R.string.internet_not_available));
        NetworkInfoUtility.showNoConnectionDialog(this);
    }

    @OnClick(R.id.NewHomeActivity_search_button)
    public void searchButtonClicked(View v) {
        presenter.searchClicked();
    }

    @Override
    public void startSearchActivity() {
        // The search button is the shared element, under the app_name string as its transition
        // name. The destination's element needs that same name for the transition to pair them.
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeSceneTransitionAnimation(this, searchButton,
                        getString(R.string.app_name));
        Intent intent = new Intent(this, SearchActivity.class);
        ActivityCompat.startActivity(this, intent, options.toBundle());
    }

    private void setUpAndStartViewsAnimation() {
        // Posting defers the code until after layout, when the measured height is known. A
        // ViewPropertyAnimator starts on its own, which is why no start() is called.
        searchButton.post(new Runnable() {
            @Override
            public void run() {
                int measuredHeight = searchButton.getMeasuredHeight();
                searchButton.setTranslationY(-measuredHeight);
                searchButton.animate().setStartDelay(0).translationY(0).setDuration(300);
            }
        });
        // The tabs start transparent and fade in after a 300 ms delay, once the button's 300 ms
        // slide ends: the button moves from 0 to 300 ms and the tabs fade from 300 to 600 ms.
        tab.setAlpha(0f);
        tab.post(new Runnable() {
            @Override
            public void run() {
                tab.animate().setStartDelay(300).alpha(1f).setDuration(300);
            }
        });
    }

    private void showReviewFeedbackDialog() {
        // The presenter decides per session whether the feedback question is due; the dialog and
        // its analytics event go together.
        if(QuestionFragmentDialogPresenter.sessionNeedsToShowDialog()) {
            QuestionFragmentDialog q = new QuestionFragmentDialog();
            q.show(getSupportFragmentManager(), null);
            ICarAnalyticEventSender.sendEvent("Feedback Popup");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the code callGoogleRefreshToken launches with, so only that
        // recovery flow reaches this branch.
        if(resultCode == RESULT_OK && requestCode == 2) {
            String accessToken = data.getExtras().getString("authtoken");
            ConsumerApplication.profileData.accessToken = accessToken;
            Log.d(MainActivity.class.getName(), "User Recoverable Error - callGoogleRefreshToken");
            // The profile holding the new token is stored before refreshTokens is given the
            // pending request, and categories are then downloaded again.
            if(this.carlistGsonrRequest != null) {
                ConsumerApplication.setProfileData(ConsumerApplication.profileData);
                VelreRexHttpClient client = new VelreRexHttpClient(ConsumerApplication.app);
                client.refreshTokens(this.carlistGsonrRequest);
                Log.d(MainActivity.class.getName(), "User Recoverable Error - callGoogleRefreshToken: refresh");

                homeFragmentRepository = HomeFragmentRepositoryImpl.getInstance();
                if(homeFragmentRepository!=null){
                    homeFragmentRepository.forceDownloadAllCategories();
                }
            }
        }
    }

    public void callGoogleRefreshToken(UserRecoverableAuthException e, GsonRequest request) {
        // The request is stored before the recovery screen opens, so onActivityResult can find it
        // when the result comes back.
        if(this.count == 0) {
            this.carlistGsonrRequest = request;
            this.startActivityForResult(e.getIntent(), 2);
            Log.d(MainActivity.class.getName(), "User Recoverable Error - callGoogleRefreshToken: ");
            count++;
        }
    }
}
