/*
 * Drives the favourites screen, which shows counts of saved cars and saved searches. Construction
 * empties both local tables. initialize registers content observers, then flowManager either shows
 * the not-logged-in flow or shows the logged-in flow and asks the repository to download both
 * lists. The repository's table writes reach the observer callbacks, which mark each list as
 * loaded and refresh its button text. A click opens a list only once it is loaded, the network is
 * available and its table holds rows, and onDestroyView undoes the registrations made in
 * initialize.
 */
package consumer.velrerex.com.consumer_app_android.favourites;

import android.content.Context;
import android.support.annotation.PluralsRes;

import com.google.common.base.Preconditions;

import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.data.AuthResponseJson;
import consumer.velrerex.com.consumer_app_android.database.DatabaseContractBaseMethods;
import consumer.velrerex.com.consumer_app_android.favourites.repository.FavouriteRepo;
import consumer.velrerex.com.consumer_app_android.utility.NetworkInfoUtility;

public class FavouriteFragmentPresenter implements FavouriteFragmentContract.UserActions {

    private final FavouriteFragmentContract.View view;
    private final FavouriteRepo repo;
    private final Context context;
    private final DatabaseContractBaseMethods savedCars;
    private final DatabaseContractBaseMethods savedSearches;

    /**
     * Set only by the observer callbacks, so a click before the first table change after
     * construction does nothing.
     */
    private boolean isSaveCarsLoaded = false;
    private boolean isSaveSearchesLoaded = false;

    public FavouriteFragmentPresenter(FavouriteFragmentContract.View view, FavouriteRepo repo,
                                      DatabaseContractBaseMethods savedCars,
                                      DatabaseContractBaseMethods savedSearches) {
        this.view = Preconditions.checkNotNull(view);
        this.repo = Preconditions.checkNotNull(repo);
        this.savedCars = Preconditions.checkNotNull(savedCars);
        this.savedSearches = Preconditions.checkNotNull(savedSearches);

        // The view must already be able to give a context here, since the flushes below and all
        // later table counts use it.
        context = this.view.getContext();

        // Emptying both tables means counts read 0 until a fresh download writes them.
        savedSearches.flushTable(context);
        savedCars.flushTable(context);
    }


    @Override
    public void savCarsClicked() {
        if (isSaveCarsLoaded && NetworkInfoUtility.isNetworkAvailable()) {
            if (savedCars.getCount(context) > 0) {
                view.startSaveCarsActivity();
            }
        }
    }

    @Override
    public void saveSearchesClicked() {
        if (isSaveSearchesLoaded && NetworkInfoUtility.isNetworkAvailable()) {
            if (savedSearches.getCount(context) > 0) {
                view.startSaveSearchesActivity();
            }
        }
    }

    @Override
    public void initialize() {
        // Observers are registered before flowManager starts downloads, so they are in place when
        // those downloads write to the tables.
        view.registerContentObserverForSaveSearchesCount();
        view.registerContentObserverForSaveCarsCount();
        flowManager();

        view.registerLoginBroadcastReceiver();
        view.registerLogoutBroadcastReceiver();
        view.registerTabSelectionBroadcastReceiver();
        view.registerTabUnSelectionBroadcastReceiver();
    }

    @Override
    public void onDestroyView() {
        view.unregisterLoginBroadcastReceiver();
        view.unregisterLogoutBroadcastReceiver();
        view.unregisterTabSelectionBroadcastReceiver();
        view.unregisterTabUnSelectionBroadcastReceiver();
        view.unregisterSaveCarContentObserver();
        view.unregisterSaveSearchContentObserver();
    }

    @Override
    public void loginClicked() {
        view.startLoginActivity();
    }

    @Override
    public void tabSelected() {
        if (isLogin()) {
            view.loginViewAnimate();
        } else {
            view.notLoginViewAnimate();
        }
    }

    @Override
    public void loginReceiverCalled() {
        // Repeats the logged-in branch, which downloads both lists again even if they were already
        // fetched.
        flowManager();
    }

    @Override
    public void logoutReceiverCalled() {
        view.startNotLoginFlow();
    }

    @Override
    public void saveSearchObserverCalled() {
        isSaveSearchesLoaded = true;
        view.updateCountOnSaveSearchesButton(getQuantityString(R.plurals.favourite_searches,
                savedSearches.getCount(context)));
    }

    @Override
    public void onInternetConnected() {
        // Retries only a list whose download has not completed; the repository itself skips users
        // that are not logged in.
        if (!repo.isSavedSearchesDataDownloaded())
            repo.getSaveSearches();
        if (!repo.isSaveCarsDataDownloaded())
            repo.getSaveCars();
    }

    @Override
    public void saveCarObserverCalled() {
        isSaveCarsLoaded = true;
        view.updateCountOnSaveCarButton(getQuantityString(R.plurals.favourite_cars, savedCars.getCount(context)));
    }


    private void flowManager() {
        if (isLogin()) {
            view.startLoginFlow();
            repo.getSaveSearches();
            repo.getSaveCars();
        } else {
            view.startNotLoginFlow();
        }
    }


    /**
     * True only when the user state is neither NO_USER nor USER_TYPE_ANONYMOUS, the same test the
     * repository makes before downloading.
     */
    boolean isLogin() {
        return AuthResponseJson.isCurrentUserAnonymous() != AuthResponseJson.NO_USER && AuthResponseJson.isCurrentUserAnonymous() != AuthResponseJson.USER_TYPE_ANONYMOUS;
    }

    /**
     * Puts the count before the plural text the view resolves for it; for example, count 3 gives
     * "3 " followed by the resource's plural form for 3.
     */
    String getQuantityString(@PluralsRes int id, int count) {
        return count + " " + view.giveMeResourcePluralString(id, count);
    }

}
