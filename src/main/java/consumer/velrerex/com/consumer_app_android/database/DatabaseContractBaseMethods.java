/*
 * Declares the operations a table contract offers for objects of type T: insert, query, count,
 * clearing the table, update and delete, each given a Context.
 */
package consumer.velrerex.com.consumer_app_android.database;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Basic operations a table contract provides.
 */

public interface DatabaseContractBaseMethods<T> {

    Uri insert(Context context, T savedSearchCustomObject);

    Cursor query(Context context);

    int getCount(Context context);

    void flushTable(Context context);

    int update(Context context, T object);

    int delete(Context context,String selection);
}
