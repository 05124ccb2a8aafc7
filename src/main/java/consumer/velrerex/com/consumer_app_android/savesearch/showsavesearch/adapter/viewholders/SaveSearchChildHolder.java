/*
 * Presents one saved-search entry as a child row of an expandable list, filling text fields for
 * make, model, variant, price, location, year, vehicle type and seller type and toggling their
 * visibility. It is the view side of SaveSearchChildAdapterContract: whatever holds that contract
 * decides what to show and calls the plain show, hide and set methods here. Those methods pass
 * their text straight to the widgets, apart from the hot-deals label. The views come from the
 * annotated fields, which are filled during construction.
 */
package consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch.SaveSearchChildAdapterContract;

public class SaveSearchChildHolder extends ChildViewHolder implements SaveSearchChildAdapterContract.View {
    @Bind(R.id.recent_make)
    public TextView recentMake;
    @Bind(R.id.recent_model)
    public TextView recentModel;
    @Bind(R.id.recent_variant)
    public TextView recentVariant;
    @Bind(R.id.recent_price_range)
    public TextView recentPriceRange;
    @Bind(R.id.recent_location)
    public TextView recentLocations;
    @Bind(R.id.recent_year)
    public TextView recentYearRange;
    @Bind(R.id.recent_vehicle_type)
    public TextView vehicleType;
    @Bind(R.id.recent_seller_type)
    public TextView sellerType;
    @Bind(R.id.pretty_time)
    public TextView prettyTime;
    @Bind(R.id.dot1)
    public ImageView dot1;
    @Bind(R.id.dot2)
    public ImageView dot2;
    @Bind(R.id.dot3)
    public ImageView dot3;
    @Bind(R.id.hotdeal)
    public TextView hotdeals;

    public SaveSearchChildHolder(View parent) {
        super(parent);
        // Binding has to happen before any field is touched, including the next line; until it
        // runs, prettyTime is still null.
        ButterKnife.bind(this, parent);
        // The time label starts hidden, and no method in this class shows it again.
        prettyTime.setVisibility(View.GONE);
    }

    @Override
    public void showSellerType() {
        // GONE removes a label from the layout rather than leaving blank space, so the
        // neighbouring texts close up when a field is hidden.
        sellerType.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSellerType() {
        sellerType.setVisibility(View.GONE);
    }

    @Override
    public void setSellerTypeText(String sellerTypeText) {
        sellerType.setText(sellerTypeText);
    }

    @Override
    public void showVehicleType() {
        vehicleType.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideVehicleType() {
        vehicleType.setVisibility(View.GONE);
    }

    @Override
    public void setVehicleTypeText(String vehicleTypeText) {
        vehicleType.setText(vehicleTypeText);
    }

    @Override
    public void showVariantDot() {
        // Only showVariantDot and hideVariantDot change dot2, and only showModelDot and
        // hideModelDot change dot1. dot3 is bound, but no method here changes it.
        dot2.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideVariantDot() {
        dot2.setVisibility(View.GONE);
    }

    @Override
    public void hideVariant() {
        recentVariant.setVisibility(View.GONE);
    }

    @Override
    public void showVariant() {
        recentVariant.setVisibility(View.VISIBLE);
    }

    @Override
    public void setVariantText(String variantText) {
        recentVariant.setText(variantText);
    }

    @Override
    public void showModelDot() {
        dot1.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideModelDot() {
        dot1.setVisibility(View.GONE);
    }

    @Override
    public void hideModel() {
        recentModel.setVisibility(View.GONE);
    }

    @Override
    public void showModel() {
        recentModel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showModelText(String modelText) {
        recentModel.setText(modelText);
    }

    @Override
    public void setLocationText(String locationText) {
        recentLocations.setText(locationText);
    }

    @Override
    public void setMakeText(String makeText) {
        recentMake.setText(makeText);
    }

    @Override
    public void setYearText(String yearText) {
        recentYearRange.setText(yearText);
    }

    @Override
    public void setPriceText(String priceText) {
        recentPriceRange.setText(priceText);
    }

    @Override
    public void showHotDealsTag(int stringId) {
        hotdeals.setVisibility(View.VISIBLE);
        // The label text comes from R.string.hot_deals_title through the application instance and
        // is lowercased with the default locale.
        hotdeals.setText(ConsumerApplication.app.getString(R.string.hot_deals_title).toLowerCase());
    }

    @Override
    public void hideHotDealsTag() {
        hotdeals.setVisibility(View.GONE);
    }
}
