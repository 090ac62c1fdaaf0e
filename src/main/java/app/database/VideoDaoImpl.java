/*
 * Implements VideoRepository against the stabilized_videos table the way Room's generated code
 * does. An insertion adapter binds one StabilizedVideo into an INSERT OR ABORT statement inside a
 * transaction. Both reads share one private query helper that maps every row back to a
 * StabilizedVideo. getLatest is that helper with a descending recordTime order and a one-row
 * limit.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * The VideoRepository DAO over stabilized_videos, in the shape Room generates.
 */
public final class VideoDaoImpl implements VideoRepository {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<StabilizedVideo> __insertionAdapterOfStabilizedVideo;

    public VideoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStabilizedVideo = new EntityInsertionAdapter<StabilizedVideo>(__db) {
            @Override
            protected String createQuery() {
                // OR ABORT makes a clashing row throw instead of replacing the stored one, so
                // addVideo then rolls back.
                return "INSERT OR ABORT INTO `stabilized_videos` (`id`,`recordTime`,`resultPath`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, StabilizedVideo entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
                statement.bindLong(2, entity.getRecordTime());
                statement.bindString(3, entity.getResultPath());
            }
        };
    }

    @Override
    public void addVideo(StabilizedVideo video) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfStabilizedVideo.insert(video);
            // Reached only if the insert did not throw. endTransaction in finally commits when the
            // transaction was marked successful and rolls back otherwise.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<StabilizedVideo> getVideos() {
        return query("SELECT * FROM stabilized_videos");
    }

    @Override
    public StabilizedVideo getLatest() {
        List<StabilizedVideo> latest = query("SELECT * FROM stabilized_videos ORDER BY recordTime DESC LIMIT 1");
        // An empty table gives null rather than an exception.
        return latest.isEmpty() ? null : latest.get(0);
    }

    private List<StabilizedVideo> query(String sql) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is read as returned, not copied first.
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are resolved once by name; a missing column throws IllegalArgumentException.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
            int _cursorIndexOfResultPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resultPath");
            List<StabilizedVideo> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Checked with isNull because getInt would return 0 for a NULL id.
                Integer _id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId);
                _result.add(new StabilizedVideo(_id, _cursor.getLong(_cursorIndexOfRecordTime), _cursor.getString(_cursorIndexOfResultPath)));
            }
            return _result;
        } finally {
            // Runs even when mapping throws, closing the cursor and returning the statement to
            // Room's pool.
            _cursor.close();
            _statement.release();
        }
    }
}
