/*
 * Fills one saved-search row view from a RecentSearchModel. updateViews sets the four plain text
 * fields and then decides, part by part, whether to show seller type, model, variant, vehicle type
 * and hot-deals tag. Some labels come from the Context given by setContext and others from
 * ConsumerApplication.app.
 */
package consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch;

import android.content.Context;

import com.google.common.base.Preconditions;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.recentsearch.RecentSearchModel;

public class SaveSearchChildPresenter {

    protected final SaveSearchChildAdapterContract.View view;
    private final RecentSearchModel recentSearchModel;
    private Context context;

    public SaveSearchChildPresenter(RecentSearchModel recentSearchModel, SaveSearchChildAdapterContract.View view) {
        // A null view throws here at construction, rather than later in updateViews.
        this.view = Preconditions.checkNotNull(view);
        this.recentSearchModel = recentSearchModel;
    }

    /**
     * Must be called before updateViews whenever listingType is non-empty, since updateVehicleType
     * reads strings through this context.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public void updateViews(){
        view.setLocationText(recentSearchModel.getDisplayLocation());
        view.setMakeText(recentSearchModel.getDisplayMake());
        view.setPriceText(recentSearchModel.getDisplayPrice());
        view.setYearText(recentSearchModel.getDisplayYear());
        updateSellerType();
        updateRecentModel();
        updateRecentVariant();
        updateVehicleType();
        updateHotDealsTag();
    }

    private void updateHotDealsTag() {
        // Only the exact string "1" shows the tag; any other value hides it.
        if (recentSearchModel.searchInput.hotdeal.equals("1")) {
            view.showHotDealsTag(R.string.hot_deals_title);
        } else {
            view.hideHotDealsTag();
        }
    }

    private void updateSellerType() {
        // The label is shown only when exactly one of private or dealer is set. If neither or both
        // are set, it is hidden. For example, private only gives the lowercase profilePrivate
        // string.
        if (!(recentSearchModel.searchInput.isPrivate() || recentSearchModel.searchInput.isDealer())) {
            view.hideSellerType();
        } else if (recentSearchModel.searchInput.isPrivate() && recentSearchModel.searchInput.isDealer()) {
            view.hideSellerType();
        } else {
            view.showSellerType();
            if (recentSearchModel.searchInput.isPrivate()) {
                view.setSellerTypeText(ConsumerApplication.app.getString(R.string.profilePrivate).toLowerCase());
            } else {
                view.setSellerTypeText(ConsumerApplication.app.getString(R.string.profileDealer).toLowerCase());
            }
        }
    }

    private void updateVehicleType() {
        // An empty listingType hides the label. A value of "New", in any case, gives the txtNew
        // text. Any other non-empty value, such as "Used" or "Demo", gives txtUsed.
        if (recentSearchModel.searchInput.listingType.equals("")) {
            view.hideVehicleType();
        } else {
            view.showVehicleType();
            String vehicleType;
            if ("New".equalsIgnoreCase(recentSearchModel.searchInput.listingType)) {
                vehicleType = context.getString(R.string.txtNew).toLowerCase();
            } else {
                vehicleType = context.getString(R.string.txtUsed).toLowerCase();
            }
            view.setVehicleTypeText(vehicleType.toLowerCase());
        }
    }

    private void updateRecentVariant() {
        // The variant dot and text appear together whenever variant is non-empty.
        if (recentSearchModel.searchInput.variant.equals("")) {
            view.hideVariantDot();
            view.hideVariant();
        } else {
            view.showVariant();
            view.showVariantDot();
            view.setVariantText(recentSearchModel.searchInput.variant);
        }
    }

    private void updateRecentModel() {
        // A non-empty modelGroup takes precedence over model. If model is empty and modelGroup is
        // null or empty, the model is hidden. If modelGroup is empty and model is "X", the first
        // three tests fail and "X" is shown. If model is empty and modelGroup is null, the third
        // branch hides it.
        if (recentSearchModel.searchInput.model.equals("") && recentSearchModel.searchInput.modelGroup != null && "".equals(recentSearchModel.searchInput.modelGroup)){
            view.hideModelDot();
            view.hideModel();
        } else if(recentSearchModel.searchInput.modelGroup != null && !"".equals(recentSearchModel.searchInput.modelGroup)) {
            view.showModelDot();
            view.showModel();
            view.showModelText(recentSearchModel.searchInput.modelGroup);
        } else if("".equals(recentSearchModel.searchInput.model)){
            view.hideModelDot();
            view.hideModel();
        }else {
            view.showModelDot();
            view.showModel();
            view.showModelText(recentSearchModel.searchInput.model);
        }
    }
}
