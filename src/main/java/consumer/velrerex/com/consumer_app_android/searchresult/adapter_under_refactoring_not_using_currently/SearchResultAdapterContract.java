/*
 * Declares the calls SearchResultAdapterPresenter makes to draw a search-result row: show and hide
 * toggles, setters for text and prices, and getters that read current text back.
 * SearchResultViewHolder implements them on the row's widgets.
 */
package consumer.velrerex.com.consumer_app_android.searchresult.adapter_under_refactoring_not_using_currently;

import android.content.Context;

public class SearchResultAdapterContract{
    public interface View{
        void showFeaturedView();
        void hideFeaturedView();
        void showSavedStar();
        void showUnSavedStar();
        void setPriceOnView(String price);
        String getPriceFromPriceView();
        void showHotDealPrice(String previousPrice, String discountPercentage, String price, String averagePrice);
        void showHotDealExpiry(String prettyTime);
        void setCarTitle(String title);
        String getCarTitle();
        String getDescription();
        void setDescription(CharSequence s);
        Context getContext();
    }
}
