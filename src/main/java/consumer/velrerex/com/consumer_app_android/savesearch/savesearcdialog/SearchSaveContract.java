/*
 * Declares the view side of the save-search dialog: progress display, one setter per search
 * criterion, and show and hide calls for optional rows, tags and dot images. It also covers title
 * errors and title length, reporting the saved id and title to the parent, and closing the dialog.
 */
package consumer.velrerex.com.consumer_app_android.savesearch.savesearcdialog;

import android.content.Context;

public class SearchSaveContract {
    /**
     * Package-private, so only types in this package can implement or use it.
     */
    interface View {

        void showProgressDialog();
        void dismissProgressDialog();
        Context getContext();
        void startActivityForResult();
        void setMake(String str);
        void setModel(String str);
        void setVariant(String str);
        void setYear(String str);
        void setState(String str);
        void setMileage(String str);
        void setTranmission(String str);
        void setSellerType(String str);
        void setPrice(String str);
        void setVechileType(String str);
        void showHotDealsTag(int dealTagId);
        void setSearchTitleError(String messege);
        void setSearchNameTitle(String name);
        int getLengthOfTitle();
        void informToParentSearchSavedWithId(String id,String title);
        void closeSaveSearchDilaog();
        void hideModel();
        void hideVariant();
        void showModelDotImage();
        void showVariantDotImage();
        void hideModelDotImage();
        void hideVariantDotImage();
        void hideMilage();
        void showMilage();
        void hideHotDealsTag();
        void hideTranmission();
        void hideVechileType();
        void hideSellerType();
        String getListingCount();
    }
}
