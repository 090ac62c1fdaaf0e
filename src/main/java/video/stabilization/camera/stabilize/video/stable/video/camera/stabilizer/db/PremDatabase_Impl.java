/*
 * Room implementation of a database with one table, prem_table, and one DAO. createOpenHelper
 * builds a RoomOpenHelper whose delegate creates, drops, opens and validates that table at schema
 * version 1, then gives the configuration to the configured SQLite open-helper factory.
 * clearAllTables empties the table inside a transaction, then checkpoints the write-ahead log and
 * vacuums. getDao lazily creates a single PremDao_Impl that every later call returns.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.db;

import android.content.Context;

import androidx.annotation.NonNull;

import premium.PremDao;
import premium.PremDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class PremDatabase_Impl extends PremDatabase {
  /**
   * Volatile so that the unlocked read in getDao sees a fully built instance once getDao has
   * assigned it under the instance lock.
   */
  public volatile PremDao _premDao;

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, the tracker watches prem_table alone.
    HashMap<String, String> shadowTablesMap = new HashMap<>(0);
    HashMap<String, Set<String>> viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "prem_table");
  }

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // The delegate carries schema version 1 and the hooks that RoomOpenHelper calls as the file is
    // created, opened, migrated or validated.
    final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // id is a nullable INTEGER primary key, while isPrem and time are NOT NULL;
        // onValidateSchema expects exactly these three columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `prem_table` (`id` INTEGER, `isPrem` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The master table keeps the schema identity hash in a fixed row, so a later open can
        // compare it with the hash given to RoomOpenHelper.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'edc0ddc0c289a73a85f2c3797bf225fd')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only prem_table is dropped; the master table stays.
        db.execSQL("DROP TABLE IF EXISTS `prem_table`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set up before the registered callbacks'
        // onOpen runs, in list order.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Any FTS sync triggers are dropped before migration; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsPremTable = new HashMap<String, TableInfo.Column>(3);
        // Each Column gives name, type, not-null flag and primary-key position; id is the only
        // primary-key column, at position 1, and is the only nullable column.
        _columnsPremTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsPremTable.put("isPrem", new TableInfo.Column("isPrem", "INTEGER", true, 0, null, 1));
        _columnsPremTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPremTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPremTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPremTable = new TableInfo("prem_table", _columnsPremTable, _foreignKeysPremTable, _indicesPremTable);
        // The table is read as it exists in the file. Any difference in columns, foreign keys or
        // indices fails validation, and the message shows both the expected and the found form.
        final TableInfo _existingPremTable = TableInfo.read(db, "prem_table");
        if (! _infoPremTable.equals(_existingPremTable)) {
          return new RoomOpenHelper.ValidationResult(false, "prem_table(video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.db.PremEntity).\n"
                  + " Expected:\n" + _infoPremTable + "\n"
                  + " Found:\n" + _existingPremTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "edc0ddc0c289a73a85f2c3797bf225fd", "1728382e654cf8b46ed5806c1ad7e7a2");
    final Context context = configuration.context;
    final String name = configuration.name;
    // This check runs after the delegate is built, so a null context fails here, before the
    // factory is called.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig =
        new SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false, false);
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the delete, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `prem_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so the checkpoint happens even if the delete throws. VACUUM cannot run
      // inside a transaction, so it is skipped while an outer transaction remains open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations; Arrays.asList() with no arguments gives an empty fixed-size list.
    return Arrays.asList();
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // PremDao requires no type converters.
    _typeConvertersMap.put(PremDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public PremDao getDao() {
    // The first check skips the lock once the DAO exists. The second check, inside the lock, stops
    // two racing threads from each building a PremDao_Impl.
    if (_premDao != null) {
      return _premDao;
    } else {
      synchronized(this) {
        if(_premDao == null) {
          _premDao = new PremDao_Impl(this);
        }
        return _premDao;
      }
    }
  }
}
