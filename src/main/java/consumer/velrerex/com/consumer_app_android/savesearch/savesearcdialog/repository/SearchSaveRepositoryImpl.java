/*
 * Sends a saved-search request through SaveSearchClient and turns its outcome into calls on
 * CreateSaveSearchCallback. A JSON response yields the new save_search_id for onSaveSearchCreated.
 * Errors reach onSaveSearchCreatedFailed through a VelreRexHttpErrorHandler obtained from
 * ICarFragment. The consumer input data passed to the constructor is only held and returned.
 */
package consumer.velrerex.com.consumer_app_android.savesearch.savesearcdialog.repository;

import android.support.annotation.NonNull;

import com.android.volley.Response;
import com.google.gson.JsonObject;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.data.ConsumerInputData;
import consumer.velrerex.com.consumer_app_android.fragment.ICarFragment;
import consumer.velrerex.com.consumer_app_android.network.GsonRequest;
import consumer.velrerex.com.consumer_app_android.network.VelreRexHttpErrorHandler;
import consumer.velrerex.com.consumer_app_android.network.SaveSearchClient;
import consumer.velrerex.com.consumer_app_android.savesearch.SaveSearchModel;

public class SearchSaveRepositoryImpl implements SearchSaveRepository {


    private ConsumerInputData consumerInputData;
    private SaveSearchClient saveSearchClient;

    public SearchSaveRepositoryImpl(ConsumerInputData consumerInputData) {
        this.consumerInputData = consumerInputData;
        // The client is built once per repository from the application instance.
        saveSearchClient = new SaveSearchClient(ConsumerApplication.app);
    }


    @Override
    public ConsumerInputData getConsumerImputData() {
        return consumerInputData;
    }


    @Override
    public void createSaveSearch(@NonNull final CreateSaveSearchCallback callback,
                                 SaveSearchModel saveSearchModel,
                                 String title) {
        // Wraps the callback so that any error message from the handler becomes
        // onSaveSearchCreatedFailed.
        final VelreRexHttpErrorHandler errorListener = ICarFragment.getErrorListener(new VelreRexHttpErrorHandler.IErrorNotifier() {
            @Override
            public void notifyOnError(String message) {
                callback.onSaveSearchCreatedFailed(message);
            }
        });
        GsonRequest saveSearchRequest = saveSearchClient.saveSearch(saveSearchModel, title, new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {
                // Reads the "save_search_id" field of the response as a string and passes it on
                // unchanged.
                String saveSearchID = response.get("save_search_id").getAsString();
                callback.onSaveSearchCreated(saveSearchID);
            }
        }, errorListener);

        // The handler gets the request only after saveSearch() has built it, because the request
        // itself takes this handler as its error listener.
        errorListener.setRequest(saveSearchRequest);
    }


}
