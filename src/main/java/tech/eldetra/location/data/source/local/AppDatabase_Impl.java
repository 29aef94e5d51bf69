/*
 * Opens the app's SQLite store of location points through Room and keeps it consistent with two
 * tables, LatlngPoint and NotUploadedPoint, at schema version 1. createOpenHelper hands Room a
 * delegate that creates, drops and validates those tables and forwards lifecycle events to
 * registered callbacks. createInvalidationTracker names the same two tables so Room can tell
 * observers when they change. Each DAO accessor builds its implementation once and shares it
 * across threads. clearAllTables empties both tables in one transaction and then compacts the
 * file.
 */
package tech.eldetra.location.data.source.local;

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
 * Room implementation of {@link AppDatabase} in the form Room 2.6.1 generates; Room loads it by
 * name. The schema matches the column order of LatlngPointDaoImpl and NotUploadedPointDaoImpl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Read without a lock on the fast path of latlngPointDao; volatile makes an instance written by
  // one thread fully visible to the others.
  private volatile LatlngPointDao _latlngPointDao;

  private volatile NotUploadedPointDao _notUploadedPointDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 passed to Delegate is the schema version. RoomOpenHelper compares the hash stored in
    // room_master_table with IDENTITY_HASH or LEGACY_HASH, then calls the methods below to create,
    // migrate or validate the schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column names, types and NOT NULL flags must match the expected TableInfo in
        // onValidateSchema, or every open fails validation. Here id is a plain primary key, while
        // NotUploadedPoint's _id is AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LatlngPoint` (`id` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `accuracy` REAL NOT NULL, `speed` REAL NOT NULL, `userId` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotUploadedPoint` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `accuracy` REAL NOT NULL, `speed` REAL NOT NULL, `userId` TEXT NOT NULL, `time` INTEGER NOT NULL)");
        // Row 42 holds the identity hash checked on later opens. INSERT OR REPLACE keeps exactly
        // one such row even if this runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped. room_master_table stays, and its row is replaced
        // when createAllTables runs again.
        db.execSQL("DROP TABLE IF EXISTS `LatlngPoint`");
        db.execSQL("DROP TABLE IF EXISTS `NotUploadedPoint`");
        // Callbacks learn of the destructive migration only after both tables are gone.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs for a newly created database file. User callbacks see the tables that
        // createAllTables has just made.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be assigned before internalInitInvalidationTracker sets up change
        // tracking on this connection. User onOpen callbacks then receive an already tracked
        // database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before a migration. This schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // In each Column, the arguments are name, type, notNull, primary-key position (1 for the
        // sole key column, 0 otherwise), default value and origin. This expected shape is compared
        // with TableInfo.read of the real file.
        final HashMap<String, TableInfo.Column> _columnsLatlngPoint = new HashMap<String, TableInfo.Column>(7);
        _columnsLatlngPoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatlngPoint.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatlngPoint.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatlngPoint.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatlngPoint.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatlngPoint.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatlngPoint.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLatlngPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLatlngPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLatlngPoint = new TableInfo("LatlngPoint", _columnsLatlngPoint, _foreignKeysLatlngPoint, _indicesLatlngPoint);
        final TableInfo _existingLatlngPoint = TableInfo.read(db, "LatlngPoint");
        // A mismatch returns an invalid result carrying both descriptions. Room then refuses to
        // use the database.
        if (!_infoLatlngPoint.equals(_existingLatlngPoint)) {
          return new RoomOpenHelper.ValidationResult(false, "LatlngPoint(tech.eldetra.location.data.entity.LatlngPoint).\n"
                  + " Expected:\n" + _infoLatlngPoint + "\n"
                  + " Found:\n" + _existingLatlngPoint);
        }
        // Checked only after LatlngPoint passes, so a failure message names the first table that
        // does not match.
        final HashMap<String, TableInfo.Column> _columnsNotUploadedPoint = new HashMap<String, TableInfo.Column>(7);
        _columnsNotUploadedPoint.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotUploadedPoint.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotUploadedPoint.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotUploadedPoint.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotUploadedPoint.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotUploadedPoint.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotUploadedPoint.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotUploadedPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotUploadedPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotUploadedPoint = new TableInfo("NotUploadedPoint", _columnsNotUploadedPoint, _foreignKeysNotUploadedPoint, _indicesNotUploadedPoint);
        final TableInfo _existingNotUploadedPoint = TableInfo.read(db, "NotUploadedPoint");
        if (!_infoNotUploadedPoint.equals(_existingNotUploadedPoint)) {
          return new RoomOpenHelper.ValidationResult(false, "NotUploadedPoint(tech.eldetra.location.data.entity.NotUploadedPoint).\n"
                  + " Expected:\n" + _infoNotUploadedPoint + "\n"
                  + " Found:\n" + _existingNotUploadedPoint);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, LEGACY_HASH);
    // The open callback is attached here, so every create, upgrade and open of this file goes
    // through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty. Only the two entity
    // tables are tracked for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LatlngPoint","NotUploadedPoint");
  }

  @Override
  public void clearAllTables() {
    // Fails fast on the main thread, because the deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction: either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LatlngPoint`");
      _db.execSQL("DELETE FROM `NotUploadedPoint`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it happens even if a DELETE throws. The FULL checkpoint moves WAL
      // pages into the main file before VACUUM. VACUUM cannot run inside a transaction, so it is
      // skipped while a caller's outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Neither DAO needs type converters, so each maps to an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LatlngPointDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NotUploadedPointDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // This database declares no auto-migration specs and no auto-migrations, so both results are
    // empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public LatlngPointDao latlngPointDao() {
    // Double-checked locking: the re-check inside the synchronized block ensures that two threads
    // racing on the first call still create only one LatlngPointDaoImpl.
    if (_latlngPointDao != null) {
      return _latlngPointDao;
    } else {
      synchronized(this) {
        if(_latlngPointDao == null) {
          _latlngPointDao = new LatlngPointDaoImpl(this);
        }
        return _latlngPointDao;
      }
    }
  }

  @Override
  public NotUploadedPointDao notUploadedPointDao() {
    // The same one-time creation as latlngPointDao, applied to NotUploadedPointDaoImpl.
    if (_notUploadedPointDao != null) {
      return _notUploadedPointDao;
    } else {
      synchronized(this) {
        if(_notUploadedPointDao == null) {
          _notUploadedPointDao = new NotUploadedPointDaoImpl(this);
        }
        return _notUploadedPointDao;
      }
    }
  }

  // MD5 of the two CREATE TABLE statements above; stored in room_master_table and checked on open.
  private static final String IDENTITY_HASH = "a348555ae35c1fea61a9b5622b68885b";

  // Equal to IDENTITY_HASH, so the legacy fallback accepts exactly the same stored value.
  private static final String LEGACY_HASH = "a348555ae35c1fea61a9b5622b68885b";
}
