package consumer.velrerex.com.consumer_app_android.savecar.adapter.presenter;

import android.support.annotation.NonNull;
import android.widget.CheckBox;

import com.google.common.base.Preconditions;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.analytics.ICarMixPanel;
import consumer.velrerex.com.consumer_app_android.data.CompareModel;
import consumer.icarasia.com.consumer_app_android.helper.ImageChooserHelper;
import consumer.velrerex.com.consumer_app_android.home.utility.HotDealPrettyTimeUtility;
import consumer.velrerex.com.consumer_app_android.json.Result;
import consumer.velrerex.com.consumer_app_android.network.VelreRexHttpClient;
import consumer.velrerex.com.consumer_app_android.savecar.adapter.SaveCarAdapterContract;
import consumer.velrerex.com.consumer_app_android.savecar.adapter.repository.SaveCarAdapterRepository;
import consumer.velrerex.com.consumer_app_android.utility.MileageFormatterUtility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * The Presenter class responsible for any logic that design for Android(but not
 * Android SDK). Responsible for fetching data from the repository and formatting
 * it for the View to display and forwarding user interactions to the repository.
 * The presenter interacts with the View through the View interface. By keeping
 * a reference to a View implementation in the presenter, developers can manipulate
 * the View by its interface methods.
 * The presenter is only responsible for deciding what to display, not how to display it.
 * But the View is responsible for displaying the UI components.
 * Based on a user interaction in the View, the View forwards the interaction to the
 * Presenter by calling one of the public presenter method.
 */
public class SaveCarAdapterPresenter implements SaveCarAdapterContract.UserActions {

    /**
     * The view this presenter drives is one recycled card, so every populate and recycle call must
     * leave each toggled widget in a known state.
     */
    private SaveCarAdapterContract.View view;
    private SaveCarAdapterRepository repo;
    private ImageChooserHelper mImageChooserHelper;

    public SaveCarAdapterPresenter(SaveCarAdapterContract.View view,
                                   SaveCarAdapterRepository repo) {
        this.view = Preconditions.checkNotNull(view);
        this.repo = Preconditions.checkNotNull(repo);
        mImageChooserHelper = new ImageChooserHelper();
    }

    @Override
    public void onViewRecycled() {
        // Recycled cards still show the previous car's badge, text and image, so these calls
        // restore the defaults before new data is bound.
        view.hideFeatureBadgeImageView();
        view.showNewCarTextView();
        view.hideTypeText2View();
        view.hideDotOfTypeText2View();
        view.setDefaultCarImageOnImageView(R.drawable.compare_placeholder);
        view.resetCardView();
    }

    /**
     * This method will get data from model and set into views.
     * @param position - card view position
     */
    @Override
    public void populateData(int position) {

        // A missing title fails fast with a NullPointerException here, before any other view on
        // the card is touched.
        view.setTitleTextView(Preconditions.checkNotNull(repo.getResult().title));
        view.setStateTextView(repo.getResult().state);
        view.setCarSelectionTag(repo.getResult());
        showPriceOrHotDeals(repo.getResult());
        // This runs before the handlers below, so the checkbox reflects the shared compare list
        // each time a card is bound.
        carSelectionCheckBoxHandler();
        featureHandler();
        trustedHandler();
        carTypeHandler();
        view.loadCarImage();
        callButtonHandler();
        messageButtonHandler();
        view.setDeleteButton();
        view.setCardView(position, repo.getResult());
    }

    /**
     * This method will format data and time of call and message button appear on
     * card view.
     * @param lastTime - Time of last call or message
     * @return formatted date and time
     */
    @Override
    @NonNull
    public String formatLastTimeOfCallOrMessage(String lastTime) {
        // The comma in the last-time string is replaced by the localized "at" word, so a value
        // like "12 May, 10:30" gets that word in place of the comma.
        return view.getContext().getString(R.string.called_on) + " " + lastTime.replace(",", view.getContext().getString(R.string.at));
    }

    /**
     * This method will load image of car and set total number of images as label.
     */
    @Override
    public void loadCarImage() {
        JSONArray images = null;
        try {
            // The images field holds a JSON array string; a malformed value throws here, so
            // neither the count nor the image is set.
            images = new JSONArray(repo.getResult().images);
            // The count label shows every image, but only the first entry is loaded as the
            // thumbnail.
            view.setCarImageCountTextView("" + images.length());

            JSONObject jsonObject = images.optJSONObject(0);
            // check if the json object isn't null
            if (jsonObject != null) {
                // get the path object
                JSONObject path = jsonObject.optJSONObject("path");

                if (path != null) {
                    // check for image size, chosen by device's dpi
                    int density = ConsumerApplication.app.getResources().getDisplayMetrics().densityDpi;
                    // The key into the path object depends on screen density, so a missing size
                    // key gives an empty URL and the placeholder stays.
                    String imagePath = mImageChooserHelper.getImagePathForThumbnails(density);
                    String url = path.optString(imagePath);

                    if (!url.isEmpty()) {
                        view.setCarImageOnImageView(url,
                                VelreRexHttpClient.mImageLoader);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void callButtonClicked() {
        ArrayList<String> numbersArray = getNumbersArray(repo.getResult());
        // With no number the button is only disabled; no stats are sent and no dialog is shown.
        if (numbersArray.size() == 0) {
            view.setCallButtonDisable();
        }
        // More than one number: let the user choose which one to call
        else if (numbersArray.size() > 1) {

            //Send CTR Stats
            sendCTR(repo.getResult());

            // The dialog needs a CharSequence array, so the list is copied into one of the same
            // size.
            CharSequence[] numbers = numbersArray.toArray(new CharSequence[numbersArray.size()]);
            view.showPhoneNumberChooserDialogForCall(numbers);
        } else {
            //Send CTR Stats
            sendCTR(repo.getResult());

            call(numbersArray.get(0));
        }
    }

    /**
     * This method will collect numbers of the seller and return a array of numbers.
     * @param model seller bean
     * @return array of seller numbers
     */
    ArrayList<String> getNumbersArray(Result model) {
        ArrayList<String> numbersArray = new ArrayList<>();
        // A forwarding number replaces all other numbers, so the list then holds exactly one
        // entry. The contains check is always false here because the list is still empty.
        if (!model.forwarding_number.isEmpty() && !numbersArray.contains(model.forwarding_number)) {
            numbersArray.add(model.forwarding_number);
        } else {
            // Without a forwarding number, up to four direct numbers are collected in this fixed
            // order, and duplicates are skipped. Every field must be non-null or isEmpty throws.
            if (!model.mobile_phone.isEmpty() && !numbersArray.contains(model.mobile_phone)) {
                numbersArray.add(model.mobile_phone);
            }
            if (!model.business_phone.isEmpty() && !numbersArray.contains(model.business_phone)) {
                numbersArray.add(model.business_phone);
            }
            if (!model.profile_phone_number.isEmpty() && !numbersArray.contains(model.profile_phone_number)) {
                numbersArray.add(model.profile_phone_number);
            }
            if (!model.other_phone.isEmpty() && !numbersArray.contains(model.other_phone)) {
                numbersArray.add(model.other_phone);
            }
        }
        return numbersArray;
    }

    @Override
    public void messageButtonClicked() {
        view.showEnquiryDialogForMessage(repo.getResult());
    }

    @Override
    public void cardViewClicked() {
        // The multiple-click guard drops rapid repeat taps so the detail screen opens only once.
        if (!view.getMultipleClickHandler().stopMultipleClick()) {
            view.startDetailFragment(repo.getResult());
        }
    }

    /**
     * @param checkBox SaveCarAdapter#checkBox
     */
    @Override
    public void carSelectionCheckBoxClick(CheckBox checkBox) {
        // The click has already toggled the box, so an unchecked state means the user removed the
        // car.
        if (!checkBox.isChecked()) {
            Result result = (Result) checkBox.getTag();
            // Entries are matched by listing id ignoring case, and only the first match is
            // removed.
            for (int i = 0; i < ConsumerApplication.mCompareData.size(); i++) {
                CompareModel compareModel = ConsumerApplication.mCompareData.get(i);
                if (result.listing_id.equalsIgnoreCase(compareModel.mResult.listing_id)) {
                    view.removeCompareItem(compareModel);
                    view.setCarUnSelected();
                    break;
                }
            }
        } else {
            // The compare panel holds at most two cars; a third tick is reverted to unselected and
            // an alert is shown.
            if (view.getComparePanelSize() == 2) {
                view.showAlertDialogForCompareMaximumLimitReach();
                view.setCarUnSelected();
            } else {

                CompareModel compareModel = generateCompareModel(checkBox);
                view.setCarSelected();
                view.addCompareItem(compareModel);
            }
        }
    }

    /**
     * This method will construct new compare model object from seller result object.
     * @param checkBox - Tick to add car into compare panel
     * @return - new compare object
     */
    @NonNull
    CompareModel generateCompareModel(CheckBox checkBox) {
        CompareModel compareModel = new CompareModel();
        // The checkbox tag must hold a Result, set earlier through setCarSelectionTag; any other
        // tag makes this cast fail.
        compareModel.mResult = (Result) checkBox.getTag();
        compareModel.mUrl = compareModel.mResult.images;
        compareModel.mTitle = compareModel.mResult.make + " " + compareModel.mResult.model;
        return compareModel;
    }

    /**
     * This method will set new car or used car with mileage text vie on card view.
     */
    private void carTypeHandler() {
        String mileage = MileageFormatterUtility.formateMileage(repo.getResult().type, repo.getResult().mileage, repo.getResult().mileage_range);
        // The formatter returns the localized "new" text for new cars, and this check tells those
        // apart from a used car's mileage text.
        if (view.getContext().getString(R.string.txtNew).equalsIgnoreCase(mileage)) {
            view.showNewCarTextView();
        } else {
            view.showUsedCarTextViewWithMileage(mileage);
        }
    }

    /**
     * Method that is responsible for showing trusted dealer or not in the view.
     */
    private void trustedHandler() {
        if (repo.getResult().is_trusted) {
            view.showTrustedTextView();
        } else {
            view.hideTrustedTextView();
        }
    }

    /**
     * Method that is responsible for showing the feature badge if the country shows featured cars.
     */
    private void featureHandler() {
        // When the country does not show featured cars, the badge is left untouched and stays as
        // onViewRecycled set it, which is hidden.
        if (ConsumerApplication.mCountry.isNeedToShowFeature()) {
            if (repo.getResult().featured) {
                view.showFeatureBadgeImageView();
            } else {
                view.hideFeatureBadgeImageView();
            }
        }
    }

    /**
     * Method that is responsible for handling the check box if it should be unselected or selected.
     * If car is not in the list, so car is in unselected state and if it is in the list, the check mark
     * must be a selected state.
     */
    private void carSelectionCheckBoxHandler() {
        if (!ConsumerApplication.mCompareData.isEmpty()) {
            // Each non-matching entry marks the box unselected until a match sets it selected and
            // stops the loop, so the final state depends only on whether a match exists.
            for (CompareModel compareModel : ConsumerApplication.mCompareData) {
                if (compareModel.mResult.listing_id.equals(repo.getResult().listing_id)) {
                    view.setCarSelected();
                    break;
                } else {
                    view.setCarUnSelected();
                }
            }
        } else {
            view.setCarUnSelected();
        }
    }

    /**
     * If call button has been clicked, the car can show the time that the seller was called.
     */
    private void callButtonHandler() {
        // A recorded call time replaces the call button with its date frame, so only one of the
        // two is visible at a time.
        if (repo.getResult().saved != null && repo.getResult().saved.last_called_on != null) {
            String lastCalledDate = formatLastTimeOfCallOrMessage(repo.getResult().saved.getLastCalledOn());
            view.showCallDateFrame(lastCalledDate);
            view.hideCallButton();
        } else {
            view.showCallButton();
            view.hideCallDateFrame();
        }
    }

    /**
     * If message button has been clicked, the car can show the time that the seller was messaged.
     */
    private void messageButtonHandler() {
        // The same pattern as the call handler, this time using the last messaged time.
        if (repo.getResult().saved != null && repo.getResult().saved.last_messaged_on != null) {
            String lastCalledDate = formatLastTimeOfCallOrMessage(repo.getResult().saved.getLastMessagedOn());
            view.showMessageDateFrame(lastCalledDate);
            view.hideMessageButton();
        } else {
            view.showMessageButton();
            view.hideMessageDateFrame();
        }
    }

    /**
     * @param mobileNumber - seller mobile number
     */
    public void call(String mobileNumber) {
        ICarMixPanel.sendEvent("Call from saved car");
        view.startCallActivity(mobileNumber);
        // update type 1: call from a list view item
        repo.sendUpdateCallDateTime(1);

    }

    /**
     * Method that is responsible for sending car call click statistic.
     * @param result seller bean
     */
    void sendCTR(Result result) {
        String carType = getCarTypeForSendCTR(result);

        // CTR stats are stamped with today's date as yyyy-MM-dd in the device's default time zone,
        // for example 2024-01-31.
        String dateCTR = formatDiffDate(new Date());

        repo.sendStat(carType, dateCTR);
        repo.sendCallAnalytic();
        repo.sendFabricAnswer("Listing");
        repo.sendGeneralAnalyticEvent("call from list view");
        ICarMixPanel.sendEvent(ConsumerApplication.app.getString(R.string.mixpanel_event_call_from_saved_car));
    }

    /**
     * Method that is responsible for return car type.
     * @param result car result object
     */
    @NonNull
    String getCarTypeForSendCTR(Result result) {
        // Any type other than "New", null result included, is reported as a used car.
        String carType = "ALLUC";
        if (result != null && "New".equalsIgnoreCase(result.type)) {
            carType = "ALLNC";
        }
        return carType;
    }

    /**
     * Method that is responsible for returning the date in string format.
     * @param dateToFormat date to format
     * @return formatted date (yyyy-MM-dd)
     */
    String formatDiffDate(Date dateToFormat) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // An empty string is returned if formatting throws.
        String date = new String();
        try {
            date = dateFormat.format(dateToFormat);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return date;
    }

    /**
     * Method that is responsible for showing the adapter normal price on the view
     * @param result car object from the result model
     */
    public void showDefaultPrice(Result result){
        view.showDefaultPriceView(result.price);
    }

    /**
     * Method that is responsible for showing price and expiry on the view
     * @param result car object from the result model
     */
    public void showPriceOrHotDeals(Result result){
        if(result.isHotDeal()){
            // A hot deal with a hidden price shows the remaining time before expiry in its place.
            if(!result.hide_price){
                showHotDealPrice(result);
            } else {
                showHotDealExpiry(result);
            }
        } else {
            showDefaultPrice(result);
        }
    }

    /**
     * Method that is responsible showing hot deal price on the view
     * @param result car object from the result model
     */
    public void showHotDealPrice(Result result){
        view.showHotDealPriceView(result.price);
    }

    /**
     * Method that is responsible show hot deal expiry on the view
     * @param result car object from the result model
     */
    public void showHotDealExpiry(Result result){
        HotDealPrettyTimeUtility timeUtility = new HotDealPrettyTimeUtility();
        // The remaining time is shown in at most two units, measured from the device clock in UTC
        // to the deal's expiry date.
        String prettyTime = timeUtility.getPrettyTimeUpToUnits(view.getContext(), false,
                2, HotDealPrettyTimeUtility.getDeviceTimeInUTC(), result.hotdeal_expiry_date) +
                " " + view.getContext().getString(R.string.save_car_hotdeal_left);

        view.showHotDealExpiryView(prettyTime);
    }

}
