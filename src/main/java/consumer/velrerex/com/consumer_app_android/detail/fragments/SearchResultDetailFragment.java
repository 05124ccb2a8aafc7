/*
 * Shows the full detail screen for one car listing and lets the user save or unsave it, share it,
 * call or message the seller, and open a loan calculator. The listing id comes from the fragment
 * arguments, and onActivityCreated starts the detail request. The success listener fills mResult,
 * and most later handlers read it, so they assume that request has already succeeded. Saving goes
 * through the star menu items and may detour through a login screen, whose result comes back in
 * onActivityResult and is checked again against the server before saving. The last save or delete
 * is kept in mSavedCarState, and onDestroy pushes it to the search, saved-car and compare screens
 * found by tag.
 */
package consumer.velrerex.com.consumer_app_android.detail.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.analytics.AnalyticData;
import consumer.velrerex.com.consumer_app_android.analytics.AnalyticModel;
import consumer.velrerex.com.consumer_app_android.analytics.AnalyticsUtility;
import consumer.velrerex.com.consumer_app_android.analytics.ICarMixPanel;
import consumer.velrerex.com.consumer_app_android.analytics.fabric.ICarFabricAnswers;
import consumer.velrerex.com.consumer_app_android.analytics.leanplum.ICarAnalyticEventSender;
import consumer.velrerex.com.consumer_app_android.calculator.CalculatorActivity;
import consumer.icarasia.com.consumer_app_android.compare.CompareFragment;
import consumer.velrerex.com.consumer_app_android.data.AuthResponseJson;
import consumer.velrerex.com.consumer_app_android.detail.fragments.adapter.SearchResultDetailPagerAdapter;
import consumer.velrerex.com.consumer_app_android.fragment.ICarFragment;
import consumer.velrerex.com.consumer_app_android.fragment.dialogs.EnquiryCarDialog;
import consumer.icarasia.com.consumer_app_android.helper.CalculatorHelper;
import consumer.icarasia.com.consumer_app_android.helper.MessageDialog;
import consumer.icarasia.com.consumer_app_android.helper.MultipleClickHandler;
import consumer.icarasia.com.consumer_app_android.helper.SpecificationEquipmentTranslationHelper;
import consumer.velrerex.com.consumer_app_android.home.utility.HotDealPrettyTimeUtility;
import consumer.velrerex.com.consumer_app_android.json.CallMessageInfo;
import consumer.velrerex.com.consumer_app_android.json.KeyValue;
import consumer.velrerex.com.consumer_app_android.json.Result;
import consumer.velrerex.com.consumer_app_android.json.SearchDetailJson;
import consumer.velrerex.com.consumer_app_android.loginsignup.SplashLoginSignUpActivity;
import consumer.velrerex.com.consumer_app_android.managers.AppFlowManager;
import consumer.velrerex.com.consumer_app_android.network.ConsumerSearchClient;
import consumer.velrerex.com.consumer_app_android.network.GsonRequest;
import consumer.velrerex.com.consumer_app_android.network.VelreRexHttpErrorHandler;
import consumer.velrerex.com.consumer_app_android.network.SaveCarClient;
import consumer.velrerex.com.consumer_app_android.savecar.fragment.SavedCarFragment;
import consumer.velrerex.com.consumer_app_android.searchresult.SearchResultFragment;
import consumer.velrerex.com.consumer_app_android.utility.FeatureFragmentToolbarUtility;
import consumer.velrerex.com.consumer_app_android.utility.NetworkInfoUtility;
import consumer.velrerex.com.consumer_app_android.views.CarGalleryView;
import consumer.velrerex.com.consumer_app_android.widget.CenteredIconButton;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;

public class SearchResultDetailFragment extends ICarFragment {
    /**
     * This request code is used both for the gallery image picker and for the login screen started
     * from the save star, so onActivityResult tells them apart by result code and by whether the
     * save star started a login.
     */
    public static final int REQUEST_CODE_FOR_IMAGE_POSITION = 1;
    /**
     * Set only just before the save star opens the login screen, and cleared on the first activity
     * result after that, so a later gallery result is read as an image position again.
     */
    private boolean mLoginStartedForSave = false;
    /**
     * A source-only marker for ints that hold one of NOTHING, CAR_SAVED or CAR_DELETED.
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface SavedCarState {}
    public static final int NOTHING = 0;
    public static final int CAR_SAVED  = 1;
    public static final int CAR_DELETED = 2;
    private String mListingId;
    private SearchDetailJson mSearchDetailJson;
    private LinearLayout mMainContainerLinearLayout;
    private ShareActionProvider mShareActionProvider;
    public CarGalleryView mCarGalleryView;
    private TextView mYearTextView, mCarTypeTextView, mRunningMileTextView;
    private TextView mLocationNameTextView,mInternetNotAvailableTextView,mCarInformationTextView;
    private ArrayList<KeyValue> mDetailTabKeyValueData;
    private CenteredIconButton mMessageButton,mCallButton,mMessageButtonForAnim;
    private Button mLoanCalculatorButton;
    private ConsumerSearchClient mConsumerSearchClient;
    private ArrayList<String> mNumbersArray;
    private String callTime, messageTime;
    private SaveCarClient mSaveCarClient;
    private MenuItem mSavedStarMenuItem,mUnSavedStarMenuItem;
    private Result mResult;
    public FeatureFragmentToolbarUtility toolbarUtility;
    private GsonRequest mGsonRequest;
    private LinearLayout priceFrame;
    private TabLayout mDetailTabLayout;
    private ViewPager mViewPager;
    /**
     * Set by iRefreshListener; when true, onDestroy asks the search result list to reload its
     * saved-car comparison.
     */
    private boolean isSavedCarDataRefreshedRequireWhenUserLoginOnDetailScreen=false;
    /**
     * Starts at NOTHING and is overwritten by each successful save or delete, so only the last one
     * reaches other screens in onDestroy.
     */
    private @SavedCarState int mSavedCarState =NOTHING;
    /**
     * Cached monthly instalment; 0 means not computed yet, and updateEmi only computes it while it
     * is still 0.
     */
    private double mEmi;
    /**
     * The listing id is stored under Intent.EXTRA_TEXT, the same key onActivityCreated reads. With
     * this overload callTime and messageTime read back as null.
     */
    public static final SearchResultDetailFragment newInstance(String listingId) {
        final SearchResultDetailFragment searchResultFragment = new SearchResultDetailFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(Intent.EXTRA_TEXT, listingId);
        searchResultFragment.setArguments(bundle);
        return searchResultFragment;
    }

    /**
     * Also stores the last call and message times, which the success listener copies into
     * mResult.saved.
     */
    public static final SearchResultDetailFragment newInstance(
            String listingId, String callTime, String messageTime) {
        final SearchResultDetailFragment searchResultFragment = new SearchResultDetailFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(Intent.EXTRA_TEXT, listingId);
        bundle.putString("callTime", callTime);
        bundle.putString("messageTime", messageTime);
        searchResultFragment.setArguments(bundle);
        return searchResultFragment;
    }

    VelreRexHttpErrorHandler errorHandler;

    /**
     * The clients and the shared error handler are created here, before onActivityCreated sends
     * the first request that uses them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConsumerSearchClient = new ConsumerSearchClient(mActivity);
        mSaveCarClient =new SaveCarClient(mActivity);
        // The same handler instance serves the detail, save and delete requests, and each request
        // registers itself with it through setRequest.
        errorHandler = getErrorListener(notifier);
        setHasOptionsMenu(true);
    }

    @Override
    protected void performMenuItemClick(MenuItem menuItem) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mListingId = getArguments().getString(Intent.EXTRA_TEXT);
        callTime = getArguments().getString("callTime");
        messageTime = getArguments().getString("messageTime");
        mDetailTabKeyValueData=new ArrayList<>();
        // The key-value list is created before the request because the success listener appends to
        // it.
        callWebAPI();
    }

    private void createShareLink() {
        final Intent shareIntent=new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Called once mResult is known, from the success listener or from onCreateOptionsMenu,
        // whichever comes last sets the share intent.
        shareIntent.putExtra(Intent.EXTRA_TEXT, ConsumerApplication.mCountry.createSharedLink(mResult));
        if (mShareActionProvider != null) {
            mShareActionProvider.setShareIntent(shareIntent);
        }
    }

    /**
     * The progress dialog stays open until the success listener or notifier dismisses it.
     */
    private void callWebAPI() {
        GsonRequest gsonRequest = mConsumerSearchClient.getSearchDetail(mListingId, success,errorHandler);
        errorHandler.setRequest(gsonRequest);
        mActivity.showProgressDialog();
    }

    /**
     * Needs mResult from an earlier detail load, because it copies the fresh is_saved and saved_id
     * onto it. A car that is already saved only updates the stars and shows a toast; otherwise the
     * save request follows at once.
     */
    private void callWebAPIForConfirmationOfSavedCarAfterLogin() {
        GsonRequest gsonRequest =  mConsumerSearchClient.getSearchDetail(mListingId, new Response.Listener<SearchDetailJson>() {
            @Override
            public void onResponse(SearchDetailJson response) {
                mResult.is_saved=response.is_saved;
                mResult.saved_id=response.saved_id;
                mActivity.dismissProgressDialog();
                if (response.is_saved) {
                    refreshStateOfSavedMenu();
                    Toast.makeText(mActivity,R.string.already_saved_car,Toast.LENGTH_SHORT).show();
                }else {
                    saveCarCallAPI();
                }
            }
        },errorHandler);
        errorHandler.setRequest(gsonRequest);
        mActivity.showProgressDialog();
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_search_result_detail, container, false);
        init();
        return mRootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_detail_share, menu);
        final MenuItem mShareItemMenuItem = menu.findItem(R.id.menu_item_share);
        mShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(mShareItemMenuItem);
        final MenuItem hamburger=menu.findItem(R.id.action_navigation);
        if (hamburger!=null)
        {
            hamburger.setVisible(false);
        }
        mSavedStarMenuItem=menu.findItem(R.id.menu_item_star_saved);
        mUnSavedStarMenuItem=menu.findItem(R.id.menu_item_star_unsaved);
        mSavedStarMenuItem.setVisible(false);
        mUnSavedStarMenuItem.setVisible(false);
        if (mResult != null) {
            refreshStateOfSavedMenu();
            createShareLink();
        }
        super.onCreateOptionsMenu(menu, inflater);
    }


    /**
     * menu_item_star_unsaved is the item that deletes a saved car, so it is the one shown when
     * is_saved is true; menu_item_star_saved saves and is shown otherwise.
     */
    private void refreshStateOfSavedMenu() {
        if (mResult.is_saved) {
            mUnSavedStarMenuItem.setVisible(true);
            mSavedStarMenuItem.setVisible(false);
        } else {
            mUnSavedStarMenuItem.setVisible(false);
            mSavedStarMenuItem.setVisible(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A click that the handler reports as repeated is consumed without any action.
        if (new MultipleClickHandler().stopMultipleClick()) {
            return true;
        }
        switch (item.getItemId()) {
            case android.R.id.home:
                mActivity.onBackPressed();
                break;
            case R.id.menu_item_star_saved:
                if (NetworkInfoUtility.isNetworkAvailable()) {
                    // Both anonymous and no-user states have to log in first. The break skips
                    // saveCarCallAPI; after login the save runs from onActivityResult.
                    if (AuthResponseJson.isCurrentUserAnonymous() == AuthResponseJson.USER_TYPE_ANONYMOUS ||
                            AuthResponseJson.isCurrentUserAnonymous() == AuthResponseJson.NO_USER) {
                        final Intent intent = new Intent(mActivity, SplashLoginSignUpActivity.class);
                        intent.putExtra(Intent.EXTRA_TEXT,
                                R.layout.activity_splash_login_signup_for_saved_car_and_search);
                        mLoginStartedForSave = true;
                        startActivityForResult(intent, REQUEST_CODE_FOR_IMAGE_POSITION);
                        break;
                    }
                    saveCarCallAPI();
                } else {
                    NetworkInfoUtility.showNoConnectionDialog(mActivity);
                }
                break;
            case R.id.menu_item_star_unsaved:
                if (NetworkInfoUtility.isNetworkAvailable()) {
                    mActivity.showProgressDialog();
                    // The request is kept in mGsonRequest and registered with the error handler in
                    // the same way as a save.
                    mGsonRequest = mSaveCarClient.deleteCar(mResult, mSuccessDeletedSavedCarJsonListener,errorHandler);
                    errorHandler.setRequest(mGsonRequest);
                } else {
                    NetworkInfoUtility.showNoConnectionDialog(mActivity);
                }

                break;

            default:
                // Only the home item and the two stars are handled here; other items go to the
                // superclass.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Shared by the star click and the post-login check. The progress dialog is
     * closed by the success listener or by notifier.
     */
    private void saveCarCallAPI() {
        mActivity.showProgressDialog();
        mGsonRequest = mSaveCarClient.saveCar(mResult, mSuccessSavedCarJsonListener, errorHandler);
        errorHandler.setRequest(mGsonRequest);
    }

    @Override
    public void onDestroy() {
        // Glide's memory cache is cleared on the main thread, while its disk cache is cleared on a
        // new thread because Glide does not allow that on the main thread.
        Glide.get(mActivity).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(mActivity).clearDiskCache();
            }
        }).start();
        if (isSavedCarDataRefreshedRequireWhenUserLoginOnDetailScreen) {
            SearchResultFragment searchResultFragment = ((SearchResultFragment)mActivity.getSupportFragmentManager().findFragmentByTag(SearchResultFragment.class.getSimpleName()));
            if (searchResultFragment != null) {
                searchResultFragment.refreshDataWithSavedCarAPICallComparison();
            }
        }

        // Other screens receive the listing id, saved id and new saved flag so they can update
        // their rows without a reload; each is skipped if it is not in the fragment manager.
        switch (mSavedCarState) {
            case CAR_SAVED:
                SearchResultFragment searchResultFragment = ((SearchResultFragment)mActivity.getSupportFragmentManager().findFragmentByTag(SearchResultFragment.class.getSimpleName()));
                if (searchResultFragment != null) {
                    searchResultFragment.updateDataLocally(mResult.listing_id, mResult.saved_id, true);
                }
                SavedCarFragment savedCarFragment= ((SavedCarFragment)mActivity.getSupportFragmentManager().findFragmentByTag(SavedCarFragment.class.getSimpleName()));
                CompareFragment compareFragment= ((CompareFragment)mActivity.getSupportFragmentManager().findFragmentByTag(CompareFragment.class.getSimpleName()));
                if (compareFragment != null) {
                    compareFragment.updateDataLocally(mResult.listing_id, mResult.saved_id, true);
                }
                break;

            case CAR_DELETED:
                searchResultFragment = ((SearchResultFragment)mActivity.getSupportFragmentManager().findFragmentByTag(SearchResultFragment.class.getSimpleName()));
                if (searchResultFragment != null) {
                    searchResultFragment.updateDataLocally(mResult.listing_id, mResult.saved_id, false);
                }
                compareFragment= ((CompareFragment)mActivity.getSupportFragmentManager().findFragmentByTag(CompareFragment.class.getSimpleName()));
                if (compareFragment != null) {
                    compareFragment.updateDataLocally(mResult.listing_id, mResult.saved_id, false);
                }

                savedCarFragment= ((SavedCarFragment)mActivity.getSupportFragmentManager().findFragmentByTag(SavedCarFragment.class.getSimpleName()));
                break;
        }

        System.gc();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK with this code is treated as the gallery returning an image position (default
        // 0). Coming back from the login screen started by the save star checks the saved state
        // and saves if needed, once the user is no longer in one of the two anonymous states.
        if (requestCode==REQUEST_CODE_FOR_IMAGE_POSITION && resultCode == Activity.RESULT_OK && !mLoginStartedForSave){
            mCarGalleryView.setCurrentImage(data.getIntExtra(Intent.EXTRA_TEXT,0));
        } else if (mLoginStartedForSave) {
            mLoginStartedForSave = false;
            // A user who backs out of login is still anonymous or has no user, so nothing is
            // saved.
            if (AuthResponseJson.isCurrentUserAnonymous() != AuthResponseJson.NO_USER && AuthResponseJson.isCurrentUserAnonymous() != AuthResponseJson.USER_TYPE_ANONYMOUS) {
                callWebAPIForConfirmationOfSavedCarAfterLogin();
            }
        }
    }

    /**
     * Needs the fragment's view, so it is only called from response listeners while the screen is
     * shown.
     */
    private void showSnackBar(@StringRes int stringId) {
        final Snackbar snackbar=Snackbar.make(getView(),stringId, Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    /**
     * The main container starts hidden and only appears once the success listener has data, so no
     * empty layout is shown during loading.
     */
    private void init() {
        AnalyticsUtility.sendScreenName(mActivity.getString(R.string.ga_screen_name_ad_detail));
        mMainContainerLinearLayout=(LinearLayout) findViewById(R.id.searchResultDetailFragmentMainContainerLinearLayout);
        mInternetNotAvailableTextView=(TextView)findViewById(R.id.searchResultDetailFragmentMainContainerNotAvailableTextView);
        mCarGalleryView=(CarGalleryView)findViewById(R.id.containerOfViewPager);
        mCarInformationTextView=(TextView)findViewById(R.id.carInformationTextView);
        mYearTextView=(TextView)findViewById(R.id.yearTextView);
        mCarTypeTextView=(TextView)findViewById(R.id.gearTypeTextView);
        mRunningMileTextView =(TextView)findViewById(R.id.runningMilesTextView);
        mLocationNameTextView =(TextView)findViewById(R.id.locationNameTextView);
        mDetailTabLayout=(TabLayout)findViewById(R.id.detailScreenTabLayout);
        mViewPager=(ViewPager)findViewById(R.id.viewpager);
        mMessageButton=(CenteredIconButton)findViewById(R.id.messageButton);
        mMessageButtonForAnim=(CenteredIconButton)findViewById(R.id.messageButtonForAnim);
        mCallButton=(CenteredIconButton)findViewById(R.id.callButton);
        mMainContainerLinearLayout.setVisibility(View.GONE);
        toolbarUtility=new FeatureFragmentToolbarUtility(mActivity,(Toolbar)findViewById(R.id.tool_bar));
        priceFrame = (LinearLayout) findViewById(R.id.priceFrame);
        setUpTabLayout();
    }

    private void setUpTabLayout() {
        // Tab positions go straight to mViewPager.setCurrentItem, so this order has to match the
        // page order of the pager adapter.
        mDetailTabLayout.addTab(mDetailTabLayout.newTab().setText(R.string.details));
        mDetailTabLayout.addTab(mDetailTabLayout.newTab().setText(R.string.specs));
        mDetailTabLayout.addTab(mDetailTabLayout.newTab().setText(R.string.equipments));
        mDetailTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    /**
     * Uses the default loan term and interest from CalculatorHelper, with the down payment derived
     * from the price. Price is parsed as a plain int, so "85000" works but a value with separators
     * throws, and the success listener's catch block absorbs it. A missing or empty price leaves
     * mEmi at 0.
     */
    private void updateEmi(){
        final int mPrice;
        final int mDownPayment;
        final double percentage;
        final int mYear;
        mYear= CalculatorHelper.getDefaultYear();
        percentage= CalculatorHelper.getDefaultInterest();
        if ((mResult.price!=null && !"".equals(mResult.price)) && mEmi==0d) {
            mPrice = Integer.parseInt(mResult.price);
            Log.d("mPrice",mResult.price);
            mDownPayment= (int) CalculatorHelper.calculateDownPayment(mPrice);
            mEmi= CalculatorHelper.calculateEmi(mPrice,mDownPayment,percentage,mYear);
        }
    }

    /**
     * Shown for listings that are not hot deals; sets the formatted price, the monthly instalment
     * line and the loan calculator button.
     */
    public void showDefaultPrice(){
        final LinearLayout priceFrame = (LinearLayout) mRootView.findViewById(R.id.detail_default_price);
        priceFrame.setVisibility(View.VISIBLE);
        final TextView mPriceTextView = (TextView) priceFrame.findViewById(R.id.priceTextView);
        mPriceTextView.setText(ConsumerApplication.mCountry.getFormattedCurrencyPrice(mResult.price));

        final TextView mPricePerMonthTextView = (TextView) priceFrame.findViewById(R.id.perMonthInfoTextView);

        updateEmi();
        updateEmiTxt(mPricePerMonthTextView);

        mLoanCalculatorButton = (Button) mRootView.findViewById(R.id.default_loanCalculatorButton);
        mLoanCalculatorButton.setVisibility(View.VISIBLE);
        mLoanCalculatorButton.setEnabled(true);
        mLoanCalculatorButton.setOnClickListener(loanClicklistener);
    }

    /**
     * Shown for hot deals that do not hide their price.
     */
    public void showHotDealPrice(){
        final LinearLayout priceFrame = (LinearLayout) mRootView.findViewById(R.id.detail_hotdeal_price);
        priceFrame.setVisibility(View.VISIBLE);

        final TextView discountValueTextView = (TextView) mRootView.findViewById(R.id.DynamicHotDealDiscountValue_text_view);
        final TextView hotDealCurrentPriceView = (TextView) mRootView.findViewById(R.id.hotDealPriceView);
        final TextView hotDealAveragePrice = (TextView) mRootView.findViewById(R.id.hotDealPriceSlashView);
        final TextView mPricePerMonthTextView = (TextView) mRootView.findViewById(R.id.hotdeal_emi_perMonthInfoTextView);

        // The values are compared as strings, so the badge and the struck-through average price
        // are hidden when either one is exactly "0". For example a discount of "15" gives the
        // badge text "-15%".
        if(mResult.discount_percentage.equals("0")||mResult.hotdeal_average_price.equals("0")){
            discountValueTextView.setVisibility(View.GONE);
            hotDealAveragePrice.setVisibility(View.GONE);
        }
        else{
            discountValueTextView.setText("-"+mResult.discount_percentage+"%");
            hotDealAveragePrice.setPaintFlags(hotDealAveragePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            hotDealAveragePrice.setText(ConsumerApplication.getCountry()
                    .getFormattedCurrencyPrice(mResult.hotdeal_average_price));
        }
        hotDealCurrentPriceView.setText(ConsumerApplication.getCountry().getFormattedCurrencyPrice(mResult.price));
        updateEmi();
        updateEmiTxt(mPricePerMonthTextView);
        mLoanCalculatorButton = (Button) mRootView.findViewById(R.id.hotdeal_loanCalculatorButton);
        mLoanCalculatorButton.setVisibility(View.VISIBLE);
        mLoanCalculatorButton.setEnabled(true);
        mLoanCalculatorButton.setOnClickListener(loanClicklistener);
    }

    /**
     * Shown for hot deals whose price is hidden, in place of the price frame. It shows the time
     * left from the device's current UTC time to the expiry date, up to two units, followed by the
     * "left" text.
     */
    public void showHotDealExpiry(){
        final LinearLayout frameLayout = (LinearLayout) mRootView.findViewById(R.id.hotdeal_expiryFrame);
        frameLayout.setVisibility(View.VISIBLE);
        final TextView expiryTimeTextView = (TextView) mRootView.findViewById(R.id.hotDealExpiryView);
        final TextView caption=(TextView)mRootView.findViewById(R.id.hot_deal_caption);
        HotDealPrettyTimeUtility timeUtility = new HotDealPrettyTimeUtility();
        String prettyTime=timeUtility.getPrettyTimeUpToUnits(mActivity,false, 2,
                HotDealPrettyTimeUtility.getDeviceTimeInUTC(),
                mResult.hotdeal_expiry_date)+" "+getString(R.string.search_detail_hotdeal_left);
        caption.setText(R.string.detail_hotdeal_date_caption);
        expiryTimeTextView.setText(prettyTime);
    }

    /**
     * The EMI is rounded to a whole number first, so 1234.5 becomes 1235 and 1234.4 becomes 1234.
     * It is then grouped in the country's locale, for example "1,235" in an English locale, and
     * wrapped by the country's calculator currency format.
     */
    private void updateEmiTxt(TextView mPricePerMonthTextView) {
        final long emiAmount=Math.round(mEmi);
        final NumberFormat format= NumberFormat.getInstance(ConsumerApplication.mCountry.getCountryLocale());
        format.setCurrency(Currency.getInstance(getString(R.string.currency_code)));
        final String formatted=format.format(emiAmount);
        final String RMFormatted= ConsumerApplication.mCountry.getFormattedCurrencyForCalculator(formatted);
        mPricePerMonthTextView.setText(mActivity.getString(R.string.from)+RMFormatted+"/"+getString(R.string.per_month_txt));
    }

    View.OnClickListener loanClicklistener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The price goes through the country's getPrice before being handed to the calculator,
            // together with the listing id.
            final String price=ConsumerApplication.mCountry.getPrice(mResult.price);
            final ActivityOptionsCompat activityOptionsCompat= ActivityOptionsCompat
                    .makeSceneTransitionAnimation(mActivity, mLoanCalculatorButton, getString(R.string.app_name));
            final Intent intent = new Intent(mActivity, CalculatorActivity.class);
            intent.putExtra("price_extra", price);
            intent.putExtra("listing_id_extra",mListingId);
            ActivityCompat.startActivity(mActivity, intent, activityOptionsCompat.toBundle());
        }
    };

    /**
     * The order matters here: mResult is set first because createShareLink,
     * refreshStateOfSavedMenu and the price views all read it. The whole body is inside a try
     * block, so an exception stops the rest of the setup with only a stack trace. By then the
     * progress dialog may already be closed and the container already visible.
     */
    private Response.Listener<SearchDetailJson> success = new Response.Listener<SearchDetailJson>() {
        @Override
        public void onResponse(SearchDetailJson searchDetailJsont) {
            try {
                mResult =searchDetailJsont.getResult();
                // A fresh CallMessageInfo carries the call and message times passed to
                // newInstance; they are null when the one-argument overload was used.
                mResult.saved =new CallMessageInfo();
                mResult.saved.last_called_on =callTime;
                mResult.saved.last_messaged_on = messageTime;
                toolbarUtility.setTitle(mResult.vehicle_name);
                createShareLink();
                mNumbersArray =createNumbersArray(mResult);
                mMainContainerLinearLayout.setVisibility(View.VISIBLE);
                mActivity.dismissProgressDialog();
                mSearchDetailJson =searchDetailJsont;
                // The stars are null when the menu has not been built yet; onCreateOptionsMenu
                // will then set them from mResult.
                if (mSavedStarMenuItem != null && mUnSavedStarMenuItem != null) {
                    refreshStateOfSavedMenu();
                }
                if (mCarGalleryView!=null) {
                    mCarGalleryView.setData(SearchResultDetailFragment.this, searchDetailJsont.images, mResult.vehicle_name != null ? mResult.vehicle_name : "", getChildFragmentManager());
                    mCarInformationTextView.setText(mResult.title);
                    // A hot deal shows either its price or, when hide_price is set, only its
                    // expiry countdown; all other listings show the default price frame.
                    if(mResult.isHotDeal()){
                        if(!mResult.hide_price){
                            showHotDealPrice();
                        }
                        else{
                            showHotDealExpiry();
                        }
                    }else{
                        showDefaultPrice();
                    }
                    final String year=ConsumerApplication.mCountry.getYear(mResult);
                    String transmission=searchDetailJsont.specification.get("transmission").getAsString();

                    final SpecificationEquipmentTranslationHelper translationHelper=new SpecificationEquipmentTranslationHelper();
                    transmission=translationHelper.getTranslatedValue(transmission);

                    mYearTextView.setText(year);
                    mCarTypeTextView.setText(transmission);
                    mLocationNameTextView.setText(mResult.state == null ? "N/A" : mResult.state);
                    mDetailTabKeyValueData.add(new KeyValue(getString(R.string.modification_date),mResult.modification_date));
                    // Takes the first profile's type as the seller type, so the account needs at
                    // least one profile.
                    mDetailTabKeyValueData.add(new KeyValue(getString(R.string.seller_type),searchDetailJsont.account.result.profiles.get(0).profile_type));
                    mDetailTabKeyValueData.add(new KeyValue(getString(R.string.description),mResult.description));
                    mDetailTabKeyValueData.add(new KeyValue(getString(R.string.color_hex),mResult.color_hex_value));
                    mDetailTabKeyValueData.add(new KeyValue(getString(R.string.vehicle_name),mResult.vehicle_name));
                    mDetailTabKeyValueData.add(new KeyValue(getString(R.string.car_type),ConsumerApplication.getCountry().getCarType(mResult.type)));
                    mDetailTabKeyValueData.add(new KeyValue(getString(R.string.engine),mResult.engine_cc));
                    mDetailTabKeyValueData.add(new KeyValue(getString(R.string.colour),mResult.color));
                    // The pager gets the detail list along with the raw specification and
                    // equipment data; the two listeners keep tab and page selection in step both
                    // ways.
                    mViewPager.setAdapter(new SearchResultDetailPagerAdapter(getChildFragmentManager(), mDetailTabKeyValueData,searchDetailJsont.specification,searchDetailJsont.equipment));
                    mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mDetailTabLayout));
                    mDetailTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            mViewPager.setCurrentItem(tab.getPosition());
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });
                    // ALLNC is chosen when the translated car type stored in the details list is
                    // "New" in any case, otherwise ALLUC. It is sent with the page-view stat and
                    // also decides whether mileage is shown.
                    String carType="ALLUC";
                    for (KeyValue keyValue : mDetailTabKeyValueData)
                        if (getString(R.string.car_type).equals(keyValue.mKey)&&"New".equalsIgnoreCase(keyValue.mValue)) {
                            carType="ALLNC";
                        }

                    // New cars show just a dash with no unit. Used cars prefer mileage_range
                    // unless it is "0", then fall back to mileage, and show the chosen value
                    // followed by the km label.
                    String kmText="-";
                    if("ALLNC".equalsIgnoreCase(carType)){
                        mRunningMileTextView.setText(kmText);
                    }else{
                        if((mResult.mileage_range!=null && !"".equals(mResult.mileage_range) ||
                                (mResult.mileage_range!=null && !"null".equalsIgnoreCase(mResult.mileage_range)))
                                && !"0".equalsIgnoreCase(mResult.mileage_range))
                            kmText=mResult.mileage_range;
                        else if (mResult.mileage!=null && !"".equals(mResult.mileage) ||
                                (mResult.mileage!=null && !"null".equalsIgnoreCase(mResult.mileage)))
                            kmText=mResult.mileage;
                        mRunningMileTextView.setText(kmText+" "+getString(R.string.lbl_km));
                    }



                    // Records one page view for this listing, using the ALLNC or ALLUC type chosen
                    // above.
                    mConsumerSearchClient.
                            addStats(mListingId, carType, mResult.username,
                                    "page_views", searchDetailJsont.formatDiffDate(new Date()), null,null);

                    mMessageButton.setOnClickListener(mMessageButtonClick);
                    // With no usable phone number, the call button is disabled and never gets a
                    // listener.
                    if (mNumbersArray.size() == 0)
                        mCallButton.setEnabled(false);
                    else
                        mCallButton.setOnClickListener(mCallButtonClick);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call. If no
     * app handles it, the exception is swallowed and nothing happens.
     */
    private void call(String mobileNumber) {
        final Intent in=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+mobileNumber));
        try {
            startActivity(in);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * A one-off request with no listeners, so its outcome is not reported back to this screen.
     */
    private void updateCallDate(Result result){
        final SaveCarClient saveCarClient =new SaveCarClient(mActivity);
        saveCarClient.updateCallDateTime(result, null,null,1);
    }

    /**
     * Depends on mSearchDetailJson set by the success listener for the date format. A single click
     * sends the ctr stat plus the other analytics and event calls below.
     */
    private void sendCTR(String carType){
        mConsumerSearchClient.addStats(mListingId,carType, mResult.username,
                "ctr", mSearchDetailJson.formatDiffDate(new Date()), null,null);
        sendAnalyticInfo();
        ICarFabricAnswers.sendCallEvent("Detail");
        ICarAnalyticEventSender.sendEvent("call from details view");
        ICarMixPanel.sendEvent(ConsumerApplication.app.getString(R.string.mixpanel_event_call_from_listing_detail));
    }

    private void sendAnalyticInfo(){
        final AnalyticsUtility analyticsUtility=new AnalyticsUtility();
        final AnalyticModel analyticData=AnalyticData.createData(1, mListingId);
        analyticsUtility.sendAnalytic(analyticData);
    }

    /**
     * A non-empty forwarding number is used alone. Otherwise mobile, business and other phone are
     * added in that order, skipping null, empty and repeated values. For example mobile "0123",
     * business "0123" and other "0456" give ["0123", "0456"].
     */
    @NonNull
    private ArrayList<String> createNumbersArray(Result result) {
        final ArrayList<String> numbersArray=new ArrayList<>();
        if(result.forwarding_number!=null && !result.forwarding_number.isEmpty() && !numbersArray.contains(result.forwarding_number)) {
            numbersArray.add(result.forwarding_number);
        }else{
            if(result.mobile_phone!=null && !result.mobile_phone.isEmpty() && !numbersArray.contains(result.mobile_phone))
                numbersArray.add(result.mobile_phone);

            if(result.business_phone!=null && !result.business_phone.isEmpty() && !numbersArray.contains(result.business_phone))
                numbersArray.add(result.business_phone);

            if(result.other_phone!=null && !result.other_phone.isEmpty() && !numbersArray.contains(result.other_phone))
                numbersArray.add(result.other_phone);
        }
        return numbersArray;
    }

    private View.OnClickListener mCallButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String carType;
            final ArrayList<String> uniqueNumbers = new ArrayList<>();
            // The call date is only updated while online; the dial itself does not depend on the
            // network.
            if (NetworkInfoUtility.isNetworkAvailable()) {
                updateCallDate(mResult);
            }
            for (String number : mNumbersArray) {
                if (!uniqueNumbers.contains(number)) {
                    uniqueNumbers.add(number);
                }
            }

            // Two or more distinct numbers open a picker dialog; a single number is dialled at
            // once. In both cases the click stats are sent before dialling.
            if(uniqueNumbers.size() == 0) {
                mCallButton.setEnabled(false);
            } else if (uniqueNumbers.size() > 1) {
                carType = determineCarType();
                sendCTR(carType);
                final CharSequence[] numbers = uniqueNumbers.toArray(new CharSequence[mNumbersArray.size()]);
                final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.AlertDialogCustom)
                        .setTitle(mActivity.getString(R.string.select_number))
                        .setItems(numbers, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                call(numbers[which].toString());
                            }
                        });
                builder.show();
            } else {    // when only one number available
                carType = determineCarType();
                sendCTR(carType);
                call(uniqueNumbers.get(0));
            }
        }

        @NonNull
        private String determineCarType() {
            String carType;
            carType = "ALLUC";
            if("New".equalsIgnoreCase(mResult.type))
                carType="ALLNC";
            return carType;
        }
    };

    /**
     * Opens the enquiry screen as an activity, passing the whole result and its ids, with a
     * shared-element transition from mMessageButtonForAnim.
     */
    private View.OnClickListener mMessageButtonClick =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final ActivityOptionsCompat activityOptionsCompat= ActivityOptionsCompat
                    .makeSceneTransitionAnimation(mActivity, mMessageButtonForAnim, getString(R.string.app_name));
            final Intent intent = new Intent(mActivity, EnquiryCarDialog.class);
            intent.putExtra("extra_listing_results", mResult);
            intent.putExtra("listing_id_extra", mResult.listing_id);
            intent.putExtra("seller_id_extra", mResult.seller_id);
            intent.putExtra("seller_profile_id_extra", mResult.seller_profile_id);
            intent.putExtra("is_from_detail_id_extra", true);
            ActivityCompat.startActivity(getActivity(), intent, activityOptionsCompat.toBundle());
        }
    };


    /**
     * The new saved id comes from the CreateSavedCarResult field and is stored on mResult, so a
     * later delete sends it. Setting CAR_SAVED makes onDestroy mark the car as saved on the other
     * screens.
     */
    Response.Listener<JsonObject> mSuccessSavedCarJsonListener = new Response.Listener<JsonObject>() {
        @Override
        public void onResponse(JsonObject jsonObject) {
            mSavedCarState =CAR_SAVED;
            mActivity.dismissProgressDialog();
            mSavedStarMenuItem.setVisible(false);
            mUnSavedStarMenuItem.setVisible(true);
            showSnackBar(R.string.saved_successfully);
            final String savedId = jsonObject.get("CreateSavedCarResult").getAsString();
            mResult.is_saved = true;
            mResult.saved_id = savedId;
        }
    };

    /**
     * The saved id is reset to an empty string along with is_saved, and CAR_DELETED makes
     * onDestroy mark the car as unsaved elsewhere.
     */
    Response.Listener<JsonObject> mSuccessDeletedSavedCarJsonListener = new Response.Listener<JsonObject>() {
        @Override
        public void onResponse(JsonObject jsonObject) {
            mSavedCarState =CAR_DELETED;
            mActivity.dismissProgressDialog();
            mSavedStarMenuItem.setVisible(true);
            mUnSavedStarMenuItem.setVisible(false);
            mResult.is_saved = false;
            mResult.saved_id = "";
            showSnackBar(R.string.saved_delete_successfully);
        }

    };

    /**
     * Used by every request in this fragment through the handler built in onCreate. When offline
     * it shows the no-connection text inline; otherwise it shows the error text in a dialog.
     */
    public VelreRexHttpErrorHandler.IErrorNotifier notifier = new VelreRexHttpErrorHandler.IErrorNotifier() {
        @Override
        public void notifyOnError(String error) {
            mActivity.dismissProgressDialog();
            if (!NetworkInfoUtility.isNetworkAvailable()) {
                mInternetNotAvailableTextView.setVisibility(View.VISIBLE);
                mInternetNotAvailableTextView.setText(R.string.constant_no_connection_title_not_available_offline);
            } else {
                MessageDialog.showMessageDialog(mActivity, error);
            }
        }
    };

    /**
     * Sets the refresh flag read in onDestroy, checks the saved state again for this listing, and
     * then unregisters itself so it runs at most once for each time it is registered.
     */
    AppFlowManager.IRefreshListener iRefreshListener = new AppFlowManager.IRefreshListener() {
        @Override
        public void refreshData() {
            isSavedCarDataRefreshedRequireWhenUserLoginOnDetailScreen = true;
            callWebAPIForConfirmationOfSavedCarAfterLogin();
            AppFlowManager.setmRefreshListener(null);

        }
    };
}
