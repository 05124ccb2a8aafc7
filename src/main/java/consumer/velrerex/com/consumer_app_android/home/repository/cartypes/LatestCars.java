/*
 * Category of cars sorted by modification date, newest first. downloadCars asks getSearchList for
 * page "1" with size "10" using the same consumerInputData that loadDataRequest pages through, so
 * the home row and the paged list share one filter. On a response it refills dataModel in place,
 * broadcasts LATEST_CARS_DATA_ACTION and then adds to the all-downloaded counter.
 * forceDownloadCars clears the success flag to fetch again. Unlike the other two categories shown,
 * this row uses a horizontal layout.
 */
package consumer.velrerex.com.consumer_app_android.home.repository.cartypes;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.Response;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.data.ConsumerInputData;
import consumer.velrerex.com.consumer_app_android.json.CarlistSearchListResponse;
import consumer.velrerex.com.consumer_app_android.network.ConsumerSearchClient;
import consumer.velrerex.com.consumer_app_android.network.GsonRequest;
import consumer.velrerex.com.consumer_app_android.searchresult.repository.SearchResultRepository;

import java.io.Serializable;

public class LatestCars extends CarType implements Serializable {

    public static final String LATEST_CARS_DATA_ACTION = "latest.data.action";
    private ConsumerSearchClient consumerSearchClient = new ConsumerSearchClient(ConsumerApplication.app);

    public LatestCars() {
        consumerInputData = new ConsumerInputData();
        // The sort is a JSON object string, sent with every request that uses consumerInputData.
        consumerInputData.sort = "{\"modification_date\":\"desc\"}";
    }

    @Override
    public void downloadCars() {
        // Nothing is sent after a success; the flag is set only when a response arrives.
        if (!isCarsDataDownloadedSuccessfully) {
            // Page "1" and size "10" match HomeRowDataModel.MAX_SIZE; the first argument is false
            // here but true in loadDataRequest.
            GsonRequest request = consumerSearchClient.getSearchList(false, "1", "10", consumerInputData, new Response.Listener<CarlistSearchListResponse>() {
                @Override
                public void onResponse(CarlistSearchListResponse response) {
                    isCarsDataDownloadedSuccessfully = true;
                    // Refills the constructor's list in place, so results that held ten
                    // placeholders now hold the response's cars.
                    dataModel.results.clear();
                    dataModel.results.addAll(response.result);
                    dataModel.numberOfCars = response.count;
                    Intent Internet = new Intent(LATEST_CARS_DATA_ACTION);
                    // The row action is queued before any all-downloaded broadcast that this
                    // success may trigger.
                    LocalBroadcastManager.getInstance(ConsumerApplication.app).sendBroadcast(Internet);

                    updateCounterOfAllAPIsDownloadedSuccessfully();
                }
            }, errorHandler);
            // The shared errorHandler now holds this request until another request from this type
            // replaces it.
            errorHandler.setRequest(request);
        }
    }

    @Override
    public void forceDownloadCars() {
        // Clearing the flag means the next downloadCars call fetches again even after an earlier
        // success.
        isCarsDataDownloadedSuccessfully = false;
        downloadCars();

    }

    @Override
    public int getIconId() {
        return R.drawable.ico_home_latest;
    }

    @Override
    public int getNotificationIconId() {
        return R.drawable.ico_home_latest;
    }

    @Override
    public int getNotificationBackgroundColor() {
        return R.color.accent;
    }

    @Override
    public int getTitleId() {
        return R.string.latest_title;
    }

    @Override
    public int getDescriptionId() {
        return R.string.latest_description;
    }

    @Override
    public int getLayoutId() {
        // Horizontal row layout, where HotdealsCars and KeretaMurahCars use the vertical one.
        return R.layout.row_home_horizontal_data_car_view_holder;
    }

    @Override
    public int getMixPanelEventId() {
        return R.string.mixpanel_event_latest_cars;
    }

    @Override
    public String getAction() {
        return LATEST_CARS_DATA_ACTION;
    }

    @Override
    public GsonRequest loadDataRequest(int page, String totalNumber, SearchResultRepository.LoadSearchCallback callback) {
        // Pages with the same date sort: page 2 with totalNumber "10" asks for the second page;
        // the response goes only to callback.
        GsonRequest request = consumerSearchClient.getSearchList(true, String.valueOf(page), totalNumber,
                consumerInputData, new Response.Listener<CarlistSearchListResponse>() {
                    @Override
                    public void onResponse(CarlistSearchListResponse response) {
                        callback.onSearchLoaded(response);
                    }
                }, errorHandler);
        errorHandler.setRequest(request);
        return request;
    }
}
