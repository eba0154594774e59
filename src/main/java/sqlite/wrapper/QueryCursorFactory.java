/*
 * Builds cursors for SQLiteDatabase.rawQueryWithFactory and lets the SqlQuery bind its own
 * arguments onto the compiled SQLiteQuery before the cursor exists.
 */
package sqlite.wrapper;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import sqlite.SqlQuery;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {

    public final SqlQuery sqlQuery;

    public QueryCursorFactory(SqlQuery query) {
        sqlQuery = query;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db,
                            SQLiteCursorDriver masterQuery, String editTable,
                            SQLiteQuery sqLiteQuery) {
        // The binding must come first, because the cursor runs the query with whatever arguments
        // are bound at that point.
        sqlQuery.bind(new SqliteProgramWrapper(sqLiteQuery));
        return new SQLiteCursor(masterQuery, editTable, sqLiteQuery);
    }

}
