/*
 * Fetches saved cars from the server, writes them into the local saved-car content provider, then
 * serves them to the caller as a cursor through a loader. getSavedCars stores the callback and
 * context, builds the client and sends the request. Both the success path and the error path
 * restart loader 1 with this object as its callbacks. onCreateLoader queries the saved-car table,
 * and onLoadFinished and onLoaderReset pass the result to the stored callback, so getSavedCars
 * must run before the loader starts.
 */
package consumer.velrerex.com.consumer_app_android.savecar.repository;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.android.volley.Response;
import com.google.common.base.Preconditions;

import consumer.velrerex.com.consumer_app_android.fragment.ICarFragment;
import consumer.velrerex.com.consumer_app_android.json.CarlistSearchListResponse;
import consumer.velrerex.com.consumer_app_android.network.GsonRequest;
import consumer.velrerex.com.consumer_app_android.network.VelreRexHttpErrorHandler;
import consumer.velrerex.com.consumer_app_android.network.SaveCarClient;
import consumer.velrerex.com.consumer_app_android.savecar.db.SavedCarDBContract;

public class SaveCarRepositoryImpl implements SaveCarRepository {
    private SaveCarClient saveCarClient;
    private Context context;
    private LoadSavedCarCallback callback;
    /**
     * Set once a server list, or an empty insert after a null error, has been written. Later
     * responses on this instance then skip the insert and only reload.
     */
    private boolean isSaveCarsDownloaded = false;

    @Override
    public void getSavedCars(final LoadSavedCarCallback callback, final Fragment fragment) {
        this.callback = callback;
        context = fragment.getContext();
        saveCarClient = new SaveCarClient(context);
        VelreRexHttpErrorHandler errorHandler = ICarFragment.getErrorListener(new VelreRexHttpErrorHandler.IErrorNotifier() {
            @Override
            public void notifyOnError(String error) {
                // A null error message still counts as a finished download: an empty insert is
                // made and the flag is set. Any error then starts the local loader, so the caller
                // is not left waiting.
                if(null == error){
                    ContentValues[] contentValues = new ContentValues[0];
                    context.getContentResolver().bulkInsert(SavedCarDBContract.SavedCar.CONTENT_URI,contentValues);
                    isSaveCarsDownloaded = true;
                    context.sendBroadcast(new Intent("action.get.all.saved.searches"));
                }
                fragment.getLoaderManager().restartLoader(1,null,SaveCarRepositoryImpl.this);
                callback.onSavedCarLoaded(null);
            }
        });
        GsonRequest request = saveCarClient.getSavedCars(new Response.Listener<CarlistSearchListResponse>() {
            @Override
            public void onResponse(CarlistSearchListResponse response) {

                if(!isSaveCarsDownloaded){
                    // response.count sets the array length, so response.result must hold at least
                    // that many entries; a count of 0 inserts an empty array.
                    int size = response.count;
                    ContentValues[] contentValues = new ContentValues[size];
                    // Walks from the last index down, and each slot i receives result item i, so
                    // the array keeps the server's order.
                    for(int i = size-1; i >= 0; i--){
                        contentValues[i] = response.result.get(i).createContentValue();
                    }
                    context.getContentResolver().bulkInsert(SavedCarDBContract.SavedCar.CONTENT_URI,contentValues);
                    isSaveCarsDownloaded = true;
                    context.sendBroadcast(new Intent("action.get.all.saved.searches"));
                }
                fragment.getLoaderManager().restartLoader(1,null,SaveCarRepositoryImpl.this);
                // The callback first gets null; the cursor itself arrives later through
                // onLoadFinished, once the restarted loader has run its query.
                callback.onSavedCarLoaded(null);
            }
        }, errorHandler);
        errorHandler.setRequest(request);

    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Queries every column and row of the saved-car URI; checkNotNull throws if getSavedCars
        // has not yet set the context.
        return new CursorLoader(Preconditions.checkNotNull(context),
                SavedCarDBContract.SavedCar.CONTENT_URI,
                null,
                null,
                null,
                null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        Preconditions.checkNotNull(callback).onSavedCarLoaded(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        Preconditions.checkNotNull(callback).onSaveCarReset();
    }
}
