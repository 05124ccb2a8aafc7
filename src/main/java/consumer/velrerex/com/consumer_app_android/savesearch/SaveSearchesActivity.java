/*
 * Hosts the saved-searches screen. On creation it hands off to its presenter, which calls back
 * into setSaveSearchFragment to place the saved-search fragment in the container layout. Leaving
 * with back resets the app-wide search input.
 */
package consumer.velrerex.com.consumer_app_android.savesearch;

import android.os.Bundle;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.activity.VelreRexActivity;
import consumer.velrerex.com.consumer_app_android.data.ConsumerInputData;
import consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch.SaveSearchActivityContract;
import consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch.SaveSearchFragment;

public class SaveSearchesActivity extends VelreRexActivity implements SaveSearchActivityContract.View{

    private SaveSearchActivityContract.UserActions presenter;

    @Override
    protected int getLayoutId() {
        // This layout must contain container_framelayout, the target of setSaveSearchFragment.
        return R.layout.activity_save_searches;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off window animations for this activity.
        getWindow().setWindowAnimations(0);
        presenter = new SaveSearchActivityPresenter(this);
        presenter.loadSaveSearchFragmentOnActivityInit();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onInternetConnected() {

    }

    @Override
    public void onInternetDisconnected() {

    }

    @Override
    public void setSaveSearchFragment() {
        // replace, not add, so a call from a recreated activity swaps out the restored fragment
        // instead of stacking a second one in the container.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_framelayout,SaveSearchFragment.newInstance())
                .commit();
    }

    @Override
    public void onBackPressed() {
        // Replaces the shared ConsumerApplication.searchInputData with a new instance before
        // finishing, so the search state built here does not carry over to other screens.
        ConsumerApplication.searchInputData = new ConsumerInputData();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
