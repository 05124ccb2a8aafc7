/*
 * Loads and deletes saved searches on the server through SaveSearchClient and reports the results
 * through callbacks. Each call first wraps the callback's failure method in an error handler from
 * ICarFragment.getErrorListener, then builds the request, then passes that request to the handler.
 * A successful load bulk-inserts the server results into the local saved-search table, but only on
 * this instance's first success, and then signals the caller with null so it reads the table
 * itself. A successful delete only forwards to the callback.
 */
package consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.android.volley.Response;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.data.ConsumerInputData;
import consumer.velrerex.com.consumer_app_android.fragment.ICarFragment;
import consumer.velrerex.com.consumer_app_android.json.SaveSearchJson;
import consumer.velrerex.com.consumer_app_android.network.GsonRequest;
import consumer.velrerex.com.consumer_app_android.network.VelreRexHttpErrorHandler;
import consumer.velrerex.com.consumer_app_android.network.SaveSearchClient;
import consumer.velrerex.com.consumer_app_android.savesearch.SaveSearchModel;
import consumer.velrerex.com.consumer_app_android.savesearch.savesearcdialog.db.SavedSearchDBContract;

import java.util.ArrayList;

/**
 * Loads and deletes saved searches through the server.
 */
public class SaveSearchListRepository {

    private SaveSearchClient saveSearchCarClient;

    /**
     * Becomes true after the first successful load. Later loads on the same instance skip the
     * insert and only signal the callback.
     */
    private boolean isDownloaded = false;

    public SaveSearchListRepository() {
        saveSearchCarClient = new SaveSearchClient(ConsumerApplication.app);
    }

    /* calling server to get save searches */
    public void getSaveSearchlist(@NonNull final LoadSaveSearchCallback callback, String accountUuid) {

        final VelreRexHttpErrorHandler errorListener = ICarFragment.getErrorListener(new VelreRexHttpErrorHandler.IErrorNotifier() {
            @Override
            public void notifyOnError(String error) {
                callback.onSaveSearchListFailed(error);
            }
        });

        GsonRequest request = saveSearchCarClient.getAllSavedSearch(accountUuid, new Response.Listener<SaveSearchJson>() {
            @Override
            public void onResponse(SaveSearchJson response) {
                if (!isDownloaded) {
                    // Insert multiple records:
                    ContentValues[] cvArray = new ContentValues[response.results.size()];
                    for (int i = 0; i < response.results.size(); i++) {
                        cvArray[i] = response.results.get(i).createContentValue();
                    }
                    ConsumerApplication.app.getContentResolver().bulkInsert(SavedSearchDBContract.SavedSearch.CONTENT_URI, cvArray);
                    isDownloaded = true;
                }
                // Called with null whether or not rows were inserted, so listeners must read the
                // local table.
                callback.onSaveSearchListLoaded(null);
            }
        }, errorListener);
        // The handler is created before the request exists, so the request is attached to it
        // afterwards.
        errorListener.setRequest(request);
    }

    public void deleteSaveSearch(@NonNull final DeleteSaveSearchCallback callback, String accountUuid, SaveSearchModel model) {

        final VelreRexHttpErrorHandler errorListener = ICarFragment.getErrorListener(new VelreRexHttpErrorHandler.IErrorNotifier() {
            @Override
            public void notifyOnError(String error) {
                callback.onSaveSearchListFailed(error);
            }
        });

        GsonRequest request = saveSearchCarClient.deleteSavedSearch(model, accountUuid, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                callback.onSaveSearchDeleted();
            }
        }, errorListener);
        errorListener.setRequest(request);
    }


    interface LoadSaveSearchCallback {
        void onSaveSearchListLoaded(SaveSearchJson data); //update the list

        void onSaveSearchListFailed(String error); //error message
    }

    /**
     * Delete failures arrive through a method with the same name as the load failure, carrying the
     * handler's error text.
     */
    public interface DeleteSaveSearchCallback {
        void onSaveSearchDeleted();

        void onSaveSearchListFailed(String error); //error message
    }

    @SuppressWarnings("unused")
    public ArrayList<SaveSearchModel> generateData() {
        ConsumerInputData parameter = new ConsumerInputData();
        parameter.make = "Honda";
        parameter.model = "City";
        parameter.variant = "86";
        parameter.state = "Kuala lumpur";

        SaveSearchModel model;
        model = new SaveSearchModel("Honda City 86");
        model.parameter = parameter;
        model.listingCount = "12000";
        ArrayList<SaveSearchModel> models = new ArrayList<>();
        models.add(model);
        return models;
    }
}
