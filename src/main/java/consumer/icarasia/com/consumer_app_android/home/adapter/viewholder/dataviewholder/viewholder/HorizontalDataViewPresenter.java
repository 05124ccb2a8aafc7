/*
 * Decides what one card shows, based on the result at its position in the row model, and what a
 * tap does. A result whose listing_id is null counts as empty: the card only runs its loading
 * animation and taps do nothing. Otherwise the card is reset, the badge and image are set, and one
 * of three content variants is chosen.
 */
package consumer.icarasia.com.consumer_app_android.home.adapter.viewholder.dataviewholder.viewholder;

import com.google.common.base.Preconditions;

import consumer.icarasia.com.consumer_app_android.helper.MultipleClickHandler;
import consumer.icarasia.com.consumer_app_android.home.adapter.viewholder.dataviewholder.adapter.HorizontalDataViewContract;
import consumer.velrerex.com.consumer_app_android.home.repository.cartypes.CarType;
import consumer.velrerex.com.consumer_app_android.json.Result;
import consumer.velrerex.com.consumer_app_android.utility.NetworkInfoUtility;

public class HorizontalDataViewPresenter implements HorizontalDataViewContract.UserActions {

    /**
     * Static, so one click guard is shared by every card presenter. A tap opens details only when
     * the network is up and stopMultipleClick returns false.
     */
    private static MultipleClickHandler clickHandler = new MultipleClickHandler();

    private final HorizontalDataViewContract.View view;

    private final CarType.HomeRowDataModel repository;

    private int position;

    public HorizontalDataViewPresenter(final HorizontalDataViewContract.View view, final CarType.HomeRowDataModel repository, int position) {
        this.view = Preconditions.checkNotNull(view);
        this.repository = repository;
        this.position = position;
    }

    @Override
    public void populateData() {

        // The adapter only binds positions below both ten and results.size(), so this get stays in
        // range.
        Result result = repository.results.get(position);

        if(isEmptyResult(result)){
            view.startLoadingAnmation();

        }else{
            view.hideAllIncludeViews();

            if (result.is_trusted) {
                view.showTrusted();
            } else {
                view.hideTrusted();
            }

            view.loadImage(result.images);

            // A result that is not a hot deal gets the default block. A hot deal with hide_price
            // set gets the expiry countdown; any other hot deal gets the discount block.
            if(result.isHotDeal()){

                if(result.hide_price){
                    view.delegateToHotDealExpiryView(result);

                }else{
                    view.delegateToHotDealPercentagePriceView(result);
                }

            }else{
                view.delegateToDefaultView(result);
            }
        }
    }

    @Override
    public void viewRecycled() {
        // Leaves the card in its loading state, so the next bind starts from a blank card.
        view.startLoadingAnmation();
        view.hideAllIncludeViews();
    }

    @Override
    public void cardViewClick() {

        if(!isEmptyResult(repository.results.get(position))) {
            if (NetworkInfoUtility.isNetworkAvailable() && !clickHandler.stopMultipleClick()) {
                view.startDetail(repository.results.get(position).listing_id);
            }
        }
    }

    private boolean isEmptyResult(Result result){
        return result.listing_id == null;
    }

}
