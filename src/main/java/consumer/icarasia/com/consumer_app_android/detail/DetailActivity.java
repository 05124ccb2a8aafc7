/*
 * Hosts a single SearchResultDetailFragment in the container layout. The listing id from the
 * launching intent is passed in when the activity is first created.
 */
package consumer.icarasia.com.consumer_app_android.detail;

import android.content.Intent;
import android.os.Bundle;

import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.activity.VelreRexActivity;
import consumer.velrerex.com.consumer_app_android.detail.fragments.SearchResultDetailFragment;

/**
 * Shows one listing: the listing id comes as the intent's EXTRA_TEXT and goes to the detail
 * fragment under the same key.
 */
public class DetailActivity extends VelreRexActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_older_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment it already holds, so adding it
        // again would stack a second copy. A missing extra makes listingId null, and that null
        // goes to newInstance as is.
        if (savedInstanceState == null) {
            String listingId = getIntent().getStringExtra(Intent.EXTRA_TEXT);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_framelayout, SearchResultDetailFragment.newInstance(listingId))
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
