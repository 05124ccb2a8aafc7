/*
 * Acts as the search filter screen. It keeps a FilterData model, passes user actions to a
 * SearchPresenter, and implements that presenter's view contract so the presenter can set texts
 * and enabled, selected and activated states. onCreate reads the repository and filter model from
 * the starting intent, builds the presenter, refreshes the views and runs a first search. Toggle
 * buttons flip a flag on the model, push the model to the presenter and search again. Picker views
 * open other activities for a result, and those results go back to the presenter. Applying the
 * filter returns the model and repository to the caller under the same extra keys that onCreate
 * reads.
 */
package consumer.velrerex.com.consumer_app_android.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.data.ConsumerInputData;
import consumer.velrerex.com.consumer_app_android.data.FilterData;
import consumer.velrerex.com.consumer_app_android.interfaces.INetworkInformer;
import consumer.velrerex.com.consumer_app_android.recentsearch.RecentSearchModel;
import consumer.velrerex.com.consumer_app_android.search.SearchContract;
import consumer.velrerex.com.consumer_app_android.search.SearchPresenter;
import consumer.velrerex.com.consumer_app_android.searchresult.repository.SearchResultRepository;
import consumer.velrerex.com.consumer_app_android.searchresult.repository.SearchResultRepositoryImpl;
import consumer.velrerex.com.consumer_app_android.utility.FeatureFragmentToolbarUtility;
import consumer.velrerex.com.consumer_app_android.utility.NetworkInfoUtility;

public class SearchFilterFragment extends VelreRexActivity implements SearchContract.IModelChangeListener, SearchContract.View, SearchContract.Event {
    /**
     * Key under which a FilterData is stored inside the nested bundle that startActivity(action,
     * ...) sends to pickers.
     */
    public static final String EXTRA_FILTER_DATA = "extra_key_filter";
    /**
     * Intent extra key for that nested bundle; a receiver has to unwrap the bundle first and then
     * read EXTRA_FILTER_DATA from it.
     */
    public static final String EXTRA_FILTER_DATA_BUNDLE = "extra_key_bundle";
    @Bind(R.id.btnNew)
    LinearLayout newView;
    @Bind(R.id.btnUsed)
    LinearLayout usedView;
    @Bind(R.id.privateView)
    LinearLayout privateView;
    @Bind(R.id.dealerView)
    LinearLayout dealerView;
    @Bind(R.id.btnAuto)
    LinearLayout autoView;
    @Bind(R.id.btnManual)
    LinearLayout manualView;
    @Bind(R.id.priceRange)
    TextView priceView;
    @Bind(R.id.yearRange)
    TextView yearView;
    @Bind(R.id.selectMakeView)
    TextView makeView;
    @Bind(R.id.selectModelView)
    TextView modelView;
    @Bind(R.id.selectVariant)
    TextView variantView;
    @Bind(R.id.selectState)
    TextView stateView;
    @Bind(R.id.selectArea)
    TextView areaView;
    @Bind(R.id.selectCity)
    TextView cityView;
    @Bind(R.id.lblArea)
    TextView areaLabel;
    @Bind(R.id.lblCity)
    TextView cityLabel;
    @Bind(R.id.searchButton)
    Button applyButton;
    @Bind(R.id.mileageRange)
    TextView mileageView;
    @Bind(R.id.searchResultCarNumberCountTextView)
    TextView carsCountTextView;
    @Bind(R.id.bodyType)
    TextView bodyView;
    @Bind(R.id.color)
    TextView colorView;
    @Bind(R.id.iconColor)
    ImageView color;

    /**
     * Created in onCreate and used by every handler, so no handler may run before onCreate has
     * finished.
     */
    private SearchPresenter searchPresenter;
    /**
     * The current filter state. Toggle handlers change it in place, updateModel replaces it with a
     * rebuilt copy, and it is sent to pickers and back to the caller as a Parcelable.
     */
    private FilterData filterModel;
    /**
     * Taken from the starting intent when present, otherwise newly created. It is handed to the
     * presenter, and the presenter's copy is what closeFilterWithResults returns.
     */
    private SearchResultRepository repository;

    @OnClick(R.id.mileageRange)
    public void onMileageClick() {
        searchPresenter.onMileageClick();
    }

    @OnClick(R.id.btnNew)
    void onNewClick() {
        // Flip the flag first, then hand the model to the presenter before updateViews and search,
        // so both work on the new value.
        filterModel.isNewType = !filterModel.isNewType;
        searchPresenter.setInputModel(filterModel);
        searchPresenter.updateViews();
        searchPresenter.search(filterModel);
        // Runs after the search, so the presenter's own new-type handling sees the model already
        // updated.
        searchPresenter.onNewClick();
    }

    @OnClick(R.id.btnUsed)
    void OnUsedClick() {
        filterModel.isUsedType = !filterModel.isUsedType;
        searchPresenter.setInputModel(filterModel);
        searchPresenter.updateViews();
        searchPresenter.search(filterModel);
        searchPresenter.onUsedClick();
    }

    @OnClick(R.id.privateView)
    void onPrivateClick() {
        filterModel.isPrivate = !filterModel.isPrivate;
        searchPresenter.setInputModel(filterModel);
        searchPresenter.updateViews();
        searchPresenter.search(filterModel);
    }

    @OnClick(R.id.dealerView)
    void onDealerClick() {
        filterModel.isDealer = !filterModel.isDealer;
        searchPresenter.setInputModel(filterModel);
        searchPresenter.updateViews();
        searchPresenter.search(filterModel);
    }

    @OnClick(R.id.btnAuto)
    void onAutoClick() {
        filterModel.isAuto = !filterModel.isAuto;
        searchPresenter.setInputModel(filterModel);
        searchPresenter.updateViews();
        searchPresenter.search(filterModel);
    }

    @OnClick(R.id.btnManual)
    void onManualClick() {
        filterModel.isManual = !filterModel.isManual;
        searchPresenter.setInputModel(filterModel);
        searchPresenter.updateViews();
        searchPresenter.search(filterModel);
    }

    @OnClick(R.id.searchButton)
    void onSearchClick() {
        // Applying goes through the presenter, which can call closeFilterWithResults to return the
        // filter.
        searchPresenter.applyFilter();
    }

    @OnClick(R.id.priceRange)
    public void onPriceClick() {
        searchPresenter.onPriceClick();
    }

    @OnClick(R.id.yearRange)
    void onYearClick() {
        searchPresenter.onYearClick();
    }

    @OnClick(R.id.selectMakeView)
    void onMakeClick() {
        searchPresenter.onMakeClick();
    }

    @OnClick(R.id.selectModelView)
    void onModelClick() {
        searchPresenter.onModelClick();
    }

    @OnClick(R.id.selectVariant)
    void onVariantClick() {
        searchPresenter.onVariantClick();
    }

    @OnClick(R.id.selectState)
    void onStateClick() {
        searchPresenter.onStateClick();
    }

    @OnClick(R.id.selectArea)
    void onAreaClick() {
        searchPresenter.onAreaClick();
    }

    @OnClick(R.id.selectCity)
    void onCityClick() {
        searchPresenter.onCityClick();
    }

    @OnClick(R.id.bodyType)
    void onBodyTypeClick() {
        searchPresenter.onBodyClick();
    }

    @OnClick(R.id.color)
    void onColorClick() {
        searchPresenter.onColorClick();
    }

    /**
     * Handles the tap on the right-hand icon of the make view. Only an ACTION_UP whose x position
     * lies within the icon's width from the view's right edge counts. For example, with getRight()
     * 1000 and a 48-pixel icon, rawX 960 qualifies but rawX 900 falls through to the normal click.
     */
    @OnTouch(R.id.selectMakeView)
    public boolean makeTouch(View v, MotionEvent event) {
        // Index 2 is the right-hand slot of getCompoundDrawables(), which returns left, top, right
        // and bottom in that order. The view is expected to have a drawable in that slot.
        final int DRAWABLE_RIGHT = 2;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (event.getRawX() >= (makeView.getRight() - makeView.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                searchPresenter.onMakeUnlocked(makeView.getText().toString());
                // Returning true consumes the event, so onMakeClick is not also triggered for this
                // tap.
                return true;
            }
        }
        return false;
    }

    /**
     * Same right-icon hit test as makeTouch, reporting the model view's current text to the
     * presenter.
     */
    @OnTouch(R.id.selectModelView)
    public boolean modelTouch(View v, MotionEvent event) {
        final int DRAWABLE_RIGHT = 2;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (event.getRawX() >= (modelView.getRight() - modelView.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                searchPresenter.onModelUnlocked(modelView.getText().toString());
                return true;
            }
        }
        return false;
    }

    /**
     * Same right-icon test, for the variant view.
     */
    @OnTouch(R.id.selectVariant)
    public boolean variantTouch(View v, MotionEvent event) {
        final int DRAWABLE_RIGHT = 2;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (event.getRawX() >= (variantView.getRight() - variantView.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                searchPresenter.onVariantUnlock(variantView.getText().toString());
                return true;
            }
        }
        return false;
    }

    /**
     * Same right-icon test, for the state view.
     */
    @OnTouch(R.id.selectState)
    public boolean stateTouch(View v, MotionEvent event) {
        final int DRAWABLE_RIGHT = 2;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (event.getRawX() >= (stateView.getRight() - stateView.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                searchPresenter.onStateUnlock(stateView.getText().toString());
                return true;
            }
        }
        return false;
    }

    /**
     * Same right-icon test, for the area view.
     */
    @OnTouch(R.id.selectArea)
    public boolean areaTouch(View v, MotionEvent event) {
        final int DRAWABLE_RIGHT = 2;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (event.getRawX() >= (areaView.getRight() - areaView.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                searchPresenter.onAreaUnlock(areaView.getText().toString());
                return true;
            }
        }
        return false;
    }

    /**
     * Same right-icon test, for the city view.
     */
    @OnTouch(R.id.selectCity)
    public boolean cityTouch(View v, MotionEvent event) {
        final int DRAWABLE_RIGHT = 2;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (event.getRawX() >= (cityView.getRight() - cityView.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                searchPresenter.onCityUnlock(cityView.getText().toString());
                return true;
            }
        }
        return false;
    }

    /**
     * Same right-icon test, for the year range view.
     */
    @OnTouch(R.id.yearRange)
    public boolean yearTouch(View v, MotionEvent event) {
        final int DRAWABLE_RIGHT = 2;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (event.getRawX() >= (yearView.getRight() - yearView.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                searchPresenter.onYearUnlock(yearView.getText().toString());
                return true;
            }
        }
        return false;
    }

    /**
     * Same right-icon test, for the price range view; the click handler runs only when this
     * returns false.
     */
    @OnTouch(R.id.priceRange)
    public boolean priceTouch(View v, MotionEvent event) {
        final int DRAWABLE_RIGHT = 2;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (event.getRawX() >= (priceView.getRight() - priceView.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                searchPresenter.onPriceUnlock(priceView.getText().toString());
                return true;
            }
        }
        return false;
    }

    /**
     * Converts dp to pixels using the screen density and rounds to the nearest integer by adding
     * 0.5 before truncating. For example, 3 dp at density 1.5 gives 4.5, then 5.0, then 5, and 10
     * dp gives 15.5, then 15.
     */
    @Override
    public int getPixels(int dp) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    /**
     * Created with the object, before onCreate, but it reads searchPresenter only when a callback
     * fires. It is registered in onCreate after the presenter exists, so callbacks see a non-null
     * presenter.
     */
    private INetworkInformer mNetworkInformer  = new INetworkInformer() {
        @Override
        public void onConnected() {
            searchPresenter.internetConnected();
        }

        @Override
        public void onDisconnected() {
            searchPresenter.internetDisconnected();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter;
    }

    @Override
    public void onInternetConnected() {
    }

    @Override
    public void onInternetDisconnected() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bind views before anything reads a bound field; the presenter's updateViews below writes
        // to them.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A caller can pass back the repository it received from closeFilterWithResults under this
        // same key, which keeps earlier results. Without it a new repository is used.
        repository = intent.getParcelableExtra("search_presenter");
        if (repository == null) {
            repository = new SearchResultRepositoryImpl();
        }
        // Same key that closeFilterWithResults and startActivityWithExtra write, so the filter
        // makes a round trip through pickers and callers.
        filterModel = intent.getParcelableExtra("extra_search_params");
        // The activity is passed three times because it implements the model-change listener, the
        // view and the event contracts.
        searchPresenter = new SearchPresenter(
                this, repository, filterModel,
                this, this, this
        );
        // Filter mode is switched on before the first updateViews and search, so both run in
        // filter mode.
        searchPresenter.enableFilterMode();

                /* updating filter views */
        searchPresenter.updateViews();
        searchPresenter.search(filterModel);

        // Register the connectivity callbacks only after the presenter exists, since they call
        // into it.
        setINetwork(mNetworkInformer);

        // Vehicle type visibility and the area and city visibility below both come from the global
        // country setting, not from the filter model.
        findViewById(R.id.vehicleType).setVisibility(ConsumerApplication.mCountry.vechicleTypeVisibility());
        FeatureFragmentToolbarUtility toolbarUtility = new FeatureFragmentToolbarUtility(this, (Toolbar) findViewById(R.id.tool_bar));
        toolbarUtility.setTitle(getString(R.string.filter_title));
        hideOrShowAreasForCountry();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the pickers started with startActivityForResult come back here and go
        // straight to the presenter.
        searchPresenter.onActivityResult(requestCode, resultCode, data);
    }

    private void hideOrShowAreasForCountry() {
        // The area and city pickers and their labels all take one value, so they are shown or
        // hidden together.
        areaView.setVisibility(ConsumerApplication.mCountry.hasCountryAreaAndCity());
        cityView.setVisibility(ConsumerApplication.mCountry.hasCountryAreaAndCity());
        areaLabel.setVisibility(ConsumerApplication.mCountry.hasCountryAreaAndCity());
        cityLabel.setVisibility(ConsumerApplication.mCountry.hasCountryAreaAndCity());
    }

    @Override
    public void startActivity(VelreRexActivity activity, String vehicleType, int requestCode) {
    }

    /**
     * Sends the filter to an activity picked by intent action. The FilterData goes inside a Bundle
     * under EXTRA_FILTER_DATA, and that bundle goes on the intent under EXTRA_FILTER_DATA_BUNDLE.
     * The result comes back to onActivityResult with the given request code.
     */
    @Override
    public void startActivity(String action, String vehicleType, int requestCode, FilterData filterData) {
        Intent intent = new Intent(action);
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_FILTER_DATA, filterData);
        intent.putExtra(EXTRA_FILTER_DATA_BUNDLE, bundle);
        intent.putExtra("vehicle_type", vehicleType);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean isNetworkAvailable() {
        return NetworkInfoUtility.isNetworkAvailable();
    }

    @Override
    public void showNoConnectionDialog() {
        NetworkInfoUtility.showNoConnectionDialog(this);
    }

    @Override
    public void startActivityWithExtra(PickerActivity pickerActivity, String vehicleType, String extraKey, int extra) {
        // Only the passed activity's class is used, to build an explicit intent. The current
        // filter model travels under extra_search_params, and the result returns with request code
        // 1000.
        Intent intent = new Intent(this, pickerActivity.getClass());
        intent.putExtra(extraKey, extra);
        intent.putExtra("vehicle_type", vehicleType);
        intent.putExtra("extra_search_params", (Parcelable) filterModel);
        startActivityForResult(intent, 1000);
    }

    @Override
    public void search() {
    }

    @Override
    public void doRecentSearch(RecentSearchModel model) {
    }

    /**
     * Activated state is set through the set*Activated methods below. These readers let the
     * presenter query it back instead of tracking it separately.
     */
    @Override
    public boolean isMakeViewActive() {
        return makeView.isActivated();
    }

    @Override
    public boolean isModelViewActive() {
        return modelView.isActivated();
    }

    @Override
    public boolean isCityViewActive() {
        return cityView.isActivated();
    }

    @Override
    public boolean isAreaViewActive() {
        return areaView.isActivated();
    }

    @Override
    public boolean isStateViewActive() {
        return stateView.isActivated();
    }

    @Override
    public boolean isVariantActive() {
        return variantView.isActivated();
    }

    @Override
    public void closeFilterWithResults() {
        // The result carries the filter under extra_search_params and the presenter's repository
        // under search_presenter, the same keys onCreate reads. A caller can therefore reopen the
        // screen with both.
        Intent intent = new Intent();
        intent.putExtra("extra_search_params", (Parcelable) filterModel);
        intent.putExtra("search_presenter", searchPresenter.getRepository());
        // RESULT_OK, then finish, returns control to the activity that started this one for a
        // result.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void updateModel(ConsumerInputData consumerInputData) {
        // Builds a new FilterData from the incoming input data and the previous model, and
        // replaces the reference. Anything still holding the old object does not see the change.
        this.filterModel = new FilterData.FilterBuilder(consumerInputData, this.filterModel).build();
    }

    @Override
    public void enableMileage() {
        // Enabled, selected and activated are three separate view states. The presenter sets each
        // one through its own method.
        mileageView.setEnabled(true);
    }

    @Override
    public void disableMileage() {
        mileageView.setEnabled(false);
    }

    @Override
    public void enableVariant() {
        variantView.setEnabled(true);
    }

    @Override
    public void enableNickName() {
    }

    @Override
    public void disableVariant() {
        variantView.setEnabled(false);
    }

    @Override
    public void disableNickName() {
    }

    @Override
    public void disableModelView() {
        modelView.setEnabled(false);
    }

    @Override
    public void enableModelView() {
        modelView.setEnabled(true);
    }

    @Override
    public void enableSearchButton() {
        applyButton.setEnabled(true);
    }

    @Override
    public void disableSearchButton() {
        applyButton.setEnabled(false);
    }

    @Override
    public void disableArea() {
        areaView.setEnabled(false);
    }

    @Override
    public void enableArea() {
        areaView.setEnabled(true);
    }

    @Override
    public void disableCity() {
        cityView.setEnabled(false);
    }

    @Override
    public void enableCity() {
        cityView.setEnabled(true);
    }

    @Override
    public void setMakeText(String text) {
        makeView.setText(text);
    }

    @Override
    public void setStateText(String text) {
        stateView.setText(text);
    }

    @Override
    public void setAreaText(String text) {
        areaView.setText(text);
    }

    @Override
    public void setCityText(String text) {
        cityView.setText(text);
    }

    @Override
    public void setVariantText(String text) {
        variantView.setText(text);
    }

    @Override
    public void setNickNameText(String nickNameText) {

    }

    @Override
    public void setFromYearText(String fromYearText) {

    }

    @Override
    public void setToYearText(String toYearText) {

    }

    @Override
    public void setModelText(String text) {
        modelView.setText(text);
    }

    @Override
    public void setSelected(TextView fromMile, boolean b) {

    }

    @Override
    public void setMileageRange(int fromMile, int toMiles) {

    }

    @Override
    public void setMileageMinMax(String minValue, String maxValue) {

    }

    @Override
    public void setSearchButtonText(String text) {

    }

    /**
     * Selection state drives how a toggle button is drawn and is independent of the filterModel
     * flag that the click handler flips.
     */
    @Override
    public void setSelectedAutomatic(boolean b) {
        autoView.setSelected(b);
    }

    @Override
    public void setSelectedManual(boolean b) {
        manualView.setSelected(b);
    }

    @Override
    public void setSelectedNew(boolean b) {
        newView.setSelected(b);
    }

    @Override
    public void setSelectedUsed(boolean b) {
        usedView.setSelected(b);
    }

    @Override
    public void setSelectedDealer(boolean b) {
        dealerView.setSelected(b);
    }

    @Override
    public void setSelectedPrivate(boolean b) {
        privateView.setSelected(b);
    }

    @Override
    public void setSelectedMake(boolean b) {
        makeView.setSelected(b);
    }

    @Override
    public void setSelectedState(boolean b) {
        stateView.setSelected(b);
    }

    @Override
    public void setSelectedArea(boolean b) {
        areaView.setSelected(b);
    }

    @Override
    public void setSelectedCity(boolean b) {
        cityView.setSelected(b);
    }

    @Override
    public void setSelectedVariant(boolean b) {
        variantView.setSelected(b);
    }

    @Override
    public void setSelectedNickName(boolean b) {

    }

    @Override
    public void setSelectedFromYear(boolean b) {

    }

    @Override
    public void setSelectedToYear(boolean b) {
    }

    @Override
    public void setSelectedModel(boolean b) {
        modelView.setSelected(b);
    }

    @Override
    public void setPriceViewText(String text) {
        priceView.setText(text);
    }

    @Override
    public void setMileageViewText(String text) {
        mileageView.setText(text);
    }

    @Override
    public void setYeatViewText(String text) {
        yearView.setText(text);
    }

    @Override
    public void setPriceSelected(boolean b) {
        priceView.setSelected(b);
    }

    @Override
    public void setYearSelected(boolean b) {
        yearView.setSelected(b);
    }

    /**
     * Sets the same text as setModelText; the other *TextAll setters below also write directly to
     * their views.
     */
    @Override
    public void setModelTextAll(String text) {
        setModelText(text);
    }

    @Override
    public void setCityTextAll(String text) {
        cityView.setText(text);
    }

    @Override
    public void setAreaTextAll(String text) {
        areaView.setText(text);
    }

    @Override
    public void setStateTextAll(String text) {
        stateView.setText(text);
    }

    @Override
    public void setVariantTextAll(String text) {
        variantView.setText(text);
    }

    @Override
    public void setMakeTextAll(String text) {
        makeView.setText(text);
    }

    @Override
    public void setMileageSelected(boolean b) {
        mileageView.setSelected(b);
    }

    @Override
    public void setMileageActivated(boolean b) {

    }

    /**
     * Activated state is what isPriceViewActive and the matching readers return.
     */
    @Override
    public void setPriceActivated(boolean b) {
        priceView.setActivated(b);
    }

    @Override
    public void setYearActivated(boolean b) {
        yearView.setActivated(b);
    }

    @Override
    public void setCityActivated(boolean b) {
        cityView.setActivated(b);
    }

    @Override
    public void setAreaActivated(boolean b) {
        areaView.setActivated(b);
    }

    @Override
    public void setStateActivated(boolean b) {
        stateView.setActivated(b);
    }

    @Override
    public void setVariantActivated(boolean b) {
        variantView.setActivated(b);
    }

    @Override
    public void setMakeActivated(boolean b) {
        makeView.setActivated(b);
    }

    @Override
    public void setModelActivated(boolean b) {
        modelView.setActivated(b);
    }

    @Override
    public void setFilterCountBar(String carCountMessage) {
        // Shows the count message prepared by the presenter, as is.
        carsCountTextView.setText(carCountMessage);
    }

    @Override
    public boolean isYearViewActive() {
        return yearView.isActivated();
    }

    @Override
    public boolean isPriceViewActive() {
        return priceView.isActivated();
    }

    @Override
    public void setSelectedColor(boolean colorViewActivated) {
        colorView.setSelected(colorViewActivated);
    }

    @Override
    public void setSelectedBody(boolean bodyViewActivated) {
        bodyView.setSelected(bodyViewActivated);
    }

    @Override
    public void setColorView(String colorString) {
        colorView.setText(colorString);
    }

    @Override
    public void setBodyView(String bodyString) {
        bodyView.setText(bodyString);
    }

    @Override
    public void setColorViewInvisible() {
        color.setVisibility(View.GONE);
    }

    @Override
    public void setColorViewVisible() {
        color.setVisibility(View.VISIBLE);
    }

    /**
     * The argument is a colour resource id, resolved through ContextCompat. The swatch is
     * recoloured only if its background is a GradientDrawable; otherwise nothing changes.
     */
    @Override
    public void setColor(int color) {
        Drawable background = this.color.getBackground();
        if (background instanceof GradientDrawable) {
            // mutate() gives this view its own drawable state, so recolouring does not change
            // other views that share the same background resource.
            GradientDrawable BackgroundGradient = (GradientDrawable) this.color.getBackground().mutate();
            BackgroundGradient.setColor(ContextCompat.getColor(this,color));
            // Adds an opaque grey one-pixel border and a two-pixel corner radius around the fill
            // colour.
            BackgroundGradient.setStroke(1, 0xFF444444);
            BackgroundGradient.setCornerRadius(2);

        }
    }

    @Override
    public void showOrHideVehicleType(int visibility) {
        // Visibility is taken from the current country setting, the same value onCreate applies.
        findViewById(R.id.vehicleType).setVisibility(ConsumerApplication.mCountry.vechicleTypeVisibility());
    }

    @Override
    protected void performMenuItemClick(MenuItem item) {
        // The base class handles the item first; a reset item then makes the presenter clear the
        // filter.
        super.performMenuItemClick(item);
        if(item.getItemId() == R.id.menu_search_fragment_reset) {
            searchPresenter.clearFilter();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.search_menu, menu);

        // Returning true shows the menu inflated from search_menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar's home arrow acts like the back button, and returning true marks the item as
        // handled.
        if(item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The reset item is styled with the primary colour each time the menu is prepared, before
        // the base class finishes preparing it.
        setMenuItemPrimary(menu, R.id.menu_search_fragment_reset, R.color.primary);
        return super.onPrepareOptionsMenu(menu);
    }
}
