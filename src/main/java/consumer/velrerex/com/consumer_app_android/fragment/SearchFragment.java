/*
 * Runs the main car search screen: a form for make, model, variant, location, price, year and the
 * new/used and private/dealer toggles, a list of recent searches, and an advanced-options panel
 * that slides open and shut. Taps either change the shared ConsumerApplication.searchInputData
 * directly and ask SearchPresenter to re-run its search, or hand off to the presenter, which
 * answers through the SearchContract.View setters below to refresh labels and enabled or selected
 * states. RecentSearchPresenter loads, saves and clears recent searches and answers through
 * showAllRecentSearch or showEmptyRecentSearch. The presenter is built in onCreate around the same
 * input object the fragment later replaces, so the places that replace the shared input also call
 * setInputModel or resetModel to keep the presenter on the current object. Scroll and layout
 * callbacks move searchFrame so that it follows a placeholder view as the screen scrolls.
 */
package consumer.velrerex.com.consumer_app_android.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.activity.VelreRexActivity;
import consumer.velrerex.com.consumer_app_android.activity.PickerActivity;
import consumer.velrerex.com.consumer_app_android.adapter.ArrayObjectAdapter;
import consumer.velrerex.com.consumer_app_android.adapter.RecentSearchAdapter;
import consumer.velrerex.com.consumer_app_android.analytics.AnalyticsUtility;
import consumer.velrerex.com.consumer_app_android.analytics.leanplum.ICarAnalyticEventSender;
import consumer.velrerex.com.consumer_app_android.data.AuthResponseJson;
import consumer.velrerex.com.consumer_app_android.data.ConsumerInputData;
import consumer.velrerex.com.consumer_app_android.data.FilterData;
import consumer.icarasia.com.consumer_app_android.helper.SearchHelper;
import consumer.velrerex.com.consumer_app_android.loginsignup.SplashLoginSignUpActivity;
import consumer.velrerex.com.consumer_app_android.managers.AppFlowManager;
import consumer.velrerex.com.consumer_app_android.network.ConsumerSearchClient;
import consumer.velrerex.com.consumer_app_android.network.GsonRequest;
import consumer.velrerex.com.consumer_app_android.recentsearch.RecentSearchContract;
import consumer.velrerex.com.consumer_app_android.recentsearch.RecentSearchModel;
import consumer.velrerex.com.consumer_app_android.recentsearch.RecentSearchPresenter;
import consumer.velrerex.com.consumer_app_android.savesearch.SaveSearchesActivity;
import consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch.SaveSearchFragment;
import consumer.velrerex.com.consumer_app_android.search.SearchContract;
import consumer.velrerex.com.consumer_app_android.search.SearchPresenter;
import consumer.velrerex.com.consumer_app_android.searchresult.SearchResultActivity;
import consumer.velrerex.com.consumer_app_android.searchresult.SearchResultFragment;
import consumer.velrerex.com.consumer_app_android.searchresult.repository.SearchResultRepositoryImpl;
import consumer.velrerex.com.consumer_app_android.utility.FeatureFragmentToolbarUtility;
import consumer.velrerex.com.consumer_app_android.utility.VelreRexPreferenceUtility;
import consumer.velrerex.com.consumer_app_android.utility.NetworkInfoUtility;
import consumer.velrerex.com.consumer_app_android.views.LinearLayoutManager;
import consumer.velrerex.com.consumer_app_android.views.ObservableScrollView;
import consumer.velrerex.com.consumer_app_android.widget.CenteredIconButton;
import consumer.velrerex.com.consumer_app_android.widget.DividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The fragment acts as the view for both presenters and also as the search presenter's
 * model-change listener and event handler, so one instance receives all their callbacks.
 */
public class SearchFragment extends ICarFragment
        implements RecentSearchContract.View, RecentSearchContract.UserActions,
        OnFocusListener, ObservableScrollView.Callbacks, SearchContract.View, SearchContract.IModelChangeListener,
        SearchContract.Event,Serializable {

    /**
     * Public button that opens the saved searches, either directly or after sign-in; its click
     * handler is viewSaveSearchClick.
     */
    public CenteredIconButton viewSaveSearch;

    public static final String FROM_KERETA_MURA = "from_kereta_murah";
    private static final int MIN_PRICE_VALUE = 0;
    private static final int MIN_MILEAGE_VALUE = 0;
    private long mLastClickTime;
    private RecyclerView recentListView;
    private LinearLayout clearBtn;
    /**
     * Latest list handed to showAllRecentSearch; initViews starts it as an empty list.
     */
    private ArrayList<RecentSearchModel> data;
    private TextView emptyRecentSearchText;
    private TextView priceView;
    public TextView yearframe;
    private ObservableScrollView mObservableScrollView;
    private ScrollView mScrollView;
    private TextSwitcher mSwitcher;
    private RelativeLayout moreOptions;
    private RelativeLayout searchFrame;
    private RelativeLayout mParentView;
    private RelativeLayout mPlaceHolder;
    private View mLineBlock;
    private RecentSearchAdapter recentAdapter;
    private Locale mLocale;
    private TextView modelView, makeView, variantView, nickNameView, stateView, areaView, cityView, areaLabel, cityLabel;
    private Button searchButton;
    private SwitchCompat toggleMoreOptions;
    private static final String ARG_SECTION_NUMBER = "section_number";
    public FeatureFragmentToolbarUtility toolbarUtility;
    private GsonRequest request;
    /**
     * Sent, as a string, as the value of the search analytics event in search().
     */
    private int listingCount;
    private SearchPresenter searchPresenter;
    /**
     * The arguments bundle is empty; no arguments are read back anywhere in this class.
     */
    public static SearchFragment newInstance() {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private ConsumerSearchClient searchClient;
    private LinearLayout btnNew;
    private LinearLayout btnUsed;
    private LinearLayout btnPrivate;
    private LinearLayout btnDealer;

    private TextView fromYearView, toYearView;

    private RecentSearchPresenter recentSearchPresenter;
    private SearchHelper searchHelper;
    /**
     * Set when a recent search is tapped. onWindowFocusChanged reads it and opens the options
     * panel once, then clears it.
     */
    private boolean recentClicked;

    /**
     * Watches a keyword field. Only an edit that leaves the text empty is written to the shared
     * input, followed by a view refresh; non-empty edits are not copied here.
     */
    private TextWatcher searchKeyWordObserver = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: deleting the last character gives "", so the keyword is cleared; typing "a"
            // takes no action.
            if ("".equals(s.toString())) {
                ConsumerApplication.searchInputData.keyword = s.toString();
                updateViews();
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast fails with ClassCastException unless the host activity is an VelreRexActivity.
        mActivity = (VelreRexActivity) activity;
        // The search helper is a shared singleton; the search client is created anew on each
        // attach, using the activity.
        searchHelper = SearchHelper.getInstance();
        searchClient = new ConsumerSearchClient(activity);
        // The country locale is read on every attach, so a country change takes effect when the
        // fragment next attaches.
        mLocale = ConsumerApplication.mCountry.getCountryLocale();
    }

    @Override
    protected void performMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_search_fragment_reset) {

            ConsumerApplication.searchInputData = new ConsumerInputData();
            ConsumerApplication.searchInputData.priceMin = "1";
            ConsumerApplication.searchInputData.priceMax = "";
            ConsumerApplication.mCountry.setYearMinForFilter();
            searchPresenter.resetModel();
            updateViews();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Every creation starts from a blank input and discards whatever search was held before.
        // This has to run after onAttach, because the presenter takes mActivity, which is set
        // there.
        ConsumerApplication.searchInputData = new ConsumerInputData();
        // The fragment is passed three times, as the view, as the model-change listener and as the
        // event handler.
        searchPresenter = new SearchPresenter(mActivity,
                new SearchResultRepositoryImpl(), ConsumerApplication.searchInputData, this, this, this);
        searchPresenter.setLocale(ConsumerApplication.mCountry.getCountryLocale());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The screen name is sent on each view creation, so returning from the back stack counts
        // again.
        AnalyticsUtility.sendScreenName(mActivity.getString(R.string.ga_screen_name_ad_search_main));
        View rootView = inflater.inflate(R.layout.fragment_search, container, false);
        initViews(rootView);
        // Callbacks route scrolling to onScrollChanged, which recomputes where searchFrame
        // belongs.
        mObservableScrollView = (ObservableScrollView) rootView.findViewById(R.id.scrollView);
        mObservableScrollView.setCallbacks(this);
        setTitle(getString(R.string.title_section1));

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Applies the primary colour to the reset item before the menu is shown.
        setMenuItemPrimary(menu, R.id.menu_search_fragment_reset, R.color.primary);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: first place the frame under the line block, then push the current input
        // into the views, then start a search, and finally scroll to the top with isHiding false,
        // so the panel keeps its visibility.
        attachSearchFrameToPlaceHolder();
        updateViews();
        searchPresenter.search();
        scrollTo(mObservableScrollView, 0, false);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A restored view may lay the frame out at its saved position, so it is placed under the
        // line block again.
        attachSearchFrameToPlaceHolder();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isAdded guard keeps the listener from being attached when the fragment has no host.
        // After this, each global layout pass re-runs the bounds check through onScrollChanged.
        if (isAdded()) {
            mObservableScrollView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    /**
     * Animates scrollX to 0 and scrollY to y together over 300 ms. Only when isHiding is true does
     * the end of the animation collapse the panel. Example: hideMoreOptions calls it with y 0 and
     * true, so the view scrolls to the top and then hides moreOptions.
     */
    public void scrollTo(View view, int y, final boolean isHiding) {
        ObjectAnimator xTranslate = ObjectAnimator.ofInt(view, "scrollX", 0);
        ObjectAnimator yTranslate = ObjectAnimator.ofInt(view, "scrollY", y);
        AnimatorSet animators = new AnimatorSet();
        animators.setDuration(300);
        animators.playTogether(xTranslate, yTranslate);

        animators.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isHiding) {
                    moreOptions.setVisibility(View.GONE);
                    // With the panel gone, the frame's top is set back to the bottom of the line
                    // block so that it sits right under it.
                    searchFrame.setTop(mLineBlock.getBottom());
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        animators.start();
    }

    /**
     * Records the frame's current top in searchFrameOldY, then sets the frame's drawn Y to the
     * line block's bottom. If the panel is showing, showMoreOptions runs again so the frame and
     * the scroll match the open state. It ends by clearing onViewCreation.
     */
    private void attachSearchFrameToPlaceHolder() {
        searchFrameOldY = searchFrame.getTop();
        final float lineBottom = (float) mLineBlock.getBottom();
        searchFrame.setY(mLineBlock.getBottom());
        Log.d("height_attach", "" + searchFrame.getTop());
        // isShown is true only when the panel and all its ancestors are visible and attached to a
        // window.
        if (moreOptions.isShown()) {
            showMoreOptions();
        }
        onViewCreation = false;
    }

    @Override
    public void setPriceViewText(String str) {
        priceView.setText(str);
    }

    /**
     * Mileage calls from the presenter are accepted but do nothing, because this screen holds no
     * mileage view.
     */
    @Override
    public void setMileageViewText(String s) {

    }

    /**
     * Name kept as in the contract; it sets the year range label.
     */
    @Override
    public void setYeatViewText(String s) {
        yearframe.setText(s);
    }

    @Override
    public void setPriceSelected(boolean b) {
        priceView.setSelected(b);
    }

    @Override
    public void setYearSelected(boolean b) {
        yearframe.setSelected(b);
    }

    @Override
    public void setModelTextAll(String str) {
        modelView.setText(str);
    }

    @Override
    public void setCityTextAll(String s) {
        cityView.setText(s);
    }

    @Override
    public void setAreaTextAll(String s) {
        areaView.setText(s);
    }

    @Override
    public void setStateTextAll(String s) {
        stateView.setText(s);
    }

    @Override
    public void setVariantTextAll(String s) {
        variantView.setText(s);
    }

    @Override
    public void setMakeTextAll(String str) {
        makeView.setText(str);
    }

    /**
     * The activation setters below are empty on this screen. Selection is shown through the
     * setSelected and set*Selected methods instead.
     */
    @Override
    public void setMileageSelected(boolean b) {

    }

    @Override
    public void setMileageActivated(boolean b) {

    }

    @Override
    public void setPriceActivated(boolean b) {

    }

    @Override
    public void setYearActivated(boolean b) {

    }

    @Override
    public void setCityActivated(boolean b) {

    }

    @Override
    public void setAreaActivated(boolean b) {

    }

    @Override
    public void setStateActivated(boolean b) {

    }

    @Override
    public void setVariantActivated(boolean b) {

    }

    @Override
    public void setMakeActivated(boolean b) {

    }

    @Override
    public void setModelActivated(boolean flag) {

    }

    @Override
    public void setFilterCountBar(String s) {

    }

    /**
     * Always reports the year and price views as inactive to the presenter.
     */
    @Override
    public boolean isYearViewActive() {
        return false;
    }

    @Override
    public boolean isPriceViewActive() {
        return false;
    }

    /**
     * The colour, body and vehicle-type calls below are empty here; the vehicle-type rows are
     * shown or hidden by country in initViews instead.
     */
    @Override
    public void setSelectedColor(boolean b) {

    }

    @Override
    public void setSelectedBody(boolean b) {

    }

    @Override
    public void setColorView(String s) {

    }

    @Override
    public void setBodyView(String s) {

    }

    @Override
    public void setColorViewInvisible() {

    }

    @Override
    public void setColorViewVisible() {

    }

    @Override
    public void setColor(int color) {

    }

    @Override
    public void showOrHideVehicleType(int vehicleType) {

    }

    /**
     * Binds every view, wires the listeners, builds the recent list, starts loading the recent
     * searches and applies the country visibility rules. It is called from onCreateView, so all
     * the view fields are null until it has run.
     */
    private void initViews(View rootView) {
        emptyRecentSearchText = (TextView) rootView.findViewById(R.id.empty_recent_search);
        recentListView = (RecyclerView) rootView.findViewById(R.id.recent_content);
        clearBtn = (LinearLayout) rootView.findViewById(R.id.clearFrame);
        clearBtn.setOnClickListener(clearRecentClick);
        viewSaveSearch = (CenteredIconButton) rootView.findViewById(R.id.btn_view_save_search);
        viewSaveSearch.setOnClickListener(viewSaveSearchClick);
        data = new ArrayList<>();
        // Adapter taps are routed to onRecentClickListener, which reads items back by position
        // from this same adapter.
        recentAdapter = new RecentSearchAdapter(mActivity, onRecentClickListener);
        // This LinearLayoutManager is the app's own class from the views package; it takes the
        // RecyclerView as its first argument.
        LinearLayoutManager layoutManager = new LinearLayoutManager(recentListView, LinearLayout.VERTICAL, false);
        layoutManager.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
        recentListView.setLayoutManager(layoutManager);
        recentListView.addItemDecoration(new DividerItemDecoration(mActivity, 1));
        recentListView.setAdapter(recentAdapter);

        // The presenter is built anew with each view. Its load answers through showAllRecentSearch
        // or showEmptyRecentSearch, which use emptyRecentSearchText and recentListView, both bound
        // above.
        recentSearchPresenter = new RecentSearchPresenter(mActivity, new RecentSearchModel(), this);
        recentSearchPresenter.getAllRecentSearch();

        makeView = (TextView) rootView.findViewById(R.id.selectMakeView);
        modelView = (TextView) rootView.findViewById(R.id.selectModelView);
        variantView = (TextView) rootView.findViewById(R.id.selectVariant);
        nickNameView = (TextView) rootView.findViewById(R.id.selectSeries);
        stateView = (TextView) rootView.findViewById(R.id.selectState);
        areaView = (TextView) rootView.findViewById(R.id.selectArea);
        cityView = (TextView) rootView.findViewById(R.id.selectCity);
        areaLabel = (TextView) rootView.findViewById(R.id.lblArea);
        cityLabel = (TextView) rootView.findViewById(R.id.lblCity);
        searchButton = (Button) rootView.findViewById(R.id.searchButton);
        toggleMoreOptions = (SwitchCompat) rootView.findViewById(R.id.toggle);
        toggleMoreOptions.setOnCheckedChangeListener(onCheckedChangeListener);
        searchFrame = (RelativeLayout) rootView.findViewById(R.id.search_frame);
        mPlaceHolder = (RelativeLayout) rootView.findViewById(R.id.placeholder);
        mParentView = (RelativeLayout) rootView.findViewById(R.id.mainFrame);
        // Returning false leaves every touch unconsumed, so child views and scrolling still
        // receive it.
        mParentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        moreOptions = (RelativeLayout) rootView.findViewById(R.id.more_options);
        mLineBlock = (View) rootView.findViewById(R.id.lineBlock);
        searchButton.setOnClickListener(searchClickListener);

        priceView = (TextView) rootView.findViewById(R.id.priceRange);
        priceView.setOnClickListener(priceViewClick);
        yearframe = (TextView) rootView.findViewById(R.id.yearRange);
        // The country returns a View visibility constant, used for both the label and the row.
        rootView.findViewById(R.id.lblVehicleType).setVisibility(ConsumerApplication.mCountry.vechicleTypeVisibility());
        rootView.findViewById(R.id.vehicleType).setVisibility(ConsumerApplication.mCountry.vechicleTypeVisibility());

        btnNew = (LinearLayout) rootView.findViewById(R.id.btnNew);
        btnUsed = (LinearLayout) rootView.findViewById(R.id.btnUsed);

        btnPrivate = (LinearLayout) rootView.findViewById(R.id.privateView);
        btnDealer = (LinearLayout) rootView.findViewById(R.id.dealerView);

        btnPrivate.setOnClickListener(privateClickListener);
        btnDealer.setOnClickListener(dealerClickListener);
        btnNew.setOnClickListener(newClickListener);
        btnUsed.setOnClickListener(usedClickListener);
        yearframe.setOnClickListener(yearClickListener);

        // Make is enabled from the start. Model and variant are enabled and disabled by the
        // presenter through enableModelView and enableVariant.
        makeView.setEnabled(true);
        makeView.setOnClickListener(makeClickListener);
        stateView.setOnClickListener(stateClickListener);
        areaView.setOnClickListener(areaClickListener);
        cityView.setOnClickListener(cityClickListener);
        modelView.setOnClickListener(modelClickListener);
        variantView.setOnClickListener(variantClickListener);

        // Must come after the area, city and nickname views are bound above.
        hideOrShowAreasForCountry();
        hideOrShowNickNameForCountry();
        toolbarUtility = new FeatureFragmentToolbarUtility(mActivity, (Toolbar) rootView.findViewById(R.id.tool_bar));
        toolbarUtility.setTitle(getString(R.string.title_section1));

    }

    private void hideKeyboard() {
        // Hides the keyboard with HIDE_NOT_ALWAYS, whereas hideSoftKeyboard passes 0; both use the
        // window token of the view that has focus.
        InputMethodManager inputManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void hideSoftKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), 0);
    }

    private void hideOrShowNickNameForCountry() {
        // Hides the nickname row for every country, whatever the method name suggests.
        nickNameView.setVisibility(View.GONE);
    }

    private void hideOrShowAreasForCountry() {
        // hasCountryAreaAndCity yields a visibility constant, which is applied to the area and
        // city values and their labels alike.
        areaView.setVisibility(ConsumerApplication.mCountry.hasCountryAreaAndCity());
        cityView.setVisibility(ConsumerApplication.mCountry.hasCountryAreaAndCity());
        areaLabel.setVisibility(ConsumerApplication.mCountry.hasCountryAreaAndCity());
        cityLabel.setVisibility(ConsumerApplication.mCountry.hasCountryAreaAndCity());
    }

    // =============== button click events ==============
    View.OnClickListener priceViewClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            searchPresenter.onPriceClick();
        }
    };
    /**
     * Takes the tapped model from the adapter, lets the country adjust its year fields, flags
     * recentClicked and applies the search through the presenter. The model is then stamped with
     * the current time and saved again.
     */
    private ArrayObjectAdapter.OnElementClickListener onRecentClickListener = new ArrayObjectAdapter.OnElementClickListener() {
        @Override
        public void OnElementClick(View view, int position) {
            RecentSearchModel model = (RecentSearchModel) recentAdapter.getItem(position);
            ConsumerApplication.mCountry.searchInputYearHandleing(model);
            recentClicked = true;
            searchPresenter.onRecentSearchClick(model);
            model.time = System.currentTimeMillis();
            recentSearchPresenter.save(model);

        }
    };

    /**
     * Presenter callback once a search is to run: stores the current input as a recent search,
     * logs it, resets the sort choice and opens the results screen with the presenter's repository
     * in the "search_presenter" extra.
     */
    @Override
    public void search() {
        recentSearchPresenter.addRecentSearch(ConsumerApplication.searchInputData);
        ICarAnalyticEventSender.sendSearchEvent(listingCount + "");
        // Each new search starts from sort option 0, whatever was chosen on an earlier results
        // screen.
        VelreRexPreferenceUtility.setSortingOrderSelection(0);
        Intent intent = new Intent(mActivity, SearchResultActivity.class);
        intent.putExtra("search_presenter", searchPresenter.getRepository());
        mActivity.startActivity(intent);
    }

    @Override
    public void doRecentSearch(RecentSearchModel recentSearchModel) {
        ICarAnalyticEventSender.sendEvent("Recent Search");
        ConsumerApplication.searchInputData = recentSearchModel.searchInput;
        searchPresenter.setInputModel(recentSearchModel.searchInput);
        updateViews();
        Fragment fragment = SearchResultFragment.newInstance(5, searchPresenter.getRepository());
        mActivity.addFragment(fragment, true);
    }

    /**
     * The is*Active queries below always answer false on this screen.
     */
    @Override
    public boolean isMakeViewActive() {
        return false;
    }

    @Override
    public boolean isModelViewActive() {
        return false;
    }

    @Override
    public boolean isCityViewActive() {
        return false;
    }

    @Override
    public boolean isAreaViewActive() {
        return false;
    }

    @Override
    public boolean isStateViewActive() {
        return false;
    }

    @Override
    public boolean isVariantActive() {
        return false;
    }

    /**
     * Empty here: this screen has no filter panel to close.
     */
    @Override
    public void closeFilterWithResults() {

    }

    @Override
    public void showNoConnectionDialog() {
        NetworkInfoUtility.showNoConnectionDialog(mActivity);
    }

    /**
     * The search button only forwards the tap; the presenter decides whether to call search() or
     * showNoConnectionDialog.
     */
    private View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            searchPresenter.onSearch();
        }
    };

    @Override
    public void showConfirmationDialog() {
        // Confirm clears all recent searches; Cancel has a null listener, so it only closes the
        // dialog.
        new AlertDialog.Builder(mActivity, R.style.AlertDialogCustom)
                .setMessage(R.string.are_you_sure_you_want_to_clear_you_recent_searches)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clearRecentSearch();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create().show();
    }

    /**
     * The isAdded guard lets listeners and callbacks call this after the fragment has left its
     * host without reaching the presenter.
     */
    private void updateViews() {
        if (isAdded()) {
            searchPresenter.updateViews();
        }
    }

    private View.OnClickListener makeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            searchPresenter.onMakeClick();
        }
    };
    private View.OnClickListener stateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            searchPresenter.onStateClick();
        }
    };
    /**
     * The condition, type and seller toggles all follow the same pattern: flip a flag in the
     * shared input, redraw, then search again. Example: if isNewType is true, a tap sets it to
     * false, setSelectedNew(false) is expected through updateViews, and a new search runs.
     */
    private View.OnClickListener newClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ConsumerApplication.searchInputData.isNewType = !ConsumerApplication.searchInputData.isNewType;
            updateViews();
            searchPresenter.search();
        }
    };
    /**
     * Same pattern for the used flag; new and used are flipped independently, so both or neither
     * can be set.
     */
    private View.OnClickListener usedClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ConsumerApplication.searchInputData.isUsedType = !ConsumerApplication.searchInputData.isUsedType;
            updateViews();
            searchPresenter.search();
        }
    };
    /**
     * Same pattern for the private-seller flag, independent of the dealer flag.
     */
    private View.OnClickListener privateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ConsumerApplication.searchInputData.isPrivate = !ConsumerApplication.searchInputData.isPrivate;
            updateViews();
            searchPresenter.search();
        }
    };
    /**
     * Same pattern for the dealer flag.
     */
    private View.OnClickListener dealerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ConsumerApplication.searchInputData.isDealer = !ConsumerApplication.searchInputData.isDealer;
            updateViews();
            searchPresenter.search();

        }
    };
    private View.OnClickListener areaClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            searchPresenter.onAreaClick();
        }
    };
    private View.OnClickListener cityClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            searchPresenter.onCityClick();
        }
    };
    private View.OnClickListener modelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            searchPresenter.onModelClick();
        }
    };
    private View.OnClickListener variantClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            searchPresenter.onVariantClick();
        }
    };

    private View.OnClickListener yearClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            searchPresenter.onYearClick();
        }
    };

    private View.OnClickListener clearRecentClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Passes the number of recent searches the adapter holds along with the clear request.
            recentSearchPresenter.onClearRecentClick(recentAdapter.getItemCount());
        }
    };

    /**
     * When offline, only the no-connection dialog appears. Otherwise it logs the tap, then either
     * sends an anonymous user to sign-in or opens the saved searches screen at once.
     */
    View.OnClickListener viewSaveSearchClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!NetworkInfoUtility.isNetworkAvailable()) {
                NetworkInfoUtility.showNoConnectionDialog(getContext());
            } else {
                ICarAnalyticEventSender.sendEvent(getContext()
                        .getString(R.string.flurry_event_view_the_saved_searches_button_clicked));
                // anonymous user: sign in first, then open the saved searches
                if (AuthResponseJson.isCurrentUserAnonymous() == AuthResponseJson.USER_TYPE_ANONYMOUS) {
                    Intent intent = new Intent(mActivity, SplashLoginSignUpActivity.class);
                    // AppFlowManager keeps the tapped view's id and a refresh listener statically,
                    // so they outlive this click.
                    AppFlowManager.setScreenId(v.getId());
                    AppFlowManager.setmRefreshListener(new AppFlowManager.IRefreshListener() {
                        @Override
                        public void refreshData() {
                            // The Handler binds to the looper of the thread that calls
                            // refreshData, and adds the saved-search fragment 100 ms later.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mActivity.addFragment(new SaveSearchFragment(), true);
                                }
                            }, 100);
                        }
                    });
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, SaveSearchesActivity.class);
                    startActivity(intent);
                }
            }
        }
    };

    private boolean isVariantEmpty;
    private boolean isNickNameEmpty;
    private boolean isCityEmpty;
    private boolean isAreaEmpty;
    private boolean isStateEmpty;

    //=============== animation and layout controls related codes =============
    boolean isOpened = false;
    private int mCurrentSelectedPosition = 2;
    /**
     * The switch is disabled for 500 ms after each change, which covers the 300 ms scroll
     * animation and blocks rapid toggling. Checked opens the panel and logs it; unchecked starts
     * the hide animation, and the panel becomes GONE only when the animation ends.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(final CompoundButton compoundButton, boolean isChecked) {
            compoundButton.setEnabled(false);
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    compoundButton.setEnabled(true);
                }
            };
            handler.postDelayed(runnable, 500);
            if (isChecked) {
                showMoreOptions();
                ICarAnalyticEventSender.sendEvent("Display Advanced Search");
            } else {
                hideMoreOptions();
            }
        }
    };
    /**
     * Set true in onWindowFocusChanged and when the placeholder lies inside the display band; set
     * false by attachSearchFrameToPlaceHolder.
     */
    private boolean onViewCreation = false;
    /**
     * Removes itself once the frame has a non-zero width and height. Until then, each layout
     * change places the frame under the line block again.
     */
    View.OnLayoutChangeListener viewChangeListener = new View.OnLayoutChangeListener() {

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            if (searchFrame.getHeight() > 0 && searchFrame.getWidth() > 0) {
                searchFrame.removeOnLayoutChangeListener(this);
            } else {
                attachSearchFrameToPlaceHolder();
            }
        }
    };
    /**
     * Runs the bounds check on every global layout, using the current scroll position.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            onScrollChanged(mObservableScrollView.getScrollY());
        }
    };

    /**
     * On screens with a density of 3 or less, the frame is animated down by its own top. The panel
     * is then shown and the scroll view scrolls to the state row's bottom. Example: at density 2.0
     * the frame moves; at 3.5 only the panel and the scroll change.
     */
    public void showMoreOptions() {
        float density = getResources().getDisplayMetrics().density;
        Log.d("density", "" + density);
        if (density <= 3) {
            searchFrame.animate().translationY(searchFrame.getTop());
        }
        moreOptions.setVisibility(View.VISIBLE);

        scrollTo(mObservableScrollView, stateView.getBottom(), false);
    }

    /**
     * The translation is added to the layout top, so the frame is drawn at twice its top. Example:
     * a top of 400 px gives a Y of 800 px.
     */
    public void fitToBottom() {
        searchFrame.setTranslationY((float) searchFrame.getTop());
    }

    public void hideMoreOptions() {
        // The panel is hidden in scrollTo's end callback, not here, so it stays visible while the
        // scroll animates.
        scrollTo(mObservableScrollView, 0, true);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        onViewCreation = true;
        recentSearchPresenter.getAllRecentSearch();
        if (isAdded())
            updateViews();

        if (moreOptions.isShown()) {
            // setChecked calls the switch listener only when the value changes, so this can start
            // showMoreOptions or hideMoreOptions, and the 500 ms lock.
            toggleMoreOptions.setChecked(true);
        } else {
            toggleMoreOptions.setChecked(false);
        }
        // recentClicked is cleared only when the panel is opened here. If the panel is already
        // open, or the device is offline, the flag stays set until a later focus change.
        if (NetworkInfoUtility.isNetworkAvailable() && recentClicked && !moreOptions.isShown()) {
            showMoreOptions();
            recentClicked = false;
        }
    }

    /**
     * Layout top of the frame, as recorded by attachSearchFrameToPlaceHolder.
     */
    private int searchFrameOldY;

    @Override
    public void onScrollChanged(int scrollY) {
        checkForBoundsInRect();
    }

    /**
     * The placeholder Rect is built from its screen location and size. The display band runs
     * from 20 dp below the toolbar down to the parent height minus the frame height, plus 20 dp.
     * If the placeholder falls inside that band, the frame snaps to the placeholder top minus 20
     * dp. Otherwise, the frame is pushed down by its own top whenever its bottom sits above the
     * parent's bottom.
     */
    public void checkForBoundsInRect() {
        int[] location = new int[2];
        int[] frameLocation = new int[2];
        // Both locations are in screen coordinates, so the placeholder's rect moves as the content
        // scrolls.
        mPlaceHolder.getLocationOnScreen(location);
        searchFrame.getLocationOnScreen(frameLocation);
        Rect placeHolderRect = new Rect(location[0], location[1],
                location[0] + mPlaceHolder.getWidth(), location[1] + mPlaceHolder.getHeight());
        Rect searchFrameRect = new Rect(frameLocation[0], frameLocation[1],
                searchFrame.getWidth(), location[0] + searchFrame.getHeight());
        // Example: at density 3, 20 dp is 60 px; with a toolbar of 168, a parent of 1800 and a
        // frame of 600, the band runs from 228 down to 1260 across the parent's width.
        final Rect displayRect = new Rect(0, toolbarUtility.getToolbar().getHeight() + getPixels(), mParentView.getWidth(), mParentView.getHeight() - searchFrame.getHeight() + getPixels());

        // Rect.intersect replaces placeHolderRect with the overlap when there is one. Example: a
        // placeholder spanning 100 to 300 becomes 228 to 300, so its top is 228 and the frame is
        // set to 168.
        if (placeHolderRect.intersect(displayRect)) {
            onViewCreation = true;
            // The frame is drawn 20 dp above the top of the overlap. Example: a top of 500 gives a
            // Y of 440 at density 3.
            final float lineBottom = (float) (placeHolderRect.top - getPixels());
            searchFrame.setY(lineBottom);

            Display display = mActivity.getWindowManager().getDefaultDisplay();
            int height = display.getHeight();
        } else {
            // Example: a Y of 200 and a height of 600 give a bottom of 800, which is under a
            // parent height of 1800, so fitToBottom runs.
            final float ySearchFrameBottom = searchFrame.getY() + searchFrame.getHeight();
            final float yDisplayRect = mParentView.getHeight();
            if (ySearchFrameBottom < yDisplayRect) {
                fitToBottom();
            }
        }
    }

    // 20dp converted to pixels
    public int getPixels() {
        // Adding 0.5 before the int cast rounds to the nearest pixel. Example: a density of 2.625
        // gives 52.5 + 0.5 = 53.
        float scale = mActivity.getResources().getDisplayMetrics().density;
        int padding_20dp = (int) (20 * scale + 0.5f);

        return padding_20dp;
    }

    @Override
    public int getPixels(int dps) {
        float scale = mActivity.getResources().getDisplayMetrics().density;
        int padding_in_px = (int) (dps * scale + 0.5f);
        return padding_in_px;
    }

    /**
     * Touch start and end from the scroll view need no handling here.
     */
    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent() {

    }

    @Override
    public void showAllRecentSearch(ArrayList<RecentSearchModel> recentSearchModels) {
        emptyRecentSearchText.setVisibility(View.GONE);
        recentListView.setVisibility(View.VISIBLE);
        data = recentSearchModels;
        recentAdapter.setItems(data);
    }

    @Override
    public void showEmptyRecentSearch() {
        // no recent searches: show the empty text instead of the list
        recentListView.setVisibility(View.GONE);
        emptyRecentSearchText.setVisibility(View.VISIBLE);

    }

    @Override
    public void addToRecentSearch(RecentSearchModel recentSearchModel) {
        recentSearchPresenter.addRecentSearch(recentSearchModel.searchInput);
    }

    @Override
    public void clearRecentSearch() {
        recentSearchPresenter.deleteAll();
        recentSearchPresenter.getAllRecentSearch();
    }

    @Override
    public void setModelText(String model) {
        modelView.setText(model);
    }

    /**
     * Generic setter the presenter can use on any TextView it is given.
     */
    @Override
    public void setSelected(TextView view, boolean selected) {
        view.setSelected(selected);
    }

    /**
     * The mileage calls below have no view on this screen and are left empty.
     */
    @Override
    public void enableMileage() {
    }

    @Override
    public void disableMileage() {
    }

    @Override
    public void setMileageRange(int minMileage, int maxMileage) {
    }

    @Override
    public void setMileageMinMax(String displayMinMileage, String displayMaxMileage) {
    }

    /**
     * Variant and model are enabled by the presenter, for instance once a make is chosen; this
     * fragment never enables them itself.
     */
    @Override
    public void enableVariant() {
        variantView.setEnabled(true);
    }

    @Override
    public void enableNickName() {
        nickNameView.setEnabled(true);
    }

    @Override
    public void disableVariant() {
        variantView.setEnabled(false);
    }

    @Override
    public void disableNickName() {
        nickNameView.setEnabled(false);
    }

    @Override
    public void disableModelView() {
        modelView.setEnabled(false);
    }

    @Override
    public void enableModelView() {
        modelView.setEnabled(true);
    }

    /**
     * The presenter sets the button text, such as a result count, along with its enabled state.
     */
    @Override
    public void setSearchButtonText(String text) {
        searchButton.setText(text);
    }

    @Override
    public void enableSearchButton() {
        searchButton.setEnabled(true);
    }

    @Override
    public void disableSearchButton() {
        searchButton.setEnabled(false);
    }

    @Override
    public void disableArea() {
        areaView.setEnabled(false);
    }

    @Override
    public void enableArea() {
        areaView.setEnabled(true);
    }

    @Override
    public void disableCity() {
        cityView.setEnabled(false);
    }

    @Override
    public void enableCity() {
        cityView.setEnabled(true);
    }

    @Override
    public void setMakeText(String make) {
        makeView.setText(make);
    }

    @Override
    public void setStateText(String state) {
        stateView.setText(state);
    }

    @Override
    public void setAreaText(String area) {
        areaView.setText(area);
    }

    @Override
    public void setCityText(String city) {
        cityView.setText(city);
    }

    @Override
    public void setVariantText(String variant) {
        variantView.setText(variant);
    }

    @Override
    public void setNickNameText(String nickNameText) {
        nickNameView.setText(nickNameText);
    }

    @Override
    public void setFromYearText(String fromYearText) {
        fromYearView.setText(fromYearText);
    }

    @Override
    public void setToYearText(String toYearText) {
        toYearView.setText(toYearText);
    }

    /**
     * Transmission selection has no view on this screen.
     */
    @Override
    public void setSelectedAutomatic(boolean isSelected) {

    }

    @Override
    public void setSelectedManual(boolean isSelected) {

    }

    /**
     * These selected states are set by the presenter during updateViews and show the flags flipped
     * by the toggle listeners.
     */
    @Override
    public void setSelectedNew(boolean isSelected) {
        btnNew.setSelected(isSelected);
    }

    @Override
    public void setSelectedUsed(boolean isSelected) {
        btnUsed.setSelected(isSelected);
    }

    @Override
    public void setSelectedDealer(boolean isSelected) {
        btnDealer.setSelected(isSelected);
    }

    @Override
    public void setSelectedPrivate(boolean isSelected) {
        btnPrivate.setSelected(isSelected);
    }

    @Override
    public void setSelectedMake(boolean isSelected) {
        makeView.setSelected(isSelected);
    }

    @Override
    public void setSelectedState(boolean isSelected) {
        stateView.setSelected(isSelected);
    }

    @Override
    public void setSelectedArea(boolean isSelected) {
        areaView.setSelected(isSelected);
    }

    @Override
    public void setSelectedCity(boolean isSelected) {
        cityView.setSelected(isSelected);
    }

    @Override
    public void setSelectedVariant(boolean isSelected) {
        variantView.setSelected(isSelected);
    }

    @Override
    public void setSelectedNickName(boolean isSelected) {
        nickNameView.setSelected(isSelected);
    }

    @Override
    public void setSelectedFromYear(boolean isSelected) {
        fromYearView.setSelected(isSelected);
    }

    @Override
    public void setSelectedToYear(boolean isSelected) {
        toYearView.setSelected(isSelected);
    }

    @Override
    public void setSelectedModel(boolean isSelected) {
        modelView.setSelected(isSelected);
    }

    @Override
    public void updateModel(ConsumerInputData consumerInputData) {
        ConsumerApplication.searchInputData = consumerInputData;
    }

    //=================================================================================================

    @Override
    public void startActivity(VelreRexActivity activity, String expectedTypeName, int requestCode) {
        Intent intent = new Intent(mActivity, activity.getClass());
        intent.putExtra("vehicle_type", expectedTypeName);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Empty on this screen.
     */
    @Override
    public void startActivity(String str, String vehicleTypeId, int showBackButtonId, FilterData filterData) {

    }

    // handle put extra for activity
    @Override
    public void startActivityWithExtra(PickerActivity activity, String expecteTypeName, String typeName, int keyValue) {
        Intent intent = new Intent(mActivity, activity.getClass());
        intent.putExtra(typeName, keyValue);
        intent.putExtra("vehicle_type", expecteTypeName);
        // The builder fills the empty FilterData from the current shared input; the result is
        // passed as a Parcelable under "extra_search_params".
        FilterData displayDatas = new FilterData();
        displayDatas = new FilterData.FilterBuilder(ConsumerApplication.searchInputData, displayDatas).build();
        intent.putExtra("extra_search_params", (Parcelable) displayDatas);

        // Picker results always come back with request code 1000, whatever key is passed.
        startActivityForResult(intent, 1000);
    }

    @Override
    public boolean isNetworkAvailable() {
        return NetworkInfoUtility.isNetworkAvailable();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        searchPresenter.setInputModel(ConsumerApplication.searchInputData);
        searchPresenter.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        if (item.getItemId() == R.id.menu_search_fragment_reset) {
            ConsumerApplication.searchInputData = new ConsumerInputData();
            ConsumerApplication.searchInputData.priceMin = "1";
            ConsumerApplication.searchInputData.priceMax = "";
            ConsumerApplication.mCountry.setYearMinForFilter();
            searchPresenter.resetModel();
            updateViews();
        } else if (item.getItemId() == android.R.id.home) {
            mActivity.onBackPressed();
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
