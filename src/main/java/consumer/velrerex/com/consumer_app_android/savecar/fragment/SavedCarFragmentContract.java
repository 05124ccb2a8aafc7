/*
 * Splits the saved-car screen into a view, which owns widgets, adapter and dialogs, and user
 * actions, which a presenter implements to drive setup order and loading.
 */
package consumer.velrerex.com.consumer_app_android.savecar.fragment;

import android.database.Cursor;
import android.support.v4.app.Fragment;

public interface SavedCarFragmentContract {
    /**
     * Each method is a single screen step the presenter can call.
     */
    interface View{
        void setUpCompareSlider();
        void setUpRecyclerView();
        void setUpToolbar();
        void sendScreenNameToGA();
        void setUpMenuOptions();
        void clearMemory();
        void hideRecyclerView();
        void showEmptyTextView();
        Fragment getFragmentReference();
        void hideEmptyTextView();
        void showRecyclerView();
        void resetAdapterData();
        void setAdapterData(Cursor cursor);
        void showDialog();
        void hideDialog();
    }

    /**
     * The fragment calls these from its lifecycle callbacks.
     */
    interface UserActions{
        void initialize();
        void setMenuOptions();
        void viewOnDestroy();
    }
}
