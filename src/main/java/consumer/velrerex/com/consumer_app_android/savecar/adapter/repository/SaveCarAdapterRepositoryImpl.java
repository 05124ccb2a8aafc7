package consumer.velrerex.com.consumer_app_android.savecar.adapter.repository;

import android.content.Context;
import android.support.annotation.NonNull;

import consumer.velrerex.com.consumer_app_android.analytics.AnalyticData;
import consumer.velrerex.com.consumer_app_android.analytics.AnalyticsUtility;
import consumer.velrerex.com.consumer_app_android.analytics.fabric.ICarFabricAnswers;
import consumer.velrerex.com.consumer_app_android.analytics.leanplum.ICarAnalyticEventSender;
import consumer.velrerex.com.consumer_app_android.json.Result;
import consumer.velrerex.com.consumer_app_android.network.ConsumerSearchClient;
import consumer.velrerex.com.consumer_app_android.network.SaveCarClient;

/**
 * Implementation of the SaveCarAdapterRepository.
 * The repository implementation serves as the data source concrete implementation for the presenter.
 * It holds the result bean of the adapter item. It will forward all the data to the presenter
 * and some of the data to the server.
 */
public class SaveCarAdapterRepositoryImpl implements SaveCarAdapterRepository{

    private ConsumerSearchClient consumerSearchClient;
    private SaveCarClient saveCarClient;

    /**
     * Each repository is bound to a single listing; every call on it reports on or updates this
     * one result.
     */
    private Result result;

    public SaveCarAdapterRepositoryImpl(Context context, Result result){
        this.result = result;
        consumerSearchClient = new ConsumerSearchClient(context);
        saveCarClient = new SaveCarClient(context);
    }

    @Override
    public Result getResult() {
        return result;
    }

    @Override
    public void sendStat(String carType, String formattedDate) {
        // The event type is fixed as "ctr"; the listing id and seller username come from the held
        // result.
        consumerSearchClient.addStats(result.listing_id, carType, result.username, "ctr", formattedDate, null, null);
    }

    @Override
    public void sendCallAnalytic() {
        new AnalyticsUtility().sendAnalytic(AnalyticData.createData(1, result.listing_id));
    }

    @Override
    public void sendFabricAnswer(@NonNull String event) {
        ICarFabricAnswers.sendCallEvent(event);
    }

    @Override
    public void sendGeneralAnalyticEvent(@NonNull String event) {
        ICarAnalyticEventSender.sendEvent(event);
    }

    @Override
    public void sendUpdateCallDateTime(int updateType) {
        // The whole result is passed with the update type, and null is passed for the last two
        // arguments.
        saveCarClient.updateCallDateTime(result, null, null, updateType);
    }
}
