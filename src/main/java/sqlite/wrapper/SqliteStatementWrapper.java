/*
 * Adds update and delete execution to a compiled SQLiteStatement, while the bind methods come from
 * SqliteProgramWrapper.
 */
package sqlite.wrapper;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementWrapper extends SqliteProgramWrapper {

    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    /**
     * Returns the number of rows the statement affected.
     */
    public final int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
