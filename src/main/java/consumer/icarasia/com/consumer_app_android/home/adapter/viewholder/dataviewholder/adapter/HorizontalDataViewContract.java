/*
 * Defines both sides of one car card. View lists what the presenter can make the card do: set the
 * trust badge, load the image, run the loading animation, pick which included block to show and
 * open the detail screen. UserActions lists what the adapter and holder call on the presenter:
 * populateData on bind, viewRecycled on recycle and cardViewClick on tap.
 */
package consumer.icarasia.com.consumer_app_android.home.adapter.viewholder.dataviewholder.adapter;

import android.support.annotation.NonNull;

import consumer.icarasia.com.consumer_app_android.home.adapter.viewholder.dataviewholder.viewholder.HorizontalDataViewPresenter;
import consumer.velrerex.com.consumer_app_android.json.Result;

public interface HorizontalDataViewContract {

    interface View{
        void showTrusted();
        void hideTrusted();
        void loadImage(@NonNull String image_url);
        void setDefaultImageHolder();
        void setPresenter(HorizontalDataViewPresenter horizontalDataViewPresenter);
        void startDetail(@NonNull String listing_id);
        void delegateToDefaultView(Result result);
        void delegateToHotDealExpiryView(Result result);
        void delegateToHotDealPercentagePriceView(Result result);
        void hideAllIncludeViews();
        void startLoadingAnmation();
    }

    interface UserActions{
        void populateData();
        void viewRecycled();
        void cardViewClick();

    }
}
