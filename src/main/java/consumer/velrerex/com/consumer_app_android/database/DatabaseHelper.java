/*
 * Opens the app's SQLite database file and creates its tables. One shared instance comes from
 * getInstance. onCreate runs CREATE TABLE IF NOT EXISTS statements for the recent search, saved
 * search and saved car tables, plus the statement in createTable when that is not null, and
 * onUpgrade reruns onCreate.
 */
package consumer.velrerex.com.consumer_app_android.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * This class helps to open, create, and upgrade the database file.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    // Database Version
    public static final int DATABASE_VERSION = 3;

    // Database Name
    public static final String DATABASE_NAME = "consumer_app.db";

    /**
     * Created on the first getInstance call and reused after that; it holds the application
     * context, not the caller's.
     */
    private static DatabaseHelper sInstance;

    // Table columns names
    public static final String COL_ID = "_id";

    /**
     * Column index of _id for cursors where _id is the first column.
     */
    public static final int POS_ID = 0;

    private String table;
    private String createTable;

    public static DatabaseHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DatabaseHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // Locking stays off while the tables are created and is switched back on in the
            // finally block, even when a statement throws.
            db.setLockingEnabled(false);
            if (createTable != null) {
                String CREATE_MESSAGE_TABLE = createTable;
                db.execSQL(CREATE_MESSAGE_TABLE);
            }

            String recent_search = "CREATE TABLE IF NOT EXISTS recent_search_table(_id INTEGER PRIMARY KEY " +
                    "AUTOINCREMENT, key_time long , key_make text , key_model text , " +
                    "key_model_group text , key_variant text , key_min_price text , key_max_price text , " +
                    "key_state text , key_area text , key_city text , key_min_year text , key_max_year text , " +
                    "key_min_mileage text , key_max_mileage text , key_transmission text , key_type text , " +
                    "key_seller_type text, key_nickname text, key_keyword text , " +
                    "key_is_new integer , key_is_used integer , key_is_auto integer , " +
                    "key_is_manual integer , key_is_private integer , key_is_dealer integer )";

            db.execSQL(recent_search);

            //saved search
            String savedSearch = "CREATE TABLE IF NOT EXISTS saved_search(" +
                    " _id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "save_search_id TEXT NOT NULL," +
                    "title TEXT NOT NULL," +
                    "listing_count TEXT NOT NULL," +
                    "parameters BLOB NOT NULL);";

            db.execSQL(savedSearch);

            //save car
            String saveCarTable = "CREATE TABLE IF NOT EXISTS save_car(" +
                    " _id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "listing_id TEXT NOT NULL," +
                    "result BLOB NOT NULL);";

            db.execSQL(saveCarTable);
        } finally {
            db.setLockingEnabled(true);
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each statement uses IF NOT EXISTS, so an upgrade only adds missing tables; tables that
        // already exist keep their rows and their old columns.
        onCreate(db);
    }
}
