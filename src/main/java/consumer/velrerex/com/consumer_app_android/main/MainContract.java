/*
 * Pairs the main screen's view, which can open search, with the actions a user triggers there.
 */
package consumer.velrerex.com.consumer_app_android.main;

public interface MainContract {
    interface View {
        void startSearchActivity();
    }

    interface UserActions {
        void init();
        void searchClicked();
    }
}
