/*
 * Binds the saved-car fragment's recycler view, last-item text and empty-result text from the
 * layout into its fields, and clears those fields again on unbind.
 */
package consumer.velrerex.com.consumer_app_android.savecar.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import consumer.velrerex.com.consumer_app_android.R;

public class SavedCarFragment$$ViewBinder<T extends consumer.velrerex.com.consumer_app_android.savecar.fragment.SavedCarFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is missing from the layout,
    // so the fragment never gets a null view from bind.
    view = finder.findRequiredView(source, R.id.searchResultRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.searchResultRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.lastItemManagementTextView, "field 'mLastItemManagementView'");
    target.mLastItemManagementView = finder.castView(view, R.id.lastItemManagementTextView, "field 'mLastItemManagementView'");
    view = finder.findRequiredView(source, R.id.emptySearchResultTextView, "field 'mEmptyTextView'");
    target.mEmptyTextView = finder.castView(view, R.id.emptySearchResultTextView, "field 'mEmptyTextView'");
  }

  @Override public void unbind(final T target) {
    // Nulling the fields drops the fragment's hold on views from a destroyed layout.
    target.mRecyclerView = null;
    target.mLastItemManagementView = null;
    target.mEmptyTextView = null;
  }
}
