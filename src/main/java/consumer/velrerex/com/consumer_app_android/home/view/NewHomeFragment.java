/*
 * Home screen fragment that shows car categories in a vertical list that slides up from below the
 * screen, with pull-to-refresh. The HomeFragmentPresenter is created in onCreate, and onCreateView
 * calls its initialize after views are bound; the presenter drives the View methods here.
 * Pull-to-refresh and logout both force every category to download again through the
 * HomeFragmentRepositoryImpl singleton. Local broadcasts control the refresh control: an
 * all-data-downloaded action stops the spinner, and connectivity actions enable it or disable it.
 * Each register method has a matching unregister method for the same receiver.
 */
package consumer.velrerex.com.consumer_app_android.home.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import butterknife.Bind;
import butterknife.ButterKnife;

import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.fragment.ICarFragment;
import consumer.velrerex.com.consumer_app_android.home.HomeFragmentContract;
import consumer.velrerex.com.consumer_app_android.home.adapter.HomeFragmentAdapter;
import consumer.velrerex.com.consumer_app_android.home.adapter.HomeSimpleItemTouchHelperCallback;
import consumer.velrerex.com.consumer_app_android.home.presenter.HomeFragmentPresenter;
import consumer.velrerex.com.consumer_app_android.home.repository.HomeFragmentRepositoryImpl;
import consumer.velrerex.com.consumer_app_android.utility.NetworkInfoUtility;
import consumer.velrerex.com.consumer_app_android.views.LinearLayoutManager;

public class NewHomeFragment extends ICarFragment implements HomeFragmentContract.View {

    @Bind(R.id.HomeFragment_recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.HomeFragment_swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    HomeFragmentAdapter homeFragmentAdapter;

    private HomeFragmentPresenter presenter;
    /**
     * Created in registerBroadcastReceiver; unRegisterBroadcastReceiver expects that to have run
     * first.
     */
    private PullToRefreshStateReceiver pullToRefreshStateReceiver;


    /**
     * Screen height in pixels, used as the list's start offset so it begins fully below the
     * visible area.
     */
    private int heightPixels;


    private BroadcastReceiver InternetConnected = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            swipeRefreshLayout.setEnabled(true);
        }
    };

    /**
     * Going offline stops any running spinner and blocks new pulls until the connected action
     * re-enables it.
     */
    private BroadcastReceiver InternetDisconnected = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setEnabled(false);

        }
    };
    /**
     * After a logout, every category is re-downloaded.
     */
    private BroadcastReceiver logOutBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            HomeFragmentRepositoryImpl.getInstance().forceDownloadAllCategories();
        }
    };

    public static final NewHomeFragment newInstance() {
        NewHomeFragment fragment = new NewHomeFragment();
        return fragment;
    }


    /**
     * The height is captured here, before the view exists, so showRecyclerView can use it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        heightPixels = metrics.heightPixels;
    }

    @Override
    protected void performMenuItemClick(MenuItem item) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here so it exists before onCreateView calls presenter.initialize.
        presenter = new HomeFragmentPresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_new_home, container, false);
        // Binding must precede presenter.initialize, because the View methods reachable from the
        // presenter use recyclerView and swipeRefreshLayout.
        ButterKnife.bind(this, mRootView);
        presenter.initialize();

        // With no network at creation, pull-to-refresh starts disabled until the connected
        // broadcast enables it.
        if(!NetworkInfoUtility.isNetworkAvailable()){
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setEnabled(false);
        }else{
            // The returned instance is not used; only the getInstance call is made here.
            HomeFragmentRepositoryImpl.getInstance();
        }
        return mRootView;
    }

    @Override
    public void showRecyclerView() {

        // Start below the screen and slide the list up into place
        recyclerView.setY(heightPixels);
        homeFragmentAdapter = new HomeFragmentAdapter(presenter);
        ItemTouchHelper.Callback callback = new HomeSimpleItemTouchHelperCallback(homeFragmentAdapter, false, 0, 5);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(homeFragmentAdapter);

        // Posting defers the animation until the list is attached and laid out; it then waits 600
        // ms and slides from heightPixels to 0 over 700 ms.
        recyclerView.post(new Runnable() {

            @Override
            public void run() {
                recyclerView.animate()
                        .translationY(0).setStartDelay(600)
                        .setDuration(700)
                        .setInterpolator(new DecelerateInterpolator(1.f))
                        .start();

            }
        });

    }

    @Override
    public void setPullToRefresh() {
        // A pull triggers a full re-download; the spinner it shows is stopped by
        // PullToRefreshStateReceiver when the all-data action arrives.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                HomeFragmentRepositoryImpl.getInstance().forceDownloadAllCategories();
            }
        });

    }

    @Override
    public void registerBroadcastReceiver() {
        // This action string has to match the one the repository broadcasts when all categories
        // finish downloading.
        IntentFilter intentFilter = new IntentFilter("all.data.downloaded.action");
        pullToRefreshStateReceiver = new PullToRefreshStateReceiver();

        LocalBroadcastManager.getInstance(NewHomeFragment.this.getContext()).registerReceiver(pullToRefreshStateReceiver, intentFilter);

        IntentFilter intentFilter1 = new IntentFilter("icar.intent.action.LOGOUT_SUCCESSFUL");

        LocalBroadcastManager.getInstance(NewHomeFragment.this.getContext()).registerReceiver(logOutBroadcastReceiver, intentFilter1);
    }

    @Override
    public void unRegisterBroadcastReceiver() {
        LocalBroadcastManager.getInstance(NewHomeFragment.this.getContext()).unregisterReceiver(pullToRefreshStateReceiver);
        LocalBroadcastManager.getInstance(NewHomeFragment.this.getContext()).unregisterReceiver(logOutBroadcastReceiver);
    }

    @Override
    public void registerInternetConnectedBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter("icar.intent.action.INTERNET_CONNECTED");
        LocalBroadcastManager.getInstance(NewHomeFragment.this.getContext()).registerReceiver(InternetConnected, intentFilter);
    }

    @Override
    public void registerInternetDisconnectedBroadcastReceiver() {
        IntentFilter intentFilter2 = new IntentFilter("icar.intent.action.INTERNET_DISCONNECTED");
        LocalBroadcastManager.getInstance(NewHomeFragment.this.getContext()).registerReceiver(InternetDisconnected, intentFilter2);

    }

    @Override
    public void unRegisterInternetConnectedBroadcastReceiver() {
        LocalBroadcastManager.getInstance(NewHomeFragment.this.getContext()).unregisterReceiver(InternetConnected);

    }

    @Override
    public void unRegisterInternetDisconnectedBroadcastReceiver() {
        LocalBroadcastManager.getInstance(NewHomeFragment.this.getContext()).unregisterReceiver(InternetDisconnected);

    }

    /**
     * Stops the refresh spinner when the all-data-downloaded broadcast arrives; it does not change
     * whether pull-to-refresh is enabled.
     */
    private class PullToRefreshStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }


}
