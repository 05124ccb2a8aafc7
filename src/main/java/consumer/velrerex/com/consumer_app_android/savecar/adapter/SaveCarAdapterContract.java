/*
 * Declares the two halves of a saved-car row. The view side exposes the row's widgets, dialogs,
 * navigation and compare-panel operations. The user-actions side is the presenter that the row
 * hands its clicks and binding to. The adapter creates one presenter per bind, calls populateData
 * right after attaching it to the holder, and calls onViewRecycled before discarding it.
 */
package consumer.velrerex.com.consumer_app_android.savecar.adapter;

import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.widget.CheckBox;

import com.android.volley.toolbox.ImageLoader;

import consumer.velrerex.com.consumer_app_android.activity.VelreRexActivity;
import consumer.velrerex.com.consumer_app_android.data.CompareModel;
import consumer.icarasia.com.consumer_app_android.helper.MultipleClickHandler;
import consumer.velrerex.com.consumer_app_android.json.Result;

public interface SaveCarAdapterContract {

    interface View {

        Bitmap getBitmap();

        VelreRexActivity getContext();

        MultipleClickHandler getMultipleClickHandler();

        void loadCarImage();

        int getComparePanelSize();

        /**
         * Paired with getCarSelectionTag, which returns the car stored here.
         */
        void setCarSelectionTag(@NonNull Result car);

        Result getCarSelectionTag();

        void setDeleteButton();

        void setCardView(int typeOfCar, Result product);

        void startDetailFragment(@NonNull Result car);

        void addCompareItem(@NonNull CompareModel compareModel);

        void removeCompareItem(@NonNull CompareModel compareModel);

        void setCarSelected();

        void setCarUnSelected();

        void showAlertDialogForCompareMaximumLimitReach();

        void setCarImageOnImageView(@NonNull String carPhotoURL, ImageLoader imageLoader);

        void setCarImageCountTextView(@NonNull String carImageCount);

        void setDefaultCarImageOnImageView(@DrawableRes Integer drawableResId);

        void startCallActivity(@NonNull String phoneNumberToCall);

        void showPhoneNumberChooserDialogForCall(CharSequence[] phoneNumbers);

        void showEnquiryDialogForMessage(@NonNull Result car);

        void showCallDateFrame(@NonNull String lastCallDate);

        void hideCallDateFrame();

        void showMessageDateFrame(@NonNull String lastMessageDate);

        void hideMessageDateFrame();

        void showMessageButton();

        void hideMessageButton();

        void showCallButton();

        void hideCallButton();

        void setTitleTextView(@NonNull String title);

        void setStateTextView(@NonNull String state);

        void setPriceTextView(@NonNull String price);

        void showHotDealExpiryView(String remainingDurationInDays);

        void showDefaultPriceView(String roadTax);

        void showHotDealPriceView(String hotDealPrice);

        void hideFeatureBadgeImageView();

        void showFeatureBadgeImageView();

        void showUsedCarTextViewWithMileage(@NonNull String mileage);

        void showNewCarTextView();

        void hideDotOfTypeText2View();

        void resetCardView();

        void setCallButtonDisable();

        void showTrustedTextView();

        void hideTrustedTextView();

        void hideTypeText2View();

    }

    interface UserActions {

        void loadCarImage();

        /**
         * The adapter calls this with the cursor's current row index.
         */
        void populateData(int typeOfCar);

        void messageButtonClicked();

        void callButtonClicked();

        void carSelectionCheckBoxClick(CheckBox carSelectionCheckBox);

        void cardViewClicked();

        /**
         * Called by the adapter when the holder is recycled, just before it removes the presenter
         * from its map.
         */
        void onViewRecycled();

        String formatLastTimeOfCallOrMessage(String date);
    }

}
