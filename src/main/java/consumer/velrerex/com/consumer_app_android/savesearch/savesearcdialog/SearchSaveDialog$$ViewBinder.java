/*
 * Puts the dialog's layout views into a SearchSaveDialog's fields, hooks up its cancel and save
 * click handlers, and clears those fields again on unbind. bind looks up each view by id inside
 * source, casts it to the field's declared type and assigns it. It then attaches debouncing
 * listeners that forward taps to cancelClick and saveClick. unbind nulls the fourteen view fields,
 * which stay null until the next bind.
 */
package consumer.velrerex.com.consumer_app_android.savesearch.savesearcdialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import consumer.velrerex.com.consumer_app_android.R;

/**
 * The type parameter lets this binder serve SearchSaveDialog and its subclasses; the fields it
 * writes must stay non-private, because they are assigned directly from here.
 */
public class SearchSaveDialog$$ViewBinder<T extends SearchSaveDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the view given to ButterKnife.bind, which is the inflated contentView of the dialog;
   * every lookup below is required, so a layout that lacks any listed id makes the whole bind fail
   * with a message that names the quoted field or method.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.SaveSearchDialog_search_name_edit_text, "field 'searchNameEditText'");
    // castView turns the found View into the field's declared type, so a layout whose view at this
    // id has a different widget type fails here during bind, not later at use.
    target.searchNameEditText = finder.castView(view, R.id.SaveSearchDialog_search_name_edit_text, "field 'searchNameEditText'");
    view = finder.findRequiredView(source, R.id.SaveSearchDialog_make_text_view, "field 'makeTextView'");
    target.makeTextView = finder.castView(view, R.id.SaveSearchDialog_make_text_view, "field 'makeTextView'");
    view = finder.findRequiredView(source, R.id.SaveSearchDialog_model_dot_image_view, "field 'modelDotImageView'");
    target.modelDotImageView = finder.castView(view, R.id.SaveSearchDialog_model_dot_image_view, "field 'modelDotImageView'");
    view = finder.findRequiredView(source, R.id.SaveSearchDialog_model_text_view, "field 'modelTextView'");
    target.modelTextView = finder.castView(view, R.id.SaveSearchDialog_model_text_view, "field 'modelTextView'");
    view = finder.findRequiredView(source, R.id.SaveSearchDialog_variant_dot_image_view, "field 'variantDotImageView'");
    target.variantDotImageView = finder.castView(view, R.id.SaveSearchDialog_variant_dot_image_view, "field 'variantDotImageView'");
    view = finder.findRequiredView(source, R.id.SaveSearchDialog_variant_text_view, "field 'variantTextView'");
    target.variantTextView = finder.castView(view, R.id.SaveSearchDialog_variant_text_view, "field 'variantTextView'");
    view = finder.findRequiredView(source, R.id.SaveSearchDialog_price_range_text_view, "field 'priceRangeTextView'");
    target.priceRangeTextView = finder.castView(view, R.id.SaveSearchDialog_price_range_text_view, "field 'priceRangeTextView'");
    view = finder.findRequiredView(source, R.id.SaveSearchDialog_location_text_view, "field 'locationTextView'");
    target.locationTextView = finder.castView(view, R.id.SaveSearchDialog_location_text_view, "field 'locationTextView'");
    view = finder.findRequiredView(source, R.id.SaveSearchDialog_year_text_view, "field 'yearTextView'");
    target.yearTextView = finder.castView(view, R.id.SaveSearchDialog_year_text_view, "field 'yearTextView'");
    view = finder.findRequiredView(source, R.id.SaveSearchDialog_mileage_text_view, "field 'mileageTextView'");
    target.mileageTextView = finder.castView(view, R.id.SaveSearchDialog_mileage_text_view, "field 'mileageTextView'");
    view = finder.findRequiredView(source, R.id.SaveSearchDialog_vehicle_type_text_view, "field 'vehicleTextView'");
    target.vehicleTextView = finder.castView(view, R.id.SaveSearchDialog_vehicle_type_text_view, "field 'vehicleTextView'");
    view = finder.findRequiredView(source, R.id.SaveSearchDialog_transmission_text_view, "field 'transmissionTextView'");
    target.transmissionTextView = finder.castView(view, R.id.SaveSearchDialog_transmission_text_view, "field 'transmissionTextView'");
    view = finder.findRequiredView(source, R.id.SaveSearchDialog_seller_type_text_view, "field 'sellerTypeTextView'");
    target.sellerTypeTextView = finder.castView(view, R.id.SaveSearchDialog_seller_type_text_view, "field 'sellerTypeTextView'");
    view = finder.findRequiredView(source, R.id.SaveSearchDialog_hotdeal_text_view, "field 'hotdealTextView'");
    target.hotdealTextView = finder.castView(view, R.id.SaveSearchDialog_hotdeal_text_view, "field 'hotdealTextView'");
    // The cancel view is only looked up to attach its listener and is not stored in a field, so
    // unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.SaveSearchDialog_cancel_button_text_view, "method 'cancelClick'");
    // The debouncing listener collapses rapid repeated taps into one doClick, so a double tap does
    // not run the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clickedView
      ) {
        target.cancelClick(clickedView);
      }
    });
    // Save taps reach saveClick through the same debouncing, which keeps a quick double tap from
    // starting the save path twice.
    view = finder.findRequiredView(source, R.id.SaveSearchDialog_save_button_text_view, "method 'saveClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clickedView
      ) {
        target.saveClick(clickedView);
      }
    });
  }

  /**
   * Only the fields are cleared; the two click listeners stay attached to their views and still
   * hold target.
   */
  @Override public void unbind(T target) {
    target.searchNameEditText = null;
    target.makeTextView = null;
    target.modelDotImageView = null;
    target.modelTextView = null;
    target.variantDotImageView = null;
    target.variantTextView = null;
    target.priceRangeTextView = null;
    target.locationTextView = null;
    target.yearTextView = null;
    target.mileageTextView = null;
    target.vehicleTextView = null;
    target.transmissionTextView = null;
    target.sellerTypeTextView = null;
    target.hotdealTextView = null;
  }
}
