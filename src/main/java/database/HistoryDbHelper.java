/*
 * Creates the history database file with one table of speed-test results and appends one row for
 * each finished test. addResult copies a HistoryItem's fields into the columns by name.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import history.HistoryItem;

/**
 * The speed-test history: table tbl_Hist_Connect, whose column order the history screen reads.
 */
public final class HistoryDbHelper extends SQLiteOpenHelper {

    public HistoryDbHelper(Context context) {
        // Version 1, so onUpgrade is not called until this number is raised.
        super(context, "history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // After id, the columns follow HistoryRecord's field order: name, date, speed, ping,
        // download, upload and network.
        db.execSQL("create table tbl_Hist_Connect (id integer primary key autoincrement, name text, date text,"
                + " speed text, ping text, download text, upload text, network integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addResult(HistoryItem item) {
        ContentValues values = new ContentValues();
        values.put("name", item.connectionName);
        values.put("date", item.date);
        values.put("speed", item.speed);
        values.put("ping", item.ping);
        values.put("download", item.download);
        values.put("upload", item.upload);
        values.put("network", item.networkGeneration);
        // id is left out, so SQLite's autoincrement assigns the next number.
        getWritableDatabase().insert("tbl_Hist_Connect", null, values);
    }
}
