/*
 * Feeds a RecyclerView with car listing results and handles each row's actions. onBindViewHolder
 * fills an ICarViewHolder from a Result: it picks one of three price displays, syncs the compare
 * checkbox with ConsumerApplication.mCompareData and sets the saved checkbox from is_saved. It
 * also builds the image ViewPager, whose page listener moves the arrows and fades the price and
 * is_trusted overlays out and back in. The holder's click handlers read the row's Result from the
 * clicked view's tag, so those tags must be set at bind time. They open the detail fragment, dial
 * a number, add to or remove from the compare panel, or save and delete the car through
 * SaveCarClient. The activity, panel, save client, error handler, click handler and animation
 * flags are static, so constructing another adapter replaces them for every existing holder.
 */
package consumer.velrerex.com.consumer_app_android.searchresult;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.google.common.base.Preconditions;
import com.google.gson.JsonObject;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.activity.VelreRexActivity;
import consumer.velrerex.com.consumer_app_android.analytics.AnalyticData;
import consumer.velrerex.com.consumer_app_android.analytics.AnalyticsUtility;
import consumer.velrerex.com.consumer_app_android.analytics.ICarMixPanel;
import consumer.velrerex.com.consumer_app_android.analytics.fabric.ICarFabricAnswers;
import consumer.velrerex.com.consumer_app_android.analytics.leanplum.ICarAnalyticEventSender;
import consumer.velrerex.com.consumer_app_android.animations.AnimationCreator;
import consumer.velrerex.com.consumer_app_android.data.AuthResponseJson;
import consumer.velrerex.com.consumer_app_android.data.CompareModel;
import consumer.velrerex.com.consumer_app_android.detail.fragments.SearchResultDetailFragment;
import consumer.icarasia.com.consumer_app_android.helper.ImageChooserHelper;
import consumer.icarasia.com.consumer_app_android.helper.MessageDialog;
import consumer.icarasia.com.consumer_app_android.helper.MultipleClickHandler;
import consumer.velrerex.com.consumer_app_android.home.utility.HotDealPrettyTimeUtility;
import consumer.velrerex.com.consumer_app_android.json.Result;
import consumer.velrerex.com.consumer_app_android.json.SearchDetailJson;
import consumer.velrerex.com.consumer_app_android.loginsignup.SplashLoginSignUpActivity;
import consumer.velrerex.com.consumer_app_android.managers.AppFlowManager;
import consumer.velrerex.com.consumer_app_android.network.ConsumerSearchClient;
import consumer.velrerex.com.consumer_app_android.network.GsonRequest;
import consumer.velrerex.com.consumer_app_android.network.VelreRexHttpErrorHandler;
import consumer.velrerex.com.consumer_app_android.network.SaveCarClient;
import consumer.velrerex.com.consumer_app_android.utility.MileageFormatterUtility;
import consumer.velrerex.com.consumer_app_android.utility.NetworkInfoUtility;
import consumer.velrerex.com.consumer_app_android.widget.CompareSliderPanel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the list reference it is given rather than a copy, so updateSearchResult, resetData and
 * updateItemOnPosition also change the caller's list.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ICarViewHolder> {
    /**
     * Compare panel used by every holder. It is static, so the panel passed to the most recently
     * constructed adapter is the one all rows talk to.
     */
    private static CompareSliderPanel mPanelReference;
    private List<Result> mData;
    /**
     * Consulted first in startDetailFragment; when stopMultipleClick returns true the click is
     * dropped.
     */
    private static MultipleClickHandler mMultipleClickHandler;
    /**
     * Set by the constructor and used by holders for dialogs, resources, the progress dialog,
     * starting activities and adding fragments.
     */
    public static VelreRexActivity mVelreRexActivity;
    public static final int MODE_FROM_NORMAL = 0;
    public static final int MODE_FROM_FILTER = 1;


    /**
     * Chooses, from the screen density, which key of each image's path object getListingImages
     * reads.
     */
    private ImageChooserHelper mImageChooserHelper;
    /**
     * True while the image pager is idle and false while it is dragging or settling. It is static,
     * so it is shared by every row's pager.
     */
    private static boolean mIsImageSelected = true;
    /**
     * True from the start to the end of a fade. While it is set, animationHandler starts nothing,
     * so a new fade waits until the running one ends.
     */
    private static boolean mIsAnimationRunning = false;
    private AnimationCreator mAnimationCreator = null;
    /**
     * Single fade out and fade in instances built in the constructor. Every row starts these same
     * objects, and animationHandler re-points their listeners at the pager that calls it.
     */
    private Animation mFadeOutAnimation = null;
    private Animation mFadeInAnimation = null;
    /**
     * Shared client for the save and delete requests sent from any row.
     */
    private static SaveCarClient mSaveCarClient;
    private static VelreRexHttpErrorHandler mVelreRexHttpErrorHandler;
    /**
     * Most recent save or delete request, handed to the error handler through setRequest right
     * after it is created.
     */
    private static GsonRequest mGsonRequest;
    /**
     * Set when a save resumes after login through iRefreshListener. It is cleared once
     * SearchResultFragment reloads its saved car data, either when the detail response says the
     * car is already saved or after a save succeeds.
     */
    private static boolean isSavedCarDataRefreshedRequireWhenUserLoginOnDetailScreen = false;
    /**
     * Views and click actions for one result row. mResult and mListingId are set only in
     * savedCarClick and read later by the refresh listener and by the save and delete success
     * listeners once their requests return.
     */
    public static class ICarViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.titleTextView)
        TextView mTitleTextView;
        @Bind(R.id.trustedTextView)
        TextView mTrustedTextView;
        /**
         * This checkbox is for compare.
         */
        @Bind(R.id.carSelectionImageCheckbox)
        public CheckBox mCarImageCheckbox;
        @Bind(R.id.cardView)
        CardView mCardView;
        @Bind(R.id.infoTextView)
        TextView mInfoTextViewTextView;
        @Bind(R.id.imagesCarGallertView)
        ViewPager ImagesViewPager;
        @Bind(R.id.callButton)
        FloatingActionButton mFloatingActionButton;
        @Bind(R.id.trustedLinearLayout)
        LinearLayout mTrustedLinearLayout;
        @Bind(R.id.background)
        RelativeLayout mRowBackgroundRelativeLayout;
        @Bind(R.id.savedCarCheckBox)
        CheckBox mSavedCarCheckbox;
        @Bind(R.id.leftArrowImageView)
        ImageView mLeftArrow;
        @Bind(R.id.rightArrowImageView)
        ImageView mRightArrow;
        @Bind(R.id.carFeaturedBg)
        public LinearLayout mCarFeatureBg;
        /**
         * Container that the pager listener fades out while images are swiped and fades back in
         * when the pager is idle.
         */
        @Bind(R.id.priceTextView)
        public RelativeLayout mPriceTextView;

        /**
         * Number of images for the bound listing, set in onBindViewHolder. rightArrowManager
         * treats mCount - 1 as the last page.
         */
        private int mCount = 0;
        /**
         * Set in savedCarClick from the checkbox tag. It is the same Result object that is tagged
         * on this row's views, so the listeners that update it also change the bound item.
         */
        private Result mResult;
        private String mListingId;

        /**
         * Binds the annotated fields first, because the CardView call below and every handler read
         * those fields.
         */
        public ICarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Below API 21, CardView pads its content so it does not overlap the rounded corners;
            // turning that off keeps the content flush with the card.
            if (Build.VERSION.SDK_INT < 21) {
                mCardView.setPreventCornerOverlap(false);
            }
        }

        /**
         * Runs after the checkbox has already toggled, so compareSelectionClick sees the new
         * checked state.
         */
        @OnClick(R.id.carSelectionImageCheckbox)
        public void carSelectionClick(View v) {
            compareSelectionClick(v, (Result) v.getTag(), getBitmap());

        }

        /**
         * Opens SearchResultDetailFragment for the tagged listing through addFragment with its
         * flag set to true. Nothing happens while offline or when the click handler reports a
         * repeated click.
         */
        @OnClick(R.id.background)
        protected void startDetailFragment(View v) {
            if (mMultipleClickHandler.stopMultipleClick()) {
                return;
            }
            Result mResult = (Result) v.getTag();
            if (NetworkInfoUtility.isNetworkAvailable()) {
                SearchResultDetailFragment newFragment = SearchResultDetailFragment.newInstance(mResult.listing_id);
                mVelreRexActivity.addFragment(newFragment, true);
            }
        }

        /**
         * Collects the numbers to dial. A non-empty forwarding_number is used alone; otherwise
         * each non-empty field among mobile, business, profile and other is added in that order,
         * skipping duplicates. Example: forwarding "" with mobile "123", business "123" and other
         * "456" gives ["123", "456"], so a chooser dialog appears. Every phone field that is
         * reached must be non-null, since isEmpty is called on it.
         */
        @OnClick(R.id.callButton)
        public void callButtonClick(View v) {
            final Result result = (Result) v.getTag();
            final ArrayList<String> numbersArray = new ArrayList<String>();
            if (!result.forwarding_number.isEmpty() && !numbersArray.contains(result.forwarding_number)) {
                numbersArray.add(result.forwarding_number);
            } else {
                if (!result.mobile_phone.isEmpty() && !numbersArray.contains(result.mobile_phone))
                    numbersArray.add(result.mobile_phone);
                if (!result.business_phone.isEmpty() && !numbersArray.contains(result.business_phone))
                    numbersArray.add(result.business_phone);
                if (!result.profile_phone_number.isEmpty() && !numbersArray.contains(result.profile_phone_number))
                    numbersArray.add(result.profile_phone_number);
                if (!result.other_phone.isEmpty() && !numbersArray.contains(result.other_phone))
                    numbersArray.add(result.other_phone);
            }

            // With no numbers the button is disabled until the row is bound again; the call
            // date is still updated below.
            if (numbersArray.size() == 0) {
                //No Number Found
                mFloatingActionButton.setEnabled(false);
            } else if (numbersArray.size() > 1) {
                //Multiple Numbers
                sendCTR(result);
                // The dialog items and the click callback share this array, so which indexes the
                // same number the user tapped.
                final CharSequence[] numbers = numbersArray.toArray(new CharSequence[numbersArray.size()]);
                AlertDialog.Builder builder = new AlertDialog.Builder(mVelreRexActivity)
                        .setTitle(mVelreRexActivity.getString(R.string.select_number))
                        .setItems(numbers, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                call(numbers[which].toString(), result);
                            }
                        });
                builder.show();
            } else {
                //Just Call
                sendCTR(result);
                // With exactly one number the dialer opens straight away, without a chooser.
                call(numbersArray.get(0), result);
            }
            updateCallDate(result);
        }

        /**
         * Uses ACTION_DIAL, so the dialer opens with the number filled in and the user still has
         * to place the call. If no app handles tel: URIs, the exception is swallowed and nothing
         * is shown.
         */
        private void call(String number, Result mResult) {
            String uri = "tel:" + number;
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
            try {
                mVelreRexActivity.startActivity(intent);
            } catch (ActivityNotFoundException ex) {

            }
        }

        /**
         * Records a click-through stat for the listing, dated today as yyyy-MM-dd. The list type
         * is ALLNC when type equals "New" ignoring case and ALLUC otherwise. It then sends one
         * call event to each of the four analytics senders.
         */
        private void sendCTR(final Result mResult) {
            String listType = "ALLUC";
            if (mResult != null && "New".equalsIgnoreCase(mResult.type)) {
                listType = "ALLNC";
            }
            String listingId = mResult.listing_id;
            String userName = mResult.username;
            ConsumerSearchClient consumerSearchClient = new ConsumerSearchClient(mVelreRexActivity);
            consumerSearchClient.addStats(listingId, listType, userName, "ctr", formatDiffDate(new Date()), null, null);
            sendAnalyticInfo(listingId);
            ICarFabricAnswers.sendCallEvent("Listing");
            ICarAnalyticEventSender.sendEvent("call from list view");
            ICarMixPanel.sendEvent(ConsumerApplication.app.getString(R.string.mixpanel_event_call_from_result));
        }

        /**
         * Sends the call time for this listing through SaveCarClient with no listeners, so its
         * result is not observed here.
         */
        private void updateCallDate(Result mResult) {
            new SaveCarClient(mVelreRexActivity).updateCallDateTime(mResult, null, null, 1);
        }

        private void sendAnalyticInfo(String listingId) {
            new AnalyticsUtility().sendAnalytic(AnalyticData.createData(1, listingId));
        }

        /**
         * Formats with the device's default time zone and locale. If formatting fails, the empty
         * string it started with is returned.
         */
        private String formatDiffDate(Date convDiff) {
            SimpleDateFormat postFormater = new SimpleDateFormat("yyyy-MM-dd");
            String newDateStr = new String();
            try {
                newDateStr = postFormater.format(convDiff);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return newDateStr;
        }

        /**
         * Reached after the checkbox toggled. When unchecked, it removes the compare entry whose
         * listing id matches, ignoring case. When checked and the panel already holds two cars, it
         * shows a dialog offering to open the comparison and undoes the check. Otherwise it adds a
         * CompareModel titled "make model".
         */
        protected void compareSelectionClick(View v, Result mResult, Bitmap bitmap) {
            CheckBox checkBox = (CheckBox) v;

            if (!checkBox.isChecked()) {
                // Stops at the first match, so if two entries had the same listing id only one
                // would be removed.
                for (int i = 0; i < ConsumerApplication.mCompareData.size(); i++) {
                    CompareModel compareData = ConsumerApplication.mCompareData.get(i);
                    if (mResult.listing_id.equalsIgnoreCase(compareData.mResult.listing_id)) {
                        mPanelReference.removeCompareItem(compareData);
                        mCarImageCheckbox.setChecked(false);
                        break;
                    }
                }
            } else {
                if (mPanelReference.getSize() == 2) {
                    new AlertDialog.Builder(mVelreRexActivity)
                            .setTitle(mVelreRexActivity.getString(R.string.opps))
                            .setMessage(mVelreRexActivity.getString(R.string.you_only_compare_two_cars_at_time))
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(mVelreRexActivity.getString(R.string.big_compare_cars), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mPanelReference.showCompareActivity();
                                }
                            })
                            .create()
                            .show();
                    mCarImageCheckbox.setChecked(false);
                } else {
                    CompareModel compareModel = new CompareModel();
                    // The Result comes from the checkbox tag that onBindViewHolder set, which is
                    // the same object passed in as mResult.
                    compareModel.mResult = (Result) v.getTag();
                    compareModel.mTitle = compareModel.mResult.make + " " + compareModel.mResult.model;
                    // mUrl gets the whole images string, the JSON array that getListingImages
                    // parses, not a single image URL.
                    compareModel.mUrl = compareModel.mResult.images;
                    mCarImageCheckbox.setChecked(true);
                    mPanelReference.addCompareItem(compareModel);
                }
            }
        }

        /**
         * Looks up the pager descendant whose view id is 1 and lets NewResultViewImagePagerAdapter
         * extract its bitmap. That only works if that adapter gives an image view id 1.
         */
        public Bitmap getBitmap() {
            ImageView imageView = (ImageView) ImagesViewPager.findViewById(1);
            return NewResultViewImagePagerAdapter.getBitmap(imageView);
        }

        /**
         * Builds an HTML line with dot images between its parts: the New text and " - ", or the
         * Used text followed by the formatted mileage, then the transmission and then the state.
         * Every <img> tag is resolved by ImageGetter.
         */
        public Spanned getInfo(Result mResult) {

            StringBuilder buil = new StringBuilder();
            String img = "  <img src=''/>  ";
            // Anything other than "New", ignoring case, returned by formateMileage is treated as
            // used and placed between spaces in the line.
            String type = MileageFormatterUtility.formateMileage(mResult.type, mResult.mileage, mResult.mileage_range);
            if ("New".equalsIgnoreCase(type)) {
                buil.append(ConsumerApplication.app.getString(R.string.txtNew)).append(img).append(" - ");
            } else {
                buil.append(ConsumerApplication.app.getString(R.string.txtUsed)).append(img).append(" " + type + " ");
            }
            String trans = ConsumerApplication.app.getString(R.string.txtAuto);
            // Compared with the localized Auto string, so any other value, including null, shows
            // the Manual string.
            if (!trans.equals(mResult.transmission)) {
                trans = ConsumerApplication.app.getString(R.string.txtManual);
            }
            buil.append(img).append(trans);
            buil.append(img).append(mResult.state);
            return Html.fromHtml(buil.toString(), new ImageGetter(), null);
        }

        /**
         * Moves one page back. At page 0, ViewPager clamps setCurrentItem(-1) to 0, so the arrow
         * simply stays hidden.
         */
        @OnClick(R.id.leftArrowImageView)
        void leftArrowClick() {
            ImagesViewPager.setCurrentItem(ImagesViewPager.getCurrentItem() - 1);
            leftArrowManager(ImagesViewPager.getCurrentItem());
        }

        /**
         * Hidden on the first page and shown on any later one. A negative position leaves it
         * unchanged.
         */
        private void leftArrowManager(int position) {

            if (position == 0) {
                mLeftArrow.setVisibility(View.GONE);
            } else if (position > 0) {
                mLeftArrow.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Moves one page forward. ViewPager clamps a request past the last page, so the position
         * stays at the last index.
         */
        @OnClick(R.id.rightArrowImageView)
        void rightArrowClick() {
            ImagesViewPager.setCurrentItem(ImagesViewPager.getCurrentItem() + 1);
            rightArrowManager(ImagesViewPager.getCurrentItem());
        }

        /**
         * With mCount 3, position 2 hides the arrow and positions 0 and 1 show it. With mCount 0
         * and position 0, neither branch matches, so the arrow keeps the visibility it already
         * had.
         */
        private void rightArrowManager(int position) {
            if (position == mCount - 1) {
                mRightArrow.setVisibility(View.GONE);
            } else if (position < mCount) {
                mRightArrow.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Call for refresh saved car list.
         */
        AppFlowManager.IRefreshListener iRefreshListener = new AppFlowManager.IRefreshListener() {
            // Registered with AppFlowManager before savedCarClick opens the login screen. It
            // fetches the listing's detail to learn whether the car is already saved, copies that
            // state into mResult, and then either reports it as saved and reloads the fragment's
            // saved data or saves it now.
            @Override
            public void refreshData() {
                // Set before the request so that, if the car is saved below, the save success
                // listener knows to reload saved car data in SearchResultFragment.
                isSavedCarDataRefreshedRequireWhenUserLoginOnDetailScreen = true;
                ConsumerSearchClient mConsumerSearchClient = new ConsumerSearchClient(mVelreRexActivity);
                final GsonRequest request = mConsumerSearchClient.getSearchDetail(mListingId, new Response.Listener<SearchDetailJson>() {
                    @Override
                    public void onResponse(SearchDetailJson response) {

                        // Writing into mResult updates the Result tagged on this row, so a later
                        // bind shows the same saved state.
                        mResult.is_saved = response.is_saved;
                        mResult.saved_id = response.saved_id;
                        mVelreRexActivity.dismissProgressDialog();
                        if (response.is_saved) {
                            mSavedCarCheckbox.setChecked(true);
                            if (mPanelReference.isVisible()) {
                                showSnackBar(R.string.already_saved_car, mPanelReference);
                            } else {
                                showSnackBar(R.string.already_saved_car, mSavedCarCheckbox);
                            }


                            // The fragment is found by its class's simple name as the tag. If it
                            // is absent, the flag stays set for a later save success to act on.
                            SearchResultFragment searchResultFragment = ((SearchResultFragment) mVelreRexActivity.getSupportFragmentManager().findFragmentByTag(SearchResultFragment.class.getSimpleName()));
                            if (searchResultFragment != null) {
                                searchResultFragment.refreshDataWithSavedCarAPICallComparison();
                                isSavedCarDataRefreshedRequireWhenUserLoginOnDetailScreen = false;
                            }
                        } else {
                            // Not saved yet, so the car is saved now. saveCarCallApi shows the
                            // progress dialog again after it was dismissed above.
                            saveCarCallApi(mResult);
                        }
                    }
                }, mVelreRexHttpErrorHandler);
                // The error handler is given this request before the progress dialog opens.
                mVelreRexHttpErrorHandler.setRequest(request);
                mVelreRexActivity.showProgressDialog();
                // Unregistered here so the refresh runs only once for this login.
                AppFlowManager.setmRefreshListener(null);
            }
        };

        /**
         * Called after the checkbox toggled. Offline, it reverts the toggle and shows the
         * no-connection dialog. With an anonymous or missing user, it unchecks the box, registers
         * iRefreshListener and opens the login screen. For a logged-in user, it reverts the toggle
         * and sends a save or a delete, and the success listeners set the final state.
         */
        @OnClick(R.id.savedCarCheckBox)
        void savedCarClick(View v) {
            mResult = (Result) v.getTag();
            mListingId = mResult.listing_id;
            CheckBox checkBox = (CheckBox) v;

            /**
             * Checking Network Connectivity.
             */
            if (!NetworkInfoUtility.isNetworkAvailable()) {
                /**
                 * Roll back checkbox check.
                 */
                checkBox.setChecked(!checkBox.isChecked());
                // This reverts the toggle, so no request is sent while offline.
                NetworkInfoUtility.showNoConnectionDialog(mVelreRexActivity);
            }
            /**
             * Checking for user is logged in or not.
             */
            else if (AuthResponseJson.isCurrentUserAnonymous() == AuthResponseJson.USER_TYPE_ANONYMOUS
                    || AuthResponseJson.isCurrentUserAnonymous() == AuthResponseJson.NO_USER) {
                Intent i = new Intent(mVelreRexActivity, SplashLoginSignUpActivity.class);
                // Passes a layout resource id as an int in EXTRA_TEXT.
                i.putExtra(Intent.EXTRA_TEXT, R.layout.activity_splash_login_signup_for_saved_car_and_search);
                AppFlowManager.setmRefreshListener(iRefreshListener);
                // Needs the row's context to be an AppCompatActivity, or this cast throws. The
                // checkbox is the shared element for the transition to the login screen.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((AppCompatActivity) itemView.getContext(), mSavedCarCheckbox, itemView.getContext().getString(R.string.transition_from_favourite_login_button_click));
                // Request code 10 is used; the save itself resumes through iRefreshListener.
                ActivityCompat.startActivityForResult((AppCompatActivity) itemView.getContext(), i, 10, options.toBundle());
                /**
                 * Roll back checkbox check.
                 */
                checkBox.setChecked(false);
            }
            /**
             * Logged in user: saves the car when it gets checked, otherwise
             * removes it from the saved car list.
             */
            else {
                mVelreRexActivity.showProgressDialog();
                if (checkBox.isChecked()) {
                    /**
                     * Roll back checkbox check.
                     */
                    checkBox.setChecked(false);
                    // Newly checked means save. The box stays unchecked until
                    // mSuccessSavedCarJsonListener checks it while animating.
                    saveCarCallApi(mResult);
                } else {
                    /**
                     * Roll back checkbox check.
                     */
                    checkBox.setChecked(true);

                    // Newly unchecked means delete. The box stays checked until
                    // mSuccessDeletedSavedCarJsonListener unchecks it.
                    mGsonRequest = mSaveCarClient.deleteCar(mResult, mSuccessDeletedSavedCarJsonListener, mVelreRexHttpErrorHandler);
                    mVelreRexHttpErrorHandler.setRequest(mGsonRequest);
                }
            }
        }

        /**
         * <p>The class is used to show the image in text.</p>
         *
         * <p>It will display <B>dot</B> from drawable in text.</p>
         */
        private class ImageGetter implements Html.ImageGetter {
            /**
             * Ignores source and returns the dot drawable for every <img> tag, with bounds 10 px
             * taller than its intrinsic height and top gravity, so the dot is drawn at the top of
             * the taller box. R.drawable.dot must be a bitmap for the cast to succeed.
             */
            @Override
            public Drawable getDrawable(String source) {
                Drawable d = ResourcesCompat.getDrawable(mVelreRexActivity.getResources(),
                        R.drawable.dot, null);
                BitmapDrawable bd = (BitmapDrawable) d;
                bd.setBounds(new Rect(0, 0, bd.getIntrinsicWidth(), bd.getIntrinsicHeight() + 10));
                bd.setGravity(Gravity.TOP);
                return bd;
            }
        }

        /**
         * <p>This method is used to save the car list for a user.</p>
         */
        private void saveCarCallApi(Result mResult) {
            mVelreRexActivity.showProgressDialog();
            // On success, mSuccessSavedCarJsonListener dismisses the progress dialog.
            mGsonRequest = mSaveCarClient.saveCar(mResult, mSuccessSavedCarJsonListener, mVelreRexHttpErrorHandler);
            /**
             * this line should be call after setting request to GsonRequest.
             */
            mVelreRexHttpErrorHandler.setRequest(mGsonRequest);
        }

        /**
         * Runs when a save succeeds. It animates the checkbox in from scale 0 to 1 over 300 ms
         * with overshoot, checking it as the animation starts. It then stores the new saved id in
         * the fragment's data and shows a snackbar on the compare panel when that is visible,
         * otherwise on the checkbox.
         */
        Response.Listener<JsonObject> mSuccessSavedCarJsonListener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {
                /**
                 * Animating check box.
                 */
                ObjectAnimator checkBoxAnimation = ObjectAnimator.ofPropertyValuesHolder(mSavedCarCheckbox, PropertyValuesHolder.ofFloat("scaleX", 0f, 1f), PropertyValuesHolder.ofFloat("scaleY", 0f, 1f));
                checkBoxAnimation.setDuration(300);
                checkBoxAnimation.setStartDelay(10);
                checkBoxAnimation.setInterpolator(new OvershootInterpolator());
                checkBoxAnimation.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        /**
                         * Check the box when the animation starts.
                         */
                        mSavedCarCheckbox.setChecked(true);
                    }
                });
                checkBoxAnimation.start();

                mVelreRexActivity.dismissProgressDialog();
                // The response must contain CreateSavedCarResult; get returns null when the key is
                // absent, and getAsString then throws.
                String savedId = response.get("CreateSavedCarResult").getAsString();
                SearchResultFragment searchResultFragment = ((SearchResultFragment) mVelreRexActivity.getSupportFragmentManager()
                        .findFragmentByTag(SearchResultFragment.class.getSimpleName()));
                if (searchResultFragment != null) {
                    /**
                     * Replace data locally optimize call.
                     */
                    searchResultFragment.updateDataLocally(mListingId, savedId, true);
                    // Reload is needed only when this save followed a login started from
                    // savedCarClick; the flag is cleared so later saves skip the reload.
                    if (isSavedCarDataRefreshedRequireWhenUserLoginOnDetailScreen) {
                        searchResultFragment.refreshDataWithSavedCarAPICallComparison();
                        isSavedCarDataRefreshedRequireWhenUserLoginOnDetailScreen = false;
                    }
                }
                if (mPanelReference.isVisible()) {
                    showSnackBar(R.string.saved_successfully, mPanelReference);
                } else {
                    showSnackBar(R.string.saved_successfully, mSavedCarCheckbox);
                }

            }
        };
        /**
         * <p>This listener is only triggered when car was deleted from
         * saved car list.</p>
         */
        Response.Listener<JsonObject> mSuccessDeletedSavedCarJsonListener = new Response.Listener<JsonObject>() {
            // Mirror of the save listener: the checkbox is unchecked as the animation starts, and
            // the fragment's copy of the listing is marked not saved with a null saved id.
            @Override
            public void onResponse(JsonObject response) {
                /**
                 * Animating check box.
                 */
                ObjectAnimator checkBoxAnimation = ObjectAnimator.ofPropertyValuesHolder(mSavedCarCheckbox, PropertyValuesHolder.ofFloat("scaleX", 0f, 1f), PropertyValuesHolder.ofFloat("scaleY", 0f, 1f));
                checkBoxAnimation.setDuration(300);
                checkBoxAnimation.setStartDelay(10);
                checkBoxAnimation.setInterpolator(new OvershootInterpolator());
                checkBoxAnimation.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        /**
                         * Uncheck the box when the animation starts.
                         */
                        mSavedCarCheckbox.setChecked(false);
                    }
                });
                checkBoxAnimation.start();

                mVelreRexActivity.dismissProgressDialog();
                SearchResultFragment searchResultFragment = ((SearchResultFragment) mVelreRexActivity.getSupportFragmentManager()
                        .findFragmentByTag(SearchResultFragment.class.getSimpleName()));
                if (searchResultFragment != null) {
                    /**
                     * Replace data locally optimize call.
                     */
                    searchResultFragment.updateDataLocally(mListingId, null, false);
                }
                if (mPanelReference.isVisible()) {
                    showSnackBar(R.string.saved_delete_successfully, mPanelReference);
                } else {
                    showSnackBar(R.string.saved_delete_successfully, mSavedCarCheckbox);
                }
            }
        };

        /**
         * <p>This method is used to show a SnackBarView for car related operation e.g save a car.</p>
         */
        private void showSnackBar(@StringRes int msgId, View view) {
            Snackbar snackbar = Snackbar.make(view, msgId, Snackbar.LENGTH_SHORT);
            snackbar.show();
        }
    }

    /**
     * Overwrites the static activity, click handler, save client, error handler and compare panel
     * used by every holder.
     */
    public SearchResultAdapter(VelreRexActivity mVelreRexActivity, List<Result> mData, CompareSliderPanel panel) {
        SearchResultAdapter.mVelreRexActivity = mVelreRexActivity;
        this.mData = mData;
        mImageChooserHelper = new ImageChooserHelper();
        mMultipleClickHandler = new MultipleClickHandler();
        mSaveCarClient = new SaveCarClient(mVelreRexActivity);
        // notifier is an instance field initializer, so it is already set when the constructor
        // body passes it here.
        mVelreRexHttpErrorHandler = mVelreRexActivity.getErrorListener(notifier);
        mAnimationCreator = new AnimationCreator();
        mFadeOutAnimation = mAnimationCreator.createAnimation(0);
        mFadeInAnimation = mAnimationCreator.createAnimation(1);
        mPanelReference = panel;
    }

    @Override
    public SearchResultAdapter.ICarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_new_view_search_result, parent, false);
        SearchResultAdapter.ICarViewHolder icarViewHolder = new SearchResultAdapter.ICarViewHolder(v);
        return icarViewHolder;
    }

    @Override
    public void onBindViewHolder(SearchResultAdapter.ICarViewHolder holder, int position) {
        Result mResult = mData.get(position);

        // Only the first row gets a dp35 top margin. Every other row resets its top margin to 0,
        // which is needed because a holder moved from position 0 would otherwise keep the larger
        // margin.
        if (position == 0) {
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) holder.mCardView.getLayoutParams();
            param.setMargins(param.leftMargin, (int) mVelreRexActivity.getResources().getDimension(R.dimen.dp35), param.rightMargin, param.bottomMargin);
            holder.mCardView.setLayoutParams(param);
        } else {
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) holder.mCardView.getLayoutParams();
            param.setMargins(param.leftMargin, 0, param.rightMargin, param.bottomMargin);
            holder.mCardView.setLayoutParams(param);
        }

        // Hot deals with hide_price show the time left, from device UTC time to
        // hotdeal_expiry_date, followed by the "left" string. Other hot deals show the discount
        // price view. Non-hot deals show the formatted price.
        if (mResult.isHotDeal()) {
            if (mResult.hide_price) {
                HotDealPrettyTimeUtility prettyTimeHelper = new HotDealPrettyTimeUtility();
                String prettyTime = prettyTimeHelper.getPrettyTimeUpToUnits(mVelreRexActivity, false, 2, HotDealPrettyTimeUtility.getDeviceTimeInUTC(), mResult.hotdeal_expiry_date);
                prettyTime += " " + mVelreRexActivity.getString(R.string.search_result_hotdeal_left);
                showHotDealExpiry(holder.mCardView, prettyTime);
            } else {
                showHotDealPrice(holder.mCardView, mResult.previous_price, mResult.discount_percentage, mResult.price, mResult.hotdeal_average_price);
            }
        } else {
            setPriceOnView(holder.mCardView, ConsumerApplication.mCountry.getFormattedCurrencyPrice(mResult.price));
        }

        holder.mCarImageCheckbox.setTag(mResult);
        // Checks the box if any compare entry has this listing id, ignoring case, and skips
        // entries whose mResult is null. Example: entries [A, B] while binding B: A unchecks, then
        // B checks and stops the loop. This resets state that a reused holder kept from its
        // previous listing.
        if (!ConsumerApplication.mCompareData.isEmpty()) {
            for (CompareModel data : ConsumerApplication.mCompareData) {
                if (data.mResult != null) {
                    if (data.mResult.listing_id.equalsIgnoreCase(mResult.listing_id)) {
                        holder.mCarImageCheckbox.setChecked(true);
                        break;
                    } else {
                        holder.mCarImageCheckbox.setChecked(false);
                    }
                }
            }
        } else {
            holder.mCarImageCheckbox.setChecked(false);
        }
        // isFeatured and isTrusted also set view visibility, not just report flags.
        isFeatured(holder, mResult);
        isTrusted(holder, mResult);
        String title = ConsumerApplication.mCountry.getYear(mResult) + " " + mResult.make + " " + mResult.model + " " + mResult.variant;
        holder.mTitleTextView.setText(title);
        holder.mInfoTextViewTextView.setText(holder.getInfo(mResult));
        holder.ImagesViewPager.setTag(mResult);
        holder.mRowBackgroundRelativeLayout.setTag(mResult);
        holder.mSavedCarCheckbox.setTag(mResult);
        holder.mTrustedLinearLayout.setVisibility(View.GONE);
        // setChecked does not fire the OnClickListener, so rebinding never runs savedCarClick.
        holder.mSavedCarCheckbox.setChecked(mResult.is_saved);

        /**
         * Fade in the price view.
         */
        holder.mPriceTextView.startAnimation(mFadeInAnimation);

        // isTrusted runs again here and makes the layout visible for is_trusted listings before
        // the fade in starts.
        if (isTrusted(holder, mResult)) {
            holder.mTrustedLinearLayout.startAnimation(mFadeInAnimation);
        }

        // mCount must match the pager's page count so that rightArrowManager hides the arrow on
        // the real last page.
        holder.mCount = getListingImages(mResult).size();

        NewResultViewImagePagerAdapter newResultViewImagePagerAdapter = new NewResultViewImagePagerAdapter(getListingImages(mResult), mResult, mVelreRexActivity);
        holder.ImagesViewPager.setAdapter(newResultViewImagePagerAdapter);

        ViewPager.OnPageChangeListener onPageChangeListener = getListener(holder, mResult, holder);
        // Clears listeners left from the listing this holder showed before, so a reused pager
        // reports only to the current row's listener.
        holder.ImagesViewPager.clearOnPageChangeListeners();
        holder.ImagesViewPager.addOnPageChangeListener(onPageChangeListener);
        // Called directly to set both arrows for page 0. This also sends the swipe analytics event
        // on every bind.
        onPageChangeListener.onPageSelected(0);
        holder.mFloatingActionButton.setTag(mResult);
        // Re-enables the call button that callButtonClick may have disabled for a previous
        // listing.
        holder.mFloatingActionButton.setEnabled(true);
    }

    /**
     * Hides the views with ids priceFrame and expiryFrame and shows priceView with the given text.
     */
    public void setPriceOnView(CardView layout, String price) {
        RelativeLayout priceFrame = (RelativeLayout) layout.findViewById(R.id.expiryFrame);
        RelativeLayout hotDealFrame = (RelativeLayout) layout.findViewById(R.id.priceFrame);
        TextView mPriceView = (TextView) layout.findViewById(R.id.priceView);
        hotDealFrame.setVisibility(View.GONE);
        priceFrame.setVisibility(View.GONE);
        mPriceView.setVisibility(View.VISIBLE);
        mPriceView.setText(price);
    }

    /**
     * Shows the view with id priceFrame and hides priceView and expiryFrame. The discount and the
     * struck-through average appear only when neither string is exactly "0": discount "15" with
     * average "50000" shows "-15%" and the formatted average, while either "0" hides both. Every
     * string argument must be non-null.
     */
    public void showHotDealPrice(CardView layout, String previousPrice, String discountPercentage, String price, String averagePriceStr) {
        TextView mPriceView = (TextView) layout.findViewById(R.id.priceView);
        RelativeLayout priceFrame = (RelativeLayout) layout.findViewById(R.id.expiryFrame);
        RelativeLayout hotDealFrame = (RelativeLayout) layout.findViewById(R.id.priceFrame);

        hotDealFrame.setVisibility(View.VISIBLE);
        mPriceView.setVisibility(View.GONE);
        priceFrame.setVisibility(View.GONE);

        //set discount % and average price. If one the fields is "0" don't show
        TextView discountValueTextView = (TextView) layout.findViewById(R.id.DynamicHotDealDiscountValue_text_view);
        TextView hotDealAveragePrice = (TextView) layout.findViewById(R.id.hotdeal_avg_price);
        if (discountPercentage.equals("0") || averagePriceStr.equals("0")) {
            discountValueTextView.setVisibility(View.GONE);
            hotDealAveragePrice.setVisibility(View.GONE);
        } else {
            discountValueTextView.setVisibility(View.VISIBLE);
            hotDealAveragePrice.setVisibility(View.VISIBLE);
            discountValueTextView.setText("-" + discountPercentage + "%");
            // ORs in the strike-through flag so the other paint flags are kept. The flag stays on
            // this view across rebinds.
            hotDealAveragePrice.setPaintFlags(hotDealAveragePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            hotDealAveragePrice.setText(ConsumerApplication.getCountry().getFormattedCurrencyPrice(averagePriceStr));
        }

        //set prices
        TextView discountPriceTextView = (TextView) layout.findViewById(R.id.hotDealPriceView);
        discountPriceTextView.setText(ConsumerApplication.getCountry().getFormattedCurrencyPrice(price));
    }

    /**
     * Shows expiryFrame with the time-left text, and hides priceView and the view with id
     * priceFrame.
     */
    public void showHotDealExpiry(CardView layout, String prettyTime) {
        TextView mPriceView = (TextView) layout.findViewById(R.id.priceView);
        RelativeLayout hotDealFrame = (RelativeLayout) layout.findViewById(R.id.priceFrame);
        RelativeLayout expiryFrame = (RelativeLayout) layout.findViewById(R.id.expiryFrame);

        expiryFrame.setVisibility(View.VISIBLE);
        mPriceView.setVisibility(View.GONE);
        hotDealFrame.setVisibility(View.GONE);
        TextView hotDealExpiryView = (TextView) expiryFrame.findViewById(R.id.hotDealExpiryView);
        hotDealExpiryView.setText(prettyTime);
    }

    @NonNull
    private ViewPager.OnPageChangeListener getListener(final SearchResultAdapter.ICarViewHolder holder, final Result mResult, final SearchResultAdapter.ICarViewHolder vh2) {
        return new ViewPager.OnPageChangeListener() {

            // Does nothing while a fade is running. Otherwise it points the shared animations at
            // this listener's callbacks, then starts the fade in when idle or the fade out while
            // moving. The fade out's end callback calls this again, so if the pager went idle
            // during a fade out, the fade in follows right after.
            private void animationHandler() {
                if (!mIsAnimationRunning) {
                    mFadeInAnimation.setAnimationListener(animationListenerForFadeIn);
                    mFadeOutAnimation.setAnimationListener(animationListenerForFadeOut);

                    if (mIsImageSelected) {
                        // Set INVISIBLE first so the fade in's start callback can reveal it.
                        holder.mPriceTextView.setVisibility(View.INVISIBLE);
                        holder.mPriceTextView.startAnimation(mFadeInAnimation);
                        if (isTrusted(holder, mResult)) {
                            vh2.mTrustedLinearLayout.startAnimation(mFadeInAnimation);
                        }
                    } else {
                        holder.mPriceTextView.startAnimation(mFadeOutAnimation);
                        if (isTrusted(holder, mResult)) {
                            vh2.mTrustedLinearLayout.startAnimation(mFadeOutAnimation);
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs for swipes, arrow clicks and the direct call from onBindViewHolder.
                vh2.leftArrowManager(position);
                vh2.rightArrowManager(position);
                ICarAnalyticEventSender.sendEvent("swipe on new results view images");

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Idle and any unlisted state count as an image being selected, which fades in;
                // dragging and settling fade out.
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                    default:
                        mIsImageSelected = true;
                        animationHandler();
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        mIsImageSelected = false;
                        animationHandler();
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        mIsImageSelected = false;
                        animationHandler();
                        break;
                }
            }

            /**
             * This method will trigger when the image scrolling is finished.
             */
            public Animation.AnimationListener animationListenerForFadeIn = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                    /**
                     * Here we need to set this variable true because animation start
                     * from here, after ending animation we need to set this variable
                     * to false.
                     */
                    mIsAnimationRunning = true;
                    // Made visible here because animationHandler hid it just before starting the
                    // fade in.
                    holder.mPriceTextView.setVisibility(View.VISIBLE);

                    if (isTrusted(holder, mResult)) {
                        vh2.mTrustedLinearLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    /**
                     * We set this variable false because animation end here and we can check
                     * whether is animation running or finished.
                     */
                    mIsAnimationRunning = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            };
            /**
             * This method will trigger when the image scrolling is start.
             */
            public Animation.AnimationListener animationListenerForFadeOut = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    /**
                     * Here we need to set this variable true because animation start
                     * from here, after ending animation we need to set this variable
                     * to false.
                     */
                    mIsAnimationRunning = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    /**
                     * We set this variable false because animation end here and we can check
                     * whether is animation running or finished.
                     */
                    mIsAnimationRunning = false;
                    // The price container ends INVISIBLE, so it keeps its space, while the
                    // is_trusted layout ends GONE.
                    holder.mPriceTextView.setVisibility(View.INVISIBLE);

                    if (isTrusted(holder, mResult)) {
                        vh2.mTrustedLinearLayout.setVisibility(View.GONE);
                    }
                    animationHandler();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            };

        };
    }

    /**
     * Parses mResult.images as a JSON array. For each object that has a path object, it adds the
     * string stored under the key chosen for the screen density. Entries without path are skipped,
     * and a missing key adds "" because optString defaults to it. Any parse failure or other
     * Throwable returns the entries gathered so far, possibly none.
     */
    private ArrayList<String> getListingImages(Result mResult) {
        ArrayList<String> al = new ArrayList<String>();
        JSONArray temp;
        try {
            temp = new JSONArray(mResult.images);
            for (int i = 0; i < temp.length(); i++) {
                JSONObject object = temp.optJSONObject(i);
                if (object != null) {
                    JSONObject pathObject = object.optJSONObject("path");
                    if (pathObject != null) {
                        int screenSize = ConsumerApplication.app.getResources().getDisplayMetrics().densityDpi;
                        String ex = mImageChooserHelper.getImagePathForDetail(screenSize);
                        String str = pathObject.optString(ex);
                        al.add(str);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        return al;
    }

    /**
     * Acts only when the country shows featured listings. Otherwise mCarFeatureBg keeps the
     * visibility it had from the layout or from a previous bind.
     */
    private void isFeatured(SearchResultAdapter.ICarViewHolder holder, Result mResult) {


        if (ConsumerApplication.mCountry.isNeedToShowFeature()) {
            if (mResult.featured) {
                holder.mCarFeatureBg.setVisibility(View.VISIBLE);
            } else {
                holder.mCarFeatureBg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the label and layout from is_trusted as a side effect and returns that flag. The label
     * becomes INVISIBLE, keeping its space, while the layout becomes GONE.
     */
    private boolean isTrusted(SearchResultAdapter.ICarViewHolder holder, Result mResult) {
        boolean isTrusted = false;
        if (mResult.is_trusted) {
            holder.mTrustedTextView.setText(R.string.trusted);
            holder.mTrustedTextView.setVisibility(View.VISIBLE);
            holder.mTrustedLinearLayout.setVisibility(View.VISIBLE);
            isTrusted = true;
        } else {
            holder.mTrustedLinearLayout.setVisibility(View.GONE);
            holder.mTrustedTextView.setVisibility(View.INVISIBLE);
        }
        return isTrusted;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Appends to the current list and redraws every row. checkNotNull throws NullPointerException
     * on a null list before anything changes.
     */
    public void updateSearchResult(List<Result> result) {
        mData.addAll(Preconditions.checkNotNull(result));
        notifyDataSetChanged();
    }

    /**
     * Clears the list shared with the caller and redraws.
     */
    public void resetData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public Result getItem(int position) {
        return mData.get(position);
    }

    /**
     * Replaces the item without notifying, so the row shows the old data until it is rebound or
     * the caller notifies the adapter.
     */
    public void updateItemOnPosition(int position, Result mResult) {
        mData.set(position, mResult);
    }

    private void sendCTR(Result mResult) {
        String listType = "ALLUC";
        if (mResult != null && "New".equalsIgnoreCase(mResult.type)) {
            listType = "ALLNC";
        }
        ConsumerSearchClient consumerSearchClient = new ConsumerSearchClient(mVelreRexActivity);
        consumerSearchClient.addStats(mResult.listing_id, listType, mResult.username, "ctr", formatDiffDate(new Date()), null, null);
        sendAnalyticInfo(mResult.listing_id);
        ICarFabricAnswers.sendCallEvent("Listing");
    }

    private void sendAnalyticInfo(String listingId) {
        new AnalyticsUtility().sendAnalytic(AnalyticData.createData(1, listingId));
    }

    private String formatDiffDate(Date convDiff) {
        SimpleDateFormat postFormater = new SimpleDateFormat("yyyy-MM-dd");
        String newDateStr = new String();
        try {
            newDateStr = postFormater.format(convDiff);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return newDateStr;
    }

    /**
     * Given to the activity's getErrorListener in the constructor. It dismisses the progress
     * dialog and shows the message if there is one. Redrawing returns every saved checkbox to its
     * Result's is_saved value, since savedCarClick had already rolled back the toggle.
     */
    VelreRexHttpErrorHandler.IErrorNotifier notifier = new VelreRexHttpErrorHandler.IErrorNotifier() {
        @Override
        public void notifyOnError(String errorMsg) {
            mVelreRexActivity.dismissProgressDialog();
            if (errorMsg != null) {
                MessageDialog.showMessageDialog(mVelreRexActivity, errorMsg);
            }

            /**
             * Update the saved car layout after an error.
             */
            notifyDataSetChanged();
        }
    };
}
