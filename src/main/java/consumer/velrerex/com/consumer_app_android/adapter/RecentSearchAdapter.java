/*
 * Shows saved recent searches as rows of row_recent_search, with each RecentSearchModel supplying
 * make, model, variant, location, price, year, age text, vehicle type and seller type. bindView
 * sets the plain texts directly. It passes the optional parts to helpers that either hide a field,
 * together with its dot separator where it has one, or show and fill it. Each helper sets
 * visibility in every branch, so a row reused by RecyclerView never keeps fields from another
 * search. The hot deal tag is hidden for every row.
 */
package consumer.velrerex.com.consumer_app_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.recentsearch.RecentSearchModel;

public class RecentSearchAdapter extends ArrayObjectAdapter<RecentSearchModel, RecentSearchAdapter.Holder> {

    /**
     * Kept for the string lookups in updateVehicleType.
     */
    private Context mContext;

    public RecentSearchAdapter(Context context, OnElementClickListener onElementClickListener) {
        super(context, R.layout.row_recent_search, onElementClickListener);
        mContext=context;
    }

    @Override
    protected void bindView(RecyclerView.ViewHolder holder, Context context, RecentSearchModel obj, int position) {
        Holder viewHolder = (Holder) holder;
        // Hide the hotdeal tag
        viewHolder.hotdeal.setVisibility(View.GONE);

        viewHolder.recentMake.setText(obj.getDisplayMake());

        updateRecentModel(viewHolder, obj);

        updateRecentVariant(viewHolder, obj);

        viewHolder.recentLocations.setText(obj.getDisplayLocation());
        viewHolder.recentPriceRange.setText(obj.getDisplayPrice());
        viewHolder.recentYearRange.setText(obj.getDisplayYear());

        // Relative age text of the search, supplied by the model.
        viewHolder.prettyTime.setText(obj.prettyTime());

        updateVehicleType(viewHolder, obj);

        updateSellerType(viewHolder, obj);
    }

    @Override
    public int getItemCount() {
        // The count comes from the base adapter's item list.
        return getItems().size();
    }

    /**
     * The tag appears only when exactly one flag is set. isPrivate true with isDealer false shows
     * the lower-cased profilePrivate string; false and true shows profileDealer. When both flags
     * match, the tag is hidden.
     */
    private void updateSellerType(Holder viewHolder, RecentSearchModel obj) {
        if (obj.searchInput.isPrivate == false && obj.searchInput.isDealer == false) {
            viewHolder.sellerType.setVisibility(View.GONE);
        } else if (obj.searchInput.isPrivate == true && obj.searchInput.isDealer == true) {
            viewHolder.sellerType.setVisibility(View.GONE);
        } else {
            viewHolder.sellerType.setVisibility(View.VISIBLE);
            if (obj.searchInput.isPrivate) {
                viewHolder.sellerType.setText(ConsumerApplication.app.getString(R.string.profilePrivate).toLowerCase());
            } else
            {
                viewHolder.sellerType.setText(ConsumerApplication.app.getString(R.string.profileDealer).toLowerCase());
            }
        }
    }

    private void updateVehicleType(Holder viewHolder, RecentSearchModel obj) {
        // listingType must be non-null. An empty value hides the tag. "New" in any letter case
        // maps to txtNew, and every other value maps to txtUsed.
        if (obj.searchInput.listingType.equals("")) {
            viewHolder.vehicleType.setVisibility(View.GONE);
        } else {
            viewHolder.vehicleType.setVisibility(View.VISIBLE);

            String vehicleType;
            if ("New".equalsIgnoreCase(obj.searchInput.listingType)) {
                vehicleType = mContext.getString(R.string.txtNew);
            }else {
                vehicleType = mContext.getString(R.string.txtUsed);
            }

            viewHolder.vehicleType.setText(vehicleType.toLowerCase());
        }
    }

    private void updateRecentVariant(Holder viewHolder, RecentSearchModel obj) {
        // variant must be non-null; dot2 is the separator in front of the variant and shares its
        // visibility.
        if (obj.searchInput.variant.equals("")) {
            viewHolder.dot2.setVisibility(View.GONE);
            viewHolder.recentVariant.setVisibility(View.GONE);
        } else {
            viewHolder.dot2.setVisibility(View.VISIBLE);
            viewHolder.recentVariant.setVisibility(View.VISIBLE);
            viewHolder.recentVariant.setText(obj.searchInput.variant);
        }
    }

    /**
     * A non-empty modelGroup wins over model: model "m" with modelGroup "g" shows "g". When
     * modelGroup is null or empty, a non-empty model is shown. When modelGroup is null and model
     * is empty, the third branch hides the field. The first check calls model.equals, so model
     * must be non-null.
     */
    private void updateRecentModel(Holder viewHolder, RecentSearchModel obj) {
        // if both model and modelGroup are empty, hide it.
        if (obj.searchInput.model.equals("") &&
                obj.searchInput.modelGroup != null && "".equals(obj.searchInput.modelGroup)) {
            // Hiding dot1 with the model keeps the row from showing a separator with nothing after
            // it.
            viewHolder.dot1.setVisibility(View.GONE);
            viewHolder.recentModel.setVisibility(View.GONE);

        }else if (obj.searchInput.modelGroup != null && !"".equals(obj.searchInput.modelGroup)) {

                viewHolder.dot1.setVisibility(View.VISIBLE);
                viewHolder.recentModel.setVisibility(View.VISIBLE);
                viewHolder.recentModel.setText(obj.searchInput.modelGroup);

        }else if ("".equals(obj.searchInput.model)){
            viewHolder.dot1.setVisibility(View.GONE);
            viewHolder.recentModel.setVisibility(View.GONE);
        }else{
            viewHolder.dot1.setVisibility(View.VISIBLE);
            viewHolder.recentModel.setVisibility(View.VISIBLE);
            viewHolder.recentModel.setText(obj.searchInput.model);
        }
    }

    @Override
    public Holder getViewHolder(View view) {
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {

        public TextView recentMake, recentModel, recentVariant, recentPriceRange, recentLocations, recentYearRange, vehicleType,
                recentMileageRange, transmission, sellerType, prettyTime, hotdeal;
        public ImageView dot1, dot2, dot3, dot4;

        public Holder(View view) {
            super(view);
            // Makes the whole row take taps.
            view.setClickable(true);

            recentMake = (TextView) view.findViewById(R.id.recent_make);
            recentModel = (TextView) view.findViewById(R.id.recent_model);
            recentVariant = (TextView) view.findViewById(R.id.recent_variant);
            recentPriceRange = (TextView) view.findViewById(R.id.recent_price_range);
            recentLocations = (TextView) view.findViewById(R.id.recent_location);
            recentYearRange = (TextView) view.findViewById(R.id.recent_year);

            vehicleType = (TextView) view.findViewById(R.id.recent_vehicle_type);
            sellerType = (TextView) view.findViewById(R.id.recent_seller_type);
            // dot1 and dot2 are toggled by the model and variant helpers; dot3 is looked up but
            // not toggled here.
            dot1 = (ImageView) view.findViewById(R.id.dot1);
            dot2 = (ImageView) view.findViewById(R.id.dot2);
            dot3 = (ImageView) view.findViewById(R.id.dot3);
            prettyTime = (TextView) view.findViewById(R.id.pretty_time);
            hotdeal = (TextView) view.findViewById(R.id.hotdeal);
        }
    }
}
