/*
 * Stores saved searches in a local SQLite table named saved_search and reads them back through the
 * content provider at CONTENT_URI. The nested SavedSearch class holds the schema strings used to
 * create and drop the table. Its methods insert, delete, count, list and check titles through the
 * ContentResolver. Only flushTable writes to the database directly. Each read runs the same
 * unfiltered query(), then walks and closes the cursor.
 */
package consumer.velrerex.com.consumer_app_android.savesearch.savesearcdialog.db;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

import consumer.velrerex.com.consumer_app_android.database.DatabaseContract;
import consumer.velrerex.com.consumer_app_android.database.DatabaseContractBaseMethods;
import consumer.velrerex.com.consumer_app_android.database.DatabaseHelper;
import consumer.velrerex.com.consumer_app_android.savesearch.SaveSearchModel;

import java.util.ArrayList;

public class SavedSearchDBContract extends DatabaseContract {

    /**
     * Path segment appended to DatabaseContract.BASE_URI to form CONTENT_URI, so every resolver
     * call in this class targets this path.
     */
    public static final String PATH = "savedsearch";

    @Override
    public String getTableName() {
        return SavedSearch.TABLE_NAME;
    }

    public static class SavedSearch implements BaseColumns, DatabaseContractBaseMethods<SaveSearchModel> {

        public static final String TABLE_NAME = "saved_search";
        public static final String COLUMN_SAVE_SEARCH_ID = "save_search_id";
        public static final String COLUMN_TITLE = "title";
        public static final String COLUMN_LISTING_COUNT = "listing_count";
        /**
         * The Java name says consumer input data, but the stored column is named "parameters" and
         * is declared BLOB.
         */
        public static final String COLUMN_CONSUMER_INPUT_DATA = "parameters";

        public static final Uri CONTENT_URI = DatabaseContract.BASE_URI.buildUpon().appendPath(PATH).build();


        /**
         * _ID is the local autoincrement key, while save_search_id is a separate TEXT key that
         * delete() matches on. Every column is NOT NULL, and listing_count is stored as TEXT
         * rather than as a number.
         */
        public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "( " +
                _ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                COLUMN_SAVE_SEARCH_ID + " TEXT NOT NULL," +
                COLUMN_TITLE + " TEXT NOT NULL," +
                COLUMN_LISTING_COUNT + " TEXT NOT NULL," +
                COLUMN_CONSUMER_INPUT_DATA + " BLOB NOT NULL" +
                ");";


        public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        @Override
        public Uri insert(Context context, SaveSearchModel saveSearchModel) {
            ContentResolver contentResolver = context.getContentResolver();
            // Column values come from the model's createContentValue(); the provider's returned
            // row URI is passed straight back to the caller.
            return contentResolver.insert(CONTENT_URI, saveSearchModel.createContentValue());
        }

        @Override
        public int update(Context context, SaveSearchModel data) {
            return -1;
        }

        @Override
        public int delete(Context context, String savesearchId) {
            ContentResolver contentResolver = context.getContentResolver();
            // Matches on save_search_id rather than _ID and returns the provider's deleted-row
            // count, which is 0 when no row has that id.
            return contentResolver.delete(CONTENT_URI, SavedSearch.COLUMN_SAVE_SEARCH_ID + "=?", new String[]{savesearchId});
        }

        @Override
        public void flushTable(Context context) {
            DatabaseHelper helper = new DatabaseHelper(context);
            SQLiteDatabase database = helper.getWritableDatabase();
            // Opens the database through a new DatabaseHelper instead of the ContentResolver; the
            // null where clause deletes every row.
            database.delete(TABLE_NAME, null, null);
        }

        @Override
        public Cursor query(Context context) {
            ContentResolver contentResolver = context.getContentResolver();
            // With no projection, selection or sort order, this returns all columns of all rows in
            // the provider's default order.
            return contentResolver.query(CONTENT_URI,
                    null,
                    null,
                    null,
                    null);
        }

        @Override
        public int getCount(Context context) {
            // Counts by loading the full cursor and closing it before returning.
            Cursor cursor = query(context);
            int size = cursor.getCount();
            cursor.close();
            return size;
        }

        public ArrayList<SaveSearchModel> getAll(Context context) {
            ArrayList<SaveSearchModel> result = new ArrayList<>();
            Cursor cursor = query(context);
            // A fresh cursor sits before the first row, so moveToNext visits each row once; an
            // empty table yields an empty list.
            while (cursor.moveToNext()) {
                result.add(SaveSearchModel.createFromCursor(cursor));
            }
            cursor.close();
            return result;
        }
        public boolean isTitleAlreadyExist(Context context, String title){
            Cursor cursor = query(context);
            while (cursor.moveToNext()) {
                String saveSearchTitle = cursor.getString(cursor.getColumnIndex(COLUMN_TITLE));
                // The comparison ignores case, so a stored "SUV Deals" matches a new title "suv
                // deals".
                if (saveSearchTitle.equalsIgnoreCase(title)) {
                    // The cursor is closed on both the early-match return and the fall-through
                    // path.
                    cursor.close();
                    return true;
                }
            }
            cursor.close();
            return false;
        }

    }


}
