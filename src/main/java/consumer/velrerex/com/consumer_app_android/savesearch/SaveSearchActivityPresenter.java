/*
 * Presenter for the saved-searches activity, whose one action on start is to ask the view to show
 * the saved-search fragment.
 */
package consumer.velrerex.com.consumer_app_android.savesearch;

import com.google.common.base.Preconditions;

import consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch.SaveSearchActivityContract;

public class SaveSearchActivityPresenter implements SaveSearchActivityContract.UserActions {
    private final SaveSearchActivityContract.View view;


    public SaveSearchActivityPresenter(SaveSearchActivityContract.View view) {
        // A null view is rejected at once with a NullPointerException.
        this.view = Preconditions.checkNotNull(view);
    }

    @Override
    public void loadSaveSearchFragmentOnActivityInit() {

        view.setSaveSearchFragment();
    }
}
