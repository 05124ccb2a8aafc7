/*
 * ButterKnife binder for DataViewViewHolder. bind looks up six views in the row by id, casts each
 * to its field's type and assigns it. It then wires the header container's clicks through a
 * debouncing listener to parentClick. unbind sets those six view fields back to null.
 */
package consumer.velrerex.com.consumer_app_android.home.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import consumer.velrerex.com.consumer_app_android.R;

public class DataViewViewHolder$$ViewBinder<T extends DataViewViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the id is missing from the row, so each
    // listed view must exist in the row layout.
    view = finder.findRequiredView(source, R.id.RowDataView_recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.RowDataView_recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.includeRowHomeFragmentDataHeader_icon_image_view, "field 'iconImageView'");
    target.iconImageView = (ImageView) finder.castView(view, R.id.includeRowHomeFragmentDataHeader_icon_image_view, "field 'iconImageView'");
    view = finder.findRequiredView(source, R.id.includeRowHomeFragmentDataHeader_title_text_view, "field 'titleTextView'");
    target.titleTextView = (TextView) finder.castView(view, R.id.includeRowHomeFragmentDataHeader_title_text_view, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.includeRowHomeFragmentDataHeader_description_text_view, "field 'descriptionTextView'");
    target.descriptionTextView = (TextView) finder.castView(view, R.id.includeRowHomeFragmentDataHeader_description_text_view, "field 'descriptionTextView'");
    view = finder.findRequiredView(source, R.id.includeRowHomeFragmentDataHeader_counter_cars_description_text_view, "field 'numberOfCarsDescriptionTextView'");
    target.numberOfCarsDescriptionTextView = (TextView) finder.castView(view, R.id.includeRowHomeFragmentDataHeader_counter_cars_description_text_view, "field 'numberOfCarsDescriptionTextView'");
    view = finder.findRequiredView(source, R.id.includeRowHomeFragmentDataHeader_counter_text_view, "field 'numberOfCarsTextView'");
    target.numberOfCarsTextView = (TextView) finder.castView(view, R.id.includeRowHomeFragmentDataHeader_counter_text_view, "field 'numberOfCarsTextView'");
    view = finder.findRequiredView(source, R.id.includeRowHomeFragmentDataParentContainer_linear_layout, "method 'parentClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Casts the clicked view to LinearLayout because parentClick declares that parameter type.
        target.parentClick((LinearLayout) finder.castParam(p0, "doClick", 0, "parentClick", 0));
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listener stays on the container view.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.iconImageView = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.numberOfCarsDescriptionTextView = null;
    target.numberOfCarsTextView = null;
  }
}
