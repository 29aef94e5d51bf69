/*
 * Backs the abstract AppDatabase with Room's runtime. createOpenHelper hands Room an open callback
 * that creates both tables and room_master_table on first use, checks their shape against the
 * entity schema on each open, and drops them on destructive migration. The invalidation tracker
 * watches the same two tables, so observers registered for either table are told about writes to
 * it. DAO instances are built lazily, once per database object, and share its open helper and
 * transaction state.
 */
package tech.eldetra.location.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tech.eldetra.location.data.dao.LatlngPointDao;
import tech.eldetra.location.data.dao.LatlngPointDaoImpl;
import tech.eldetra.location.data.dao.NotUploadedPointDao;
import tech.eldetra.location.data.dao.NotUploadedPointDaoImpl;

/**
 * Room implementation of the older screens' {@link AppDatabase} (file mlocation.db, built by
 * DataSourceManager), in the form Room 2.6.1 generates; Room loads it by name. Same two tables as
 * data.source.local.AppDatabase_Impl, whose column order the DAO implementations bind.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // createAllTables runs these in this order. IF NOT EXISTS lets them run against a file that
  // already holds the tables without failing. LatlngPoint takes its id from the caller, while
  // NotUploadedPoint lets SQLite assign _id.
  private static final String[] CREATE_TABLES = {
      "CREATE TABLE IF NOT EXISTS `LatlngPoint` (`id` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `accuracy` REAL NOT NULL, `speed` REAL NOT NULL, `userId` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `NotUploadedPoint` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `accuracy` REAL NOT NULL, `speed` REAL NOT NULL, `userId` TEXT NOT NULL, `time` INTEGER NOT NULL)"};

  // MD5 of the two CREATE TABLE statements above; stored in room_master_table and checked on open.
  private static final String IDENTITY_HASH = "a348555ae35c1fea61a9b5622b68885b";

  // Volatile so that a DAO published by one thread inside the synchronized block is seen fully
  // built by threads that read it without the lock.
  private volatile LatlngPointDao _latlngPointDao;

  private volatile NotUploadedPointDao _notUploadedPointDao;

  /** The schema of one table as the entity describes it: the id column is the primary key. */
  private static TableInfo tableInfo(String table, String idColumn) {
    // The capacity of 7 matches the seven columns. Every column is NOT NULL, and only the id
    // column has primary-key position 1, the rest 0. Both tables are checked against this same
    // shape, differing only in table name and id column.
    final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(7);
    _columns.put(idColumn, new TableInfo.Column(idColumn, "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columns.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columns.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columns.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columns.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columns.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columns.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    return new TableInfo(table, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
  }

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) declares schema version 1. The identity hash is passed as both the current and
    // the legacy hash, so a file whose room_master_table holds any other hash is rejected on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        for (String _sql : CREATE_TABLES) {
          db.execSQL(_sql);
        }
        // Row id 42 records the schema hash, and INSERT OR REPLACE keeps a single such row even if
        // creation runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Both tables are dropped first, then each registered callback hears of the destructive
        // migration. A null callback list means none were registered.
        db.execSQL("DROP TABLE IF EXISTS `LatlngPoint`");
        db.execSQL("DROP TABLE IF EXISTS `NotUploadedPoint`");
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is stored before the invalidation tracker is set up on the same connection,
        // and user callbacks run last, once both are ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Checks each table in turn and stops at the first mismatch. For example, if
        // NotUploadedPoint were found without its speed column, the result is invalid and its
        // message names NotUploadedPoint with the expected and found layouts. LatlngPoint is
        // checked first, so its mismatch is the one reported when both differ.
        for (String[] _table : new String[][] {{"LatlngPoint", "id"}, {"NotUploadedPoint", "_id"}}) {
          final TableInfo _expected = tableInfo(_table[0], _table[1]);
          final TableInfo _existing = TableInfo.read(db, _table[0]);
          if (!_expected.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, _table[0] + "\n Expected:\n" + _expected + "\n Found:\n" + _existing);
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // Uses the file name and SQLite helper factory from the Room configuration, with the callback
    // above driving create, open, migrate and validate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so only the two named tables are tracked.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "LatlngPoint", "NotUploadedPoint");
  }

  @Override
  public void clearAllTables() {
    // The main thread is refused because the deletes, checkpoint and VACUUM below block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LatlngPoint`");
      _db.execSQL("DELETE FROM `NotUploadedPoint`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The FULL checkpoint moves write-ahead-log pages into the main file before VACUUM. VACUUM
      // cannot run inside a transaction, so it is skipped when an outer transaction is still open
      // on this connection.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Neither DAO needs type converters, since every column is a plain number or text.
    _typeConvertersMap.put(LatlngPointDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NotUploadedPointDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  // There are no auto migrations and no specs for them, so version changes are not covered here.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public LatlngPointDao latlngPointDao() {
    // Double-checked creation: the unlocked read serves the common case, and the second check
    // under the lock keeps two threads from each building a DAO.
    if (_latlngPointDao == null) {
      synchronized(this) {
        if(_latlngPointDao == null) {
          _latlngPointDao = new LatlngPointDaoImpl(this);
        }
      }
    }
    return _latlngPointDao;
  }

  @Override
  public NotUploadedPointDao notUploadedPointDao() {
    // Same double-checked creation as latlngPointDao, guarded by the same lock on this database
    // object.
    if (_notUploadedPointDao == null) {
      synchronized(this) {
        if(_notUploadedPointDao == null) {
          _notUploadedPointDao = new NotUploadedPointDaoImpl(this);
        }
      }
    }
    return _notUploadedPointDao;
  }
}
