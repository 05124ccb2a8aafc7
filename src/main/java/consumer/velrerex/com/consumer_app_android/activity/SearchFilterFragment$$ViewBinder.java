/*
 * Binds the filter screen's layout views to the activity's fields and routes their clicks and
 * touches to its handler methods, using ButterKnife's ViewBinder contract. bind() runs once per
 * target: for each view it looks the view up by id, casts it into the matching field, then
 * attaches listeners that call back into the target. Each of eight picker-style text views
 * receives both a click and a touch listener, and four views (two labels, the colour icon and the
 * car count) only fill fields. unbind() clears every field that bind() filled, so the target stops
 * holding view references.
 */
package consumer.velrerex.com.consumer_app_android.activity;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import consumer.velrerex.com.consumer_app_android.R;

public class SearchFilterFragment$$ViewBinder<T extends SearchFilterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills the target's view fields from the source and wires listeners; the single local view is
   * reused, so each view's listeners must be attached before the next lookup reassigns it. The
   * target is final because every listener captures it and calls its method when the event fires,
   * not at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming this description when the id is absent from
    // the layout, so every binding here requires its view to exist.
    view = finder.findRequiredView(source, R.id.mileageRange, "field 'mileageView' and method 'onMileageClick'");
    // castView converts to the field's declared type and reports a mismatch with the given
    // description, for example if mileageRange were not a TextView.
    target.mileageView = finder.castView(view, R.id.mileageRange, "field 'mileageView'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so quick double taps do not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMileageClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnNew, "field 'newView' and method 'onNewClick'");
    target.newView = finder.castView(view, R.id.btnNew, "field 'newView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnUsed, "field 'usedView' and method 'OnUsedClick'");
    target.usedView = finder.castView(view, R.id.btnUsed, "field 'usedView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnUsedClick();
      }
    });
    view = finder.findRequiredView(source, R.id.privateView, "field 'privateView' and method 'onPrivateClick'");
    target.privateView = finder.castView(view, R.id.privateView, "field 'privateView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.dealerView, "field 'dealerView' and method 'onDealerClick'");
    target.dealerView = finder.castView(view, R.id.dealerView, "field 'dealerView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDealerClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnAuto, "field 'autoView' and method 'onAutoClick'");
    target.autoView = finder.castView(view, R.id.btnAuto, "field 'autoView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAutoClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnManual, "field 'manualView' and method 'onManualClick'");
    target.manualView = finder.castView(view, R.id.btnManual, "field 'manualView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManualClick();
      }
    });
    view = finder.findRequiredView(source, R.id.priceRange, "field 'priceView', method 'onPriceClick', and method 'priceTouch'");
    target.priceView = finder.castView(view, R.id.priceRange, "field 'priceView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceClick();
      }
    });
    // The touch listener runs before the click logic; when priceTouch returns true the event is
    // consumed and the view never turns it into a click, so onPriceClick does not fire. Returning
    // false lets the normal click path, and so onPriceClick, run.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.priceTouch(p0, p1);
      }
    });
    // Same click-plus-touch pairing as the price view; yearTouch decides per event whether the
    // click handler still runs.
    view = finder.findRequiredView(source, R.id.yearRange, "field 'yearView', method 'onYearClick', and method 'yearTouch'");
    target.yearView = finder.castView(view, R.id.yearRange, "field 'yearView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYearClick();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.yearTouch(p0, p1);
      }
    });
    // The make, model, variant, state, area and city views below all follow this pattern, each
    // with its own click and touch method.
    view = finder.findRequiredView(source, R.id.selectMakeView, "field 'makeView', method 'onMakeClick', and method 'makeTouch'");
    target.makeView = finder.castView(view, R.id.selectMakeView, "field 'makeView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMakeClick();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.makeTouch(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.selectModelView, "field 'modelView', method 'onModelClick', and method 'modelTouch'");
    target.modelView = finder.castView(view, R.id.selectModelView, "field 'modelView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModelClick();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.modelTouch(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.selectVariant, "field 'variantView', method 'onVariantClick', and method 'variantTouch'");
    target.variantView = finder.castView(view, R.id.selectVariant, "field 'variantView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVariantClick();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.variantTouch(p0, p1);
      }
    });
    // State, area and city share the paired listener setup; the activity later hides area and city
    // depending on the country.
    view = finder.findRequiredView(source, R.id.selectState, "field 'stateView', method 'onStateClick', and method 'stateTouch'");
    target.stateView = finder.castView(view, R.id.selectState, "field 'stateView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStateClick();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.stateTouch(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.selectArea, "field 'areaView', method 'onAreaClick', and method 'areaTouch'");
    target.areaView = finder.castView(view, R.id.selectArea, "field 'areaView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAreaClick();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.areaTouch(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.selectCity, "field 'cityView', method 'onCityClick', and method 'cityTouch'");
    target.cityView = finder.castView(view, R.id.selectCity, "field 'cityView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityClick();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.cityTouch(p0, p1);
      }
    });
    // The two labels are bound for visibility changes only and get no listeners.
    view = finder.findRequiredView(source, R.id.lblArea, "field 'areaLabel'");
    target.areaLabel = finder.castView(view, R.id.lblArea, "field 'areaLabel'");
    view = finder.findRequiredView(source, R.id.lblCity, "field 'cityLabel'");
    target.cityLabel = finder.castView(view, R.id.lblCity, "field 'cityLabel'");
    // The search button is bound as applyButton, and its click goes to onSearchClick.
    view = finder.findRequiredView(source, R.id.searchButton, "field 'applyButton' and method 'onSearchClick'");
    target.applyButton = finder.castView(view, R.id.searchButton, "field 'applyButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    // Body type and colour are click-only; their touch events take the default path.
    view = finder.findRequiredView(source, R.id.bodyType, "field 'bodyView' and method 'onBodyTypeClick'");
    target.bodyView = finder.castView(view, R.id.bodyType, "field 'bodyView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBodyTypeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.color, "field 'colorView' and method 'onColorClick'");
    target.colorView = finder.castView(view, R.id.color, "field 'colorView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorClick();
      }
    });
    // The colour swatch image is field-only; its background is recoloured elsewhere.
    view = finder.findRequiredView(source, R.id.iconColor, "field 'color'");
    target.color = finder.castView(view, R.id.iconColor, "field 'color'");
    // The car count text view is field-only and is written when the presenter reports a count.
    view = finder.findRequiredView(source, R.id.searchResultCarNumberCountTextView, "field 'carsCountTextView'");
    target.carsCountTextView = finder.castView(view, R.id.searchResultCarNumberCountTextView, "field 'carsCountTextView'");
  }

  /**
   * Sets each of the 22 fields assigned in bind() back to null, in the same order, so the target
   * no longer points at the views.
   */
  @Override public void unbind(T target) {
    target.mileageView = null;
    target.newView = null;
    target.usedView = null;
    target.privateView = null;
    target.dealerView = null;
    target.autoView = null;
    target.manualView = null;
    target.priceView = null;
    target.yearView = null;
    target.makeView = null;
    target.modelView = null;
    target.variantView = null;
    target.stateView = null;
    target.areaView = null;
    target.cityView = null;
    target.areaLabel = null;
    target.cityLabel = null;
    target.applyButton = null;
    target.bodyView = null;
    target.colorView = null;
    target.color = null;
    target.carsCountTextView = null;
  }
}
