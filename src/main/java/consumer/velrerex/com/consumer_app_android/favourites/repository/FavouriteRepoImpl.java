/*
 * Downloads the logged-in user's saved cars and saved searches and writes them into their
 * content-provider tables. Each getter builds a request through its client with a success listener
 * and an error handler from ICarFragment.getErrorListener, then hands the request to that handler.
 * On a null body, on success, or on an error with a null message, the matching table gets a bulk
 * insert, possibly of zero rows. Its downloaded flag then turns true and a broadcast is sent. For
 * an anonymous or absent user no request is made and the flags stay false.
 */
package consumer.velrerex.com.consumer_app_android.favourites.repository;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.data.AuthResponseJson;
import consumer.velrerex.com.consumer_app_android.fragment.ICarFragment;
import consumer.velrerex.com.consumer_app_android.json.CarlistSearchListResponse;
import consumer.velrerex.com.consumer_app_android.json.SaveSearchJson;
import consumer.velrerex.com.consumer_app_android.network.GsonRequest;
import consumer.velrerex.com.consumer_app_android.network.VelreRexHttpErrorHandler;
import consumer.velrerex.com.consumer_app_android.network.SaveCarClient;
import consumer.velrerex.com.consumer_app_android.network.SaveSearchClient;
import consumer.velrerex.com.consumer_app_android.savecar.db.SavedCarDBContract;
import consumer.velrerex.com.consumer_app_android.savesearch.savesearcdialog.db.SavedSearchDBContract;

public class FavouriteRepoImpl implements FavouriteRepo {
    private final Context context;
    private final SaveSearchClient saveSearchClient;
    private final SaveCarClient saveCarClient;
    /**
     * Both start false and are only ever set to true here, so once a list is marked downloaded it
     * stays so for this instance.
     */
    private boolean isSaveSearchesDownloaded = false;
    private boolean isSaveCarsDownloaded = false;


    public FavouriteRepoImpl(Context context) {
        this.context = context;
        // Both clients share the context given here, which the callbacks also use for the content
        // resolver and broadcasts.
        saveSearchClient = new SaveSearchClient(this.context);
        saveCarClient = new SaveCarClient(this.context);
    }

    @Override
    public boolean isSaveCarsDataDownloaded() {
        return isSaveCarsDownloaded;
    }

    /***
     * Downloads the user's saved cars and stores them in the local database.
     *
     */
    @Override
    public void getSaveCars() {

        // Returns before building any request when there is no user or the user is anonymous,
        // leaving isSaveCarsDownloaded false.
        if (AuthResponseJson.isCurrentUserAnonymous() == AuthResponseJson.USER_TYPE_ANONYMOUS
                || AuthResponseJson.isCurrentUserAnonymous() == AuthResponseJson.NO_USER)
            return;
        VelreRexHttpErrorHandler errorHandler = ICarFragment.getErrorListener(
                new VelreRexHttpErrorHandler.IErrorNotifier() {
                    @Override
                    public void notifyOnError(String errorString) {
                        // Only a null error message counts as nothing to download: an empty insert
                        // still completes the step, marks the list downloaded and sends the
                        // broadcast, while any other message leaves the flag false.
                        if (errorString == null) {
                            ContentValues values[] = new ContentValues[0];
                            context.getContentResolver().bulkInsert(SavedCarDBContract.SavedCar.
                                    CONTENT_URI, values);
                            isSaveCarsDownloaded = true;
                            context.sendBroadcast(new Intent("action.get.all.saved.searches"));
                        }
                    }
                });

        GsonRequest savedCarGsonRequest = saveCarClient.getSavedCars(new
                Response.Listener<CarlistSearchListResponse>() {

                    @Override
                    public void onResponse(CarlistSearchListResponse response) {
                        // A null body is treated like an empty list, so the flow still reaches the
                        // downloaded state.
                        if (response == null) {
                            ContentValues values[] = new ContentValues[0];
                            context.getContentResolver().bulkInsert(SavedCarDBContract.SavedCar.
                                    CONTENT_URI, values);
                            isSaveCarsDownloaded = true;
                            context.sendBroadcast(new Intent("action.get.all.saved.searches"));
                        } else {
                            // The array is sized by the response's count field, and slot i is
                            // filled from element i of result, running from the last index down:
                            // for count 2, index 1 is converted before index 0.
                            ContentValues values[] = new ContentValues[response.count];

                            for (int i = response.count - 1; i >= 0; i--) {
                                values[i] = response.result.get(i).createContentValue();
                            }
                            context.getContentResolver().bulkInsert(SavedCarDBContract.SavedCar.
                                    CONTENT_URI, values);

                            // The flag is set after the insert, so a true value means the rows
                            // were already handed to the resolver.
                            isSaveCarsDownloaded = true;
                            context.sendBroadcast(new Intent("action.get.all.saved.searches"));
                        }
                    }
                }, errorHandler);
        // The handler receives the request only after it is built, because the request itself
        // takes the handler as its error listener.
        errorHandler.setRequest(savedCarGsonRequest);
    }

    @Override
    public boolean isSavedSearchesDataDownloaded() {
        return isSaveSearchesDownloaded;
    }

    /***
     * Downloads the user's saved searches and stores them in the local database.
     *
     */
    @Override
    public void getSaveSearches() {

        // Same user check as getSaveCars, written as a positive condition; for no user or an
        // anonymous one nothing happens.
        if (AuthResponseJson.isCurrentUserAnonymous() != AuthResponseJson.USER_TYPE_ANONYMOUS
                && AuthResponseJson.isCurrentUserAnonymous() != AuthResponseJson.NO_USER) {

            VelreRexHttpErrorHandler errorHandler = ICarFragment.getErrorListener(
                    new VelreRexHttpErrorHandler.IErrorNotifier() {
                        @Override
                        public void notifyOnError(String errorString) {
                            // Besides null, the literal text "null" is also taken as an empty
                            // result here, unlike the saved-car handler.
                            if (errorString == null || errorString.equals("null")) {
                                ContentValues values[] = new ContentValues[0];
                                context.getContentResolver().bulkInsert(SavedSearchDBContract.
                                        SavedSearch.CONTENT_URI, values);
                                isSaveSearchesDownloaded = true;
                                context.sendBroadcast(new Intent("action.get.all.saved.searches"));
                            }
                        }
                    });

            GsonRequest saveSearchJsonGsonRequest = saveSearchClient.
                    getAllSavedSearch(ConsumerApplication.profileData.account_uuid, new
                            Response.Listener<SaveSearchJson>() {
                                @Override
                                public void onResponse(SaveSearchJson saveSearchJson) {
                                    if (saveSearchJson == null) {
                                        ContentValues values[] = new ContentValues[0];
                                        context.getContentResolver().bulkInsert(SavedSearchDBContract.
                                                SavedSearch.CONTENT_URI, values);
                                        isSaveSearchesDownloaded = true;
                                        context.sendBroadcast(new Intent("action.get.all.saved.searches"));
                                    } else {
                                        // The array is sized by the results list, so for three
                                        // results slots 0 to 2 are filled in order.
                                        ContentValues values[] = new ContentValues[saveSearchJson.
                                                results.size()];

                                        for (int i = 0; i < saveSearchJson.results.size(); i++) {
                                            values[i] = saveSearchJson.results.get(i).createContentValue();
                                        }
                                        context.getContentResolver().bulkInsert(SavedSearchDBContract.
                                                SavedSearch.CONTENT_URI, values);
                                        isSaveSearchesDownloaded = true;
                                        context.sendBroadcast(new Intent("action.get.all.saved.searches"));
                                    }
                                }
                            }, errorHandler);

            errorHandler.setRequest(saveSearchJsonGsonRequest);
        }
    }
}
