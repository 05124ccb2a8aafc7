/*
 * Drives a dialog that saves the current vehicle search. It reads the search criteria from the
 * repository, builds a default name from them, fills the view with a summary of each criterion,
 * and on request checks the name and sends the save through the repository. The constructor builds
 * a SaveSearchModel that holds the default title and the same criteria object. That model is the
 * state shared by the save path, the name edits coming from the view and the result callback. When
 * the repository reports success, the callback records the returned id on the model, closes the
 * dialog, tells the parent, and stores the model through the same SavedSearch helper whose
 * isTitleAlreadyExist backs the duplicate-name check.
 */
package consumer.velrerex.com.consumer_app_android.savesearch.savesearcdialog;

import android.support.v7.app.AlertDialog;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.data.AuthResponseJson;
import consumer.velrerex.com.consumer_app_android.data.ConsumerInputData;
import consumer.velrerex.com.consumer_app_android.savesearch.SaveSearchModel;
import consumer.velrerex.com.consumer_app_android.savesearch.savesearcdialog.db.SavedSearchDBContract;
import consumer.velrerex.com.consumer_app_android.savesearch.savesearcdialog.repository.SearchSaveRepository;
import consumer.velrerex.com.consumer_app_android.utility.Logger;
import consumer.velrerex.com.consumer_app_android.utility.NetworkInfoUtility;

public class SearchSavePresenter {

    private final SearchSaveRepository repository;
    private final SearchSaveContract.View view;
    /**
     * Criteria of the search being saved, read from the repository once. The model's parameter
     * field points at this same object, so reads through either one see the same values.
     */
    private ConsumerInputData consumerInputData;
    /**
     * Carries the title, criteria, listing count and, after a successful save, the returned id.
     * Its title starts as the default built from the criteria and is replaced by
     * setSearchSaveTitleChanged.
     */
    private SaveSearchModel saveSearchModel;
    /**
     * isMaxLengthReached uses a strict greater-than, so a 100-character name passes and a
     * 101-character name fails.
     */
    private static final int MAX_TITLE_LENGTH = 100;

    public SearchSavePresenter(SearchSaveRepository repository,
                               SearchSaveContract.View view) {

        this.repository = Preconditions.checkNotNull(repository);
        this.view = Preconditions.checkNotNull(view);
        // Assigned before the model is built because getTitleForSaveSearch reads these criteria. A
        // null from the repository fails here rather than later.
        this.consumerInputData = Preconditions.checkNotNull(repository.getConsumerImputData());

        saveSearchModel = new SaveSearchModel(getTitleForSaveSearch());
        saveSearchModel.parameter = consumerInputData;
    }

    /**
     * Fills each summary row of the view from the criteria, and each helper either sets or hides
     * its row. priceHandler and variantHandler throw IllegalStateException on inconsistent
     * criteria, and that stops every row after them from being filled.
     */
    public void initGUI() {

        // Rebuilds the default name rather than reading saveSearchModel.title, so a name the user
        // has already edited is not shown here.
        view.setSearchNameTitle(getTitleForSaveSearch());
        view.setMake(ConsumerApplication.mCountry.getDisplayMake(consumerInputData.make));
        modelHandler();
        variantHandler();
        priceHandler();
        yearHandler();
        view.setState(ConsumerApplication.mCountry.getDisplayLocationName(consumerInputData.state));
        milageHandler();
        setSellerType();
        setTransmission();
        setVehicleType();
        updateHotDealsTag();


    }

    private void updateHotDealsTag() {

        // Reads through the model's parameter, which is the same criteria object. Only the exact
        // string "1" shows the tag; any other value hides it.
        if (saveSearchModel.parameter.hotdeal.equals("1")) {
            view.showHotDealsTag(R.string.hot_deals_title);
        } else {
            view.hideHotDealsTag();
        }
    }

    private void yearHandler() {
        String year = ConsumerApplication.mCountry.getDisplayYear(consumerInputData.yearMin, consumerInputData.yearMax);
        // A null display year falls back to the any label followed by the lowercased year label.
        if (year == null) {
            view.setYear(view.getContext().getString(R.string.lblAny) + " " + view.getContext().getString(R.string.lblYear).toLowerCase());
        } else {
            view.setYear(year);
        }
    }

    private void milageHandler() {

        // Mileage is hidden only for a search that is new-only. Used-only, both types, or neither
        // type keep the row visible.
        if (consumerInputData.isNewType && !consumerInputData.isUsedType) {
            view.hideMilage();
        } else {
            view.showMilage();
            view.setMileage(ConsumerApplication.mCountry.getDisplayMileage(consumerInputData.mileageMin, consumerInputData.mileageMax));
        }

    }

    public void saveSearchClick() {


        // Without a network connection, only the no-connection dialog is shown and no check or
        // request runs.
        if (!NetworkInfoUtility.isNetworkAvailable()) {
            NetworkInfoUtility.showNoConnectionDialog(view.getContext());
        } else {

            SavedSearchDBContract.SavedSearch savedSearch = new SavedSearchDBContract.SavedSearch();

            // Anonymous users and the no-user state never reach name validation. The view's
            // startActivityForResult is called instead and nothing is saved.
            if (AuthResponseJson.isCurrentUserAnonymous() == AuthResponseJson.USER_TYPE_ANONYMOUS || AuthResponseJson.isCurrentUserAnonymous() == AuthResponseJson.NO_USER) {
                view.startActivityForResult();
            } else if (savedSearch.isTitleAlreadyExist(view.getContext(), saveSearchModel.title)) {
                view.setSearchTitleError(view.getContext().getString(R.string.name_is_already_using));
            } else if (isMaxLengthReached(view.getLengthOfTitle())) {
                view.setSearchTitleError(view.getContext().getString(R.string.max_length_reached));
            } else if (view.getLengthOfTitle() == 0) {
                view.setSearchTitleError(view.getContext().getString(R.string.a_name_is_required));
            } else {
                // The profile's account uuid is sent as the seller id. The listing count is copied
                // onto the model just before sending, so the request carries the count the view
                // reports at that moment.
                String seller_id = ConsumerApplication.profileData.account_uuid;
                saveSearchModel.listingCount = view.getListingCount();
                // The outcome arrives in createSaveSearchCallback below, which dismisses the
                // progress dialog shown right after the request is issued.
                repository.createSaveSearch(createSaveSearchCallback, saveSearchModel, seller_id);
                view.showProgressDialog();

            }
        }
    }


    // Builds a default title from the set search criteria, stopping once three are included
    private String getTitleForSaveSearch() {

        // Counts the criteria already in the title. Each append is followed by a check that
        // returns at 3, so the count stays between 0 and 3. A separator is added only when the
        // count is 1 or 2, so the first item gets none.
        int iSearchTitleVariable = 0;

        StringBuilder sbSearchTitle = new StringBuilder();
        // The order is make, then model group or model, then variant. The variant returns at once
        // because it is always the third item. When the make is empty, none of these are used.
        if (!consumerInputData.make.isEmpty()) {
            iSearchTitleVariable += 1;

            sbSearchTitle.append(consumerInputData.make);


            if (!consumerInputData.modelGroup.isEmpty()) {
                sbSearchTitle.append(", ");
                iSearchTitleVariable += 1;

                sbSearchTitle.append(consumerInputData.modelGroup);


                if (!consumerInputData.variant.isEmpty()) {
                    sbSearchTitle.append(", ");
                    iSearchTitleVariable += 1;

                    sbSearchTitle.append(consumerInputData.variant);
                    return sbSearchTitle.toString();
                }
            } else if (!consumerInputData.model.isEmpty()) {
                sbSearchTitle.append(", ");
                sbSearchTitle.append(consumerInputData.model);
                iSearchTitleVariable += 1;

                if (!consumerInputData.variant.isEmpty()) {
                    sbSearchTitle.append(", ");
                    iSearchTitleVariable += 1;

                    sbSearchTitle.append(consumerInputData.variant);

                    return sbSearchTitle.toString();
                }
            }
        }


        // Price counts as set unless the minimum is exactly "1" and the maximum is empty. That
        // case is skipped.
        if (!consumerInputData.priceMin.equals("1") || !consumerInputData.priceMax.isEmpty()) {


            if (iSearchTitleVariable == 1 || iSearchTitleVariable == 2)
                sbSearchTitle.append(", ");
            iSearchTitleVariable += 1;
            sbSearchTitle.append(ConsumerApplication.mCountry.getDisplayPrice(consumerInputData.priceMin, consumerInputData.priceMax));
        }

        if (iSearchTitleVariable == 3) {
            return sbSearchTitle.toString();
        }


        // Example: make "Toyota", model "Corolla" and no variant leave the count at 2. With the
        // skipped price case the code reaches here, appends ", " and the state's display name, and
        // returns at count 3. With no make, state, area and city alone fill all three places.
        if (!consumerInputData.state.isEmpty()) {
            if (iSearchTitleVariable == 1 || iSearchTitleVariable == 2)
                sbSearchTitle.append(", ");
            iSearchTitleVariable += 1;
            sbSearchTitle.append(ConsumerApplication.mCountry.getDisplayLocationName(consumerInputData.state));

            if (iSearchTitleVariable == 3) {
                return sbSearchTitle.toString();
            } else {
                // Area and city always take a separator because the state was appended just before
                // them.
                if (!consumerInputData.area.isEmpty()) {
                    sbSearchTitle.append(", ");
                    iSearchTitleVariable += 1;

                    sbSearchTitle.append(consumerInputData.area);

                    if (iSearchTitleVariable == 3) {
                        return sbSearchTitle.toString();
                    } else {
                        if (!consumerInputData.city.isEmpty()) {
                            sbSearchTitle.append(", ");
                            iSearchTitleVariable += 1;
                            sbSearchTitle.append(consumerInputData.city);

                            if (iSearchTitleVariable == 3)
                                return sbSearchTitle.toString();
                        }
                    }
                }
            }
        }


        // Either year bound alone is enough to add the year.
        if (!consumerInputData.yearMin.isEmpty() || !consumerInputData.yearMax.isEmpty()) {
            if (iSearchTitleVariable == 1 || iSearchTitleVariable == 2)
                sbSearchTitle.append(", ");
            iSearchTitleVariable += 1;
            sbSearchTitle.append(ConsumerApplication.mCountry.getDisplayYear(consumerInputData.yearMin, consumerInputData.yearMax));
        }

        if (iSearchTitleVariable == 3) {
            return sbSearchTitle.toString();
        }

        // The whole condition reduces to !isNewType, so mileage is considered for used-only
        // searches and for searches with neither type. A minimum other than "0" or any maximum
        // marks it as set.
        if ((!consumerInputData.isNewType || consumerInputData.isUsedType || (consumerInputData.isNewType && consumerInputData.isUsedType)) && !consumerInputData.isNewType) {
            if (!consumerInputData.mileageMin.equals("0") || !consumerInputData.mileageMax.isEmpty()) {
                if (iSearchTitleVariable == 1 || iSearchTitleVariable == 2)
                    sbSearchTitle.append(", ");
                iSearchTitleVariable += 1;

                sbSearchTitle.append(ConsumerApplication.mCountry.getDisplayMileage(consumerInputData.mileageMin, consumerInputData.mileageMax));
            }
            // This check sits inside the branch. A new-type search reaches the vehicle-type step
            // with its count unchanged.
            if (iSearchTitleVariable == 3) {
                return sbSearchTitle.toString();
            }
        }

        // When both new and used are selected, nothing is added for vehicle type, and the same
        // holds below for both transmissions and both seller types. Only a single choice is named,
        // as a lowercased string resource.
        boolean isBothVehicalTypesElected = false;
        if (consumerInputData.isNewType && consumerInputData.isUsedType) {
            isBothVehicalTypesElected = true;
        }


        if (!isBothVehicalTypesElected) { // If we select New/Used filter
            if (consumerInputData.isNewType) { // If New type is available in Vehicle type filter

                if (iSearchTitleVariable == 1 || iSearchTitleVariable == 2)
                    sbSearchTitle.append(", ");
                iSearchTitleVariable += 1;
                sbSearchTitle.append(ConsumerApplication.app.getString(R.string.txtNew).toLowerCase());
            }
            if (iSearchTitleVariable == 3) {
                return sbSearchTitle.toString();
            }

            if (consumerInputData.isUsedType) { // If Used type is available in Vehicle type filter

                if (iSearchTitleVariable == 1 || iSearchTitleVariable == 2) {
                    sbSearchTitle.append(", ");
                }
                iSearchTitleVariable += 1;

                sbSearchTitle.append(ConsumerApplication.app.getString(R.string.txtUsed).toLowerCase());
            }
            if (iSearchTitleVariable == 3) {
                return sbSearchTitle.toString();
            }

        }


        boolean isBothTransmissionElected = false;
        if (consumerInputData.isAuto && consumerInputData.isManual) {
            isBothTransmissionElected = true;
        }

        if (!isBothTransmissionElected) {
            if (consumerInputData.isAuto) { // If Auto is available in Transmision filter
                if (iSearchTitleVariable == 1 || iSearchTitleVariable == 2)
                    sbSearchTitle.append(", ");
                iSearchTitleVariable += 1;
                sbSearchTitle.append(ConsumerApplication.app.getString(R.string.txtAuto).toLowerCase());
            }
            if (iSearchTitleVariable == 3) {
                return sbSearchTitle.toString();
            }

            if (consumerInputData.isManual) { // If Manual is available in Transmision filter
                if (iSearchTitleVariable == 1 || iSearchTitleVariable == 2)
                    sbSearchTitle.append(", ");
                iSearchTitleVariable += 1;
                sbSearchTitle.append(ConsumerApplication.app.getString(R.string.txtManual).toLowerCase());
            }

            if (iSearchTitleVariable == 3) {
                return sbSearchTitle.toString();
            }

        }


        boolean isBothSellerTypeElected = false;

        if (consumerInputData.isPrivate && consumerInputData.isDealer) {
            isBothSellerTypeElected = true;
        }

        if (!isBothSellerTypeElected) {
            if (consumerInputData.isPrivate()) { //If private is selected in sellerType filter
                if (iSearchTitleVariable == 1 || iSearchTitleVariable == 2)
                    sbSearchTitle.append(", ");
                iSearchTitleVariable += 1;
                sbSearchTitle.append(ConsumerApplication.app.getString(R.string.profilePrivate).toLowerCase());
            }

            if (iSearchTitleVariable == 3) {
                return sbSearchTitle.toString();
            }

            if (consumerInputData.isDealer) { //If dealer is selected in sellerType filter
                if (iSearchTitleVariable == 1 || iSearchTitleVariable == 2)
                    sbSearchTitle.append(", ");
                iSearchTitleVariable += 1;
                sbSearchTitle.append(ConsumerApplication.app.getString(R.string.profileDealer).toLowerCase());
            }

            if (iSearchTitleVariable == 3) {
                return sbSearchTitle.toString();
            }

        }


        // The keyword is the last candidate. The check after it and the final return give the same
        // string, which may name fewer than three items, or be empty when nothing is set.
        if (!consumerInputData.keyword.isEmpty()) {
            if (iSearchTitleVariable == 1 || iSearchTitleVariable == 2)
                sbSearchTitle.append(", ");

            iSearchTitleVariable += 1;
            sbSearchTitle.append(consumerInputData.keyword);
        }

        if (iSearchTitleVariable == 3) {
            return sbSearchTitle.toString();
        }


        return sbSearchTitle.toString();
    }

    /**
     * An empty price minimum throws and stops initGUI. A null display price falls back to the any
     * label plus the lowercased price label.
     */
    private void priceHandler() {

        if (consumerInputData.priceMin.isEmpty()) {
            throw new IllegalStateException();
        }

        String price = ConsumerApplication.mCountry.getDisplayPrice(consumerInputData.priceMin, consumerInputData.priceMax);
        if (price == null) {
            view.setPrice(view.getContext().getString(R.string.lblAny) + " " + view.getContext().getString(R.string.lblPrice).toLowerCase());
        } else {
            view.setPrice(price);
        }
    }

    private void variantHandler() {

        // A variant set without a model throws IllegalStateException and stops initGUI before the
        // remaining rows are filled.
        if (!consumerInputData.variant.isEmpty() && consumerInputData.model.isEmpty()) {
            throw new IllegalStateException();
        }


        // The variant row and its dot image are hidden or shown together. The model row below
        // follows the same pattern.
        if (Strings.isNullOrEmpty(consumerInputData.variant)) {
            view.hideVariant();
            view.hideVariantDotImage();
        } else {
            view.setVariant(consumerInputData.variant);
            view.showVariantDotImage();

        }
    }

    private void modelHandler() {

        if (Strings.isNullOrEmpty(consumerInputData.model)) {
            view.hideModel();
            view.hideModelDotImage();
        } else {
            view.setModel(consumerInputData.model);
            view.showModelDotImage();

        }

    }

    /**
     * Initialised with the presenter, and the anonymous class captures it, so both callbacks act
     * on the same view and saveSearchModel used by saveSearchClick.
     */
    SearchSaveRepository.CreateSaveSearchCallback createSaveSearchCallback = new SearchSaveRepository.CreateSaveSearchCallback() {
        @Override
        public void onSaveSearchCreated(String savedSearchId) {
            view.dismissProgressDialog();
            // The id is set before the local insert so the stored copy carries it. The parent gets
            // the model's title, which is the edited name if setSearchSaveTitleChanged was called.
            saveSearchModel.id = savedSearchId;
            view.closeSaveSearchDilaog();
            view.informToParentSearchSavedWithId(savedSearchId, saveSearchModel.getTitle());

            SavedSearchDBContract.SavedSearch savedSearch = new SavedSearchDBContract.SavedSearch();
            savedSearch.insert(view.getContext(), saveSearchModel);
        }

        @Override
        public void onSaveSearchCreatedFailed(String message) {

            view.dismissProgressDialog();

            // Inside the anonymous callback, this.getClass() tags the log with the callback's
            // class, not the presenter's.
            Logger.showLog(message, this.getClass());

            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext(), R.style.AlertDialogCustom);
            builder.setMessage(message);
            // With a null listener, the OK button only dismisses the alert.
            builder.setPositiveButton("OK", null);
            builder.create().show();
        }
    };


    /**
     * When neither seller type or both are selected, the row is hidden. Only a single choice shows
     * its lowercased label.
     */
    private void setSellerType() {

        if (!consumerInputData.isPrivate && !consumerInputData.isDealer) {
            view.hideSellerType();
        } else if (consumerInputData.isPrivate && consumerInputData.isDealer) {
            view.hideSellerType();
        } else if (consumerInputData.isPrivate) {
            view.setSellerType(ConsumerApplication.app.getString(R.string.profilePrivate).toLowerCase());
        } else {
            view.setSellerType(ConsumerApplication.app.getString(R.string.profileDealer).toLowerCase());
        }

    }

    private void setTransmission() {
        // An empty value hides the row. "Automatic", in any letter case, shows auto, and every
        // other non-empty value is shown as manual.
        if (consumerInputData.transmission.equals("")) {
            view.hideTranmission();
        } else if ("Automatic".equalsIgnoreCase(consumerInputData.transmission)) {
            view.setTranmission(ConsumerApplication.app.getString(R.string.txtAuto).toLowerCase());
        } else {
            view.setTranmission(ConsumerApplication.app.getString(R.string.txtManual).toLowerCase());
        }
    }

    private void setVehicleType() {
        // An empty value hides the row. "New", in any letter case, shows new, and every other
        // non-empty value is shown as used.
        if (consumerInputData.listingType.equals("")) {
            view.hideVechileType();
        } else if ("New".equalsIgnoreCase(consumerInputData.listingType)) {
            view.setVechileType(ConsumerApplication.app.getString(R.string.txtNew).toLowerCase());
        } else {
            view.setVechileType(ConsumerApplication.app.getString(R.string.txtUsed).toString().toLowerCase());
        }
    }

    private boolean isMaxLengthReached(int length) {
        return length > MAX_TITLE_LENGTH;
    }

    /**
     * Clears the title error whenever the length is within the limit. That also removes a
     * duplicate-name or name-required error set earlier by saveSearchClick.
     */
    public void checkMaxTextLength(int length){
        if(!isMaxLengthReached(length))
            view.setSearchTitleError(null);
    }

    /**
     * Keeps the model's title in step with the edited field. saveSearchClick's duplicate check,
     * the request and the parent notification all use this title.
     */
    public void setSearchSaveTitleChanged(String searchSaveTitleChanged) {
        saveSearchModel.title = searchSaveTitleChanged;
    }
}
