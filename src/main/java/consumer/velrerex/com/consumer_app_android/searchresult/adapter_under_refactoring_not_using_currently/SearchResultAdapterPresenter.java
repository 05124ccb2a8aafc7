/*
 * Turns one Result into calls on a SearchResultAdapterContract.View. populateData runs its steps
 * in a fixed order: featured flag, saved star, title, a description built as HTML with inline dot
 * images, and then one of three price layouts. The hot-deal and hide_price flags choose the price
 * layout. The inner ImageGetter supplies the dot drawable for each img tag in that HTML, using the
 * view's context.
 */
package consumer.velrerex.com.consumer_app_android.searchresult.adapter_under_refactoring_not_using_currently;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;

import com.google.common.base.Preconditions;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.home.utility.HotDealPrettyTimeUtility;
import consumer.velrerex.com.consumer_app_android.json.Result;
import consumer.velrerex.com.consumer_app_android.utility.MileageFormatterUtility;

public class SearchResultAdapterPresenter {
    private final SearchResultAdapterContract.View view;
    private final Result model;

    /**
     * Both arguments are checked for null here, so a bad bind fails at construction rather than
     * partway through populateData.
     */
    public SearchResultAdapterPresenter(Result model, SearchResultAdapterContract.View view){
        this.model = Preconditions.checkNotNull(model);
        this.view = Preconditions.checkNotNull(view);
    }

    public void populateData(){
        featuredViewVisibilityHandler();
        savedStarVisibilityHandler();
        view.setCarTitle(model.title);
        view.setDescription(getInfo(model));
        determinePriceLayout();
    }

    /**
     * A hot deal with a hidden price shows only the time left until hotdeal_expiry_date, in at
     * most two units, counted from the device's current UTC time. A hot deal with a visible price
     * passes all four price figures. Anything else shows just the plain price.
     */
    private void determinePriceLayout(){
        if (model.isHotDeal()) {
            if (model.hide_price) {
                HotDealPrettyTimeUtility timeUtility = new HotDealPrettyTimeUtility();
                String prettyTime = timeUtility.getPrettyTimeUpToUnits
                        (view.getContext(), false, 2, HotDealPrettyTimeUtility.getDeviceTimeInUTC(), model.hotdeal_expiry_date);
                view.showHotDealExpiry(prettyTime);
            } else {
                view.showHotDealPrice(model.previous_price, model.discount_percentage, model.price, model.hotdeal_average_price);
            }
        } else {
            view.setPriceOnView(model.price);
        }
    }

    private void savedStarVisibilityHandler(){
        if(model.is_saved){
            view.showSavedStar();
        }else{
            view.showUnSavedStar();
        }
    }

    private void featuredViewVisibilityHandler(){
        if(model.featured){
            view.showFeaturedView();
        }else{
            view.hideFeaturedView();
        }
    }

    private  Spanned getInfo(Result result) {
        StringBuilder builder = new StringBuilder();
        // Html.fromHtml passes each copy of this tag to ImageGetter, which swaps it for a dot that
        // separates the fields.
        String drawableString = "  <img src=''/>  ";

        String mileage = MileageFormatterUtility.formateMileage(result.type, result.mileage, result.mileage_range);
        if ("New".equalsIgnoreCase(mileage)) {
            builder.append(ConsumerApplication.app.getString(R.string.txtNew)).append(drawableString).append(" - ");
        } else {
            // A used car reads Used, dot, mileage, dot, transmission, dot, state. A new car puts a
            // dash where the mileage would be.
            builder.append(ConsumerApplication.app.getString(R.string.txtUsed)).append(drawableString).append(" " + mileage + " ");
        }
        String transmission = ConsumerApplication.app.getString(R.string.txtAuto);
        // Any transmission other than an exact match of the Auto string, including null, is shown
        // as Manual.
        if (!transmission.equals(result.transmission))
            transmission = ConsumerApplication.app.getString(R.string.txtManual);
        builder.append(drawableString).append(transmission).append(drawableString).append(result.state);
        return Html.fromHtml(builder.toString(), new ImageGetter(), null);
    }

    private class ImageGetter implements Html.ImageGetter {
        public Drawable getDrawable(String source) {
            Drawable drawable = ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.dot, null);
            BitmapDrawable bd = (BitmapDrawable) drawable;
            // The bounds add 10 pixels to the intrinsic height, and TOP gravity keeps the bitmap
            // at the top of that taller box, leaving empty space beneath the dot.
            bd.setBounds(new Rect(0, 0, bd.getIntrinsicWidth(), 10 + bd.getIntrinsicHeight()));
            bd.setGravity(Gravity.TOP);
            return bd;
        }
    }
}
