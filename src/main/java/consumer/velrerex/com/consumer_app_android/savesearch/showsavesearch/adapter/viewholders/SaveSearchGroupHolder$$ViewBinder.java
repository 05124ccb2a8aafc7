/*
 * Connects a SaveSearchGroupHolder to its header layout. bind finds five required views by id in
 * the source, casts each to its field's type and stores it, failing with the quoted field name if
 * a view is missing or of the wrong class. unbind sets all five fields back to null.
 */
package consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch.adapter.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import consumer.velrerex.com.consumer_app_android.R;

public class SaveSearchGroupHolder$$ViewBinder<T extends SaveSearchGroupHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.save_search_title, "field 'mSaveSearchTitleView'");
    target.mSaveSearchTitleView = finder.castView(view, R.id.save_search_title, "field 'mSaveSearchTitleView'");
    view = finder.findRequiredView(source, R.id.save_search_listing_count, "field 'mSaveSearchListingCount'");
    target.mSaveSearchListingCount = finder.castView(view, R.id.save_search_listing_count, "field 'mSaveSearchListingCount'");
    view = finder.findRequiredView(source, R.id.save_search_arrow, "field 'mParentDropDownArrow'");
    target.mParentDropDownArrow = finder.castView(view, R.id.save_search_arrow, "field 'mParentDropDownArrow'");
    // The layout id bottom feeds mBottomFrame, which setBottomView and getBottomView rely on, so
    // the group layout must contain that id.
    view = finder.findRequiredView(source, R.id.bottom, "field 'mBottomFrame'");
    target.mBottomFrame = finder.castView(view, R.id.bottom, "field 'mBottomFrame'");
    view = finder.findRequiredView(source, R.id.cardView, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.cardView, "field 'cardView'");
  }

  @Override public void unbind(T target) {
    target.mSaveSearchTitleView = null;
    target.mSaveSearchListingCount = null;
    target.mParentDropDownArrow = null;
    target.mBottomFrame = null;
    target.cardView = null;
  }
}
