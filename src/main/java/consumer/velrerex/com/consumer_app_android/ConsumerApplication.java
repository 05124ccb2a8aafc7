/*
 * Holds process-wide state in static fields for the rest of the app to read. onCreate fills them
 * once per process: it opens the database on a background thread, creates a session UUID and the
 * country, and loads the saved profile, the saved login response and the device ANDROID_ID. The
 * profile and login response live in one private SharedPreferences file as Gson JSON. The static
 * setters rewrite both the cached field and the stored JSON through the shared editor, so they
 * work only after onCreate has created that editor.
 */
package consumer.velrerex.com.consumer_app_android;

import android.content.SharedPreferences;
import android.provider.Settings;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatActivity;

import com.google.common.base.Preconditions;
import com.google.gson.Gson;

import consumer.velrerex.com.consumer_app_android.country.CountryFactory;
import consumer.velrerex.com.consumer_app_android.country.ICountry;
import consumer.velrerex.com.consumer_app_android.data.AuthResponseJson;
import consumer.velrerex.com.consumer_app_android.data.CompareModel;
import consumer.velrerex.com.consumer_app_android.data.ConsumerInputData;
import consumer.velrerex.com.consumer_app_android.data.ProfileData;
import consumer.velrerex.com.consumer_app_android.database.DatabaseHelper;
import consumer.icarasia.com.consumer_app_android.helper.InitializeThirdPartyTools;
import consumer.velrerex.com.consumer_app_android.main.MainActivity;

import io.branch.referral.Branch;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ConsumerApplication extends MultiDexApplication {

    public static ConsumerApplication app;
    public static AppCompatActivity mAppActivity;
    /**
     * A new random UUID is made on every process start, so the value identifies one run of the
     * app, not a device or user.
     */
    public static UUID sessionId;
    private static Gson gson;
    public static ICountry mCountry;
    public static String KM;

    public static ConsumerInputData searchInputData;
    public static ConsumerInputData cheapsearchInputData;
    public static ProfileData profileData;
    public static AuthResponseJson authResponseJson;
    public static String userAppId;
    public static String PROFILE_DEALER;
    public static final String PROFILE_PRIVATE = "[\"private\"]";
    public static final String NEW = "new";
    public static final String USED = "used";
    public static final String MANUAL = "Manual";
    public static final String AUTO = "Automatic";

    public static final int SEARCH_SCREEN = 0;
    public static final int SEARCH_RESULT_SCREEN = 5;
    public static final int DEEP_LINK_DETAIL_SCREEN = 50;

    /**
     * Sort option index kept in memory only; it goes back to 0 with each new process.
     */
    public static int sortingOrderPosition = 0;

    public static MainActivity MAIN_ACTIVITY; // static to access within whole application

    //comparison data singleton instance
    public static List<CompareModel> mCompareData = new ArrayList<CompareModel>(2);

    //SharedPreferences
    private static final String PREFERENCES_KEY = "preferences";
    private static SharedPreferences preferences;
    /**
     * One editor is created in onCreate and reused by every setter, so all writes go to the same
     * preferences file.
     */
    private static SharedPreferences.Editor editor;
    private static final String KEY_PREFERENCE_LOGIN_RESPONSE = "key_login_response";
    private static final String KEY_PREFERENCE_PROFILE_DATA = "key_profile_data";
    private static final String KEY_USERAPP_ID= "key_user_id";

    private InitializeThirdPartyTools mInitializeThirdPartyTools;
    @Override
    public void onCreate() {
        super.onCreate();

        app = this;
        Branch.getAutoInstance(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // getReadableDatabase is called once on a separate thread so whatever work it does
                // at start-up stays off the main thread; the returned database is not kept.
                DatabaseHelper db = new DatabaseHelper(ConsumerApplication.this);
                db.getReadableDatabase();
            }
        }).start();

        sessionId = UUID.randomUUID();
        // checkNotNull throws NullPointerException if the factory yields no country, stopping
        // start-up here rather than later, since KM is read from this object below.
        mCountry = Preconditions.checkNotNull(CountryFactory.createCountry());
        // Gson has to exist before the two preference reads below, because both parse stored JSON
        // with it.
        gson = new Gson();

        preferences = getSharedPreferences(PREFERENCES_KEY, MODE_PRIVATE);
        editor = preferences.edit();
        profileData = getProfileData();
        authResponseJson = getLoginResponseFromPreferences();
        userAppId = getUserAppId();

        try {
            String salesAgent = "sales agent";
            // URLEncoder turns the space into a plus, so the field becomes
            // ["dealer","sales+agent","broker"].
            salesAgent = URLEncoder.encode(salesAgent,"UTF-8");
            PROFILE_DEALER = "[\"dealer\",\""+salesAgent+"\",\"broker\"]";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        searchInputData = new ConsumerInputData();

        mInitializeThirdPartyTools = new InitializeThirdPartyTools(this);
        mInitializeThirdPartyTools.initializeThirdPartyTools();
        KM = mCountry.getKM();
    }

    /**
     * Until onCreate has set mCountry, this builds a fresh country from the factory on each call
     * and does not store it.
     */
    public static ICountry getCountry() {
        return mCountry == null ? CountryFactory.createCountry()
                : mCountry;
    }

    public static void setSortOrderPosition(int sortPosition) {
        sortingOrderPosition = sortPosition;
    }

    public static void setLoginResponseToPrefrences(AuthResponseJson response) {
        authResponseJson = response;
        String jsonString = gson.toJson(response);
        editor.putString(KEY_PREFERENCE_LOGIN_RESPONSE, jsonString);
        // commit writes synchronously; its returned success flag is ignored.
        editor.commit();
    }

    public String getUserAppId() {
       return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void setProfileData(ProfileData profileData) {
        ConsumerApplication.profileData = profileData;
        Gson gson = new Gson();
        String jsonString = gson.toJson(ConsumerApplication.profileData);
        editor.putString(KEY_PREFERENCE_PROFILE_DATA, jsonString);
        editor.commit();
    }

    /**
     * Reads the stored profile JSON and also caches the result in profileData. A missing key, the
     * text "null" (what Gson writes when setProfileData was given null) or an absent preferences
     * object all yield a new empty ProfileData.
     */
    public static ProfileData getProfileData() {
        if (preferences != null) {
            String jsonString = preferences.getString(KEY_PREFERENCE_PROFILE_DATA, null);
            if (jsonString != null && !"null".equalsIgnoreCase(jsonString)) {
                profileData = gson
                        .fromJson(jsonString, ProfileData.class);
            } else {
                profileData = new ProfileData();
            }
        } else {
            profileData = new ProfileData();
        }
        return profileData;
    }

    public static String getSellerId() {
        return profileData.getAccountUUID();
    }

    /**
     * Same pattern as getProfileData, except that only a missing key or absent preferences gives a
     * new empty AuthResponseJson; any stored text is handed to Gson.
     */
    public static AuthResponseJson getLoginResponseFromPreferences() {
        if (preferences != null) {
            String jsonString = preferences.getString(
                    KEY_PREFERENCE_LOGIN_RESPONSE, null);
            if (jsonString != null) {
                authResponseJson = gson.fromJson(jsonString,
                        AuthResponseJson.class);
            } else {
                authResponseJson = new AuthResponseJson();
            }
        } else {
            authResponseJson = new AuthResponseJson();
        }
        return authResponseJson;
    }

}
