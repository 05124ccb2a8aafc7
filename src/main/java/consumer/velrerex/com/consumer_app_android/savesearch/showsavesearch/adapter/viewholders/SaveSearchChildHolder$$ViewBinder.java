/*
 * Connects a SaveSearchChildHolder to the views of its row layout. bind looks up each of thirteen
 * required views by resource id in the given source, casts it to the field's type and stores it in
 * the matching public field. unbind clears those fields again. The holder's setter and visibility
 * methods work only between these two calls, because every field is null before bind and after
 * unbind.
 */
package consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch.adapter.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import consumer.velrerex.com.consumer_app_android.R;

public class SaveSearchChildHolder$$ViewBinder<T extends SaveSearchChildHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the field in the error raised when the id is absent from the layout,
    // so a missing view stops binding at once instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.recent_make, "field 'recentMake'");
    // castView converts the view to the field's declared type. A layout view of another class
    // under recent_make, such as an ImageView, fails here with the same field name in the message.
    target.recentMake = finder.castView(view, R.id.recent_make, "field 'recentMake'");
    view = finder.findRequiredView(source, R.id.recent_model, "field 'recentModel'");
    target.recentModel = finder.castView(view, R.id.recent_model, "field 'recentModel'");
    view = finder.findRequiredView(source, R.id.recent_variant, "field 'recentVariant'");
    target.recentVariant = finder.castView(view, R.id.recent_variant, "field 'recentVariant'");
    view = finder.findRequiredView(source, R.id.recent_price_range, "field 'recentPriceRange'");
    target.recentPriceRange = finder.castView(view, R.id.recent_price_range, "field 'recentPriceRange'");
    // Ids and field names do not always match: recent_location feeds recentLocations, recent_year
    // feeds recentYearRange, and hotdeal further down feeds hotdeals. Renaming either side means
    // checking both places.
    view = finder.findRequiredView(source, R.id.recent_location, "field 'recentLocations'");
    target.recentLocations = finder.castView(view, R.id.recent_location, "field 'recentLocations'");
    view = finder.findRequiredView(source, R.id.recent_year, "field 'recentYearRange'");
    target.recentYearRange = finder.castView(view, R.id.recent_year, "field 'recentYearRange'");
    view = finder.findRequiredView(source, R.id.recent_vehicle_type, "field 'vehicleType'");
    target.vehicleType = finder.castView(view, R.id.recent_vehicle_type, "field 'vehicleType'");
    view = finder.findRequiredView(source, R.id.recent_seller_type, "field 'sellerType'");
    target.sellerType = finder.castView(view, R.id.recent_seller_type, "field 'sellerType'");
    view = finder.findRequiredView(source, R.id.pretty_time, "field 'prettyTime'");
    target.prettyTime = finder.castView(view, R.id.pretty_time, "field 'prettyTime'");
    view = finder.findRequiredView(source, R.id.dot1, "field 'dot1'");
    target.dot1 = finder.castView(view, R.id.dot1, "field 'dot1'");
    view = finder.findRequiredView(source, R.id.dot2, "field 'dot2'");
    target.dot2 = finder.castView(view, R.id.dot2, "field 'dot2'");
    view = finder.findRequiredView(source, R.id.dot3, "field 'dot3'");
    target.dot3 = finder.castView(view, R.id.dot3, "field 'dot3'");
    view = finder.findRequiredView(source, R.id.hotdeal, "field 'hotdeals'");
    target.hotdeals = finder.castView(view, R.id.hotdeal, "field 'hotdeals'");
  }

  @Override public void unbind(T target) {
    // Dropping every view reference lets the old layout be collected. Any later call that touches
    // these fields throws a NullPointerException until bind runs again.
    target.recentMake = null;
    target.recentModel = null;
    target.recentVariant = null;
    target.recentPriceRange = null;
    target.recentLocations = null;
    target.recentYearRange = null;
    target.vehicleType = null;
    target.sellerType = null;
    target.prettyTime = null;
    target.dot1 = null;
    target.dot2 = null;
    target.dot3 = null;
    target.hotdeals = null;
  }
}
