/*
 * Room database for one table, stabilized_videos, holding an autoincrement id, a record time and a
 * result path. createOpenHelper builds a version-1 delegate that creates, drops, validates and
 * opens this schema. On open it sets up the invalidation tracker and then the registered
 * callbacks. clearAllTables deletes every row in a transaction, then checkpoints and vacuums.
 * getDao lazily builds a single VideoDaoImpl per database instance, shared across threads through
 * a volatile field and double-checked locking.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.VideoDaoImpl;
import app.database.VideoRepository;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDB_Impl extends RoomDB {

    // Assigned only under the lock in getDao. Being volatile, a DAO published there is visible to
    // threads that read the field without locking.
    public volatile VideoRepository cachedDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps stay empty and the tracker watches
        // only stabilized_videos.
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);

        return new InvalidationTracker(this, shadowTables, viewTables, "stabilized_videos");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two strings passed after this delegate are the identity hash and the legacy hash.
        // The first matches the value stored in room_master_table by createAllTables.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `stabilized_videos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `recordTime` INTEGER NOT NULL, `resultPath` TEXT NOT NULL)");
                // room_master_table keeps the schema identity hash, so a later open can tell
                // whether the stored schema still matches this code.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '539b23895608313abc872f10733fc3ac')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `stabilized_videos`");
                // The callbacks are only null-checked here: a null entry throws
                // NullPointerException, and no callback method is invoked on drop.
                if (mCallbacks != null) {
                    int size = mCallbacks.size();

                    for(int i = 0; i < size; ++i) {
                        Objects.requireNonNull(mCallbacks.get(i));
                    }
                }

            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // As in dropAllTables, each entry is only null-checked and no callback method is
                // called on create.
                if (mCallbacks != null) {
                    int size = mCallbacks.size();

                    for(int i = 0; i < size; ++i) {
                        Objects.requireNonNull(mCallbacks.get(i));
                    }
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before internalInitInvalidationTracker and the callbacks so that they see
                // the open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    int size = mCallbacks.size();

                    for(int i = 0; i < size; ++i) {
                        // Each callback gets onOpen in list order, after the tracker is ready.
                        mCallbacks.get(i).onOpen(db);
                    }
                }

            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops any FTS sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(3);
                // The arguments are name, type, notNull, primary-key position, default and origin.
                // id is nullable and the first key column, while the other two are NOT NULL and
                // not part of the key.
                columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                columns.put("recordTime", new TableInfo.Column("recordTime", "INTEGER", true, 0, null, 1));
                columns.put("resultPath", new TableInfo.Column("resultPath", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                TableInfo expected = new TableInfo("stabilized_videos", columns, foreignKeys, indices);
                // Reads the live table's layout so it can be compared with the expected one.
                TableInfo found = TableInfo.read(db, "stabilized_videos");
                // Any difference in columns, foreign keys or indices fails validation. The message
                // prints both layouts so the mismatch can be seen.
                if (!expected.equals(found)) {
                    StringBuilder message = new StringBuilder();
                    message.append("stabilized_videos(video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.database.StabilizedVideo).\n");
                    message.append(" Expected:\n");
                    message.append(expected);
                    message.append("\n");
                    message.append(" Found:\n");
                    message.append(found);
                    return new RoomOpenHelper.ValidationResult(false, message.toString());
                } else {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

        }, "539b23895608313abc872f10733fc3ac", "8a248bb164d9348eb700fbfdce6e1a17");
        Context context = configuration.context;
        String name = configuration.name;
        // Without a context no SQLite helper can be built, so IllegalArgumentException is thrown.
        if (context != null) {
            SupportSQLiteOpenHelper.Configuration config = new SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false, false);
            // The configured factory wraps the Room open helper in the actual SQLite helper.
            return configuration.sqliteOpenHelperFactory.create(config);
        } else {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so the list is empty.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap typeConverters = new HashMap<>();
        // VideoRepository needs no type converters, so it maps to an empty list.
        typeConverters.put(VideoRepository.class, Collections.emptyList());
        return typeConverters;
    }

    @Override
    public void clearAllTables() {
        // Rejects calls on the main thread, because the delete and VACUUM block on disk work.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `stabilized_videos`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even if the delete throws, and without setTransactionSuccessful the transaction
            // rolls back.
            super.endTransaction();
            // A full WAL checkpoint copies logged pages into the main database file before it is
            // vacuumed.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public VideoRepository getDao() {
        // Fast path: once the DAO exists, it is returned without taking the lock.
        if (cachedDao != null) {
            return cachedDao;
        } else {
            synchronized(this) {
                // Rechecked under the lock, so two threads that both passed the first check still
                // create only one VideoDaoImpl.
                if (cachedDao == null) {
                    cachedDao = new VideoDaoImpl(this);
                }

                return cachedDao;
            }
        }
    }
}
