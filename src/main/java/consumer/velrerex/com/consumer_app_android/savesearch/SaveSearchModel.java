/*
 * Holds one saved search, both as a parent row of an expandable list and as a record passed
 * between JSON, the content provider and cursors. createContentValue and createFromCursor map the
 * same four columns in opposite directions, and the search parameters are kept as JSON text in a
 * byte blob.
 */
package consumer.velrerex.com.consumer_app_android.savesearch;

import android.content.ContentValues;
import android.database.Cursor;

import com.bignerdranch.expandablerecyclerview.Model.ParentObject;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import consumer.velrerex.com.consumer_app_android.data.ConsumerInputData;

import java.util.List;

public class SaveSearchModel implements ParentObject {

    public String title;


    /**
     * Child rows for the expandable list; createContentValue does not write them, so a model
     * rebuilt from a cursor has none.
     */
    public List<Object> childObjects;

    @SerializedName("save_search_id")
    public String id;

    @SerializedName("listing_count")
    public String listingCount;

    public ConsumerInputData parameter;


    public SaveSearchModel(String title) {
        this.title = title;
    }

    public SaveSearchModel(){}

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    @Override
    public List<Object> getChildObjectList() {
        return childObjects;
    }

    @Override
    public void setChildObjectList(List<Object> list) {
        childObjects = list;
    }

    public ContentValues createContentValue(){
        Gson gson = new Gson();
        ContentValues contentValues = new ContentValues();
        contentValues.put("save_search_id",id);
        contentValues.put("listing_count",listingCount);
        contentValues.put("title",title);
        // Stores the JSON as bytes in the platform default charset, which createFromCursor decodes
        // with that same default.
        contentValues.put("parameters",gson.toJson(parameter).getBytes());
        return contentValues;
    }

    public static SaveSearchModel createFromCursor(Cursor cursor){
        SaveSearchModel saveSearchModel = new SaveSearchModel();
        saveSearchModel.title = (cursor.getString(cursor.getColumnIndex("title")));
        saveSearchModel.id = (cursor.getString(cursor.getColumnIndex("save_search_id")));
        saveSearchModel.listingCount = (cursor.getString(cursor.getColumnIndex("listing_count")));

        // The cursor must sit on a row that has all four columns; getColumnIndex returns -1 for a
        // missing column.
        byte[] bytes = cursor.getBlob(cursor.getColumnIndex("parameters"));
        Gson gson = new Gson();
        saveSearchModel.parameter  = gson.fromJson(new String(bytes), ConsumerInputData.class);
        return saveSearchModel;
    }


}
