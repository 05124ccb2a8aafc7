/*
 * Groups the search screen's MVP contract into three nested interfaces. IModelChangeListener
 * receives updated ConsumerInputData. View is driven by push calls that set text, selection,
 * activation and enabled state, plus two queries about the price and year views. Event covers
 * opening pickers and other screens, checking the network, running a search and replaying a recent
 * one. The enclosing class holds no state or logic, so all behaviour lives in the implementers.
 */
package consumer.velrerex.com.consumer_app_android.search;

import android.widget.TextView;

import consumer.velrerex.com.consumer_app_android.activity.VelreRexActivity;
import consumer.velrerex.com.consumer_app_android.activity.PickerActivity;
import consumer.velrerex.com.consumer_app_android.data.ConsumerInputData;
import consumer.velrerex.com.consumer_app_android.data.FilterData;
import consumer.velrerex.com.consumer_app_android.recentsearch.RecentSearchModel;

/**
 * MVP Contract
 */

public class SearchContract {

    /**
     * A single-method callback, so any holder of new ConsumerInputData can hand the whole object
     * on in one call rather than field by field.
     */
    public interface IModelChangeListener {

        void updateModel(ConsumerInputData data);
    }

    /**
     * Interface used for View
     */
    public interface View {


        void disableSearchButton();

        void enableSearchButton();

        boolean isPriceViewActive();

        boolean isYearViewActive();

        void enableModelView();

        void disableModelView();

        void enableNickName();

        void disableNickName();

        void enableArea();

        void disableArea();

        void enableVariant();

        void disableVariant();

        void enableCity();

        void disableCity();

        void enableMileage();

        void disableMileage();

        /**
         * Unlike the fixed-target setSelected methods that follow, this one takes the TextView as
         * an argument, so the caller chooses which widget to mark.
         */
        void setSelected(TextView view, boolean isSelected);

        void setSelectedNew(boolean isSelected);

        void setSelectedPrivate(boolean isSelected);

        void setSelectedDealer(boolean isSelected);

        void setSelectedAutomatic(boolean isSelected);

        void setSelectedManual(boolean isSelected);

        void setSelectedColor(boolean isSelected);

        void setSelectedUsed(boolean isSelected);

        void setSelectedMake(boolean isSelected);

        void setSelectedModel(boolean isSelected);

        void setSelectedState(boolean isSelected);

        void setSelectedArea(boolean isSelected);

        void setSelectedCity(boolean isSelected);

        void setSelectedBody(boolean isSelected);

        void setSelectedVariant(boolean isSelected);

        void setSelectedFromYear(boolean isSelected);

        void setSelectedToYear(boolean isSelected);

        void setYearSelected(boolean isSelected);

        void setPriceSelected(boolean isSelected);

        void setSelectedNickName(boolean isSelected);

        void setSearchButtonText(String text);

        /**
         * The parameter is named formattedText, so formatting belongs to the caller. The same
         * holds for setPriceViewText below.
         */
        void setMileageViewText(String formattedText);

        void setColorViewInvisible();

        void setColorViewVisible();

        void setColor(int color);

        void setColorView(String text);

        void setFromYearText(String text);

        void setToYearText(String text);

        void setYeatViewText(String text);

        void setPriceViewText(String formattedText);

        void setStateText(String state);

        void setAreaText(String area);

        void setCityText(String city);

        void setMakeText(String makeId);

        void setModelText(String modelId);

        void setVariantText(String variantId);

        void setBodyView(String bodyType);

        void setNickNameText(String text);

        /**
         * Takes the bounds as int, whereas setMileageMinMax below takes a pair of strings. The two
         * calls are separate, so an implementer cannot assume one implies the other.
         */
        void setMileageRange(int min, int max);

        void setMileageMinMax(String min, String max);

        void setMileageSelected(boolean isSelected);

        /**
         * The int type code has no allowed values listed in this contract. Caller and implementer
         * must agree on them.
         */
        void showOrHideVehicleType(final int type);

        //for all label

        void setAreaTextAll(String text);

        /**
         * Paired with setCityText above, so a field can carry two separate texts that are set
         * independently. The same pairing holds for the other TextAll methods.
         */
        void setCityTextAll(String text);

        void setStateTextAll(String text);

        void setMakeTextAll(String text);

        void setModelTextAll(String text);

        void setVariantTextAll(String text);

        /**
         * Activation is a third flag, independent of the enable and disable methods and of the
         * setSelected methods. Each field can therefore hold all three states separately.
         */
        void setAreaActivated(boolean areaActivated);

        void setCityActivated(boolean cityActivated);

        void setStateActivated(boolean stateActivated);

        void setMakeActivated(boolean makeActivated);

        void setModelActivated(boolean modelActivated);

        void setVariantActivated(boolean variantActivated);

        void setYearActivated(boolean yearActivated);

        void setPriceActivated(boolean priceActivated);

        void setMileageActivated(boolean mileageActivated);

        //Search bar
        void setFilterCountBar(String text);
    }

    /**
     * Interface used for Event
     */
    public interface Event {

        /**
         * Carries exactly one string extra under the given key. The request code lets the caller
         * match the reply when a result comes back.
         */
        void startActivityWithExtra(final PickerActivity pickerActivity, final String key, String data, int requestCode);

        void closeFilterWithResults();

        /**
         * These queries sit on Event, while isPriceViewActive and isYearViewActive sit on View. An
         * implementer of both must answer each set.
         */
        boolean isStateViewActive();

        boolean isAreaViewActive();

        boolean isMakeViewActive();

        boolean isModelViewActive();

        boolean isVariantActive();

        boolean isCityViewActive();

        /**
         * Takes no arguments, so the implementer must read the current filter state itself.
         */
        void search();

        boolean isNetworkAvailable();

        /**
         * Kept separate from isNetworkAvailable, so callers check first and decide when to show
         * the dialog.
         */
        void showNoConnectionDialog();

        void startActivity(final VelreRexActivity velreRexActivity, final String languageCode, final int previousContentLanguage);

        /**
         * This overload is chosen by its String first argument, against the VelreRexActivity
         * overload above. It also carries a web view int and FilterData.
         */
        void startActivity(final String carAdsPrivacyWebViewURL, final String languageCode, int webView, final FilterData filterData);

        void doRecentSearch(RecentSearchModel data);
    }
}
