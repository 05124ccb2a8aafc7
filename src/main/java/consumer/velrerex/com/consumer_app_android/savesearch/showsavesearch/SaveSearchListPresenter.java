/*
 * Drives the saved-search list screen. requestDataSet checks connectivity, shows progress and asks
 * the repository to fetch; the load callback then reads the count and rows from the local
 * saved-search table and hands them to the view as expandable parents. Deletion sends one request
 * per selected model and keeps the outstanding ones in modelList, which every delete callback
 * shares; the screen is finalized once that list is empty. A broadcast receiver for a fixed action
 * re-runs the load, and registerReceiver and unregisterReceiver bracket its lifetime.
 */
package consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ActionMode;
import android.view.MenuItem;

import com.bignerdranch.expandablerecyclerview.Model.ParentObject;
import com.google.common.base.Preconditions;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.json.SaveSearchJson;
import consumer.velrerex.com.consumer_app_android.recentsearch.RecentSearchModel;
import consumer.velrerex.com.consumer_app_android.savesearch.SaveSearchModel;
import consumer.velrerex.com.consumer_app_android.savesearch.savesearcdialog.db.SavedSearchDBContract;

import java.util.ArrayList;

public class SaveSearchListPresenter {

    private SaveSearchListRepository repository;
    private SaveSearchListContract.View view;
    private SaveSearchListContract.Event event;
    private Context context;
    private MyBroadcastReceiver myBroadcast;

    /**
     * Delete requests still waiting for an answer. deleteSaveSearch sets it, and each success or
     * failure callback removes its own model from it.
     */
    ArrayList<ParentObject> modelList;

    public SaveSearchListPresenter(Context context,
                                   SaveSearchListRepository repository, SaveSearchListContract.View view, SaveSearchListContract.Event event) {
        this.repository = Preconditions.checkNotNull(repository);
        this.view=Preconditions.checkNotNull(view);
        this.event=Preconditions.checkNotNull(event);
        this.context = Preconditions.checkNotNull(context);
    }

    /**
     * The data argument is not read, and the repository passes null. The count and rows always
     * come from the local saved-search table that the repository fills.
     */
    SaveSearchListRepository.LoadSaveSearchCallback saveSearchLoadedCallback = new SaveSearchListRepository.LoadSaveSearchCallback() {

        @Override
        public void onSaveSearchListLoaded(SaveSearchJson data) {

            SavedSearchDBContract.SavedSearch savedSearch = new SavedSearchDBContract.SavedSearch();
            view.dismissProgressDialog();
            int count = savedSearch.getCount(view.getContext());
            // With a count of 0 the empty message replaces the list, and the title is still set so
            // it shows 0.
            if (count == 0) {
                view.showSaveSearchEmpty(R.string.save_search_empty);
                view.hideRecyclerView();
                view.setTitleWithCount(count);
            } else {
                view.showRecyclerView();
                setItems(savedSearch.getAll(view.getContext()));
                view.setTitleWithCount(count);
            }
        }

        // Each saved search becomes a parent with exactly one child, a RecentSearchModel built
        // from that search's parameter. With 3 results, the adapter gets 3 parents holding 1 child
        // each.
        private void setItems(ArrayList<SaveSearchModel> results) {
            ArrayList<ParentObject> parentObjectList = new ArrayList<>();
            for (SaveSearchModel model : results) {
                ArrayList<Object> childObjects = new ArrayList<>();

                RecentSearchModel recentSearchModel = new RecentSearchModel(model.parameter, 0L);
                childObjects.add(recentSearchModel);
                model.setChildObjectList(childObjects);
                parentObjectList.add(model);
            }
            view.setExpandableAdapter(parentObjectList);
        }

        @Override
        public void onSaveSearchListFailed(String error) {
            view.dismissProgressDialog();
            view.showSaveSearchError(error);
        }
    };

    /**
     * Returns false when offline after showing the no-connection dialog. The progress dialog is
     * also dismissed in case a caller had shown it.
     */
    public boolean checkInternetState() {
        boolean isInternetAvailable = true;
        if (!event.isInternetAvailable()) {
            view.showNoConnectionDialog();
            view.dismissProgressDialog();
            isInternetAvailable = false;
        }

        return isInternetAvailable;
    }

    public String getSellerId() {
        return ConsumerApplication.profileData.account_uuid;
    }


    /**
     * The title is set before the connectivity check, so it appears even when no request is sent.
     */
    public void requestDataSet() {
        view.setTitle(context.getString(R.string.save_search_title));
        if (checkInternetState()) {
            view.showProgressDialog();
            repository.getSaveSearchlist(saveSearchLoadedCallback, ConsumerApplication.getSellerId());
        }
    }


    /**
     * modelList is the same list object that was passed in, so the callbacks' removals also shrink
     * the caller's list. Deleting 3 models sends 3 requests, and only the callback that empties
     * the list closes the dialog.
     */
    public void deleteSaveSearch(ArrayList<ParentObject> models) {

        this.modelList = models;
        view.showProgressDialog();
        for (int i = 0; i < models.size(); i++) {
            ParentObject model = models.get(i);
            repository.deleteSaveSearch(getdeleteSaveSearchCallback(model), ConsumerApplication.getSellerId(), (SaveSearchModel) model);
        }
    }

    /**
     * Removes the deleted model from both the shown items and the pending list; the progress
     * dialog closes and onDelete fires only once the last pending delete has finished.
     */
    private SaveSearchListRepository.DeleteSaveSearchCallback getdeleteSaveSearchCallback(final ParentObject model) {
        return new SaveSearchListRepository.DeleteSaveSearchCallback() {
            @Override
            public void onSaveSearchDeleted() {

                // Removes the model from the list the view returns, then from the pending list,
                // before checking whether all deletes are done.
                ArrayList<ParentObject> models = view.getItems();
                String save_search_id = ((SaveSearchModel) model).id;
                models.remove(model);
                modelList.remove(model);
                finishIfLastDelete(models);


                // The local row is deleted by the id read before the model was removed, so the
                // table stays in step with the server.
                SavedSearchDBContract.SavedSearch savedSearch = new SavedSearchDBContract.SavedSearch();
                savedSearch.delete(view.getContext(), save_search_id);
            }

            // A failed delete is dropped from modelList as well, so the progress dialog still
            // closes once every request has finished.
            @Override
            public void onSaveSearchListFailed(String error) {
                view.showSaveSearchError(error);
                modelList.remove(model);
                finishIfLastDelete(view.getItems());
            }

            // Does nothing while other deletes are pending. With 2 pending, the first answer
            // leaves 1 and returns; the second empties modelList, dismisses progress, reports the
            // remaining items and updates the title, showing the empty message at 0.
            private void finishIfLastDelete(ArrayList<ParentObject> models) {
                if (modelList.isEmpty()) {
                    view.dismissProgressDialog();
                    event.onDelete(models);
                    if (models.size() == 0) {
                        view.setTitleWithCount(models.size());
                        view.showSaveSearchEmpty(R.string.save_search_empty);
                    } else {
                        view.setTitleWithCount(models.size());
                    }
                }
            }
        };
    }


    /**
     * The editable adapter is set even for an empty list, but onClickToEdit fires only when there
     * is at least one item.
     */
    public void editSaveSearch() {
        ArrayList<ParentObject> items = view.getItems();
        view.setEditableAdapter(items);

        if (!items.isEmpty())
            event.onClickToEdit();

    }


    /**
     * The delete action is hidden when nothing is selected and shown for any count above zero.
     */
    public void updateMenuActions(ActionMode mode, int allSelectedCount) {
        MenuItem selectAllMenuItem = mode.getMenu().findItem(R.id.delete);
        if (allSelectedCount == 0) {
            view.hideDeleteActionIcon(selectAllMenuItem);
        } else {
            view.showDeleteActionIcon(selectAllMenuItem);
        }
    }


    /**
     * Maps each selected position to the view's item at that index, keeping the given order. A
     * position outside the list makes ArrayList.get throw IndexOutOfBoundsException.
     */
    public ArrayList<ParentObject> getModelsFromPosition(ArrayList<Integer> allPositions) {
        ArrayList<ParentObject> objects = view.getItems();
        ArrayList<ParentObject> models = new ArrayList<>();
        ParentObject pmodel;
        for (Integer pos : allPositions) {
            pmodel = objects.get(pos);
            models.add(pmodel);
        }
        return models;
    }


    /**
     * Listens for the fixed saved-search action on the view's context. Each matching broadcast
     * reloads the list through requestDataSet.
     */
    public void registerReceiver() {

        myBroadcast = new MyBroadcastReceiver();
        view.getContext().registerReceiver(myBroadcast, new IntentFilter("action.get.all.saved.searches"));
    }

    public void unregisterReceiver() {
        if (myBroadcast != null) {
            view.getContext().unregisterReceiver(myBroadcast);
        }
    }

    /**
     * Ignores the intent's contents and only triggers a reload.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            requestDataSet();

        }
    }
}
