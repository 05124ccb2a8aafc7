/*
 * Shows the saved-cars list inside the shared container layout. onCreate builds the presenter and,
 * on a fresh start only, asks it to load the fragment. The presenter then calls back
 * setSaveCarFragment, which adds a new SavedCarFragment to the container.
 */
package consumer.velrerex.com.consumer_app_android.savecar.activity;

import android.os.Bundle;

import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.activity.VelreRexActivity;
import consumer.velrerex.com.consumer_app_android.savecar.fragment.SavedCarFragment;

/**
 * Hosts the saved-cars fragment; its presenter decides when the fragment is put in.
 */
public class SaveCarActivity extends VelreRexActivity implements SaveCarActivityContract.View {

    private SaveCarActivityContract.UserActions presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_older_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SaveCarActivityPresenter(this);
        // After a recreation the FragmentManager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            presenter.loadFragmentOnActivityInitialization();
        }
    }

    /**
     * Connectivity changes get no reaction on this screen.
     */
    @Override
    public void onInternetConnected() {

    }

    @Override
    public void onInternetDisconnected() {

    }

    @Override
    public void setSaveCarFragment() {
        // Uses add rather than replace, so each call puts one more fragment into the container.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container_framelayout, SavedCarFragment.newInstance())
                .commit();
    }
}
