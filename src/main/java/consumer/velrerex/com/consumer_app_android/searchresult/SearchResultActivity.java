/*
 * Opens the search result list in the shared container; the content comes from
 * SearchResultFragment, which is added on a fresh start only.
 */
package consumer.velrerex.com.consumer_app_android.searchresult;

import android.os.Bundle;

import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.activity.VelreRexActivity;
import consumer.velrerex.com.consumer_app_android.home.repository.cartypes.CarType;

/**
 * Hosts the search result list. carType is the home row the list was opened from (latest, hot
 * deals ...); its starters set it before starting this screen, and the fragment reads it.
 */
public class SearchResultActivity extends VelreRexActivity {

    /**
     * Static, so all instances share it; it outlives a single screen, keeps the last value set and
     * is not part of the saved state.
     */
    public static CarType carType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_older_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the FragmentManager restores the existing fragment, so adding it again
        // here would create a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_framelayout, SearchResultFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public void onInternetConnected() {

    }

    @Override
    public void onInternetDisconnected() {

    }
}
