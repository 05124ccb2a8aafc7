package consumer.velrerex.com.consumer_app_android.home.repository;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;

public interface HomeFragmentRepository {

    int IMAGE_VIEW_TYPE = 1;
    int LATEST_CAR_TYPE = 2;
    int HOT_DEALS_CAR_TYPE = 3;
    int BUTTON_VIEW_TYPE = 4;
    int RECOMMENDED_CAR_TYPE = 5;
    int KERETA_MURAH_CAR_TYPE = 6;

    // view type of each home row, in row order, for the current country
    int[] viewTypeOnRowPosition = ConsumerApplication.mCountry.carViewTypeRowPositions();

}
