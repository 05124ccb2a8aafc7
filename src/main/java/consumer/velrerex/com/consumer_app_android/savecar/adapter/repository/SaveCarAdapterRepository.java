package consumer.velrerex.com.consumer_app_android.savecar.adapter.repository;

import android.support.annotation.NonNull;

import consumer.velrerex.com.consumer_app_android.json.Result;

/**
 * Takes care of fetching data from the its source and saving data into the its data
 * source. The presenter interacts with the SaveCarAdapterRepository implementation,
 * forward user interactions to the repository, and fetch data from the repository.
 */
public interface SaveCarAdapterRepository {
    /**
     * Getter of seller bean which represents the result JSON response.
     * @return seller bean
     */
    Result getResult();

    /**
     * This method will send call CTR stats to the server
     * for the listing, with the car type (used or new car), the seller user name
     * and the formatted current date.
     * @param carType Car type
     * @param formattedDate The current date created based on the current
     *                      SaveCarAdapterPresenter#formatDiffDate()
     */
    public void sendStat(String carType, String formattedDate);

    /**
     * Sending call analytics for the listing.
     */
    public void sendCallAnalytic();

    /**
     * Sending call event to fabric.
     * @param event String with event message that will be sent to fabric
     */
    public void sendFabricAnswer(@NonNull String event);

    /**
     * Sending general analytics event.
     * @param event String with event message that will be sent
     */
    public void sendGeneralAnalyticEvent(@NonNull String event);

    /**
     * Send last call time of the car to the server.
     * @param updateType update call time indicator
     */
    public void sendUpdateCallDateTime(int updateType);
}
