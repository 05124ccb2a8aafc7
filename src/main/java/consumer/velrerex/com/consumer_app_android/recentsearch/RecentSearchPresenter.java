/*
 * Keeps at most three recent searches and passes them to the view. addRecentSearch loads the saved
 * rows oldest first, then either refreshes a matching entry or adds a new one, dropping the oldest
 * when three are already stored. It returns the list sorted newest first. The other methods
 * forward to the model's persistence calls or choose which view method to call.
 */
package consumer.velrerex.com.consumer_app_android.recentsearch;

import android.content.Context;

import consumer.velrerex.com.consumer_app_android.data.ConsumerInputData;
import consumer.velrerex.com.consumer_app_android.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.Collections;

public class RecentSearchPresenter {

    /**
     * Most searches kept; when a new one is added at this size, one is removed first.
     */
    private static final int MAX = 3;
    private final DatabaseHelper databaseHelper;
    private final RecentSearchModel model;
    private final RecentSearchContract.View view;

    /**
     * Gives the shared DatabaseHelper to the model, which its fetches need.
     */
    public RecentSearchPresenter(Context context, RecentSearchModel recentSearchModel,
                                 RecentSearchContract.View view) {
        databaseHelper = DatabaseHelper.getInstance(context);
        this.model = recentSearchModel;
        this.model.setDatabaseHelper(databaseHelper);
        this.view = view;
    }

    private ArrayList<RecentSearchModel> updateRecentSearchIfAlreadyExist(ConsumerInputData input,
                                                                          ArrayList<RecentSearchModel> models,
                                                                          RecentSearchModel recent,int index) {
        // Reusing the stored object keeps its row id, which persist receives along with the new
        // time and input.
        RecentSearchModel existingRecentSearch = models.get(index);
        existingRecentSearch.time = recent.time;
        existingRecentSearch.searchInput = input;
        models.set(index, existingRecentSearch);
        save(existingRecentSearch);
        Collections.sort(models);
        return models;
    }

    public ArrayList<RecentSearchModel> addRecentSearch(ConsumerInputData input) {
        ArrayList<RecentSearchModel> models = model.getAllRecentSearch();
        // Empty input is not recorded. The loaded list is returned as it is, still oldest first.
        if (!input.isEmpty()) {
            RecentSearchModel recent = new RecentSearchModel(input, System.currentTimeMillis());
            // indexOf uses equals, which compares only the search input, so a repeated search
            // matches whatever its time.
            int index = models.indexOf(recent);
            if (index >= 0) {
                //already exists, refresh its time and input
                models = updateRecentSearchIfAlreadyExist(input,models,recent,index);
            } else {
                // At capacity, the first entry is removed to make room; the list comes back
                // oldest first, so this is the oldest entry.
                if (models.size() >= MAX) {
                    RecentSearchModel removalModel = models.get(0);
                    delete(removalModel);
                    models.remove(removalModel);
                    models.add(recent);
                    save(recent);
                }  else {
                    models.add(recent);

                    save(recent);
                }
                // Sorts newest first for the return value, then re-reads the database so the view
                // shows the updated list.
                Collections.sort(models);
                getAllRecentSearch();
            }
        }

        return models;
    }

    public void save(RecentSearchModel recent) {
        recent.persist(databaseHelper);
    }

    public void delete(RecentSearchModel model) {
        model.remove(databaseHelper);
    }

    public void deleteAll() {
        model.removeAll(databaseHelper);
    }

    public void getAllRecentSearch() {
        ArrayList<RecentSearchModel> values = model.getAllRecentSearch();
        if (values.isEmpty()) {
            view.showEmptyRecentSearch();
        } else {
            view.showAllRecentSearch(values);
        }
    }

    /**
     * With no items there is nothing to clear, so no dialog is shown.
     */
    public void onClearRecentClick(int itemCount) {
        if (itemCount==0) return;
        view.showConfirmationDialog();
    }
}
