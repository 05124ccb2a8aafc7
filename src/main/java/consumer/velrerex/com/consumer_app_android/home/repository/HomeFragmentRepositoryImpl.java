/*
 * Keeps one shared instance that owns the current country's car type map and starts every car
 * type's download as soon as it is built. The constructor maps GCM action strings to car type
 * keys, calls downloadAllCategories, and then registers an InternetStatusReceiver so that each
 * ACTION_INTERNET_CONNECTED broadcast calls downloadAllCategories again. The car types shown skip
 * the request once they have succeeded, so a repeat only retries those still without data.
 * forceDownloadAllCategories clears that flag through forceDownloadCars. destroy drops the static
 * reference, so the next getInstance builds a new instance and starts the downloads again.
 */
package consumer.velrerex.com.consumer_app_android.home.repository;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.home.repository.cartypes.CarType;

import java.util.HashMap;
import java.util.Map;

public class HomeFragmentRepositoryImpl implements HomeFragmentRepository {



    /**
     * Created on the first getInstance call.
     */
    private static HomeFragmentRepositoryImpl repository = null;
    public static String GCM_ACTION_HOME = "Home";
    public static String GCM_ACTION_LATEST_CARS = "LatestCars";
    public static String GCM_ACTION_KERETA_MURA = "KeretaMura";
    public static String GCM_ACTION_RECOMMENDED = "Recommended";
    public static String GCM_ACTION_HOT_DEALS = "HotDeals";
    /**
     * Keyed by view type ints such as LATEST_CAR_TYPE, the same values that get(String) looks up.
     */
    private Map<Integer, CarType> carTypes = ConsumerApplication.mCountry.getCarTypes();
    /**
     * GCM action string to a key in carTypes; GCM_ACTION_HOME is never put, so it has no entry.
     */
    private Map<String, Integer> gcmCarTypeCreator = new HashMap<>();


    public static HomeFragmentRepositoryImpl getInstance() {
        if (repository == null) {
            // The first call runs the constructor, which starts the network downloads and
            // registers the receiver.
            repository = new HomeFragmentRepositoryImpl();
        }
        return repository;
    }

    public static void destroy() {
        repository = null;
    }

    private HomeFragmentRepositoryImpl() {

        gcmCarTypeCreator.put(GCM_ACTION_KERETA_MURA, KERETA_MURAH_CAR_TYPE);
        gcmCarTypeCreator.put(GCM_ACTION_LATEST_CARS, LATEST_CAR_TYPE);
        gcmCarTypeCreator.put(GCM_ACTION_RECOMMENDED, RECOMMENDED_CAR_TYPE);
        gcmCarTypeCreator.put(GCM_ACTION_HOT_DEALS, HOT_DEALS_CAR_TYPE);

        // Downloads start before the receiver is registered, so the first attempt does not wait
        // for a connectivity broadcast.
        downloadAllCategories();
        IntentFilter internetConnectedFilter = new IntentFilter(CarType.ACTION_INTERNET_CONNECTED);

        LocalBroadcastManager.getInstance(ConsumerApplication.app).registerReceiver(new InternetStatusReceiver(), internetConnectedFilter);

    }

    private void downloadAllCategories() {
        for (Map.Entry<Integer, CarType> carTypeEntry : carTypes.entrySet()) {
            carTypeEntry.getValue().downloadCars();
        }
    }

    public void forceDownloadAllCategories() {
        for (Map.Entry<Integer, CarType> carTypeEntry : carTypes.entrySet()) {
            carTypeEntry.getValue().forceDownloadCars();
        }
    }

    /**
     * layout is a view type key; get(HOT_DEALS_CAR_TYPE), which is get(3), returns the hot deals
     * entry, or null if this country's map has no such key.
     */
    public CarType get(int layout) {
        return carTypes.get(layout);
    }

    public CarType get(String action) {
        // An action with no entry, such as GCM_ACTION_HOME, makes get return null, and null is
        // then returned as there is no car type for it.
        Integer layout = gcmCarTypeCreator.get(action);
        return layout == null ? null : carTypes.get(layout);
    }

    private class InternetStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Runs on every connected broadcast; car types that already succeeded send no request.
            downloadAllCategories();

        }
    }
}
