/*
 * Presenter for a car search result screen that loads results in pages of ten from a repository
 * and pushes each outcome back to the view. pageNumberCounter, isDataDownloading and
 * stopDownloadingDataAlreadyFeteched together decide when scrolling may fetch the next page. Sort
 * and filter changes reset these fields and the list before a new first-page request. The
 * presenter also syncs saved-car flags, toggles a saved search against a local database and a
 * remote delete, and reacts to connectivity changes. The constructor casts the repository to
 * SearchResultRepositoryImpl, so any other implementation fails at construction.
 */
package consumer.velrerex.com.consumer_app_android.searchresult;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.android.volley.Response;
import com.google.common.base.Preconditions;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.activity.SearchFilterFragment;
import consumer.velrerex.com.consumer_app_android.data.ConsumerInputData;
import consumer.velrerex.com.consumer_app_android.data.FilterData;
import consumer.velrerex.com.consumer_app_android.fragment.ICarFragment;
import consumer.velrerex.com.consumer_app_android.home.repository.cartypes.CarType;
import consumer.velrerex.com.consumer_app_android.json.CarlistSearchListResponse;
import consumer.velrerex.com.consumer_app_android.json.Result;
import consumer.velrerex.com.consumer_app_android.network.ConsumerSearchClient;
import consumer.velrerex.com.consumer_app_android.network.VelreRexHttpErrorHandler;
import consumer.velrerex.com.consumer_app_android.network.SaveCarClient;
import consumer.velrerex.com.consumer_app_android.savesearch.SaveSearchModel;
import consumer.velrerex.com.consumer_app_android.savesearch.savesearcdialog.db.SavedSearchDBContract;
import consumer.velrerex.com.consumer_app_android.searchresult.repository.SearchResultRepository;
import consumer.velrerex.com.consumer_app_android.searchresult.repository.SearchResultRepositoryImpl;

public class SearchResultPresenter
{
    /**
     * Not final, because onActivityResult replaces it with the repository carried back in the
     * filter result intent.
     */
    private SearchResultRepository repository;
    private final SearchResultContract.View view;
    /**
     * When non-null, the search comes from a preset car type and its own input data.
     * onActivityResult sets it to null after a filter result, which also makes isRecommendedCars
     * false from then on.
     */
    private CarType cartype;
    private static final String TAG = "CarlistPush";
    private static final int REQUEST_CODE_FILTER = 1000;
    private   FilterData filterData;


    /**
     * The next page to request. It starts at 1 and rises after each non-empty response, so a value
     * of 2 means the first page has just arrived.
     */
    int pageNumberCounter = 1;
    /**
     * Once true, listScrolled stops asking for more pages. Only a sort or filter change clears it.
     */
    boolean stopDownloadingDataAlreadyFeteched = false;
    /**
     * True from the moment a request is sent until either callback runs, so scroll events cannot
     * start a second, overlapping page load.
     */
    boolean isDataDownloading;
    private ConsumerInputData inputData;
    /**
     * Written only by internetConnected and internetDisconnected, and read by listScrolled to
     * choose between the offline handler and loading another page.
     */
    boolean isInternetConnected = true;
    /**
     * Limits the no-connection dialog to one showing per outage. internetConnected sets it back to
     * true.
     */
    private boolean isFirstTimeThenShowNoConnectionDialog = true;



    /**
     * checkNotNull throws NullPointerException for a null argument. The cast throws
     * ClassCastException if the repository is not a SearchResultRepositoryImpl.
     */
    public SearchResultPresenter(SearchResultRepository repository, SearchResultContract.View view)
    {

        this.repository = Preconditions.checkNotNull(repository);
        this.view = Preconditions.checkNotNull(view);
        this.cartype = ((SearchResultRepositoryImpl) repository).carType;
    }


    /**
     * Requests the current page without passing input data. The car-type path of
     * dataSetRequest(ConsumerInputData) and internetConnected both end up here.
     */
    public void dataSetRequest()
    {
        if(!view.isInternetAvailable()){
            internetNotAvailableHandlerAtDataRequest();
        }else {
            view.showProgressBar();
            isDataDownloading = true;
            repository.getSearchResult(getSearchResultCallback(),pageNumberCounter , "10");
        }
    }

    /**
     * With no car type, it searches using the given input data. With a car type, the argument is
     * replaced by the car type's own input data, the status bar is shown or hidden by
     * recommendation, and the request goes through the no-argument overload.
     */
    public void dataSetRequest(ConsumerInputData intentInputData) {
        this.inputData = intentInputData;
        if (cartype == null) {
            view.setToolbarTitle(view.getContext().getString(R.string.search_results_title));
            if(!view.isInternetAvailable()){
                internetNotAvailableHandlerAtDataRequest();
            }else {
                view.showProgressBar();
                isDataDownloading = true;
                repository.getSearchResult(getSearchResultCallback(),inputData,pageNumberCounter , "10");
            }
        } else {
            if (isRecommendedCars()) {
                view.hideSearchResultStatusBar();
            } else {
                view.showSearchResultStatusBar();
            }
           // This overwrites the argument stored just above, so callers cannot change a car-type
           // search through this method.
           inputData = cartype.getConsumerInputData();
            view.setToolbarTitle(view.getContext().getString(cartype.getTitleId()));
            dataSetRequest();
        }
    }








    /**
     * Only the first call after connectivity is restored changes the UI. Later calls do nothing
     * until internetConnected resets the flag.
     */
    private void internetNotAvailableHandlerAtDataRequest() {
        if(isFirstTimeThenShowNoConnectionDialog){
            isFirstTimeThenShowNoConnectionDialog  = false;
            view.showNoConnectionDialog();
            view.showInternetNotAvailableTextView();
            view.hideProgressBar();
            view.showOverlayOnSaveSortBar();
        }
    }
    
    

    /**
     * Expects inputData to be set, otherwise the sort assignment throws. The dialog position is
     * mapped to a sort order, and the minimum price comes from the country settings for that
     * order. The list, page counter and end-of-results flag are reset so that the request fetches
     * page 1 again.
     */
    public void dataSetRequestForSorting(int position) {
        view.hideRecyclerView();
        view.setTitleOfSearchResult("");
        view.resetListPositionToTop();
        inputData.sort = ConsumerSearchClient.sortingOrderParseFromValue(position);
        inputData.priceMin = ConsumerApplication.mCountry.getPriceCriteriaForSort(inputData.sort);
        view.resetAdapterData();
        resetPageNumber();
        stopDownloadingDataAlreadyFeteched = false;
        dataSetRequest(inputData);

    }

    @NonNull

    private SearchResultRepository.LoadSearchCallback getSearchResultCallback() {
        // Shared by both request paths. Every response hides the progress UI first and clears
        // isDataDownloading, which lets the next scroll trigger another load.
        return new SearchResultRepository.LoadSearchCallback()
        {
            @Override
            public void onSearchLoaded(CarlistSearchListResponse carlistSearchListResponse)
            {
                hideDialogForDataRequestAccordingToRequirement();
                isDataDownloading = false;
                    // An empty result is treated as "no data" only on page 1. An empty later page
                    // goes to the else branch, where allDataAlreadyDownloadedHandler ends paging.
                    if (noDataAvailableForRequestCrietria(carlistSearchListResponse)) {
                        noDataAvailableForCrieteriaUIManager();
                        Log.d(TAG, "onSearchLoaded: No Data");
                    } else {
                        successDataRetrievalUIManager(carlistSearchListResponse);
                        setTitleAccordingToRequireFormatIfNeeded(carlistSearchListResponse);
                        allDataAlreadyDownloadedHandler(carlistSearchListResponse);
                        Log.d(TAG, "onSearchLoaded: Data Available");
                    }



            }

            @Override
            public void onSearchLoadingFailed(String message)
            {   isDataDownloading = false;
                onSearchFailedUIManager(message);
                hideDialogForDataRequestAccordingToRequirement();
                Log.d(TAG, "onSearchLoadingFailed: " + message );
            }

            // The item count is read after showSearchResult has run, so the animation starts only
            // if the adapter still reports zero items at that point.
            private void successDataRetrievalUIManager(CarlistSearchListResponse carlistSearchListResponse) {
                view.hideEmptyView();
                view.showSearchResult(carlistSearchListResponse.result);
                view.showRecyclerView();
                if (view.getItemCount() == 0)
                {
                    view.startAnimationOnRecyclerView();
                }
            }

            // The counter is increased before the check. When page 1 arrives, the counter becomes
            // 2, so the listing count and title are set just once, and only if the view reports
            // that it has been added. Later pages leave the title unchanged.
            private void setTitleAccordingToRequireFormatIfNeeded(CarlistSearchListResponse carlistSearchListResponse) {
                pageNumberCounter++;
                if (pageNumberCounter == 2 && view.IsViewAdded())
                {
                    view.setListingCount(carlistSearchListResponse.count);
                    view.setTitleOfSearchResult(formatTitle(carlistSearchListResponse.count));
                }
            }

            private void noDataAvailableForCrieteriaUIManager() {
                view.showEmptyView();
                view.hideRecyclerView();
            }

            // The failure message goes to the empty view in place of the list. The page counter is
            // not advanced, so the next request asks for the same page again.
            private void onSearchFailedUIManager(String message) {
                view.showEmptyView(message);
                view.hideRecyclerView();
            }

            private void hideDialogForDataRequestAccordingToRequirement() {
                view.hideProgressBar();
                isRecommendedCars();
                view.hideOverlayOnSaveSortBar();
            }

            // A null response or a null result list counts as empty. For example, an empty list at
            // counter 1 gives true, while an empty list at counter 3 gives false.
            private boolean noDataAvailableForRequestCrietria(CarlistSearchListResponse carlistSearchListResponse) {
                boolean isEmpty;
                if (carlistSearchListResponse != null && carlistSearchListResponse.result != null) {
                    isEmpty = (carlistSearchListResponse.result.isEmpty() && pageNumberCounter == 1);
                    Log.d(TAG, "noDataAvailableForRequestCrietria: "+isEmpty);
                }else {
                    Log.d(TAG, "noDataAvailableForRequestCrietria: null");
                    isEmpty  = true;
                }
                return isEmpty;
            }

            private void allDataAlreadyDownloadedHandler(CarlistSearchListResponse carlistSearchListResponse) {
                // Paging stops for good when the server reports a count of 0, returns an empty
                // page, or the list is recommended cars; a new sort or filter search clears this flag.
                if(carlistSearchListResponse.count == 0 || carlistSearchListResponse.result.isEmpty() || isRecommendedCars()){
                    stopDownloadingDataAlreadyFeteched =true;
                }
            }
        };
    }



    /**
     * The title wording is delegated to the country settings, together with the view's isKeratMura
     * flag.
     */
    @NonNull
    String formatTitle(@NonNull int count) {
        return ConsumerApplication.mCountry.formatTitle(count, view.isKeratMura());
    }

    private void resetPageNumber() {
        pageNumberCounter = 1;
    }


    /**
     * Acts only when the list is scrolled to its end. Offline, this triggers the one-time
     * no-connection handling. Online, it loads the next page, but only if paging has not ended and
     * no request is in flight.
     */
    public void listScrolled() {
        if (!isInternetConnected && isListScrollToLastPosition())
        {
            internetNotAvailableHandlerAtDataRequest();
        }
        else
        if (!stopDownloadingDataAlreadyFeteched && !isDataDownloading && isInternetConnected && isListScrollToLastPosition())
        {
            dataSetRequest(inputData);
        }
    }



    /**
     * For example, with 5 visible rows, the first visible row at 15 and 20 rows in total, 5 + 15
     * >= 20 gives true, so the end has been reached.
     */
    boolean isListScrollToLastPosition() {
        return view.getVisibleItemsInRecyclerView() + view.getFirstVisibleItemPosition() >=
                view.getTotalItemsInRecyclerView();
    }

    /**
     * Compares listing ids without regard to case and updates only the first matching row, then
     * refreshes just that row. If nothing matches, the list is left as it is.
     */
    public void updateDataLocally(String listingId, String savedId, boolean isSaved)
    {
        int size = view.getItemCount();
        for (int i = 0; i < size; i++) {
            Result result = view.getItem(i);
            if (result != null && listingId.equalsIgnoreCase(result.listing_id)) {
                result.saved_id = savedId;
                result.is_saved = isSaved;
                view.refreshDataOnPositionInAdapter(i);
                break;
            }
        }
    }

    /**
     * Downloads the user's saved cars and replaces each list item whose listing id matches
     * exactly, first match only, with the saved version. The whole adapter is then notified once.
     * On error, only the progress bar is hidden.
     */
    public void refreshDataWithSavedCarAPICallComparison()
    {
        view.showProgressBar();
        SaveCarClient saveCarClient = new SaveCarClient(view.getContext());
        saveCarClient.getSavedCars(new Response.Listener<CarlistSearchListResponse>()
        {
            @Override
            public void onResponse(CarlistSearchListResponse response)
            {
                int responseSize = response.result.size();
                int size = view.getItemCount();
                for (int i = 0; i < responseSize; i++) {
                    Result savedResult = response.result.get(i);
                    for (int j = 0; j < size; j++) {
                        if (view.getItem(j).listing_id.equals(savedResult.listing_id)) {
                            view.setItem(j, savedResult);
                            break;
                        }
                    }
                }
                view.updateDataNotify();
                view.hideProgressBar();

            }
        }, ICarFragment.getErrorListener(new VelreRexHttpErrorHandler.IErrorNotifier() {
            @Override
            public void notifyOnError(String errorMessage) {
                view.hideProgressBar();
            }
        }));
    }



    /**
     * The reset item is hidden if the menu contains it. A menu without it is left untouched.
     */
    public void createOptionsMenu(Menu menu)
    {
        MenuItem filterMenuItem = menu.findItem(R.id.menu_search_fragment_reset);

        if (filterMenuItem != null)
        {
            filterMenuItem.setVisible(false);
        }
    }

    /**
     * Recommended lists have no filter screen. The filter result comes back through
     * onActivityResult with REQUEST_CODE_FILTER.
     */
    public void onShowFilterClicked() {
        if (!isRecommendedCars()) {
            view.startActivity(new SearchFilterFragment(), REQUEST_CODE_FILTER);
        }
    }

    /**
     * The saved search id and title are passed to the view, so a later un-tick can delete this
     * search and the toolbar shows its name.
     */
    public void saveSearchSuccessfull(String saved_search_id, String title) {
        view.savedSearchChecked();
        view.setSaveSearchId(saved_search_id);
        view.setToolbarTitle(title);

        Snackbar snackbar =  Snackbar.make(view.getView(), R.string.this_search_has_been_added_to_saved_search, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * The checkbox already holds its new state when this runs. Unchecked means the user wants to
     * remove the search. Checked with 10 or more local saved searches is refused with a dialog.
     * Otherwise the save flow starts. Recommended lists never keep the box ticked.
     */
    public void savedSearchClicked() {
        if(isRecommendedCars()){
            view.savedSearchNotChecked();
        }else {
            SavedSearchDBContract.SavedSearch savedSearch = new SavedSearchDBContract.SavedSearch();
            int count = savedSearch.getCount(view.getContext());
            if (!view.getSavedCheckoBox().isChecked()) {
                deleteSaved(view.getSavedSearchId());
            } else if (count >= 10) {
                view.savedSearchNotChecked();
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setCancelable(false);
                builder.setTitle(view.getContext().getString(R.string.saved_search_exceeded));
                builder.setMessage(view.getContext().getString(R.string.save_up_to_10_searches));
                builder.setPositiveButton(R.string.ok, null);
                builder.create().show();
            } else {
                savedSearch();
            }
        }
    }

    /**
     * The box is unticked here and ticked again only by saveSearchSuccessfull. If the user is
     * offline or no criteria are set, it stays unticked.
     */
    void savedSearch() {
        view.savedSearchNotChecked();
        if(!view.isInternetAvailable()) {
            internetNotAvailableHandlerAtDataRequest();
        }else if (inputData.isEmpty()) {
            view.showNoOptionSelectedSnackbar();
        } else {
            view.showSavedDialog();
        }
    }

    /**
     * On success, the box is unticked, the default title is restored and the local row is deleted.
     * The local delete uses the saved search id still held by the view, since nothing here clears
     * it. On failure, only the progress dialog is hidden.
     */
    SearchResultRepository.DeleteSaveSearchCallback deleteSaveSearchCallback = new SearchResultRepository.DeleteSaveSearchCallback()
    {
        @Override
        public void onSaveSearchDeleted(String save_search_id) {
            view.savedSearchNotChecked();
            view.hideProgressDialog();
            view.setToolbarTitle( view.getContext().getString(R.string.search_results_title));
            Snackbar snackbar = Snackbar.make(view.getView(), R.string.this_search_has_been_removed_from_saved_search, Snackbar.LENGTH_LONG);
            snackbar.show();
            SavedSearchDBContract.SavedSearch savedSearch =new SavedSearchDBContract.SavedSearch();
            savedSearch.delete(view.getContext(), view.getSavedSearchId());
        }

        @Override
        public void onSaveSearchDeletionFailed(String message) {
            view.hideProgressDialog();
        }
    };

    /**
     * The box is re-ticked so it stays checked until the server confirms the delete. Cancelling
     * the dialog leaves it checked. The delete request uses the given id, the account id from the
     * profile data and ConsumerApplication.cheapsearchInputData as its parameters.
     */
    void deleteSaved(final String savedSearchId) {
        view.savedSearchChecked();
        if (!view.isInternetAvailable()) {
            internetNotAvailableHandlerAtDataRequest();
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext(), R.style.AlertDialogCustom);
            builder.setCancelable(true);
            builder.setMessage(R.string.removed_saved_search_alert_dialog_message);
            builder.setTitle(R.string.removed_saved_search_alert_dialog_title);
            builder.setPositiveButton(R.string.constant_alert_dialog_button_remove, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String seller_id = ConsumerApplication.profileData.account_uuid;
                    SaveSearchModel saveSearchModel = new SaveSearchModel("");
                    saveSearchModel.id = savedSearchId;
                    saveSearchModel.parameter = ConsumerApplication.cheapsearchInputData;
                    repository.deleteSaveSearch(deleteSaveSearchCallback, saveSearchModel, seller_id);
                    view.showProgressDialog();
                }
            });
            builder.setNegativeButton(R.string.constant_no_connection_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.show();
        }
    }



    /**
     * Expects inputData to be set. It walks the local saved searches and, at the first one whose
     * parameters equal the current input data, ticks the box and copies its id and title from the
     * cursor columns. If there is no match or the input is empty, the box is unticked. Each return
     * path closes the cursor.
     */
    public void savedSearchAlreadySaved()
    {
        SavedSearchDBContract.SavedSearch savedSearch = new SavedSearchDBContract.SavedSearch();
        Cursor cursor = savedSearch.query(view.getContext());
        if (!inputData.isEmpty()) {
            while (cursor.moveToNext()) {
                SaveSearchModel saveSearchModel = SaveSearchModel.createFromCursor(cursor);
                if (saveSearchModel.parameter.equalsSavedSearch(inputData)) {
                    view.savedSearchChecked();
                    view.setSaveSearchId(cursor.getString(cursor.getColumnIndex("save_search_id")));
                    view.setToolbarTitle(cursor.getString(cursor.getColumnIndex("title")));
                    cursor.close();
                    return;
                }
            }
            view.savedSearchNotChecked();
            cursor.close();
        } else {
            view.savedSearchNotChecked();
            cursor.close();
        }
    }


    /**
     * Only a RESULT_OK answer to the filter request is handled. The input data and the filter data
     * are both read from the same extra, and the repository is taken from the "search_presenter"
     * extra. If no filter data came back, the stored input and filter data are kept, but the reset
     * and the new request still run.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if(resultCode == Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                case REQUEST_CODE_FILTER:
                    ConsumerInputData inputData = data.getParcelableExtra("extra_search_params");
                    FilterData filterData = data.getParcelableExtra("extra_search_params");
                    repository  = (SearchResultRepository) data.getParcelableExtra("search_presenter");
                    if (filterData != null)
                    {

                            this.filterData = filterData;

                            this.inputData = inputData;

                    }
                    view.hideRecyclerView();
                    view.setTitleOfSearchResult("");
                    view.resetListPositionToTop();
                    view.resetAdapterData();
                    resetPageNumber();
                    // Clearing the car type makes the request below take the input-data path and
                    // turns off the recommended-list behaviour.
                    cartype = null;
                    ((SearchResultRepositoryImpl) repository).init();
                    // The end-of-results flag is cleared before the new search.
                    stopDownloadingDataAlreadyFeteched = false;
                    // This passes the local value read from the intent, not the field. The
                    // saved-search check then runs against the field, which matches the search
                    // only when filter data was present.
                    dataSetRequest(inputData);
                    savedSearchAlreadySaved();
                    break;
            }
        }
    }

    public FilterData getFilterData() {
        return this.filterData;
    }

    public SearchResultRepository getRepository() {
        return repository;
    }

    public void setInputData(ConsumerInputData inputData) {
        this.inputData = inputData;
    }

    public ConsumerInputData getInputData() {
        return inputData;
    }

    /**
     * Only a car-type search whose action equals this string counts as recommended. Without a car
     * type, the result is always false.
     */
    public boolean isRecommendedCars()
    {
        return (cartype != null && cartype.getAction().equals("recomended.data.action"));
    }

    /**
     * Marks the screen offline and redraws the visible rows. The loop refreshes from the first
     * visible row up to, but not including, the last one. For example, with the first visible row
     * at 3 and the last at 7, rows 3 to 6 are refreshed.
     */
    public void internetDisconnected()
    {
        isInternetConnected = false;
        view.showInternetNotAvailableTextView();
        view.hideProgressBar();
        if(view.getTotalItemsInRecyclerView() >0){
            int diff = view.getLastVisibleItemPosition() - view.getFirstVisibleItemPosition();
            for (int i =0;i<diff;i++){
                view.updateItemChanged(view.getFirstVisibleItemPosition()+i);
            }
        }


    }

    /**
     * Allows the no-connection dialog to show again at the next outage. An empty list is reloaded:
     * through the input-data path when there is no car type and input data exists, and through the
     * no-argument request otherwise. A non-empty list only has its visible rows redrawn.
     */
    public void internetConnected()
    {
        isFirstTimeThenShowNoConnectionDialog = true;
        isInternetConnected = true;
        view.hideOverlayOnSaveSortBar();
        isRecommendedCars();
        view.hideInternetNotAvailableTextView();
        if(view.getTotalItemsInRecyclerView() ==0){
            if (cartype == null && inputData != null) {
                dataSetRequest(inputData);
            } else {
                dataSetRequest();
            }
        }else {
            int diff = view.getLastVisibleItemPosition() - view.getFirstVisibleItemPosition();
            for (int i =0;i<diff;i++){
                view.updateItemChanged(view.getFirstVisibleItemPosition()+i);
            }
        }
    }

    /**
     * Offline, this goes through the one-time no-connection handling. For a recommended list it
     * does nothing at all. Otherwise it opens the sorting dialog, whose choice comes back through
     * dataSetRequestForSorting.
     */
    public void sortMenuClicked()
    {
        if(!view.isInternetAvailable()){
            internetNotAvailableHandlerAtDataRequest();
        }else if (!isRecommendedCars())
        {
            view.showSortingDialog();
        }
    }
}
