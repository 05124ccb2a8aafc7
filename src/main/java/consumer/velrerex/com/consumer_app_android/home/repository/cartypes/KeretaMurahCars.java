/*
 * Category filtered by a price range, with both bounds read from string resources when the object
 * is built. downloadCars fetches through getKeretaMurah. On a response it replaces the placeholder
 * results in dataModel, sets numberOfCars from the response count, broadcasts
 * KERETA_MURA_DATA_ACTION and then adds to the all-downloaded counter. forceDownloadCars clears
 * the success flag so the next download runs again. loadDataRequest sends the price filter with a
 * page number and size, and gives the response straight to the caller's callback without touching
 * dataModel or the counter.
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

public class KeretaMurahCars extends CarType implements Serializable {

    public static final String KERETA_MURA_DATA_ACTION = "kereta.mura.data.action";
    private ConsumerSearchClient consumerSearchClient = new ConsumerSearchClient(ConsumerApplication.app);

    public KeretaMurahCars() {
        consumerInputData = new ConsumerInputData();
        // Both bounds stay strings, copied from the resources as they are; they reach only
        // loadDataRequest.
        consumerInputData.priceMax = ConsumerApplication.app.getString(R.string.cheap_car_max_price);
        consumerInputData.priceMin = ConsumerApplication.app.getString(R.string.cheap_car_min_price);
    }

    @Override
    public void downloadCars() {
        // Skips the request after a success; until the first response arrives, each call sends a
        // new request.
        if (!isCarsDataDownloadedSuccessfully){
            // getKeretaMurah is not given consumerInputData, so the price bounds set above apply
            // only to paged loading.
            GsonRequest request = consumerSearchClient.getKeretaMurah(new Response.Listener<CarlistSearchListResponse>() {
                @Override
                public void onResponse(CarlistSearchListResponse response) {
                    isCarsDataDownloadedSuccessfully = true;
                    // Clears and refills the list made in the constructor, so code holding
                    // dataModel.results sees the new cars without fetching again.
                    dataModel.results.clear();
                    dataModel.results.addAll(response.result);
                    dataModel.numberOfCars = response.count;
                    Intent Internet = new Intent(KERETA_MURA_DATA_ACTION);
                    // Sent before the counter update, so this row's action is queued before any
                    // ALL_DATA_DOWNLOADED_ACTION this success triggers.
                    LocalBroadcastManager.getInstance(ConsumerApplication.app).sendBroadcast(Internet);

                    updateCounterOfAllAPIsDownloadedSuccessfully();
                }
            }, errorHandler);
            // Hands this request to the shared errorHandler; a later loadDataRequest replaces it
            // there.
            errorHandler.setRequest(request);
        }
    }

    @Override
    public void forceDownloadCars() {
        // With the flag false, downloadCars always builds a new request.
        isCarsDataDownloadedSuccessfully = false;
        downloadCars();
    }

    @Override
    public int getIconId() {
        return R.drawable.ico_home_keretamurah;
    }

    @Override
    public int getNotificationIconId() {
        return R.drawable.ico_home_keretamurah;
    }

    @Override
    public int getNotificationBackgroundColor() {
        return R.color.accent;
    }

    @Override
    public int getTitleId() {
        return R.string.kereta_murah_title;
    }

    @Override
    public int getDescriptionId() {
        return R.string.kereta_murah_description;
    }

    @Override
    public int getLayoutId() {
        // Same vertical row layout that HotdealsCars uses.
        return R.layout.row_home_vertical_data_car_view_holder;
    }

    @Override
    public int getMixPanelEventId() {
        return R.string.mixpanel_event_keretamurah_cars;
    }

    @Override
    public String getAction() {
        return KERETA_MURA_DATA_ACTION;
    }

    @Override
    public GsonRequest loadDataRequest(int page, String totalNumber, SearchResultRepository.LoadSearchCallback callback) {
        // Sends the price filter with the page as a string: page 3 with totalNumber "10" asks for
        // the third page of ten.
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
