/*
 * Holds the listing API's addresses as string templates. BASE_URL is built from the configured
 * host plus the icar/ path. The clients replace each ${...} marker with a URL-encoded value before
 * queuing a request.
 */
package consumer.velrerex.com.consumer_app_android.network;

import velrerex.consumer.Configurations;

/**
 * The service addresses of the listing API. The host is the one the program is configured with
 * (Configurations.BASE_URL); ${...} parts are replaced by the clients before a request is sent.
 */
public class WebServiceUtils {

    /**
     * Computed once when the class loads, so a later change to the configured host does not reach
     * these constants.
     */
    public static final String BASE_URL = Configurations.Companion.getBASE_URL() + "icar/";

    // The search list URL already holds its query start, so callers append "&name=value" pairs.
    public static final String SEARCH_LIST_URL = BASE_URL + "listing/search?country=my";
    public static final String MODEL_LIST_URL = BASE_URL + "taxonomy/model?make=${make}&type=${type}";
    public static final String SEARCH_DETAIL_URL = BASE_URL + "listing/${listingid}";
    public static final String STATS_URL = BASE_URL + "listing/stats";

    public static final String LOGIN_URL = BASE_URL + "auth/login";
    public static final String SIGN_UP_URL = BASE_URL + "auth/signup";
    /**
     * Shared by saveCar (POST) and getSavedCars (GET).
     */
    public static final String SAVED_CARS_URL = BASE_URL + "account/${accountid}/favorite";
    public static final String SAVED_CAR_URL = BASE_URL + "account/${accountid}/favorite/${listingid}";
    public static final String SAVED_CAR_CONTACT_URL = BASE_URL + "account/${accountid}/favorite/${listingid}/contact";
    public static final String SAVED_SEARCHES_URL = BASE_URL + "account/${accountid}/savedsearch";
    public static final String SAVED_SEARCH_URL = BASE_URL + "account/${accountid}/savedsearch/${searchid}";
    public static final String USER_DETAILS_URL = BASE_URL + "account/${accountid}";
    /**
     * Here the account id is a query value, not a path segment.
     */
    public static final String RECOMMENDED_URL = BASE_URL + "listing/recommended?account_id=${accountid}";
    public static final String MESSAGE_URL = BASE_URL + "lead/message";
}
