/*
 * Exposes a compiled SQLiteProgram's bind calls and close. bindDouble and bindString take the
 * value first and the index second, and swap them when forwarding.
 */
package sqlite.wrapper;

import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;

public class SqliteProgramWrapper implements Closeable {

    public final SQLiteProgram program;

    public SqliteProgramWrapper(SQLiteProgram program) {
        this.program = program;
    }

    public final void bindBlob(int index, byte[] value) {
        program.bindBlob(index, value);
    }

    public final void bindDouble(double value, int index) {
        program.bindDouble(index, value);
    }

    public final void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    public final void bindNull(int index) {
        program.bindNull(index);
    }

    public final void bindString(String value, int index) {
        program.bindString(index, value);
    }

    @Override
    public final void close() {
        program.close();
    }
}
