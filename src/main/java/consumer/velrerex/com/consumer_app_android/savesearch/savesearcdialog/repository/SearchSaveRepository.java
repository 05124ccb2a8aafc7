/*
 * Defines how a saved search is created from a model and title, with the outcome reported
 * asynchronously through a two-method callback.
 */
package consumer.velrerex.com.consumer_app_android.savesearch.savesearcdialog.repository;

import android.support.annotation.NonNull;

import consumer.velrerex.com.consumer_app_android.data.ConsumerInputData;
import consumer.velrerex.com.consumer_app_android.savesearch.SaveSearchModel;

public interface SearchSaveRepository {


    void createSaveSearch(@NonNull  CreateSaveSearchCallback createSaveSearchCallback, SaveSearchModel recentSearchModel, String title);


    /**
     * Returns the consumer input data held by the implementation.
     */
    ConsumerInputData getConsumerImputData();


    interface CreateSaveSearchCallback {
        void onSaveSearchCreated(String saveSearchID);
        void onSaveSearchCreatedFailed(String errorMsg);
    }

}
