/*
 * Supplies the country-specific rules for one market. It turns search filter choices into stored
 * criteria strings, turns those strings back into display text, and formats prices, mileage,
 * dates, titles and share links. Filter setters write either into the global
 * ConsumerApplication.searchInputData or into a given ConsumerInputData, using sentinels for an
 * open bound: an empty string for years and for the price and mileage maxima, "1" for the price
 * minimum and "0" for the mileage minimum. The display methods test the same sentinels, so both
 * sides must change together. Several methods read the Context stored by getInstance, so
 * getInstance must run first.
 */
package consumer.velrerex.com.consumer_app_android.country;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.data.ConsumerInputData;
import consumer.velrerex.com.consumer_app_android.home.repository.cartypes.CarType;
import consumer.velrerex.com.consumer_app_android.home.repository.cartypes.HotdealsCars;
import consumer.velrerex.com.consumer_app_android.home.repository.cartypes.KeretaMurahCars;
import consumer.velrerex.com.consumer_app_android.home.repository.cartypes.LatestCars;
import consumer.velrerex.com.consumer_app_android.home.repository.cartypes.RecommendedCars;
import consumer.velrerex.com.consumer_app_android.json.Result;
import consumer.velrerex.com.consumer_app_android.recentsearch.RecentSearchModel;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Carlist implements ICountry {

    /**
     * There is one shared instance. The Context lives in a static field that every getInstance
     * call overwrites, so the display methods use the Context from the last caller.
     */
    private static final ICountry INSTANCE = new Carlist();
    private static Context CONTEXT;

    public static final ICountry getInstance(Context context) {
        CONTEXT = context;
        return INSTANCE;
    }

    @Override
    public Locale getCountryLocale() {
        return Locale.US;
    }


    @Override
    public int hasCountryAreaAndCity() {

        return View.GONE;
    }

    @Override
    public int hasCountryVariant() {

        return View.GONE;
    }

    /**
     * The localised "Any" label clears a bound to the empty string, and any other value is stored
     * as given. For example, ("2010", Any) stores yearMin "2010" and yearMax "". Because of the
     * string concatenation, a null argument is stored as the text "null".
     */
    @Override
    public void yearCriteria(String yearFrom, String yearTo) {
        if (ConsumerApplication.app.getString(R.string.lblAny)
                .equals(yearFrom)) {
           ConsumerApplication.searchInputData.yearMin = "";
        } else {
           ConsumerApplication.searchInputData.yearMin = "" + yearFrom;
        }

        if (ConsumerApplication.app.getString(R.string.lblAny)
                .equals(yearTo)) {
           ConsumerApplication.searchInputData.yearMax = "";
        } else {
           ConsumerApplication.searchInputData.yearMax = "" + yearTo;
        }
    }

    @Override
    public void priceCriteria(String priceMin, String priceMax) {
        // The price minimum falls back to "1" rather than to empty, and getDisplayPrice reads "1"
        // as no lower bound.
        if (ConsumerApplication.app.getString(R.string.lblAny)
                .equals(priceMin)) {
           ConsumerApplication.searchInputData.priceMin = "1";
        } else {
           ConsumerApplication.searchInputData.priceMin = "" + priceMin;
        }

        if (ConsumerApplication.app.getString(R.string.lblAny)
                .equals(priceMax)) {
           ConsumerApplication.searchInputData.priceMax = "";
        } else {
           ConsumerApplication.searchInputData.priceMax = "" + priceMax;
        }
    }

    @Override
    public void mileageCriteria(String mileageMin, String mileageMax) {
        // The mileage minimum falls back to "0", which getDisplayMileage treats as no lower bound.
        if (ConsumerApplication.app.getString(R.string.lblAny)
                .equals(mileageMin)) {
           ConsumerApplication.searchInputData.mileageMin = "0";
        } else {
           ConsumerApplication.searchInputData.mileageMin = "" + mileageMin;
        }

        if (ConsumerApplication.app.getString(R.string.lblAny)
                .equals(mileageMax)) {
           ConsumerApplication.searchInputData.mileageMax = "";
        } else {
           ConsumerApplication.searchInputData.mileageMax = "" + mileageMax;
        }
    }


    @Override
    public String getDisplayLocationName(String locationName) {
        // An empty name becomes the "All" label, a space, and the lowercased state label with "s"
        // appended; any other name is returned unchanged.
        if (locationName.equals("")) {
            locationName = ConsumerApplication.app.getString(R.string.lblState)
                    .toLowerCase();
            locationName += "s";
            locationName = ConsumerApplication.app.getString(R.string.lblAll)
                    + " " + locationName;
        }
        return locationName;
    }


    @Override
    public String getDisplayPrice(String priceMin, String priceMax) {
        String priceSearched = null;

        ConsumerApplication.app.getResources().getIntArray(R.array.price_values);
        // Branch order matters. Two open bounds give null; an open minimum gives "below max";
        // equal bounds give one price; an open maximum gives "above min". For example, ("1",
        // "50000") yields the below label, a space, the currency label, a space and "50,000" under
        // a US locale.
        if (priceMin.equals("1")
                && priceMax.equals("")) {
            priceSearched = null;
        } else if (priceMin.equals("1") && !priceMax.equals("")) {
            priceSearched = CONTEXT.getString(R.string.below) + " " + ConsumerApplication.mCountry.getFormattedCurrencyPrice(priceMax);
        } else if (priceMin.equals(priceMax)) {
            priceSearched = ConsumerApplication.mCountry.getFormattedCurrencyPrice(priceMax);
        } else if (!priceMin.equals("1") && priceMax.equals("")) {
            priceSearched = CONTEXT.getString(R.string.above) + " " + ConsumerApplication.mCountry.getFormattedCurrencyPrice(priceMin);
        } else {
            // Both bounds are set and differ. For example, ("10000", "20000") gives the two
            // formatted prices joined by " - ".
            String max = ConsumerApplication.mCountry.getFormattedCurrencyPrice(priceMax);
            String min = ConsumerApplication.mCountry.getFormattedCurrencyPrice(priceMin);
            priceSearched = min + " - " + max;
        }
        return priceSearched;
    }

    @Override
    public String getFormattedDisplayNumberOfCars(int hits) {
        // Groups digits using the locale of ConsumerApplication.mCountry, which is not necessarily
        // this object. For example, 12345 becomes "12,345" under a US locale.
        return NumberFormat.getNumberInstance(ConsumerApplication.mCountry.getCountryLocale()).format(hits);
    }

    /**
     * Both priceMin and priceMax are multiplied by 1000 and formatted. A "+" is added at
     * the end.
     */
    @Override
    public String getDisplayPrice(int priceMin, int priceMax) {
        // The int product wraps past Integer.MAX_VALUE, so a bound above 2,147,483 does not keep
        // its thousandfold value. For example, (5, 100) puts "5,000" and "100,000" into the
        // price_range_value string, each preceded by the currency label.
        return ConsumerApplication.app.getString(R.string.price_range_value, ConsumerApplication.app.getString(R.string.currency), NumberFormat.getInstance(getCountryLocale()).format(priceMin * 1000), ConsumerApplication.app.getString(R.string.currency),
                NumberFormat.getInstance(getCountryLocale()).format(priceMax * 1000))
                + "+";
    }

    @Override
    public String getDisplayYear(String yearMin, String yearMax) {
        String yearSearched = null;
        // Empty strings mean open bounds, as in yearCriteria. Both open gives null, only a minimum
        // gives the "from" label, and only a maximum gives the "until" label. Equal years give one
        // year and anything else gives "min - max", so ("2010", "2015") gives "2010 - 2015".
        if (yearMin.equals("") && yearMax.equals("")) {
            yearSearched = null;
        } else if (yearMax.equals("")) {
            yearSearched = ConsumerApplication.app.getString(R.string.from) + " " + yearMin;
        } else if (yearMin.equals("")) {
            yearSearched = ConsumerApplication.app.getString(R.string.lblUntil) + " " + yearMax;
        } else if (yearMax.equals(yearMin)) {
            yearSearched = yearMax;
        } else {
            yearSearched = yearMin + " - " + yearMax;
        }
        return yearSearched;
    }

    @Override
    public void setYearMinForFilter() {


    }

    @Override
    public String getNumberOfCarsForbubble(int hexaDecimalValueOfColor1, int hexaDecimalValueOfColor2) {
        // The colour ints are joined in as decimal text by string concatenation, and the car count
        // in the markup is a fixed literal, not a value passed in.
        return "<font color='"
                + hexaDecimalValueOfColor1
                + "'>Search over </font><font color='"
                + hexaDecimalValueOfColor2
                + "'><b>162,109</b></font>" + " <font color='"
                + hexaDecimalValueOfColor1
                + "'>cars for sale!<font>";
    }

    @Override
    public String getFormattedCurrencyPrice(String strPrice) {
        // Parses the string as a double, so an empty or non-numeric price throws
        // NumberFormatException. For example, "50000" becomes the currency label, a space and
        // "50,000" under a US locale.
        Double priceValue = Double.parseDouble(strPrice);
        String currencyPrice = NumberFormat.getNumberInstance(ConsumerApplication.mCountry.getCountryLocale()).format(priceValue);
        return ConsumerApplication.app.getString(R.string.currency) + " " + currencyPrice;
    }

    @Override
    public String getFormattedMileage(String strMileage) {
        // Uses the same parsing rule as the currency price, but adds no unit or currency label.
        Double mileageValue = Double.parseDouble(strMileage);
        String mileage = NumberFormat.getNumberInstance(ConsumerApplication.mCountry.getCountryLocale()).format(mileageValue);
        return mileage;
    }

    @Override
    public String getYear(Result result) {
        return result.year;
    }

    @Override
    public String getPrice(String price) {
        return price;
    }

    @Override
    public int vechicleTypeVisibility() {
        return View.VISIBLE;
    }

    @Override
    public String getFromYearView() {
        return ConsumerApplication.searchInputData.yearMin;
    }

    @Override
    public String getTolYearView() {
        return  ConsumerApplication.searchInputData.yearMax;
    }
    @Override
    public String getCarText(int size) {
        // Exactly one takes the singular label; zero and every other count take the plural.
        if (size == 1) {
            return ConsumerApplication.app.getString(R.string.car);
        } else {
            return ConsumerApplication.app.getString(R.string.cars);
        }
    }

    /**
     * Uses the same sentinels as the void priceCriteria but writes into the given object, which is
     * also returned.
     */
    @Override
    public ConsumerInputData priceCriteria(ConsumerInputData searchInputData,String priceMin, String priceMax) {
        if (ConsumerApplication.app.getString(R.string.lblAny)
                .equals(priceMin)) {
            searchInputData.priceMin = "1";
        } else {
            searchInputData.priceMin = "" + priceMin;
        }

        if (ConsumerApplication.app.getString(R.string.lblAny)
                .equals(priceMax)) {
            searchInputData.priceMax = "";
        } else {
            searchInputData.priceMax = "" + priceMax;
        }
        return searchInputData;
    }

    /**
     * Mirrors the void mileageCriteria on the given object instead of the global search data.
     */
    @Override
    public ConsumerInputData mileageCriteria(ConsumerInputData searchInputData,  String mileageMin,  String mileageMax) {
        if (ConsumerApplication.app.getString(R.string.lblAny)
                .equals(mileageMin)) {
            searchInputData.mileageMin = "0";
        } else {
            searchInputData.mileageMin = "" + mileageMin;
        }

        if (ConsumerApplication.app.getString(R.string.lblAny)
                .equals(mileageMax)) {
            searchInputData.mileageMax = "";
        } else {
            searchInputData.mileageMax = "" + mileageMax;
        }
        return searchInputData;
    }

    /**
     * Mirrors the void yearCriteria on the given object and returns that object.
     */
    @Override
    public ConsumerInputData yearCriteria(ConsumerInputData searchInputData,  String yearFrom, String yearTo) {
        if (ConsumerApplication.app.getString(R.string.lblAny)
                .equals(yearFrom)) {
            searchInputData.yearMin = "";
        } else {
            searchInputData.yearMin = "" + yearFrom;
        }

        if (ConsumerApplication.app.getString(R.string.lblAny)
                .equals(yearTo)) {
            searchInputData.yearMax = "";
        } else {
            searchInputData.yearMax = "" + yearTo;
        }
        return searchInputData;
    }



    @Override
    public String getListingIdFromDeepLinkUri(String uri) {
        String listingId = "";
        try
        {
            listingId = uri.replace("http://", "").replace("https://", "").split("/")[2];
        }
        catch (ArrayIndexOutOfBoundsException e)
        {

        }

        return listingId;
    }

    @Override
    public String createSharedLink(Result result) {
        StringBuilder shareLinkBuilder = new StringBuilder("http://www.carlist.my/");
        // A case-insensitive "New" type selects the new_car_share_url path. A null or any other
        // type gets the user_car_share_url path, and the listing id is appended last.
        if (result.type != null && "New".equalsIgnoreCase(result.type))
        {
            shareLinkBuilder.append(ConsumerApplication.app.getString(R.string.new_car_share_url));
        }
        else {
            shareLinkBuilder.append(ConsumerApplication.app.getString(R.string.user_car_share_url));
        }
        shareLinkBuilder.append(result.listing_id);
        return shareLinkBuilder.toString();
    }
    @Override
    public String getFormattedCurrencyForCalculator(String downPayment) {
        return ConsumerApplication.app.getString(R.string.currency) + " " + downPayment;
    }

    @Override
    public double getCalculatedDownpayment(double price) {
        // The down payment is a flat tenth of the price, so 50000 gives 5000.0.
        return price * 0.1;
    }

    @Override
    public int getCursorLocationForEditText(String text) {
        // Places the cursor after the last character.
        return text.length();
    }
    @Override
    public String getRangePriceTextOnSearchFragment(String progressStringMin, String progressStringMax) {
        return ConsumerApplication.app.getString(R.string.price_range_value, ConsumerApplication.app.getString(R.string.currency), progressStringMin, ConsumerApplication.app.getString(R.string.currency), progressStringMax);
    }

    @Override
    public void searchInputYearHandleing(RecentSearchModel recentSearchModel) {
    }
    @Override
    public void initSpecificationEquipmentTranslationHelper(Map<String, String> bodyType, Map<String, String> bodyTypeValue){

    }

    @Override
    public String getDisplayMileage(String mileageMin, String mileageMax) {
        String mileageSearched = null;

        // Mirrors getDisplayPrice, with "0" as the open minimum and the kilometre label after each
        // formatted value. For example, ("0", "30000") gives the below label, "30,000" and the
        // label under a US locale.
        ConsumerApplication.app.getResources().getIntArray(R.array.mileage_values);
        if (mileageMin.equals("0")
                && mileageMax.equals("")) {
            mileageSearched = null;
        } else if (mileageMin.equals("0") && !mileageMax.equals("")) {
            mileageSearched = CONTEXT.getString(R.string.below) + " " + ConsumerApplication.mCountry.getFormattedMileage(mileageMax)+" "+ConsumerApplication.app.getString(R.string.lbl_km);
        } else if (mileageMin.equals(mileageMax)) {
            mileageSearched = ConsumerApplication.mCountry.getFormattedMileage(mileageMax)+" "+ConsumerApplication.app.getString(R.string.lbl_km);
        } else if (!mileageMin.equals("0") && mileageMax.equals("")) {
            mileageSearched = CONTEXT.getString(R.string.above) + " " + ConsumerApplication.mCountry.getFormattedMileage(mileageMin)+" "+ConsumerApplication.app.getString(R.string.lbl_km);
        } else {
            String max = ConsumerApplication.mCountry.getFormattedMileage(mileageMax);
            String min = ConsumerApplication.mCountry.getFormattedMileage(mileageMin);
            mileageSearched = min+" "+ConsumerApplication.app.getString(R.string.lbl_km)+ " - " + max+" "+ConsumerApplication.app.getString(R.string.lbl_km);
        }
        return mileageSearched;
    }
    @Override
    public String getDisplayMake(String make) {
        // An empty make shows the all-makes label. A null make throws, because equals is called on
        // it.
        return make.equals("") ? CONTEXT.getString(R.string.lblAllMakes) : make;
    }

    @Override
    public void setConsumerDataForKerataMura() {

    }

    @Override
    public String formatDateForUI(Date date) {
        // Uses the device's default locale for the month name: a two-digit day, a comma, an
        // abbreviated month and the year. Any exception during formatting is printed, and the
        // empty string is returned.
        SimpleDateFormat formatter = new SimpleDateFormat("dd, MMM yyyy");

        String formattedDate = new String();
        try {
            formattedDate = formatter.format(date);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return formattedDate;
    }

    @Override
    public String getKM() {
        return "KM";
    }

    @Override
    public String getBuildVariantTitle()
    {
        return ConsumerApplication.app.getString(R.string.select_variant_screen_all);
    }

    @Override
    public String getCarType(String carType)
    {
        return carType;
    }


    @Override
    public Map<Integer, CarType> getCarTypes()
    {
        // Builds a fresh map on each call, keyed by the ints 2, 3, 5 and 6; keys 1 and 4 have no
        // entry.
        Map<Integer, CarType> carTypeMap = new HashMap<>();

        carTypeMap.put(2, new LatestCars());
        carTypeMap.put(3, new HotdealsCars());
        carTypeMap.put(5, new RecommendedCars());
        carTypeMap.put(6, new KeretaMurahCars());

        return carTypeMap;
    }

    @Override
    public int[] carViewTypeRowPositions()
    {
        // Fixed ordering of the view-type ints. It holds all six values from 1 to 6, including the
        // two that have no CarType.
        return new int[]{1, 2, 6, 3, 5, 4};
    }

    @Override
    public boolean isNeedToShowFeature()
    {
        return false;
    }

    @Override
    public int getBodyColor(String color)
    {
        return getColorResourceByName(color);
    }

    /**
     * Looks up a colour resource named "color_" plus the lowercased name in this app's package, so
     * "Red" finds color_red. getIdentifier returns 0 when no such resource exists, and CONTEXT
     * must already be set.
     */
    private int getColorResourceByName(String aString) {
        String packageName = CONTEXT.getPackageName();
        int resId = CONTEXT.getResources().getIdentifier("color_" + (aString.toLowerCase()), "color", packageName);
        return resId;
    }

    @Override
    public String getPluralForStates()
    {
        return "s";
    }

    @Override
    public @NonNull String formatTitle(@NonNull int hits, boolean isKerataMura)
    {
        // Starts with the locale-grouped hit count and a space. Then comes either the
        // kerata_mura_count_cars text, or the singular or plural car label followed by the
        // available label, both lowercased.
        final StringBuilder title = new StringBuilder(NumberFormat.getInstance(ConsumerApplication.mCountry.getCountryLocale()).format(hits) + " ");

        if (isKerataMura)
            title.append(ConsumerApplication.app.getString(R.string.kerata_mura_count_cars));
        else
        {
            String car = hits == 1 ? ConsumerApplication.app.getString(R.string.car).toLowerCase() : ConsumerApplication.app.getString(R.string.cars);
            title.append(car.toLowerCase());
            title.append(" " + ConsumerApplication.app.getString(R.string.available).toLowerCase());
        }

        return title.toString();
    }

    @Override
    public String getPriceCriteriaForSort(String price)
    {
        // Returns "1" for every price passed in.
        return "1";
    }
}
