/*
 * Connects SearchResultFragment's view fields and click handlers to the views of its inflated
 * layout through ButterKnife. bind receives the object to search (the fragment passes its root
 * view), looks up each id, casts it into the matching field of the target and attaches the click
 * listeners. unbind clears the field references again.
 */
package consumer.velrerex.com.consumer_app_android.searchresult;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import consumer.velrerex.com.consumer_app_android.R;

public class SearchResultFragment$$ViewBinder<T extends consumer.velrerex.com.consumer_app_android.searchresult.SearchResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single view variable is reused for every lookup. Each findRequiredView and castView pair
    // resolves one id inside source and stores it in the target field; the quoted text only names
    // the field or method in the error raised when that view is missing.
    View view;
    view = finder.findRequiredView(source, R.id.searchResultRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.searchResultRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.lastItemManagementTextView, "field 'mLastItemManagementView'");
    target.mLastItemManagementView = finder.castView(view, R.id.lastItemManagementTextView, "field 'mLastItemManagementView'");
    view = finder.findRequiredView(source, R.id.emptySearchResultTextView, "field 'mEmptyTextView'");
    target.mEmptyTextView = finder.castView(view, R.id.emptySearchResultTextView, "field 'mEmptyTextView'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.searchResultCarNumberCountTextView, "field 'carsCountTextView'");
    target.carsCountTextView = finder.castView(view, R.id.searchResultCarNumberCountTextView, "field 'carsCountTextView'");
    view = finder.findRequiredView(source, R.id.searchResultCarNumberCountProgressBar, "field 'carsCountProgressBar'");
    target.carsCountProgressBar = finder.castView(view, R.id.searchResultCarNumberCountProgressBar, "field 'carsCountProgressBar'");
    // The saved-search checkbox both fills a field and gets a listener. The clicked view is cast
    // to CheckBox before it reaches seavedCheckBoxClicked, so that id must belong to a CheckBox in
    // the layout.
    view = finder.findRequiredView(source, R.id.searchResultSavedSearchCheckbox, "field 'searchResultSavedSeCheckBox' and method 'seavedCheckBoxClicked'");
    target.searchResultSavedSeCheckBox = finder.castView(view, R.id.searchResultSavedSearchCheckbox, "field 'searchResultSavedSeCheckBox'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still being handled, so a double tap does not run the handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.seavedCheckBoxClicked(
            finder.<android.widget.CheckBox>castParam(p0, "doClick", 0, "seavedCheckBoxClicked", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.searchResultSavedSortOverlayButton, "field 'overlayForSearchSortBarButton'");
    target.overlayForSearchSortBarButton = finder.castView(view, R.id.searchResultSavedSortOverlayButton, "field 'overlayForSearchSortBarButton'");
    view = finder.findRequiredView(source, R.id.searchResultOpenFilter, "field 'mShowFilterView' and method 'openFilterClicked'");
    target.mShowFilterView = finder.castView(view, R.id.searchResultOpenFilter, "field 'mShowFilterView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.openFilterClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.searchResultBar, "field 'searchResultBarFrameLayout'");
    target.searchResultBarFrameLayout = finder.castView(view, R.id.searchResultBar, "field 'searchResultBarFrameLayout'");
    // The sort text view has no field in the target. It is looked up only to attach the listener,
    // and sortClick receives the clicked view itself.
    view = finder.findRequiredView(source, R.id.searchResultSortClickTextView, "method 'sortClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.sortClick(p0);
        }
      });
  }

  /**
   * Only the ten field references are cleared here. The click listeners set in bind stay on their
   * views and still hold target through the captured final parameter.
   */
  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mLastItemManagementView = null;
    target.mEmptyTextView = null;
    target.mToolbar = null;
    target.carsCountTextView = null;
    target.carsCountProgressBar = null;
    target.searchResultSavedSeCheckBox = null;
    target.overlayForSearchSortBarButton = null;
    target.mShowFilterView = null;
    target.searchResultBarFrameLayout = null;
  }
}
