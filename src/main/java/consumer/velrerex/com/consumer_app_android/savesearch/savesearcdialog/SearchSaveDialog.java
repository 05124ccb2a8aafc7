/*
 * Shows a dialog that sums up a vehicle search's filters and lets the user name it and save it, as
 * the view side of SearchSaveContract. onCreate reads the search data and the listing count from
 * the arguments and builds a SearchSavePresenter over a repository for that data. onCreateDialog
 * inflates and binds the layout, runs the presenter's initGUI and attaches the name watcher. Edits
 * to the name and taps on Save go to the presenter; the remaining view methods fill or hide filter
 * rows, show progress, flag title errors, close the dialog, open login, or report a saved search
 * to a Callback.
 */
package consumer.velrerex.com.consumer_app_android.savesearch.savesearcdialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Preconditions;

import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.activity.VelreRexActivity;
import consumer.velrerex.com.consumer_app_android.analytics.leanplum.ICarAnalyticEventSender;
import consumer.velrerex.com.consumer_app_android.data.ConsumerInputData;
import consumer.velrerex.com.consumer_app_android.loginsignup.SplashLoginSignUpActivity;
import consumer.velrerex.com.consumer_app_android.managers.AppFlowManager;
import consumer.velrerex.com.consumer_app_android.savesearch.savesearcdialog.repository.SearchSaveRepositoryImpl;

public class SearchSaveDialog extends DialogFragment implements SearchSaveContract.View {
    /**
     * These bound fields are null until onCreateDialog binds them, so every view method below
     * needs onCreateDialog to have run first.
     */
    @Bind(R.id.SaveSearchDialog_search_name_edit_text)EditText searchNameEditText;
    @Bind(R.id.SaveSearchDialog_make_text_view)TextView makeTextView;
    @Bind(R.id.SaveSearchDialog_model_dot_image_view)ImageView modelDotImageView;
    @Bind(R.id.SaveSearchDialog_model_text_view)TextView modelTextView;
    @Bind(R.id.SaveSearchDialog_variant_dot_image_view)ImageView variantDotImageView;
    @Bind(R.id.SaveSearchDialog_variant_text_view)TextView variantTextView;
    @Bind(R.id.SaveSearchDialog_price_range_text_view)TextView priceRangeTextView;
    @Bind(R.id.SaveSearchDialog_location_text_view)TextView locationTextView;
    @Bind(R.id.SaveSearchDialog_year_text_view)TextView yearTextView;
    @Bind(R.id.SaveSearchDialog_mileage_text_view)TextView mileageTextView;
    @Bind(R.id.SaveSearchDialog_vehicle_type_text_view)TextView vehicleTextView;
    @Bind(R.id.SaveSearchDialog_transmission_text_view)TextView transmissionTextView;
    @Bind(R.id.SaveSearchDialog_seller_type_text_view)TextView sellerTypeTextView;
    @Bind(R.id.SaveSearchDialog_hotdeal_text_view)TextView hotdealTextView;
    private View contentView;
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String DATA ="data" , LISTING_COUNT ="listing_count";
    private ConsumerInputData consumerInputData;
    /**
     * Set by newInstance only and not kept in the arguments; a dialog recreated from its arguments
     * reports to its parent fragment or activity instead, when that host implements Callback.
     */
    private Callback callback;
    private SearchSavePresenter presenter;
    private int listingCount;
    /**
     * Kept so that cancelClick and closeSaveSearchDilaog can dismiss the dialog directly.
     */
    private AlertDialog alertDialog;
    public static final int  REQUEST_CODE_SEARCH_SAVE =10;

    /**
     * Use this factory rather than the bare constructor, because onCreate reads both arguments and
     * getArguments() would be null without it.
     */
    public static final SearchSaveDialog newInstance(ConsumerInputData consumerInputData, int listingCount, Callback callback) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(DATA, consumerInputData);
        bundle.putInt(LISTING_COUNT, listingCount);
        SearchSaveDialog searchSaveDialog = new SearchSaveDialog();
        searchSaveDialog.setArguments(bundle);
        searchSaveDialog.callback=callback;
        return searchSaveDialog;
    }
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        consumerInputData =getArguments().getParcelable(DATA);
        listingCount =getArguments().getInt(LISTING_COUNT);
        // The presenter is created here, before onCreateDialog, which calls initGUI on it.
        presenter =new SearchSavePresenter(new SearchSaveRepositoryImpl(consumerInputData),this);
    }

    @NonNull
    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent, since the AlertDialog supplies the container, so layout params
        // on the root view are not applied.
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_save_search, null, false);
        ButterKnife.bind(SearchSaveDialog.this, contentView);
        presenter.initGUI();
        // The watcher is added after initGUI, so text set during initGUI does not fire it, while
        // later calls to setSearchNameTitle do.
        searchNameEditText.addTextChangedListener(textWatcher);
        alertDialog = new AlertDialog.Builder(getContext()).create();
        alertDialog.setView(contentView);
        // Back presses and taps outside do not close the dialog; it closes only through
        // cancelClick or closeSaveSearchDilaog.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }
    private TextWatcher textWatcher=new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Runs on every edit, and it reads the whole field instead of s. The length sent is
        // untrimmed, so "  ab " gives 5 here but 2 from getLengthOfTitle, and typing three
        // characters sends the analytics event three times.
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            presenter.checkMaxTextLength(searchNameEditText.getText().length());
            presenter.setSearchSaveTitleChanged(searchNameEditText.getText().toString());
            ICarAnalyticEventSender.sendEvent(getContext().getString(R.string.flurry_event_renamed_saved_search));
        }

        @Override public void afterTextChanged(Editable s) {

        }
    };

    @OnClick(R.id.SaveSearchDialog_cancel_button_text_view)
    public void cancelClick(View view){
        // Closes without saving and without calling any Callback.
        alertDialog.dismiss();
    }

    @OnClick(R.id.SaveSearchDialog_save_button_text_view)
   public void saveClick(View view){
          presenter.saveSearchClick();
    }

    @Override public void setMake(String make) {
        makeTextView.setText(make);
    }

    @Override public void showModelDotImage() {
        modelDotImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides only the model text; the dot before it is hidden separately through hideModelDotImage.
     */
    @Override public void hideModel() {
        modelTextView.setVisibility(View.GONE);
    }

    @Override public void setModel(String model) {
        // A null model throws NullPointerException before the text view changes.
        Preconditions.checkNotNull(model);
        modelTextView.setText(model);
    }

    @Override public void hideModelDotImage() {
        modelDotImageView.setVisibility(View.GONE);
    }

    @Override public void setVariant(String variant) {
        Preconditions.checkNotNull(variant);
        variantTextView.setText(variant);
    }

    @Override public void showVariantDotImage() {
        variantDotImageView.setVisibility(View.VISIBLE);
    }

    @Override public void hideVariant() {
        variantTextView.setVisibility(View.GONE);
    }

    @Override public void hideVariantDotImage() {
        variantDotImageView.setVisibility(View.GONE);
    }

    @Override public void setPrice(String price) {
        priceRangeTextView.setText(price);
    }

    @Override public void setState(String state) {
        locationTextView.setText(state);
    }

    @Override public void setYear(String year) {
        yearTextView.setText(year);
    }

    @Override public void setMileage(String mileage) {
        mileageTextView.setText(mileage);
    }

    @Override public void hideSellerType() {
        sellerTypeTextView.setVisibility(View.GONE);
    }

    @Override public void setSellerType(String s) {
        // The setters for seller type, transmission and vehicle type also make their view visible
        // again, so a hide followed by a set shows the row.
        sellerTypeTextView.setVisibility(View.VISIBLE);
        sellerTypeTextView.setText(s);
    }

    @Override public void hideTranmission() {
        transmissionTextView.setVisibility(View.GONE);
    }

    @Override public void setTranmission(String string) {
        transmissionTextView.setVisibility(View.VISIBLE);
        transmissionTextView.setText(string);
    }

    @Override public void hideVechileType() {
        vehicleTextView.setVisibility(View.GONE);
    }

    @Override public void setVechileType(String s) {
        vehicleTextView.setVisibility(View.VISIBLE);
        vehicleTextView.setText(s);
    }

    @Override public void setSearchNameTitle(String titleForSaveSearch) {
        searchNameEditText.setText(titleForSaveSearch);
    }

    /**
     * Both progress methods cast the host activity, so hosting this dialog in any activity that is
     * not a VelreRexActivity throws ClassCastException.
     */
    @Override public void showProgressDialog() {
    ((VelreRexActivity)getActivity()).showProgressDialog();
    }

    @Override public void dismissProgressDialog() {
        ((VelreRexActivity)getActivity()).dismissProgressDialog();
    }

    @Override public void closeSaveSearchDilaog() {
    alertDialog.dismiss();
    }

    @Override public void informToParentSearchSavedWithId(String savedSearchId, String title) {
        // A callback given to newInstance wins; otherwise hostCallback is used, and when neither
        // exists the saved id and title are dropped.
        Callback target = callback != null ? callback : hostCallback();
        if (target != null) {
            target.searchSavedSuccessfully(savedSearchId,title);
        }
    }

    /**
     * The parent fragment is checked before the activity, so a dialog nested in a fragment reports
     * there even when the activity also implements Callback.
     */
    private Callback hostCallback() {
        if (getParentFragment() instanceof Callback) {
            return (Callback) getParentFragment();
        }
        if (getActivity() instanceof Callback) {
            return (Callback) getActivity();
        }
        return null;
    }

    @Override public void setSearchTitleError(String string) {
        searchNameEditText.setError(string);
    }

    @Override public int getLengthOfTitle() {
       // The length is trimmed, so "  ab " counts as 2 and a name of only spaces counts as 0.
       return searchNameEditText.getText().toString().trim().length();
    }

    @Override public String getListingCount() {
        // The count is turned into text, so 25 becomes "25".
        return ""+listingCount;
    }

    @Override public void hideMilage() {
        mileageTextView.setVisibility(View.GONE);
    }

    @Override public void showMilage() {
        mileageTextView.setVisibility(View.VISIBLE);
    }

    @Override public void showHotDealsTag( int hot_deals_title) {
        hotdealTextView.setVisibility(View.VISIBLE);
        // The string resource is lowercased with the default locale before it is shown.
        hotdealTextView.setText(getContext().getString(hot_deals_title).toLowerCase());
    }

    @Override public void hideHotDealsTag() {
        hotdealTextView.setVisibility(View.GONE);
    }

    @Override public void startActivityForResult() {
        Intent intent = new Intent(getActivity(), SplashLoginSignUpActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT, R.layout.activity_splash_login_signup_for_saved_car_and_search);
        // The listener is registered before login starts, so when AppFlowManager fires refreshData
        // the save is tried again through this dialog's presenter.
        AppFlowManager.setmRefreshListener(new AppFlowManager.IRefreshListener() {
            @Override
            public void refreshData() {
                presenter.saveSearchClick();
            }
        });
        // This goes through the activity's startActivityForResult, so the result comes back to the
        // activity's onActivityResult under code 10, not to this fragment's override.
        getActivity().startActivityForResult(intent, REQUEST_CODE_SEARCH_SAVE);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Given the id and title of a search that was saved successfully.
     */
    public interface Callback {
        public void searchSavedSuccessfully(String savedSearchId, String title);

    }


}
