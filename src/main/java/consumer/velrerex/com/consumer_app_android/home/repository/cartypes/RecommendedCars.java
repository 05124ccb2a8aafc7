/*
 * Loads the signed-in user's recommended cars into the home screen's shared car-type model and
 * announces when the data is ready. downloadCars requests the list only while
 * isCarsDataDownloadedSuccessfully is false. A successful response replaces dataModel's contents,
 * sends a local RECOMMENDED_DATA_ACTION broadcast, then updates the shared completion counter.
 * forceDownloadCars clears the flag first, so a refresh always re-requests. loadDataRequest builds
 * the same request but hands the response straight to a search callback without touching
 * dataModel.
 */
package consumer.velrerex.com.consumer_app_android.home.repository.cartypes;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.Response;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.data.ConsumerInputData;
import consumer.velrerex.com.consumer_app_android.json.CarlistSearchListResponse;
import consumer.velrerex.com.consumer_app_android.network.GsonRequest;
import consumer.velrerex.com.consumer_app_android.network.ProfileClient;
import consumer.velrerex.com.consumer_app_android.searchresult.repository.SearchResultRepository;

import java.io.Serializable;

/**
 * One CarType category; the getters supply the icon, title, description, row layout and analytics
 * event id used to display and track this category.
 */
public class RecommendedCars extends CarType implements Serializable {

    /**
     * Both the success broadcast and getAction use this string, so receivers filtering on
     * getAction() get this category's data-ready event.
     */
    public static final String RECOMMENDED_DATA_ACTION = "recomended.data.action";
    /**
     * Created once per instance from the application context, so building requests does not depend
     * on any Activity being alive.
     */
    private ProfileClient profileClient = new ProfileClient(ConsumerApplication.app);

    public RecommendedCars() {
        consumerInputData = new ConsumerInputData();
    }

    @Override
    public void downloadCars() {

        if (!isCarsDataDownloadedSuccessfully) {

            // Guarded by the flag above: a second call after a success makes no new request, but
            // repeated calls before any success each build one.
            GsonRequest gsonRequest = profileClient.getUserRecommendedCars(new Response.Listener<CarlistSearchListResponse>() {
                @Override
                public void onResponse(CarlistSearchListResponse response) {

                    // Set before the model is filled, so a downloadCars call triggered by the
                    // broadcast below will not request again.
                    isCarsDataDownloadedSuccessfully = true;

                    // Clearing before addAll replaces the list, so a forced refresh never leaves
                    // duplicates of the previous results.
                    dataModel.results.clear();
                    dataModel.results.addAll(response.result);
                    dataModel.numberOfCars = response.count;

                    // Sent only after dataModel holds the new results and count, so receivers
                    // reading the model see complete data.
                    Intent intent = new Intent(RECOMMENDED_DATA_ACTION);
                    LocalBroadcastManager.getInstance(ConsumerApplication.app).sendBroadcast(intent);

                    // Runs last, after this category's data and broadcast are in place.
                    updateCounterOfAllAPIsDownloadedSuccessfully();
                }
            }, errorHandler);

            // The request is registered with the same errorHandler that was passed as its error
            // listener above.
            errorHandler.setRequest(gsonRequest);

        }
    }

    @Override
    public void forceDownloadCars() {

        // Resetting the flag is what lets the guard in downloadCars pass, even after an earlier
        // success.
        isCarsDataDownloadedSuccessfully = false;

        downloadCars();
    }

    @Override
    public int getIconId() {
        return R.drawable.ico_home_recommended;
    }

    @Override
    public int getNotificationIconId() {
        return R.drawable.ico_home_recommended;
    }

    @Override
    public int getNotificationBackgroundColor() {
        return R.color.accent;
    }

    @Override
    public int getTitleId() {
        return R.string.recommended_title;
    }

    @Override
    public int getDescriptionId() {
        return R.string.recommended_description;
    }

    @Override
    public int getLayoutId() {
        return R.layout.row_home_horizontal_data_car_view_holder;
    }

    @Override
    public int getMixPanelEventId() {
        return R.string.mixpanel_event_recommended_cars;
    }

    @Override
    public String getAction() {
        return RECOMMENDED_DATA_ACTION;
    }

    @Override
    public GsonRequest loadDataRequest(int pageNumber, String pageSize, final SearchResultRepository.LoadSearchCallback callback) {
        // Unlike downloadCars, this path ignores pageNumber and pageSize and does not store
        // results or broadcast; only the callback receives the response.
        GsonRequest gsonRequest = profileClient.getUserRecommendedCars(new Response.Listener<CarlistSearchListResponse>() {
            @Override
            public void onResponse(CarlistSearchListResponse response) {
                callback.onSearchLoaded(response);
            }
        }, errorHandler);

        errorHandler.setRequest(gsonRequest);

        return null;
    }

}
