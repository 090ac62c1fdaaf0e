/*
 * Implements PremDao over a RoomDatabase. insert binds a PremStatus to a prepared INSERT and runs
 * it inside a transaction. getAll runs the ordered SELECT and maps each cursor row back into a
 * PremStatus. The columns isPrem and time map to hasActive and updatedAt.
 */
package premium;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PremDao_Impl implements PremDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<PremStatus> __insertionAdapterOfPremStatus;

  public PremDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPremStatus = new EntityInsertionAdapter<PremStatus>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `prem_table` (`id`,`isPrem`,`time`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PremStatus entity) {
        // A null id is bound as SQL NULL, because unboxing a null Integer would throw.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // The boolean is stored as 1 or 0, and getAll reads any non-zero value back as true.
        statement.bindLong(2, entity.getHasActive() ? 1 : 0);
        statement.bindLong(3, entity.getUpdatedAt());
      }
    };
  }

  @Override
  public void insert(final PremStatus status) {
    __db.assertNotSuspendingTransaction();
    // If setTransactionSuccessful is not reached, endTransaction in the finally rolls back, so a
    // failed insert leaves no row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPremStatus.insert(status);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PremStatus> getAll() {
    final String _sql = "SELECT * FROM prem_table ORDER BY id";
    // The query takes no bind arguments; it comes from a shared pool and must be released, which
    // the finally does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once by name; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHasActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrem");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // The list is presized to the row count, so an empty table gives an empty list, never null.
      final List<PremStatus> _result = new ArrayList<PremStatus>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // isNull is checked first so that a NULL id stays null instead of being read as 0.
        final Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpHasActive = _cursor.getInt(_cursorIndexOfHasActive) != 0;
        final long _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result.add(new PremStatus(_tmpId, _tmpHasActive, _tmpUpdatedAt));
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converters are needed, because every column maps to an Integer, boolean or long.
    return Collections.emptyList();
  }
}
