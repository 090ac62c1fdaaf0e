/*
 * Pairs an underlying SQLite database with Room's query callback. Both are fixed at construction
 * and exposed as public fields for code that forwards statements and reports them.
 */
package database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** A database whose statements are also reported to a query callback. */
public class QueryInterceptorDatabase {
    public final SupportSQLiteDatabase delegate;
    public final RoomDatabase.QueryCallback queryCallback;

    public QueryInterceptorDatabase(SupportSQLiteDatabase delegate, RoomDatabase.QueryCallback queryCallback) {
        this.delegate = delegate;
        this.queryCallback = queryCallback;
    }
}
