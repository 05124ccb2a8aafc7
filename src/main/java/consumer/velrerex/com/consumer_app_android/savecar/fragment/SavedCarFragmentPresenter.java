/*
 * Drives the saved-car screen: initialize sets up the slider, list and toolbar in a fixed order,
 * logs the screen, shows a progress dialog and asks the repository for saved cars. The repository
 * replies through the callback, which shows either the list or the empty text and then hides the
 * dialog. Destroy only clears image memory.
 */
package consumer.velrerex.com.consumer_app_android.savecar.fragment;

import android.database.Cursor;

import com.google.common.base.Preconditions;

import consumer.velrerex.com.consumer_app_android.savecar.repository.SaveCarRepository;

public class SavedCarFragmentPresenter implements SavedCarFragmentContract.UserActions {

    private final SavedCarFragmentContract.View view;
    private final SaveCarRepository repo;

    private SaveCarRepository.LoadSavedCarCallback loadSavedCarCallback = new SaveCarRepository.LoadSavedCarCallback() {
        @Override
        public void onSavedCarLoaded(Cursor data) {
            // A null cursor changes neither list nor empty text, but the dialog is still hidden
            // below.
            if (data != null) {
                final int count = data.getCount();

                // Display empty textview if count is 0 otherwise display the recycler view
                // with the loaded data
                if (count == 0) {
                    // An empty result never reaches setAdapterData, so the adapter keeps whatever
                    // it held before.
                    view.hideRecyclerView();
                    view.showEmptyTextView();
                } else {
                    view.showRecyclerView();
                    view.hideEmptyTextView();
                    view.setAdapterData(data);
                }
            }
            view.hideDialog();
        }

        @Override
        public void onSaveCarReset() {
            // Clears the adapter's rows when the repository signals a reset.
            view.resetAdapterData();
        }
    };

    public SavedCarFragmentPresenter(SavedCarFragmentContract.View view, SaveCarRepository repo) {
        // A null view or repository fails here with a NullPointerException rather than later
        // during loading.
        this.view = Preconditions.checkNotNull(view);
        this.repo = Preconditions.checkNotNull(repo);
    }

    @Override
    public void initialize() {
        // The slider must come before the list, because the list's adapter is given the panel.
        view.setUpCompareSlider();
        view.setUpRecyclerView();
        view.setUpToolbar();
        view.sendScreenNameToGA();
        view.showDialog();
        // The fragment is passed to the repository along with the callback.
        repo.getSavedCars(loadSavedCarCallback, view.getFragmentReference());
    }

    @Override
    public void setMenuOptions() {
        view.setUpMenuOptions();
    }

    @Override
    public void viewOnDestroy() {
        view.clearMemory();
    }
}
