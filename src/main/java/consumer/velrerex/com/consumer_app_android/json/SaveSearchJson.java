/*
 * Saved-search list response: a count plus the list of SaveSearchModel entries.
 */
package consumer.velrerex.com.consumer_app_android.json;

import consumer.velrerex.com.consumer_app_android.savesearch.SaveSearchModel;

import java.util.ArrayList;

public  class SaveSearchJson
{
    public int count;
    public ArrayList<SaveSearchModel> results;
}
