/*
 * Builds the SQLite helper for AppDatabase and answers Room's setup queries. createOpenHelper
 * wires a RoomOpenHelper delegate that creates, drops, validates and opens the ctr_lead table,
 * forwarding each stage to the registered callbacks. createInvalidationTracker tells Room which
 * table to observe, and clearAllTables empties it. Opening the database goes through onOpen, which
 * must run before the invalidation tracker works. The lead DAO is handed out lazily through
 * double-checked locking.
 */
package velrerex.consumer.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import velrerex.consumer.data.lead.repo.LeadDao;
import velrerex.consumer.data.lead.repo.LeadDao_Impl;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AppDatabase: schema version 5 with the single ctr_lead table. The lead
 * DAO is created lazily, once per database instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile lets the unsynchronised read in leadDao$consumer see a fully built DAO.
  private volatile LeadDao _leadDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(5) carries the schema version; when the stored version differs, RoomOpenHelper runs
    // the configured migrations and then checks the result with onValidateSchema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The composite key allows one row per listing and lead type; the same pair twice
        // conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ctr_lead` (`listing_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`listing_id`, `type`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in a fixed row, which RoomOpenHelper compares on later opens to
        // detect a schema that does not match.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '107354cb7ceaf0c470028eae9eb0f479')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only ctr_lead is dropped, then the callbacks hear of the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `ctr_lead`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is kept before the tracker is set up, since the tracker works on it.
        mDatabase = _db;
        // Sets up change tracking for ctr_lead on this connection.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before every migration, even though this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The fourth argument is the primary key position: listing_id 1, type 2, and timestamp 0,
        // meaning not part of the key.
        final HashMap<String, TableInfo.Column> _columnsCtrLead = new HashMap<String, TableInfo.Column>(3);
        _columnsCtrLead.put("listing_id", new TableInfo.Column("listing_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCtrLead.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCtrLead.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCtrLead = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCtrLead = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCtrLead = new TableInfo("ctr_lead", _columnsCtrLead, _foreignKeysCtrLead, _indicesCtrLead);
        final TableInfo _existingCtrLead = TableInfo.read(_db, "ctr_lead");
        // Any difference in columns, types, nullability, key order, foreign keys or indices fails
        // the open with this expected-versus-found message.
        if (! _infoCtrLead.equals(_existingCtrLead)) {
          return new RoomOpenHelper.ValidationResult(false, "ctr_lead(velrerex.consumer.data.database.CtrLead).\n"
                  + " Expected:\n" + _infoCtrLead + "\n"
                  + " Found:\n" + _existingCtrLead);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "107354cb7ceaf0c470028eae9eb0f479", "89b967ca5ae0b47b2920c6b7345cf646");
    // A null configuration.name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // ctr_lead is the only observed table; there are no shadow or view tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ctr_lead");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Deleting inside Room's transaction lets observers of ctr_lead be notified when it ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ctr_lead`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction has ended so the write-ahead log is flushed
      // before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer one is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // LeadDao's type converters are whatever LeadDao_Impl declares.
    _typeConvertersMap.put(LeadDao.class, LeadDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // There are no auto migrations; version changes rely on migrations passed to the builder.
    return Arrays.asList();
  }

  @Override
  public LeadDao leadDao$consumer() {
    // The fast path skips the lock once the DAO exists; the check inside the lock stops two
    // threads from both creating one.
    if (_leadDao != null) {
      return _leadDao;
    } else {
      synchronized(this) {
        if(_leadDao == null) {
          _leadDao = new LeadDao_Impl(this);
        }
        return _leadDao;
      }
    }
  }
}
