/*
 * Hot deals category: its search filter is hotdeal "1", and that filter is used for paged loading.
 * downloadCars fetches through getAllHotDeals. On a response it refills the shared dataModel in
 * place, broadcasts HOTDEAL_DATA_ACTION and then adds to the all-downloaded counter.
 * forceDownloadCars clears the success flag so the next call fetches again. loadDataRequest serves
 * further pages straight to a callback and leaves dataModel unchanged.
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

public class HotdealsCars extends CarType {


    public static final String HOTDEAL_DATA_ACTION = "hotdeal.data.action";
    /**
     * One client per instance, built with the application object.
     */
    private ConsumerSearchClient consumerSearchClient = new ConsumerSearchClient(ConsumerApplication.app);

    public HotdealsCars() {
        consumerInputData = new ConsumerInputData();
        // This filter reaches only loadDataRequest; getAllHotDeals in downloadCars is not given
        // consumerInputData.
        consumerInputData.hotdeal = "1";
    }



    @Override
    public void downloadCars() {
        // The flag is set only on a response, so a second call before the first one answers sends
        // another request.
        if (!isCarsDataDownloadedSuccessfully){
            GsonRequest request = consumerSearchClient.getAllHotDeals(new Response.Listener<CarlistSearchListResponse>() {
                @Override
                public void onResponse(CarlistSearchListResponse response) {

                    isCarsDataDownloadedSuccessfully = true;
                    // Clearing and refilling keeps the same list object created in the
                    // constructor; its size becomes the response's size, not the ten placeholders.
                    dataModel.results.clear();
                    dataModel.results.addAll(response.result);
                    dataModel.numberOfCars = response.count;
                    Intent Internet = new Intent(HOTDEAL_DATA_ACTION);
                    // The row broadcast goes before the counter update, so for the last category
                    // the row's own action is queued before ALL_DATA_DOWNLOADED_ACTION.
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
        // Clearing the flag first makes downloadCars send a request even after an earlier success.
        isCarsDataDownloadedSuccessfully = false;
        downloadCars();

    }

    @Override
    public int getIconId() {
        return R.drawable.ico_home_hotdeals;
    }

    @Override
    public int getNotificationIconId() {
        return R.drawable.ico_home_hotdeals;
    }

    @Override
    public int getNotificationBackgroundColor() {
        return R.color.accent;
    }

    @Override
    public int getTitleId() {
        return R.string.hot_deals_title;
    }

    @Override
    public int getDescriptionId() {
        return R.string.hot_deals_description;
    }

    @Override
    public int getLayoutId() {
        return R.layout.row_home_vertical_data_car_view_holder;
    }

    @Override
    public int getMixPanelEventId() {
        return R.string.mixpanel_event_hotdeals_cars;
    }

    @Override
    public String getAction() {
        return HOTDEAL_DATA_ACTION;
    }

    @Override
    public GsonRequest loadDataRequest(int page, String totalNumber, SearchResultRepository.LoadSearchCallback callback) {
        // The page is turned into a string, so page 2 with totalNumber "10" asks for the second
        // page; the response goes only to callback.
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
