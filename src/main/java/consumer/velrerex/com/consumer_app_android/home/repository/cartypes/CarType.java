/*
 * Base for each home row's car category. It builds a row data model of ten blank results from the
 * subclass's resource ids and action. It also keeps a static counter that broadcasts
 * ALL_DATA_DOWNLOADED_ACTION once enough categories have reported success. The constructor calls
 * the abstract getters before the subclass's own field initializers and constructor body run, so
 * those overrides must return constants only. Subclasses set consumerInputData, fetch in
 * downloadCars, and call updateCounterOfAllAPIsDownloadedSuccessfully when a download succeeds.
 */
package consumer.velrerex.com.consumer_app_android.home.repository.cartypes;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.data.ConsumerInputData;
import consumer.velrerex.com.consumer_app_android.fragment.ICarFragment;
import consumer.velrerex.com.consumer_app_android.home.repository.HomeFragmentRepository;
import consumer.velrerex.com.consumer_app_android.json.Result;
import consumer.velrerex.com.consumer_app_android.network.GsonRequest;
import consumer.velrerex.com.consumer_app_android.network.VelreRexHttpErrorHandler;
import consumer.velrerex.com.consumer_app_android.searchresult.repository.SearchResultRepository;
import consumer.velrerex.com.consumer_app_android.utility.Logger;

import java.util.ArrayList;
import java.util.List;

public abstract class CarType {
    /**
     * Static, so successes from every instance add to the same count; it goes back to 0 after each
     * broadcast.
     */
    private static int isAllDownloaded = 0;
    protected ConsumerInputData consumerInputData;
    private int minusImageViewRow = 1;
    private int minusButtonViewRow = 1;
    /**
     * One image row and one button row are subtracted from the row count: 6 rows give 6 - 1 - 1 =
     * 4 data categories.
     */
    private int maxNumberOfClassesForDataDownloading = HomeFragmentRepository.viewTypeOnRowPosition.length - minusButtonViewRow - minusImageViewRow;
    /**
     * Subclasses set this in their success listener; downloadCars sends nothing while it is true.
     */
    protected boolean isCarsDataDownloadedSuccessfully = false;
    /**
     * Only logs the message; subclasses pass this handler to every request they build.
     */
    protected VelreRexHttpErrorHandler errorHandler = ICarFragment.getErrorListener(new VelreRexHttpErrorHandler.IErrorNotifier() {
        @Override
        public void notifyOnError(String message) {
            Logger.showLog(message, getClass());
        }
    });


    public static final String ALL_DATA_DOWNLOADED_ACTION = "all.data.downloaded.action";
    public static final String ACTION_INTERNET_CONNECTED = "action.internet.CONNECTED";

    public CarType() {

        // numberOfCars starts at 0 and results holds placeholders until a download fills them.
        dataModel = new HomeRowDataModel(getEmptyData(), 0, getIconId(), getTitleId(), getDescriptionId(), getLayoutId(), getMixPanelEventId(), getAction());

    }

    protected HomeRowDataModel dataModel;


    public abstract GsonRequest loadDataRequest(int page, String totalNumber, SearchResultRepository.LoadSearchCallback callback);

    public abstract void downloadCars();

    public abstract void forceDownloadCars();

    public abstract int getIconId();

    public abstract int getNotificationIconId();

    public abstract int getNotificationBackgroundColor();

    public abstract int getTitleId();

    public abstract int getDescriptionId();

    public abstract int getLayoutId();

    public abstract int getMixPanelEventId();

    public abstract String getAction();

    public HomeRowDataModel getCarsData() {
        return dataModel;
    }

    public ConsumerInputData getConsumerInputData() {
        return consumerInputData;
    }



    /**
     * Ten blank Result objects, matching HomeRowDataModel.MAX_SIZE, so the row's list has entries
     * before any response arrives.
     */
    protected List<Result> getEmptyData() {
        List<Result> data = new ArrayList<>(10);
        for (int i = 0; i < 10; i++) {
            data.add(new Result());
        }
        return data;
    }

    // broadcasts once every data row (all rows but image and button) has downloaded
    protected void updateCounterOfAllAPIsDownloadedSuccessfully() {
        // With a target of 4, the fourth success broadcasts and resets the counter; a forced
        // re-download counts again from there.
        isAllDownloaded++;
        if (isAllDownloaded == maxNumberOfClassesForDataDownloading) {
            Intent allDataDownloadedSuccessfullyAction = new Intent(CarType.ALL_DATA_DOWNLOADED_ACTION);
            LocalBroadcastManager.getInstance(ConsumerApplication.app).sendBroadcast(allDataDownloadedSuccessfullyAction);
            isAllDownloaded = 0;
        }
    }

    /**
     * Mutable holder returned as-is by getCarsData; subclasses clear and refill results in place,
     * so anyone holding it sees the new data.
     */
    public static class HomeRowDataModel {
        public String ACTION;
        public List<Result> results;
        public int numberOfCars;
        /**
         * Same count as the ten placeholders made by getEmptyData.
         */
        public final static int MAX_SIZE = 10;
        public int iconId;
        public int titleId;
        public int description;
        public int layoutId;
        public int mixPanelEventId;

        public HomeRowDataModel(List<Result> results, int numberOfCars, int iconId, int titleId, int description, int layoutId, int mixPanelEventId, String ACTION) {
            this.results = results;
            this.numberOfCars = numberOfCars;
            this.iconId = iconId;
            this.titleId = titleId;
            this.description = description;
            this.layoutId = layoutId;
            this.mixPanelEventId = mixPanelEventId;
            this.ACTION = ACTION;

        }
    }
}
