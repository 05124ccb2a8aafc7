/*
 * Gives the content provider authority and base Uri for the app's tables, and turns a content Uri
 * into the contract for its table. A static UriMatcher maps the path "savedsearch" to
 * SavedSearchDBContract and "savedcar" to SavedCarDBContract.
 */
package consumer.velrerex.com.consumer_app_android.database;

import android.content.UriMatcher;
import android.net.Uri;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.savecar.db.SavedCarDBContract;
import consumer.velrerex.com.consumer_app_android.savesearch.savesearcdialog.db.SavedSearchDBContract;

/**
 * Base contract for the app's tables. Provides the Uri for <code>ContentResolver</code>
 * and maps a content Uri to its contract.
 */
public abstract class DatabaseContract {

    private static final int SAVED_SEARCH = 1;
    private static final int SAVE_CAR = 2;

    /**
     * Read from app resources when the class loads, so ConsumerApplication.app must be set before
     * this class is first used.
     */
    public static final String AUTHORITY = ConsumerApplication.app.getString(R.string.provider_authorities);

    public static final Uri BASE_URI = Uri.parse("content://" + AUTHORITY);

    public abstract String getTableName();

    private static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        uriMatcher.addURI(DatabaseContract.AUTHORITY, "savedsearch", SAVED_SEARCH);
        uriMatcher.addURI(DatabaseContract.AUTHORITY, "savedcar", SAVE_CAR);
    }

    public static final DatabaseContract create(Uri uri) {
        DatabaseContract databaseContract;
        int match = uriMatcher.match(uri);
        switch (match) {

            case SAVED_SEARCH:
                databaseContract = new SavedSearchDBContract();
                break;

            case SAVE_CAR:
                databaseContract = new SavedCarDBContract();
                break;

            default:
                // A Uri that matches neither path gets NO_MATCH from the matcher and ends here
                // with an UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
        return databaseContract;
    }
}
