/*
 * Stores each recent search as one row of recent_search_table, mapping every field of a
 * ConsumerInputData to its own column and back. getAllRecentSearch reads rows through the
 * PersistentBean fetch, using the DatabaseHelper given by setDatabaseHelper. createFromCursor and
 * write are the per-row read and write hooks this class overrides. Two models are equal when their
 * search inputs are equal, whatever their time or row id, and compareTo orders them newest first.
 * The display getters turn the stored strings into list labels, using the app's country settings
 * for price, year and state text.
 */
package consumer.velrerex.com.consumer_app_android.recentsearch;

import android.content.ContentValues;
import android.database.Cursor;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.data.ConsumerInputData;
import consumer.velrerex.com.consumer_app_android.data.PersistentBean;
import consumer.velrerex.com.consumer_app_android.database.DatabaseHelper;
import consumer.icarasia.com.consumer_app_android.helper.ICarDateUtil;
import consumer.icarasia.com.consumer_app_android.helper.SearchHelper;

import java.util.ArrayList;

public class RecentSearchModel extends PersistentBean<RecentSearchModel> implements Comparable<RecentSearchModel> {

    /**
     * Table with one row per saved search; getTableName returns this name.
     */
    public static final String TABLE_NAME = "recent_search_table";
    public static final String RECENT_SEARCH_KEY = "recent_search_key";

    private static final String KEY_MAKE = "key_make";
    private static final String KEY_MODEL = "key_model";
    private static final String KEY_MODEL_GROUP = "key_model_group";
    private static final String KEY_VARIANT = "key_variant";
    private static final String KEY_MIN_PRICE = "key_min_price";
    private static final String KEY_MAX_PRICE = "key_max_price";
    private static final String KEY_STATE = "key_state";
    private static final String KEY_AREA = "key_area";
    private static final String KEY_CITY = "key_city";
    private static final String KEY_MIN_YEAR = "key_min_year";
    private static final String KEY_MAX_YEAR = "key_max_year";
    /**
     * getDisplayMileage divides both mileage values by 1000 to show thousands.
     */
    private static final String KEY_MIN_MILEAGE = "key_min_mileage"; //in KM
    private static final String KEY_MAX_MILEAGE = "key_max_mileage";
    private static final String KEY_TIME = "key_time";
    private static final String KEY_TRANSMISSION = "key_transmission";
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_SELLER_TYPE = "key_seller_type";
    private static final String KEY_KEYWORD = "key_keyword";
    private static final String KEY_NICKNAME = "key_nickname";
    private static final String KEY_IS_NEW = "key_is_new";
    private static final String KEY_IS_USED = "key_is_used";
    private static final String KEY_IS_MANUAL = "key_is_manual";
    private static final String KEY_IS_AUTO = "key_is_auto";
    private static final String KEY_IS_PRIVATE = "key_is_private";
    private static final String KEY_IS_DEALER = "key_is_dealer";

    /**
     * Booleans are stored as integer columns and the time as a long. Every other filter value,
     * prices and years included, is stored as text exactly as held in ConsumerInputData.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " +TABLE_NAME+
            "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            KEY_TIME +" long , "+
            KEY_MAKE + " text , " +
            KEY_MODEL + " text , " +
            KEY_MODEL_GROUP +" text , "+
            KEY_VARIANT +" text , "+
            KEY_MIN_PRICE +" text , "+
            KEY_MAX_PRICE +" text , "+
            KEY_STATE +" text , "+
            KEY_AREA +" text , "+
            KEY_CITY +" text , "+
            KEY_MIN_YEAR +" text , "+
            KEY_MAX_YEAR +" text , "+
            KEY_MIN_MILEAGE +" text , "+
            KEY_MAX_MILEAGE +" text , "+
            KEY_TRANSMISSION +" text , "+
            KEY_TYPE +" text , "+
            KEY_SELLER_TYPE +" text, "+
            KEY_NICKNAME +" text, "+
            KEY_KEYWORD +" text , "+
            KEY_IS_NEW +" integer , "+
            KEY_IS_USED +" integer , "+
            KEY_IS_AUTO +" integer , "+
            KEY_IS_MANUAL +" integer , "+
            KEY_IS_PRIVATE +" integer , "+
            KEY_IS_DEALER +" integer "+
            ")";
    /**
     * Must be set through setDatabaseHelper before getAllRecentSearch runs; the presenter's
     * constructor does this.
     */
    private DatabaseHelper databaseHelper;
    public ConsumerInputData searchInput;

    /**
     * Set by the presenter from System.currentTimeMillis; ordering and eviction of recent searches
     * depend on it.
     */
    public long time;

    public RecentSearchModel() {
    }

    public RecentSearchModel(ConsumerInputData consumerInputData) {
        this.searchInput = consumerInputData;
    }

    public RecentSearchModel(ConsumerInputData consumerInputData, long time) {
        this.searchInput = consumerInputData;
        this.time = time;
    }

    public void setDatabaseHelper(DatabaseHelper helper) {
        databaseHelper = helper;
    }

    public RecentSearchRepository repo;

    /**
     * Rows come back in ascending time order, oldest first. The presenter relies on index 0 being
     * the oldest when it trims the list.
     */
    public ArrayList<RecentSearchModel> getAllRecentSearch() {
        ArrayList<RecentSearchModel> values = fetch(databaseHelper, null, null, null, KEY_TIME+" ASC");
        return values;
    }

    @Override
    public int compareTo(RecentSearchModel model) {
        // Compares the other model's time to this one's, which reverses the natural order so
        // Collections.sort puts the newest first: times 5 and 9 sort as 9, 5.
        return (new Long(model.time) ).compareTo(new Long(time));
    }
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;

        if (o == null || o.getClass() != getClass()) {
            return false;
        }

        boolean equal;
        RecentSearchModel model = (RecentSearchModel) o;
        // Only searchInput is compared, so a model whose searchInput is null equals nothing but
        // itself.
        if (searchInput != null && searchInput.equals(model.searchInput)) {
            equal = true;
        } else {
            equal = false;
        }
        return equal;
    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public  RecentSearchModel createFromCursor(Cursor cursor) {
        RecentSearchModel model = new RecentSearchModel();

        model._id = cursor.getLong(cursor.getColumnIndex("_id"));
        model.time = cursor.getLong(cursor.getColumnIndex(KEY_TIME));
        // A fresh ConsumerInputData, so a loaded model shares no input object with any caller.
        model.searchInput = new ConsumerInputData();
        model.searchInput.make = cursor.getString(cursor.getColumnIndex(KEY_MAKE));
        model.searchInput.model = cursor.getString(cursor.getColumnIndex(KEY_MODEL));
        model.searchInput.modelGroup = cursor.getString(cursor.getColumnIndex(KEY_MODEL_GROUP));
        model.searchInput.variant= cursor.getString(cursor.getColumnIndex(KEY_VARIANT));
        model.searchInput.priceMin = cursor.getString(cursor.getColumnIndex(KEY_MIN_PRICE));
        model.searchInput.priceMax = cursor.getString(cursor.getColumnIndex(KEY_MAX_PRICE));
        model.searchInput.state = cursor.getString(cursor.getColumnIndex(KEY_STATE));
        model.searchInput.area = cursor.getString(cursor.getColumnIndex(KEY_AREA));
        model.searchInput.city= cursor.getString(cursor.getColumnIndex(KEY_CITY));
        model.searchInput.yearMin = cursor.getString(cursor.getColumnIndex(KEY_MIN_YEAR));
        model.searchInput.yearMax = cursor.getString(cursor.getColumnIndex(KEY_MAX_YEAR));
        model.searchInput.mileageMin = cursor.getString(cursor.getColumnIndex(KEY_MIN_MILEAGE));
        model.searchInput.mileageMax = cursor.getString(cursor.getColumnIndex(KEY_MAX_MILEAGE));
        model.searchInput.transmission = cursor.getString(cursor.getColumnIndex(KEY_TRANSMISSION));
        model.searchInput.listingType = cursor.getString(cursor.getColumnIndex(KEY_TYPE));
        model.searchInput.seller_type = cursor.getString(cursor.getColumnIndex(KEY_SELLER_TYPE));
        model.searchInput.keyword = cursor.getString(cursor.getColumnIndex(KEY_KEYWORD));
        model.searchInput.nickname = cursor.getString(cursor.getColumnIndex(KEY_NICKNAME));
        // Any non-zero integer reads as true, matching the 1 or 0 that a boolean put into
        // ContentValues is stored as.
        model.searchInput.isUsedType = cursor.getInt(cursor.getColumnIndex(KEY_IS_USED)) != 0;
        model.searchInput.isNewType = cursor.getInt(cursor.getColumnIndex(KEY_IS_NEW)) !=0;
        model.searchInput.isAuto = cursor.getInt(cursor.getColumnIndex(KEY_IS_AUTO)) != 0;
        model.searchInput.isManual = cursor.getInt(cursor.getColumnIndex(KEY_IS_MANUAL)) != 0;
        model.searchInput.isPrivate = cursor.getInt(cursor.getColumnIndex(KEY_IS_PRIVATE)) != 0;
        model.searchInput.isDealer = cursor.getInt(cursor.getColumnIndex(KEY_IS_DEALER)) != 0;

        return model;
    }

    @Override
    protected void write(ContentValues values) {
        values.put(KEY_TIME, time);
        values.put(KEY_MAKE, searchInput.make);
        values.put(KEY_MODEL,searchInput.model);
        values.put(KEY_MODEL_GROUP, searchInput.modelGroup);
        values.put(KEY_VARIANT ,searchInput.variant);
        values.put(KEY_MIN_PRICE,searchInput.priceMin);
        values.put(KEY_MAX_PRICE,searchInput.priceMax);
        values.put(KEY_STATE,searchInput.state);
        values.put(KEY_AREA,searchInput.area);
        values.put(KEY_CITY,searchInput.city);
        values.put(KEY_MIN_YEAR,searchInput.yearMin);
        values.put(KEY_MAX_YEAR,searchInput.yearMax);
        values.put(KEY_MIN_MILEAGE,searchInput.mileageMin);
        values.put(KEY_MAX_MILEAGE,searchInput.mileageMax);
        values.put(KEY_TRANSMISSION,searchInput.transmission);
        values.put(KEY_TYPE,searchInput.listingType);
        values.put(KEY_SELLER_TYPE, searchInput.seller_type);
        values.put(KEY_KEYWORD,searchInput.keyword);
        values.put(KEY_NICKNAME, searchInput.nickname);
        values.put(KEY_IS_USED, searchInput.isUsedType);
        values.put(KEY_IS_AUTO,searchInput.isAuto);
        values.put(KEY_IS_NEW, searchInput.isNewType);
        values.put(KEY_IS_MANUAL, searchInput.isManual);
        values.put(KEY_IS_PRIVATE,searchInput.isPrivate);
        values.put(KEY_IS_DEALER, searchInput.isDealer);
    }



    /**
     * Formats the stored time through ICarDateUtil.prettySeconds.
     */
    public String prettyTime() {
        return ICarDateUtil.prettySeconds(time);
    }

    /**
     * When the country formatter returns null, the label falls back to the "any" text plus the
     * lowercased price label.
     */
    public String getDisplayPrice() {
        String priceStr = ConsumerApplication.mCountry.getDisplayPrice(searchInput.priceMin, searchInput.priceMax);
        if (priceStr==null) {
            priceStr = ConsumerApplication.app.getString(R.string.lblAny)+" "+ConsumerApplication.app.getString(R.string.lblPrice).toLowerCase();
        }
        return priceStr;
    }
    /**
     * Uses the same fallback as getDisplayPrice, but with the year label.
     */
    public String getDisplayYear() {
        String yearStr = ConsumerApplication.mCountry.getDisplayYear(searchInput.yearMin, searchInput.yearMax);
        if (yearStr==null) {
            yearStr = ConsumerApplication.app.getString(R.string.lblAny)+" "+ConsumerApplication.app.getString(R.string.lblYear).toLowerCase();
        }
        return yearStr;
    }

    /**
     * Both mileage strings must be non-null, and each must be empty or an integer. For example,
     * min "25000" with max "" gives "25K - <country max>K+ Km". Integer division truncates, so
     * "1500" shows as "1K".
     */
    public String getDisplayMileage() {
        String min, max;
        SearchHelper helper = SearchHelper.getInstance();
        // An empty or "0" minimum shows as plain "0", without the K suffix.
        if (searchInput.mileageMin.equals("") || searchInput.mileageMin.equals("0")) {
            min  = "0";
        } else {
            int i = Integer.parseInt(searchInput.mileageMin);
            i = i /1000;
            min = i+"K";
        }
        // An empty maximum means no upper bound, so it shows the country's top mileage followed by
        // "K+".
        if (searchInput.mileageMax.equals("")) {
            max = helper.getMaxMileageOnCountry()+"K+";
        } else {
            int i = Integer.parseInt(searchInput.mileageMax);
            i = i /1000;
            max = i+"K";
        }

        return min +" - "+max +" Km";
    }

    /**
     * An empty state means every state. The label is the lowercased state label plus the country's
     * plural suffix, with the "all" label in front. state must be non-null.
     */
    public String getDisplayLocation() {
        String displayLblLocation;
        if (searchInput.state.equals("")) {
            displayLblLocation = ConsumerApplication.app.getString(R.string.lblState).toLowerCase();
            displayLblLocation+= ConsumerApplication.mCountry.getPluralForStates();
            displayLblLocation = ConsumerApplication.app.getString(R.string.lblAll)+" "+displayLblLocation;
        } else {
            displayLblLocation = searchInput.state;
        }



        return displayLblLocation;
    }

    public String getDisplayMake() {
        // An empty make shows the all-makes label; make must be non-null.
        return (searchInput.make.equals("")) ? ConsumerApplication.app.getString(R.string.lblAllMakes) : searchInput.make ;
    }

}
