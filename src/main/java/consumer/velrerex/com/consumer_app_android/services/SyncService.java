/*
 * Runs in the background to refresh the user's data from the server by starting three independent
 * requests: profile details, saved searches and saved cars. The saved-search and saved-car
 * responses replace their local tables outright by flushing and then bulk inserting through the
 * content resolver. Each replacement is followed by a broadcast and a preference flag. Because
 * every error listener is null, a failed request leaves the local tables and the shared profile
 * unchanged.
 */
package consumer.velrerex.com.consumer_app_android.services;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;

import com.android.volley.Response;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.data.ProfileData;
import consumer.velrerex.com.consumer_app_android.json.CarlistSearchListResponse;
import consumer.velrerex.com.consumer_app_android.json.SaveSearchJson;
import consumer.velrerex.com.consumer_app_android.network.ProfileClient;
import consumer.velrerex.com.consumer_app_android.network.SaveCarClient;
import consumer.velrerex.com.consumer_app_android.network.SaveSearchClient;
import consumer.velrerex.com.consumer_app_android.savecar.db.SavedCarDBContract;
import consumer.velrerex.com.consumer_app_android.savesearch.savesearcdialog.db.SavedSearchDBContract;
import consumer.velrerex.com.consumer_app_android.utility.VelreRexPreferenceUtility;
import consumer.velrerex.com.consumer_app_android.utility.Logger;

public class SyncService extends IntentService {

    public SyncService() {
        super(SyncService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        //get user details as well
        ProfileClient profileClient = new ProfileClient(this);
        // Copies only the first name, last name and mobile phone into the shared
        // ConsumerApplication.profileData. Every other field, including account_uuid, keeps its
        // current value.
        profileClient.obtainUserDetails(new Response.Listener<ProfileData>() {
            @Override
            public void onResponse(ProfileData profileData) {
                ConsumerApplication.profileData.first_name = profileData.first_name;
                ConsumerApplication.profileData.last_name = profileData.last_name;
                ConsumerApplication.profileData.mobile_phone = profileData.mobile_phone;
            }
        }, null);

        //Get Saved Searches
        SaveSearchClient saveSearchClient = new SaveSearchClient(this);
        // account_uuid is read when this request is built, so it must already be set in the shared
        // profile. The profile response above never changes it.
        saveSearchClient.getAllSavedSearch(ConsumerApplication.profileData.account_uuid, new Response.Listener<SaveSearchJson>() {
            @Override
            public void onResponse(SaveSearchJson saveSearchJson) {
                //clear the existing records
                SavedSearchDBContract.SavedSearch savedSearch = new SavedSearchDBContract.SavedSearch();
                // The table is emptied first, so after the insert it holds exactly the server's
                // list and repeated syncs do not pile up duplicates.
                savedSearch.flushTable(SyncService.this);

                //fill content
                ContentValues[] cv = new ContentValues[saveSearchJson.results.size()];
                // Builds one ContentValues per result. If the list is empty, the array has length
                // zero and the table stays empty after the flush.
                for(int i=0;i<saveSearchJson.results.size();i++){
                    cv[i] =  saveSearchJson.results.get(i).createContentValue();
                    Logger.showLog(cv[i].toString(),getClass());
                }

                getContentResolver().bulkInsert(SavedSearchDBContract.SavedSearch.CONTENT_URI,cv);

                // Tells any listeners that the saved-search table has been refreshed.
                Intent intent = new Intent("action.get.all.saved.searches");
                sendBroadcast(intent);
                VelreRexPreferenceUtility.setOneTimeAllSearchesAPIUCalledSuccessfully();
            }

        }, null);

        SaveCarClient saveCarClient = new SaveCarClient(this);
        // Follows the same flush-then-insert pattern for saved cars. The list here is read from
        // the response's result field.
        saveCarClient.getSavedCars(new Response.Listener<CarlistSearchListResponse>() {
            @Override
            public void onResponse(CarlistSearchListResponse saveSearchJson) {
                //clear the existing records
                SavedCarDBContract.SavedCar savedCar = new SavedCarDBContract.SavedCar();
                savedCar.flushTable(SyncService.this);

                //fill content
                ContentValues[] cv = new ContentValues[saveSearchJson.result.size()];
                for(int i=0;i<saveSearchJson.result.size();i++){
                    cv[i] =  saveSearchJson.result.get(i).createContentValue();
                    Logger.showLog("Save Car",getClass());
                    Logger.showLog(cv[i].toString(),getClass());
                }
                getContentResolver().bulkInsert(SavedCarDBContract.SavedCar.CONTENT_URI,cv);

                // Sends the same action string as the saved-search listener, so a receiver cannot
                // tell which of the two tables changed.
                Intent intent = new Intent("action.get.all.saved.searches");
                sendBroadcast(intent);
                // Sets the same preference as the saved-search listener, so either successful
                // response alone marks the one-time call as done.
                VelreRexPreferenceUtility.setOneTimeAllSearchesAPIUCalledSuccessfully();

            }

        }, null);
    }
}
