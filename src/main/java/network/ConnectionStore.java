/*
 * Keeps its own database file, apart from the speed history, with one table of saved Wi-Fi
 * connections. Both lookups bind the caller's string as a query argument and read only the id
 * column. Try-with-resources closes each cursor, also when a lookup returns early.
 */
package network;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Saved Wi-Fi connections and their passwords, in their own database file.
 */
public final class ConnectionStore extends SQLiteOpenHelper {

    public ConnectionStore(Context context) {
        super(context, "connections.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table tbl_Hist_Connect (id integer primary key autoincrement, Connect_name text,"
                + " Connect_pox text, Connect_poy text, Connect_ssid text, Connect_note text, Connect_password text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * moveToFirst is false on an empty result, so this is true when at least one row has the SSID.
     */
    public boolean hasConnection(String ssid) {
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "select id from tbl_Hist_Connect where Connect_ssid = ?", new String[]{ssid})) {
            return cursor.moveToFirst();
        }
    }

    /**
     * The newest saved connection with this name, or null when none is saved.
     */
    public Connection findByName(String name) {
        // Descending id order puts the latest insert first among duplicates. For example, ids 3
        // and 7 with the same name give 7.
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "select id from tbl_Hist_Connect where Connect_name = ? order by id desc", new String[]{name})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            Connection connection = new Connection();
            connection.id = cursor.getInt(0);
            return connection;
        }
    }

    /**
     * Holds only the id, the one column these queries read.
     */
    public static final class Connection {
        public int id;
    }
}
