/*
 * Declares the per-market rules the app consults through one ICountry object. These cover locale
 * and number formatting, turning search-filter choices into criteria, display strings for prices,
 * years and mileage, deep-link parsing, share links and home-screen car sections. CountryFactory
 * chooses the implementation from the app_country string resource. Mobil's own formatters call
 * back through ConsumerApplication.mCountry rather than using themselves directly.
 */
package consumer.velrerex.com.consumer_app_android.country;

import android.support.annotation.NonNull;

import consumer.velrerex.com.consumer_app_android.data.ConsumerInputData;
import consumer.velrerex.com.consumer_app_android.home.repository.cartypes.CarType;
import consumer.velrerex.com.consumer_app_android.json.Result;
import consumer.velrerex.com.consumer_app_android.recentsearch.RecentSearchModel;

import java.util.Date;
import java.util.Locale;
import java.util.Map;

public interface ICountry
{
    Locale getCountryLocale();

    /**
     * Returns the down payment for a car price; Mobil takes 30 percent of it.
     */
    double getCalculatedDownpayment(double carPrice);

    /**
     * Returns a View visibility constant rather than a boolean, as Mobil's View.GONE shows;
     * hasCountryVariant and vechicleTypeVisibility use the same convention.
     */
    int hasCountryAreaAndCity();

    int hasCountryVariant();

    void initSpecificationEquipmentTranslationHelper(Map<String, String> tranlatedKeys, Map<String, String> translatedValues);

    String getListingIdFromDeepLinkUri(String dataUri);

    String getCarText(int listingCount);
    String getDisplayMake(String make);
    String getDisplayLocationName(String state);
    /**
     * The void criteria methods write into the shared ConsumerApplication.searchInputData, while
     * the overloads taking a ConsumerInputData change that object and return it.
     */
    void yearCriteria(String fromValue, String toValue);
    void priceCriteria(String fromValue, String toValue);

    ConsumerInputData priceCriteria(ConsumerInputData inputData, String fromValue, String toValue);

    ConsumerInputData mileageCriteria(ConsumerInputData inputData, String fromValue, String toValue);

    ConsumerInputData yearCriteria(ConsumerInputData inputData, String fromValue, String toValue);

    void mileageCriteria(String fromValue, String toValue);
    String getPriceCriteriaForSort(String sort);
    String getDisplayYear(String yearMin, String yeartMax);
    String getDisplayPrice(String priceMin, String priceMax);
    String getDisplayPrice(int priceMin, int priceMax);
    String getDisplayMileage(String mileageMin, String mileageMax);
    void setYearMinForFilter();
    String getNumberOfCarsForbubble(int firstStringColor, int secondStringColor);
    String getPrice(String price);
    String getYear(Result result);
    String getFormattedCurrencyPrice(String price);
    String getFormattedCurrencyForCalculator(String formattedCurrency);
    String getFormattedMileage(String mileage);
    String getCarType(String cartype);
    String getFormattedDisplayNumberOfCars(int numberOfCars);
    int getCursorLocationForEditText(String value);

    String getRangePriceTextOnSearchFragment(String min, String max);
    int vechicleTypeVisibility();
    void searchInputYearHandleing(RecentSearchModel recentSearchModel);
    String getFromYearView();

    String getTolYearView();
    String getBuildVariantTitle();
    String createSharedLink(Result result);
    void setConsumerDataForKerataMura();
    String formatDateForUI(Date date);
    String getKM();

    Map<Integer, CarType> getCarTypes();
    /**
     * Paired with getCarTypes: in Mobil the map keys are a subset of the values returned here.
     */
    int[] carViewTypeRowPositions();
    boolean isNeedToShowFeature();
    int getBodyColor(String cartype);
    String getPluralForStates();
    /**
     * In Mobil the result is the locale-formatted count followed either by the kerata mura text or
     * by the car noun and "available".
     */
    @NonNull
    String formatTitle(@NonNull int listingCount, boolean shouldAppendKerataMura);
}
