/*
 * Holds the Mobil market rules. It turns search-screen filter choices into the min and max strings
 * of a ConsumerInputData, and turns those strings back into display text. It formats prices,
 * mileage and titles with the German locale and supplies share links, the home-screen section map
 * and an Indonesian table of specification labels. One shared instance is handed out by
 * getInstance, which also stores the Context that getDisplayPrice(String, String) reads, so
 * getInstance must have run before that method. The void criteria methods write into the shared
 * ConsumerApplication.searchInputData.
 */
package consumer.velrerex.com.consumer_app_android.country;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.data.ConsumerInputData;
import consumer.icarasia.com.consumer_app_android.helper.ICarDateUtil;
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

class Mobil implements ICountry
{
    /**
     * Overwritten on every getInstance call, so it holds the Context from the latest caller; it
     * stays null until the first call.
     */
    private static Context CONTEXT;
    /**
     * Created eagerly when the class loads; every getInstance call returns this same object.
     */
    private static final ICountry INSTANCE = new Mobil();

    public static final ICountry getInstance(Context context)
    {
        CONTEXT = context;
        return INSTANCE;
    }

    @Override
    public Locale getCountryLocale()
    {
        // The German locale groups thousands with dots, so number formatting through this locale
        // renders 1500000 as 1.500.000.
        return Locale.GERMAN;
    }

    @Override
    public int hasCountryAreaAndCity()
    {
        return View.GONE;
    }


    @Override
    public int hasCountryVariant()
    {
        return View.GONE;
    }


    /**
     * The lblAny label clears a bound to "" and any other value is stored as text, so "2015" and
     * "Any" give yearMin "2015" and yearMax "". A null value does not equal the label, and the
     * string concatenation stores it as "null".
     */
    @Override
    public void yearCriteria(String fromValue, String toValue)
    {
        if (ConsumerApplication.app.getString(R.string.lblAny).equals(fromValue))
        {
            ConsumerApplication.searchInputData.yearMin = "";
        }
        else
        {
            ConsumerApplication.searchInputData.yearMin = "" + fromValue;
        }
        if (ConsumerApplication.app.getString(R.string.lblAny).equals(toValue))
        {
            ConsumerApplication.searchInputData.yearMax = "";
        }
        else
        {
            ConsumerApplication.searchInputData.yearMax = "" + toValue;
        }
    }

    /**
     * Follows the yearCriteria pattern, except that "Any" as the minimum becomes "1" rather than
     * ""; getDisplayPrice(String, String) reads that "1" as an open lower bound.
     */
    @Override
    public void priceCriteria(String fromValue, String toValue)
    {
        if (ConsumerApplication.app.getString(R.string.lblAny).equals(fromValue))
        {
            ConsumerApplication.searchInputData.priceMin = "1";
        }
        else
        {
            ConsumerApplication.searchInputData.priceMin = "" + fromValue;
        }
        if (ConsumerApplication.app.getString(R.string.lblAny).equals(toValue))
        {
            ConsumerApplication.searchInputData.priceMax = "";
        }
        else
        {
            ConsumerApplication.searchInputData.priceMax = "" + toValue;
        }
    }

    /**
     * "Any" as the minimum mileage becomes "0"; as the maximum it becomes "", matching how price
     * and year mark an open upper bound.
     */
    @Override
    public void mileageCriteria(String fromValue, String toValue)
    {
        if (ConsumerApplication.app.getString(R.string.lblAny).equals(fromValue))
        {
            ConsumerApplication.searchInputData.mileageMin = "0";
        }
        else
        {
            ConsumerApplication.searchInputData.mileageMin = "" + fromValue;
        }
        if (ConsumerApplication.app.getString(R.string.lblAny).equals(toValue))
        {
            ConsumerApplication.searchInputData.mileageMax = "";
        }
        else
        {
            ConsumerApplication.searchInputData.mileageMax = "" + toValue;
        }
    }

    @Override
    public String getDisplayLocationName(String state)
    {
        // Always returns null for this market, so callers must cope with a null name.
        return null;
    }

    /**
     * Turns the min/max strings written by priceCriteria back into a label; null means no price
     * filter is set. Null arguments throw NullPointerException at the first equals.
     */
    @Override
    public String getDisplayPrice(String priceMin, String priceMax)
    {
        String price = null;

        ConsumerApplication.app.getResources().getIntArray(R.array.price_values);

        // The branch order matters. ("1","") gives null, ("1","500000") gives "below" plus the
        // formatted price, and ("300000","300000") gives one price. ("200000","") gives "above"
        // plus the price, and ("200000","500000") gives a range. Because the "1" checks come
        // first, ("1","1") yields the "below" form, not the single price.
        if (priceMin.equals("1") && priceMax.equals(""))
        {
            price = null;
        }
        else if (priceMin.equals("1") && !priceMax.equals(""))
        {
            // Reads the static CONTEXT, which getInstance must already have set.
            price = CONTEXT.getString(R.string.below) + " " + ConsumerApplication.mCountry.getFormattedCurrencyPrice(priceMax);
        }
        else if (priceMin.equals(priceMax))
        {
            price = ConsumerApplication.mCountry.getFormattedCurrencyPrice(priceMax);
        }
        else if (!priceMin.equals("1") && priceMax.equals(""))
        {
            price = CONTEXT.getString(R.string.above) + " " + ConsumerApplication.mCountry.getFormattedCurrencyPrice(priceMin);
        }
        else
        {
            // Each bound goes through getFormattedCurrencyPrice, so non-numeric text throws
            // NumberFormatException there.
            String maxPrice = ConsumerApplication.mCountry.getFormattedCurrencyPrice(priceMax);
            String minPrice = ConsumerApplication.mCountry.getFormattedCurrencyPrice(priceMin);
            price = minPrice + " - " + maxPrice;
        }

        return price;
    }

    @Override
    public String getFormattedDisplayNumberOfCars(int numberOfCars)
    {
        // Always null for this market.
        return null;
    }

    /**
     * Scaling is int arithmetic, so a bound above 2147483 wraps around before it is formatted.
     */
    @Override
    public String getDisplayPrice(int priceMin, int priceMax)
    {
        // Both bounds are multiplied by 1000 and locale-formatted. With max 500 the maximum shows
        // as 500.000, followed by "+".
        return ConsumerApplication.app.getString(R.string.price_range_value,
                ConsumerApplication.app.getString(R.string.currency),
                NumberFormat.getInstance(getCountryLocale()).format(priceMin * 1000),
                ConsumerApplication.app.getString(R.string.currency),
                NumberFormat.getInstance(getCountryLocale()).format(priceMax * 1000))
                + "+";
    }

    @Override
    public String getDisplayYear(String yearMin, String yeartMax)
    {
        // Always null for this market.
        return null;
    }

    @Override
    public void setYearMinForFilter()
    {
        // Clears only yearMin; yearMax keeps its current value.
        ConsumerApplication.searchInputData.yearMin = "";
    }

    @Override
    public String getNumberOfCarsForbubble(int firstStringColor, int secondStringColor)
    {
        // Builds HTML font markup with the two int colours written as decimal text into the color
        // attributes; the car count in the text is fixed, not computed.
        return "<font color='" + firstStringColor + "'>Cari lebih dari </font><font color='" + secondStringColor + "'><b>202.316</b></font> <font color='" + firstStringColor + "'>mobil dijual!<font>";
    }

    @Override
    public String getFormattedCurrencyPrice(String price)
    {
        // The price must be numeric text: null throws NullPointerException and other text throws
        // NumberFormatException. When mCountry is Mobil, "250000" becomes the currency string
        // followed by " 250.000".
        Double valueMilion = Double.parseDouble(price);
        String formatedPrice = NumberFormat.getNumberInstance(ConsumerApplication.mCountry.getCountryLocale()).format(valueMilion);
        return ConsumerApplication.app.getString(R.string.currency) + " " + formatedPrice;
    }

    @Override
    public String getFormattedMileage(String price)
    {
        // Parses like getFormattedCurrencyPrice but adds no unit; with the German locale
        // "12500.75" becomes "12.500,75".
        Double valueMilion = Double.parseDouble(price);
        String formatedPrice = NumberFormat.getNumberInstance(ConsumerApplication.mCountry.getCountryLocale()).format(valueMilion);
        return formatedPrice;
    }

    @Override
    public String getYear(Result result)
    {
        return result.year;
    }

    @Override
    public String getPrice(String price)
    {
        return price;
    }

    @Override
    public String getListingIdFromDeepLinkUri(String dataUri)
    {
        // Keeps the text after the last slash, so "a/cars/123" gives "123". The input needs at
        // least one slash, otherwise substring(-1) throws StringIndexOutOfBoundsException.
        String listingId = dataUri.substring(dataUri.lastIndexOf("/")).replace("/", "");

        // For a trailing slash, "a/cars/123/" first gives "", so the last character is dropped and
        // the search repeats to get "123". Only one trailing slash is handled: "a/123//" still
        // gives "".
        if (listingId.isEmpty())
        {
            String modifiedDataUri = dataUri.substring(0, dataUri.length() - 1);
            listingId = modifiedDataUri.substring(modifiedDataUri.lastIndexOf("/")).replace("/", "");
        }
        return listingId;
    }

    @Override
    public String getFormattedCurrencyForCalculator(String formattedCurrency)
    {
        // Only prefixes the currency; the text is not parsed or reformatted.
        return ConsumerApplication.app.getString(R.string.currency) + " " + formattedCurrency;
    }

    @Override
    public int getCursorLocationForEditText(String value)
    {
        // Places the cursor at the end of the text, for example 5 for "12345".
        return value.length();
    }


    @Override
    public String getRangePriceTextOnSearchFragment(String minValue, String maxvalue)
    {
        // The values are inserted exactly as given, unlike getDisplayPrice(int, int), which scales
        // and locale-formats them.
        return ConsumerApplication.app.getString(R.string.price_range_value,
                ConsumerApplication.app.getString(R.string.currency),
                minValue,
                ConsumerApplication.app.getString(R.string.currency),
                maxvalue);
    }

    @Override
    public int vechicleTypeVisibility()
    {
        return View.VISIBLE;
    }

    /**
     * Does nothing for this market.
     */
    @Override
    public void searchInputYearHandleing(RecentSearchModel recentSearchModel)
    {
    }

    @Override
    public String getFromYearView()
    {
        // Returns the raw stored value, which is "" after "Any" was chosen.
        return ConsumerApplication.searchInputData.yearMin;
    }

    @Override
    public String getTolYearView()
    {
        return ConsumerApplication.searchInputData.yearMax;
    }

    @Override
    public void initSpecificationEquipmentTranslationHelper(Map<String, String> tranlatedKeys, Map<String, String> translatedValues)
    {
        // Stores English specification labels as keys with Indonesian text as values, replacing
        // any existing entry under the same key; translatedValues is left untouched. Lookups must
        // match the keys exactly: "TYRES &amp; WHEELS" is written with the HTML entity and
        // "DIMENSIONS & WEIGHT" with a bare ampersand.
        tranlatedKeys.put("Doors", "Jumlah Pintu");
        tranlatedKeys.put("Seat Capacity", "Kapasitas Penumpang");
        tranlatedKeys.put("Assembled", "Dirakit Di");
        tranlatedKeys.put("ENGINE SPECIFICATION", "SPESIFIKASI MESIN");
        tranlatedKeys.put("Cylinders", "Jumlah Silinder");
        tranlatedKeys.put("Engine CC", "Kapasitas Mesin");
        tranlatedKeys.put("Peak Power", "Tenaga Maksimum");
        tranlatedKeys.put("Peak Torque", "Torsi Maksimum");
        tranlatedKeys.put("Engine Model", "Model Mesin");
        tranlatedKeys.put("Engine Type", "Tipe Mesin");
        tranlatedKeys.put("Direct Injection", "Direct Injection");
        tranlatedKeys.put("Aspiration", "Aspirasi Mesin");
        tranlatedKeys.put("Bore", "Bore");
        tranlatedKeys.put("Compression Ratio", "Rasio Kompresi");
        tranlatedKeys.put("Fuel Type", "Tipe Bahan Bakar");
        tranlatedKeys.put("Cooling Type", "Tipe Pendingin");
        tranlatedKeys.put("TRANSMISSION", "TRANSMISI");
        tranlatedKeys.put("Transmission", "Transmisi");
        tranlatedKeys.put("Number of Gears", "Jumlah Gigi");
        tranlatedKeys.put("Gear Type", "Tipe Gigi");
        tranlatedKeys.put("Final Drive Ratio", "Rasio Gigi Akhir");
        tranlatedKeys.put("Driven Wheel", "Roda Penggerak");
        tranlatedKeys.put("STEERING", "SISTEM KEMUDI");
        tranlatedKeys.put("Steering Type", "Tipe Sistem Kemudi");
        tranlatedKeys.put("Steering Turn", "Putaran Kemudi");
        tranlatedKeys.put("Steering Radius", "Radius Putar");
        tranlatedKeys.put("BRAKES", "PENGEREMAN");
        tranlatedKeys.put("Front Brakes", "Rem Depan");
        tranlatedKeys.put("Rear Brakes", "Rem Belakang");
        tranlatedKeys.put("SUSPENSIONS", "Suspensi");
        tranlatedKeys.put("Front Suspension", "Suspensi Depan");
        tranlatedKeys.put("Rear Suspension", "Suspensi Belakang");
        tranlatedKeys.put("TYRES &amp; WHEELS", "BAN &amp; RODA");
        tranlatedKeys.put("Front Tyre", "Ukuran Ban Depan");
        tranlatedKeys.put("Rear Tyre", "Ukurang Ban Belakang");
        tranlatedKeys.put("Front Rim", "Ukuran Velg Depan");
        tranlatedKeys.put("Rear Rim", "Ukurang Velg Belakang");
        tranlatedKeys.put("Wheels Type", "Tipe Roda");
        tranlatedKeys.put("DIMENSIONS & WEIGHT", "UKURAN &amp; BERAT");
        tranlatedKeys.put("Length", "Panjang");
        tranlatedKeys.put("Width", "Lebar");
        tranlatedKeys.put("Height", "Tinggi");
        tranlatedKeys.put("Wheel Base", "Sumbu Roda");
        tranlatedKeys.put("Front Tread", "Lebar Ban Depan");
        tranlatedKeys.put("Rear Tread", "Lebar Ban Belakang");
        tranlatedKeys.put("Front Overhang", "Overhang Depan");
        tranlatedKeys.put("Rear Overhang", "Overhang Belakang");
        tranlatedKeys.put("Ground Clearance", "Jarak Ke Tanah");
        tranlatedKeys.put("Kerb Weight", "Berat Kendaraan");
        tranlatedKeys.put("Boot", "Bagasi");
        tranlatedKeys.put("Fuel Tank", "Tangki Bahan Bakar");
        tranlatedKeys.put("Dry Weight", "Berat Kosong");
        tranlatedKeys.put("Seat Height", "Tinggi Kursi");
        tranlatedKeys.put("Performance & Economy", "Performa & Konsumi BBM");
        tranlatedKeys.put("Fuel Consumption", "Konsumsi Bahan Bakar");
        tranlatedKeys.put("CO2 Emission", "Emisi");
        tranlatedKeys.put("Top Speed", "Kecepatan Puncak");
        tranlatedKeys.put("EXTERIOR", "EKSTERIOR");
        tranlatedKeys.put("Alloy Wheel", "Velg Racing");
        tranlatedKeys.put("Equipment", "Kelengkapan");
        tranlatedKeys.put("Front Foglight", "Lampu Kabut Depan");
        tranlatedKeys.put("Rear Foglight", "Lampu Kabut Belakang");
    }

    @Override
    public double getCalculatedDownpayment(double carPrice)
    {
        // 30 percent of the price, so 200000 gives 60000.0.
        return (0.3 * carPrice);
    }

    @Override
    public String createSharedLink(Result result)
    {
        // The link is base_url, then the new-car or used-car share path, then the listing id.
        StringBuilder link = new StringBuilder(ConsumerApplication.app.getString(R.string.base_url));


        // "New" in any letter case picks the new-car path; a null type or any other value falls to
        // the used-car path.
        if (result.type != null && "New".equalsIgnoreCase(result.type))
        {
            link.append(ConsumerApplication.app.getString(R.string.new_car_share_url));
        }
        else
        {
            link.append(ConsumerApplication.app.getString(R.string.user_car_share_url));
        }


        link.append(result.listing_id);
        return link.toString();
    }

    @Override
    public String getCarText(int listingCount)
    {
        // Returns the same text for any count.
        return "MOBIL";
    }

    @Override
    public String getDisplayMileage(String mileageMin, String mileageMax)
    {
        return null;
    }

    @Override
    public String getDisplayMake(String make)
    {
        return null;
    }

    @Override
    public void setConsumerDataForKerataMura()
    {
        // Sets only yearMin, to the text of ICarDateUtil.getYear(); the other search fields are
        // not changed.
        ConsumerApplication.searchInputData.yearMin = ICarDateUtil.getYear() + "";
    }

    @Override
    public String formatDateForUI(Date date)
    {
        // No locale is passed, so the month abbreviation follows the device default locale rather
        // than getCountryLocale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd, MMM yyyy");
        String formattedDate = new String();

        // A null date makes format throw; the exception is caught and the empty string is
        // returned.
        try
        {
            formattedDate = dateFormat.format(date);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return formattedDate;
    }

    @Override
    public String getKM()
    {
        return "KM";
    }

    @Override
    public String getBuildVariantTitle()
    {
        return ConsumerApplication.app.getString(R.string.selectVariant);
    }


    /**
     * Applies the same rules as the void priceCriteria, but changes the passed inputData and
     * returns that same object; a null inputData throws NullPointerException.
     */
    @Override
    public ConsumerInputData priceCriteria(ConsumerInputData inputData, String fromValue, String toValue)
    {
        if (ConsumerApplication.app.getString(R.string.lblAny).equals(fromValue))
        {
            inputData.priceMin = "1";
        }
        else
        {
            inputData.priceMin = "" + fromValue;
        }
        if (ConsumerApplication.app.getString(R.string.lblAny).equals(toValue))
        {
            inputData.priceMax = "";
        }
        else
        {
            inputData.priceMax = "" + toValue;
        }
        return inputData;
    }

    /**
     * Applies the same rules as the void mileageCriteria, to the passed object, and returns it.
     */
    @Override
    public ConsumerInputData mileageCriteria(ConsumerInputData inputData, String fromValue, String toValue)
    {
        if (ConsumerApplication.app.getString(R.string.lblAny).equals(fromValue))
        {
            inputData.mileageMin = "0";
        }
        else
        {
            inputData.mileageMin = "" + fromValue;
        }
        if (ConsumerApplication.app.getString(R.string.lblAny).equals(toValue))
        {
            inputData.mileageMax = "";
        }
        else
        {
            inputData.mileageMax = "" + toValue;
        }
        return inputData;
    }

    /**
     * Applies the same rules as the void yearCriteria, to the passed object, and returns it.
     */
    @Override
    public ConsumerInputData yearCriteria(ConsumerInputData inputData, String fromValue, String toValue)
    {
        if (ConsumerApplication.app.getString(R.string.lblAny).equals(fromValue))
        {
            inputData.yearMin = "";
        }
        else
        {
            inputData.yearMin = "" + fromValue;
        }
        if (ConsumerApplication.app.getString(R.string.lblAny).equals(toValue))
        {
            inputData.yearMax = "";
        }
        else
        {
            inputData.yearMax = "" + toValue;
        }
        return inputData;
    }

    @Override
    public Map<Integer, CarType> getCarTypes()
    {
        // Builds a new map on every call. carViewTypeRowPositions also lists 1 and 4, which have
        // no key here, so a get for either returns null.
        HashMap<Integer, CarType> carTypeMap = new HashMap<>();
        carTypeMap.put(2, new LatestCars());
        carTypeMap.put(3, new HotdealsCars());
        carTypeMap.put(5, new RecommendedCars());
        carTypeMap.put(6, new KeretaMurahCars());

        return carTypeMap;
    }

    @Override
    public int[] carViewTypeRowPositions()
    {
        // Returns a new array on every call, so a caller can change it without affecting later
        // calls.
        return new int[]{1, 2, 6, 3, 5, 4};
    }

    @Override
    public boolean isNeedToShowFeature()
    {
        return false;
    }

    @Override
    public int getBodyColor(String cartype)
    {
        return 0;
    }

    @Override
    public String getPluralForStates()
    {
        return "";
    }

    @Override
    @NonNull
    public String formatTitle(@NonNull int listingCount, boolean shouldAppendKerataMura)
    {
        // The count is formatted with mCountry's locale and followed by a space, so 1234 becomes
        // "1.234 ".
        StringBuilder title = new StringBuilder(NumberFormat.getInstance(ConsumerApplication.mCountry.getCountryLocale()).format(listingCount) + " ");

        // When true, the kerata_mura_count_cars text replaces both the car noun and the
        // "available" word.
        if (shouldAppendKerataMura)
        {
            title.append(ConsumerApplication.app.getString(R.string.kerata_mura_count_cars));
        }
        else
        {
            // Only exactly 1 takes the singular noun; 0 and larger counts take the plural, and
            // both are lowercased.
            String carString = listingCount == 1 ? ConsumerApplication.app.getString(R.string.car).toLowerCase() : ConsumerApplication.app.getString(R.string.cars).toLowerCase();
            title.append(carString);

            title.append(" " + ConsumerApplication.app.getString(R.string.available).toLowerCase());
        }

        return title.toString();
    }

    @Override
    public String getPriceCriteriaForSort(String sortBy)
    {
        // Always null for this market.
        return null;
    }

    @Override
    public String getCarType(String cartype)
    {
        return cartype;
    }
}
