/*
 * Maps objects of a subclass to rows of one SQLite table, named by getTableName. Subclasses fill
 * ContentValues in write and build an object from the current cursor row in createFromCursor. The
 * base class uses these two for inserts, updates, queries and deletes. The _id field ties an
 * object to its row: persist and persistWithIgnore set it from the insert, and detach resets it to
 * -1 after a delete.
 */
package consumer.velrerex.com.consumer_app_android.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MergeCursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import consumer.velrerex.com.consumer_app_android.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class PersistentBean<T> {
    /**
     * Row id of this object; -1 means it has no row yet, so the next persist inserts instead of
     * updating.
     */
    public long _id = -1;


    protected abstract String getTableName();

    protected abstract void write(ContentValues cv);

    public abstract T createFromCursor(Cursor cursor);

    public long persist(DatabaseHelper db) {
        return persist(db.getWritableDatabase());
    }

    public void persistWithIgnore(DatabaseHelper db) {
        persistWithIgnore(db.getWritableDatabase());
    }

    /**
     * Writes the object inside a transaction and returns its row id; with a null database nothing
     * is written and -1 is returned.
     */
    public long persist(SQLiteDatabase db) {
        long res = -1;
        if (db != null) {
            db.beginTransaction();

            ContentValues cv = new ContentValues();
            write(cv);

            int r;
            if (_id == -1) {
                // The new row id is stored in _id, so calling persist again on the same object
                // updates that row.
                _id = db.insert(getTableName(), null, cv);
                res = _id;
                assert _id != -1;
            } else {
                // The where clause holds the id inline, for example "_id=42", so only this
                // object's row is changed.
                r = db.update(getTableName(), cv, "_id=" + _id, null);
                res = _id;
                assert r == 1;
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return res;
    }

    /**
     * Like persist, this stores the inserted row id in _id; with CONFLICT_IGNORE a conflicting
     * row is skipped and insertWithOnConflict returns -1, leaving _id at -1.
     */
    public void persistWithIgnore(SQLiteDatabase db) {
        db.beginTransaction();

        ContentValues cv = new ContentValues();
        write(cv);

        int r;
        if (_id == -1) {
            _id = db.insertWithOnConflict(getTableName(),
                    null, cv, SQLiteDatabase.CONFLICT_IGNORE);
            assert _id != -1;
        } else {
            r = db.updateWithOnConflict(getTableName(), cv, "_id=" + _id, null,
                    SQLiteDatabase.CONFLICT_IGNORE);
            assert r == 1;
        }
        db.setTransactionSuccessful();
        db.endTransaction();

    }

    /**
     * Returns one object per row in reverse of the query order, because the loop starts at the
     * last row and steps back; with sortby "_id ASC" over ids 1, 2, 3 the list holds 3, 2, 1. Any
     * exception is printed, and the rows collected so far are returned, which may be none.
     */
    public ArrayList<T> fetch(DatabaseHelper db, String[] columnname, String where,
                              String[] whereargs, String sortby) {
        Cursor cursor = null;
        ArrayList<T> beans = new ArrayList<>(10);
        try {
            SQLiteDatabase database = db.getWritableDatabase();
            database.beginTransaction();

            try {
                cursor = database.query(getTableName(), columnname, where, whereargs, null, null, sortby);
                if (cursor.moveToLast())
                {
                    do {
                        beans.add(createFromCursor(cursor));
                    } while (cursor.moveToPrevious());
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return beans;
    }

    /**
     * Only db is used here, because splitquery always reads the whole table. An empty table gives
     * an empty list, since splitquery then returns null.
     */
    public ArrayList<T> fetchSplit(DatabaseHelper db, String[] columnname, String where,
                                   String[] whereargs, String sortby) {
        Cursor cursor = null;
        ArrayList<T> beans = new ArrayList<>(10);
        try {
            SQLiteDatabase database = db.getWritableDatabase();
            database.beginTransaction();

            try {
                cursor = splitquery(database);

                if (cursor != null && cursor.moveToLast())
                {
                    do {
                        beans.add(createFromCursor(cursor));
                    } while (cursor.moveToPrevious());
                    cursor.close();
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return beans;
    }

    // Reads the whole table in pages of 1000 rows and merges the pages into one cursor.
    public Cursor splitquery(SQLiteDatabase locdb) {
        Cursor cursor = null;
        List<Cursor> cursors = new ArrayList<>();
        int offset_value = 0;
        int row_limit = 1000;

        String sql = "SELECT * FROM " + getTableName() + " LIMIT " + row_limit;
        cursor = locdb.rawQuery(sql, null);
        Log.d("rows", "SELECT * FROM " + getTableName() + " LIMIT " + row_limit);
        Log.d("rows", cursor.getCount() + "");

        // Each page that has rows stays open and is kept, and the offset grows by its row count;
        // the first empty page ends the loop. For 2500 rows the pages hold 1000, 1000 and 500
        // rows, and the query at offset 2500 returns none.
        while (cursor.getCount() > 0) {
            cursors.add(cursor);
            offset_value = offset_value + cursor.getCount();
            sql = "select * from " + getTableName() + " limit " + row_limit + " " + "offset "
                    + offset_value;
            cursor = locdb.rawQuery(sql, null);
            Log.d("rows", "select * from " + getTableName() + " limit " + row_limit + " "
                    + "offset " + offset_value);
            Log.d("rows", cursor.getCount() + "");
        }
        if (cursor != null) {
            cursor.close();
        }
        // The kept pages stay open and are read through the returned cursor; with no pages the
        // result is null.
        cursor = createMergedCursors(cursors);
        return cursor;
    }

    /**
     * Returns null for an empty list, the single cursor itself for one page, and for more pages a
     * MergeCursor that reads them one after another.
     */
    private Cursor createMergedCursors(List<Cursor> cursors) {
        Cursor cursor = null;
        if (!cursors.isEmpty()) {
            if (cursors.size() == 1) {
                cursor = cursors.get(0);
            } else {
                Cursor[] cursorArray = new Cursor[cursors.size()];
                cursor = new MergeCursor(cursors.toArray(cursorArray));
            }
        }
        return cursor;
    }

    /**
     * Builds an object from the row whose _id equals id, or returns null when no row matches.
     */
    public T findById(DatabaseHelper db, long id) {

        Cursor cursor = null;
        SQLiteDatabase database = db.getWritableDatabase();
        database.beginTransaction();
        try {
            // The transaction and the cursor both end in the finally block, also when the query
            // or createFromCursor throws.
            cursor = database.query(getTableName(), null, "_id=" + id, null, null, null, null);
            database.setTransactionSuccessful();
            if (cursor.moveToFirst()) {
                return createFromCursor(cursor);
            } else {
                return null;
            }
        } finally {
            database.endTransaction();
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Unlinks the object from its row, so a later persist inserts a new row.
     */
    public void detach() {
        _id = -1;
    }

    public long getId() {
        return _id;
    }

    public void remove(DatabaseHelper db) {
        if (db.getWritableDatabase() != null) {
            int r = db.getWritableDatabase().delete(getTableName(), "_id=" + _id, null);
            assert r == 1;
            detach();
        }
    }

    public void remove(DatabaseHelper db, String query) {
        SQLiteDatabase wdb = db.getWritableDatabase();
        int r = wdb.delete(getTableName(), query, null);
        assert r == 1;
        detach();
    }

    /**
     * A null where clause makes delete remove every row of the table.
     */
    public void removeAll(DatabaseHelper db) {
        remove(db, null);
    }

    public void removeRaw(SQLiteDatabase db, long id) {
        Cursor cursor = null;
        db.beginTransaction();
        try {
            // rawQuery does not run the statement until the cursor is moved, so moveToFirst below
            // performs the delete.
            cursor = db.rawQuery("DELETE FROM " + getTableName() + " WHERE _id=" + id, null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();

            if (cursor != null) {
                cursor.close();
            }
            detach();
        }
    }

    /**
     * The where clause must hold its values inline, since no arguments are passed; this object is
     * detached afterwards.
     */
    public void remove(SQLiteDatabase db, String query) {
        int r = db.delete(getTableName(), query, null);
        assert r == 1;
        detach();
    }

}
