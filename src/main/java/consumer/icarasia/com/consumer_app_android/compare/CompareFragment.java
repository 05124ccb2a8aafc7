/*
 * Shows two car listings side by side, filling a left and a right slot from the shared compare
 * list in ConsumerApplication.mCompareData, where an entry whose mPosition is 1 goes left and any
 * other entry goes right. init runs setUpData to copy each slot's listing id, Result, image URL
 * and CompareModel into fields, and then callWebAPIs requests the detail of each slot that has an
 * id. Each success or error listener stores a SearchDetailJson (a placeholder on error) and calls
 * setLeftData or setUpRightData; with two cars these wait through mApiCounter until both requests
 * have answered. setUpAdapterData then fills the header views and hands ten labelled rows to
 * CompareAdapter. The cross buttons remove a car from the compare list and rebuild the rows with
 * empty placeholders for that side.
 */
package consumer.icarasia.com.consumer_app_android.compare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.icarasia.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.analytics.AnalyticsUtility;
import consumer.velrerex.com.consumer_app_android.analytics.fabric.ICarFabricAnswers;
import consumer.velrerex.com.consumer_app_android.data.CompareModel;
import consumer.icarasia.com.consumer_app_android.detail.DetailActivity;
import consumer.velrerex.com.consumer_app_android.fragment.ICarFragment;
import consumer.icarasia.com.consumer_app_android.helper.CompareDataHelper;
import consumer.icarasia.com.consumer_app_android.helper.ICarDateUtil;
import consumer.icarasia.com.consumer_app_android.helper.SearchHelper;
import consumer.icarasia.com.consumer_app_android.helper.SpecificationEquipmentTranslationHelper;
import consumer.velrerex.com.consumer_app_android.home.utility.HotDealPrettyTimeUtility;
import consumer.velrerex.com.consumer_app_android.json.Account;
import consumer.velrerex.com.consumer_app_android.json.AccountResult;
import consumer.velrerex.com.consumer_app_android.json.Profiles;
import consumer.velrerex.com.consumer_app_android.json.Result;
import consumer.velrerex.com.consumer_app_android.json.SearchDetailJson;
import consumer.velrerex.com.consumer_app_android.network.ConsumerSearchClient;
import consumer.velrerex.com.consumer_app_android.network.GsonRequest;
import consumer.velrerex.com.consumer_app_android.network.VelreRexHttpErrorHandler;
import consumer.velrerex.com.consumer_app_android.savecar.fragment.SavedCarFragment;
import velrerex.consumer.search.main.SearchActivity;
import consumer.velrerex.com.consumer_app_android.compare.CompareAdapter;
import consumer.velrerex.com.consumer_app_android.searchresult.SearchResultFragment;
import consumer.velrerex.com.consumer_app_android.utility.FeatureFragmentToolbarUtility;
import consumer.velrerex.com.consumer_app_android.utility.ImageUtility;
import consumer.velrerex.com.consumer_app_android.utility.MileageFormatterUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Left and right state is kept in parallel field sets (listing id, Result, image URL,
 * CompareModel, detail JSON, request and header views), and most methods come in left/right pairs
 * that work the same way on their own set.
 */
public class CompareFragment extends ICarFragment {

    /**
     * Written into the colour name and profile type of the placeholder detail built when a request
     * fails, so the colour cell shows this text and the seller type row is derived from it.
     */
    private static final String ERROR_TEXT = "Temporary not available";
    /**
     * Shown in every cell and price view that has no value; getEmptyResult and the no-argument
     * getEmptySearchDetailJson fill their fields with it.
     */
    private static final String EMPTY_TEXT = "-";

    /**
     *
     * Got true from home otherwise it equals to false
     */
    public static final String IS_FROM_HOME_SCREEN = "is_from_home_screen";

    // DATA MEMBERS
    private List<CompareModel> mReferenceOfCompareData;

    /**
     * Made visible and animated by showRecyclerView once an adapter has been set.
     */
    private RecyclerView mRecyclerView;
    /**
     * Clicking it runs mLeftCarSelectionClick, which setUpAdapterData attaches; it shows the car
     * photo, or the compare placeholder when the slot is empty.
     */
    private ImageView mLeftCarImageView;
    private ImageView mRightCarImageView;
    private TextView mModelLeftCarTextView;
    private TextView mModelRightCarTextView;
    /**
     * Its toolbar is also the shared element for the scene transitions started by both image click
     * listeners.
     */
    private FeatureFragmentToolbarUtility toolbarUtility;
    /**
     * Shown by setUpAdapterData when the left slot holds a car and hidden when the slot is
     * emptied; clicking it runs onLeftCrossClickListener.
     */
    private ImageView mCrossLeftImageView;
    private ImageView mCrossRightImageView;

    /**
     * Its visibility decides what a tap on the left image does: hidden opens the car detail, shown
     * opens search or closes the activity.
     */
    private TextView mLeftAddCarTextView;
    private TextView mRightAddCarTextView;

    // web service calls
    private ConsumerSearchClient mConsumerSearchClient;
    /**
     * Key for the left detail request, also sent as Intent.EXTRA_TEXT to DetailActivity and to the
     * panels' refreshView; it is null when no car sits on the left, so callWebAPIs skips that
     * request.
     */
    private String mLeftListingId;
    private String mRightListingId;

    /**
     * Replaced by a new adapter with a fresh row list on every call to setUpAdapterData.
     */
    private CompareAdapter compareAdapter;

    /**
     * Assigned only in setUpData and used for the early image load when two cars are compared.
     */
    private String mLeftImageUrl;
    private String mRightImageUrl;

    // boolean to check wether come from home screen
    private boolean isFromHomeScreen;
    /**
     * Counts the first detail answer in the two-car case. Example: left answers first, so
     * setLeftData moves it from 0 to 1 and draws nothing; when right answers, setUpRightData sees
     * 1 and builds the table with both.
     */
    private int mApiCounter = 0;
    /**
     * Listing data copied from the compare list; updateDataLocally edits it in place, and its null
     * checks cover a slot that never got a car.
     */
    private Result mLeftResult;
    private Result mRightResult;
    /**
     * Detail answer for the left slot, or the ERROR_TEXT placeholder after a failed request; null
     * until one of the left listeners has run.
     */
    private SearchDetailJson mLeftSearchDetailJson;
    private SearchDetailJson mRightSearchDetailJson;
    /**
     * Kept so the error handler can be handed the request it belongs to.
     */
    private GsonRequest mLeftDataGsonRequest;
    private GsonRequest mRightDataGsonRequest;

    /*
   * This method is containing error which occurs while calling search web API.
   */
    private VelreRexHttpErrorHandler.IErrorNotifier errorForLeftData = new VelreRexHttpErrorHandler.IErrorNotifier() {
        @Override
        public void notifyOnError(String errorMessage) {
            // A failure still goes through setLeftData, so it counts toward mApiCounter and the
            // two-car table is still built, with ERROR_TEXT in the left colour cell.
            mLeftSearchDetailJson = getEmptySearchDetailJson(ERROR_TEXT, ERROR_TEXT);
            setLeftData();
        }
    };
    /**
     * Default price text; manageHotdeal writes the formatted price here when the car is not a hot
     * deal.
     */
    private TextView mPriceLeftTextView;
    private TextView mPriceRightTextView;

    // both right and left hot deal view ref.
    private View leftDefaultPriceInlucdeView;
    /**
     * Hot-deal include shown in place of the default price when the listing hides its price; it
     * holds the time left until the deal expires.
     */
    private View leftHotDealExpiryPriceInlucdeView;
    /**
     * Hot-deal include shown when the listing does show its price.
     */
    private View leftHotDealPricetPriceInlucdeView;
    private TextView leftHotDealExpiryTextView;
    private TextView leftHotDealPriceTextView;

    /**
     * Right-side counterparts of the left price views, passed to manageHotdeal in the same order.
     */
    private View rightDefaultPriceInlucdeView;
    private View rightHotDealExpiryPriceInlucdeView;
    private View rightHotDealPricetPriceInlucdeView;
    private TextView rightHotDealExpiryTextView;
    private TextView rightHotDealPriceTextView;


    /*
     * This method is containing success response
     */
    private Response.Listener<SearchDetailJson> successForLeftData = new Response.Listener<SearchDetailJson>() {
        @Override
        public void onResponse(SearchDetailJson searchJson) {

            // The answer is stored before setLeftData runs because the two-car build reads both
            // stored answers, whichever one arrives last.
            mLeftSearchDetailJson = searchJson;
            setLeftData();


        }
    };
    /**
     * Hidden by showRecyclerView when the rows are ready.
     */
    private ProgressBar mProgressBar;
    /**
     * Compare list entry in the left slot; setUpAdapterData loads its mUrl, and it is the item the
     * left cross removes.
     */
    private CompareModel mLeftCompareModel;
    private CompareModel mRightCompareModel;


    /*
   * This method is containing success response
   */
    private Response.Listener<SearchDetailJson> successForRightData = new Response.Listener<SearchDetailJson>() {
        @Override
        public void onResponse(SearchDetailJson searchJson) {

            // Stored first for the same reason as on the left: the final build reads both answers
            // from fields.
            mRightSearchDetailJson = searchJson;
            setUpRightData();


        }
    };


    /*
      * This method is containing error which occurs while calling search web API.
      */
    private VelreRexHttpErrorHandler.IErrorNotifier errorForRightData = new VelreRexHttpErrorHandler.IErrorNotifier() {
        @Override
        public void notifyOnError(String errorMessage) {
            // Like the left error path, a failure still reaches the counter so the table is built
            // with ERROR_TEXT on this side.
            mRightSearchDetailJson = getEmptySearchDetailJson(ERROR_TEXT, ERROR_TEXT);
            setUpRightData();
        }
    };

    /**
     * setHasOptionsMenu(true) makes the host deliver onCreateOptionsMenu and onOptionsItemSelected
     * to this fragment.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * The home-screen flag has to be read before init, because init sends it with the compare
     * event and setUpAdapterData uses it to decide whether an empty list pops the back stack.
     * Without arguments it stays false.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (getArguments() != null) {
            isFromHomeScreen = getArguments().getBoolean(IS_FROM_HOME_SCREEN, false);
        }

        mRootView = inflater.inflate(R.layout.fragment_compare, container, false);
        init();
        return mRootView;
    }

    /**
     * Order matters here: the views are looked up first, setUpData then fills the slot fields and
     * header views, and only after that can callWebAPIs use the listing ids it set.
     */
    private void init() {

        // Fabric call
        if (isFromHomeScreen) {
            // The event label tells the two entry points apart: "Home" when the flag is set,
            // "Listing" otherwise.
            ICarFabricAnswers.sendCompareEvent("Home");
        } else {
            ICarFabricAnswers.sendCompareEvent("Listing");
        }
        String screenName = getString(R.string.compare);
        AnalyticsUtility.sendScreenName(screenName);

        toolbarUtility = new FeatureFragmentToolbarUtility(mActivity, (Toolbar) mRootView.findViewById(R.id.tool_bar));
        toolbarUtility.setTitle(getString(R.string.compare));

        // The field holds the same list object as ConsumerApplication.mCompareData, so each later
        // size check reads the current shared list.
        mReferenceOfCompareData = ConsumerApplication.mCompareData;
        mRecyclerView = (RecyclerView) findViewById(R.id.compareRecyclerView);
        mProgressBar = (ProgressBar) findViewById(R.id.compareProgressBar);
        mLeftCarImageView = (ImageView) findViewById(R.id.compareCarLeftCarImageView);
        mRightCarImageView = (ImageView) findViewById(R.id.compareCarRightCarImageView);

        mLeftAddCarTextView = (TextView) findViewById(R.id.compareCarLeftAddCarTextView);
        mRightAddCarTextView = (TextView) findViewById(R.id.compareCarRightAddCarTextView);

        mCrossLeftImageView = (ImageView) findViewById(R.id.compareCarLeftCrossImageView);
        // Both cross listeners are attached here; setUpAdapterData only toggles the crosses'
        // visibility afterwards.
        mCrossLeftImageView.setOnClickListener(onLeftCrossClickListener);

        mCrossRightImageView = (ImageView) findViewById(R.id.compareCarRightCrossImageView);
        mCrossRightImageView.setOnClickListener(onRightCrossClickListener);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mModelLeftCarTextView = (TextView) findViewById(R.id.compareCarLeftModelTextView);
        mModelRightCarTextView = (TextView) findViewById(R.id.compareCarRightModelTextView);

        leftDefaultPriceInlucdeView = findViewById(R.id.includeCompareLeftDefaultPrice);
        leftHotDealExpiryPriceInlucdeView = findViewById(R.id.includeCompareLeftHotDealExpiryView);
        leftHotDealPricetPriceInlucdeView = findViewById(R.id.includeCompareLeftHotDealPriceView);
        mPriceLeftTextView = (TextView) findViewById(R.id.activityCompareCarLeftPriceTextView);
        leftHotDealExpiryTextView = (TextView) findViewById(R.id.left_hotDealExpiryView);
        leftHotDealPriceTextView = (TextView) findViewById(R.id.left_hotDealPriceView);

        rightDefaultPriceInlucdeView = findViewById(R.id.includeCompareRightDefaultPrice);
        rightHotDealExpiryPriceInlucdeView = findViewById(R.id.includeCompareRightHotDealExpiryView);
        rightHotDealPricetPriceInlucdeView = findViewById(R.id.includeCompareRightHotDealPriceView);
        mPriceRightTextView = (TextView) findViewById(R.id.compareCarRightPriceTextView);
        rightHotDealExpiryTextView = (TextView) findViewById(R.id.right_hotDealExpiryView);
        rightHotDealPriceTextView = (TextView) findViewById(R.id.right_hotDealPriceView);


        setUpData();


        // With no cars, setUpData has already built an all-dash table and no request is made, but
        // the client is still created.
        if (mReferenceOfCompareData.size() == 0) {

            mConsumerSearchClient = new ConsumerSearchClient(mActivity);

        } else {
            callWebAPIs();
        }


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only hides the navigation item if it is present; this method inflates no menu of its
        // own.
        MenuItem menuItem = menu.findItem(R.id.action_navigation);

        // Hide the navigation action item
        if (menuItem != null) {
            menuItem.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // menu item click will handle here
        int id = item.getItemId();
        // The toolbar's home button behaves like the back key.
        if (id == android.R.id.home) {
            mActivity.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void performMenuItemClick(MenuItem item) {

    }


    /**
     * This will set the left data; when two cars are compared it waits until both requests have answered.
     */
    private void setLeftData() {
        // With two cars the build waits for both answers through mApiCounter. With any other size
        // this is the only car, so the right side gets empty placeholders at once.
        if (mReferenceOfCompareData.size() == 2) {
            if (mApiCounter == 1) {
                setUpAdapterData(mLeftSearchDetailJson, mLeftResult, mRightSearchDetailJson, mRightResult);
            } else {
                mApiCounter++;
            }
        } else {
            setUpAdapterData(mLeftSearchDetailJson, mLeftResult, getEmptySearchDetailJson(), getEmptyResult());
        }
    }


    /**
     * This will set the right data; when two cars are compared it waits until both requests have answered.
     */
    private void setUpRightData() {


        // Same counting as setLeftData; with a single car the left side is filled with empty
        // placeholders instead.
        if (mReferenceOfCompareData.size() == 2) {
            if (mApiCounter == 1) {
                setUpAdapterData(mLeftSearchDetailJson, mLeftResult, mRightSearchDetailJson, mRightResult);
            } else {
                mApiCounter++;
            }
        } else {
            setUpAdapterData(getEmptySearchDetailJson(), getEmptyResult(), mRightSearchDetailJson, mRightResult);
        }
    }


    /*
 * To set up data on image,model and listing id
 */
    private void setUpData() {
        // An entry with mPosition 1 is the left car; with two entries the other one goes right,
        // whatever its own mPosition is.
        if (mReferenceOfCompareData.size() == 2) {
            if (mReferenceOfCompareData.get(0).mPosition == 1) {

                mLeftListingId = mReferenceOfCompareData.get(0).mResult.listing_id;
                mLeftResult = mReferenceOfCompareData.get(0).mResult;
                mLeftImageUrl = mReferenceOfCompareData.get(0).mUrl;
                mLeftCompareModel = mReferenceOfCompareData.get(0);

                mRightListingId = mReferenceOfCompareData.get(1).mResult.listing_id;
                mRightResult = mReferenceOfCompareData.get(1).mResult;
                mRightImageUrl = mReferenceOfCompareData.get(1).mUrl;
                mRightCompareModel = mReferenceOfCompareData.get(1);
            } else {
                mLeftListingId = mReferenceOfCompareData.get(1).mResult.listing_id;
                mLeftResult = mReferenceOfCompareData.get(1).mResult;
                mLeftImageUrl = mReferenceOfCompareData.get(1).mUrl;
                mLeftCompareModel = mReferenceOfCompareData.get(1);

                mRightListingId = mReferenceOfCompareData.get(0).mResult.listing_id;
                mRightResult = mReferenceOfCompareData.get(0).mResult;
                mRightImageUrl = mReferenceOfCompareData.get(0).mUrl;
                mRightCompareModel = mReferenceOfCompareData.get(0);



            }


            // Shows both photos, models and prices right away, before the detail requests answer.
            setUpImageModelPrice(mLeftImageUrl, mLeftResult.model, mLeftResult.price, mRightImageUrl, mRightResult.model, mRightResult.price);
        } else if (mReferenceOfCompareData.size() == 1) {
            // With one car only that slot's fields are set and the other slot's fields stay null.
            // callWebAPIs then sends a single request, and the else branch of setLeftData or
            // setUpRightData fills the other side with placeholders.
            if (mReferenceOfCompareData.get(0).mPosition == 1) {
                mLeftListingId = mReferenceOfCompareData.get(0).mResult.listing_id;
                mLeftResult = mReferenceOfCompareData.get(0).mResult;
                mLeftImageUrl = mReferenceOfCompareData.get(0).mUrl;
                mLeftCompareModel = mReferenceOfCompareData.get(0);
                // The placeholder stays until the detail answer triggers setUpAdapterData, which
                // loads the real photo.
                mLeftCarImageView.setImageResource(R.drawable.compare_placeholder);
            } else {
                mRightListingId = mReferenceOfCompareData.get(0).mResult.listing_id;
                mRightResult = mReferenceOfCompareData.get(0).mResult;
                mRightImageUrl = mReferenceOfCompareData.get(0).mUrl;
                mRightCompareModel = mReferenceOfCompareData.get(0);
                mRightCarImageView.setImageResource(R.drawable.compare_placeholder);
            }
        } else {
            // No cars: both slots get placeholders and setEmptyForBothCars builds a table of
            // dashes, which may also pop the back stack in setUpAdapterData.
            mLeftCarImageView.setImageResource(R.drawable.compare_placeholder);
            mRightCarImageView.setImageResource(R.drawable.compare_placeholder);
            setEmptyForBothCars();
        }

    }


    /*
  * Requests the detail data of the selected cars
  */
    private void callWebAPIs() {
        // A new client is created on each call.
        mConsumerSearchClient = new ConsumerSearchClient(mActivity);
        if (mLeftListingId != null) {

            // getErrorListener wraps the notifier. The handler has to exist before the request
            // because getSearchDetail takes it, so it is given the finished request afterwards
            // through setRequest.
            VelreRexHttpErrorHandler leftErrorHandler = getErrorListener(errorForLeftData);
            mLeftDataGsonRequest = mConsumerSearchClient.getSearchDetail(mLeftListingId, successForLeftData, leftErrorHandler);
            leftErrorHandler.setRequest(mLeftDataGsonRequest);
        }

        if (mRightListingId != null) {
            VelreRexHttpErrorHandler rightErrorHandler = getErrorListener(errorForRightData);
            mRightDataGsonRequest = mConsumerSearchClient.getSearchDetail(mRightListingId, successForRightData, rightErrorHandler);
            rightErrorHandler.setRequest(mRightDataGsonRequest);
        }

    }

    /**
     * To set up data on Adapter of RecyclerView
     */
    private void setUpAdapterData(SearchDetailJson searchLeftDetailJson, Result leftResult, SearchDetailJson searchRightDetailJson, Result rightResult) {

        try {
            // An empty compare list closes this screen when it was opened from anywhere but the
            // home screen; from home the empty table stays. The rows are still built after
            // popBackStack has been requested.
            if (mReferenceOfCompareData.size() == 0 && !isFromHomeScreen) {
                mActivity.getSupportFragmentManager().popBackStack();
            }

            // Each cell starts as EMPTY_TEXT and keeps that value if its side's block throws
            // before assigning it.
            String leftMileage = EMPTY_TEXT;
            String rightMileage = EMPTY_TEXT;
            String leftModificationDate = EMPTY_TEXT;
            String rightModificationDate = EMPTY_TEXT;
            String leftSellerType = EMPTY_TEXT;
            String rightSellerType = EMPTY_TEXT;
            String leftEngine = EMPTY_TEXT;
            String rightEngine = EMPTY_TEXT;

            // Set before the side blocks run; a side's catch overwrites it with EMPTY_TEXT.
            mModelLeftCarTextView.setText(leftResult.model);
            mModelRightCarTextView.setText(rightResult.model);

            // manage left result
            try {
                // Any exception in this block, for example from a null mLeftCompareModel, switches
                // the slot to its empty look: default price view with a dash, placeholder image,
                // add-car label and hidden cross. Values assigned before the throw are kept, so a
                // mileage computed before a later step fails still appears in its row.
                manageHotdeal(leftResult, leftDefaultPriceInlucdeView, leftHotDealExpiryPriceInlucdeView, leftHotDealPricetPriceInlucdeView, mPriceLeftTextView, leftHotDealExpiryTextView, leftHotDealPriceTextView);
                mLeftCarImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageUtility utilityLeft = new ImageUtility(mLeftCompareModel.mUrl);
                utilityLeft.loadImage(mLeftCarImageView);
                mLeftCarImageView.setOnClickListener(mLeftCarSelectionClick);
                mLeftAddCarTextView.setVisibility(View.GONE);
                mCrossLeftImageView.setVisibility(View.VISIBLE);

                leftMileage = MileageFormatterUtility.formateMileage(leftResult.type, leftResult.mileage, leftResult.mileage_range);
                leftModificationDate = ConsumerApplication.mCountry.formatDateForUI(ICarDateUtil.getDate(leftResult.modification_date));
                // The seller type comes from the account's first profile; the placeholder JSON
                // holds exactly one profile, so this chain also resolves for an empty slot.
                leftSellerType = searchLeftDetailJson.account.result.profiles.get(0).profile_type;
                // Example: engine_cc "1500" gives "1500 cc"; an empty Result would give "- cc" if
                // the block gets this far.
                leftEngine = leftResult.engine_cc + " cc";
            } catch (Exception e) {
                leftDefaultPriceInlucdeView.setVisibility(View.VISIBLE);
                leftHotDealExpiryPriceInlucdeView.setVisibility(View.GONE);
                leftHotDealPricetPriceInlucdeView.setVisibility(View.GONE);
                mPriceLeftTextView.setText(EMPTY_TEXT);
                mModelLeftCarTextView.setText(EMPTY_TEXT);
                mLeftCarImageView.setImageResource(R.drawable.compare_placeholder);
                mLeftCarImageView.setScaleType(ImageView.ScaleType.CENTER);
                mLeftCarImageView.setOnClickListener(mLeftCarSelectionClick);
                mLeftAddCarTextView.setVisibility(View.VISIBLE);
                mCrossLeftImageView.setVisibility(View.GONE);

            }

            // manage right result
            try {
                // Mirrors the left block for the right slot, with the same fallback on any
                // exception.
                manageHotdeal(rightResult, rightDefaultPriceInlucdeView, rightHotDealExpiryPriceInlucdeView, rightHotDealPricetPriceInlucdeView, mPriceRightTextView, rightHotDealExpiryTextView, rightHotDealPriceTextView);
                mRightCarImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageUtility utilityLeft = new ImageUtility(mRightCompareModel.mUrl);
                utilityLeft.loadImage(mRightCarImageView);
                mRightCarImageView.setOnClickListener(mRightCarSelectionClick);
                mRightAddCarTextView.setVisibility(View.GONE);
                mCrossRightImageView.setVisibility(View.VISIBLE);
                rightMileage = MileageFormatterUtility.formateMileage(rightResult.type, rightResult.mileage, rightResult.mileage_range);
                rightModificationDate = ConsumerApplication.mCountry.formatDateForUI(ICarDateUtil.getDate(rightResult.modification_date));
                // Same first-profile lookup as on the left; the placeholder detail supplies one
                // profile for an empty right slot.
                rightSellerType = searchRightDetailJson.account.result.profiles.get(0).profile_type;
                rightEngine = rightResult.engine_cc + " cc";
            } catch (Exception e) {
                rightDefaultPriceInlucdeView.setVisibility(View.VISIBLE);
                rightHotDealExpiryPriceInlucdeView.setVisibility(View.GONE);
                rightHotDealPricetPriceInlucdeView.setVisibility(View.GONE);
                mPriceRightTextView.setText(EMPTY_TEXT);
                mModelRightCarTextView.setText(EMPTY_TEXT);
                mRightCarImageView.setImageResource(R.drawable.compare_placeholder);
                mRightCarImageView.setScaleType(ImageView.ScaleType.CENTER);
                mRightCarImageView.setOnClickListener(mRightCarSelectionClick);
                mRightAddCarTextView.setVisibility(View.VISIBLE);
                mCrossRightImageView.setVisibility(View.GONE);
            }

            // Used to translate the transmission, type and seller type values; the other cells are
            // shown as they come.
            SpecificationEquipmentTranslationHelper translationHelper = new SpecificationEquipmentTranslationHelper();

            // Data Decleration
            List<CompareAdapter.CarCompareModel> carCompareModels = new ArrayList<>();
            // Each row holds the left value, the label and the right value. The order of the adds
            // is the order of the rows on screen, ten in all.
            carCompareModels.add(new CompareAdapter.CarCompareModel(leftResult.year, getString(R.string.lblYear), rightResult.year));
            carCompareModels.add(new CompareAdapter.CarCompareModel(leftResult.make, getString(R.string.compare_label_make), rightResult.make));
            carCompareModels.add(new CompareAdapter.CarCompareModel(leftMileage, getString(R.string.lblMileage), rightMileage));
            carCompareModels.add(new CompareAdapter.CarCompareModel(leftEngine, getString(R.string.engine), rightEngine));
            carCompareModels.add(new CompareAdapter.CarCompareModel(translationHelper.getTranslatedValue(leftResult.transmission), getString(R.string.transmission), translationHelper.getTranslatedValue(rightResult.transmission)));
            carCompareModels.add(new CompareAdapter.CarCompareModel(translationHelper.getTranslatedValue(leftResult.type), getString(R.string.car_type), translationHelper.getTranslatedValue(rightResult.type)));
            carCompareModels.add(new CompareAdapter.CarCompareModel(leftResult.state, getString(R.string.location), rightResult.state));
            carCompareModels.add(new CompareAdapter.CarCompareModel(translationHelper.getTranslatedValue(SearchHelper.getSellerType(leftSellerType)), getString(R.string.seller_type), translationHelper.getTranslatedValue(SearchHelper.getSellerType(rightSellerType))));
            // The colour row is the only one of its kind here: it also carries both hex values
            // next to the colour names.
            carCompareModels.add(new CompareAdapter.CarCompareModelWithColor(searchLeftDetailJson.color_name, getString(R.string.colour), searchRightDetailJson.color_name, searchLeftDetailJson.color_hex_value, searchRightDetailJson.color_hex_value));
            carCompareModels.add(new CompareAdapter.CarCompareModel(leftModificationDate, getString(R.string.modification_date), rightModificationDate));
            compareAdapter = new CompareAdapter(carCompareModels);
            // Setting the new adapter replaces the previous rows completely on every rebuild.
            mRecyclerView.setAdapter(compareAdapter);
            showRecyclerView();
        } catch (Exception e) {

        }
    }

    /**
     * this will show recycler view and it's animation
     */
    private void showRecyclerView() {
        // The progress bar stays visible until the first successful build reaches this point.
        mProgressBar.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.bottom_to_top));
    }


    /**
     * This will return empty result object
     *
     * @return the data required
     */
    private Result getEmptyResult() {
        // Fields not assigned here, such as model, price and listing_id, keep whatever default
        // Result gives them.
        Result result = new Result();
        result.engine_cc = EMPTY_TEXT;
        result.year = EMPTY_TEXT;
        result.transmission = EMPTY_TEXT;
        result.mileage = EMPTY_TEXT;
        result.state = EMPTY_TEXT;
        result.type = EMPTY_TEXT;
        result.modification_date = EMPTY_TEXT;
        result.make = EMPTY_TEXT;
        return result;
    }


    /***
     * This will return empty data of specification json
     *
     * @return the data required
     */
    private SearchDetailJson getEmptySearchDetailJson() {
        // Dashes for both colour and seller type, used for a slot that holds no car.
        return getEmptySearchDetailJson(EMPTY_TEXT, EMPTY_TEXT);

    }


    /**
     * This will return empty data of specification json with provided specifications
     *
     * @return the data required
     */
    private SearchDetailJson getEmptySearchDetailJson(String color, String profileType) {
        // Builds the full account.result.profiles chain with one entry, so setUpAdapterData can
        // read profiles.get(0).profile_type for this placeholder.
        SearchDetailJson searchDetailJson = new SearchDetailJson();
        searchDetailJson.color_hex_value = "";
        searchDetailJson.color_name = color;


        Account account = new Account();
        AccountResult accountResult = new AccountResult();
        accountResult.profiles = new ArrayList<Profiles>();
        accountResult.profiles.add(new Profiles());
        account.result = accountResult;
        account.result.profiles.get(0).profile_type = profileType;

        searchDetailJson.account = account;
        return searchDetailJson;
    }

    /**
     * Set options for Image,car model and car price
     */
    private void setUpImageModelPrice(String leftImageUrl, String modelLeftCar, String priceLeftCar, String rightImageUrl, String modelRightCar, String priceRightCar) {
        // Display image
        ImageUtility utilityLeft = new ImageUtility(leftImageUrl);
        // Images load from the URLs copied in setUpData; setUpAdapterData loads them again from
        // the CompareModel once the details arrive.
        utilityLeft.loadImage(mLeftCarImageView);
        mLeftCarImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        ImageUtility utilityRight = new ImageUtility(rightImageUrl);
        utilityRight.loadImage(mRightCarImageView);
        mRightCarImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        mModelLeftCarTextView.setText(modelLeftCar);


        mModelRightCarTextView.setText(modelRightCar);

        //manage left hot deal
        try {
            // On any exception the default price view shows EMPTY_TEXT and both hot-deal views are
            // hidden.
            manageHotdeal(mLeftResult, leftDefaultPriceInlucdeView, leftHotDealExpiryPriceInlucdeView, leftHotDealPricetPriceInlucdeView, mPriceLeftTextView, leftHotDealExpiryTextView, leftHotDealPriceTextView);
        } catch (Exception e) {
            leftDefaultPriceInlucdeView.setVisibility(View.VISIBLE);
            leftHotDealExpiryPriceInlucdeView.setVisibility(View.GONE);
            leftHotDealPricetPriceInlucdeView.setVisibility(View.GONE);
            mPriceLeftTextView.setText(EMPTY_TEXT);
        }

        // manage right hot deal
        try {
            manageHotdeal(mRightResult, rightDefaultPriceInlucdeView, rightHotDealExpiryPriceInlucdeView, rightHotDealPricetPriceInlucdeView, mPriceRightTextView, rightHotDealExpiryTextView, rightHotDealPriceTextView);
        } catch (Exception e) {
            rightDefaultPriceInlucdeView.setVisibility(View.VISIBLE);
            rightHotDealExpiryPriceInlucdeView.setVisibility(View.GONE);
            rightHotDealPricetPriceInlucdeView.setVisibility(View.GONE);
            mPriceRightTextView.setText(EMPTY_TEXT);
        }


    }

    /**
     * Removes the left car from the shared compare list, rebuilds the table with the left side
     * empty, hides the cross, then tells any open search-result or saved-car panel to refresh that
     * listing. Nothing happens if no car was ever placed on the left.
     */
    private View.OnClickListener onLeftCrossClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mLeftCompareModel != null) {

                CompareDataHelper.removeCompareItem(mLeftCompareModel);
                setUpLeftEmpty();
                mCrossLeftImageView.setVisibility(View.GONE);
                if (SearchResultFragment.panel != null) {
                    SearchResultFragment.panel.refreshView(mLeftListingId);
                }
                if (SavedCarFragment.panel != null) {
                    SavedCarFragment.panel.refreshView(mLeftListingId);
                }
                if (SearchResultFragment.panel != null || SavedCarFragment.panel != null) {
                    // The id is cleared only after at least one panel has been told, so the
                    // refresh calls above still receive it.
                    mLeftListingId = null;
                }
            }
        }
    };


    /**
     * Same steps as the left cross, applied to the right slot.
     */
    private View.OnClickListener onRightCrossClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mRightCompareModel != null) {
                CompareDataHelper.removeCompareItem(mRightCompareModel);
                setUpRightEmpty();
                mCrossRightImageView.setVisibility(View.GONE);
                if (SearchResultFragment.panel != null) {
                    SearchResultFragment.panel.refreshView(mRightListingId);
                }
                if (SavedCarFragment.panel != null) {
                    SavedCarFragment.panel.refreshView(mRightListingId);
                }
                if (SearchResultFragment.panel != null || SavedCarFragment.panel != null) {
                    mRightListingId = null;
                }
            }
        }
    };


    /**
     * Clears the left car and refreshes the comparison list.
     */
    private void setUpLeftEmpty() {
        // Runs after the removal, so a size of 1 means the right car remains and keeps its data.
        // Example: removing the left car of two leaves size 1; removing the only car leaves size
        // 0, which empties both sides and may pop the back stack.
        if (mReferenceOfCompareData.size() == 1) {
            setUpAdapterData(getEmptySearchDetailJson(), getEmptyResult(), mRightSearchDetailJson, mRightResult);
        } else {
            setUpAdapterData(getEmptySearchDetailJson(), getEmptyResult(), getEmptySearchDetailJson(), getEmptyResult());
        }
    }


    /**
     * Clears the right car and refreshes the comparison list.
     */
    private void setUpRightEmpty() {
        // Mirror of setUpLeftEmpty: a size of 1 after the removal keeps the left car's data.
        if (mReferenceOfCompareData.size() == 1) {
            setUpAdapterData(mLeftSearchDetailJson, mLeftResult, getEmptySearchDetailJson(), getEmptyResult());
        } else {
            setUpAdapterData(getEmptySearchDetailJson(), getEmptyResult(), getEmptySearchDetailJson(), getEmptyResult());
        }
    }


    /***
     * set both car to empty
     */
    private void setEmptyForBothCars() {

        // Used when the compare list starts empty, so the table shows dashes on both sides.
        setUpAdapterData(getEmptySearchDetailJson(), getEmptyResult(), getEmptySearchDetailJson(), getEmptyResult());
    }

    /**
     * A hidden add-car label means the slot holds a car, so the tap opens DetailActivity for
     * mLeftListingId with the toolbar as shared element. Otherwise, if the host activity was
     * started with key_compare_action_from_search_results set to true, it finishes; if not,
     * SearchActivity opens so a car can be picked.
     */
    private View.OnClickListener mLeftCarSelectionClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!mLeftAddCarTextView.isShown()) {
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, toolbarUtility.getToolbar(), mActivity.getString(R.string.app_name));
                Intent intent = new Intent(mActivity, DetailActivity.class);
                intent.putExtra(Intent.EXTRA_TEXT, mLeftListingId);
                ActivityCompat.startActivity(mActivity, intent, options.toBundle());

            } else {
                Intent activityIntent = mActivity.getIntent();
                if (activityIntent != null && activityIntent.getBooleanExtra("key_compare_action_from_search_results", false)) {
                    mActivity.finish();
                } else {
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, toolbarUtility.getToolbar(), mActivity.getString(R.string.app_name));
                    Intent intent = new Intent(mActivity, SearchActivity.class);

                    ActivityCompat.startActivity(mActivity, intent, options.toBundle());
                }

            }
        }
    };

    /**
     * Same choice as the left image, using the right label and mRightListingId.
     */
    private View.OnClickListener mRightCarSelectionClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!mRightAddCarTextView.isShown()) {
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, toolbarUtility.getToolbar(), mActivity.getString(R.string.app_name));
                Intent intent = new Intent(mActivity, DetailActivity.class);
                intent.putExtra(Intent.EXTRA_TEXT, mRightListingId);
                ActivityCompat.startActivity(mActivity, intent, options.toBundle());
            } else {
                Intent activityIntent = mActivity.getIntent();
                if (activityIntent != null && activityIntent.getBooleanExtra("key_compare_action_from_search_results", false)) {
                    mActivity.finish();
                } else {
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, toolbarUtility.getToolbar(), mActivity.getString(R.string.app_name));
                    Intent intent = new Intent(mActivity, SearchActivity.class);

                    ActivityCompat.startActivity(mActivity, intent, options.toBundle());
                }

            }
        }
    };

    /**
     * Updates the saved state of the car with the given listing id.
     *
     * @param listingId the listing id
     * @param savedId   the car saved id
     * @param isSaved   the is car saved or not
     */
    public void updateDataLocally(String listingId, String savedId, boolean isSaved) {
        // The right slot is checked first, so an id matching both slots updates only the right
        // Result. Example: a listingId equal to mLeftResult.listing_id, ignoring case, sets
        // saved_id and is_saved on the left Result.
        if (mRightResult != null && listingId.equalsIgnoreCase(mRightResult.listing_id)) {
            mRightResult.saved_id = savedId;
            mRightResult.is_saved = isSaved;
        } else if (mLeftResult != null && listingId.equalsIgnoreCase(mLeftResult.listing_id)) {
            mLeftResult.saved_id = savedId;
            mLeftResult.is_saved = isSaved;
        }
    }


    /**
     * This will manage the hot deal view and normal price view.
     *
     * @param includeDefaultPriceView         included normal price view ref.
     * @param includeHotDealExpiryPriceView   included hotdeal price expiry view ref.
     * @param includeHotDealPriceView         included hotdeal price view ref.
     * @param defaultPriceView                normal price view ref.
     * @param hotDealExpiryPriceView          hot deal expiry price view ref.
     * @param hotDealPriceView                hot deal price view ref.
     */
    private void manageHotdeal(final Result result, View includeDefaultPriceView, View includeHotDealExpiryPriceView, View includeHotDealPriceView, TextView defaultPriceView, TextView hotDealExpiryPriceView, TextView hotDealPriceView) {

        // A hot deal hides the default price view, then shows either the expiry view with the time
        // left when hide_price is set, or the hot-deal price view with the formatted price. A
        // normal listing only gets its formatted price text; its views keep their current
        // visibility.
        if (result.isHotDeal()) {
            includeDefaultPriceView.setVisibility(View.GONE);

            if (result.hide_price) {
                includeHotDealExpiryPriceView.setVisibility(View.VISIBLE);
                hotDealExpiryPriceView.setText(Html.fromHtml(getPrettyTime(result)));
            } else {
                includeHotDealPriceView.setVisibility(View.VISIBLE);
                hotDealPriceView.setText(ConsumerApplication.mCountry.getFormattedCurrencyPrice(result.price));
            }
        } else {
            defaultPriceView.setText(ConsumerApplication.mCountry.getFormattedCurrencyPrice(result.price));
        }
    }


    /**
     * Gets the time left until the HotDeal expires.
     *
     * @param result Result data holder.
     * @return time left text.
     */
    private String getPrettyTime(Result result) {

        // The device clock in UTC is used as the reference time. The expiry date is measured
        // against it in at most two units, " left" is appended, and Html.fromHtml(...).toString()
        // turns any markup into plain text.
        HotDealPrettyTimeUtility hotDealPrettyTimeUtility = new HotDealPrettyTimeUtility();
        Context context = getContext();
        String expiryDate = "";
        String serverTime = HotDealPrettyTimeUtility.getDeviceTimeInUTC();
        String input = result.hotdeal_expiry_date;
        expiryDate = hotDealPrettyTimeUtility.getPrettyTimeUpToUnits(context, true, 2, serverTime, input);
        expiryDate += " left";
        String finalValue = Html.fromHtml(expiryDate).toString();
        return finalValue;
    }
}
