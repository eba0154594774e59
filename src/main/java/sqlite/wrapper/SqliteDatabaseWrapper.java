/*
 * Wraps an SQLiteDatabase behind the SqlDatabase interface. Most methods forward directly, while
 * queries are routed through QueryCursorFactory so each SqlQuery binds its own arguments.
 */
package sqlite.wrapper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import sqlite.SimpleSqlQuery;
import sqlite.SqlDatabase;
import sqlite.SqlQuery;

public final class SqliteDatabaseWrapper implements SqlDatabase {

    /**
     * Empty array for empty selection arguments
     */
    public static final String[] EMPTY_ARGS = new String[0];

    public final SQLiteDatabase database;

    public SqliteDatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public final void execSql(String sql) {
        database.execSQL(sql);
    }

    public final void beginTransaction() {
        database.beginTransaction();
    }

    public final void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public final void endTransaction() {
        database.endTransaction();
    }

    public final String getPath() {
        return database.getPath();
    }

    /**
     * The arguments array is empty because binding is done by the SqlQuery in the factory, not
     * through selection strings.
     */
    public final Cursor query(SqlQuery query) {
        return database.rawQueryWithFactory(
                new QueryCursorFactory(query), query.getSql(), EMPTY_ARGS, null);
    }

    /**
     * Wraps raw SQL in a SimpleSqlQuery so that it takes the same factory path as any other query.
     */
    public final Cursor queryString(String query) {
        return query(new SimpleSqlQuery(query));
    }

    @Override
    public final void close() {
        database.close();
    }
}
