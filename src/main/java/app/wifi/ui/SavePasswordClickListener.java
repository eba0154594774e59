package app.wifi.ui;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import network.ConnectionStore;

/**
 * Handles saving (updating) the WiFi password for the selected network and
 * dismissing the password dialog.
 */
public final class SavePasswordClickListener implements View.OnClickListener {

    public final WifiListAdapter adapter;
    public final EditText passwordField;
    public final AlertDialog dialog;
    public final String ssid;

    public SavePasswordClickListener(WifiListAdapter adapter, EditText passwordField, AlertDialog dialog, String ssid) {
        this.adapter = adapter;
        this.passwordField = passwordField;
        this.dialog = dialog;
        this.ssid = ssid;
    }

    @Override
    public final void onClick(View v) {
        String password = passwordField.getText().toString();
        // Blank or whitespace-only input keeps the dialog open with a toast. A non-blank password
        // is stored as typed, without trimming.
        if (password.trim().length() == 0) {
            Toast.makeText(adapter.context, "Input password", Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.dismiss();
        ConnectionStore store = new ConnectionStore(adapter.context);
        try {
            SQLiteDatabase db = store.getReadableDatabase();
            // The saved row for this SSID is updated by its id. When there is none, or the
            // update fails, a toast says the password was not saved.
            int id = store.findByName(ssid).id;
            ContentValues values = new ContentValues();
            values.put("Connect_password", password);
            db.update("tbl_Hist_Connect", values, "id = ?", new String[]{Integer.toString(id)});
            db.close();
        } catch (Exception e) {
            Toast.makeText(adapter.context, "Password not saved", Toast.LENGTH_SHORT).show();
        } finally {
            store.close();
        }
    }
}
