/*
 * Declares the MVP contract for the search-result listings screen as one nested View interface.
 * Its queries report list positions and counts, saved-search state, locale and connectivity. Its
 * commands show or hide the progress, empty, list and status-bar views and update adapter items by
 * index. The interface holds no state or logic, so all behaviour lives in the implementer.
 */
package consumer.velrerex.com.consumer_app_android.searchresult;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.CheckBox;

import consumer.velrerex.com.consumer_app_android.activity.VelreRexActivity;
import consumer.velrerex.com.consumer_app_android.data.ConsumerInputData;
import consumer.velrerex.com.consumer_app_android.json.Result;

import java.util.List;
import java.util.Locale;

/**
 * The MVP contract of the search result listings view.
 */
public interface SearchResultContract {
    /**
     * The methods of view.
     */
    interface View {
        /**
         * One of several position and count queries, alongside getLastVisibleItemPosition,
         * getTotalItemsInRecyclerView and getVisibleItemsInRecyclerView. The implementer decides
         * how each is computed.
         */
        int getFirstVisibleItemPosition();

        String getSavedSearchId();

        ConsumerInputData getConsumerInputData();

        int getCurrentDataCount();

        /**
         * Returns a String, while getCurrentDataCount and getItemCount return int. Callers must
         * convert it before any arithmetic.
         */
        String getCarCount();

        boolean IsViewAdded();

        void showSearchResult(@NonNull List<Result> data);

        void showOverlayOnSaveSortBar();

        void hideOverlayOnSaveSortBar();

        void showNoOptionSelectedSnackbar();

        void setTitleOfSearchResult(@NonNull String s);

        void showSortingDialog();

        /**
         * Overloaded by the no-argument showEmptyView at the end. Callers choose whether to supply
         * the text.
         */
        void showEmptyView(String emptyVal);

        void hideEmptyView();

        void showProgressBar();

        void hideProgressBar();

        void showProgressDialog();

        void hideProgressDialog();

        void showRecyclerView();

        void hideRecyclerView();

        void startActivity(VelreRexActivity velreRexActivity, int requestCode);

        void updateDataNotify();

        void updateItemChanged(int pos);

        /**
         * Replaces the item at an index. Redrawing is a separate step through updateItemChanged or
         * refreshDataOnPositionInAdapter.
         */
        void setItem(int index, Result result);

        void refreshDataOnPositionInAdapter(int index);

        /**
         * Exposes the CheckBox widget itself, not just its checked state.
         */
        CheckBox getSavedCheckoBox();

        void savedSearchChecked();

        void savedSearchNotChecked();

        void setSaveSearchId(String saveSearchId);

        Result getItem(int position);

        void startAnimationOnRecyclerView();

        int getItemCount();

        void setToolbarTitle(String title);

        void resetListPositionToTop();

        void resetAdapterData();

        Context getContext();

        void showNoConnectionDialog();

        Locale getLocale();

        boolean isInternetAvailable();

        boolean isKeratMura();

        void hideSearchResultStatusBar();

        void showSearchResultStatusBar();

        void goBackToSearchScreen();

        /**
         * Fully qualified because the enclosing interface is also named View and shadows
         * android.view.View here.
         */
        android.view.View getView();

        void showSavedDialog();

        void setListingCount(int listingCount);

        void showInternetNotAvailableTextView();

        void hideInternetNotAvailableTextView();

        int getLastVisibleItemPosition();

        int getTotalItemsInRecyclerView();

        int getVisibleItemsInRecyclerView();

        void showEmptyView();
    }
}
