/*
 * Renders one saved-car row in a RecyclerView and acts as the passive view of a presenter pair: it
 * holds the bound widgets and offers small show, hide and set methods, while
 * SaveCarAdapterPresenter decides which ones to call. Clicks on the checkbox, call, message and
 * card views go straight to the presenter. The methods of SaveCarAdapterContract.View give the
 * presenter a way to change widgets, open dialogs, the dialer, the enquiry screen and the detail
 * fragment through the host VelreRexActivity, and add or remove items on the shared
 * CompareSliderPanel. Deletion is reported to an optional OnSwipeListener. setPresenter has to run
 * before any click or loadCarImage reaches this holder.
 */
package consumer.velrerex.com.consumer_app_android.savecar.adapter;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.activity.VelreRexActivity;
import consumer.velrerex.com.consumer_app_android.data.CompareModel;
import consumer.velrerex.com.consumer_app_android.detail.fragments.SearchResultDetailFragment;
import consumer.velrerex.com.consumer_app_android.fragment.dialogs.EnquiryCarDialog;
import consumer.icarasia.com.consumer_app_android.helper.MultipleClickHandler;
import consumer.velrerex.com.consumer_app_android.interfaces.ItemTouchHelperViewHolder;
import consumer.velrerex.com.consumer_app_android.interfaces.OnSwipeListener;
import consumer.velrerex.com.consumer_app_android.json.Result;
import consumer.velrerex.com.consumer_app_android.savecar.adapter.presenter.SaveCarAdapterPresenter;
import consumer.velrerex.com.consumer_app_android.utility.NetworkInfoUtility;
import consumer.velrerex.com.consumer_app_android.widget.CompareSliderPanel;

public class SaveCarViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder, SaveCarAdapterContract.View {
    /**
     * Bound fields are public so the ViewBinder can assign them directly and null them again on
     * unbind.
     */
    @Bind(R.id.titleTextView)
    public TextView titleTextView;
    /**
     * The Nullable fields are bound as optional and may be null on a layout that lacks them;
     * showDefaultPriceView, showHotDealPriceView and showHotDealExpiryView use them without
     * checks, so they expect a layout that contains them.
     */
    @Nullable
    @Bind(R.id.savecar_default_price)
    public TextView priceTextView;

    @Nullable
    @Bind(R.id.savecar_hotdeal_price)
    public LinearLayout hotDealPriceFrame;

    @Nullable
    @Bind(R.id.hotDealPriceView)
    public TextView hotDealCurrentPriceView;

    @Nullable
    @Bind(R.id.hotDealExpiryView)
    public TextView hotDealExpiryView;

    @Nullable
    @Bind(R.id.savecar_hotdeal_expiry)
    public LinearLayout hotDealExpiryFrame;
    @Bind(R.id.trustedTextView)
    public TextView trustedTextView;
    @Bind(R.id.carSelectionImageCheckbox)
    public CheckBox carSelectionCheckbox;
    /**
     * Typed as a plain View because only its visibility is ever changed.
     */
    @Bind(R.id.carFeaturedImageView)
    public View carFeatureImageView;
    @Bind(R.id.carImagesImaegView)
    public NetworkImageView carImageView;
    @Bind(R.id.carImageCountTextView)
    public TextView numberOfCarImagesCountTextView;
    @Bind(R.id.messageButton)
    public Button messageButton;
    @Bind(R.id.typeTextView1)
    public TextView typeTextView1;
    @Bind(R.id.typeTextView2)
    public TextView typeTextView2;
    @Bind(R.id.typeDotImageView)
    public ImageView typeDotImageView;
    @Bind(R.id.countryNameTextView)
    public TextView stateNameTextView;
    @Bind(R.id.callButton)
    public Button callButton;
    @Bind(R.id.frame_last_call_date)
    public LinearLayout frameCallDate;
    @Bind(R.id.frame_last_message_date)
    public LinearLayout frameMessageDate;
    @Bind(R.id.last_call_date)
    public TextView callDateView;
    @Bind(R.id.last_message_date)
    public TextView messageDateView;
    /**
     * cardView is the swipeable front of the row: resetCardView restores its x position and alpha,
     * and setCardView gives it the id that the delete button reports.
     */
    @Bind(R.id.cardView)
    public CardView cardView;
    /**
     * mBottomView sits behind the card; resetCardView hides it and collapses it to zero width.
     */
    @Bind(R.id.bottomImg)
    public ImageButton mBottomView;
    @Bind(R.id.bottom)
    public RelativeLayout bottomViewFrame;
    @Bind(R.id.delete)
    public ImageButton deleteActionButton;
    @Bind(R.id.lineVertical)
    public View viewLine;
    /**
     * The click handler and the compare panel are fixed in the constructor; the handler is only
     * handed out through getMultipleClickHandler.
     */
    private final MultipleClickHandler mMultipleClickHandler;
    /**
     * May stay null; the delete listener checks it before use.
     */
    private OnSwipeListener swipeListener;
    private VelreRexActivity mVelreRexActivity;
    private final CompareSliderPanel mPanelReference;
    /**
     * Set after construction through setPresenter and dereferenced without a null check by the
     * click handlers and loadCarImage.
     */
    private SaveCarAdapterPresenter presenter;

    /**
     * The activity serves as the Context for dialogs and strings and as the host for fragments and
     * started activities.
     */
    public SaveCarViewHolder(View itemView, VelreRexActivity activity, MultipleClickHandler multipleClickHandler, CompareSliderPanel compareSliderPanel) {
        super(itemView);
        // Runs the ViewBinder on itemView, so every public view field is filled and the four
        // debounced click listeners are attached before the rest of the constructor runs.
        ButterKnife.bind(this, itemView);
        this.mVelreRexActivity = activity;
        this.mMultipleClickHandler = multipleClickHandler;
        this.mPanelReference = compareSliderPanel;
    }

    @OnClick(R.id.carSelectionImageCheckbox)
    public void carSelectionCheckBox(View view) {
        // The cast holds because this handler is only bound to the carSelectionImageCheckbox
        // CheckBox; CompoundButton toggles its checked state before calling the click listener, so
        // the presenter sees the new state.
        presenter.carSelectionCheckBoxClick((CheckBox) view);
    }

    @OnClick(R.id.callButton)
    public void callButtonClicked(View view) {
        presenter.callButtonClicked();
    }

    @OnClick(R.id.messageButton)
    public void messageButtonClicked(View view) {
        presenter.messageButtonClicked();
    }

    @OnClick(R.id.cardView)
    public void cardViewClick(View view) {
        presenter.cardViewClicked();
    }


    /**
     * Notified when swipe starts
     */
    @Override
    public void onItemSelected() {

    }

    /**
     * Notified whe swipe ends
     */
    @Override
    public void onItemClear() {

    }

    @Override
    public ViewGroup getCardView() {
        return cardView;
    }

    @Override
    public RelativeLayout getBottomView() {
        return bottomViewFrame;
    }

    @Override
    public ImageButton getImageView() {
        return mBottomView;
    }

    /**
     * Only makes the frame visible; resetCardView handles the image button and the card's
     * position.
     */
    @Override
    public void setBottomView() {
        bottomViewFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Sets if the card view is selected for compare
     *
     * @param isCompareSelected true if selected, false if not selected
     */
    public void setState(boolean isCompareSelected) {
        carSelectionCheckbox.setChecked(isCompareSelected);
    }

    @Override
    public Bitmap getBitmap() {
        // Expects carImageView to hold a BitmapDrawable, which is what ImageView keeps after
        // setImageBitmap; any other drawable makes the cast fail.
        return ((BitmapDrawable) carImageView.getDrawable()).getBitmap();
    }

    @Override
    public Result getCarSelectionTag() {
        // The tag written by setCarSelectionTag carries the row's Result, so the checkbox itself
        // tells the presenter which car was toggled; it is null if no tag was set.
        return (Result) carSelectionCheckbox.getTag();
    }

    @Override
    public void setCallButtonDisable() {
        callButton.setEnabled(false);
    }

    @Override
    public void showAlertDialogForCompareMaximumLimitReach() {
        // The negative button has a null listener, so it only dismisses the dialog; the positive
        // button opens the compare screen through the shared panel.
        new AlertDialog.Builder(getContext())
                .setTitle(getContext().getString(R.string.opps))
                .setMessage(getContext().getString(R.string.you_only_compare_two_cars_at_time))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(getContext().getString(R.string.big_compare_cars), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPanelReference.showCompareActivity();
                    }
                })
                .create()
                .show();
    }

    @Override
    public int getComparePanelSize() {
        return mPanelReference.getSize();
    }

    @Override
    public void addCompareItem(@NonNull CompareModel compareModel) {
        mPanelReference.addCompareItem(compareModel);
    }

    @Override
    public void removeCompareItem(@NonNull CompareModel compareModel) {
        mPanelReference.removeCompareItem(compareModel);
    }

    @Override
    public void showEnquiryDialogForMessage(Result mResult) {
        // messageButton is the shared element of the scene transition, with the app_name string as
        // its transition name.
        ActivityOptionsCompat options = ActivityOptionsCompat
                .makeSceneTransitionAnimation(mVelreRexActivity, messageButton,
                        mVelreRexActivity.getString(R.string.app_name));
        Intent mEnquiryIntent = new Intent(mVelreRexActivity, EnquiryCarDialog.class);
        // The whole Result goes in as an extra, and its listing, seller and seller profile ids are
        // also sent under their own keys.
        mEnquiryIntent.putExtra("extra_listing_results", mResult);
        mEnquiryIntent.putExtra("listing_id_extra", mResult.listing_id);
        mEnquiryIntent.putExtra("seller_id_extra", mResult.seller_id);
        mEnquiryIntent.putExtra("seller_profile_id_extra", mResult.seller_profile_id);
        ActivityCompat.startActivity(mVelreRexActivity, mEnquiryIntent, options.toBundle());
    }

    @Override
    public void startDetailFragment(@NonNull Result result) {
        // With no network nothing happens at all, and no dialog is shown, unlike the delete path.
        if (NetworkInfoUtility.isNetworkAvailable()) {
            // Reads result.saved, so the Result must carry its saved part, whose last call and
            // message dates seed the detail fragment.
            SearchResultDetailFragment resultDetailFragment = SearchResultDetailFragment.newInstance(result.listing_id, result.saved.last_called_on, result.saved.last_messaged_on);
            mVelreRexActivity.addFragment(resultDetailFragment, true);
        }
    }

    @Override
    public void startCallActivity(@NonNull String mobileNumber) {
        // ACTION_DIAL opens the dialer with the number filled in but places no call; for example
        // "0123" becomes the URI tel:0123.
        Intent in = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobileNumber));
        // If no app handles the dial intent, the exception is caught and the tap does nothing.
        try {
            mVelreRexActivity.startActivity(in);
        } catch (ActivityNotFoundException e) {

        }
    }

    @Override
    public void showPhoneNumberChooserDialogForCall(final CharSequence[] items) {
        // Tapping entry which sends items[which] as a string to presenter.call; for example the
        // second entry gives which = 1.
        new AlertDialog.Builder(getContext(),R.style.AlertDialogCustom)
                .setTitle(getContext().getString(R.string.select_number))
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, final int which) {
                        presenter.call(items[which].toString());
                    }
                }).show();
    }

    /**
     * Each of the three price methods shows exactly one of priceTextView, hotDealPriceFrame and
     * hotDealExpiryFrame and hides the other two, so a recycled row shows one price state at a
     * time.
     */
    @Override
    public void showDefaultPriceView(String defaultPrice) {
        priceTextView.setVisibility(View.VISIBLE);
        hotDealPriceFrame.setVisibility(View.GONE);
        hotDealExpiryFrame.setVisibility(View.GONE);
        // Formats the raw price string as currency through the country held in
        // ConsumerApplication.mCountry; the hot-deal method uses getCountry() instead.
        priceTextView.setText(ConsumerApplication.mCountry.getFormattedCurrencyPrice(defaultPrice));
    }

    @Override
    public void showHotDealPriceView(String hotDealPrice) {
        priceTextView.setVisibility(View.GONE);
        hotDealPriceFrame.setVisibility(View.VISIBLE);
        hotDealExpiryFrame.setVisibility(View.GONE);
        hotDealCurrentPriceView.setText(ConsumerApplication.getCountry().getFormattedCurrencyPrice(hotDealPrice));
    }

    @Override
    public void showHotDealExpiryView(String hotDealExpiryText) {
        priceTextView.setVisibility(View.GONE);
        hotDealPriceFrame.setVisibility(View.GONE);
        hotDealExpiryFrame.setVisibility(View.VISIBLE);
        hotDealExpiryView.setText(hotDealExpiryText);
    }

    @Override
    public void hideFeatureBadgeImageView() {
        carFeatureImageView.setVisibility(View.GONE);
    }

    @Override
    public void setTitleTextView(@NonNull String title) {
        titleTextView.setText(title);
    }

    @Override
    public void setStateTextView(@NonNull String state) {
        stateNameTextView.setText(state);
    }

    @Override
    public void setPriceTextView(@NonNull String price) {
        // Writes the string as given, without currency formatting and without changing visibility,
        // unlike showDefaultPriceView.
        priceTextView.setText(price);
    }

    @Override
    public void setCarSelectionTag(@NonNull Result result) {
        carSelectionCheckbox.setTag(result);
    }

    @Override
    public void setCarSelected() {
        carSelectionCheckbox.setChecked(true);
    }

    @Override
    public void setCarUnSelected() {
        carSelectionCheckbox.setChecked(false);
    }

    @Override
    public void showFeatureBadgeImageView() {
        carFeatureImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTrustedTextView() {
        trustedTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTrustedTextView() {
        // INVISIBLE rather than GONE keeps the label's space, so the rest of the row does not
        // shift.
        trustedTextView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showNewCarTextView() {
        // Only the first type label changes; typeTextView2 and typeDotImageView keep their
        // visibility until hideTypeText2View and hideDotOfTypeText2View are called.
        typeTextView1.setText(R.string.txtNew);
    }

    @Override
    public void hideTypeText2View() {
        typeTextView2.setVisibility(View.GONE);
    }

    @Override
    public void hideDotOfTypeText2View() {
        typeDotImageView.setVisibility(View.GONE);
    }

    @Override
    public VelreRexActivity getContext() {
        return mVelreRexActivity;
    }

    @Override
    public void showUsedCarTextViewWithMileage(@NonNull String mileage) {
        // The dot and the second label are made visible again because a recycled row may have
        // hidden them for a new car.
        typeTextView1.setText(getContext().getString(R.string.txtUsed));
        typeDotImageView.setVisibility(View.VISIBLE);
        typeTextView2.setText(mileage);
        typeTextView2.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadCarImage() {
        // The choice of image is left to the presenter; this holder only offers
        // setCarImageOnImageView and setDefaultCarImageOnImageView for it to act through.
        presenter.loadCarImage();
    }

    @Override
    public void setCarImageCountTextView(@NonNull String carImageCount) {
        numberOfCarImagesCountTextView.setText(carImageCount);
    }

    @Override
    public void setCarImageOnImageView(@NonNull String url, ImageLoader imageLoader) {
        // NetworkImageView cancels its earlier request when given a different url, so a recycled
        // row does not end up showing the previous car's image.
        carImageView.setImageUrl(url, imageLoader);
    }

    @Override
    public void setDefaultCarImageOnImageView(@DrawableRes Integer drawable) {
        // drawable is unboxed for setImageResource, so a null Integer throws a
        // NullPointerException.
        carImageView.setImageResource(drawable);
    }

    @Override
    public void showCallButton() {
        // Re-enables the button in case setCallButtonDisable ran during an earlier bind of this
        // recycled row.
        callButton.setEnabled(true);
        callButton.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCallDateFrame(@NonNull String lastCallDate) {
        frameCallDate.setVisibility(View.VISIBLE);
        callDateView.setText(lastCallDate);
    }

    @Override
    public void hideCallDateFrame() {
        frameCallDate.setVisibility(View.GONE);
    }

    @Override
    public void hideCallButton() {
        // The call and message buttons hide as INVISIBLE and keep their slots, while the divider
        // viewLine goes GONE; showing either button brings the divider back.
        callButton.setVisibility(View.INVISIBLE);
        viewLine.setVisibility(View.GONE);
    }

    @Override
    public void showMessageButton() {
        messageButton.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMessageDateFrame() {
        frameMessageDate.setVisibility(View.GONE);
    }

    @Override
    public void showMessageDateFrame(@NonNull String lastMessageDate) {
        frameMessageDate.setVisibility(View.VISIBLE);
        messageDateView.setText(lastMessageDate);
    }

    @Override
    public void hideMessageButton() {
        messageButton.setVisibility(View.INVISIBLE);
        viewLine.setVisibility(View.GONE);
    }

    @Override
    public void resetCardView() {
        mBottomView.setVisibility(View.GONE);
        // Setting the width to 0 along with GONE collapses the revealed button; moving the card
        // back to x 0 with alpha 1 undoes any partial swipe.
        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) mBottomView.getLayoutParams();
        imgParams.width = 0;
        mBottomView.setLayoutParams(imgParams);
        cardView.setX(0);
        cardView.setAlpha(1);
    }

    @Override
    public void setDeleteButton() {
        // Each call replaces the previous listener, so calling this on every bind leaves exactly
        // one listener in place.
        deleteActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a network connection the tap reports cardView's id, for example onSwipe(5)
                // after setCardView(5, r); without one it shows the no-connection dialog instead.
                if(NetworkInfoUtility.isNetworkAvailable()) {
                    if (null != swipeListener) {
                        swipeListener.onSwipe(cardView.getId());
                    }
                }else {
                    NetworkInfoUtility.showNoConnectionDialog(mVelreRexActivity);
                }
            }
        });
    }

    @Override
    public void setCardView(int id, Result result) {
        // The id is the key the delete button reports, and the tag holds this row's Result.
        cardView.setId(id);
        cardView.setTag(result);
    }

    @Override
    public MultipleClickHandler getMultipleClickHandler() {
        return this.mMultipleClickHandler;

    }

    /**
     * Must run before any click or loadCarImage reaches this holder.
     */
    public void setPresenter(SaveCarAdapterPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Optional; without a listener, delete taps do nothing even when a network is available.
     */
    public void setSwipeListener(OnSwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }
}
