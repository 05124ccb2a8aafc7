/*
 * Declares the two callback sets a saved-search screen implements for its presenter: View covers
 * how list data, empty and error states, dialogs, titles and adapter swaps are shown, and Event
 * covers connectivity checks and edit or delete requests.
 */
package consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch;

import android.content.Context;
import android.view.MenuItem;

import com.bignerdranch.expandablerecyclerview.Model.ParentObject;

import consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch.adapter.SaveSearchEditAdapter;

import java.util.ArrayList;

public class SaveSearchListContract {
    /**
     * getItems and getSaveSearchEditAdapter let the presenter read back the shown list and the
     * edit adapter's selection from the screen.
     */
    public interface View {
        Context getContext();

        void showDeleteActionIcon(MenuItem item);

        void hideDeleteActionIcon(MenuItem item);

        void showProgressDialog();

        void dismissProgressDialog();

        void showDeleteMessageDialog(String message);

        void showDefaultDeleteSelectedCount();

        void setTitle(String title);

        void setTitleWithCount(int title);

        void hideSaveSearchEmpty();

        void showSaveSearchEmpty(int result);

        void hideRecyclerView();

        void showRecyclerView();

        void showNoConnectionDialog();

        void showSaveSearchError(String message);

        void setExpandableAdapter(ArrayList<ParentObject> items);

        void setEditableAdapter(ArrayList<ParentObject> items);

        ArrayList<ParentObject> getItems();

        SaveSearchEditAdapter getSaveSearchEditAdapter();
    }

    /**
     * The fragment's onDelete shows the passed list as the new browsing list and then ends the
     * action mode.
     */
    public interface Event {

        boolean isInternetAvailable();

        void onSwipeToDelete();

        void onClickToEdit();

        void onDelete(ArrayList<ParentObject> deletableItem);
    }
}
