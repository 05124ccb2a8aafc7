/*
 * Binds the five view fields of a RowController to the views with matching ids inside a row, and
 * clears them again. bind looks each id up with findRequiredView, whose error names the field when
 * the view is missing, then casts the view to the field's type with castView. The check box field
 * is bound to the save_search_arrow id.
 */
package consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import consumer.velrerex.com.consumer_app_android.R;

public class RowController$$ViewBinder<T extends RowController> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.save_search_title, "field 'mSaveSearchTitleView'");
    target.mSaveSearchTitleView = finder.castView(view, R.id.save_search_title, "field 'mSaveSearchTitleView'");
    view = finder.findRequiredView(source, R.id.save_search_listing_count, "field 'mSaveSearchListingCount'");
    target.mSaveSearchListingCount = finder.castView(view, R.id.save_search_listing_count, "field 'mSaveSearchListingCount'");
    view = finder.findRequiredView(source, R.id.save_search_arrow, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.save_search_arrow, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.bottom, "field 'mBottomFrame'");
    target.mBottomFrame = finder.castView(view, R.id.bottom, "field 'mBottomFrame'");
    view = finder.findRequiredView(source, R.id.cardView, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.cardView, "field 'cardView'");
  }

  /**
   * Sets every bound field back to null, leaving the holder without references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mSaveSearchTitleView = null;
    target.mSaveSearchListingCount = null;
    target.checkBox = null;
    target.mBottomFrame = null;
    target.cardView = null;
  }
}
