/*
 * Declares the contract for loading car search results, deleting a saved search and tracking which
 * filter fields (make, model, variant, state, area, city, body, color) have been chosen. Results
 * and failures come back asynchronously through the nested callback interfaces rather than as
 * return values. Because the contract extends Parcelable, an implementation can be written to a
 * Parcel and restored with its selection flags.
 */
package consumer.velrerex.com.consumer_app_android.searchresult.repository;

import android.os.Parcelable;
import android.support.annotation.NonNull;

import consumer.velrerex.com.consumer_app_android.data.ConsumerInputData;
import consumer.velrerex.com.consumer_app_android.json.CarlistSearchListResponse;
import consumer.velrerex.com.consumer_app_android.savesearch.SaveSearchModel;

public interface SearchResultRepository extends Parcelable {

    /**
     * Loads one page of results: pageNumberCounter picks the page, while pageSize is passed as
     * text, not as a number.
     */
    void getSearchResult(@NonNull LoadSearchCallback callback, int pageNumberCounter, String pageSize);

    /**
     * Same as the paged overload, but the search criteria come from the given inputData.
     */
    void getSearchResult(LoadSearchCallback callback, ConsumerInputData inputData, int pageNumberCounter, String pageSize);

    void getOneSearchResult(@NonNull LoadSearchCallback callback);

    void getSavedCars(@NonNull LoadSavedCarCallback callback);

    void deleteSaveSearch(@NonNull DeleteSaveSearchCallback callback, SaveSearchModel object, String seller_id);

    boolean isMakeSelected();

    boolean isModelSelected();

    boolean isVariantSelected();

    boolean isStateSelected();

    boolean isAreaSelected();

    boolean isCitySelected();

    boolean isBodySelected();

    boolean isColorSelected();

    void setMakeSelected(boolean isMakeSelected);

    void setModelSelected(boolean isModelSelected);

    void setVariantSelected(boolean isVariantSelected);

    void setStateSelected(boolean isStateSelected);

    void setAreaSelected(boolean isAreaSelected);

    void setCitySelected(boolean isCitySelected);

    void setBodySelected(boolean isBodySelected);

    void setColorSelected(boolean isColorSelected);

    public interface LoadSearchCallback {

        /**
         * Exactly one of these two methods is expected per request: success or failure.
         */
        void onSearchLoaded(CarlistSearchListResponse carlistSearchListResponse);

        void onSearchLoadingFailed(String errorMessage);

    }

    public interface LoadSavedCarCallback {

        void onSavedCarLoaded(CarlistSearchListResponse carlistSearchListResponse);

    }


    public interface DeleteSaveSearchCallback {

        void onSaveSearchDeleted(String response);

        void onSaveSearchDeletionFailed(String errorMessage);

    }


}
