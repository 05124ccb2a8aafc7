/*
 * Looks up the four views that SaveSearchFragment marks with @Bind inside a given root and stores
 * them in the fragment's fields, then clears those fields again on unbind.
 */
package consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch;

import android.view.View;

import butterknife.ButterKnife;

import consumer.velrerex.com.consumer_app_android.R;

public class SaveSearchFragment$$ViewBinder<T extends SaveSearchFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup reports the quoted field description when its id is absent from the
   * source, so a layout missing any of these ids stops binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.save_search_list, "field 'saveSearchListView'");
    target.saveSearchListView = finder.castView(view, R.id.save_search_list, "field 'saveSearchListView'");
    view = finder.findRequiredView(source, R.id.downloadingProgressBar, "field 'progressDialog'");
    target.progressDialog = finder.castView(view, R.id.downloadingProgressBar, "field 'progressDialog'");
    view = finder.findRequiredView(source, R.id.emptysaveSearchResultTextView, "field 'emptyTextView'");
    target.emptyTextView = finder.castView(view, R.id.emptysaveSearchResultTextView, "field 'emptyTextView'");
    view = finder.findRequiredView(source, R.id.searchResultRecyclerViewBottomInternetNotAvailableTextView, "field 'noNetworkTextView'");
    target.noNetworkTextView = finder.castView(view, R.id.searchResultRecyclerViewBottomInternetNotAvailableTextView, "field 'noNetworkTextView'");
  }

  /**
   * Nulls all four fields so the fragment keeps no references to the bound views after unbinding.
   */
  @Override public void unbind(T target) {
    target.saveSearchListView = null;
    target.progressDialog = null;
    target.emptyTextView = null;
    target.noNetworkTextView = null;
  }
}
