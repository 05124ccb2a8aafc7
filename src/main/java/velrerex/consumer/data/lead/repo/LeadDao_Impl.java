/*
 * Stores, reads and clears CtrLeadInfo rows in the ctr_lead table of a RoomDatabase. The
 * constructor builds three reusable statements once: an insert-or-replace, an update matched on
 * listing_id and type, and a delete of every row. insert and update run at once on the caller's
 * thread, each inside its own transaction. The delete and the two queries are wrapped in RxJava
 * Completable or Single, so no database work happens until they are subscribed. Query arguments
 * are bound when the method is called, into a pooled RoomSQLiteQuery that returns to the pool only
 * when its callable is finalized.
 */
package velrerex.consumer.data.lead.repo;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import velrerex.consumer.data.lead.info.CtrLeadInfo;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class LeadDao_Impl implements LeadDao {
  /**
   * Every transaction in this DAO begins and ends on this one database, and every statement below
   * is compiled against it.
   */
  private final RoomDatabase __db;

  /**
   * Because the statement is INSERT OR REPLACE, a row that clashes on a unique constraint is
   * replaced rather than raising an error.
   */
  private final EntityInsertionAdapter<CtrLeadInfo> __insertionAdapterOfCtrLeadInfo;

  private final EntityDeletionOrUpdateAdapter<CtrLeadInfo> __updateAdapterOfCtrLeadInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCtrLeads;

  public LeadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCtrLeadInfo = new EntityInsertionAdapter<CtrLeadInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ctr_lead` (`listing_id`,`type`,`timestamp`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CtrLeadInfo value) {
        stmt.bindLong(1, value.getListingId());
        // bindString does not take null, so a missing type is bound as SQL NULL instead.
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        stmt.bindLong(3, value.getTimestamp());
      }
    };
    this.__updateAdapterOfCtrLeadInfo = new EntityDeletionOrUpdateAdapter<CtrLeadInfo>(__db) {
      @Override
      public String createQuery() {
        // The SET values and the WHERE key come from the same object, so in effect only timestamp
        // can change on a matched row. If type is null, `type = NULL` is never true in SQL, so no
        // row is updated.
        return "UPDATE OR REPLACE `ctr_lead` SET `listing_id` = ?,`type` = ?,`timestamp` = ? WHERE `listing_id` = ? AND `type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CtrLeadInfo value) {
        stmt.bindLong(1, value.getListingId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        stmt.bindLong(3, value.getTimestamp());
        // Slots 4 and 5 repeat listing_id and type for the WHERE clause and must stay in the same
        // order as the query text.
        stmt.bindLong(4, value.getListingId());
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
      }
    };
    // The statement is compiled once and shared; callers must acquire it and then release it so
    // later calls can reuse it.
    this.__preparedStmtOfDeleteCtrLeads = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ctr_lead";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CtrLeadInfo info) {
    // Room's check that this blocking call is not made inside a suspending transaction on this
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCtrLeadInfo.insert(info);
      // The transaction is marked successful only if the insert did not throw; endTransaction in
      // the finally block then commits it, or otherwise rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CtrLeadInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is discarded, so an update that matches
      // nothing fails silently.
      __updateAdapterOfCtrLeadInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable deleteCtrLeads() {
    // The work is deferred, so every subscription runs the delete again and nothing happens
    // without a subscriber.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Releasing the statement in the outer finally hands it back even when the delete or the
        // transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCtrLeads.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteCtrLeads.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<CtrLeadInfo>> getCtrLeads(final long listingId) {
    final String _sql = "SELECT * FROM ctr_lead WHERE listing_id == ?";
    // The query is taken from Room's pool with one argument slot and bound right away, so every
    // subscription reuses the same listingId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listingId);
    return RxRoom.createSingle(new Callable<List<CtrLeadInfo>>() {
      @Override
      public List<CtrLeadInfo> call() throws Exception {
        // Neither copies the cursor into memory nor passes a cancellation signal; the cursor is
        // closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop, and the lookup throws if a
          // column is missing.
          final int _cursorIndexOfListingId = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // The list is sized to the row count. No matching rows gives an empty list, not an
          // error.
          final List<CtrLeadInfo> _result = new ArrayList<CtrLeadInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CtrLeadInfo _item;
            final long _tmpListingId;
            _tmpListingId = _cursor.getLong(_cursorIndexOfListingId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item = new CtrLeadInfo(_tmpListingId,_tmpType,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<CtrLeadInfo> getCtrLead(final long listingId, final String type) {
    // SQLite's == is plain equality, so a null type matches no row and the Single fails with
    // EmptyResultSetException.
    final String _sql = "SELECT * FROM ctr_lead WHERE listing_id == ? AND type == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listingId);
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    return RxRoom.createSingle(new Callable<CtrLeadInfo>() {
      @Override
      public CtrLeadInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfListingId = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final CtrLeadInfo _result;
          // Only the first matching row is read; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpListingId;
            _tmpListingId = _cursor.getLong(_cursorIndexOfListingId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _result = new CtrLeadInfo(_tmpListingId,_tmpType,_tmpTimestamp);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing row is reported as an EmptyResultSetException
          // error that subscribers must handle as "not found".
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed, since every column maps to a long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
