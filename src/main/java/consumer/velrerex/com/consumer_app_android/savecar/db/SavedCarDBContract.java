/*
 * Describes the saved-car table and a content path under the shared base URI, plus the insert,
 * update, delete, query and count helpers that reach the table through the ContentResolver. Rows
 * are matched by the listing_id column, and the listing itself is kept in the result column.
 * flushTable is the one helper that opens the database directly through DatabaseHelper.
 */
package consumer.velrerex.com.consumer_app_android.savecar.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

import consumer.velrerex.com.consumer_app_android.database.DatabaseContract;
import consumer.velrerex.com.consumer_app_android.database.DatabaseContractBaseMethods;
import consumer.velrerex.com.consumer_app_android.database.DatabaseHelper;
import consumer.velrerex.com.consumer_app_android.json.Result;

public class SavedCarDBContract extends DatabaseContract {

    public static final String PATH="savedcar";

    @Override
    public String getTableName() {
        return SavedCar.TABLE_NAME;
    }

    public static class SavedCar implements BaseColumns,DatabaseContractBaseMethods<Result>{

        /**
         * The base URI comes from DatabaseContract with "savedcar" appended, and every resolver
         * call below uses it.
         */
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath(PATH).build();

        public static final String TABLE_NAME = "save_car";
        public static final String COLUMN_LISTING_ID ="listing_id";
        public static final String COLUMN_RESULT = "result";

        public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        /**
         * Nothing in this schema makes listing_id unique, so two inserts of the same listing give
         * two rows, and update or delete then act on every row with that id.
         */
        public static final String SQL_CREATE_TABLE= "CREATE TABLE IF NOT EXISTS " + TABLE_NAME +"( "
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + COLUMN_LISTING_ID + " TEXT NOT NULL,"
                + COLUMN_RESULT + " BLOB NOT NULL);";

        @Override
        public Uri insert(Context context, Result item) {
            return context.getContentResolver().insert(CONTENT_URI, item.createContentValue());
        }

        @Override
        public int update(Context context, Result item) {
            // Returns the number of rows changed, which is zero when no row has the item's
            // listing_id.
            return context.getContentResolver().update(CONTENT_URI, item.createContentValue(), COLUMN_LISTING_ID + "=?", new String[]{item.listing_id});
        }

        @Override
        public int delete(Context context, String savedSearchId) {
            // The given id is matched against listing_id, so every row for that listing is
            // removed.
            return context.getContentResolver().delete(CONTENT_URI,COLUMN_LISTING_ID + "=?",new String[]{savedSearchId});
        }

        @Override
        public void flushTable(Context context){
            DatabaseHelper databaseHelper = new DatabaseHelper(context);

            SQLiteDatabase db = databaseHelper.getWritableDatabase();
            // A null where clause deletes all rows, and this bypasses the ContentResolver used by
            // the other helpers.
            db.delete(TABLE_NAME,null,null);
        }

        @Override
        public Cursor query(Context context){
            // Null projection, selection and sort order return all columns of all rows in no fixed
            // order.
            return  context.getContentResolver().query(CONTENT_URI,null,null,null,null);
        }

        @Override
        public int getCount(Context context){
            // Counts by loading every row and closes the cursor before returning, so callers get
            // only the number.
            Cursor cursor = query(context);
            int count = cursor.getCount();
            cursor.close();
            return count;
        }

    }
}
