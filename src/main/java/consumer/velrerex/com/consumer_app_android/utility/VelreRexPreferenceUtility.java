/*
 * Wraps the app's one SharedPreferences file for two uses. Static methods read and write fixed
 * keys: username, contact, session count, first-run and usage-time flags, home-row order, and a
 * random UUID created on first request. Instances store and load Gson-serialized objects of a
 * single class T under keys the caller chooses. The static setters write with commit, which waits
 * until the value is stored. persist uses apply, which writes in the background. Sort order is not
 * kept in this file; it is held in ConsumerApplication.
 */
package consumer.velrerex.com.consumer_app_android.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class VelreRexPreferenceUtility<T> {

    private static final String SHARED_PREFERENCE_NAME = "velrerex";
    private static final String SORTING_ORDER_KEY = "sorting_order_key";
    private static final String USERNAME_KEY = "username_key";
    private static final String CONTACT_KEY = "contact_key";
    private static final String SESSION_COUNT = "session_count";
    private static final String APP_TIME_USE_STARTED_KEY = "app_time_use_started";
    private static final String FIRST_TIME_ALL_SAVE_SEARCH_CALLED = "first_time_all_save_search_called";
    private static final String IS_APP_RUNNING_FIRST = "is_app_running_first_time";
    private Gson gson = new Gson();
    private static Context context;
    private static String UUID;

    /**
     * The class that retrieve and retrieveList pass to Gson as the target type.
     */
    private final Class<T> paramClass;

    private SharedPreferences preferences;

    /**
     * This editor is taken once at construction and reused by every persist call on this instance.
     */
    private SharedPreferences.Editor mEditor;
    public VelreRexPreferenceUtility(Class<T> clazz) {
        this.paramClass = clazz;
        mEditor = getSharedPreferenceEditor();
        preferences = getSharedPreferences();
        this.context = context;
    }



    /**
     * Stores false. IsAppRunningFirstTime returns true while the key is absent, so after this call
     * it returns false.
     */
    public static void setIsAppRunningFirstTime(){
        getSharedPreferenceEditor().putBoolean(IS_APP_RUNNING_FIRST,false).commit();
    }

    public static boolean IsAppRunningFirstTime(){
        return getSharedPreferences().getBoolean(IS_APP_RUNNING_FIRST,true);
    }

    /**
     * Sort order is kept in ConsumerApplication, not in this preference file.
     */
    public static void setSortingOrderSelection(int position) {

        ConsumerApplication.setSortOrderPosition(position);
    }

    public static int getSortingOrderSelection() {

        return ConsumerApplication.sortingOrderPosition;
    }

    public static void setUsername(String username) {

        getSharedPreferenceEditor().putString(USERNAME_KEY, username).commit();
    }

    public static String getUsername() {

        return getSharedPreferences().getString(USERNAME_KEY, "");
    }

    public static void setContact(String contact) {

        getSharedPreferenceEditor().putString(CONTACT_KEY, contact).commit();
    }

    public static void setSessionNumber(int sessionCount) {

        getSharedPreferenceEditor().putInt(SESSION_COUNT, sessionCount).commit();
    }

    public static int getSessionNumber() {

        return     getSharedPreferences().getInt(SESSION_COUNT, 0);
    }

    public static String getContact() {

        return getSharedPreferences().getString(CONTACT_KEY, "");
    }

    public static void setAppTimeUseStarted(long milis)
    {
        getSharedPreferenceEditor().putLong(APP_TIME_USE_STARTED_KEY,milis).commit();
    }

    /**
     * Returns 0, boxed, when no start time is stored.
     */
    public static Long getAppTimeUseStarted()
    {
        return getSharedPreferences().getLong(APP_TIME_USE_STARTED_KEY, 0);
    }

    public static void removeAppTimeUseStarted()
    {
        getSharedPreferenceEditor().remove(APP_TIME_USE_STARTED_KEY).commit();
    }

    public static void setOneTimeAllSearchesAPIUCalledSuccessfully()
    {
        getSharedPreferenceEditor().putBoolean(FIRST_TIME_ALL_SAVE_SEARCH_CALLED,true).commit();
    }

    public static boolean isOneTimeAllSearchesAPIUCalledSuccessfully()
    {
        return getSharedPreferences().getBoolean(FIRST_TIME_ALL_SAVE_SEARCH_CALLED,false);
    }

    public static void removeOneTimeAllSearchesAPIUCalledSuccessfully()
    {
        getSharedPreferenceEditor().remove(FIRST_TIME_ALL_SAVE_SEARCH_CALLED).commit();
    }

    /**
     * Writes a Count entry and the keys IntValue_0 to IntValue_(n-1). For [3, 1, 2] that gives
     * Count=3, IntValue_0=3, IntValue_1=1, IntValue_2=2. A null element throws when it is unboxed.
     */
    public static void storeHomeRowsPosition(List<Integer> array) {
        SharedPreferences.Editor edit = getSharedPreferenceEditor();
        edit.putInt("Count", array.size());
        int i = 0;
        for(int j : array){
            edit.putInt("IntValue_" + i, j);
            i++;
        }
        edit.commit();
    }
    public static int[] getHomeRowsPosition() {
        int[] ret;
        SharedPreferences prefs = getSharedPreferences();
        int size = prefs.getInt("Count", 0);
        // With no Count stored, the array is empty. A missing IntValue_i falls back to i, its own
        // index.
        ret = new int[size];
        for(int i=0;i<size;i++)
            ret[i] = prefs.getInt("IntValue_" + i, i);
        return ret ;
    }
    private static SharedPreferences getSharedPreferences() {

        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        return ConsumerApplication.app.getSharedPreferences(SHARED_PREFERENCE_NAME, 0);
    }

    private static SharedPreferences.Editor getSharedPreferenceEditor() {

        return getSharedPreferences().edit();
    }

    public static String getUUID() {

        // The UUID is generated once and saved, so later calls return the same value until the
        // app's data is cleared.
        String uuid = getSharedPreferences().getString("uuid", null);
        if(uuid == null) {
            uuid = java.util.UUID.randomUUID().toString();
            getSharedPreferenceEditor().putString("uuid", uuid).commit();
        }
        return uuid;
    }


    /**
     * Gson writes a null data as the text "null", which retrieve and retrieveList treat the same
     * as a missing key.
     */
    public void persist(T data, String key) {
        String json = gson.toJson(data);
        mEditor.putString(key, json);
        mEditor.apply();
    }


    /**
     * Returns null for a missing key or a stored null. Malformed JSON makes Gson throw
     * JsonSyntaxException.
     */
    public T retrieve(String key) {
        T data = null;
        if (preferences != null) {
            String json = preferences.getString(key, null);
            if (json != null && !"null".equalsIgnoreCase(json)) {
                data = gson.fromJson(json, paramClass);
            }
        }
        return data;
    }

    /**
     * Uses the same null rules as retrieve. The stored JSON must be an array whose elements map to
     * paramClass.
     */
    public ArrayList<T> retrieveList(String key) {
        ArrayList<T> data = null;
        if (preferences != null) {
            String json = preferences.getString(key, null);
            if (json != null && !"null".equalsIgnoreCase(json)) {
                // T is erased at runtime, so the list type is built from paramClass.
                Type type = TypeToken.getParameterized(ArrayList.class, paramClass).getType();
                data = gson.fromJson(json, type);
            }
        }
        return data;
    }


}
