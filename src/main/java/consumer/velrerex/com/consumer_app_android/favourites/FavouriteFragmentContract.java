/*
 * Defines the contract between the favourites screen and its presenter. View lists what the
 * presenter may ask of the screen: switch between the signed-in and signed-out layouts, start
 * other screens, register and unregister each broadcast receiver and content observer, show count
 * texts and run animations. Each register method has a matching unregister method. UserActions
 * lists what the screen reports back: the initial setup, clicks, broadcasts, content changes,
 * network reconnection and view destruction.
 */
package consumer.velrerex.com.consumer_app_android.favourites;

import android.content.Context;
import android.support.annotation.PluralsRes;

public interface FavouriteFragmentContract {
    interface View {

        //------------------------Flow Methods------------------------------------------------//

        void startSaveCarsActivity();

        void startSaveSearchesActivity();

        void startLoginFlow();

        void startNotLoginFlow();

        void startLoginActivity();

        /**
         * Fragment already has a public getContext, so an implementing fragment meets this without
         * writing its own method.
         */
        Context getContext();

        /**
         * Returns the quantity string for count; FavouriteFragment's implementation also
         * lowercases it.
         */
        String giveMeResourcePluralString(@PluralsRes int id, int count);

        //-----------------------------Receiver for View----------------------------------------//

        void registerTabSelectionBroadcastReceiver();

        void registerTabUnSelectionBroadcastReceiver();

        void registerLoginBroadcastReceiver();

        void registerLogoutBroadcastReceiver();

        //----------------------Unregister Receiver for View ------------------------------------//

        void unregisterTabSelectionBroadcastReceiver();

        void unregisterTabUnSelectionBroadcastReceiver();

        void unregisterLoginBroadcastReceiver();

        void unregisterLogoutBroadcastReceiver();

        //----------------------Register Content Observers for Custom Event-----------------------//

        void registerContentObserverForSaveSearchesCount();

        void registerContentObserverForSaveCarsCount();

        //----------------------------Update Events for View-------------------------------------//

        void updateCountOnSaveCarButton(String saveCarCount);

        /**
         * The argument is the whole button text, not a number, and the view shows it as given.
         */
        void updateCountOnSaveSearchesButton(String saveSearchesCount);

        //-------------------------------Unregister Content Observers for Custom Events----------//

        void unregisterSaveCarContentObserver();

        void unregisterSaveSearchContentObserver();

        //-------------------------------------------Animation Methods Implementation-------------//

        void notLoginViewAnimate();

        void loginViewAnimate();
    }

    interface UserActions {
        //-----------------------------User Actions--------------------------------------//

        void initialize();

        /**
         * Both the save-cars button and its surrounding container report here.
         */
        void savCarsClicked();

        void saveSearchesClicked();

        void loginClicked();

        /**
         * Comes from the host's network callback, not from a click.
         */
        void onInternetConnected();

        //-------------------------------Receiver for Presenter---------------------------//

        void tabSelected();

        void loginReceiverCalled();

        void logoutReceiverCalled();

        //-------------------------------Content Observer for Save Car or Save Search------//

        void saveSearchObserverCalled();

        void saveCarObserverCalled();

        //-------------------------------Called on Destroy View---------------------------//

        void onDestroyView();
    }
}
