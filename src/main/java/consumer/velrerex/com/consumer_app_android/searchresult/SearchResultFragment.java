/*
 * Shows the search result list, a car-count header, save-search, sort and filter controls and a
 * compare slider, acting as the view side of SearchResultContract. User actions, scrolling and
 * network changes are forwarded to a SearchResultPresenter created in onCreate, which calls back
 * into the show, hide and get methods here to change views and the adapter. onCreateView binds the
 * views, runs init to set up the slider, the list and the count switcher, and then requests the
 * first data set. Search parameters move between this fragment, the presenter, the save dialog and
 * the filter activity as ConsumerInputData and FilterData.
 */
package consumer.velrerex.com.consumer_app_android.searchresult;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.activity.VelreRexActivity;
import consumer.velrerex.com.consumer_app_android.data.AuthResponseJson;
import consumer.velrerex.com.consumer_app_android.data.ConsumerInputData;
import consumer.velrerex.com.consumer_app_android.data.FilterData;
import consumer.velrerex.com.consumer_app_android.fragment.ICarFragment;
import consumer.velrerex.com.consumer_app_android.fragment.dialogs.SortingDialog;
import consumer.velrerex.com.consumer_app_android.interfaces.INetworkInformer;
import consumer.velrerex.com.consumer_app_android.json.Result;
import consumer.velrerex.com.consumer_app_android.savesearch.savesearcdialog.SearchSaveDialog;
import consumer.velrerex.com.consumer_app_android.searchresult.repository.SearchResultRepository;
import consumer.velrerex.com.consumer_app_android.searchresult.repository.SearchResultRepositoryImpl;
import consumer.velrerex.com.consumer_app_android.utility.FeatureFragmentToolbarUtility;
import consumer.velrerex.com.consumer_app_android.utility.VelreRexPreferenceUtility;
import consumer.velrerex.com.consumer_app_android.utility.NetworkInfoUtility;
import consumer.velrerex.com.consumer_app_android.widget.CompareSliderPanel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchResultFragment extends ICarFragment implements SearchResultContract.View{

    /**
     * Argument key for the int that newInstance(int, SearchResultRepository) stores.
     */
    public static final String FROM_KERETA_MURA="from_kereta_murah";
    public static final String EXTRA_KEY_BUNDLE = "extra_bundle";
    /**
     * Key for the parcelable SearchResultRepository, used both in the fragment arguments and in
     * the intent sent to the filter activity.
     */
    public static final String EXTRA_KEY_PRESENTER = "search_presenter";
    /**
     * Key for the FilterData extra put on the filter activity intent.
     */
    public static final String EXTRA_KEY_SEARCH_PARAMS = "extra_search_params";
    @Bind(R.id.searchResultRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.lastItemManagementTextView)
    TextView mLastItemManagementView;
    @Bind(R.id.emptySearchResultTextView)
    TextView mEmptyTextView;
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    /**
     * Its child TextViews come from the factory set in init. It shows either the car-count title
     * or the no-connection message.
     */
    @Bind(R.id.searchResultCarNumberCountTextView)
    TextSwitcher carsCountTextView;
    @Bind(R.id.searchResultCarNumberCountProgressBar)
    ProgressBar carsCountProgressBar;
    @Bind(R.id.searchResultSavedSearchCheckbox)
    CheckBox searchResultSavedSeCheckBox;
    /**
     * Shown and made clickable in init. The presenter later toggles it through
     * showOverlayOnSaveSortBar and hideOverlayOnSaveSortBar.
     */
    @Bind(R.id.searchResultSavedSortOverlayButton)
    Button overlayForSearchSortBarButton;
    @Bind(R.id.searchResultOpenFilter)
    TextView mShowFilterView;
    @Bind(R.id.searchResultBar)
    FrameLayout searchResultBarFrameLayout;

    private boolean isKerataMura = false;

    /**
     * The last count text from setTitleOfSearchResult. It is restored when the connection returns,
     * and it is null until that method runs.
     */
    private String countCarTitle;
    private String savedSearchId;
    /**
     * Set by the presenter through setListingCount and handed to SearchSaveDialog.
     */
    private int listingCount;
    private LinearLayoutManager mLinearLayoutManager;
    private SearchResultAdapter searchResultAdapter;
    /**
     * Static, so it is shared across instances. It is assigned in compareSliderConfigurations and
     * nulled in onDestroyView; the adapter receives the same panel.
     */
    public static CompareSliderPanel panel;
    /**
     * Working search parameters. They are replaced in onCreateView, in showSavedDialog and after a
     * filter result in onActivityResult.
     */
    private ConsumerInputData inputData;
    private FilterData filterData;
    /**
     * Taken from the arguments, sent along in the filter intent, and replaced by the presenter's
     * repository after onActivityResult.
     */
    private SearchResultRepository repository;
    private SearchResultPresenter presenter;

    public FeatureFragmentToolbarUtility toolbarUtility;

    /**
     * Puts both the int and the repository into the arguments. The other two factories omit the
     * int, and the no-argument one omits the repository as well.
     */
    public static SearchResultFragment newInstance(int data,SearchResultRepository repositoryData) {
        Bundle args = new Bundle();
        args.putInt(FROM_KERETA_MURA, data);
        args.putParcelable(EXTRA_KEY_PRESENTER,repositoryData);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SearchResultFragment newInstance(SearchResultRepository data) {
        Bundle args = new Bundle();
        SearchResultFragment fragment = new SearchResultFragment();
        args.putParcelable(EXTRA_KEY_PRESENTER,data);
        fragment.setArguments(args);
        return fragment;
    }

    public static SearchResultFragment newInstance() {
        Bundle args = new Bundle();
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // with this call back user are able to sort search
    SortingDialog.Callback callback = new SortingDialog.Callback() {
        @Override
        public void sortingOrderSelected(int position) {
           presenter.dataSetRequestForSorting(position);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets its own SearchResultRepositoryImpl built from
        // SearchResultActivity.carType, not the repository from the arguments. It must exist
        // before onCreateView, which calls it right away.
        presenter = new SearchResultPresenter(new SearchResultRepositoryImpl(SearchResultActivity.carType),this);
        setHasOptionsMenu(true);
        // Bundle.get returns null when the key is absent, as it is with the no-argument
        // newInstance.
        repository = (SearchResultRepository) getArguments().get(EXTRA_KEY_PRESENTER);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView =  inflater.inflate(R.layout.fragment_search_result,container,false);
        ButterKnife.bind(this, mRootView);
        // init has to run first, because the presenter calls below use the adapter, the views and
        // the static panel that init sets up.
        init();
        // Works on the result of deepClone of the application-wide search input rather than on
        // ConsumerApplication.searchInputData directly.
        inputData = (ConsumerInputData) deepClone(ConsumerApplication.searchInputData);
        if (inputData.isDealer())
            inputData.seller_type = ConsumerApplication.PROFILE_DEALER;
        presenter.dataSetRequest(inputData);
        // Relies on panel having just been assigned inside init.
        panel.refreshView(null);
        presenter.savedSearchAlreadySaved();


        return mRootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Each menu item is hidden only if the inflated menu contains it; findItem returns null
        // otherwise.
        MenuItem i = menu.findItem(R.id.menu_search_fragment_reset);
        if (null!= i)
            i.setVisible(false);

        MenuItem edit = menu.findItem(R.id.edit);
        if (null!= edit)
            edit.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal;
        // The home arrow triggers the activity's back handling. Every other item goes to the base
        // class.
        if (item.getItemId() == android.R.id.home) {
            mActivity.onBackPressed();
            retVal = false;
        }
        else {
            retVal = super.onOptionsItemSelected(item);
        }

        return retVal;
    }


    @Override
    public void onDestroyView() {
        panel = null;
        super.onDestroyView();
        // Sets the stored sort selection back to index 0 once this list's view is torn down.
        VelreRexPreferenceUtility.setSortingOrderSelection(0);
    }

    @Override
    protected void performMenuItemClick(MenuItem item) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the Glide image memory cache when the fragment is destroyed.
        Glide.get(mActivity).clearMemory();
    }

    private void init(){
        // Order matters: compareSliderConfigurations assigns panel before
        // recyclerViewConfiguration hands it to the adapter.
        mActivity.setINetwork(mNetworkInformer);
        compareSliderConfigurations();
        recyclerViewConfiguration();
        sendAnalyticsInfo();

        // The factory must be set before any setText call on the TextSwitcher, because setText
        // fills the next child that this factory creates. Each child is a centered, single-line,
        // white 10dip TextView.
        carsCountTextView.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView myText = new TextView(getContext());
                myText.setGravity(Gravity.CENTER);
                myText.setSingleLine(true);
                myText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
                myText.setTextColor(getResources().getColor(android.R.color.white));
                return myText;
            }
        });

        // New count text slides in using top_to_bottom while the old text fades out.
        carsCountTextView.setInAnimation(getContext(), R.anim.top_to_bottom);
        carsCountTextView.setOutAnimation(getContext(), android.R.anim.fade_out);
        // The overlay over the save and sort bar starts out visible and clickable.
        showOverlayOnSaveSortBar();
    }

    public void updateDataLocally(String listingId,String param, boolean isLiked){
            presenter.updateDataLocally(listingId,param,isLiked);
    }

    public void refreshDataWithSavedCarAPICallComparison() {
        presenter.refreshDataWithSavedCarAPICallComparison();
    }

    private void compareSliderConfigurations()
    {
        panel = (CompareSliderPanel) findViewById(R.id.compareSlider);
        panel.setOnRemoveListener(onRemoveListener);
        panel.setOnVisible(onVisible);
        panel.setActivity(mActivity);
    }

    private void recyclerViewConfiguration()
    {
        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        // The adapter starts with an empty list and is filled later through showSearchResult.
        searchResultAdapter = new SearchResultAdapter(mActivity,new ArrayList<Result>(),panel);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addOnScrollListener(mScrollListener);
        mRecyclerView.setAdapter(searchResultAdapter);
    }

    private void sendAnalyticsInfo(){
        toolbarUtility = new FeatureFragmentToolbarUtility(mActivity,mToolbar);
    }


    @OnClick(R.id.searchResultSortClickTextView)
    public void sortClick(View view) {
        presenter.sortMenuClicked();
    }

    @OnClick(R.id.searchResultSavedSearchCheckbox)
    public void seavedCheckBoxClicked(CheckBox savedCheckBox){
        presenter.savedSearchClicked();
    }

    @OnClick(R.id.searchResultOpenFilter)
    public void openFilterClicked() {
        presenter.onShowFilterClicked();
    }

    /**
     * Fires on every scroll step in either direction. The presenter's listScrolled decides, from
     * the position getters below, what to do next.
     */
    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            presenter.setInputData(presenter.getInputData());
            presenter.listScrolled();
        }
    };


    /**
     * Unticks the compare checkbox of every on-screen row whose listing id matches the removed
     * item, ignoring case.
     */
    private CompareSliderPanel.OnRemoveListener onRemoveListener = new CompareSliderPanel.OnRemoveListener(){
        @Override
        public void remove(String item)
        {
            // This is the number of visible rows minus one. For example, first 3 and last 7 give a
            // range of 4, so i runs from 0 to 4 and covers positions 3 to 7.
            int range = mLinearLayoutManager.findLastVisibleItemPosition()-mLinearLayoutManager.findFirstVisibleItemPosition();
            for(int i = 0; i<= range;i++ )
            {
                SearchResultAdapter.ICarViewHolder holder = (SearchResultAdapter.ICarViewHolder) mRecyclerView.findViewHolderForAdapterPosition(i+mLinearLayoutManager.findFirstVisibleItemPosition());
                // Positions without a laid-out holder are skipped.
                if (holder == null)
                    continue;
                // Each row's checkbox tag holds its Result, which supplies the listing id to
                // compare.
                Result result = (Result) holder.mCarImageCheckbox.getTag();
                if (item.equalsIgnoreCase(result.listing_id)){
                    holder.mCarImageCheckbox.setChecked(false);
                }
            }

        }
    };

    private CompareSliderPanel.OnVisible onVisible = new CompareSliderPanel.OnVisible(){
        @Override
        public void isVisible(boolean isVisible)
        {
            int margin;
            if (isVisible) {
                margin = 0;
            } else {
                margin = 8;
            }
            // The value goes to setVisibility, where 0 equals View.VISIBLE and 8 equals View.GONE,
            // so the view shows while the slider is visible.
            mLastItemManagementView.setVisibility(margin);
        }
    };

    /**
     * Registered with the activity in init, so connectivity changes reach the presenter.
     */
    private INetworkInformer mNetworkInformer = new INetworkInformer() {
        @Override
        public void onConnected() {
            presenter.internetConnected();
        }

        @Override
        public void onDisconnected() {
            presenter.internetDisconnected();
        }
    };

    @Override
    public void showProgressBar() {
        carsCountProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        carsCountProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
        mEmptyTextView.setVisibility(View.VISIBLE);
        mEmptyTextView.setText(R.string.currently_there_is_no_data);
    }

    @Override
    public void hideRecyclerView() {
        mRecyclerView.setVisibility(View.GONE);

    }

    @Override
    public void showRecyclerView() {
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return searchResultAdapter.getItemCount();
    }

    @Override
    public void startAnimationOnRecyclerView() {
            mRecyclerView.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.bottom_to_top));
    }

    @Override
    public void hideEmptyView() {
        mEmptyTextView.setVisibility(View.GONE);
    }

    @Override
    public void showSearchResult(List<Result> result) {
        searchResultAdapter.updateSearchResult(result);
    }

    @Override
    public void setTitleOfSearchResult(@NonNull String carCount) {
        countCarTitle = carCount;
        carsCountTextView.setText(countCarTitle);
    }

    @Override
    public boolean IsViewAdded() {
        return isAdded();
    }

    @Override
    public int getVisibleItemsInRecyclerView() {
        // Counts the child views currently laid out, not the items in the adapter.
        return mRecyclerView.getChildCount();
    }

    @Override
    public int getTotalItemsInRecyclerView() {
        return mLinearLayoutManager.getItemCount();
    }

    @Override
    public int getFirstVisibleItemPosition() {
        // Ignores rows that are only partly on screen.
        return mLinearLayoutManager.findFirstCompletelyVisibleItemPosition();
    }

    @Override
    public int getCurrentDataCount() {
        return searchResultAdapter.getItemCount();
    }

    @Override
    public void showInternetNotAvailableTextView() {
        // getString needs the fragment to be attached, so nothing is shown while it is detached.
        if (isAdded())
        carsCountTextView.setText(getString(R.string.constant_no_connection));
    }

    @Override
    public void hideInternetNotAvailableTextView() {
        // Puts back the count text saved by setTitleOfSearchResult.
        carsCountTextView.setText(countCarTitle);
    }

    @Override
    public int getLastVisibleItemPosition() {
        return mLinearLayoutManager.findLastVisibleItemPosition();
    }

    @Override
    public void updateItemChanged(int position) {
        searchResultAdapter.notifyItemChanged(position);
    }

    @Override
    public boolean isInternetAvailable() {
        return NetworkInfoUtility.isNetworkAvailable();
    }

    @Override
    public void showNoConnectionDialog() {
        NetworkInfoUtility.showNoConnectionDialog(getContext());
    }

    @Override
    public void showSortingDialog() {
        SortingDialog sortingDialog = SortingDialog.newInstance(callback);
        sortingDialog.show(mActivity.getSupportFragmentManager(),null);
    }

    @Override
    public void resetAdapterData() {
        searchResultAdapter.resetData();
    }

    @Override
    public Result getItem(int position) {
       return searchResultAdapter.getItem(position);
    }

    @Override
    public void refreshDataOnPositionInAdapter(int position) {
        searchResultAdapter.notifyItemChanged(position);
    }

    @Override
    public void setItem(int position,Result savedResult) {
        searchResultAdapter.updateItemOnPosition(position,savedResult);
    }

    @Override
    public void updateDataNotify() {
        searchResultAdapter.notifyDataSetChanged();
    }

    @Override
    public Locale getLocale() {
        return ConsumerApplication.mCountry.getCountryLocale();
    }

    @Override
    public boolean isKeratMura() {
        return isKerataMura;
    }

    @Override
    public String getCarCount() {
       // The cast holds because the factory in init only produces TextViews.
       return ((TextView)carsCountTextView.getCurrentView()).getText().toString();
    }

    @Override
    public void showSavedDialog() {
        // Rebuilds inputData from the presenter's current parameters, replacing the field, before
        // opening the dialog with listingCount and the callback defined below.
        inputData = new ConsumerInputData.SaveSearchBuilder().build(presenter.getInputData());
        SearchSaveDialog searchSaveDialog = SearchSaveDialog.newInstance(inputData, listingCount,searchSaveDialogCallback);
        searchSaveDialog.show(mActivity.getSupportFragmentManager(),null);
    }

    @Override
    public ConsumerInputData getConsumerInputData() {
        // Built from the fragment's own inputData, not from the presenter's copy.
        return new ConsumerInputData.SaveSearchBuilder().build(inputData);
    }

    @Override
    public void savedSearchNotChecked() {
        searchResultSavedSeCheckBox.setChecked(false);
        searchResultSavedSeCheckBox.setText(getString(R.string.save_search));
        // The unchecked state shows the save_search label and the unselected color;
        // savedSearchChecked below sets the saved_search label and the accent color.
        searchResultSavedSeCheckBox.setTextColor(getResources().getColor(R.color.search_result_bar_unselected_text));
    }

    @Override
    public void savedSearchChecked() {
        searchResultSavedSeCheckBox.setChecked(true);
        searchResultSavedSeCheckBox.setText( getString(R.string.saved_search));
        searchResultSavedSeCheckBox.setTextColor(getResources().getColor(R.color.accent));
    }

    @Override
    public void setSaveSearchId(String saved_search_id) {
        savedSearchId = saved_search_id;
    }

    @Override
    public void showProgressDialog() {
        mActivity.showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        mActivity.dismissProgressDialog();
    }

    @Override
    public void goBackToSearchScreen() {
        mActivity.onBackPressed();
    }

    @Override
    public void showOverlayOnSaveSortBar() {
        overlayForSearchSortBarButton.setVisibility(View.VISIBLE);
        overlayForSearchSortBarButton.setClickable(true);
    }

    @Override
    public void hideOverlayOnSaveSortBar() {
        overlayForSearchSortBarButton.setVisibility(View.GONE);
        overlayForSearchSortBarButton.setClickable(false);
    }

    @Override
    public CheckBox getSavedCheckoBox() {
        return searchResultSavedSeCheckBox;
    }

    @Override
    public String getSavedSearchId() {
        return savedSearchId;
    }

    @Override
    public void showNoOptionSelectedSnackbar() {
        // getView is non-null only while the fragment's view exists.
        Snackbar snackbar = Snackbar.make(getView(),R.string.search_result_apply_filter_to_save_a_search, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public void setToolbarTitle(String title) {
        toolbarUtility.setTitle(title);
    }

    @Override
    public void setListingCount(int count) {
        listingCount = count;
    }

    @Override
    public void resetListPositionToTop() {
        mLinearLayoutManager.scrollToPosition(0);
    }

    @Override
    public void startActivity(VelreRexActivity activity, int consumer_request_code_filter) {
        // The target activity class is taken from the runtime class of the given instance. The
        // request code comes back in onActivityResult.
        Intent intent = new Intent(mActivity, activity.getClass());
        intent.putExtra(EXTRA_KEY_PRESENTER,repository);
        if (filterData == null)
            filterData = new FilterData();
        // Combines the presenter's current input with the previous FilterData, starting from an
        // empty FilterData on the first call.
        filterData = new FilterData.FilterBuilder(presenter.getInputData(),filterData).build();
        intent.putExtra(SearchResultFragment.EXTRA_KEY_SEARCH_PARAMS, (Parcelable) filterData);
        startActivityForResult(intent, consumer_request_code_filter);
    }

    @Override
    public void showSearchResultStatusBar() {
        searchResultBarFrameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSearchResultStatusBar() {
        searchResultBarFrameLayout.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView(String message) {
        // Unlike showEmptyView(), this only replaces the text and leaves the view's visibility
        // unchanged.
        mEmptyTextView.setText(message);
    }

    /**
     * Forwards the new saved-search id and title to the presenter.
     */
    private SearchSaveDialog.Callback searchSaveDialogCallback = new SearchSaveDialog.Callback() {
        @Override
        public void searchSavedSuccessfully(String saved_search_id,String title) {
            presenter.saveSearchSuccessfull(saved_search_id,title);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The presenter processes the result first, so the filter data and repository read back
        // afterwards reflect it.
        presenter.onActivityResult(requestCode,resultCode,data);
        filterData = presenter.getFilterData();
        repository = presenter.getRepository();
        // FilterData can be assigned to the ConsumerInputData field. When a filter result exists,
        // later save-search calls start from it.
        if (filterData != null)
            inputData = filterData;

        if (requestCode == 10) {
            if (AuthResponseJson.isCurrentUserAnonymous() == AuthResponseJson.USER_TYPE_ANONYMOUS) {
            } else if (AuthResponseJson.isCurrentUserAnonymous() == AuthResponseJson.NO_USER) {
            }
        }
    }
}
