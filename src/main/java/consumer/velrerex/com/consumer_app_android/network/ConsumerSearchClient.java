/*
 * Builds Volley GsonRequests for car search lists, model lists, listing details and stats events,
 * and adds each one to the inherited queue. Every request method first reloads the stored session
 * through refreshHeader. When there is no session, nothing is sent and null is returned. Otherwise
 * the token and, for signed-in users, the account id are placed in the headers. getKeretaMurah and
 * getAllHotDeals are preset calls to getSearchList for the first page of 10 results. The sort
 * order comes from a stored preference index that sortingOrderParseFromValue turns into the
 * server's JSON value.
 */
package consumer.velrerex.com.consumer_app_android.network;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.JsonObject;

import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.analytics.leanplum.ICarAnalyticEventSender;
import consumer.velrerex.com.consumer_app_android.data.AuthResponseJson;
import consumer.velrerex.com.consumer_app_android.data.ConsumerInputData;
import consumer.velrerex.com.consumer_app_android.json.CarlistSearchListResponse;
import consumer.velrerex.com.consumer_app_android.json.SearchDetailJson;
import consumer.velrerex.com.consumer_app_android.utility.VelreRexPreferenceUtility;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class ConsumerSearchClient extends VelreRexHttpClient {
    
    /**
     * Reloaded at the start of every request method, so each request uses the current session.
     * Null means no session, and in that case no request is made.
     */
    AuthResponseJson loginResponseFromPreferences;
    /**
     * These constants match the index cases handled by sortingOrderParseFromValue.
     */
    public static final int BEST_MATCH=0;
    public static final int LATEST_UPDATED=1;
    public static final int PRICE_LOW_TO_HIGH=2;
    public static final int PRICE_HIGH_TO_LOW=3;
    public static final int YEAR_NEW_TO_OLD=4;
    public static final int YEAR_OLD_TO_NEW=5;
    public static final int MILEAGE_LOW_TO_HIGH=6;
    public static final int MILEAGE_HIGH_TO_LOW=7;
    public ConsumerSearchClient(Context context) {
        super(context);
    }

    private void refreshHeader() {
        loginResponseFromPreferences = getCurrentSession();
    }

    /**
     * Each inputData string passed to URLEncoder.encode, and body and color, which are lowercased
     * first, must be non-null, or a NullPointerException is thrown. Transmission, prices, years,
     * listing type, seller type and hotdeal are added to the URL exactly as given.
     */
    public GsonRequest getSearchList(boolean is_search, final String pagenumber, String page_size,ConsumerInputData inputData, Response.Listener successListener, VelreRexHttpErrorHandler errorListener) {
        refreshHeader();
        GsonRequest request = null;
        if (loginResponseFromPreferences != null) {

            // If encoding throws, url stays empty and the request is still built with it. In
            // practice this does not happen, because Java requires every platform to support
            // UTF-8.
            String url = "";
            try {
                // The sort parameter is read from the stored preference at call time. For example,
                // a stored index of 2 adds sort={"price":"asc"} without encoding, and is_search is
                // added as "true" or "false".
                url = WebServiceUtils.SEARCH_LIST_URL + "&get_hotdeal=1"
                        + "&vehicle_type=car" + "&page_number=" + pagenumber + "&make=" + URLEncoder.encode(inputData.make,"UTF-8") + "&page_size=" + URLEncoder.encode(page_size,"UTF-8") + "&state=" + URLEncoder.encode(inputData.state,"UTF-8") + "&area=" + URLEncoder.encode(inputData.area,"UTF-8") +
                        "&city=" + URLEncoder.encode(inputData.city,"UTF-8") + "&model=" + URLEncoder.encode(inputData.model,"UTF-8") + "&model_group=" + URLEncoder.encode(inputData.modelGroup,"UTF-8") + "&page_size=" + URLEncoder.encode(page_size,"UTF-8")
                        + "&variant=" + URLEncoder.encode(inputData.variant,"UTF-8") + "&nickname_label=" + URLEncoder.encode(inputData.nickname,"UTF-8") + "&transmission=" + inputData.transmission + "&keyword=" + URLEncoder.encode(inputData.keyword,"UTF-8")
                        + "&min_price=" + inputData.priceMin + "&max_price=" + inputData.priceMax + "&min_year=" + inputData.yearMin + "&max_year=" + inputData.yearMax
                        + "&min_mileage=" + URLEncoder.encode(inputData.mileageMin,"UTF-8") + "&max_mileage=" + URLEncoder.encode(inputData.mileageMax,"UTF-8") + "&type=" + inputData.listingType + "&sort=" + ConsumerSearchClient.sortingOrderParseFromValue(VelreRexPreferenceUtility.getSortingOrderSelection())
                        + "&profile_type=" + inputData.seller_type + "&is_search=" + is_search + "&min_registered_year=" + inputData.minRegisteredYear + "&max_registered_year=" + inputData.maxRegisteredYear
                        + "&body_type=" + URLEncoder.encode(inputData.body.toLowerCase()) + "&color=" + URLEncoder.encode(inputData.color.toLowerCase()) + "&hotdeal=" + inputData.hotdeal;
                Log.d("url",url);
                // The full query URL is sent as a search-criteria analytics event before the
                // request is queued.
                ICarAnalyticEventSender.sendSearchCriteriaEvent(url);

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // A fresh map is used so this request's headers do not change the shared
            // super.headers. Shared headers are put in first and the current token replaces any
            // token with the same key.
            Map<String, String> headers = new HashMap<String, String>();
            headers.putAll(super.headers);
            headers.put("token", loginResponseFromPreferences.token);
            Log.d("user", "" + loginResponseFromPreferences.userType);
            // Anonymous sessions send only the token. Any other user type also sends its account
            // id as both seller_id and visitor_user_id.
            if (AuthResponseJson.USER_TYPE_ANONYMOUS != loginResponseFromPreferences.userType) {
                headers.put("seller_id", loginResponseFromPreferences.account_uuid);
                headers.put("visitor_user_id", loginResponseFromPreferences.account_uuid);
            }

            Log.d("headers", headers.keySet().toString());

            // The request is queued right away and also returned, so the caller holds a reference
            // to the request already in flight.
            request = new GsonRequest<CarlistSearchListResponse>(Request.Method.GET, url, CarlistSearchListResponse.class, null, headers, successListener, errorListener, null,null);

            queue.add(request);
        }
        return request;
    }
    
    public GsonRequest getKeretaMurah(Response.Listener successListener,VelreRexHttpErrorHandler errorListener){
        ConsumerInputData consumerInputData = new ConsumerInputData();
        // The price range comes from string resources. Every other filter keeps the default value
        // set by ConsumerInputData.
        consumerInputData.priceMax = mContext.getString(R.string.cheap_car_max_price);
        consumerInputData.priceMin = mContext.getString(R.string.cheap_car_min_price);
        
        return getSearchList(false, "1", "10",  consumerInputData,successListener, errorListener);
        
    }

    public GsonRequest getAllHotDeals(Response.Listener successListener,VelreRexHttpErrorHandler errorListener){
        ConsumerInputData consumerInputData = new ConsumerInputData();
        // Setting hotdeal to "1" produces hotdeal=1 in the query string built by getSearchList.
        consumerInputData.hotdeal = "1";
        return getSearchList(false, "1", "10",  consumerInputData,successListener, errorListener);
    }

    public GsonRequest getModels(String modelName,String type, final Response.Listener<JsonObject> successListener, final VelreRexHttpErrorHandler errorListener) {
        refreshHeader();
        GsonRequest request = null;
        if (loginResponseFromPreferences != null) {

            // This first URL keeps the raw make. If encoding throws, it is the URL that gets used,
            // with ${type} left unreplaced.
            String url = WebServiceUtils.MODEL_LIST_URL.replace("${make}", modelName);
            try {
                url = WebServiceUtils.MODEL_LIST_URL.replace("${make}", URLEncoder.encode(modelName,"UTF-8")).replace("${type}",type);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // This put writes the token into the shared headers map itself rather than into a
            // copy, so the token stays in that map for later requests that copy it.
            headers.put("token", loginResponseFromPreferences.token);
            request = new GsonRequest<JsonObject>(Request.Method.GET, url, JsonObject.class, null, headers, successListener, errorListener, null,null);
            queue.add(request);
        }

        return request;

    }
    public GsonRequest getSearchDetail(String listingId ,final Response.Listener<SearchDetailJson> successListener, final VelreRexHttpErrorHandler errorListener) {
        refreshHeader();
        GsonRequest request = null;
        // The URL is built before the session check, and listingId is substituted without URL
        // encoding.
        String url = WebServiceUtils.SEARCH_DETAIL_URL.replace("${listingid}", listingId);
        if (loginResponseFromPreferences != null) {
            HashMap<String, String> params = new HashMap<String, String>();
            // Shared headers are copied in first, so the current token and ids below replace
            // any stale values with the same keys.
            params.putAll(headers);
            params.put("token", loginResponseFromPreferences.token);
            // These puts go only into this request's map, not the shared headers.
            if (AuthResponseJson.USER_TYPE_ANONYMOUS != loginResponseFromPreferences.userType) {

                params.put("seller_id", loginResponseFromPreferences.account_uuid);
                params.put("visitor_user_id", loginResponseFromPreferences.account_uuid);

            }

            Log.d("headers",headers.keySet().toString());

            request = new GsonRequest<SearchDetailJson>(Request.Method.GET, url, SearchDetailJson.class, null, params, successListener, errorListener, null,null);
            queue.add(request);
        }

        return request;
    }
    
    /**
     * Sends one stats event as a form-encoded POST. Like the other methods, it returns null and
     * sends nothing when there is no session.
     */
    public GsonRequest addStats(String listingid,String cartType,String username,String event_type,String date, final Response.Listener<String> successListener, final VelreRexHttpErrorHandler errorListener){
        refreshHeader();
        String url = WebServiceUtils.STATS_URL;
        GsonRequest request = null;
        if (loginResponseFromPreferences != null) {
            // The Content-Type, token and visitor id go only into this request's copy of the
            // shared headers.
            Map<String, String> statsHeaders = new HashMap<String, String>(headers);
            statsHeaders.put("token", loginResponseFromPreferences.token);

            statsHeaders.put("Content-Type", "application/x-www-form-urlencoded");

            // The values are inserted without encoding. For example, listingid "12", cartType
            // "used", username "u", event_type "view" and date "d" give
            // listing_id=["12","used","u"]&event_type=["view"]&date=d.
            String body = "listing_id=[\""+listingid+"\",\""+cartType+"\",\""+username+"\"]&event_type=[\""+event_type+"\"]&date="+date;

            // Only visitor_user_id is added here, unlike the search and detail requests, which
            // also send seller_id.
            if (AuthResponseJson.USER_TYPE_ANONYMOUS != loginResponseFromPreferences.userType) {
                statsHeaders.put("visitor_user_id", loginResponseFromPreferences.account_uuid);
            }
            Log.d("headers",statsHeaders.keySet().toString());

            
            // The form string goes in as the request body argument, next to the headers that
            // declare its content type.
            request = new GsonRequest<String>(Request.Method.POST, url, String.class, null, statsHeaders, successListener, errorListener, body, null);
            
            queue.add(request);
        }
        return request;
    }

    /**
     * Parse the index of selected value onto the server value
     */
    public static String sortingOrderParseFromValue(int indexOfValue) {

        // Indices 0 and anything outside 0 to 7 both give an empty string. For example, 4 gives
        // {"year":"desc"} and 7 gives {"mileage":"desc"}.
        String value = "";
        switch (indexOfValue) {
            case 0:
                value = "";
                break;
            case 1:
                value = "{\"modification_date\":\"desc\"}";
                break;
            case 2:
                value = "{\"price\":\"asc\"}";
                break;
            case 3:
                value = "{\"price\":\"desc\"}";
                break;
            case 4:
                value = "{\"year\":\"desc\"}";
                break;
            case 5:
                value = "{\"year\":\"asc\"}";
                break;
            case 6:
                value = "{\"mileage\":\"asc\"}";
                break;
            case 7:
                value = "{\"mileage\":\"desc\"}";
                break;
        }
        return value;
    }

}
