/*
 * Drives a car search or filter screen, sitting between the View, a ConsumerInputData model, a
 * SearchResultRepository that runs queries and tracks which criteria the user picked, and an Event
 * object that opens screens and dialogs. A tap on a criterion checks the network through Event,
 * then opens a selector screen with a request code. The result comes back through
 * onActivityResult, which updates the repository, may replace the model, starts a new search and
 * redraws every widget through updateViews. Each search is asynchronous: its callback records
 * which facets came back empty and the listing count, then rewrites the search button. The model,
 * the repository's selection flags, mode and listingCount are shared by all of these paths.
 */
package consumer.velrerex.com.consumer_app_android.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.activity.AreaSelectionActivity;
import consumer.velrerex.com.consumer_app_android.activity.CitySelectionActivity;
import consumer.velrerex.com.consumer_app_android.activity.MakeSelectionActivity;
import consumer.velrerex.com.consumer_app_android.activity.ModelSelectionActivity;
import consumer.velrerex.com.consumer_app_android.activity.PickerActivity;
import consumer.velrerex.com.consumer_app_android.activity.StateSelectionActivity;
import consumer.velrerex.com.consumer_app_android.activity.VariantSelectionActivity;
import consumer.velrerex.com.consumer_app_android.country.ICountry;
import consumer.velrerex.com.consumer_app_android.data.ConsumerInputData;
import consumer.velrerex.com.consumer_app_android.data.FilterData;
import consumer.icarasia.com.consumer_app_android.helper.SearchHelper;
import consumer.velrerex.com.consumer_app_android.json.CarlistSearchListResponse;
import consumer.velrerex.com.consumer_app_android.json.Facets;
import consumer.velrerex.com.consumer_app_android.recentsearch.RecentSearchModel;
import consumer.velrerex.com.consumer_app_android.search.SearchContract.Event;
import consumer.velrerex.com.consumer_app_android.search.SearchContract.IModelChangeListener;
import consumer.velrerex.com.consumer_app_android.search.SearchContract.View;
import consumer.velrerex.com.consumer_app_android.searchresult.repository.SearchResultRepository;
import consumer.velrerex.com.consumer_app_android.searchresult.repository.SearchResultRepositoryImpl;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Most criteria follow the same pattern: a click handler that opens a selector, a text setter, a
 * selected-state setter that reads a repository flag, and an unlock handler that clears a lock on
 * FilterData.
 */
public class SearchPresenter implements Serializable {

    /**
     * These action strings are passed to event.startActivity together with the model as FilterData
     * when mode is filter mode; body and colour selection can only be opened this way.
     */
    private static final String ACTION_AREA_SELECTION = "action.area.selection";
    private static final String ACTION_CITY_SELECTION = "action.city.selection";
    private static final String ACTION_STATE_SELECTION = "action.state.selection";
    private static final String ACTION_MAKE_SELECTION = "action.make.selection";
    private static final String ACTION_MODEL_SELECTION = "action.model.selection";
    private static final String ACTION_BODY_SELECTION = "action.body.selection";
    private static final String ACTION_COLOR_SELECTION = "action.color.selection";
    private static final String ACTION_VARIANT_SELECTION = "action.variant.selection";
    /**
     * enableFilterMode stores this value in mode, and every click handler compares mode against it
     * to choose the action-string route over the activity-instance route.
     */
    private static final int ACTION_MODE_FILTER = 10;
    private static int MODE_SEARCH = 1;
    private static int MODE_FILTER = 2;
    private static final String CAR = "car";

    /**
     * Defaults to 0, so until enableFilterMode is called the click handlers open selector
     * activities directly, and body and colour taps do nothing beyond the network check.
     */
    private int mode;

    /**
     * Request codes given when a selector is launched; they return in onActivityResult and are
     * passed to updateDataModelStates so the repository knows which criterion was edited.
     */
    public static final int REQUESTCODE_SEARCH_MAKE = 100;
    public static final int REQUESTCODE_SEARCH_MODEL = 101;
    public static final int REQUESTCODE_SEARCH_VARIANT = 102;
    public static final int REQUESTCODE_SEARCH_STATE = 103;
    public static final int REQUESTCODE_SEARCH_AREA = 104;
    public static final int REQUESTCODE_SEARCH_CITY = 105;
    public static final int REQUESTCODE_SEARCH_BODY = 106;
    public static final int REQUESTCODE_SEARCH_COLOR = 107;

    private Context context;
    private SearchResultRepository repository;
    /**
     * Count from the most recent successful search response; it stays 0 until the first response
     * arrives and is only read by updateSearchButton.
     */
    private int listingCount;
    /**
     * Refreshed from the facets of every successful search response; isAreaEmpty and isCityEmpty
     * decide whether disableLocationsViewsIfEmpty enables the area and city widgets.
     */
    private boolean isStateEmpty, isVariantEmpty, isAreaEmpty, isCityEmpty, isNickNameEmpty;
    private ICountry mCountry;
    /**
     * Used only to format mileage labels in setMileageMinMax; the search button count uses the
     * country locale instead.
     */
    private Locale mLocale;
    private boolean hasPriceValueChanged = false, hasEngineValueChanged = false, hasMileageValueChanged = false, hasYearValueChanged = false;

    public void enableFilterMode(){
        mode = ACTION_MODE_FILTER;
    }

    public void setLocale(Locale locale){
        mLocale = locale;
    }
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public IModelChangeListener getModelChangeListener() {
        return modelChangeListener;
    }

    public void setModelChangeListener(IModelChangeListener modelChangeListener) {
        this.modelChangeListener = modelChangeListener;
    }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }
    private View view;
    private ConsumerInputData model;
    private IModelChangeListener modelChangeListener;
    private Event event;
    private SearchHelper searchHelper;

    public void setRepository(SearchResultRepository repository) {
        this.repository = repository;
    }

    /**
     * The model, View, listener and Event are all expected to be non-null, because later methods
     * call them without checks; a new SearchHelper is created for each presenter.
     */
    public SearchPresenter(Context context, SearchResultRepository repository, ConsumerInputData model, View view, IModelChangeListener modelChangeListener, Event event) {
        this.context = context;
        this.model = model;
        this.view = view;
        this.modelChangeListener = modelChangeListener;
        this.event = event;
        this.searchHelper = new SearchHelper();
        this.repository = repository;
    }

    /**
     * Mileage is disabled only when New alone is chosen; in that case the range is reset to min
     * "0" and an empty max and redrawn first, so a mileage filter cannot stay active for new cars.
     * For example isNewType true and isUsedType false takes the second branch.
     */
    public void onNewClick() {
        if(model.isNewType && model.isUsedType)
            view.enableMileage();
        else if (model.isNewType) {
            model.mileageMax = "";
            model.mileageMin = "0";
            setMileageValues();
            view.disableMileage();
        } else if(!model.isNewType && model.isUsedType){
            view.enableMileage();
        } else if(!model.isNewType && !model.isUsedType){
            view.enableMileage();
        }
    }

    /**
     * Mirrors onNewClick with the branches ordered by the Used flag; for each combination of the
     * two flags it gives the same enabled or disabled result, so updateViews can call both in a
     * row.
     */
    public void onUsedClick() {
        if(model.isNewType && model.isUsedType)
            view.enableMileage();
        else if(model.isUsedType){
            view.enableMileage();
        } else if(!model.isUsedType && model.isNewType){
            model.mileageMax = "";
            model.mileageMin = "0";
            setMileageValues();
            view.disableMileage();
        }
        else if(!model.isNewType && !model.isUsedType){
            view.enableMileage();
        }
    }

    /**
     * Swaps in a blank model and clears the repository's selection flags before searching;
     * search() does not take the model, so the new object is not passed to the repository here.
     */
    public void resetModel() {
        model = new ConsumerInputData();
        resetSelections();
        search();
    }

    /**
     * Clears the flags for make, model, variant, state, area and city only; body and colour keep
     * their flags, so those text and selection setters can still show the "all" label after this.
     */
    public void resetSelections() {
        repository.setMakeSelected(false);
        repository.setModelSelected(false);
        repository.setVariantSelected(false);
        repository.setStateSelected(false);
        repository.setAreaSelected(false);
        repository.setCitySelected(false);
    }

    private void setMileageMinMax(int min, int max) {
        // The max is scaled by 1000 and a plus sign is added, while the min is shown as given. For
        // example min 0 and max 200 show as "0" and "200,000+" where the locale groups thousands
        // with commas, and the range widget still gets the raw 0 and 200.
        String displayMax = NumberFormat.getInstance(mLocale).format(max * 1000) + "+";
        String displayMin = NumberFormat.getInstance(mLocale).format(min);
        view.setMileageRange(min, max);
        view.setMileageMinMax(displayMin, displayMax);
    }

    /**
     * A non-empty modelGroup takes priority and is shown as the model text. Otherwise a model name
     * is shown if there is one. With no model, the repository flag decides: when it is set, the
     * user chose "all models" and that label is shown; when it is clear, the widget is unselected
     * and its lock is cleared.
     */
    public void setModelView() {
        if ("".equals(model.modelGroup)){
            if (model.model != null && !model.model.isEmpty()) {
                view.setSelectedModel(true);
                view.setModelText(model.model);
                if (model instanceof FilterData) {
                    boolean flag = ((FilterData) model).isModelLock();
                    view.setModelActivated(flag);
                }
            } else {
                // No model and no recorded selection means nothing is chosen, so any FilterData
                // lock is dropped, keeping a lock from surviving an empty value.
                if (!repository.isModelSelected()) {
                    view.setModelText(model.model);
                    if (model instanceof FilterData) {
                        ((FilterData) model).setModelLock(false);
                        view.setModelActivated(false);
                    }
                    view.setSelectedModel(false);
                } else {
                    view.setModelTextAll(context.getString(R.string.select_model_screen_all));
                    if (model instanceof FilterData) {
                        boolean flag = ((FilterData) model).isModelLock();
                        view.setModelActivated(flag);
                    }
                    view.setSelectedModel(true);
                }
            }
        }else {
            view.setModelText(model.modelGroup);
            view.setSelectedModel(true);
            if (model instanceof FilterData) {
                boolean flag = ((FilterData) model).isModelLock();
                view.setModelActivated(flag);
            }
        }
    }

    /**
     * The widget counts as unselected only when the text is empty and the repository has no state
     * selection. An empty text with the flag set means "all states" and still counts as selected.
     * For example "" with isStateSelected true takes the else branch and the activation follows
     * the stored lock.
     */
    public void setSelectedState(String text) {
        if ("".equals(text) && !repository.isStateSelected()) {
            view.setSelectedState(false);
            if (model instanceof FilterData) {
                ((FilterData) model).setStateLock(false);
                view.setStateActivated(false);
            }
        } else {
            view.setSelectedState(true);
            if (model instanceof FilterData) {
                boolean flag = ((FilterData) model).isStateLock();
                view.setStateActivated(flag);
            }
        }
    }

    /**
     * Same rule as setSelectedState, using the variant flag and variant lock.
     */
    public void setSelectedVariant(String text) {
        if ("".equals(text) && !repository.isVariantSelected()) {
            view.setSelectedVariant(false);
            if (model instanceof FilterData) {
                ((FilterData) model).setVariantLock(false);
                view.setVariantActivated(false);
            }
        } else {
            view.setSelectedVariant(true);
            if (model instanceof FilterData) {
                boolean flag = ((FilterData) model).isVariantLock();
                view.setVariantActivated(flag);
            }
        }
    }

    /**
     * Same rule as setSelectedState, using the make flag and make lock.
     */
    public void setSelectedMake(String text) {
        if ("".equals(text) && !repository.isMakeSelected()) {
            view.setSelectedMake(false);
            if (model instanceof FilterData) {
                ((FilterData) model).setMakeLock(false);
                view.setMakeActivated(false);
            }
        } else {
            view.setSelectedMake(true);
            if (model instanceof FilterData) {
                boolean flag = ((FilterData) model).isMakeLock();
                view.setMakeActivated(flag);
            }
        }
    }

    public void setSelectedModel(String text) {
        if ("".equals(text) && repository.isModelSelected()) {
            view.setSelectedModel(false);
        } else {
            view.setSelectedModel(true);
        }
    }

    /**
     * Nickname has no repository flag or lock, so its selection follows the text alone.
     */
    public void setSelectedNickName(String text) {
        if ("".equals(text)) {
            view.setSelectedNickName(false);
        } else {
            view.setSelectedNickName(true);
        }
    }

    /**
     * Same rule as setSelectedState, using the area flag and area lock.
     */
    public void setSelectedArea(String text) {
        if ("".equals(text) && !repository.isAreaSelected()) {
            view.setSelectedArea(false);
            if (model instanceof FilterData) {
                ((FilterData) model).setAreaLock(false);
                view.setAreaActivated(false);
            }
        } else {
            view.setSelectedArea(true);
            if (model instanceof FilterData) {
                boolean flag = ((FilterData) model).isAreaLock();
                view.setAreaActivated(flag);
            }
        }
    }

    /**
     * Same rule as setSelectedState, using the city flag and city lock.
     */
    public void setSelectedCity(String text) {
        if ("".equals(text) && !repository.isCitySelected()) {
            view.setSelectedCity(false);
            if (model instanceof FilterData) {
                ((FilterData) model).setCityLock(false);
                view.setCityActivated(false);
            }
        } else {
            view.setSelectedCity(true);
            if (model instanceof FilterData) {
                boolean flag = ((FilterData) model).isCityLock();
                view.setCityActivated(flag);
            }
        }
    }

    /**
     * The year widgets have no repository flag, so an empty text is enough to mark them
     * unselected.
     */
    public void setSelectedFromView(String text) {
        if ("".equals(text)) {
            view.setSelectedFromYear(false);
        } else {
            view.setSelectedFromYear(true);
        }
    }

    public void setSelectedToView(String text) {
        if ("".equals(text)) {
            view.setSelectedToYear(false);
        } else {
            view.setSelectedToYear(true);
        }
    }

    /**
     * Enforces the chain make, then model, then variant and nickname. With no make, all three are
     * disabled. With a make and a model group, model stays enabled but variant and nickname are
     * disabled. For example make "X", empty modelGroup and model "Y" enables all three.
     */
    private void setEnableOrDisableViews() {
        if (model.make == null || "".equals(model.make)) {
            view.disableModelView();
            view.disableVariant();
            view.disableNickName();
        } else {
            if(isModelGroupEmpty()) {
                if (model.model == null || "".equals(model.model)) {
                    view.disableVariant();
                    view.disableNickName();
                } else {
                    view.enableVariant();
                    view.enableNickName();
                }
            }else{
                view.disableVariant();
                view.disableNickName();
            }
            view.enableModelView();
        }
    }

    /**
     * Enforces the chain state, then area, then city. For example a state with an empty area
     * enables area but disables city, and an empty state disables both.
     */
    public void setEnableOrDisableLocations() {
        if (model.state == null || "".equals(model.state)) {
            view.disableCity();
            view.disableArea();
        } else {
            if (model.area == null || "".equals(model.area)) {
                view.disableCity();
            } else {
                view.enableCity();
            }
            view.enableArea();
        }
    }

    /**
     * Text and selection flags are drawn first, then enabling. disableLocationsViewsIfEmpty runs
     * before setEnableOrDisableLocations, so the state and area rules overwrite the facet-based
     * area and city results. The three update*Views calls derive filter strings and push the model
     * to the listener. onNewClick and onUsedClick run last, after setMileageValues, so a new-only
     * reset of the mileage is the value left on screen.
     */
    public void updateViews() {
        setAllText();
        setAllSelected();
        setEnableOrDisableViews();
        disableLocationsViewsIfEmpty();
        updateTransmissionViews();
        updateTypeViews();
        updateProfileViews();
        setEnableOrDisableLocations();
        setPriceValues();
        setMileageValues();
        setYearValues();
        onNewClick();
        onUsedClick();
    }

    /**
     * Asynchronous. A null response or a failure leaves listingCount and the search button as they
     * were; the repository builds the query from its own state, since no model is passed.
     */
    public void search() {
        repository.getOneSearchResult(new SearchResultRepository.LoadSearchCallback() {
            @Override
            public void onSearchLoaded(CarlistSearchListResponse carlistSearchListResponse) {
                if (carlistSearchListResponse != null) {

                    Facets facets = carlistSearchListResponse.facets;

                    // Facets must be non-null and each of its lists must be present, because
                    // inferFacetsToBlock calls isEmpty on them without checks.
                    inferFacetsToBlock(facets);
                    listingCount = carlistSearchListResponse.count;

                    updateSearchButton();
                }
            }

            @Override
            public void onSearchLoadingFailed(String errmsg) {

            }
        });

    }

    /**
     * The country formatter returns null when there is no price range to show. In that case the
     * text is cleared and the FilterData price flag is reset to false. Otherwise the widget's
     * activation mirrors that flag.
     */
    private void setPriceValues() {
        String price = ConsumerApplication.mCountry.getDisplayPrice(model.priceMin, model.priceMax);
        if (price != null) {
            view.setPriceViewText(price);
            view.setPriceSelected(true);
            if (model instanceof FilterData) {
                boolean flag = ((FilterData) model).isPriceUnlock();
                view.setPriceActivated(flag);
            }
        }
        else {
            view.setPriceViewText("");
            view.setPriceSelected(false);
            if (model instanceof FilterData) {
                ((FilterData) model).setPriceUnlock(false);
                view.setPriceActivated(false);
            }
        }
    }

    /**
     * Same shape as setPriceValues, but mileage has no lock or activation handling.
     */
    private void setMileageValues() {
        String mileage = ConsumerApplication.mCountry.getDisplayMileage(model.mileageMin, model.mileageMax);
        if (mileage != null) {
            view.setMileageViewText(mileage);
            view.setMileageSelected(true);
        }
        else{
            view.setMileageViewText("");
            view.setMileageSelected(false);
        }
    }

    private void setYearValues() {
        String year = ConsumerApplication.mCountry.getDisplayYear(model.yearMin, model.yearMax);
        if (year != null) {
            view.setYeatViewText(year);
            view.setYearSelected(true);
            if (model instanceof FilterData) {
                boolean flag = ((FilterData) model).isYearUnlock();
                view.setYearActivated(flag);
            }
        }
        else {
            view.setYeatViewText("");
            view.setYearSelected(false);
            if (model instanceof FilterData) {
                ((FilterData) model).setYearUnlock(false);
                view.setYearActivated(false);
            }
        }
    }

    /**
     * The model widget is drawn after make, variant, nickname and the location texts; body and
     * colour come last.
     */
    private void setAllText() {
        setMakeText();
        setVariantText();
        view.setNickNameText(model.nickname);
        setStateText();
        setAreaText();
        setCityText();
        setModelView();
        setBodyView();
        setColorView();
    }
    /**
     * An empty colour with the repository flag set means "all colours": the label is shown and the
     * swatch is hidden. A specific colour other than the localized "other" string gets a swatch
     * whose colour value comes from the country's getBodyColor. An empty colour, or "other", hides
     * the swatch.
     */
    private void setColorView() {
        if(repository.isColorSelected() && model.color.isEmpty()){
            view.setColorView(context.getString(R.string.select_color_screen_all));
            view.setColorViewInvisible();
        }else {
            view.setColorView(model.color);
            if(!model.color.isEmpty() && !model.color.equalsIgnoreCase(getContext().getString(R.string.color_other))) {
                view.setColorViewVisible();
                int color = ConsumerApplication.mCountry.getBodyColor(model.color);
                Log.d("color", color + "" );
                view.setColor(color);
            }else{
                view.setColorViewInvisible();
            }
        }
    }
    /**
     * An empty body with the repository flag set shows the "all bodies" label; otherwise the
     * stored body text is shown as is, even if empty.
     */
    private void setBodyView() {
        if(repository.isBodySelected() && model.body.isEmpty()){
            view.setBodyView(context.getString(R.string.select_body_screen_all));
        }else {
            view.setBodyView(model.body);
        }
    }

    /**
     * This and the following text setters show the "all" label only when the repository flag is
     * set and the field is empty; the field must be non-null, since isEmpty is called on it.
     */
    public void setCityText() {
        if(repository.isCitySelected() && model.city.isEmpty()){
            view.setCityTextAll(context.getString(R.string.select_city_screen_all));
        }else {
            view.setCityText(model.city);
        }
    }

    public void setAreaText() {
        if(repository.isAreaSelected() && model.area.isEmpty()){
            view.setAreaTextAll(context.getString(R.string.select_area_screen_all));
        }else {
            view.setAreaText(model.area);
        }
    }

    public void setStateText() {
        if(repository.isStateSelected() && model.state.isEmpty()){
            view.setStateTextAll(context.getString(R.string.select_state_screen_all));
        }else {
            view.setStateText(model.state);
        }
    }

    public void setVariantText() {
        if(repository.isVariantSelected() && model.variant.isEmpty()){
            view.setVariantTextAll(context.getString(R.string.select_variant_screen_all));
        }else {
            view.setVariantText(model.variant);
        }
    }

    public void setMakeText() {
        if(repository.isMakeSelected() && model.make.isEmpty()){
            view.setMakeTextAll(context.getString(R.string.select_make_screen_all));
        }else {
            view.setMakeText(model.make);
        }
    }

    /**
     * Location, make, variant and nickname go through the flag-aware setters; the transmission,
     * listing type and seller checkboxes simply mirror their model booleans.
     */
    private void setAllSelected() {
        setSelectedState(model.state);
        setSelectedMake(model.make);
        setSelectedArea(model.area);
        setSelectedCity(model.city);
        setSelectedVariant(model.variant);
        setSelectedNickName(model.nickname);

        view.setSelectedAutomatic(model.isAuto);
        view.setSelectedManual(model.isManual);
        view.setSelectedNew(model.isNewType);
        view.setSelectedUsed(model.isUsedType);
        view.setSelectedDealer(model.isDealer);
        view.setSelectedPrivate(model.isPrivate);
        setSelectedBody(model.body);
        setSelectedColor(model.color);
    }

    private void setSelectedColor(String color) {
        if ("".equals(color) && !repository.isColorSelected()) {
            view.setSelectedColor(false);
        } else {
            view.setSelectedColor(true);
        }
    }

    public void setSelectedBody(String selectedBody) {
        if ("".equals(selectedBody) && !repository.isBodySelected()) {
            view.setSelectedBody(false);
        } else {
            view.setSelectedBody(true);
        }
    }

    /**
     * Both boxes ticked or both unticked give an empty transmission, meaning no filter. For
     * example isManual true and isAuto false gives "Manual". The listener is told each time so the
     * holder of the model sees the derived value.
     */
    private void updateTransmissionViews() {
        if (model.isManual && model.isAuto) {
            model.transmission = "";
        } else if (!model.isManual && !model.isAuto) {
            model.transmission = "";
        } else if (model.isManual) {
            model.transmission = "Manual";
        } else if (model.isAuto) {
            model.transmission = "Automatic";
        }
        modelChangeListener.updateModel(model);
    }

    /**
     * Same rule for listing type: "new" or "used" only when exactly one of the two boxes is
     * ticked; otherwise the string is empty.
     */
    private void updateTypeViews() {
        if (model.isNewType && model.isUsedType) {
            model.listingType = "";
        } else if (!model.isNewType && !model.isUsedType) {
            model.listingType = "";
        } else if (model.isNewType) {
            model.listingType = "new";
        } else if (model.isUsedType) {
            model.listingType = "used";
        }
        modelChangeListener.updateModel(model);
    }

    /**
     * Private alone stores a JSON-array string literal, dealer alone stores the
     * ConsumerApplication dealer constant, and both or neither store an empty string.
     */
    private void updateProfileViews() {
        if (model.isPrivate && model.isDealer) {
            model.seller_type = "";
        } else if (!model.isPrivate && !model.isDealer) {
            model.seller_type = "";
        } else if (model.isPrivate) {
            model.seller_type = "[\"private\"]";
        } else if (model.isDealer) {
            model.seller_type = ConsumerApplication.PROFILE_DEALER;
        }
        modelChangeListener.updateModel(model);
    }


    /**
     * The count is formatted with the country locale. For example 1234 becomes "1,234" where
     * commas group thousands, giving the search label, the count and the country's car word for
     * that number. The filter count bar gets the country's formatTitle text. A nonzero count
     * always enables the button.
     */
    private void updateSearchButton() {
        String count = NumberFormat.getNumberInstance(ConsumerApplication.mCountry.getCountryLocale()).format(listingCount);
        String carText = ConsumerApplication.mCountry.getCarText(listingCount);
        view.setSearchButtonText(context.getString(R.string.txt_search_button) + " " + count + " " + carText);
        view.setFilterCountBar(ConsumerApplication.mCountry.formatTitle(listingCount, false));
        if (listingCount != 0) {
            view.enableSearchButton();
        } else {
            // A zero count while offline still leaves the button enabled, with the count removed;
            // tapping it goes through onSearch, which then shows the no-connection dialog. A zero
            // count while online disables the button.
            if (!event.isNetworkAvailable()) {
                view.setSearchButtonText(context.getString(R.string.txt_search_button) + " ");
                view.enableSearchButton();
            }else{
                view.disableSearchButton();
            }
        }
    }

    /**
     * Uses the facet flags from the last search, so before any response arrives both flags are
     * false and area and city are enabled here.
     */
    private void disableLocationsViewsIfEmpty() {
        if (isAreaEmpty) {
            view.disableArea();
        } else {
            view.enableArea();
        }
        if (isCityEmpty) {
            view.disableCity();
        } else {
            view.enableCity();
        }
    }

    private void inferFacetsToBlock(Facets facets) {
        isStateEmpty = facets.state.isEmpty();
        isVariantEmpty = facets.variant.isEmpty();
        isAreaEmpty = facets.area.isEmpty();
        isCityEmpty = facets.city.isEmpty();
        isNickNameEmpty = facets.nickname_label.isEmpty();
    }

    /**
     * Unlike the check in setModelView, a null modelGroup also counts as empty here.
     */
    private boolean isModelGroupEmpty(){
        return model.modelGroup == null || "".equals(model.modelGroup);
    }

    /**
     * Click pattern shared by area, city, model, variant, make and state: the network is checked
     * first. The selector opens only if its view is not already active, which prevents a second
     * launch. In filter mode the model is cast to FilterData, so the model must be a FilterData
     * whenever filter mode is on.
     */
    public void onAreaClick() {
            if (!event.isNetworkAvailable()) {
                event.showNoConnectionDialog();
            } else if (!event.isAreaViewActive()) {
                if(ACTION_MODE_FILTER == mode){
                    event.startActivity(ACTION_AREA_SELECTION,CAR,REQUESTCODE_SEARCH_AREA,(FilterData) model);
                }else {
                    event.startActivity(new AreaSelectionActivity(), CAR, REQUESTCODE_SEARCH_AREA);
                }
            }
    }

    public void onCityClick() {
            if (!event.isNetworkAvailable()) {
                event.showNoConnectionDialog();
            } else if (!event.isCityViewActive()) {
                if(ACTION_MODE_FILTER == mode){
                    event.startActivity(ACTION_CITY_SELECTION,CAR,REQUESTCODE_SEARCH_CITY,(FilterData) model);
                }else{
                    event.startActivity(new CitySelectionActivity(), CAR, REQUESTCODE_SEARCH_CITY);
                }
            }
    }

    public void onModelClick() {
            if (!event.isNetworkAvailable()) {
                event.showNoConnectionDialog();
            } else if (!event.isModelViewActive()) {
                if(ACTION_MODE_FILTER == mode){
                    event.startActivity(ACTION_MODEL_SELECTION,CAR,REQUESTCODE_SEARCH_MODEL,(FilterData) model);
                }else{
                    event.startActivity(new ModelSelectionActivity(), CAR, REQUESTCODE_SEARCH_MODEL);
                }
            }
    }

    public void onVariantClick() {
            if (!event.isNetworkAvailable()) {
                event.showNoConnectionDialog();
            } else if (!event.isVariantActive()) {
                if(ACTION_MODE_FILTER == mode){
                    event.startActivity(ACTION_VARIANT_SELECTION,CAR,REQUESTCODE_SEARCH_VARIANT,(FilterData) model);
                }else {
                    event.startActivity(new VariantSelectionActivity(), CAR, REQUESTCODE_SEARCH_VARIANT);
                }
            }
    }

    /**
     * No network check; the picker is told which range to edit through the "category" extra. Price
     * uses 0, mileage 1 and year 3.
     */
    public void onYearClick(){
        if(!view.isYearViewActive())
        event.startActivityWithExtra(new PickerActivity(), CAR,"category",3);
    }

    public void onMakeClick() {
            if (!event.isNetworkAvailable()) {
                event.showNoConnectionDialog();
            } else if (!event.isMakeViewActive()) {
                if(ACTION_MODE_FILTER == mode){
                    event.startActivity(ACTION_MAKE_SELECTION,CAR,REQUESTCODE_SEARCH_MAKE,(FilterData) model);
                }else {
                    event.startActivity(new MakeSelectionActivity(), CAR, REQUESTCODE_SEARCH_MAKE);
                }
            }
    }

    public void onStateClick() {
            if (!event.isNetworkAvailable()) {
                event.showNoConnectionDialog();
            } else if (!event.isStateViewActive()) {
                if(ACTION_MODE_FILTER == mode){
                    event.startActivity(ACTION_STATE_SELECTION,CAR,REQUESTCODE_SEARCH_STATE,(FilterData) model);
                }else {
                    event.startActivity(new StateSelectionActivity(), CAR, REQUESTCODE_SEARCH_STATE);
                }
            }
    }

    public void onPriceClick(){
        if(!view.isPriceViewActive())
        event.startActivityWithExtra(new PickerActivity(), CAR,"category",0);
    }

    /**
     * The actual search is left to Event; this only guards it with the network check.
     */
    public void onSearch() {
            if (!event.isNetworkAvailable()) {
                event.showNoConnectionDialog();
            } else {
                event.search();
            }
    }

    public void onRecentSearchClick(RecentSearchModel model){
        if (!event.isNetworkAvailable()) {
            event.showNoConnectionDialog();
        } else {
            event.doRecentSearch(model);
        }
    }

    /**
     * Does nothing unless the repository is a SearchResultRepositoryImpl. On RESULT_OK the
     * repository is re-initialised, told which criterion changed, and then updateFilterData may
     * replace the model and start a search. updateViews runs for cancelled results too, so the
     * widgets always match the current model.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (repository instanceof SearchResultRepositoryImpl) {
            SearchResultRepositoryImpl searchResultRepository = (SearchResultRepositoryImpl) repository;
            if(resultCode==Activity.RESULT_OK) {
                searchResultRepository.init();
                searchResultRepository.updateDataModelStates(requestCode);
                updateFilterData(requestCode,data);
            }
            updateViews();
        }
    }

    /**
     * Returned FilterData replaces the model and is searched with directly. An intent without that
     * extra falls back to search(), which passes no model. A null intent searches with the current
     * model. The replaced model reaches the listener through the update*Views calls in the
     * updateViews that follows.
     */
    private void updateFilterData(int requestCode, Intent data) {
        if(data!=null){
            FilterData filterData = data.getParcelableExtra("extra_search_params");
            if(filterData!=null) {
                model = filterData;
                search(filterData);
            }else
                search();
        }else
            search(model);
    }

    /**
     * Re-initialises the repository before querying with the given model; the fixed arguments 1
     * and "1" are passed through unchanged. The callback handles the response the same way as
     * search().
     */
    public void search(ConsumerInputData model) {
        SearchResultRepositoryImpl searchResultRepository = (SearchResultRepositoryImpl)repository;
        searchResultRepository.init();
        repository.getSearchResult(new SearchResultRepository.LoadSearchCallback() {
            @Override
            public void onSearchLoaded(CarlistSearchListResponse carlistSearchListResponse) {
                if (carlistSearchListResponse != null) {

                    Facets facets = carlistSearchListResponse.facets;

                    inferFacetsToBlock(facets);
                    listingCount = carlistSearchListResponse.count;

                    updateSearchButton();
                }
            }

            @Override
            public void onSearchLoadingFailed(String errmsg) {

            }
        }, model, 1, "1");
    }

    public void setInputModel(ConsumerInputData inputModel) {
        this.model = inputModel;
    }

    /**
     * Unlike price and year, there is no active-view check here, so the mileage picker opens on
     * every tap.
     */
    public void onMileageClick() {
        event.startActivityWithExtra(new PickerActivity(),CAR,"category",1);
    }

    public SearchResultRepository getRepository() {
        return (SearchResultRepositoryImpl)repository;
    }

    /**
     * A non-empty make clears both the make lock and the state lock; an empty value changes
     * nothing but still redraws every widget.
     */
    public void onMakeUnlocked(String make) {
        if(!"".equals(make)){
            if(model instanceof FilterData){
                ((FilterData)model).setMakeLock(false);
                ((FilterData)model).setStateLock(false);
            }
        }
        updateViews();
    }

    /**
     * The parameter shadows the model field, so the field is reached through this.model; like
     * make, this clears the state lock as well.
     */
    public void onModelUnlocked(String model) {
        if(!"".equals(model)) {
            if (this.model instanceof FilterData) {
                ((FilterData) this.model).setModelLock(false);
                ((FilterData) this.model).setStateLock(false);
            }
        }
        updateViews();
    }

    /**
     * Clears the variant lock and, as with make and model, the state lock.
     */
    public void onVariantUnlock(String variant) {
        if(!"".equals(variant)) {
            if (model instanceof FilterData) {
                ((FilterData) model).setVariantLock(false);
                ((FilterData) model).setStateLock(false);
            }
        }
        updateViews();
    }



    /**
     * The location unlocks clear only their own lock, not the state lock.
     */
    public void onStateUnlock(String state) {
        if(!"".equals(state)) {
            if (model instanceof FilterData) {
                ((FilterData) model).setStateLock(false);
            }
        }
        updateViews();
    }

    public void onAreaUnlock(String area) {
        if(!"".equals(area)) {
            if (model instanceof FilterData) {
                ((FilterData) model).setAreaLock(false);
            }
        }
        updateViews();
    }

    public void onCityUnlock(String city) {
        if(!"".equals(city)) {
            if (model instanceof FilterData) {
                ((FilterData) model).setCityLock(false);
            }
        }
        updateViews();
    }

    /**
     * The year and price flags are named Unlock, but setting them to false follows the same
     * pattern as the other locks; updateViews then redraws using them.
     */
    public void onYearUnlock(String year){
        if(!"".equals(year)) {
            if (model instanceof FilterData) {
                ((FilterData) model).setYearUnlock(false);
            }
        }
        updateViews();
    }

    public void onPriceUnlock(String price){
        if(!"".equals(price)) {
            if (model instanceof FilterData) {
                ((FilterData) model).setPriceUnlock(false);
            }
        }
        updateViews();
    }

    /**
     * FilterData clears itself using the repository, the widgets are redrawn, and then a search
     * runs with the cleared model so the count updates. A plain ConsumerInputData only gets the
     * redraw and the search.
     */
    public void clearFilter(){
        if(model instanceof FilterData){
            ((FilterData) model).clearFilterData((SearchResultRepositoryImpl)repository);
        }
        updateViews();
        search(model);
    }

    /**
     * Body selection exists only in filter mode; in search mode, after the network check passes,
     * the tap does nothing.
     */
    public void onBodyClick(){
        if (!event.isNetworkAvailable()) {
            event.showNoConnectionDialog();
        }else if(ACTION_MODE_FILTER == mode){
            event.startActivity(ACTION_BODY_SELECTION,CAR,REQUESTCODE_SEARCH_BODY,(FilterData) model);
        }
    }

    public void onColorClick(){
        if(!event.isNetworkAvailable()) {
            event.showNoConnectionDialog();
        }else if(ACTION_MODE_FILTER == mode) {
            event.startActivity(ACTION_COLOR_SELECTION,CAR,REQUESTCODE_SEARCH_COLOR,(FilterData) model);
        }
    }

    /**
     * Repeats the search with the current model once the connection returns, so the count and
     * search button recover.
     */
    public void internetConnected() {
        search(model);
    }

    /**
     * Only the count bar is changed; the search button keeps whatever text and enabled state it
     * last had.
     */
    public void internetDisconnected() {
        view.setFilterCountBar(context.getString(R.string.constant_no_connection));
    }

    /**
     * Closing the filter with results is left to Event and happens only while the network is
     * available.
     */
    public void applyFilter() {
        if (event.isNetworkAvailable())
            event.closeFilterWithResults();
        else
            event.showNoConnectionDialog();
    }

    public ConsumerInputData getInputModel() {
        return model;
    }
}
