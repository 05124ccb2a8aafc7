/*
 * Forwards the activity's start-up request straight to the view, which installs the saved-car
 * fragment; the presenter keeps no other state.
 */
package consumer.velrerex.com.consumer_app_android.savecar.activity;

import com.google.common.base.Preconditions;

public class SaveCarActivityPresenter implements SaveCarActivityContract.UserActions {

    private final SaveCarActivityContract.View view;

    public SaveCarActivityPresenter(SaveCarActivityContract.View view) {
        this.view = Preconditions.checkNotNull(view);
    }

    @Override
    public void loadFragmentOnActivityInitialization() {
        view.setSaveCarFragment();
    }
}
